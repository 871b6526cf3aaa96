/*
 * Binds each @BindView field of VH_Lottery_Basketball_Bet to its view inside the given root, and
 * sets all of them back to null on unbind.
 */
package com.brilano.dongchidi.activity.lottery.bet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

/**
 * ButterKnife binding for VH_Lottery_Basketball_Bet: fills its view fields.
 */
public class VH_Lottery_Basketball_Bet_ViewBinding<T extends VH_Lottery_Basketball_Bet> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Lottery_Basketball_Bet_ViewBinding(final T target, View source) {
    // The target is kept so unbind can clear the same holder's fields.
    this.target = target;

    // Throws if the id is missing or the view has a different type. The quoted field name appears
    // in that error. iv_delete is bound to R.id.iv_close.
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_delete'", ImageView.class);
    target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
    target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
    target.ll_sf = Utils.findRequiredViewAsType(source, R.id.ll_sf, "field 'll_sf'", LinearLayout.class);
    target.tv_sf_result = Utils.findRequiredViewAsType(source, R.id.tv_sf_result, "field 'tv_sf_result'", TextView.class);
    target.ll_rsf = Utils.findRequiredViewAsType(source, R.id.ll_rsf, "field 'll_rsf'", LinearLayout.class);
    target.tv_rsf_result = Utils.findRequiredViewAsType(source, R.id.tv_rsf_result, "field 'tv_rsf_result'", TextView.class);
    target.ll_dx = Utils.findRequiredViewAsType(source, R.id.ll_dx, "field 'll_dx'", LinearLayout.class);
    target.tv_dx_result = Utils.findRequiredViewAsType(source, R.id.tv_dx_result, "field 'tv_dx_result'", TextView.class);
    target.ll_sfc = Utils.findRequiredViewAsType(source, R.id.ll_sfc, "field 'll_sfc'", LinearLayout.class);
    target.tv_sfc_result = Utils.findRequiredViewAsType(source, R.id.tv_sfc_result, "field 'tv_sfc_result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_delete = null;
    target.tv_major_name = null;
    target.tv_guest_name = null;
    target.ll_sf = null;
    target.tv_sf_result = null;
    target.ll_rsf = null;
    target.tv_rsf_result = null;
    target.ll_dx = null;
    target.tv_dx_result = null;
    target.ll_sfc = null;
    target.tv_sfc_result = null;

    // Clearing the target is what lets a repeated unbind be detected.
    this.target = null;
  }
}
