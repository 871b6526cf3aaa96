/*
 * Finds the required lv_trend_chart view, stores it on the target fragment as a ListView, and
 * hooks its item clicks to target.onItemClick(position). unbind clears the field, removes the
 * listener and nulls target, so calling it twice throws IllegalStateException.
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

public class FG_TrendChartTab_ViewBinding<T extends FG_TrendChartTab> implements Unbinder {
    protected T target;
    /**
     * Held apart from the target's field so the listener can still be removed after that field is
     * set to null.
     */
    private View listView;

    @UiThread
    public FG_TrendChartTab_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lv_trend_chart, "field 'lv_trend_chart' and method 'onItemClick'");
        target.lv_trend_chart = Utils.castView(view, R.id.lv_trend_chart, "field 'lv_trend_chart'", ListView.class);
        listView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // The int position is the only argument passed to the fragment.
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
