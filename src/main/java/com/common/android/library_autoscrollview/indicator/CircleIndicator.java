/*
 * Draws a page indicator as a row of rounded rectangles, one per real page, with a filled item
 * that slides between them as the pager scrolls. It makes itself the pager's page listener, keeps
 * the position and offset from onPageScrolled, and passes every page event on to one outside
 * listener. With a RecyleAdapter the row counts only the real slides and the position is reduced
 * modulo that count, so every infinite round maps onto the same row.
 */
package com.common.android.library_autoscrollview.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * A row of dots, or of short bars, one per page; the filled one follows the pager as it
 * scrolls.
 */
public class CircleIndicator extends View implements PageIndicator {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes from dp: dots are 6 dp square, bars 16 by 3 dp, with 6 dp gaps in both cases.
     */
    private final float itemHeight;
    private final float itemWidth;
    private final float gap;
    private boolean centered = true;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Last position reported by the pager, not reduced; when infinite it can be far past the
     * count.
     */
    private int currentPage;
    /**
     * How far the pager is from currentPage toward the next page, from 0 to 1.
     */
    private float pageOffset;

    /** With bars true each page is a short bar instead of a dot. */
    public CircleIndicator(Context context, boolean bars) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (bars ? 3 : 6) * density;
        itemWidth = bars ? 16 * density : itemHeight;
        gap = 6 * density;
        // Unfilled items are half-transparent white (alpha 126 of 255) until setPageColor.
        pagePaint.setColor(Color.argb(126, 255, 255, 255));
        fillPaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        int pad = (int) (4 * density);
        setPadding(pad, pad, pad, pad);
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    /** The width of the outline drawn round each unfilled item; 0 draws none. */
    public void setStrokeWidth(float width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    private int getCount() {
        // Without a pager or adapter the count is 0, which measures to padding only and draws
        // nothing.
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter() instanceof RecyleAdapter
                ? ((RecyleAdapter) viewPager.getAdapter()).getRealCount()
                : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Example: 4 dots at density 2 are 12 px each with 12 px gaps and 8 px padding per side,
        // so 16 + 48 + 36 = 100 px.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * itemWidth + Math.max(0, count - 1) * gap);
        int height = (int) (getPaddingTop() + getPaddingBottom() + itemHeight);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float rowWidth = count * itemWidth + (count - 1) * gap;
        // Centred splits the spare width of the whole view evenly and ignores padding; otherwise
        // the row starts at the left padding.
        float left = centered ? (getWidth() - rowWidth) / 2 : getPaddingLeft();
        float top = (getHeight() - itemHeight) / 2;
        // A corner radius of half the height makes dots into circles and bars into pills.
        float r = itemHeight / 2;
        for (int i = 0; i < count; i++) {
            RectF item = new RectF(left + i * (itemWidth + gap), top, left + i * (itemWidth + gap) + itemWidth, top + itemHeight);
            canvas.drawRoundRect(item, r, r, pagePaint);
            // The stroke width starts at 0, so outlines appear only after setStrokeWidth with a
            // positive value.
            if (strokePaint.getStrokeWidth() > 0) {
                canvas.drawRoundRect(item, r, r, strokePaint);
            }
        }
        // Example: 3 pages, position 1, offset 0.5 puts the fill halfway between the second and
        // third item; position 3001 gives page 1. On the last page the offset is dropped, so while
        // scrolling on to the next round's first slide the fill stays put instead of sliding past
        // the row.
        int page = currentPage % count;
        float x = left + (page + (page == count - 1 ? 0 : pageOffset)) * (itemWidth + gap);
        canvas.drawRoundRect(new RectF(x, top, x + itemWidth, top + itemHeight), r, r, fillPaint);
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // The pager's setOnPageChangeListener replaces any listener already set, so this indicator
        // becomes the only one.
        viewPager.setOnPageChangeListener(this);
        refresh();
    }

    @Override
    public void bind(ViewPager viewPager, int currentIndex) {
        setViewPager(viewPager);
        setCurrentItem(currentIndex);
    }

    @Override
    public void setCurrentItem(int currentItem) {
        viewPager.setCurrentItem(currentItem);
        // currentPage is set at once so the fill moves before the pager reports any scroll.
        currentPage = currentItem;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        pageChangeListener = onPageChangeListener;
    }

    @Override
    public void refresh() {
        // requestLayout is needed because the width depends on the page count; invalidate alone
        // would keep the old size.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only scroll events move the fill; selection and state changes are just passed on.
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
