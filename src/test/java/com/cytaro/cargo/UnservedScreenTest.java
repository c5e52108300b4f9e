/*
 * Tests the two dialogs that close the game: on a 700x400 screen below 854x480, launch shows a
 * not-supported message, and setting the out-of-memory flag while the menu runs shows its own
 * message; OK closes the game in both cases.
 */
package com.cytaro.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A screen the game can't serve, and the out-of-memory dialog. */
public class UnservedScreenTest extends GameTest {

    @Test
    @Config(qualifiers = "w700dp-h400dp-land-mdpi")
    public void smallScreenShowsNotSupportedAndOkCloses() {
        game = GameHost.launch();
        game.idle(200);
        assertFalse(GyLConst.screenSupported);
        String message = shadowOf(GameHost.dialog()).getMessage().toString();
        // The message is the resource text followed by the screen size, here " 700x400]".
        assertEquals(game.activity.getString(R.string.popup_notsupported) + " 700x400]", message);
        game.click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(GameHost.closed());
    }

    @Test
    public void outOfMemoryDialogOkCloses() {
        launchToMenu();
        // Setting the flag from the test thread is enough to make the game show the dialog.
        GyLCommon.outOfMemory = true;
        assertTrue(game.waitFor(() -> GameHost.dialog() != null, 5000));
        assertEquals(game.activity.getString(R.string.popup_out_of_memory), shadowOf(GameHost.dialog()).getMessage().toString());
        // The canvas has been posted back before the dialog shows, so the holder is not left
        // locked.
        assertFalse("the last frame's canvas is given back", game.surface.locked);
        game.click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(GameHost.closed());
    }
}
