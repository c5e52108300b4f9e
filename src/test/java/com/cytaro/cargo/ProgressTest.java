/*
 * Tests saved progress. Stats and prefs written by one run are read back by prepareStats and
 * preparePrefs. Stats whose stored hash does not match are cleared when the game launches.
 */
package com.cytaro.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Progress saved by one run of the game and read by the next. */
public class ProgressTest extends GameTest {

    @Test
    public void savedStatsAndPrefsAreReadAtTheNextStart() {
        launchToMenu();
        gameMapSelect.selectedDay = 1;
        // With selectedDay 1, the score 250 is saved to slot 0, so "h0" and "m0" hold day 1's
        // values.
        gameMapSelect.saveBackStats(250, 250, 2500, true);
        gameMapSelect.touchSensitive = 7;
        // Pausing the activity writes the prefs, and "ts" is 7 after it.
        game.controller.pause();
        SharedPreferences stat = game.activity.getSharedPreferences("stat", 0);
        assertEquals(250, stat.getInt("h0", 0));
        assertEquals(7, game.activity.getSharedPreferences("pref", 0).getInt("ts", 0));
        // a new process starts with nothing in memory and reads the prefs again
        gameMapSelect.mp_highscores[0] = 0;
        gameMapSelect.mp_gameModeCompleted[0] = 0;
        gameMapSelect.touchSensitive = 1;
        gameMapSelect.prepareStats();
        gameMapSelect.preparePrefs();
        assertEquals(250, gameMapSelect.mp_highscores[0]);
        assertEquals(1, gameMapSelect.mp_gameModeCompleted[0]);
        assertEquals(7, gameMapSelect.touchSensitive);
    }

    @Test
    public void statsWhoseHashDoesNotMatchAreWipedAtStart() {
        // Seeds "stat" before launch with a hash that does not match its values.
        RuntimeEnvironment.getApplication().getSharedPreferences("stat", 0).edit()
                .putInt("h0", 9999).putInt("m0", 1).putString("hash", "0123456789abcdef0123456789abcdef").commit();
        launchToMenu();
        assertEquals(0, gameMapSelect.mp_highscores[0]);
        assertEquals(0, gameMapSelect.mp_gameModeCompleted[0]);
        assertFalse(game.activity.getSharedPreferences("stat", 0).getInt("h0", 0) == 9999);
        // Wiping the stats does not affect the screen check.
        assertTrue(GyLConst.screenSupported);
    }
}
