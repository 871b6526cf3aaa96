/*
 * Wires the three views of a VH_Kitchen_Live_Montior from an inflated item and clears them again.
 * The constructor fills the fields by id, and unbind nulls them. unbind may run only once per
 * binding.
 */
package com.brilano.dongchidi.activity.chi.kitchen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Kitchen_Live_Montior_ViewBinding<T extends  VH_Kitchen_Live_Montior> implements Unbinder {
    protected T target;

    @UiThread
    public VH_Kitchen_Live_Montior_ViewBinding(T target, View source) {
        this.target = target;
        // A required lookup fails with an exception if the id is missing or the view has the wrong
        // type.
        target.iv_kitchen_live = Utils.findRequiredViewAsType(source, R.id.iv_kitchen_live, "field 'iv_kitchen_live'", ImageView.class);
        target.iv_kitchen_live_status = Utils.findRequiredViewAsType(source, R.id.iv_kitchen_live_status, "field 'iv_kitchen_live_status'", ImageView.class);
        target.cv_live = Utils.findRequiredViewAsType(source, R.id.cv_live, "field 'cv_live'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_kitchen_live = null;
        target.iv_kitchen_live_status = null;
        target.cv_live = null;

        // Dropping the reference lets the holder be collected independently of this binding.
        this.target = null;
    }
}
