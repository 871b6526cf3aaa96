// Stand-in for the unserved hedgehog RatingBar widget: draws a row of stars filled to the rating (fractions drawn
// partly filled); when clickable, a touch sets a whole-star rating and tells the listener.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Measures a row of starCount stars, each starSize wide with starPadding between them. Each star
 * is drawn empty, then drawn filled but clipped to the part of the rating that covers it, so 2.5
 * fills two stars and half of the third. A star given as a plain colour, which includes the grey
 * and amber defaults, is drawn as a five-pointed path; any other drawable fills the star's square.
 * When the view is clickable, a touch maps x to a whole star clamped to 1..starCount, and the
 * listener is told only when the rating changes.
 */
public class RatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    private final int starCount;
    private final int starSize;
    private final int starPadding;
    private final Drawable emptyStar;
    private final Drawable fillStar;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float rating;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarRatingBar);
        starCount = a.getInt(R.styleable.StarRatingBar_starCount, 5);
        starSize = a.getDimensionPixelSize(R.styleable.StarRatingBar_starImageSize, (int) (16 * density));
        starPadding = a.getDimensionPixelSize(R.styleable.StarRatingBar_starPadding, (int) (4 * density));
        Drawable empty = a.getDrawable(R.styleable.StarRatingBar_starEmpty);
        Drawable fill = a.getDrawable(R.styleable.StarRatingBar_starFill);
        a.recycle();
        emptyStar = empty != null ? empty : new ColorDrawable(0xFFDDDDDD);
        fillStar = fill != null ? fill : new ColorDrawable(0xFFFFB300);
        buildStarPath();
    }

    public void setStar(float rating) {
        this.rating = Math.max(0, Math.min(rating, starCount));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + starCount * starSize + (starCount - 1) * starPadding;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < starCount; i++) {
            int left = getPaddingLeft() + i * (starSize + starPadding);
            int top = getPaddingTop();
            drawStar(canvas, emptyStar, left, top);
            float filled = Math.min(1f, rating - i);
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * filled, top + starSize);
                drawStar(canvas, fillStar, left, top);
                canvas.restore();
            }
        }
    }

    /** A colour is drawn as a star shape; a picture is drawn as it is. */
    private void drawStar(Canvas canvas, Drawable star, int left, int top) {
        if (star instanceof ColorDrawable) {
            paint.setColor(((ColorDrawable) star).getColor());
            canvas.save();
            canvas.translate(left, top);
            canvas.drawPath(starPath, paint);
            canvas.restore();
        } else {
            star.setBounds(left, top, left + starSize, top + starSize);
            star.draw(canvas);
        }
    }

    private void buildStarPath() {
        float r = starSize / 2f;
        float inner = r * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            int touched = (int) Math.ceil(x / (starSize + starPadding));
            float newRating = Math.max(1, Math.min(touched, starCount));
            if (newRating != rating) {
                setStar(newRating);
                if (listener != null) {
                    listener.onRatingChange(newRating);
                }
            }
        }
        return true;
    }
}
