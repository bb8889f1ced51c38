package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import compass.CompassRenderer;
import compass.SensorValues;

/**
 * Redraws itself every 16 ms while attached to a window. The drawing itself is done by
 * CompassRenderer.
 */
public class CompassView2 extends View {
    private CompassRenderer sensorReader;
    public final Handler handler;

    private boolean isLandscape;

    public CompassView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        handler = new Handler();
        init(context);
    }

    private void init(Context context) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // True when height exceeds 1.4 × width. For example, 1080×2400 px gives 2.22.
        if ((float) displayMetrics.heightPixels / displayMetrics.widthPixels > 1.4f) {
            isLandscape = true;
        } else {
            isLandscape = false;
        }
        sensorReader = new CompassRenderer(context);
    }

    public SensorValues getSensorValue() {
        return sensorReader.getSensor();
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.handler.post(this.invalidateRunnable);
    }

    public void onDetachedFromWindow() {
        this.handler.removeCallbacks(this.invalidateRunnable);
        super.onDetachedFromWindow();
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        sensorReader.draw(canvas);
    }

    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int mode = MeasureSpec.getMode(i);
        int mode2 = MeasureSpec.getMode(i2);
        int size = MeasureSpec.getSize(i);
        int size2 = MeasureSpec.getSize(i2);
        // Width is 100% or 80% of the offered width, and height is 86% of it. For example, 1000 px
        // offered gives 1000 or 800 wide and 860 tall.
        float f = isLandscape ? 1.0f : 0.8f;
        float f2 = (float) size;
        int i3 = (int) (f2 * f);


        int i4 = (int) (f2 * 0.86f);


        // 1073741824 is MeasureSpec.EXACTLY, which keeps the given size. Integer.MIN_VALUE is
        // AT_MOST, which caps the computed size. UNSPECIFIED takes the computed size.
        if (mode != 1073741824) {
            if (mode == Integer.MIN_VALUE) {
                size = Math.min(i3, size);
            } else {
                size = i3;
            }
        }
        if (mode2 != 1073741824) {
            if (mode2 == Integer.MIN_VALUE) {
                size2 = Math.min(i4, size2);
            } else {
                size2 = i4;
            }
        }
        setMeasuredDimension(size, size2);
    }

    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        sensorReader.onSizeChanged2(i, i2, i3, i4);
    }

    /**
     * Removing before re-posting keeps at most one pending copy. 16 ms is about 60 frames per
     * second. The loop ends only through onDetachedFromWindow.
     */
    private final Runnable invalidateRunnable = new Runnable() {
        public void run() {
            invalidate();
            handler.removeCallbacks(this);
            handler.postDelayed(this, 16);
        }
    };
}
