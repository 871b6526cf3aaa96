/*
 * Connects FG_MasterLiaoContent's annotated fields to views in the given layout and routes taps on
 * ll_filter_2 to its onClick. The constructor does the lookups and unbind undoes them.
 */
package com.brilano.dongchidi.activity.god;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brilano.dongchidi.R;

public class FG_MasterLiaoContent_ViewBinding<T extends FG_MasterLiaoContent> implements Unbinder {
    protected T target;

    private View clickView;

    @UiThread
    public FG_MasterLiaoContent_ViewBinding(final T target, View view) {
        this.target = target;
        // Each lookup fails at once if the id is missing or has the wrong view type, naming the
        // field in the message.
        target.ivFilterArror2 = Utils.findRequiredViewAsType(view, R.id.iv_filter_arror_2, "field 'ivFilterArror2'", ImageView.class);
        clickView = Utils.findRequiredView(view, R.id.ll_filter_2, "field 'llFilter2' and method 'onClick'");
        target.llFilter2 = Utils.castView(clickView, R.id.ll_filter_2, "field 'llFilter2'", LinearLayout.class);
        // The debouncing listener drops taps that come too close together before calling
        // target.onClick.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llFilterHeader2 = Utils.findRequiredViewAsType(view, R.id.ll_filter_header_2, "field 'llFilterHeader2'", LinearLayout.class);
        target.tv_history_plan_title_2 = Utils.findRequiredViewAsType(view, R.id.tv_history_plan_title_2, "field 'tv_history_plan_title_2'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", IRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivFilterArror2 = null;
        target.llFilter2 = null;
        target.llFilterHeader2 = null;
        target.tv_history_plan_title_2 = null;
        target.recyclerview = null;

        // The listener is removed so the clicked view no longer holds a reference to the fragment.
        clickView.setOnClickListener(null);
        clickView = null;

        this.target = null;
    }
}
