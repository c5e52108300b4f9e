/*
 * Tracks up to 20 rectangular menu items and turns press, move and release events into a fired
 * item id and hover flags. Call init, then add each item, then feed every pointer event through
 * updateMouse or its wrappers; the previous action kept in mouseAction decides how the next one is
 * handled. An item fires when a release lands inside an item the opening press also hit, and the
 * id stays readable until fireHandled, a press or a move clears it.
 */
package syderia;

public final class menuTapper {
    public static final int none = 0;
    public static final int m_none = 0;
    public static final int m_up = 1;
    public static final int m_down = 2;
    public static final int m_move = 3;
    public static final int high = 1;
    private static int mouseX, mouseY, mouseAction, firedMenuID;
    private static int count = 0;
    /**
     * Parallel arrays indexed in add order; a 21st add without init throws
     * ArrayIndexOutOfBoundsException.
     */
    private static int[] menuIDS = new int[20];
    private static int[] menuX = new int[20];
    private static int[] menuY = new int[20];
    private static int[] menuW = new int[20];
    private static int[] menuH = new int[20];
    private static int[] state = new int[20];

    public static void init() {
        count = 0;
        mouseAction = 0;
        firedMenuID = -1;
    }

    public static void add(int id, int x, int y, int w, int h) {
        menuIDS[count] = id;
        menuX[count] = x;
        menuY[count] = y;
        menuW[count] = w;
        menuH[count] = h;
        state[count] = 0;
        ++count;
    }

    private static int getMenuPos(int id) {
        int retVal = -1;
        for (int i = 0; i < count; ++i) {
            if (id == menuIDS[i]) {
                retVal = i;
                break;
            }
        }
        return (retVal);
    }

    public static void updateMouse(int x, int y) {
        updateMouse(x, y, m_move);
    }

    public static void updateMouseDown(int x, int y) {
        updateMouse(x, y, m_down);
    }

    public static void updateMouseUp(int x, int y) {
        updateMouse(x, y, m_up);
    }

    public static void updateMouse(int x, int y, int action) {
        boolean ok = false;
        // Only the first press after a non-press marks which items contain the point; repeated
        // press events keep those marks.
        if (action == m_down && mouseAction != m_down) {
            for (int i = 0; i < count; ++i) {
                state[i] = mathStuff.pointInRect(x, y, menuX[i], menuY[i], menuW[i], menuH[i]) ? high : none;
            }
            ok = true;
            firedMenuID = -1;
        } else if (action == m_down) {
            ok = true;
            firedMenuID = -1;
        } else if (action == m_up && mouseAction != m_none && mouseAction != m_up) {
            ok = true;
            firedMenuID = -1;
            for (int i = 0; i < count; ++i) {
                if (state[i] == high && mathStuff.pointInRect(x, y, menuX[i], menuY[i], menuW[i], menuH[i])) {
                    firedMenuID = menuIDS[i];
                }
                state[i] = none;
            }
            action = m_none;
        } else if (action == m_move) {
            ok = true;
            firedMenuID = -1;
        }
        if (!ok) {
            action = m_none;
        }
        mouseX = x;
        mouseY = y;
        mouseAction = action;
    }

    public static int getFiredMenu() {
        return (firedMenuID);
    }

    public static void fireHandled() {
        firedMenuID = -1;
    }

    public static boolean getHover(int id) {
        int n, retVal = none;
        // Hover is false while idle; during a press it follows the press marks, and while moving a
        // marked item must also contain the current point.
        if (mouseAction == m_up || mouseAction == m_none) {
            return (false);
        }
        n = getMenuPos(id);
        if (n == -1) {
            retVal = none;
        } else if (mouseAction == m_down) {
            retVal = state[n] == high ? high : none;
        } else {
            retVal = state[n] == high && mathStuff.pointInRect(mouseX, mouseY, menuX[n], menuY[n], menuW[n], menuH[n])
                    ? high
                    : none;
        }
        return (retVal == high);
    }
}
