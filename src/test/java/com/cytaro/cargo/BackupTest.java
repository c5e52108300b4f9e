/*
 * Drives the backup and restore of the stats, both through the dialog reached from the about
 * screen and through GyLCommon directly. One test backs up, changes a day's score and restores it.
 * The other damages the backup file cargohd.sav in external storage in four ways and checks the
 * message doRestore gives for each.
 */
package com.cytaro.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import syderia.mathStuff;

/** The hidden backup and restore of the stats. */
public class BackupTest extends GameTest {

    private final File file = new File(Environment.getExternalStorageDirectory(), "cargohd.sav");

    /** Opens the backup dialog as a user does: a tap on the worker while his head bounces. */
    private void openBackupDialog() {
        launchToMenu().open(477, GyLConst.scenarioAbout);
        // The head animation's frames and its current index are private statics, so they are read
        // by reflection.
        int[] bouncing = (int[]) GameHost.field(gameAbout.class, "headBouncing");
        assertTrue("head bounces", game.waitFor(() -> {
            int b = (int) GameHost.field(gameAbout.class, "bounceAnim");
            // Waits until the bounce has at least eight frames to go, so that both the press and
            // the release fall inside it.
            return b >= 0 && b < bouncing.length - 8;
        }, 120000));
        game.touch(android.view.MotionEvent.ACTION_DOWN, 60, 400);
        game.idle(100);
        game.touch(android.view.MotionEvent.ACTION_UP, 60, 400);
        assertTrue(game.waitFor(() -> GameHost.dialog() != null, 5000));
        assertEquals(game.activity.getString(R.string.backup_msg), shadowOf(GameHost.dialog()).getMessage().toString());
    }

    private String restore() {
        // doRestore returns a string resource id, which is turned into its text here.
        return game.activity.getString(GyLCommon.doRestore());
    }

    @Test
    public void backupThenRestoreBringsTheOldStatsBack() {
        openBackupDialog();
        assertEquals(1, gameMapSelect.mp_easteregg);
        game.click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(file.exists());
        assertTrue(GameHost.toast().startsWith(game.activity.getString(R.string.backup_created)));
        gameMapSelect.selectedDay = 5;
        // Day 5's score sits at index 4 of mp_scores, so 777 there marks a change for the restore
        // to undo.
        gameMapSelect.saveBackStats(777, 777, 0, false);
        gameMapSelect.prepareStats();
        assertEquals(777, gameMapSelect.mp_scores[4]);
        game.click(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(game.activity.getString(R.string.restore_successful), GameHost.toast());
        assertEquals(0, gameMapSelect.mp_scores[4]);
        // The easter-egg flag was set before the backup was made, so the restore keeps it at 1.
        assertEquals(1, gameMapSelect.mp_easteregg);
    }

    @Test
    public void eachRestoreFailureHasItsOwnMessage() throws Exception {
        launchToMenu();
        file.delete();
        assertEquals(game.activity.getString(R.string.backup_not_found), restore());

        assertTrue(GyLCommon.makeBackup());
        String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Changing the version without a new hash makes the file read as corrupted, not as another
        // version.
        Files.write(file.toPath(), saved.replace("statver,102", "statver,103").getBytes(StandardCharsets.UTF_8));
        assertEquals(game.activity.getString(R.string.backup_corrupted), restore());

        // another version, signed as the game signs its files
        String text = saved.substring(0, saved.lastIndexOf("hash,")).replace("statver,102", "statver,101");
        // The hash is the MD5 of the file text up to "hash,", wrapped between two string
        // resources.
        String hash = mathStuff.md5(game.activity.getString(R.string.himnusz) + text
                + game.activity.getString(R.string.line_of_himnusz));
        Files.write(file.toPath(), (text + "hash," + hash).getBytes(StandardCharsets.UTF_8));
        assertEquals(game.activity.getString(R.string.backup_wrong_version), restore());

        Files.write(file.toPath(), "short".getBytes(StandardCharsets.UTF_8));
        assertEquals(game.activity.getString(R.string.restore_failed), restore());
    }
}
