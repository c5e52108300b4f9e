/*
 * Tests the main menu. Exit saves the prefs and closes the game. The sound icon cycles its three
 * states. The logo badge opens the turn-off-animation dialog. The developer message opens a link.
 */
package com.cytaro.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;

/** The main menu, its sound icon and its dialogs. */
public class MenuTest extends GameTest {

    @Test
    public void exitSavesPrefsAndEndsTheGame() {
        launchToMenu();
        // Sprite 479 is the one that MakeArt labels Exit.
        game.menu(479);
        assertTrue(game.waitFor(GameHost::closed, 10000));
        // Exit saves the prefs, so the sound setting "sm" is already stored when the game closes.
        assertTrue(game.activity.getSharedPreferences("pref", 0).contains("sm"));
    }

    @Test
    public void soundIconCyclesAllEffectsOnlyAndMute() {
        launchToMenu();
        // Waits for the menu's counter to pass 56 before the music is checked and the icon is
        // tapped.
        game.waitFor(() -> (int) GameHost.field(gameMenu.class, "counter") > 56, 10000);
        MediaPlayer music = (MediaPlayer) GameHost.field(GyLCommon.class, "mediaP");
        assertTrue("music plays", music.isPlaying());
        // Each tap moves the sound state on by one: 1, then 2, then 0. Music plays only in state
        // 0.
        int[] expected = {1, 2, 0};
        for (int state : expected) {
            game.tapSprite(418, 4, 4);
            assertEquals(state, gameMapSelect.soundState);
            assertEquals("music only with all sounds", state == 0, music.isPlaying());
        }
        // A fourth tap brings the state back to 1. Pausing the activity then saves it, so "sm"
        // reads 1.
        game.tapSprite(418, 4, 4);
        game.controller.pause();
        assertEquals(1, game.activity.getSharedPreferences("pref", 0).getInt("sm", -1));
    }

    @Test
    public void logoBadgeTurnsTheAnimationOffAndCloses() {
        launchToMenu();
        game.waitFor(() -> (int) GameHost.field(gameMenu.class, "counter") > 56, 10000);
        // The badge lies 8 px to the right of sprite 6 centred on the 854 px screen. For a width
        // of 200, x = 327 + 200 + 8 = 535.
        game.tapSprite(487, (854 - GyLConst.spriteWidth[6]) / 2 + GyLConst.spriteWidth[6] + 8, 10);
        assertTrue(game.waitFor(() -> GameHost.dialog() != null, 5000));
        assertEquals(game.activity.getString(R.string.popup_turn_off_anim), shadowOf(GameHost.dialog()).getMessage().toString());
        game.click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(game.waitFor(GameHost::closed, 10000));
        // Confirming turns the animation off, which is stored as "ra" = 1.
        assertEquals(1, game.activity.getSharedPreferences("pref", 0).getInt("ra", 0));
    }

    @Test
    public void developerMessageOpensTheStoreLink() {
        launchToMenu();
        game.menu(520);
        assertTrue(game.waitFor(() -> GameHost.dialog() != null, 5000));
        assertEquals(game.activity.getString(R.string.msg_in_bottle), shadowOf(GameHost.dialog()).getTitle().toString());
        game.click(DialogInterface.BUTTON_POSITIVE);
        // The positive button starts a VIEW intent whose data is the string resource
        // com_cytaro_pyxidis.
        Intent intent = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(game.activity.getString(R.string.com_cytaro_pyxidis), intent.getDataString());
        // Opening the link leaves the game running.
        assertFalse(GameHost.closed());
    }
}
