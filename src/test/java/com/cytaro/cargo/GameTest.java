package com.cytaro.cargo;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Base of the game's tests: each test is a fresh process on an 854x480 landscape screen. */
@RunWith(GameRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w854dp-h480dp-land-mdpi", shadows = {ShadowGameSurfaceView.class, ShadowGamePaint.class})
public abstract class GameTest {

    protected GameHost game;

    /** Launches the game and waits for the main menu. */
    protected GameHost launchToMenu() {
        game = GameHost.launch();
        org.junit.Assert.assertTrue("main menu", game.reach(GyLConst.scenarioMenu));
        game.waitFor(() -> gameMenu.inited, 20000);
        game.frames(5);
        return game;
    }

    @After
    public void stopGame() {
        if (game != null) game.stop();
    }
}
