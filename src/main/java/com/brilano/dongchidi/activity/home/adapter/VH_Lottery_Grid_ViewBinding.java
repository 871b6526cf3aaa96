/*
 * ButterKnife binding that fills the nine view fields of a VH_Lottery_Grid from a row view and
 * later clears them. This includes view_hor_line, which LotteryGridAdapter shows or hides per row.
 * unbind may be called only once.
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

public class VH_Lottery_Grid_ViewBinding<T extends VH_Lottery_Grid> implements Unbinder {
    protected T target;

    @UiThread
    public VH_Lottery_Grid_ViewBinding(T target, View source) {
        this.target = target;

        // An id missing from source, or a view of the wrong type, makes its lookup fail with an
        // exception, so the layout must contain all nine.
        target.iv_lottery = Utils.findRequiredViewAsType(source, R.id.iv_lottery, "field 'iv_lottery'", ImageView.class);
        target.tv_lottery_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tv_lottery_name'", TextView.class);
        target.tv_lottery_desc = Utils.findRequiredViewAsType(source, R.id.tv_lottery_desc, "field 'tv_lottery_desc'", TextView.class);
        target.iv_lottery_notice = Utils.findRequiredViewAsType(source, R.id.iv_lottery_notice, "field 'iv_lottery_notice'", ImageView.class);
        // view_line and view_hor_line are taken as plain View with no type cast, so a widget of
        // any type with these ids binds.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.view_hor_line = Utils.findRequiredView(source, R.id.view_hor_line, "field 'view_hor_line'");
        target.iv_jiajiang = Utils.findRequiredViewAsType(source, R.id.iv_jiajiang, "field 'iv_jiajiang'", ImageView.class);
        target.iv_kaijiang = Utils.findRequiredViewAsType(source, R.id.iv_kaijiang, "field 'iv_kaijiang'", ImageView.class);
        target.iv_lottery_ts = Utils.findRequiredViewAsType(source, R.id.iv_lottery_ts, "field 'iv_lottery_ts'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled as the last step of unbind, so calling unbind twice ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_lottery = null;
        target.tv_lottery_name = null;
        target.tv_lottery_desc = null;
        target.iv_lottery_notice = null;
        target.view_line = null;
        target.view_hor_line = null;
        target.iv_jiajiang = null;
        target.iv_kaijiang = null;
        target.iv_lottery_ts = null;

        this.target = null;
    }
}
