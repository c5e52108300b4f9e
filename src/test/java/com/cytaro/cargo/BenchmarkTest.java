/*
 * Opens the benchmark from the menu and waits up to four minutes for it to finish. It then checks
 * the award in memory and under "bm" in the "stat" preferences, and taps to return to the menu.
 */
package com.cytaro.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The benchmark. */
public class BenchmarkTest extends GameTest {

    @Test
    public void fullRunSetsTheAwardAndATapReturns() {
        launchToMenu().open(481, GyLConst.scenarioBenchmark);
        assertTrue("run finishes", game.waitFor(() -> gameBenchmark.finished, 240000));
        assertTrue("award saved", game.waitFor(
                () -> game.activity.getSharedPreferences("stat", 0).getInt("bm", 0) > 0, 5000));
        assertTrue(gameMapSelect.mp_benchmark > 0);
        game.frames(40); // the results box drops in first
        game.tap(427, 240);
        assertTrue(game.reach(GyLConst.scenarioMenu));
        assertEquals(GyLConst.scenarioMenu, GyLConst.gameScenario);
    }
}
