package app.attributes;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;

public final class StyleableAttributes {
    /**
     * EmoRatingBarView's attributes in the order it reads them: 0-4 hollow stars, 5-9 filled
     * stars, 10 enabled, 11 spacing, 12 rating, 13 height, 14 width.
     */
    public static final int[] emoRatingBar = R.styleable.EmoRatingBarView;

    private StyleableAttributes() {
    }
}
