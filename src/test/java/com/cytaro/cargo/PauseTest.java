/*
 * Tests the pause panel during day 1. Pause opens the panel and pausing again continues. Restart
 * resets the score, the crate and the store, and repaints the bar. Give up ends the round and
 * saves the give-up count.
 */
package com.cytaro.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The pause panel and its continue, restart and give up. */
public class PauseTest extends GameTest {

    /**
     * The panel counts as open once pauseAction is set and its animation counter has passed 31.
     * Buttons are tapped only after that.
     */
    private void pause() {
        game.tapPause();
        assertTrue("pause panel", game.waitFor(() -> gameFinder.pauseAction && gameFinder.pauseAnimCounter > 31, 10000));
    }

    /**
     * Taps at x 423, halfway down a button that starts at height y, using the height of sprite id.
     */
    private void tapPanelButton(int id, int y) {
        game.tap(423, y + GyLConst.spriteHeight[id] / 2);
    }

    @Test
    public void continueClosesThePanel() {
        launchToMenu().toDaySelect();
        game.playDay(1);
        pause();
        // A second pause tap closes the panel and the day goes on without a game over.
        game.tapPause();
        assertTrue(game.waitFor(() -> !gameFinder.pauseAction, 10000));
        assertFalse(gameFinder.gameOver);
    }

    @Test
    public void restartStartsTheDayAfreshWithAnEmptyBar() {
        launchToMenu().toDaySelect();
        game.playDay(1);
        game.dropFirstCrateOnStore();
        assertTrue(game.waitFor(() -> gameFinder.getScore() > 0, 20000));
        game.waitFor(() -> (int) GameHost.field(gameFinder.class, "targetShowBar") > 0, 10000);
        // Samples the bar's pixel in sprite 9 once targetShowBar is above 0, so the bar has been
        // drawn with some of the score.
        int filled = GyLConst.sprites[9].getPixel(821, 477);
        pause();
        tapPanelButton(408, 280);
        assertTrue(game.waitFor(() -> !gameFinder.pauseAction, 10000));
        assertEquals(0, gameFinder.getScore());
        assertEquals(0, gameFinder.currentMap.ladak[0].state);
        assertEquals(-1, gameFinder.currentMap.stores[0].placedLada);
        int empty = GyLConst.sprites[9].getPixel(821, 477);
        assertTrue("bar segment repainted", filled != empty);
        // After a restart, the bar's pixel equals the top-left pixel of sprite 285, which is the
        // empty bar segment.
        assertEquals(GyLConst.sprites[285].getPixel(0, 0), empty);
    }

    @Test
    public void giveUpEndsTheRoundAndCountsIt() {
        launchToMenu().toDaySelect();
        game.playDay(1);
        pause();
        tapPanelButton(410, 380);
        assertTrue(game.waitFor(() -> gameFinder.gameOver, 10000));
        // The counter is set at once, but "gc" is written to "stat" later, so it is polled.
        assertEquals(1, gameMapSelect.mp_giveupCounter);
        assertTrue("give-ups saved", game.waitFor(
                () -> game.activity.getSharedPreferences("stat", 0).getInt("gc", 0) == 1, 5000));
    }
}
