/*
 * Five-star rating slider in which each star can use its own empty and filled drawable. initStars
 * reads sizes, spacing, the enabled flag, the starting rating and the ten drawables from layout
 * attributes. onSizeChanged then splits the width into five touch segments and places the star
 * centres. A touch maps its x position to a fractional rawRating from 0 to 5, and the whole-number
 * rating is its ceiling. The PointerCallback hears onElevationChanged when the step changes during
 * a drag, onAzimuthChanged on release or setRating, and onReset on cancel. Filled faces are drawn
 * only while touching is true.
 */
package com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.ads.PointerCallback;
import app.attributes.StyleableAttributes;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;

public class EmoRatingBarView extends View {

    private int starHeight;
    private int starWidth;
    private int starSpacing;
    private int rating = 0;
    /**
     * Set by a touch or by setRating and cleared only by ACTION_CANCEL; while it is false, no
     * filled star is drawn.
     */
    private boolean touching;
    private boolean sliderEnabled;
    /**
     * The step last reported during the current drag, so each new step fires the callback once; it
     * is 0 between gestures.
     */
    private int lastStep = 0;
    private PointerCallback sliderListener;
    private VectorDrawableCompat[] hollowStars;
    private VectorDrawableCompat[] filledStars;
    /**
     * One touch segment, the view width divided by five; it stays zero until the first size
     * change.
     */
    private float segmentWidth;
    /**
     * Fractional touch position in stars, from 0 to 5, used for drawing; rating holds its ceiling.
     */
    private float rawRating;
    private PointF[] starCenters;

    public EmoRatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStars(attrs);
    }

    private void drawStar(Canvas canvas, int index) {
        VectorDrawableCompat hollow = hollowStars[index];
        drawDrawable(canvas, hollow);

        if (touching) {
            // every star up to the touched position shows the face for the current level
            if (index <= rawRating) {
                // Example: rawRating 2.3 gives highlightIndex 2, so stars 0, 1 and 2 all draw
                // filledStars[2] over their empty face. At rawRating 0, star 0 passes the test but
                // the index is -1, so nothing is filled.
                int highlightIndex = (int) Math.ceil(rawRating) - 1;
                if (highlightIndex >= 0) {
                    VectorDrawableCompat active = filledStars[highlightIndex];
                    drawDrawable(canvas, active);
                }
            }
        }
    }

    private void drawDrawable(Canvas canvas, VectorDrawableCompat drawable) {
        canvas.save();
        // onDraw has already moved the canvas origin to the star's centre, so shifting by half the
        // size centres the drawable; save and restore keep this shift from reaching the next star.
        int xOffset = -starWidth / 2, yOffset = -starHeight / 2;
        canvas.translate(xOffset, yOffset);
        drawable.setBounds(0, 0, starWidth, starHeight);
        drawable.draw(canvas);
        canvas.restore();
    }

    private float toRating(float pixelX) {
        // Example: with segmentWidth 100, x 230 gives 2.3, x -20 gives 0 and x 620 gives 5.
        float value = pixelX / segmentWidth;
        value = Math.max(value, 0);
        value = Math.min(value, 5);
        return value;
    }

    private void initStars(AttributeSet attrs) {
        touching = false;


        if (attrs != null) {

            int defaultHollow =  R.drawable.hollow_rating_star;
            int defaultFilled = R.drawable.fill_rating_star;

            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttributes.emoRatingBar, 0, 0);

            try {
                // A missing size attribute falls back to 122 pixels; an explicit 0 is replaced
                // below by the first empty star's intrinsic size.
                starWidth = a.getDimensionPixelSize(R.styleable.EmoRatingBarView_emoStarSizeWidth, 122);
                starHeight = a.getDimensionPixelSize(R.styleable.EmoRatingBarView_emoStarSizeHeight, 122);
                starSpacing = a.getDimensionPixelSize(R.styleable.EmoRatingBarView_emoSpacing, 0);
                // This flag, not View's own enabled state, is what isEnabled reports and what
                // onTouchEvent checks.
                sliderEnabled = a.getBoolean(R.styleable.EmoRatingBarView_emoSliderEnabled, true);

                // A non-zero starting rating is applied through setRating at the end of this
                // method, which throws for values outside 0 to 5.
                rating = a.getInt(R.styleable.EmoRatingBarView_emoStarRating, 0);

                //hollow star drawable
                int h1 = a.getResourceId(R.styleable.EmoRatingBarView_emoEmptyStar1, defaultHollow);
                int h2 = a.getResourceId(R.styleable.EmoRatingBarView_emoEmptyStar2, defaultHollow);
                int h3 = a.getResourceId(R.styleable.EmoRatingBarView_emoEmptyStar3, defaultHollow);
                int h4 = a.getResourceId(R.styleable.EmoRatingBarView_emoEmptyStar4, defaultHollow);
                int h5 = a.getResourceId(R.styleable.EmoRatingBarView_emoEmptyStar5, defaultHollow);

                //Filled star drawable
                int f1 = a.getResourceId(R.styleable.EmoRatingBarView_emoFilledStar1, defaultFilled);
                int f2 = a.getResourceId(R.styleable.EmoRatingBarView_emoFilledStar2, defaultFilled);
                int f3 = a.getResourceId(R.styleable.EmoRatingBarView_emoFilledStar3, defaultFilled);
                int f4 = a.getResourceId(R.styleable.EmoRatingBarView_emoFilledStar4, defaultFilled);
                int f5 = a.getResourceId(R.styleable.EmoRatingBarView_emoFilledStar5, defaultFilled);


                // Index i of each array holds the drawable for star i, and a star without its own
                // attribute uses the shared default.
                hollowStars = new VectorDrawableCompat[]{
                        VectorDrawableCompat.create(getResources(), h1, getContext().getTheme()),
                        VectorDrawableCompat.create(getResources(), h2, getContext().getTheme()),
                        VectorDrawableCompat.create(getResources(), h3, getContext().getTheme()),
                        VectorDrawableCompat.create(getResources(), h4, getContext().getTheme()),
                        VectorDrawableCompat.create(getResources(), h5, getContext().getTheme()),
                };


                filledStars = new VectorDrawableCompat[]{
                        VectorDrawableCompat.create(getResources(), f1, getContext().getTheme()),
                        VectorDrawableCompat.create(getResources(), f2, getContext().getTheme()),
                        VectorDrawableCompat.create(getResources(), f3, getContext().getTheme()),
                        VectorDrawableCompat.create(getResources(), f4, getContext().getTheme()),
                        VectorDrawableCompat.create(getResources(), f5, getContext().getTheme()),
                };

                if (starWidth == 0) {
                    starWidth = hollowStars[0].getIntrinsicWidth();
                }
                if (starHeight == 0) {
                    starHeight = hollowStars[0].getIntrinsicHeight();
                }

            } finally {
                // Recycling in finally releases the TypedArray even when loading a drawable
                // throws.
                a.recycle();
            }
        }

        // The centres are allocated here but only get positions when layoutStars runs after the
        // view has a size.
        starCenters = new PointF[5];
        for (int i = 0; i < 5; i++) {
            starCenters[i] = new PointF();
        }

        if (rating != 0) {
            // No listener can be set yet, so this only sets rating and rawRating and turns the
            // highlight on.
            setRating(rating);
        }
    }

    /**
     * Places each centre half a star width past the previous star's right edge, adding starSpacing
     * before every star after the first and left padding before the first. Example: width 100,
     * spacing 10 and left padding 8 give x centres 58, 168, 278, 388 and 498, all at half the view
     * height.
     */
    private void layoutStars() {
        float x = 0, y = 0;
        float l, s;
        for (int i = 0; i < 5; i++) {
            y = getHeight() / 2;
            l = x + starWidth / 2;
            s = x + starWidth;
            if (i > 0) {
                l += starSpacing;
            } else {
                l += getPaddingLeft();
            }
            if (i > 0) {
                s += starSpacing;
            } else {
                s += getPaddingLeft();
            }
            x = s;
            starCenters[i].set(l, y);
        }
    }

    public int getRating() {
        return rating;
    }

    @Override
    public boolean isEnabled() {
        return sliderEnabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < 5; i++) {
            PointF p = starCenters[i];
            canvas.save();
            canvas.translate(p.x, p.y);
            drawStar(canvas, i);
            canvas.restore();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the view always asks for exactly this size. Example:
        // 100-pixel stars, spacing 10 and 8 pixels of padding on each side give 500 + 40 + 16 =
        // 556.
        int desiredWidth = starWidth * 5 + starSpacing * 4 + getPaddingLeft() + getPaddingRight();
        int desiredHeight = starHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Segments split the whole width, padding and spacing included, into five equal parts, so
        // a touch's star count comes from its share of the full width.
        segmentWidth = w / 5.0f;
        layoutStars();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled leaves the gesture to parent views.
        if(!isEnabled()) {
            return false;
        }

        int ceiling;
        // getAction is not masked, so secondary-pointer events fall into the default branch and
        // only cause a redraw.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                rawRating = toRating(event.getX());
                // Example: x 230 with segmentWidth 100 gives rawRating 2.3 and step 3; moving on
                // to 2.8 keeps step 3, so the listener is not called again.
                ceiling = (int) Math.ceil(rawRating);
                rating = ceiling;
                if (sliderListener != null) {
                    if (ceiling != lastStep) {
                        lastStep = ceiling;
                        sliderListener.onElevationChanged(ceiling);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Resetting lastStep lets the first step of the next drag fire even if it equals
                // this one. touching stays true, so the released rating stays lit.
                lastStep = 0;
                if (sliderListener != null) {
                    ceiling = (int) Math.ceil(rawRating);
                    sliderListener.onAzimuthChanged(ceiling);
                }
                ceiling = (int) Math.ceil(rawRating);
                rating = ceiling;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel clears the highlight but leaves rating at its last step.
                lastStep = 0;
                if (sliderListener != null) {
                    sliderListener.onReset();
                }
                touching = false;
                invalidate();
                break;
            default:
                invalidate();
                break;
        }
        // Returning true for every action keeps this view receiving the rest of the gesture.
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.sliderEnabled = enabled;
        // Keeps sliderEnabled and View's own enabled state in step.
        super.setEnabled(enabled);
    }


    public void setOnRatingSliderChangeListener(PointerCallback sliderListener) {
        this.sliderListener = sliderListener;
    }


    public void setRating(int rating) {
        // 0 is allowed and lights no star, since rawRating -0.1 is below every index.
        if (rating < 0 || rating > 5) {
            throw new IndexOutOfBoundsException("Rating must be between 0 and 5");
        }
        this.rating = rating;
        // Subtracting 0.1 makes the ceiling equal rating again: 3 gives rawRating 2.9, so stars 0
        // to 2 draw filledStars[2].
        this.rawRating = (float) (this.rating - 0.1);
        touching = true;
        invalidate();
        if (sliderListener != null) {
            // A rating set from code reports only onAzimuthChanged, with no onElevationChanged
            // step as a drag would give.
            sliderListener.onAzimuthChanged(rating);
        }


    }
}
