/*
 * Finds the required tv_money, tv_time and tv_lott views in the source view, casts each to
 * TextView and stores them on the target holder. unbind nulls those same three fields and the
 * target reference.
 */
package com.brilano.dongchidi.activity.tab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_HB_Info_ViewBinding<T extends VH_HB_Info> implements Unbinder {
    protected T target;

    @UiThread
    public VH_HB_Info_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_lott = Utils.findRequiredViewAsType(source, R.id.tv_lott, "field 'tv_lott'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null after the first unbind, so a second call throws instead of clearing
        // fields that are already empty.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        target.tv_money = null;
        target.tv_time = null;
        target.tv_lott = null;

        this.target = null;
    }
}
