package com.cytaro.cargo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game for a person under Robolectric, outside the normal test run (see README):
 * mvn test -Dtest=GameStart -Dinput="3000:shot menu;3500:tap 560 300;6000:shot days"
 * Each entry is "milliseconds after launch:command". Commands: tap X Y, drag X1 Y1 X2 Y2,
 * down X Y, up X Y, back, button positive|neutral|negative (on the dialog shown), shot NAME
 * (target/screens/NAME.png). -Dscreen=WxH gives another screen size. Scenario changes, dialogs,
 * toasts and the activities the game opens are printed; when the game ends its process, the start
 * ends. What the game saved is kept in target/saved for the next start; -Dfresh=true starts
 * with nothing saved.
 */
@RunWith(GameRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w854dp-h480dp-land-mdpi", shadows = {ShadowGameSurfaceView.class, ShadowGamePaint.class})
public class GameStart {

    private int scenario = -1;
    private AlertDialog dialog;
    private String toast;

    /** Where the app's data is kept between starts, as a device keeps it. */
    private static final File SAVED = new File("target/saved");

    @Test
    public void play() throws Exception {
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            String[] size = screen.split("x");
            RuntimeEnvironment.setQualifiers("w" + size[0] + "dp-h" + size[1] + "dp-land-mdpi");
        }
        if (!Boolean.getBoolean("fresh")) keep(true);
        long start = System.currentTimeMillis();
        GameHost game = GameHost.launch();
        input:
        for (String entry : System.getProperty("input", "3000:shot menu").split(";")) {
            if (entry.isBlank()) continue;
            String[] at = entry.trim().split(":", 2);
            long when = start + Long.parseLong(at[0].trim());
            while (System.currentTimeMillis() < when) {
                game.idle(20);
                if (report()) break input;
            }
            run(game, at[1].trim().split("\\s+"));
            if (report()) break;
        }
        if (!GameHost.closed()) {
            game.idle(500);
            report();
        }
        game.stop();
        keep(false);
    }

    /**
     * Copies the game's preferences and its backup file from target/saved onto the device
     * (restore) or back; a file that is not there is not kept on the other side either.
     */
    private static void keep(boolean restore) throws IOException {
        for (String name : new String[] {"pref", "stat", "lowmem"}) {
            copy(RuntimeEnvironment.getApplication().getSharedPreferencesPath(name), new File(SAVED, name + ".xml"), restore);
        }
        copy(new File(Environment.getExternalStorageDirectory(), "cargohd.sav"), new File(SAVED, "cargohd.sav"), restore);
    }

    private static void copy(File device, File kept, boolean restore) throws IOException {
        File from = restore ? kept : device;
        File to = restore ? device : kept;
        if (from.exists()) {
            to.getParentFile().mkdirs();
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } else {
            Files.deleteIfExists(to.toPath());
        }
    }

    private void run(GameHost game, String[] cmd) throws Exception {
        System.out.println("input: " + String.join(" ", cmd));
        switch (cmd[0]) {
            case "tap": game.tap(i(cmd[1]), i(cmd[2])); break;
            case "drag": game.drag(i(cmd[1]), i(cmd[2]), i(cmd[3]), i(cmd[4])); break;
            case "down": game.touch(MotionEvent.ACTION_DOWN, i(cmd[1]), i(cmd[2])); break;
            case "up": game.touch(MotionEvent.ACTION_UP, i(cmd[1]), i(cmd[2])); break;
            case "back": game.back(); break;
            case "button":
                int which = cmd[1].equals("positive") ? DialogInterface.BUTTON_POSITIVE
                        : cmd[1].equals("neutral") ? DialogInterface.BUTTON_NEUTRAL : DialogInterface.BUTTON_NEGATIVE;
                game.click(which);
                break;
            case "shot":
                File file = new File("target/screens/" + cmd[1] + ".png");
                game.shot(file);
                System.out.println("screen: " + file);
                break;
            default: throw new IllegalArgumentException("unknown command " + cmd[0]);
        }
    }

    /** Prints what changed on the device; true when the game has ended its process. */
    private boolean report() {
        if (GyLConst.gameScenario != scenario) {
            scenario = GyLConst.gameScenario;
            System.out.println("scenario: " + scenario);
        }
        AlertDialog shown = GameHost.dialog();
        if (shown != null && shown != dialog) {
            dialog = shown;
            System.out.println("dialog: " + shadowOf(shown).getMessage());
        }
        String text = GameHost.toast();
        if (text != null && !text.equals(toast)) {
            toast = text;
            System.out.println("toast: " + text);
        }
        Intent opened;
        while ((opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("opens: " + opened.getAction() + " " + opened.getDataString());
        }
        if (GameHost.closed()) System.out.println("closed: the game ended its process");
        return GameHost.closed();
    }

    private static int i(String s) {
        return Integer.parseInt(s);
    }
}
