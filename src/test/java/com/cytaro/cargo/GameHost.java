package com.cytaro.cargo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays Android's part for the game under Robolectric: launches startHere as the launcher does,
 * creates the drawing surface, runs the main looper and feeds touches and keys.
 */
final class GameHost {
    final ActivityController<startHere> controller;
    final startHere activity;
    final GyLView view;
    final ShadowGameSurfaceView.Holder surface;

    private GameHost() {
        // the music loops; a long track keeps Robolectric's player from posting a loop event per lap
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE / 4, 0));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        controller = Robolectric.buildActivity(startHere.class).setup();
        activity = controller.get();
        view = activity.findViewById(R.id.SurfaceView01);
        surface = ((ShadowGameSurfaceView) Shadow.extract(view)).surface();
        for (SurfaceHolder.Callback callback : surface.callbacks) {
            callback.surfaceCreated(surface);
            callback.surfaceChanged(surface, 0, view.getWidth(), view.getHeight());
        }
    }

    /** Launches the game; the screen size comes from the qualifiers in force. */
    static GameHost launch() {
        return new GameHost();
    }

    private static long synced = System.currentTimeMillis();

    /** Moves Android's clock on by the real time gone since the last call. */
    static synchronized void syncClock() {
        long now = System.currentTimeMillis();
        ShadowSystemClock.advanceBy(Duration.ofMillis(now - synced));
        synced = now;
    }

    /**
     * Runs what was posted to the main thread, for about the given time, with Android's clock
     * kept in step with the real one: the game paces and times its frames by it.
     */
    void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            syncClock();
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until the condition holds; false when it did not within the time. */
    boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            idle(20);
        }
        return true;
    }

    /** Waits for a given number of frames to be posted. */
    void frames(int count) {
        int target = surface.posted + count;
        waitFor(() -> surface.posted >= target, 20000);
    }

    private long downTime;

    void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        idle(120);
        touch(MotionEvent.ACTION_UP, x, y);
        idle(120);
    }

    /** Presses at the start, moves in steps of about 10 px, and lets go at the end. */
    void drag(int x1, int y1, int x2, int y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        idle(120);
        int steps = Math.max(1, Math.max(Math.abs(x2 - x1), Math.abs(y2 - y1)) / 10);
        for (int i = 1; i <= steps; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
            idle(40);
        }
        idle(80);
        touch(MotionEvent.ACTION_UP, x2, y2);
        idle(120);
    }

    void back() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(50);
    }

    /** Waits until the game is on the given screen with its first frames drawn. */
    boolean reach(int scenario) {
        boolean ok = waitFor(() -> GyLConst.gameScenario == scenario, 30000);
        frames(3);
        return ok;
    }

    /** Taps the centre of a sprite drawn at (x, y). */
    void tapSprite(int id, int x, int y) {
        tap(x + GyLConst.spriteWidth[id] / 2, y + GyLConst.spriteHeight[id] / 2);
    }

    /** Taps a main menu button by its sprite id, once the menu takes taps. */
    void menu(int id) {
        int[] area = (int[]) field(gameMenu.class, "menuAreaNew");
        waitFor(() -> (int) field(gameMenu.class, "counter") > 31, 10000);
        for (int i = 0; i < area.length; i += 3) {
            if (area[i] == id) tapSprite(id, area[i + 1], area[i + 2]);
        }
    }

    /** Opens a screen from the main menu and waits for its first frames. */
    void open(int id, int scenario) {
        menu(id);
        reach(scenario);
        frames(35);
    }

    /** Whether the game ended its process, as killMe does. */
    static boolean closed() {
        return org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid());
    }

    /** From the main menu: taps Play and waits for day select to take taps. */
    void toDaySelect() {
        open(475, GyLConst.scenarioMapSelect);
    }

    /** Centre of day d's cell in day select. */
    static int dayX(int day) {
        return 31 + ((day + 1) % 7) * 95 + 47;
    }

    static int dayY(int day) {
        return 5 + ((day + 1) / 7) * 95 + 47;
    }

    /** From day select: picks the day, taps play and waits for the level to run. */
    void playDay(int day) {
        tap(dayX(day), dayY(day));
        tap(601, 432);
        reach(GyLConst.scenarioGame);
        waitFor(() -> gameCenter.inited, 20000);
        frames(10);
    }

    /** Taps the pause button of a level, which is also the pause panel's continue. */
    void tapPause() {
        tapSprite(86, 35, 480 - GyLConst.spriteHeight[86] - 6);
    }

    /**
     * Drags the first crate from the belt onto store 0, which stands at cells (2..5, 12..14); its
     * middle cell (3, 13) is at screen (187, 324).
     */
    recLada dropFirstCrateOnStore() {
        recLada crate = gameFinder.currentMap.ladak[0];
        org.junit.Assert.assertTrue("crate climbs the belt", waitFor(() -> crate.active && crate.posY < 420, 20000));
        drag(crate.posX + 27 + 36, crate.posY + 36, 187, 324);
        return crate;
    }

    /** A private static field of the game, read as the game holds it. */
    static Object field(Class<?> owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a button of the dialog shown and lets its handler run. */
    void click(int which) {
        dialog().getButton(which).performClick();
        idle(50);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    void shot(File file) throws Exception {
        Bitmap screen = surface.screen();
        if (screen == null) return;
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Stops the game thread as Android does when the surface goes. */
    void stop() {
        for (SurfaceHolder.Callback callback : surface.callbacks) callback.surfaceDestroyed(surface);
        idle(20);
    }
}
