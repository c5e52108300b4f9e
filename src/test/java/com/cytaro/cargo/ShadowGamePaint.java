package com.cytaro.cargo;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNativePaint;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Android's part that Robolectric's native Paint leaves out: reset() returns the text alignment
 * to LEFT, as a new paint has it.
 */
@Implements(value = Paint.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowGamePaint extends ShadowNativePaint {

    @RealObject
    private Paint realPaint;

    @Implementation
    protected void reset() {
        reflector(PaintReflector.class, realPaint).reset();
        realPaint.setTextAlign(Paint.Align.LEFT);
    }

    @ForType(Paint.class)
    interface PaintReflector {
        @Direct
        void reset();
    }
}
