/*
 * Tests the options screen. Changed settings are written to the "pref" file when Back is pressed
 * and read again by preparePrefs. Changing the animation setting asks for a restart, and OK saves
 * the setting and closes the game.
 */
package com.cytaro.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.junit.Test;

/** The options screen. */
public class OptionsTest extends GameTest {

    /**
     * Taps sprite sizeOf at x 477 and height y, which is that option's row.
     */
    private void tapOption(int id, int sizeOf, int y) {
        game.tapSprite(sizeOf, 477, y);
    }

    @Test
    public void settingsAreSavedOnBackAndReadAtTheNextStart() {
        launchToMenu().open(518, GyLConst.scenarioOptions);
        // The sensitivity levels lie 44 px apart from x 154. The fifth (index 4) is at 154 + 176 =
        // 330 and gives touchSensitive 5.
        game.tapSprite(539, 154 + 4 * 44, 175);
        assertEquals(5, gameMapSelect.touchSensitive);
        tapOption(522, 537, 230);
        tapOption(544, 529, 420);
        tapOption(523, 533, 10);
        // These values are read after the taps, so the test checks only that whatever the taps set
        // is saved, not which way each one went.
        int touchMode = gameMapSelect.touchMode, dragLag = gameMapSelect.dragLag, sound = gameMapSelect.soundState;
        // full-screen upscale is offered only on screens larger than 854x480
        tapOption(524, 529, 350);
        assertEquals(0, (int) GameHost.field(gameOptions.class, "newUpscale"));
        // Back, sprite 427, at (657, 420) saves the settings and returns to the menu.
        game.tapSprite(427, 657, 420);
        assertTrue(game.reach(GyLConst.scenarioMenu));
        SharedPreferences pref = game.activity.getSharedPreferences("pref", 0);
        assertEquals(5, pref.getInt("ts", 0));
        assertEquals(touchMode, pref.getInt("tm", -1));
        assertEquals(dragLag, pref.getInt("dl", -1));
        assertEquals(sound, pref.getInt("sm", -1));
        // This sets the in-memory values to something else. preparePrefs must then bring back the
        // saved ones from "pref".
        gameMapSelect.touchSensitive = 1;
        gameMapSelect.touchMode = 1 - touchMode;
        gameMapSelect.dragLag = 1 - dragLag;
        gameMapSelect.preparePrefs();
        assertEquals(5, gameMapSelect.touchSensitive);
        assertEquals(touchMode, gameMapSelect.touchMode);
        assertEquals(dragLag, gameMapSelect.dragLag);
    }

    @Test
    public void animationChangeAsksToRestartAndOkAppliesIt() {
        launchToMenu().open(518, GyLConst.scenarioOptions);
        // Tapping the animation row's Off button changes a setting that needs a restart.
        tapOption(526, 529, 60);
        game.tapSprite(427, 657, 420);
        assertTrue(game.waitFor(() -> GameHost.dialog() != null, 5000));
        assertEquals(game.activity.getString(R.string.popup_req_restart), shadowOf(GameHost.dialog()).getMessage().toString());
        // The screen stays on options until the dialog is answered.
        assertEquals(GyLConst.scenarioOptions, GyLConst.gameScenario);
        game.click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.waitFor(GameHost::closed, 10000));
        // OK stores the new animation setting as "ra" = 1 before the game closes.
        assertEquals(1, game.activity.getSharedPreferences("pref", 0).getInt("ra", 0));
    }
}
