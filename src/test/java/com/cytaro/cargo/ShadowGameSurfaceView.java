/*
 * Gives each SurfaceView a holder that draws into an off-screen bitmap. lockCanvas hands out a
 * canvas over the drawing bitmap. unlockCanvasAndPost waits out a 60 Hz frame, copies the drawing
 * into the screen bitmap and counts the post. Tests read the posted count, the lock flag, the
 * callback list and a copy of the last frame through surface(). The lock, the post and screen()
 * are synchronized on the holder, so a copy never catches half a post.
 */
package com.cytaro.cargo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Android's part that Robolectric leaves out: a SurfaceView whose holder hands out a canvas over a
 * bitmap of the view's size and keeps the last posted frame.
 */
@Implements(SurfaceView.class)
public class ShadowGameSurfaceView extends ShadowSurfaceView {

    @RealObject
    private SurfaceView realView;

    /**
     * There is one holder per view, and it outlives any surfaceCreated calls a test makes on it.
     */
    private final Holder holder = new Holder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /**
     * Lets tests reach the holder's frame, counters and callbacks.
     */
    public Holder surface() {
        return holder;
    }

    public final class Holder implements SurfaceHolder {
        /**
         * Tests loop over this list to send surfaceCreated by hand.
         */
        final List<Callback> callbacks = new ArrayList<>();
        /**
         * drawing is painted between a lock and a post, and screen holds only completed, posted
         * frames.
         */
        private Bitmap drawing;
        private Bitmap screen;
        /**
         * This is volatile because the test thread polls it while the game thread posts.
         */
        volatile int posted;
        /**
         * True from a lock until its post. A test checks it to see that a canvas was given back.
         */
        volatile boolean locked;

        @Override public void addCallback(Callback callback) { callbacks.add(callback); }
        @Override public void removeCallback(Callback callback) { callbacks.remove(callback); }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Canvas lockCanvas() { return lockCanvas(null); }
        @Override public Surface getSurface() { return null; }

        @Override
        public synchronized Canvas lockCanvas(Rect dirty) {
            GameHost.syncClock();
            // Both bitmaps are made on the first lock at the view's size at that moment, and they
            // keep that size afterwards.
            if (drawing == null) {
                drawing = Bitmap.createBitmap(realView.getWidth(), realView.getHeight(), Bitmap.Config.ARGB_8888);
                screen = drawing.copy(Bitmap.Config.ARGB_8888, true);
            }
            locked = true;
            // Each lock returns a new Canvas over the same bitmap, so the last frame's pixels
            // remain. The dirty rectangle is ignored.
            return new Canvas(drawing);
        }

        private long lastPost;

        /**
         * Posts the frame; as on a device, a post waits for the display's next refresh (60 Hz),
         * and Android's clock has moved on when it returns.
         */
        @Override
        public synchronized void unlockCanvasAndPost(Canvas canvas) {
            try {
                // Sleeps until 16 ms after the last post, and for at least 1 ms. With lastPost
                // 1000 and a time of 1010, it sleeps 6 ms. With a time of 1020, it sleeps 1 ms.
                Thread.sleep(Math.max(1, lastPost + 16 - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the game thread can still see it.
                Thread.currentThread().interrupt();
            }
            GameHost.syncClock();
            lastPost = System.currentTimeMillis();
            // Copies the whole frame while the lock is held, so screen() sees either the previous
            // frame or this one.
            new Canvas(screen).drawBitmap(drawing, 0, 0, null);
            posted++;
            locked = false;
        }

        @Override
        public Rect getSurfaceFrame() {
            return new Rect(0, 0, realView.getWidth(), realView.getHeight());
        }

        /** A copy of the last posted frame. */
        public synchronized Bitmap screen() {
            // Returns null before the first lock. Otherwise it returns an immutable copy that
            // later posts do not change.
            return screen == null ? null : screen.copy(Bitmap.Config.ARGB_8888, false);
        }
    }
}
