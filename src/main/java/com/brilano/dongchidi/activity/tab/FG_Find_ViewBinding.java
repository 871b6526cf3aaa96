/*
 * Butter Knife binding for FG_Find and its subclasses. The constructor looks up the title, header
 * and ssq views and gives five entries (ssq, hot information, newest draw, chart and activities)
 * click listeners that forward to the fragment's onClick. Each clickable view is kept in a field
 * so unbind can remove its listener; unbind then nulls the fragment fields and target, so a second
 * unbind throws.
 */
package com.brilano.dongchidi.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Find_ViewBinding<T extends FG_Find> implements Unbinder {
    /**
     * Protected so subclass bindings such as FG_Find_New_ViewBinding can read target before
     * calling super.unbind.
     */
    protected T target;

    private View viewHotZx;
    private View viewNewestPrize;
    private View viewChart;
    private View viewActivities;
    private View viewSsq;

    @UiThread
    public FG_Find_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
        // ll_ssq is both a field and a click target, so it is found once and then cast to
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_ssq, "field 'll_ssq' and method 'onClick'");
        target.ll_ssq = Utils.castView(view, R.id.ll_ssq, "field 'll_ssq'", LinearLayout.class);
        viewSsq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The other four entries only carry a click handler and are not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.ll_hot_zx, "method 'onClick'");
        viewHotZx = view;
        // The debouncing listener ignores rapid repeat clicks, then passes the view to onClick,
        // which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_newest_prize, "method 'onClick'");
        viewNewestPrize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chart, "method 'onClick'");
        viewChart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_activities, "method 'onClick'");
        viewActivities = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a second unbind, since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.rl_head = null;
        target.ll_ssq = null;

        // Removing each listener stops the views from holding the fragment through the anonymous
        // listeners.
        viewSsq.setOnClickListener(null);
        viewSsq = null;
        viewHotZx.setOnClickListener(null);
        viewHotZx = null;
        viewNewestPrize.setOnClickListener(null);
        viewNewestPrize = null;
        viewChart.setOnClickListener(null);
        viewChart = null;
        viewActivities.setOnClickListener(null);
        viewActivities = null;

        this.target = null;
    }
}
