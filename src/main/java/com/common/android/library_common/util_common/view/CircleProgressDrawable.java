/*
 * A spinner drawable of fixed square size, drawn as a filled disc with a stroked arc at 55% of its
 * radius. Callers drive the idle look through setStartEndTrim, setProgressRotation, setArrowScale
 * and showArrow, each of which redraws. start() runs an endless linear animator whose 0→1 value is
 * added to the arc's start angle. At each repeat the arc moves on to the next scheme colour. While
 * running, the arc sweep is fixed and the arrow is hidden.
 */
package com.common.android.library_common.util_common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A round refresh spinner: an arc (with an optional arrow head) on a filled circle. The arc's
 * extent and turn follow the pull; once started it spins, cycling through the scheme colours.
 */
public class CircleProgressDrawable extends Drawable implements Animatable {

    public static final int LARGE = 0;
    public static final int DEFAULT = 1;

    private final View parent;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final Path arrow = new Path();
    private final ValueAnimator spinner;
    /**
     * With the single default colour, the colour index stays at 0 on every repeat.
     */
    private int[] colors = {0xFF000000};
    private int colorIndex;
    private int backgroundColor;
    private int diameter;
    /**
     * The trims, rotation and spin are all fractions of a full turn, and draw multiplies their sum
     * by 360.
     */
    private float startTrim;
    private float endTrim;
    private float rotation;
    private float spin;
    private float arrowScale;
    private boolean showArrow;
    private int alpha = 255;

    public CircleProgressDrawable(Context context, View parent) {
        this.parent = parent;
        density = context.getResources().getDisplayMetrics().density;
        setSize(DEFAULT);
        // One cycle turns the arc once in 1332 ms and repeats until stop() cancels it.
        spinner = ValueAnimator.ofFloat(0f, 1f);
        spinner.setDuration(1332);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setInterpolator(new LinearInterpolator());
        spinner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                spin = (Float) animation.getAnimatedValue();
                invalidateSelf();
                // invalidateSelf only reaches a view that has been set as this drawable's
                // callback, so the parent view is also invalidated directly.
                parent.invalidate();
            }
        });
        spinner.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                // The index wraps modulo the colour count. With three colours it goes 0, 1, 2, 0,
                // and so on.
                colorIndex = (colorIndex + 1) % colors.length;
            }
        });
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setColorSchemeColors(int... colors) {
        this.colors = colors;
        // The index is reset so it stays inside the new array.
        colorIndex = 0;
    }

    /** LARGE (56 dp) or DEFAULT (40 dp). */
    public void setSize(int size) {
        // At density 2 this gives 112 px for LARGE and 80 px for DEFAULT. setBounds makes draw use
        // that square.
        diameter = (int) ((size == LARGE ? 56 : 40) * density);
        setBounds(0, 0, diameter, diameter);
    }

    public void setStartEndTrim(float start, float end) {
        startTrim = start;
        endTrim = end;
        invalidateSelf();
    }

    public void setProgressRotation(float rotation) {
        this.rotation = rotation;
        invalidateSelf();
    }

    public void setArrowScale(float scale) {
        arrowScale = scale;
        invalidateSelf();
    }

    public void showArrow(boolean show) {
        showArrow = show;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return diameter;
    }

    @Override
    public int getIntrinsicHeight() {
        return diameter;
    }

    @Override
    public void draw(Canvas canvas) {
        float cx = getBounds().exactCenterX();
        float cy = getBounds().exactCenterY();
        float radius = Math.min(getBounds().width(), getBounds().height()) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        // setColor replaces the paint's alpha, so the drawable's alpha is set again after each
        // colour.
        paint.setAlpha(alpha);
        canvas.drawCircle(cx, cy, radius, paint);

        float stroke = 2.5f * density;
        // For an 80 px disc the radius is 40 px, so the arc runs on a 22 px ring.
        float ring = radius * 0.55f;
        arcBounds.set(cx - ring, cy - ring, cx + ring, cy + ring);
        // Angles start at 3 o'clock and go clockwise. With startTrim 0.1, rotation 0.25 and spin
        // 0, the arc starts at 126°.
        float start = (startTrim + rotation + spin) * 360f;
        // When idle, trims of 0.1 to 0.6 sweep 180°.
        float sweep = isRunning() ? 270f : (endTrim - startTrim) * 360f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(colors[colorIndex]);
        paint.setAlpha(alpha);
        canvas.drawArc(arcBounds, start, sweep, false, paint);

        if (showArrow && !isRunning() && arrowScale > 0) {
            // The arrow head sits at the arc's end point. It is rotated to the end angle, so its
            // base lies along the radius and its tip points along the sweep.
            double end = Math.toRadians(start + sweep);
            float x = (float) (cx + ring * Math.cos(end));
            float y = (float) (cy + ring * Math.sin(end));
            float size = 4 * density * arrowScale;
            arrow.reset();
            arrow.moveTo(-size, 0);
            arrow.lineTo(size, 0);
            arrow.lineTo(0, size);
            arrow.close();
            // save/restore keeps the translate and rotate from affecting anything drawn later on
            // this canvas.
            canvas.save();
            canvas.translate(x, y);
            canvas.rotate(start + sweep);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(arrow, paint);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter stays on the shared paint, so it applies to the disc, the arc and the arrow.
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        spinner.start();
    }

    @Override
    public void stop() {
        spinner.cancel();
        // cancel() leaves the last spin value behind. Zeroing it puts the arc back at its trim and
        // rotation angles.
        spin = 0;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return spinner.isRunning();
    }
}
