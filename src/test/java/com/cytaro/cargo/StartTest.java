package com.cytaro.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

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

    @Test
    public void returnFromTheBackgroundDrawsAndPlaysAgain() {
        launchToMenu();
        game.waitFor(() -> (int) GameHost.field(gameMenu.class, "counter") > 56, 10000);
        MediaPlayer music = (MediaPlayer) GameHost.field(GyLCommon.class, "mediaP");
        assertTrue("music plays", music.isPlaying());
        // as on a device, a call the player's state does not allow puts it in its error state
        shadowOf(music).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // the game goes to the background: the activity pauses and its surface goes
        game.controller.pause();
        game.stop();
        assertFalse(music.isPlaying());
        // and comes back to the same view, which gets a new surface
        game.controller.resume();
        for (SurfaceHolder.Callback callback : game.surface.callbacks) callback.surfaceCreated(game.surface);
        int posted = game.surface.posted;
        game.frames(5);
        assertFalse("the game goes on", GameHost.closed());
        assertTrue("frames are drawn again", game.surface.posted > posted);
        assertTrue("music plays again", music.isPlaying());
    }
}
