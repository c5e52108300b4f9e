/*
 * Tests the help screen: it is opened from the menu, each page dot is tapped from the last page to
 * the first, and Back returns to the main menu.
 */
package com.cytaro.cargo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The five help pages. */
public class HelpTest extends GameTest {

    @Test
    public void dotsSwitchPagesAndBackReturnsToTheMenu() {
        launchToMenu().open(483, GyLConst.scenarioHelp);
        // Pages go from 4 down to 0, and page p's dot is tapped at x = 495 + p * 60, so page 4 is
        // at 735 and page 0 is at 495.
        for (int page = 4; page >= 0; page--) {
            // Waits for the page-change animation to finish before the next tap, so that each tap
            // is made on a settled page.
            game.waitFor(() -> !(boolean) GameHost.field(gameHelp.class, "pageChangeAnim"), 5000);
            game.tapSprite(492, 495 + page * 60, 416);
            // This is an effectively final copy of the loop variable, because the lambda below
            // cannot capture page.
            int expected = page;
            game.waitFor(() -> (int) GameHost.field(gameHelp.class, "realSelectedPage") == expected, 5000);
            assertEquals(page, (int) GameHost.field(gameHelp.class, "realSelectedPage"));
        }
        game.waitFor(() -> !(boolean) GameHost.field(gameHelp.class, "pageChangeAnim"), 5000);
        game.tapSprite(427, 67, 420);
        game.reach(GyLConst.scenarioMenu);
        assertEquals(GyLConst.scenarioMenu, GyLConst.gameScenario);
    }
}
