package syderia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

/**
 * <b> "canvas and bitmap helper" facade. </b>
 * provides various static helper methods and object variables which can be called directly
 */
public final class graphCare {
    /**
     * clears Canvas object to transparent background.
     *
     * @param g
     */
    public static void canvasClear(Canvas g) {
        // CLEAR mode writes transparent pixels instead of blending. A plain drawColor(TRANSPARENT)
        // would blend nothing and leave the old content.
        g.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    public static void canvasClear(Canvas g, int color) {
        g.drawColor(color);
    }

    /**allows multi-line string written in on non-multiline text
     * @param inString    string sequence with multiline chars
     * @param xPos        text position x,y of the first line
     * @param g           Phone's canvas
     * @param yPos        text position x,y of the first line
     */
    public static void textOut(String inString, int xPos, int yPos, Paint p, Canvas g) {
        int lines = inString.split("\n").length;
        // Baselines are 110% of the text size apart; text size 20 gives 22 pixels.
        int rowHeight = Math.round(p.getTextSize() * 1.1F);
        for (int i = 0; i < lines; ++i) {
            // drawText takes y as the baseline, so yPos is the first line's baseline.
            g.drawText(inString.split("\n")[i], xPos, (i * rowHeight) + yPos, p);
        }
    }

    /**
     * Shared by every textWidth call; holds widths for 1000 characters and grows for longer text.
     */
    private static float[] tw = new float[1000];

    public static void freeAndNil(Bitmap[] bmps) {
        for (int i = 0; i < bmps.length; i++) {
        }
    }

    public static void freeAndNil(Bitmap bmps) {
    }

    /**
     * Gets length in pixels of a string text value - with actual font in use.
     *
     * @param inString
     * @return
     */
    public static int textWidth(String inString, Paint p) {
        // An empty string returns 0 without measuring.
        if (inString.length() == 0) return 0;
        float tmp = 0;
        if (inString.length() > tw.length) tw = new float[inString.length()];
        p.getTextWidths(inString, tw);
        for (int i = 0; i < inString.length(); i++)
            tmp += tw[i];
        return Math.round(tmp);
    }
}
