// Stand-in for the unserved aspsine IRecyclerView widget: a RecyclerView with a pull-to-refresh header row, a row
// holding added header views, the adapter's rows and a load-more footer row. The adapter's rows start at position 2.
package com.aspsine.irecyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Wraps the caller's adapter so that position 0 is a refresh header row whose height follows the
 * drag, position 1 holds the added header views, the last position is the load-more footer, and
 * the caller's change notices are shifted by two. A downward drag at the top grows the refresh row
 * by half the finger's distance, capped at three times the header's measured height. Releasing at
 * or past that height sets refreshing, animates to it and calls the trigger and the refresh
 * listener; a shorter release animates back to zero. setRefreshing(false) closes the row after a
 * 300 ms delay. Each new animation cancels the previous one, and a cancelled one skips its end
 * action. Load more fires on a downward scroll that brings the footer row on screen, unless a
 * refresh is running.
 */
public class IRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 2;
    /** Rows before the adapter's: the refresh header and the header container. */
    private static final int ROWS_BEFORE = 2;

    private final FrameLayout refreshHeaderContainer;
    private final LinearLayout headerContainer;
    private final FrameLayout loadMoreFooterContainer;
    private View refreshHeaderView;
    private View loadMoreFooterView;
    private final boolean refreshEnabled;
    private final boolean loadMoreEnabled;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    /** Current height of the refresh header row. */
    private int pulled;
    private float lastY;
    private ValueAnimator animator;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeaderContainer = new FrameLayout(context);
        refreshHeaderContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        loadMoreFooterContainer = new FrameLayout(context);
        loadMoreFooterContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IRecyclerView, defStyle, 0);
        int headerLayout = a.getResourceId(R.styleable.IRecyclerView_refreshHeaderLayout, 0);
        int footerLayout = a.getResourceId(R.styleable.IRecyclerView_loadMoreFooterLayout, 0);
        refreshEnabled = a.getBoolean(R.styleable.IRecyclerView_refreshEnabled, headerLayout != 0);
        loadMoreEnabled = a.getBoolean(R.styleable.IRecyclerView_loadMoreEnabled, footerLayout != 0);
        a.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        if (headerLayout != 0) {
            refreshHeaderView = inflater.inflate(headerLayout, refreshHeaderContainer, false);
            ((FrameLayout.LayoutParams) refreshHeaderView.getLayoutParams()).gravity = Gravity.BOTTOM;
            refreshHeaderContainer.addView(refreshHeaderView);
        }
        if (footerLayout != 0) {
            loadMoreFooterView = inflater.inflate(footerLayout, loadMoreFooterContainer, false);
            loadMoreFooterContainer.addView(loadMoreFooterView);
        }

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // the footer row shown (canScrollVertically only estimates when rows differ in height)
                if (dy > 0 && getChildAdapterPosition(getChildAt(getChildCount() - 1)) == getAdapter().getItemCount() - 1 && loadMoreEnabled && !refreshing && onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setIAdapter(Adapter adapter) {
        setAdapter(new WrapperAdapter(adapter));
    }

    /** In a grid the extra rows take the full width; the caller's rows keep their own span sizes. */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup own = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Adapter adapter = getAdapter();
                    boolean extraRow = position < ROWS_BEFORE || (adapter != null && position == adapter.getItemCount() - 1);
                    return extraRow ? grid.getSpanCount() : own.getSpanSize(position - ROWS_BEFORE);
                }
            });
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** The view given by the loadMoreFooterLayout attribute, or null. */
    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    /** Parent of the added header views (for inflating them with the right layout params). */
    public LinearLayout getHeaderContainer() {
        return headerContainer;
    }

    public void addHeaderView(View view) {
        headerContainer.addView(view);
    }

    /** true shows the refresh header and calls the refresh listener; false ends a refresh and hides the header. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing == this.refreshing || refreshHeaderView == null) {
            return;
        }
        this.refreshing = refreshing;
        final RefreshTrigger trigger = trigger();
        if (refreshing) {
            if (trigger != null) {
                trigger.onStart(true, triggerOffset(), maxOffset());
            }
            animateTo(triggerOffset(), 0, new Runnable() {
                @Override
                public void run() {
                    startRefresh(trigger);
                }
            });
        } else {
            if (trigger != null) {
                trigger.onComplete();
            }
            animateTo(0, 300, new Runnable() {
                @Override
                public void run() {
                    if (trigger != null) {
                        trigger.onReset();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = e.getY();
        }
        return super.onInterceptTouchEvent(e);
    }

    /** A downward drag at the top grows the refresh header; a release past its height refreshes. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!refreshEnabled || refreshHeaderView == null || refreshing) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - lastY;
                lastY = e.getY();
                if (pulled > 0 || (dy > 0 && atTop())) {
                    pull(pulled + (int) (dy / 2));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulled > 0) {
                    release();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /** The refresh row sits at the top edge (the scroll offset cannot tell, as that row may be 0 high). */
    private boolean atTop() {
        View first = getChildAt(0);
        return first != null && getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop();
    }

    private void pull(int height) {
        RefreshTrigger trigger = trigger();
        int newHeight = Math.max(0, Math.min(height, maxOffset()));
        if (pulled == 0 && newHeight > 0 && trigger != null) {
            trigger.onStart(false, triggerOffset(), maxOffset());
        }
        setHeaderHeight(newHeight);
        if (trigger != null) {
            trigger.onMove(false, false, newHeight);
        }
    }

    private void release() {
        final RefreshTrigger trigger = trigger();
        if (pulled >= triggerOffset()) {
            refreshing = true;
            if (trigger != null) {
                trigger.onRelease();
            }
            animateTo(triggerOffset(), 0, new Runnable() {
                @Override
                public void run() {
                    startRefresh(trigger);
                }
            });
        } else {
            animateTo(0, 0, new Runnable() {
                @Override
                public void run() {
                    if (trigger != null) {
                        trigger.onReset();
                    }
                }
            });
        }
    }

    private void startRefresh(RefreshTrigger trigger) {
        if (trigger != null) {
            trigger.onRefresh();
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private RefreshTrigger trigger() {
        return refreshHeaderView instanceof RefreshTrigger ? (RefreshTrigger) refreshHeaderView : null;
    }

    /** The refresh header's full height; it is fixed on first use so the row clips it instead of squeezing it. */
    private int triggerOffset() {
        ViewGroup.LayoutParams lp = refreshHeaderView.getLayoutParams();
        if (lp.height <= 0) {
            refreshHeaderView.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            lp.height = refreshHeaderView.getMeasuredHeight();
        }
        return lp.height;
    }

    private int maxOffset() {
        return triggerOffset() * 3;
    }

    private void setHeaderHeight(int height) {
        pulled = height;
        ViewGroup.LayoutParams lp = refreshHeaderContainer.getLayoutParams();
        lp.height = height;
        refreshHeaderContainer.setLayoutParams(lp);
    }

    private void animateTo(int height, long delay, final Runnable end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(pulled, height);
        animator.setDuration(200);
        animator.setStartDelay(delay);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    /** Puts the extra rows around the caller's adapter and passes its change notices on, shifted by ROWS_BEFORE. */
    private class WrapperAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapperAdapter(Adapter adapter) {
            inner = adapter;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + ROWS_BEFORE, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + ROWS_BEFORE, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + ROWS_BEFORE, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + ROWS_BEFORE, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + ROWS_BEFORE + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            } else if (position == 1) {
                return TYPE_HEADER;
            } else if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return inner.getItemViewType(position - ROWS_BEFORE);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_REFRESH_HEADER:
                    return new ExtraRow(refreshHeaderContainer);
                case TYPE_HEADER:
                    return new ExtraRow(headerContainer);
                case TYPE_LOAD_MORE_FOOTER:
                    return new ExtraRow(loadMoreFooterContainer);
                default:
                    return inner.onCreateViewHolder(parent, viewType);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!(holder instanceof ExtraRow)) {
                inner.onBindViewHolder(holder, position - ROWS_BEFORE);
            }
        }
    }

    private static class ExtraRow extends ViewHolder {
        ExtraRow(View itemView) {
            super(itemView);
        }
    }
}
