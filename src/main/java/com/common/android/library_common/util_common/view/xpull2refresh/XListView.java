/*
 * A ListView with its own TextView footer that drives paging. The footer is shown only when load
 * is enabled, and its text shows no more, loading or load more. loadMore starts at most one load
 * at a time and stays blocked until stopLoadMore. It is started by tapping the footer or by
 * scrolling the last row into view. A downward swipe of over 60 dp that ends at the list top calls
 * onRefresh. When bound to a PullRefreshLayout, that layout uses this list's scroll state and is
 * stopped by stopRefresh.
 */
package com.common.android.library_common.util_common.view.xpull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.R;

/**
 * A list with a footer that loads the next page: when the last row shows after a scroll (auto-load) or when the
 * footer is tapped. Pulled down at its top it asks for a refresh; a PullRefreshLayout around it can
 * do the refreshing instead.
 */
public class XListView extends ListView {

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The pull distance in dp that counts as a refresh gesture.
     */
    private static final int PULL_DP = 60;

    private XListViewListener listener;
    private PullRefreshLayout pullRefreshLayout;
    private final TextView footer;
    private boolean pullRefreshEnable = true;
    /**
     * Off by default, so the footer is hidden until paging is enabled.
     */
    private boolean pullLoadEnable;
    private boolean autoLoadEnable = true;
    private boolean noMoreData;
    private boolean loading;
    private float downY;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        // The footer is not selectable and is added before any adapter, so it is always the last
        // item.
        addFooterView(footer, null, false);
        updateFooter();
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshLayout(PullRefreshLayout layout) {
        pullRefreshLayout = layout;
        // From here on, the layout only starts its pull when this list cannot scroll further up.
        layout.setScrollTarget(this);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        updateFooter();
    }

    public void setAutoLoadEnable(boolean enable) {
        autoLoadEnable = enable;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        updateFooter();
    }

    public void stopRefresh() {
        if (pullRefreshLayout != null) {
            // Only the bound layout's spinner is cleared. The list keeps no refresh state of its
            // own.
            pullRefreshLayout.setRefreshing(false);
        }
    }

    public void stopLoadMore() {
        // If this is not called after onLoadMore finishes, loading stays true and no further page
        // is requested.
        loading = false;
        updateFooter();
    }

    private void updateFooter() {
        footer.setVisibility(pullLoadEnable ? View.VISIBLE : View.GONE);
        // No more data takes priority over loading, which takes priority over the load-more
        // prompt.
        footer.setText(noMoreData ? R.string.xlist_no_more : loading ? R.string.xlist_loading : R.string.xlist_load_more);
    }

    private void loadMore() {
        if (listener != null && pullLoadEnable && !noMoreData && !loading) {
            loading = true;
            updateFooter();
            listener.onLoadMore();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // AbsListView also calls this on every layout: a list that has not been scrolled (all its
        // rows shown) does not load the next page by itself
        if (autoLoadEnable && canScrollVertically(-1) && getCount() > getHeaderViewsCount() + getFooterViewsCount()
                && getLastVisiblePosition() >= getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // The swipe distance is in dp. A 150 px drag at density 2 is 75 dp, which exceeds 60.
            float pulled = (ev.getY() - downY) / getResources().getDisplayMetrics().density;
            if (pulled > PULL_DP && !canScrollVertically(-1) && pullRefreshEnable && listener != null) {
                listener.onRefresh();
            }
        }
        // The event is still passed on, so the list scrolls as usual during the gesture.
        return super.onTouchEvent(ev);
    }
}
