/*
 * Wires the lv_trend_chart list from the source view into the target fragment and forwards every
 * item click to target.onItemClick with the clicked position. The constructor must run before
 * unbind, and unbind works only once: it nulls target, so a second call throws
 * IllegalStateException.
 */
package com.brilano.dongchidi.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_TrendChartTab_Caidian_ViewBinding<T extends FG_TrendChartTab_Caidian> implements Unbinder {
    protected T target;
    /**
     * Keeps the list view that got the click listener, so unbind can detach it after the
     * fragment's own field has been cleared.
     */
    private View listView;

    @UiThread
    public FG_TrendChartTab_Caidian_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lv_trend_chart, "field 'lv_trend_chart' and method 'onItemClick'");
        target.lv_trend_chart = Utils.castView(view, R.id.lv_trend_chart, "field 'lv_trend_chart'", ListView.class);
        listView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position is passed on; the parent, row view and row id are dropped.
                target.onItemClick(p2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        

        target.lv_trend_chart = null;

        ((AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;

        this.target = null;
    }
}
