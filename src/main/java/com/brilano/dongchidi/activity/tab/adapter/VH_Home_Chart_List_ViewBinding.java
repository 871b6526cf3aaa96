/*
 * Looks up the name, three label, label row and icon views required by the plain chart row and
 * casts each to its declared type. It assigns them to the target holder, and unbind nulls all six
 * fields and target. Bind must come before unbind, and unbind is allowed only once.
 */
package com.brilano.dongchidi.activity.tab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Home_Chart_List_ViewBinding<T extends VH_Home_Chart_List> implements Unbinder {
    protected T target;

    @UiThread
    public VH_Home_Chart_List_ViewBinding(T target, View source) {
        // The target is kept so unbind can reach the same holder whose fields were filled here.
        this.target = target;

        target.tv_lottery_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tv_lottery_name'", TextView.class);
        target.tv_zhixuan = Utils.findRequiredViewAsType(source, R.id.tv_zhixuan, "field 'tv_zhixuan'", TextView.class);
        target.tv_zu6 = Utils.findRequiredViewAsType(source, R.id.tv_zu6, "field 'tv_zu6'", TextView.class);
        target.tv_zu3 = Utils.findRequiredViewAsType(source, R.id.tv_zu3, "field 'tv_zu3'", TextView.class);
        target.ll_types = Utils.findRequiredViewAsType(source, R.id.ll_types, "field 'll_types'", LinearLayout.class);
        target.iv_lottery = Utils.findRequiredViewAsType(source, R.id.iv_lottery, "field 'iv_lottery'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        

        target.tv_lottery_name = null;
        target.tv_zhixuan = null;
        target.tv_zu6 = null;
        target.tv_zu3 = null;
        target.ll_types = null;
        target.iv_lottery = null;

        this.target = null;
    }
}
