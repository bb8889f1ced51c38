/*
 * Custom view that draws a compass through CompassRenderer and redraws itself about sixty times a
 * second while attached to a window. The handler loop starts in onAttachedToWindow and is removed
 * in onDetachedFromWindow. Each tick calls invalidate, so onDraw hands the canvas to the renderer.
 * Size changes are forwarded to the renderer, and measurement picks a width and height from the
 * screen's shape.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import compass.CompassRenderer;
import compass.SensorValues;

public class CompassView2 extends View {
    private CompassRenderer renderer;
    public final Handler handler;

    /**
     * True when the screen's height is more than 1.4 times its width; this is decided once, at
     * construction, from the display metrics.
     */
    private boolean isTallScreen;

    public CompassView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        handler = new Handler();
        init(context);
    }

    private void init(Context context) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Example: 2340 by 1080 pixels gives about 2.17, a tall screen, while 1280 by 1024 gives
        // 1.25, which is not tall.
        if ((float) displayMetrics.heightPixels / displayMetrics.widthPixels > 1.4f) {
            isTallScreen = true;
        } else {
            isTallScreen = false;
        }
        renderer = new CompassRenderer(context);
    }

    public SensorValues getSensorValue() {
        return renderer.getSensor();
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
        renderer.draw(canvas);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Height is taken from the spec width, not from desiredWidth. A width spec of 1000 gives
        // desiredHeight 860 on any screen, and desiredWidth 1000 on a tall screen or 800
        // otherwise.
        float widthFactor = isTallScreen ? 1.0f : 0.8f;
        int desiredWidth = (int) (width * widthFactor);


        int desiredHeight = (int) (width * 0.86f);


        // EXACTLY keeps the given size, AT_MOST caps the computed size, and UNSPECIFIED takes the
        // computed size.
        if (widthMode != MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(desiredWidth, width);
            } else {
                width = desiredWidth;
            }
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(desiredHeight, height);
            } else {
                height = desiredHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderer.onSizeChanged(w, h, oldw, oldh);
    }

    private final Runnable invalidateRunnable = new Runnable() {
        public void run() {
            invalidate();
            // Removing before re-posting keeps at most one pending copy of the runnable, so frames
            // don't multiply; the 16 ms delay gives roughly 60 redraws a second.
            handler.removeCallbacks(this);
            handler.postDelayed(this, 16);
        }
    };
}
