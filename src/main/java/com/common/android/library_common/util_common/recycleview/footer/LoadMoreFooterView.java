package com.common.android.library_common.util_common.recycleview.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.android.library_common.R;

/**
 * The footer of a paged list: hidden, "loading" while the next page comes, or "the end".
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING, THE_END
    }

    private final TextView text;
    private Status status = Status.GONE;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setStatus(Status.GONE);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        text.setVisibility(status == Status.GONE ? GONE : VISIBLE);
        text.setText(status == Status.THE_END ? R.string.xlist_no_more : R.string.xlist_loading);
    }

    /** Only a hidden footer may start loading: not while loading, nor after the end. */
    public boolean canLoadMore() {
        return status == Status.GONE;
    }
}
