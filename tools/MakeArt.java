// Makes the placeholder art in src/main/res/drawable-nodpi: plain shapes, no drawing or fetched art.
// Run from the project root: java -Djava.awt.headless=true tools/MakeArt.java
// Reads the sprite table (blobList) and the id_ names from GyLConst.java, fills each sprite's crop in
// its sheet with one solid shape in a colour of its own, and writes a word on it where it has a name.
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.List;
import java.util.regex.*;
import javax.imageio.ImageIO;

public class MakeArt {
    static final String OUT = "src/main/res/drawable-nodpi/";
    static final Map<Integer, String> names = new HashMap<>();

    public static void main(String[] args) throws Exception {
        String src = Files.readString(Path.of("src/main/java/com/cytaro/cargo/GyLConst.java"));
        Matcher m = Pattern.compile("int (id_\\w+) = (\\d+);").matcher(src);
        while (m.find()) names.putIfAbsent(Integer.parseInt(m.group(2)), m.group(1).substring(3));
        String table = src.substring(src.indexOf("blobList[] = {") + 14);
        table = table.substring(0, table.indexOf("};"));
        List<String> tok = new ArrayList<>();
        for (String t : table.split(",")) if (!t.isBlank()) tok.add(t.trim().replace("R.drawable.", ""));
        Map<String, List<int[]>> crops = new LinkedHashMap<>();
        Map<String, Integer> whole = new LinkedHashMap<>();
        int sprite = 0;
        for (int i = 0; i < tok.size(); sprite++) {
            String sheet = tok.get(i);
            int x = Integer.parseInt(tok.get(i + 1));
            if (x == -1) { whole.putIfAbsent(sheet, sprite); i += 2; continue; }
            int y = Integer.parseInt(tok.get(i + 2)), w = Integer.parseInt(tok.get(i + 3));
            int h = Integer.parseInt(tok.get(i + 4)), mode = Integer.parseInt(tok.get(i + 5));
            if (mode == 1) { w = w - x + 1; h = h - y + 1; }
            if (mode == 2) { x++; y++; w = w - x; h = h - y; }
            crops.computeIfAbsent(sheet, k -> new ArrayList<>()).add(new int[] {sprite, x, y, w, h});
            i += 6;
        }
        new File(OUT).mkdirs();
        for (Map.Entry<String, List<int[]>> e : crops.entrySet()) {
            int w = 1, h = 1;
            for (int[] c : e.getValue()) { w = Math.max(w, c[1] + c[3]); h = Math.max(h, c[2] + c[4]); }
            BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = im.createGraphics();
            for (int[] c : e.getValue()) shape(g, c[0], c[1], c[2], c[3], c[4]);
            ImageIO.write(im, "png", new File(OUT + e.getKey() + ".png"));
        }
        // Whole images: one plain colour each; overlays stay transparent so what is under them shows.
        plain("opening_layer0", 854, 480, new Color(0x2e4a6b));
        plain("opening_layer0_noanim", 854, 480, new Color(0x3b5a3b));
        plain("opening_static", 854, 480, new Color(0x2e4a6b));
        plain("roundend_layer0", 854, 480, new Color(0x4a3b2e));
        plain("opening_layer1", 854, 480, null);
        plain("opening_ray0", 854, 480, null);
        plain("opening_ray1", 854, 480, null);
        plain("glass_panel", 800, 400, new Color(0x8c1e3246, true));
        labelled("cargo_title", 600, 110, new Color(0xd08a2a), "Cargo");
        labelled("cytaro_logo", 240, 240, new Color(0x2a80d0), "Logo");
        labelled("cytaro_text", 400, 60, new Color(0x2a80d0), "Studio");
        labelled("icon", 48, 48, new Color(0xd08a2a), "C");
        plain("black_cover", 16, 16, Color.BLACK);
    }

    /** Products, stores and worker types each keep one colour wherever they are drawn. */
    static final Color[] PRODUCT = {new Color(0xe53935), new Color(0xfb8c00), new Color(0xfdd835), new Color(0x43a047),
            new Color(0x00acc1), new Color(0x1e88e5), new Color(0x5e35b1), new Color(0xd81b60), new Color(0x6d4c41), new Color(0x757575)};
    static final Color[] STORE = {new Color(0xc62828), new Color(0x2e7d32), new Color(0x1565c0), new Color(0xf9a825),
            new Color(0x6a1b9a), new Color(0x00838f), new Color(0xef6c00)};
    static final Color[] WORKER = {new Color(0x3949ab), new Color(0x8d6e63), new Color(0x00897b), new Color(0xc0ca33)};
    /**
     * Day select's selection marks, daySelected 431 and dayPressed 434 with their blink states: plain
     * frames, so the selected day's own drawing shows inside; each state has a colour of its own.
     */
    static final Map<Integer, Color> FRAME = Map.of(431, new Color(0xffc400), 432, new Color(0xffa000),
            433, new Color(0xff6f00), 434, new Color(0xe91e63), 435, new Color(0xc2185b), 436, new Color(0x880e4f));

    /** Words on the buttons, by sprite id; their hover and selected states get the same word. */
    static final Map<Integer, String> BUTTON = new HashMap<>();
    static {
        String[] words = {"475", "Start", "477", "About", "479", "Exit", "481", "Benchmark", "483", "Help",
                "485", "Achievements", "487", "Anim", "518", "Options", "520", "Message", "516", "Link",
                "427", "Back", "429", "Play", "471", "Duel", "86", "Pause", "408", "Restart", "410", "Give up",
                "414", "Continue", "416", "Replay", "589", "Send", "591", "Cancel", "593", "+", "595", "-",
                "492", "Page", "527", "On", "529", "Off", "531", "All", "533", "Mute", "535", "FX only",
                "537", "Unsafe", "542", "Safe", "539", "Level", "523", "Sounds", "526", "Animation",
                "525", "Sensitivity", "522", "Touch mode", "524", "Full screen", "544", "Drag lag",
                "418", "Sound", "412", "Good job", "413", "Failed"};
        for (int i = 0; i < words.length; i += 2) BUTTON.put(Integer.parseInt(words[i]), words[i + 1]);
        // digits: first sprite of each run of ten
        for (int start : new int[] {309, 321, 333, 345, 357, 369, 381, 497, 264})
            for (int d = 0; d < 10; d++) BUTTON.put(start + d, Integer.toString(d));
        for (int d = 0; d < 70; d++) BUTTON.put(194 + d, Integer.toString(d % 10));
        for (int l = 0; l < 26; l++) BUTTON.put(563 + l, Character.toString('A' + l));
        for (int a = 0; a < 18; a++) BUTTON.put(545 + a, "Award " + a);
        for (int c = 0; c < 5; c++) BUTTON.put(403 + c, "PAUSE".substring(c, c + 1));
        String[] modes = {"Default", "Workday", "Weekend", "Holiday"};
        for (int m = 0; m < 16; m++) BUTTON.put(438 + m, modes[m / 4]);
        for (int p = 0; p < 10; p++) { BUTTON.put(146 + p, "P" + p); BUTTON.put(96 + p, "P" + p); }
    }

    /** A colour of the sprite's own, far from its neighbours' (golden-ratio hue steps). */
    static Color colour(int sprite) {
        if (sprite >= 96 && sprite <= 105) return PRODUCT[sprite - 96];
        if (sprite >= 146 && sprite <= 155) return PRODUCT[sprite - 146];
        if (sprite >= 15 && sprite <= 21) return STORE[sprite - 15];
        if (sprite >= 457 && sprite <= 463) return STORE[sprite - 457];
        if (sprite >= 597) return WORKER[(sprite - 597) / 88];
        if (sprite >= 22 && sprite <= 69) return new Color(0x505a64); // walls
        // day cells: the dark grey, red and blue numbers read on the normal day, the white one on the holiday
        if (sprite == 421) return new Color(0xf2efe6);
        if (sprite == 422) return new Color(0x2b3a55);
        float hue = (sprite * 0.618034f) % 1f;
        return Color.getHSBColor(hue, 0.55f, 0.45f + 0.3f * ((sprite / 3) % 2));
    }

    /** The word a sprite carries: a button's word (also on its other states), else its id name. */
    static String word(int sprite) {
        if (sprite == 421 || sprite == 422) return null; // the code writes the day's number and weekday
        String own = names.get(sprite);
        if (own != null) {
            String base = own.replaceAll("(Hover|Selected|Setted|High|Blink)$", "");
            for (Map.Entry<Integer, String> e : names.entrySet())
                if (!base.equals(own) && e.getValue().equals(base) && BUTTON.containsKey(e.getKey())) return BUTTON.get(e.getKey());
        }
        for (int back = 0; back <= 2; back++) {
            String w = BUTTON.get(sprite - back);
            if (w != null && (back == 0 || !names.containsKey(sprite))) return w;
        }
        if (sprite >= 597) return "BSQX".substring((sprite - 597) / 88, (sprite - 597) / 88 + 1);
        return names.get(sprite);
    }

    static void shape(Graphics2D g, int sprite, int x, int y, int w, int h) {
        if (FRAME.containsKey(sprite)) {
            g.setColor(FRAME.get(sprite));
            for (int edge = 0; edge < 6; edge++) g.drawRect(x + edge, y + edge, w - 1 - 2 * edge, h - 1 - 2 * edge);
            return;
        }
        g.setColor(colour(sprite));
        g.fillRect(x, y, w, h);
        g.setColor(colour(sprite).darker());
        g.drawRect(x, y, w - 1, h - 1);
        word(g, word(sprite), x, y, w, h);
    }

    /** Writes the word centred in the box, as large as fits, in white with a dark outline. */
    static void word(Graphics2D g, String text, int x, int y, int w, int h) {
        if (text == null) return;
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        for (int size = Math.min(h - 2, 28); size >= 8; size--) {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
            FontMetrics fm = g.getFontMetrics();
            if (fm.stringWidth(text) <= w - 2 && fm.getAscent() <= h) {
                int tx = x + (w - fm.stringWidth(text)) / 2, ty = y + (h + fm.getAscent() - fm.getDescent()) / 2;
                g.setColor(Color.BLACK);
                g.drawString(text, tx + 1, ty + 1);
                g.setColor(Color.WHITE);
                g.drawString(text, tx, ty);
                return;
            }
        }
    }

    static void plain(String name, int w, int h, Color c) throws Exception {
        labelled(name, w, h, c, null);
    }

    static void labelled(String name, int w, int h, Color c, String text) throws Exception {
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = im.createGraphics();
        if (c != null) { g.setColor(c); g.fillRect(0, 0, w, h); }
        word(g, text, 0, 0, w, h);
        ImageIO.write(im, "png", new File(OUT + name + ".png"));
    }
}
