package com.cytaro.cargo;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game for a person under Robolectric, outside the normal test run (see README):
 * mvn test -Dtest=GameStart -Dinput="3000:shot menu;3500:tap 560 300;6000:shot days"
 * Each entry is "milliseconds after launch:command". Commands: tap X Y, drag X1 Y1 X2 Y2,
 * back, button positive|neutral|negative (on the dialog shown), shot NAME (target/screens/NAME.png).
 * -Dscreen=WxH gives another screen size. Scenario changes, dialogs and toasts are printed.
 */
@RunWith(GameRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w854dp-h480dp-land-mdpi", shadows = ShadowGameSurfaceView.class)
public class GameStart {

    private int scenario = -1;
    private AlertDialog dialog;
    private String toast;

    @Test
    public void play() throws Exception {
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            String[] size = screen.split("x");
            RuntimeEnvironment.setQualifiers("w" + size[0] + "dp-h" + size[1] + "dp-land-mdpi");
        }
        long start = System.currentTimeMillis();
        GameHost game = GameHost.launch();
        for (String entry : System.getProperty("input", "3000:shot menu").split(";")) {
            if (entry.isBlank()) continue;
            String[] at = entry.trim().split(":", 2);
            long when = start + Long.parseLong(at[0].trim());
            while (System.currentTimeMillis() < when) {
                game.idle(20);
                report();
            }
            run(game, at[1].trim().split("\\s+"));
            report();
        }
        game.idle(500);
        report();
        game.stop();
    }

    private void run(GameHost game, String[] cmd) throws Exception {
        System.out.println("input: " + String.join(" ", cmd));
        switch (cmd[0]) {
            case "tap": game.tap(i(cmd[1]), i(cmd[2])); break;
            case "drag": game.drag(i(cmd[1]), i(cmd[2]), i(cmd[3]), i(cmd[4])); break;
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

    private void report() {
        if (GyLConst.gameScenario != scenario) {
            scenario = GyLConst.gameScenario;
            System.out.println("scenario: " + scenario);
        }
        AlertDialog shown = GameHost.dialog();
        if (shown != null && shown != dialog) {
            dialog = shown;
            System.out.println("dialog: " + org.robolectric.Shadows.shadowOf(shown).getMessage());
        }
        String text = GameHost.toast();
        if (text != null && !text.equals(toast)) {
            toast = text;
            System.out.println("toast: " + text);
        }
    }

    private static int i(String s) {
        return Integer.parseInt(s);
    }
}
