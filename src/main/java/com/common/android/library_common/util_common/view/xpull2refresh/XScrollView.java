/*
 * A ScrollView that turns gestures and scrolling into onRefresh and onLoadMore calls on its
 * listener. Touch down records the start y, and touch up measures the swipe in dp. A pull down at
 * the top requests a refresh, and a pull up at the bottom requests more. With auto-load, scrolling
 * down to the bottom also requests more. The loading flag blocks repeat loads until stopLoadMore.
 */
package com.common.android.library_common.util_common.view.xpull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scroll view that asks its listener for a refresh when pulled down at its top and for more
 * content when it reaches its bottom (at once with auto-load, else when pulled up there). A
 * PullRefreshLayout around it can do the refreshing instead.
 */
public class XScrollView extends ScrollView {

    public interface XScrollViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int PULL_DP = 60;

    private XScrollViewListener listener;
    private PullRefreshLayout pullRefreshLayout;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean autoLoadEnable = true;
    private boolean noMoreData;
    private boolean loading;
    /**
     * The time is only stored here and is not shown by this view.
     */
    private String refreshTime;
    private float downY;

    public XScrollView(Context context) {
        super(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIXScrollViewListener(XScrollViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshLayout(PullRefreshLayout layout) {
        pullRefreshLayout = layout;
        layout.setScrollTarget(this);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoLoadEnable(boolean enable) {
        autoLoadEnable = enable;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /** The time of the last refresh, as shown to the user. */
    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    public void stopRefresh() {
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setRefreshing(false);
        }
    }

    public void stopRefresh(String time) {
        setRefreshTime(time);
        stopRefresh();
    }

    public void stopLoadMore() {
        // Without this call, loading stays true and every later loadMore does nothing.
        loading = false;
    }

    private boolean atBottom() {
        // With no child, the view counts as at the bottom. Scroll 600 plus height 800 reaches a
        // 1400 px child.
        return getChildCount() == 0 || getScrollY() + getHeight() >= getChildAt(0).getHeight();
    }

    private void loadMore() {
        if (listener != null && pullLoadEnable && !noMoreData && !loading) {
            loading = true;
            listener.onLoadMore();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only downward scrolling (t > oldt) triggers auto-load, so scrolling back up near the end
        // does not request again.
        if (autoLoadEnable && t > oldt && atBottom()) {
            loadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A drag that starts on a child may be taken over later, and then onTouchEvent never
            // sees its ACTION_DOWN. Recording y here too keeps the pull distance right.
            downY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float pulled = (ev.getY() - downY) / getResources().getDisplayMetrics().density;
            if (pulled > PULL_DP && getScrollY() == 0 && pullRefreshEnable && listener != null) {
                listener.onRefresh();
            } else if (pulled < -PULL_DP && atBottom()) {
                loadMore();
            }
        }
        return super.onTouchEvent(ev);
    }
}
