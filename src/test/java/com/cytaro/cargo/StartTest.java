package com.cytaro.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameTest {

    @Test
    public void launchShowsIntroThenMenu() {
        game = GameHost.launch();
        assertTrue(GyLConst.screenSupported);
        assertEquals(854, GyLConst.screenSizeX);
        assertTrue(game.waitFor(() -> game.surface.posted > 0, 20000));
        assertTrue(game.reach(GyLConst.scenarioMenu));
        assertTrue("intro drawn first", gameIntro.inited);
        assertTrue(game.waitFor(() -> gameMenu.inited, 20000));
        game.frames(5);
        // the title is drawn at the top centre and the version text bottom left
        assertTrue(game.surface.screen().getPixel(427, 50) != 0);
    }
}
