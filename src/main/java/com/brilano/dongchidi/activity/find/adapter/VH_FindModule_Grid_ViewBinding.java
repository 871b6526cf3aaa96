/*
 * Wires VH_FindModule_Grid's three view fields to views found under a source view and clears them
 * again: the constructor assigns them, and unbind nulls them and drops the target, so unbind can
 * run once per binding.
 */
package com.brilano.dongchidi.activity.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_FindModule_Grid_ViewBinding<T extends VH_FindModule_Grid> implements Unbinder {


    protected T target;

    @UiThread
    public VH_FindModule_Grid_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in the message.
        target.iv_find = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'iv_find'", ImageView.class);
        target.tv_find_name = Utils.findRequiredViewAsType(source, R.id.tv_find_name, "field 'tv_find_name'", TextView.class);
        target.tv_find_name_desc = Utils.findRequiredViewAsType(source, R.id.tv_find_name_desc, "field 'tv_find_name_desc'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_find = null;
        target.tv_find_name = null;
        target.tv_find_name_desc = null;
        this.target = null;
    }
}
