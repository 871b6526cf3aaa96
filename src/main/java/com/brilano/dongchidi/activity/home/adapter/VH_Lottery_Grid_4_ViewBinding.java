/*
 * ButterKnife binding that fills the five view fields of a VH_Lottery_Grid_4 from a row view and
 * later clears them again. unbind may be called only once.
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

public class VH_Lottery_Grid_4_ViewBinding<T extends VH_Lottery_Grid_4> implements Unbinder {
    protected T target;

    /**
     * Each lookup requires the id to exist in source with the stated type and fails with an
     * exception otherwise, so the row layout must contain all five ids.
     */
    @UiThread
    public VH_Lottery_Grid_4_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_lottery = Utils.findRequiredViewAsType(source, R.id.iv_lottery, "field 'iv_lottery'", ImageView.class);
        target.tv_lottery_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tv_lottery_name'", TextView.class);
        target.iv_jiajiang = Utils.findRequiredViewAsType(source, R.id.iv_jiajiang, "field 'iv_jiajiang'", ImageView.class);
        target.iv_kaijiang = Utils.findRequiredViewAsType(source, R.id.iv_kaijiang, "field 'iv_kaijiang'", ImageView.class);
        target.iv_lottery_ts = Utils.findRequiredViewAsType(source, R.id.iv_lottery_ts, "field 'iv_lottery_ts'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_lottery = null;
        target.tv_lottery_name = null;
        target.iv_jiajiang = null;
        target.iv_kaijiang = null;
        target.iv_lottery_ts = null;

        this.target = null;
    }
}
