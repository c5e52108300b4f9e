/*
 * Presses the back key on the menu: the first press only shows one of the goodbye toasts, and a
 * second press closes the process only when it comes within 5 s.
 */
package com.cytaro.cargo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The back key asks once, and a second press within 5 s ends the game. */
public class BackKeyTest extends GameTest {

    private List<String> goodbyes() {
        List<String> texts = new ArrayList<>();
        int count = Integer.parseInt(game.activity.getString(R.string.goodbye_toast_num));
        // The texts are read as goodbye_toast_num consecutive resource ids starting at
        // goodbye_toast0, so those ids must stay in order.
        for (int i = 0; i < count; i++) texts.add(game.activity.getString(R.string.goodbye_toast0 + i));
        return texts;
    }

    @Test
    public void secondPressWithinFiveSecondsEnds() {
        launchToMenu();
        game.back();
        assertTrue(goodbyes().contains(GameHost.toast()));
        assertFalse(GameHost.closed());
        game.back();
        assertTrue(game.waitFor(GameHost::closed, 10000));
        assertTrue(game.activity.getSharedPreferences("pref", 0).contains("sm"));
    }

    @Test
    public void pressAfterFiveSecondsOnlyAsksAgain() {
        launchToMenu();
        game.back();
        // 5100 ms lies just past the 5 s window.
        game.idle(5100);
        game.back();
        game.idle(500);
        assertFalse(GameHost.closed());
        assertTrue(goodbyes().contains(GameHost.toast()));
    }
}
