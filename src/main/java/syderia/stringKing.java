package syderia;

/**
 * <b> "String" computing helper. </b>
 * most usable when dealing whit a "long" series of string concatenations, for example in loops, or submenu
 * string-value item building tasks.
 */
public final class stringKing {
    public static final StringBuilder str = new StringBuilder(5000);
    /**
     * Slot 0 holds a -1 sentinel, leaving room for up to 999 comma positions.
     */
    private static int[] commaPos = new int[1000];

    public static void storeStr(String inStr) {
        initStr(inStr, false);
    }

    public static void initStr(String newStr, boolean comma) {
        str.delete(0, str.length()).append(newStr);
        if (comma) str.append(",");
    }

    /**
     * Counts the commas in {@link #str} and stores their positions.
     *
     * @return
     */
    public static int getCommaCount() {
        int j, commaMax, ret_val;
        commaMax = 0;
        ret_val = commaMax;
        j = str.length();
        // An empty string returns 0 without touching the positions.
        if (j == 0) {
            ret_val = commaMax;
            return (commaMax);
        }
        // The -1 sentinel makes item 0 start at index 0.
        commaPos[0] = -1;

        for (int i = 0; i < j; i++) {
            if (str.charAt(i) == ',') {
                commaMax++;
                commaPos[commaMax] = i;
            }
        }
        ret_val = commaMax;
        return (ret_val);
    }

    /**
     *
     * @param number
     * @return
     */
    public static String getCommaItem(int number) {
        // Items lie between commas, so the last item needs a trailing comma: "a,b," has items "a"
        // and "b". Call getCommaCount after str changes.
        return(str.substring(commaPos[number] + 1, commaPos[number + 1]));
    }

    /**
     *
     * @param toClear
     */
    public static void clearStringBuilder(StringBuilder toClear) {
            toClear.delete(0, toClear.length());
    }



}
