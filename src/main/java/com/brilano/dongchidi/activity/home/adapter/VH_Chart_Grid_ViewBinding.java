/*
 * Fills and clears VH_Chart_Grid's two injected views. The constructor looks each one up in source
 * by id and casts it, failing if either is absent or of the wrong type. unbind nulls both fields
 * and then the target reference.
 */
package com.brilano.dongchidi.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Chart_Grid_ViewBinding<T extends VH_Chart_Grid> implements Unbinder {
    protected T target;

    @UiThread
    public VH_Chart_Grid_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_lottery = Utils.findRequiredViewAsType(source, R.id.iv_lottery, "field 'iv_lottery'", ImageView.class);
        target.tv_lottery_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tv_lottery_name'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_lottery = null;
        target.tv_lottery_name = null;

        this.target = null;
    }
}
