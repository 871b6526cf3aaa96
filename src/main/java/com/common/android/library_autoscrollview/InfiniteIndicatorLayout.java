/*
 * Holds a ViewPager filling the layout and a page indicator over its bottom edge, both fed by one
 * RecyleAdapter of slides. The indicator owns the pager's page listener and forwards selections
 * here, where they are turned back into a slide index for OnInfiniteSelectListener. Auto-scroll is
 * a main-thread Runnable that reposts itself every interval. startAutoScroll, stopAutoScroll,
 * window attach and detach, and touches add or remove it, while the autoScroll flag records
 * whether it should run.
 */
package com.common.android.library_autoscrollview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.common.android.library_autoscrollview.indicator.CircleIndicator;
import com.common.android.library_autoscrollview.indicator.NewCircleIndicator;
import com.common.android.library_autoscrollview.indicator.PageIndicator;
import com.common.android.library_autoscrollview.indicator.RecyleAdapter;
import com.common.android.library_autoscrollview.slideview.BaseSlideView;

/**
 * A pager of slides with a page indicator over its bottom edge. It can turn the pages by itself
 * at an interval, and when infinite it goes on from the last slide to the first.
 */
public class InfiniteIndicatorLayout extends RelativeLayout {

    /** Default: dots; AnimLine: bars, the filled one moving with the scroll; CircleNew: "1/n". */
    public enum IndicatorType {
        Default, AnimLine, CircleNew
    }

    public enum IndicatorPosition {
        Center_Bottom, Right_Bottom
    }

    private final ViewPager viewPager;
    private final RecyleAdapter adapter = new RecyleAdapter();
    private final PageIndicator indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds between automatic page turns; changed only through startAutoScroll(int).
     */
    private long interval = 4000;
    /**
     * Whether auto-scroll was asked for; reattaching restarts the task and touches pause it only
     * when this is true.
     */
    private boolean autoScroll;
    private boolean stopScrollWhenTouch = true;
    private OnInfiniteSelectListener infiniteSelectListener;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than two adapter pages there is nothing to turn to, but the task still
            // reposts itself, so turning starts once more pages exist.
            if (adapter.getCount() > 1) {
                // The modulo wraps from the last page to page 0; e.g. 3 slides not infinite: page
                // 2 goes to 0. When infinite the count is 3000, so the pager just walks on through
                // copies.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public InfiniteIndicatorLayout(Context context) {
        this(IndicatorType.Default, context);
    }

    public InfiniteIndicatorLayout(IndicatorType type, Context context) {
        super(context);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(adapter);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (type == IndicatorType.CircleNew) {
            indicator = new NewCircleIndicator(context);
        } else {
            // Default and AnimLine both use CircleIndicator, AnimLine with bars instead of dots.
            indicator = new CircleIndicator(context, type == IndicatorType.AnimLine);
        }
        addView((View) indicator);
        setIndicatorPosition(IndicatorPosition.Center_Bottom);
        indicator.setViewPager(viewPager);
        indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (infiniteSelectListener != null) {
                    // The pager position may lie in any round when infinite; getRealPosition
                    // reduces it to a slide index, e.g. page 3001 with 3 slides gives 1.
                    infiniteSelectListener.onInfiniteSelect(adapter.getRealPosition(position));
                }
            }
        });
    }

    public void addSlider(BaseSlideView slideView) {
        adapter.addSlide(slideView);
        // refresh makes the indicator remeasure, since its width depends on the slide count.
        indicator.refresh();
    }

    public PageIndicator getPagerIndicator() {
        return indicator;
    }

    public void setInfiniteIndicatorSelect(OnInfiniteSelectListener listener) {
        infiniteSelectListener = listener;
    }

    public void setIndicatorPosition(IndicatorPosition position) {
        // 8 dp in pixels, e.g. 16 px at density 2.0.
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(position == IndicatorPosition.Right_Bottom ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        params.setMargins(margin, margin, margin, margin);
        ((View) indicator).setLayoutParams(params);
    }

    /** When infinite the pager starts on the first slide of the middle round. */
    public void setInfinite(boolean infinite) {
        adapter.setInfinite(infinite);
        // Call after the slides are added: with none the count is 0 and the pager stays at 0. E.g.
        // 3 slides give 3000 pages and item 1500; n*500 is always a multiple of n, so the first
        // slide shows.
        viewPager.setCurrentItem(infinite ? adapter.getCount() / 2 : 0, false);
        indicator.refresh();
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void startAutoScroll(int interval) {
        this.interval = interval;
        startAutoScroll();
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first leaves exactly one pending task, so repeated calls never stack up into
        // faster turning.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the task; reattaching brings it back only when auto-scroll is on.
        if (autoScroll) {
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window drops the pending task so the handler stops turning a view that is
        // off screen.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch && autoScroll) {
            // A press pauses turning and a release or cancel resumes it a full interval later, so
            // the page does not move under the user's finger.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(scrollTask);
            } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                handler.postDelayed(scrollTask, interval);
            }
        }
        // The event always goes on to the pager and slides, so swipes and slide clicks still work.
        return super.dispatchTouchEvent(ev);
    }
}
