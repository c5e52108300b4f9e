/*
 * Plays both sides of a duel against a DuelServer on this machine, which the game reaches through
 * the cargo.duelURL property. The helpers write one letter into all five code slots, open the duel
 * screen once the code roll-in ends, and send and wait for the request. The tests cover a record
 * passed between two players, dialling with the arrows, a tap during the roll-in, a tampered
 * record and a stopped server.
 */
package com.cytaro.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import duelserver.DuelServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The duel through the stand-in duel server on this machine. */
public class DuelTest extends GameTest {

    private DuelServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take a free port, which port() then gives for the URL.
        server = new DuelServer(0);
        server.start();
        System.setProperty("cargo.duelURL", "http://127.0.0.1:" + server.port() + "/cargo/duel.php?q=");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("cargo.duelURL");
    }

    private void setOwnCode(int letter) {
        // Value 1 gives the code BBBBB and value 2 gives CCCCC, as the record checked in the first
        // test shows.
        gameMapSelect.mycode0 = gameMapSelect.mycode1 = gameMapSelect.mycode2 = gameMapSelect.mycode3 = gameMapSelect.mycode4 = letter;
    }

    private void setFriendCode(int letter) {
        gameMapSelect.frcode0 = gameMapSelect.frcode1 = gameMapSelect.frcode2 = gameMapSelect.frcode3 = gameMapSelect.frcode4 = letter;
    }

    /** From day select: opens the duel screen and waits until it takes a send. */
    private void openDuel() {
        game.tapSprite(471, 712, 199);
        game.reach(GyLConst.scenarioDuel);
        game.waitFor(() -> !gameDuel.codeAnim, 10000);
    }

    private void send() {
        // Sprite 589 is drawn centred on x 427; tapSprite adds half its width back to hit its
        // centre.
        game.tapSprite(589, 427 - GyLConst.spriteWidth[589] / 2, 280);
        // Waits for the request to end or the screen to change, then idles so the toast is shown.
        game.waitFor(() -> !gameDuel.webAction || GyLConst.gameScenario != GyLConst.scenarioDuel, 10000);
        game.idle(300);
    }

    @Test
    public void secondPlayerGetsTheFirstPlayersRecord() {
        launchToMenu().toDaySelect();
        // player one, code BBBBB, has 123 on day 1 and dials CCCCC, whom the server doesn't know
        setOwnCode(1);
        setFriendCode(2);
        gameMapSelect.mp_highscores[0] = 123;
        openDuel();
        // Although the friend is unknown, this send stores player one's record on the server,
        // which is how the second send finds it.
        send();
        assertEquals(game.activity.getString(R.string.duel_no_data), GameHost.toast());
        assertTrue(game.reach(GyLConst.scenarioMapSelect));
        // player two, code CCCCC, dials BBBBB
        setOwnCode(2);
        setFriendCode(1);
        gameMapSelect.mp_highscores[0] = 0;
        game.frames(35);
        openDuel();
        send();
        assertEquals(game.activity.getString(R.string.duel_success), GameHost.toast());
        assertTrue(gameMapSelect.duelData.toString().startsWith("BBBBB,123,"));
        // The received record is kept in duelData and also saved under "dd" in the "pref"
        // preferences.
        assertEquals(gameMapSelect.duelData.toString(), game.activity.getSharedPreferences("pref", 0).getString("dd", ""));
        assertTrue(game.reach(GyLConst.scenarioMapSelect));
        game.frames(40);
        assertTrue(gameMapSelect.isDuel);
        assertEquals(123, (int) GameHost.field(gameMapSelect.class, "realDuel"));
    }

    @Test
    public void arrowsDialAndCancelKeepsTheSavedCode() {
        launchToMenu().toDaySelect();
        setFriendCode(3);
        openDuel();
        // The first letter's up arrow is centred in a 54-px column starting 60 px left of x 427;
        // one tap moves friendCode0 from 3 to 4.
        game.tapSprite(593, 427 - 60 + (54 - GyLConst.spriteWidth[593]) / 2, 130);
        assertEquals(4, (int) GameHost.field(gameDuel.class, "friendCode0"));
        game.tapSprite(591, 427 - GyLConst.spriteWidth[591] / 2, 380);
        assertTrue(game.reach(GyLConst.scenarioMapSelect));
        assertEquals(3, gameMapSelect.frcode0);
    }

    @Test
    public void arrowTappedDuringTheRollInLeavesSendWorking() {
        launchToMenu().toDaySelect();
        setOwnCode(1);
        setFriendCode(20);
        gameMapSelect.frcode0 = 1;
        game.tapSprite(471, 712, 199);
        game.reach(GyLConst.scenarioDuel);
        // the first letter has rolled in to its saved B while the others still roll on: dial it past
        game.tapSprite(593, 427 - 60 + (54 - GyLConst.spriteWidth[593]) / 2, 130);
        assertTrue("the roll-in ends", game.waitFor(() -> !gameDuel.codeAnim, 5000));
        assertEquals(2, (int) GameHost.field(gameDuel.class, "friendCode0"));
        send();
        // The server holds no record for CCCCC here, so a working send answers with no data.
        assertEquals(game.activity.getString(R.string.duel_no_data), GameHost.toast());
    }

    @Test
    public void networkFailureAndAChangedRecordAreReported() {
        launchToMenu().toDaySelect();
        setOwnCode(1);
        setFriendCode(2);
        gameMapSelect.compileShareHash();
        String record = gameMapSelect.hashCalc.toString();
        // a record of CCCCC whose scores were changed after it was signed
        String changed = record.replaceFirst("^BBBBB,0,", "CCCCC,999,").replace(",CCCCC,", ",BBBBB,");
        assertEquals("4", server.answer(changed));
        openDuel();
        send();
        assertEquals(game.activity.getString(R.string.duel_invalid), GameHost.toast());
        assertEquals("", gameMapSelect.duelData.toString());
        assertTrue(game.reach(GyLConst.scenarioMapSelect));

        server.stop();
        game.frames(35);
        openDuel();
        send();
        assertTrue(GameHost.toast().startsWith(game.activity.getString(R.string.net_failure) + "\n("));
        assertEquals(GyLConst.scenarioDuel, GyLConst.gameScenario);
        assertFalse(gameMapSelect.isDuel);
    }
}
