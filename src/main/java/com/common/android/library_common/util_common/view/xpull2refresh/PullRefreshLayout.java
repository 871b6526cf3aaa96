package com.common.android.library_common.util_common.view.xpull2refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Pull-down-to-refresh around a list or scroll view. A view bound with setScrollTarget (it may sit
 * deep inside) decides whether the pull starts: only when it is scrolled to its top.
 */
public class PullRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener2 extends SwipeRefreshLayout.OnRefreshListener {
    }

    private View scrollTarget;

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener2 listener) {
        super.setOnRefreshListener(listener);
    }

    public void setPullDataEnable(boolean enable) {
        setEnabled(enable);
    }

    void setScrollTarget(View target) {
        scrollTarget = target;
    }

    @Override
    public boolean canChildScrollUp() {
        return scrollTarget != null ? scrollTarget.canScrollVertically(-1) : super.canChildScrollUp();
    }
}
