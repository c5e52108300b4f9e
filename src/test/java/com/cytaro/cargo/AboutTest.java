/*
 * Opens the about screen from the main menu and taps its link. It checks that a view intent
 * carries the link string resource and that the click is counted both in memory and in the "stat"
 * preferences. A later tap elsewhere must go back to the menu without opening anything.
 */
package com.cytaro.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

/** The about screen, its link and the way back. */
public class AboutTest extends GameTest {

    @Test
    public void linkOpensThePageOnceAwardedAndATapElsewhereReturns() {
        launchToMenu().open(477, GyLConst.scenarioAbout);
        // Sprite 516 is drawn at an x derived from sprite 489's width: centred in 854 pixels, then
        // moved 420 to the right.
        int linkX = (854 - GyLConst.spriteWidth[489]) / 2 + 420;
        game.tapSprite(516, linkX, 380);
        Intent intent = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(game.activity.getString(R.string.facebook_url), intent.getDataString());
        assertEquals(1, gameMapSelect.mp_facebookClick);
        assertEquals(1, game.activity.getSharedPreferences("stat", 0).getInt("fb", 0));
        assertEquals(GyLConst.scenarioAbout, GyLConst.gameScenario);
        game.tap(700, 200);
        assertTrue(game.reach(GyLConst.scenarioMenu));
        assertNull(shadowOf(game.activity).getNextStartedActivity());
    }
}
