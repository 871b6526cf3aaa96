/*
 * Finds the six required views in the source view: the name, three labels, the label row and the
 * icon. Each is cast to the type the holder declares and assigned, so bindChart can use them.
 * unbind sets all six back to null and drops target.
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

public class VH_Home_Chart_List_Caidian_ViewBinding<T extends VH_Home_Chart_List_Caidian> implements Unbinder {
    protected T target;

    /**
     * If an id is missing or a view has the wrong type, the Utils lookups throw here, before the
     * holder uses any field.
     */
    @UiThread
    public VH_Home_Chart_List_Caidian_ViewBinding(T target, View source) {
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
        // Copying target to a local and checking it for null makes a second unbind throw.
        T target = this.target;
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
