/*
 * Finds a bet row's close icon and name text and assigns them to VH_WorldCup_Bet. unbind nulls
 * both fields and the target, and a second unbind throws IllegalStateException.
 */
package com.brilano.dongchidi.activity.lottery.worldcup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_WorldCup_Bet_ViewBinding<T extends VH_WorldCup_Bet> implements Unbinder {
    protected T target;

    @UiThread
    public VH_WorldCup_Bet_ViewBinding(T target, View source) {
        this.target = target;

        // The field name and the layout id differ here; R.id.iv_close is the id that must exist in
        // the layout.
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_delete'", ImageView.class);
        target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.iv_delete = null;
        target.tv_major_name = null;

        this.target = null;
    }
}
