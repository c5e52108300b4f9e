/*
 * Tests the end of a round. Day 1 is played and given up with or without the target score. The
 * saved stats and hash are then checked, and Continue and Replay are tapped.
 */
package com.cytaro.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;

/** The end of a round, its saved stats and its buttons. */
public class RoundEndTest extends GameTest {

    /** Plays day 1 and gives it up, with the target score on the board or none. */
    private void endDayOne(boolean targetReached) throws Exception {
        launchToMenu().toDaySelect();
        game.playDay(1);
        // Sets gameFinder's private static score by reflection, so the round ends with the target
        // score or with 0 without being played.
        java.lang.reflect.Field board = gameFinder.class.getDeclaredField("score");
        board.setAccessible(true);
        board.setInt(null, targetReached ? gameFinder.currentMap.targetScore : 0);
        game.tapPause();
        game.waitFor(() -> gameFinder.pauseAnimCounter > 31, 10000);
        // Taps the middle of give-up button 410, whose top is at height 380.
        game.tap(423, 380 + GyLConst.spriteHeight[410] / 2);
        assertTrue(game.waitFor(() -> gameFinder.gameOver && gameFinder.gameOverAnim > 1, 10000));
        // Waits until "c0" reaches 1, which shows that the round's stats have been written.
        game.waitFor(() -> game.activity.getSharedPreferences("stat", 0).getInt("c0", 0) == 1, 5000);
    }

    @Test
    public void roundEndSavesStatsAndContinueGoesToDaySelect() throws Exception {
        endDayOne(false);
        SharedPreferences stat = game.activity.getSharedPreferences("stat", 0);
        assertEquals(1, stat.getInt("c0", 0));
        assertEquals(0, stat.getInt("m0", -1));
        // The stored hash matches the one getStatHash gives for the saved stats, so the next start
        // keeps them.
        assertEquals(gameMapSelect.getStatHash(), stat.getString("hash", ""));
        // Continue, sprite 414, has its top at 280, and it leads to day select.
        game.tap(396, 280 + GyLConst.spriteHeight[414] / 2);
        assertTrue(game.reach(GyLConst.scenarioMapSelect));
        // After 35 more frames, the game is still on day select.
        game.frames(35);
        assertTrue("stays on day select", GyLConst.gameScenario == GyLConst.scenarioMapSelect);
    }

    @Test
    public void completedRoundSetsItsModeBitAndReplayGoesBackIn() throws Exception {
        endDayOne(true);
        SharedPreferences stat = game.activity.getSharedPreferences("stat", 0);
        // Reaching the target sets the workday bit in "m0" and counts a completed round in "cc".
        assertEquals("workday bit", 1, stat.getInt("m0", 0));
        assertEquals(1, stat.getInt("cc", 0));
        assertEquals(gameFinder.currentMap.targetScore, stat.getInt("h0", 0));
        // gameCenter.inited is set before the Replay tap.
        gameCenter.inited = true;
        game.tap(396, 380 + GyLConst.spriteHeight[416] / 2);
        assertTrue(game.waitFor(() -> GyLConst.gameScenario == GyLConst.scenarioMapSelect, 10000));
        // Replay passes through day select and goes straight back into the same day, selectedDay
        // 1.
        assertTrue("straight back into the day", game.reach(GyLConst.scenarioGame));
        assertTrue(game.waitFor(() -> !gameFinder.gameOver, 20000));
        assertEquals(1, gameMapSelect.selectedDay);
    }
}
