/*
 * A horizontal, centred strip that shows a page counter for a bound ViewPager. It shows a large
 * current-page number and a smaller total-count label over a background drawable, and only when
 * the adapter reports at least two pages. setViewPager builds the labels and registers this view
 * as the pager's page-change listener. Each page-change callback is passed on to an optional
 * outside listener, and onPageSelected also rewrites the first label. When the adapter is a
 * RecyleAdapter, counts come from its getRealCount instead of getCount.
 */
package com.common.android.library_autoscrollview.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_autoscrollview.R;

public class NewCircleIndicator extends LinearLayout implements PageIndicator {

    private ViewPager viewPager;

    /**
     * Outside listener that gets every page-change callback forwarded; it is null until
     * setOnPageChangeListener is called.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private int margin;

    private static final int defaultMarginDp = 5;

    public NewCircleIndicator(Context context) {
        super(context);
        initView(context, null);
    }


    public NewCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        readAttributes(context, attrs);
    }

    /**
     * A margin of -1 marks ci_margin as absent and is replaced by 5dp. When attrs is null, margin
     * keeps its field default of 0, so the 5dp fallback applies only when attrs are given without
     * ci_margin.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnimIndicator);
            margin = a.getDimensionPixelSize(R.styleable.AnimIndicator_ci_margin, -1);
            a.recycle();
        }

        margin = (margin == -1) ? dpToPx(defaultMarginDp) : margin;
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        buildLabels(viewPager);
        // Registering this view, rather than the outside listener, keeps the counter text updating
        // while outside callbacks are still relayed.
        this.viewPager.setOnPageChangeListener(this);
    }


    @Override
    public void bind(ViewPager viewPager, int currentIndex) {
        // setViewPager must run first because setCurrentItem throws while no pager is bound.
        setViewPager(viewPager);
        setCurrentItem(currentIndex);
    }

    @Override
    public void setCurrentItem(int currentItem) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(currentItem);
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        if (viewPager == null) {
            throw new NullPointerException("can not find Viewpager , setViewPager first");
        }
        this.pageChangeListener = onPageChangeListener;
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void refresh() {
        // Needs a bound pager; call it after the adapter's item count changes so the total label
        // is rebuilt.
        buildLabels(viewPager);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
        // Labels exist only when buildLabels saw two or more pages, so a single-page pager skips
        // the update.
        if (getPageView(0) !=  null) {//当只有一张的时候 这个为null
            int total ;
            if(viewPager.getAdapter() instanceof RecyleAdapter){
                total = ((RecyleAdapter) viewPager.getAdapter()).getRealCount();
            }else{
                total = viewPager.getAdapter().getCount();
            }
            // Wraps the raw position into a 1-based number from 1 to total; with total 4, position
            // 3 gives 4%4 = 0 and shows 4, and position 5 gives 6%4 = 2.
            int curPoint = (position+1)%total ==0?total:(position+1)%total;
            ((TextView) getPageView(0)).setText(""+curPoint);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    private void buildLabels(ViewPager pager) {
        // Clearing first keeps repeated builds from stacking extra labels.
        removeAllViews();
        if (pager.getAdapter() != null) {
            int count;
            if (pager.getAdapter() instanceof RecyleAdapter) {
                count = ((RecyleAdapter) pager.getAdapter()).getRealCount();
            } else {
                count = pager.getAdapter().getCount();
            }
            // With fewer than two pages no labels are added, and no background is set here.
            if (count >= 2) {
                TextView txt1 = new TextView(getContext());

                txt1.setTextColor(getResources().getColor(R.color.circle_txt_white));
                txt1.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                txt1.setText(getResources().getString(R.string.num_one_txt));

                TextView txt2 = new TextView(getContext());
                txt2.setTextColor(getResources().getColor(R.color.circle_txt_white));
                txt2.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                // The total label is formatted from a string resource with the page count as its
                // argument.
                txt2.setText(getResources().getString(R.string.num_total_txt,count));

                addView(txt1);
                addView(txt2);
                setBackgroundDrawable(getResources().getDrawable(R.drawable.product_ico4));
            }
        }
    }


    private View getPageView(int index){
        // For a RecyleAdapter the index is first passed through getRealPosition before the child
        // is looked up.
        return (viewPager.getAdapter() instanceof RecyleAdapter)
                ? getChildAt(((RecyleAdapter)viewPager.getAdapter()).getRealPosition(index))
                : getChildAt(index) ;
    }

    /**
     * Rounds to the nearest pixel; at density 1.5, 5dp gives 7.5 + 0.5 = 8.
     */
    public int dpToPx(float dp) {
        return (int) (getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * Mirrors its input: 0 maps to 1, 0.5 to 0.5 and 1 to 0.
     */
    private class ReverseInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float x) {
            return Math.abs(1.0f - x);
        }

    }

}
