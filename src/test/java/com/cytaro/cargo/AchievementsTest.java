/*
 * Sets two stats, opens the achievements screen and checks the awards derived from them. It then
 * presses and holds an award icon to select it, and releases it to clear the selection.
 */
package com.cytaro.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The achievements screen. */
public class AchievementsTest extends GameTest {

    @Test
    public void awardsComeFromTheStatsAndHoldingAnIconSelectsIt() {
        launchToMenu();
        gameMapSelect.mp_facebookClick = 1;
        gameMapSelect.mp_giveupCounter = 49;
        game.open(485, GyLConst.scenarioAchievements);
        assertTrue("link award earned", gameMapSelect.mp_achievement[13] > 0);
        assertEquals("49 of 50 give-ups is not yet the award", 0, gameMapSelect.mp_achievement[15]);
        int slot = 9; // awardsOrder[9] is award 13
        assertEquals(13, gameAchievements.awardsOrder[slot]);
        // awardsPos holds an x, y pair per slot; adding 3 + 27 and half of icon sprite 558's size
        // puts the press on the icon's centre.
        int x = gameAchievements.awardsPos[slot * 2] + 3 + 27 + GyLConst.spriteWidth[558] / 2;
        int y = gameAchievements.awardsPos[slot * 2 + 1] - 1 + GyLConst.spriteHeight[558] / 2;
        game.touch(android.view.MotionEvent.ACTION_DOWN, x, y);
        game.waitFor(() -> gameAchievements.selectedAchievement == slot, 5000);
        assertEquals(slot, gameAchievements.selectedAchievement);
        game.touch(android.view.MotionEvent.ACTION_UP, x, y);
        game.waitFor(() -> gameAchievements.selectedAchievement == -1, 5000);
        assertEquals(-1, gameAchievements.selectedAchievement);
    }
}
