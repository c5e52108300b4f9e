package com.cytaro.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w854dp-h480dp-land-mdpi", shadows = ShadowGameSurfaceView.class)
public class StartTest {

    @Test
    public void launchShowsIntroThenMenu() throws Exception {
        GameHost game = GameHost.launch();
        assertTrue(GyLConst.screenSupported);
        assertEquals(854, GyLConst.screenSizeX);
        assertTrue(game.waitFor(() -> game.surface.posted > 0, 20000));
        assertTrue(game.reach(GyLConst.scenarioMenu));
        assertTrue(gameMenu.inited);
        game.frames(5);
        Bitmap screen = game.surface.screen();
        assertTrue(screen.getPixel(427, 300) != 0);
        game.stop();
    }
}
