/*
 * A horizontally scrolling row of TextView tabs built from a ViewPager's adapter titles, with an
 * indicator line drawn along the bottom. The pager's scroll callbacks store the current page and
 * offset, and onDraw moves the line between the two tabs in between. Page selection restyles the
 * tabs and centres the selected one. Each style setter stores its value and calls updateTabStyles,
 * which reapplies every style to all tabs.
 */
package com.common.android.library_common.util_common.view.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager (its page titles), with a line under the selected one
 * that follows the swipe. Tapping a tab shows its page.
 */
public class PagerSlidingTab extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * currentPosition is the page at the left of the swipe, and currentOffset (0 to 1) is how far
     * the swipe has gone toward the next page.
     */
    private int currentPosition;
    private float currentOffset;
    private int textSize;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF333333;
    private Typeface typeface;
    private int typefaceStyle = Typeface.NORMAL;
    private int tabPadding;
    private final int indicatorHeight;

    public PagerSlidingTab(Context context) {
        this(context, null);
    }

    public PagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport makes the tab row at least as wide as this view, so a few weighted tabs
        // fill the width.
        setFillViewport(true);
        // Keeps onDraw called, which is where the indicator is painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        // scaledDensity follows the user's font scale, so this gives 14 sp in pixels.
        textSize = (int) (14 * getResources().getDisplayMetrics().scaledDensity);
        tabPadding = (int) (12 * density);
        indicatorHeight = (int) (2 * density);
        // The indicator starts in the selected text colour until setIndicatorColorResource changes
        // it.
        indicatorPaint.setColor(selectedTextColor);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The pager must already have its adapter. Tabs are rebuilt from its page count and titles on
     * each call.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                // Only the indicator moves during a swipe. Tab colours change in onPageSelected.
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles();
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // This centres the tab. For a tab with left 300 and width 100 in a 400 px
                    // view, it scrolls to 300 − (400 − 100)/2 = 150. HorizontalScrollView clamps
                    // values past either end.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            }
        });
        currentPosition = pager.getCurrentItem();
        tabsContainer.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab's index is captured in position, so each tap selects its own page.
                    PagerSlidingTab.this.pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the row equally between tabs.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabStyles();
    }

    public void setTextSize(int textSizePx) {
        textSize = textSizePx;
        updateTabStyles();
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabStyles();
    }

    public void setTextColorResource(int colorRes) {
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setTabSelectedTextColorResource(int colorRes) {
        selectedTextColor = ContextCompat.getColor(getContext(), colorRes);
        updateTabStyles();
    }

    public void setIndicatorColorResource(int colorRes) {
        indicatorPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        typefaceStyle = style;
        updateTabStyles();
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        tabPadding = paddingPx;
        updateTabStyles();
    }

    /** Applies the current text size, colours, typeface and padding to every tab. */
    public void updateTabStyles() {
        // Before a pager is set there are no tabs, so the 0 is never used to colour one.
        int selected = pager == null ? 0 : pager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // The size is in pixels, so it is not scaled a second time.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTypeface(typeface, typefaceStyle);
            tab.setTextColor(i == selected ? selectedTextColor : textColor);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // With tab 0 at 0–100, tab 1 at 100–250 and offset 0.5, the line spans 50 to 175.
        if (next != null && currentOffset > 0) {
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        // Tab edges are in the row's content coordinates, which this canvas also uses, so the line
        // scrolls with the tabs.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
