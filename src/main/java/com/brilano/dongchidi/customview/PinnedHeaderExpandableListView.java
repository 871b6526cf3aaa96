package com.brilano.dongchidi.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * 分组标题吸顶的可展开列表：滚动时把首个可见分组的标题交给监听者更新并摆放在顶部，下一个分组
 * 的标题顶上来时把它推出去
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface OnHeaderUpdateListener {
        /**
         * A view of the header's size; it is measured, the listener draws its own header.
         */
        ViewGroup getPinnedHeader();

        void updatePinnedHeader(ViewGroup header, int firstVisibleGroupPos);

        void layoutPinnedHeader(int l, int t, int r, int b);
    }

    private OnHeaderUpdateListener headerUpdateListener;
    private ViewGroup header;
    private OnGroupClickListener groupClickListener;
    private boolean clickHeader;
    private float downX, downY;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollListener(this);
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        headerUpdateListener = listener;
        header = listener == null ? null : listener.getPinnedHeader();
        requestLayout();
        refreshHeader();
    }

    /**
     * With clickHeader a tap on the pinned header opens or closes the group under it.
     */
    public void setOnGroupClickListener(OnGroupClickListener listener, boolean clickHeader) {
        super.setOnGroupClickListener(listener);
        this.groupClickListener = listener;
        this.clickHeader = clickHeader;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (header != null) {
            measureChild(header, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        refreshHeader();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        refreshHeader();
    }

    private void refreshHeader() {
        if (header == null || headerUpdateListener == null || getExpandableListAdapter() == null
                || getExpandableListAdapter().getGroupCount() == 0) {
            return;
        }
        int firstPosition = getFirstVisiblePosition();
        int group = getPackedPositionGroup(getExpandableListPosition(firstPosition));
        if (group < 0) {
            return;
        }
        headerUpdateListener.updatePinnedHeader(header, group);
        int headerHeight = header.getMeasuredHeight();
        int top = 0;
        int nextGroupPosition = getFlatListPosition(getPackedPositionForGroup(group + 1));
        View nextGroupView = getChildAt(nextGroupPosition - firstPosition);
        if (nextGroupView != null && nextGroupView.getTop() < headerHeight) {
            top = nextGroupView.getTop() - headerHeight;
        }
        headerUpdateListener.layoutPinnedHeader(0, top, getWidth(), top + headerHeight);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (!clickHeader || header == null || ev.getAction() != MotionEvent.ACTION_UP
                || downY > header.getMeasuredHeight()
                || Math.abs(ev.getX() - downX) >= slop || Math.abs(ev.getY() - downY) >= slop) {
            return super.dispatchTouchEvent(ev);
        }
        // A tap on the pinned header: the row below it must not see the click.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
        int group = getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
        if (group >= 0 && (groupClickListener == null || !groupClickListener.onGroupClick(this, header, group, group))) {
            if (isGroupExpanded(group)) {
                collapseGroup(group);
                setSelectedGroup(group);
            } else {
                expandGroup(group);
            }
        }
        return true;
    }
}
