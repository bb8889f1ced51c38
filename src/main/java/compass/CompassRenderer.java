/*
 * Draws a compass face onto a canvas in a 1000-unit design space, which scaled() maps to pixels
 * using the canvas's shorter side. Each draw call recomputes scale, center and margin, then runs
 * the one-time paint and color setup. It then paints the filled ring, the magnetic-field arc, the
 * dial rotated by the heading, and the fixed heading marker with its readout, in that order so
 * later layers cover earlier ones. Heading and field strength are read from the SensorValues
 * object that getSensor exposes. onSizeChanged clears the cached tick paths and setup flag so they
 * are rebuilt for a new size.
 */
package compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;

import java.util.Locale;

import util.Directions;
import util.Logger;

public class CompassRenderer {

    /**
     * Ring radius in design units; on an 800x600 canvas the scale is 0.6, so this becomes 258 px.
     */
    private final float radius = 430;
    private final Paint linePaint;
    private final Paint valuePaint;
    private final Paint metricsPaint;
    private final Paint fieldLabelPaint;
    private final Paint labelPaint;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SensorValues sensor;
    /**
     * Scratch path shared by the heading marker, the north tick and both field arcs; each user
     * resets it before drawing.
     */
    private final Path arrowPath;
    private final Paint fieldArcPaint;
    @ColorInt
    private int accentColor;
    @ColorInt
    private int needleColor;
    @ColorInt
    private int textColor;
    @ColorInt
    private int ringColor;
    @ColorInt
    private int arcColor;
    /**
     * Built on first use with that draw's center and scale, then reused until onSizeChanged
     * clears them.
     */
    private Path majorTicks = null;
    private Path minorTicks = null;
    private float margin;
    private float scale;
    private Context context;
    private Point center;
    /**
     * Cleared by onSizeChanged so the one-time paint setup runs again on the next draw.
     */
    private boolean initialized = false;
    private Typeface typeface;
    private SunTimes sunTimes;

    public CompassRenderer(Context context) {
        this.arrowPath = new Path();
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.metricsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fieldLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fieldArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.sensor = new SensorValues();
        this.sunTimes = new SunTimes(30L, 123L);
        this.context = context;
    }

    /**
     * The marker is drawn after drawDial restores the canvas, so it stays fixed at the top while
     * the dial turns beneath it.
     */
    private void drawHeading(Canvas canvas) {
        float width = scaled(30);
        float x = center.x;
        // The tip sits half a marker width inside the ring's top edge, and the base lies one width
        // above the tip.
        float y = center.y - scaled(radius) + width / 2;
        arrowPath.reset();
        arrowPath.lineTo(x - width / 2, y - width);
        arrowPath.lineTo(x + width / 2, y - width);
        arrowPath.lineTo(x, y);
        arrowPath.lineTo(x - width / 2, y - width);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(needleColor);
        linePaint.setShadowLayer(scaled(4), 0, 0, Color.RED);
        canvas.drawPath(arrowPath, linePaint);

        // Reset drops the fill style and red shadow so they do not leak into the next frame's ring
        // and tick strokes; anti-alias and round caps are set again because reset clears them too.
        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        valuePaint.setTextSize(scaled(80));
        // The int cast truncates, so a heading of 47.8 shows as "47° " followed by the cardinal
        // text.
        String directionValue = (int) sensor.getX() + "° " + Directions.toCardinal(sensor.getX());
        Rect rect = new Rect();
        valuePaint.getTextBounds(directionValue, 0, directionValue.length(), rect);
        float widthText = valuePaint.measureText(directionValue);
        // Centered horizontally by measured width; the baseline sits half the text-bounds height
        // below center, which roughly centers the glyphs vertically.
        canvas.drawText(directionValue, center.x - widthText / 2, center.y + rect.height() / 2f, valuePaint);
    }

    private void drawRing(Canvas canvas) {
        float radius = scaled(this.radius);
        canvas.drawCircle(center.x, center.y, radius, fillPaint);

        linePaint.setColor(accentColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(scaled(3));
        canvas.drawCircle(center.x, center.y, radius, linePaint);

        linePaint.setColor(ringColor);
        Paint.FontMetrics fm = metricsPaint.getFontMetrics();
        // Band thickness is one metricsPaint line plus 20 units. A stroke spreads half its width
        // to each side of the circle, so the band's outer edge lands at 350 units minus margin,
        // just inside where the minor ticks start. This relies on initPaints having set
        // metricsPaint's size first.
        float directionTextHeight = fm.bottom - fm.top + fm.leading + scaled(20);
        linePaint.setStrokeWidth(directionTextHeight);
        canvas.drawCircle(center.x, center.y, scaled(350) - directionTextHeight / 2 - margin, linePaint);
    }

    private void drawDial(Canvas canvas) {
        canvas.save();
        // Rotating by the negative heading turns the dial against the device. At heading 90 the E
        // label, which sits at canvas angle 0 on the right, moves up under the marker.
        canvas.rotate(-sensor.getX(), center.x, center.y);

        drawMinorTicks(canvas, center);
        drawMajorTicks(canvas, center);
        drawDegreeLabels(canvas);
        drawCardinalLabels(canvas);

        canvas.restore();
    }

    private void drawMinorTicks(Canvas canvas, Point origin) {
        linePaint.setColor(ringColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(scaled(3));

        // The path is built once, using the origin and scale from that draw, and reused until
        // onSizeChanged clears it.
        if (minorTicks == null) {
            minorTicks = new Path();
            double angleIncrement = Math.toRadians(2.5);
            for (float angle = 0; angle < 2 * Math.PI; angle = (float) (angle + angleIncrement)) {
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                // Minor ticks run from 350 to 380 units, one every 2.5 degrees.
                minorTicks.moveTo(origin.x + scaled(350) * cos, origin.y + scaled(350) * sin);
                minorTicks.lineTo(origin.x + scaled(380) * cos, origin.y + scaled(380) * sin);
            }
        }

        canvas.drawPath(minorTicks, linePaint);
    }

    private void drawMajorTicks(Canvas canvas, Point origin) {
        linePaint.setStrokeWidth(scaled(7));

        if (majorTicks == null) {
            majorTicks = new Path();
            double angleIncrement = Math.toRadians(30);
            // Major ticks are 30 degrees apart and start further in, at 330 units, so they stand
            // out from the minor ticks.
            for (float angle = 0; angle < 2 * Math.PI; angle = (float) (angle + angleIncrement)) {
                float cos = (float) Math.cos(angle);
                float sin = (float) Math.sin(angle);
                majorTicks.moveTo(origin.x + scaled(330) * cos, origin.y + scaled(330) * sin);
                majorTicks.lineTo(origin.x + scaled(380) * cos, origin.y + scaled(380) * sin);
            }
        }
        linePaint.setColor(Color.WHITE);
        canvas.drawPath(majorTicks, linePaint);

        arrowPath.reset();
        // Canvas angle 270 points straight up. This thicker tick, running from 320 to 400 units,
        // marks north on the dial because it is drawn inside the dial's rotation.
        float angle = (float) Math.toRadians(270);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        arrowPath.moveTo(center.x + scaled(320) * cos, center.y + scaled(320) * sin);
        arrowPath.lineTo(center.x + scaled(400) * cos, center.y + scaled(400) * sin);
        linePaint.setColor(needleColor);
        linePaint.setStrokeWidth(scaled(9));
        canvas.drawPath(arrowPath, linePaint);
    }

    private void drawCardinalLabels(Canvas canvas) {
        Paint.FontMetrics fm = metricsPaint.getFontMetrics();
        // labelLine is already in pixels: it is one metricsPaint line height plus margin inside
        // the degree-number row at 330 units.
        float labelLine = scaled(330) - (fm.bottom - fm.top + fm.leading) - margin;
        labelPaint.setColor(needleColor);
        labelPaint.setTextSize(scaled(60));
        // Canvas angles start at the right and go clockwise, so N is at 270, E at 0, S at 90 and W
        // at 180.
        drawRotatedLabel(canvas, 270, "N", labelLine, labelPaint);

        labelPaint.setColor(textColor);
        drawRotatedLabel(canvas, 0, "E", labelLine, labelPaint);
        drawRotatedLabel(canvas, 90, "S", labelLine, labelPaint);
        drawRotatedLabel(canvas, 180, "W", labelLine, labelPaint);

        labelPaint.setTextSize(scaled(40));
        labelPaint.setColor(accentColor);
        drawRotatedLabel(canvas, 315, "NE", labelLine, labelPaint);
        drawRotatedLabel(canvas, 45, "SE", labelLine, labelPaint);
        drawRotatedLabel(canvas, 135, "SW", labelLine, labelPaint);
        drawRotatedLabel(canvas, 225, "NW", labelLine, labelPaint);
    }

    /**
     * labelLine is used unscaled here, unlike drawDegreeLabel and drawOrientedLabel, which scale
     * it themselves.
     */
    private void drawRotatedLabel(Canvas canvas, float rotation, String text, float labelLine, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float height = fm.bottom - fm.top + fm.leading;
        float cos = (float) Math.cos(Math.toRadians(rotation));
        float sin = (float) Math.sin(Math.toRadians(rotation));
        float x = center.x + labelLine * cos;
        float y = center.y + labelLine * sin;
        canvas.save();
        canvas.translate(x, y);
        // Adding 90 makes the text tangent with its top facing outward. For N, 270 + 90 = 360
        // leaves the letter upright; drawing at y = height hangs it inward from the anchor point.
        canvas.rotate(rotation + 90);
        canvas.drawText(text, -paint.measureText(text) / 2, height, paint);
        canvas.restore();
    }

    private void drawMagneticField(Canvas canvas) {
        // At 450 units the arc lies just outside the 430-unit ring.
        float baseRadius = scaled(450);
        linePaint.setStrokeWidth(scaled(25));
        linePaint.setColor(arcColor);
        RectF oval = new RectF(center.x - baseRadius, center.y - baseRadius,
                center.x + baseRadius, center.y + baseRadius);
        arrowPath.reset();
        // Background track from 310 to 410 degrees, a 100-degree sweep on the right side of the
        // dial.
        arrowPath.addArc(oval, 310, 100);
        canvas.drawPath(arrowPath, linePaint);

        // Field strength as a share of 160 μT, capped at 1 and mapped to degrees. For example, 48
        // μT gives 0.3 × 100 = 30.
        float value = Math.min(1, sensor.getMagneticField() / 160) * 100;
        arrowPath.reset();
        // The fill keeps its end at 410 and grows back toward 310; 30 degrees spans 380 to 410.
        arrowPath.addArc(oval, 410 - value, value);
        canvas.drawPath(arrowPath, fieldArcPaint);

        valuePaint.setTextSize(scaled(30));
        // The reading sits at 303 degrees, just beyond the upper end of the track; "mag.field"
        // sits at 60 degrees, just beyond the lower end.
        drawOrientedLabel(canvas, 303, String.format(Locale.US, "%dμT", (int) sensor.getMagneticField()),
                445, valuePaint);
        fieldLabelPaint.setTextSize(scaled(30));
        drawOrientedLabel(canvas, 60, "mag.field", 445, fieldLabelPaint);
    }

    /**
     * Each canvas angle is the compass degree plus 270, so 300 draws "30" and 360 draws "90".
     * Canvas angle 270 gets no number because the N label and north tick mark it.
     */
    private void drawDegreeLabels(Canvas canvas) {
        drawDegreeLabel(canvas, 300, "30", 330);
        drawDegreeLabel(canvas, 330, "60", 330);
        drawDegreeLabel(canvas, 360, "90", 330);
        drawDegreeLabel(canvas, 30, "120", 330);
        drawDegreeLabel(canvas, 60, "150", 330);
        drawDegreeLabel(canvas, 90, "180", 330);
        drawDegreeLabel(canvas, 120, "210", 330);
        drawDegreeLabel(canvas, 150, "240", 330);
        drawDegreeLabel(canvas, 180, "270", 330);
        drawDegreeLabel(canvas, 210, "300", 330);
        drawDegreeLabel(canvas, 240, "330", 330);
    }

    private void drawDegreeLabel(Canvas canvas, float rotation, String text, float labelLine) {
        Paint.FontMetrics fm = metricsPaint.getFontMetrics();
        float height = fm.bottom - fm.top + fm.leading;
        float cos = (float) Math.cos(Math.toRadians(rotation));
        float sin = (float) Math.sin(Math.toRadians(rotation));
        float x = center.x + scaled(labelLine) * cos;
        float y = center.y + scaled(labelLine) * sin;
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(rotation + 90);
        canvas.drawText(text, -metricsPaint.measureText(text) / 2, height, metricsPaint);
        canvas.restore();
    }

    private void drawOrientedLabel(Canvas canvas, float rotation, String text, float labelLine, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float height = fm.bottom - fm.top + fm.leading;
        float cos = (float) Math.cos(Math.toRadians(rotation));
        float sin = (float) Math.sin(Math.toRadians(rotation));
        float x = center.x + scaled(labelLine) * cos;
        float y = center.y + scaled(labelLine) * sin;
        canvas.save();
        canvas.translate(x, y);
        // Angles strictly between 0 and 180 are on the lower half of the canvas. There the text is
        // turned an extra 180 degrees so it reads upright, and it is shifted by half its height to
        // center on the radius. Upper-half text keeps its baseline on the radius.
        if (rotation <= 0 || rotation >= 180) {
            canvas.rotate(rotation + 90);
            canvas.drawText(text, -paint.measureText(text) / 2, 0, paint);

        } else {
            canvas.rotate(rotation + 270);
            canvas.drawText(text, -paint.measureText(text) / 2, height / 2, paint);
        }
        canvas.restore();
    }

    private void initPaints() {
        // Text size is reapplied on every draw because the scale is recomputed each time.
        metricsPaint.setTextSize(scaled(30));
        metricsPaint.setColor(textColor);
        metricsPaint.setTypeface(typeface);
        if (!initialized) {

            labelPaint.setTextSize(scaled(60));
            labelPaint.setTypeface(typeface);

            // The vertical gradient uses absolute canvas coordinates, from y = 0 to 500 units,
            // mirrored beyond that. The arc's color therefore depends on its screen height, not
            // its share of the sweep.
            Shader shader = new LinearGradient(0, 0, 0, scaled(500),
                    new int[]{Color.GREEN, Color.GREEN, Color.RED, Color.RED}, null, Shader.TileMode.MIRROR);

            fieldArcPaint.setShader(shader);
            fieldArcPaint.setStrokeWidth(scaled(25));
            fieldArcPaint.setStyle(Paint.Style.STROKE);
            fieldArcPaint.setStrokeCap(Paint.Cap.ROUND);

            ringColor = ContextCompat.getColor(context, R.color.blue);
            arcColor = ContextCompat.getColor(context, R.color.black);
            textColor = ContextCompat.getColor(context, R.color.Green);
            // Set again because the assignment above the flag check ran before textColor was
            // loaded on the first draw.
            metricsPaint.setColor(textColor);
            accentColor = ContextCompat.getColor(context, R.color.blue);
            needleColor = ContextCompat.getColor(context, R.color.Green);

            // The disc behind the ring uses the same color as the field track.
            fillPaint.setColor(arcColor);
            fillPaint.setStyle(Paint.Style.FILL);

            linePaint.setStrokeCap(Paint.Cap.ROUND);

            fieldLabelPaint.setColor(accentColor);
            fieldLabelPaint.setTypeface(typeface);

            valuePaint.setColor(textColor);
            valuePaint.setTypeface(typeface);

            initialized = true;
        }
    }

    /**
     * Until the first draw sets scale it is 0, so every scaled size is 0.
     */
    private float scaled(float source) {
        return source * scale;
    }

    public void draw(Canvas canvas) {
        // For a 1080x1920 canvas, scale is 1.08, center is (540, 960) and margin is 5.4 px.
        scale = Math.min(canvas.getWidth(), canvas.getHeight()) / 1000f;
        center = new Point(canvas.getWidth() / 2, canvas.getHeight() / 2);
        margin = scaled(5);

        // Setup must run before the drawing steps, because drawRing reads metricsPaint's font
        // metrics and the colors loaded there.
        initPaints();

        drawRing(canvas);
        drawMagneticField(canvas);
        drawDial(canvas);
        drawHeading(canvas);
    }

    public SensorValues getSensor() {
        return sensor;
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Logger.log("CanvasHelper", "onSizeChanged() called with: w = [" + w + "], h = [" + h + "], oldw = [" + oldw + "], oldh = [" + oldh + "]");
        // Paints and colors are redone, and the tick paths are rebuilt for the new center and scale.
        initialized = false;
        majorTicks = null;
        minorTicks = null;
    }
}
