/*
 * Checks day select: playing a day loads that day's map, the mode rows pick the mode, days unlock
 * in order, and the back button returns to the menu.
 */
package com.cytaro.cargo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Choose a day and mode in day select. */
public class DaySelectTest extends GameTest {

    @Test
    public void playStartsTheChosenDay() {
        launchToMenu().toDaySelect();
        game.playDay(1);
        assertEquals(GyLConst.scenarioGame, GyLConst.gameScenario);
        assertEquals(1, gameMapSelect.selectedDay);
        // allMap is indexed from 0, so day 1 plays allMap[0].
        assertEquals(gameMapSelect.allMap[0].targetScore, gameFinder.currentMap.targetScore);
    }

    @Test
    public void modeRowPicksTheModeTheDayIsPlayedIn() {
        launchToMenu();
        // the weekend mode opens once every day is completed in normal mode
        java.util.Arrays.fill(gameMapSelect.mp_gameModeCompleted, 1);
        game.toDaySelect();
        // a tap on the start of the mode's name, drawn at x 712
        game.tap(712 + 8, 260 + 35 * gameMapSelect.gm_WEEKEND + 14);
        assertEquals(gameMapSelect.gm_WEEKEND, gameMapSelect.gameMode);
        game.playDay(1);
        assertEquals(gameMapSelect.gm_WEEKEND, gameMapSelect.realGameMode());
    }

    @Test
    public void dayOpensOnlyAfterTheDayBeforeIsCompleted() {
        launchToMenu().toDaySelect();
        // dayX(3) = 31 + 4 × 95 + 47 = 458 and dayY(3) = 5 + 0 × 95 + 47 = 52, a cell in the
        // grid's first row.
        game.tap(GameHost.dayX(3), GameHost.dayY(3));
        assertEquals("day 3 is locked", 1, gameMapSelect.selectedDay);
        game.tap(GameHost.dayX(2), GameHost.dayY(2));
        assertEquals("day 2 is locked", 1, gameMapSelect.selectedDay);
        // Marking the first entry completed is what lets day 2 be chosen.
        gameMapSelect.mp_gameModeCompleted[0] = 1;
        game.tap(GameHost.dayX(2), GameHost.dayY(2));
        assertEquals("day 2 opens after day 1", 2, gameMapSelect.selectedDay);
    }

    @Test
    public void backReturnsToTheMenu() {
        launchToMenu().toDaySelect();
        game.tap(126, 52);
        game.reach(GyLConst.scenarioMenu);
        assertEquals(GyLConst.scenarioMenu, GyLConst.gameScenario);
    }
}
