/*
 * Injects and clears the six views that VH_Lottery_Grid_3 binds. The constructor finds each by id
 * in source and casts it, and findRequiredViewAsType throws when any is missing or of another
 * type. unbind sets each field and then target to null.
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

public class VH_Lottery_Grid_3_ViewBinding<T extends VH_Lottery_Grid_3> implements Unbinder {
    protected T target;

    @UiThread
    public VH_Lottery_Grid_3_ViewBinding(T target, View source) {
        // The holder is stored so that unbind can reach its fields later.
        this.target = target;

        target.iv_lottery = Utils.findRequiredViewAsType(source, R.id.iv_lottery, "field 'iv_lottery'", ImageView.class);
        target.tv_lottery_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tv_lottery_name'", TextView.class);
        target.tv_lottery_desc = Utils.findRequiredViewAsType(source, R.id.tv_lottery_desc, "field 'tv_lottery_desc'", TextView.class);
        target.iv_jiajiang = Utils.findRequiredViewAsType(source, R.id.iv_jiajiang, "field 'iv_jiajiang'", ImageView.class);
        target.iv_kaijiang = Utils.findRequiredViewAsType(source, R.id.iv_kaijiang, "field 'iv_kaijiang'", ImageView.class);
        target.iv_lottery_ts = Utils.findRequiredViewAsType(source, R.id.iv_lottery_ts, "field 'iv_lottery_ts'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind hits the null target left by the first call and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_lottery = null;
        target.tv_lottery_name = null;
        target.tv_lottery_desc = null;
        target.iv_jiajiang = null;
        target.iv_kaijiang = null;
        target.iv_lottery_ts = null;

        // Nulling target after the fields arms the guard for any later call.
        this.target = null;
    }
}
