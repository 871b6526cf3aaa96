/*
 * Wires the views of a VH_Lottery_Football_Bet row into the holder's fields and clears them again.
 * The constructor looks up each view under source by id with ButterKnife's
 * Utils.findRequiredViewAsType, which throws if a view is missing or has another type, so the
 * layout must contain all fifteen ids. The holder fields are assigned directly, so they need
 * package access. unbind nulls the same fields and can succeed only once.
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
 * VH_Lottery_Football_Bet 的控件绑定。
 */
public class VH_Lottery_Football_Bet_ViewBinding<T extends VH_Lottery_Football_Bet> implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, so a second unbind fails instead of clearing
   * twice.
   */
  protected T target;

  @UiThread
  public VH_Lottery_Football_Bet_ViewBinding(T target, View source) {
    this.target = target;

    // The iv_delete field is filled from the iv_close id, so renaming either side must keep this
    // mapping. The quoted text appears only in the error message.
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_delete'", ImageView.class);
    target.tv_major_ranking = Utils.findRequiredViewAsType(source, R.id.tv_major_ranking, "field 'tv_major_ranking'", TextView.class);
    target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
    target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
    target.tv_guest_ranking = Utils.findRequiredViewAsType(source, R.id.tv_guest_ranking, "field 'tv_guest_ranking'", TextView.class);
    // Each play type is a container plus its result text: ll_spf with tv_spf_result, then rqspf,
    // zjq, bf and bqc in the same pattern.
    target.ll_spf = Utils.findRequiredViewAsType(source, R.id.ll_spf, "field 'll_spf'", LinearLayout.class);
    target.tv_spf_result = Utils.findRequiredViewAsType(source, R.id.tv_spf_result, "field 'tv_spf_result'", TextView.class);
    target.ll_rqspf = Utils.findRequiredViewAsType(source, R.id.ll_rqspf, "field 'll_rqspf'", LinearLayout.class);
    target.tv_rqspf_result = Utils.findRequiredViewAsType(source, R.id.tv_rqspf_result, "field 'tv_rqspf_result'", TextView.class);
    target.ll_zjq = Utils.findRequiredViewAsType(source, R.id.ll_zjq, "field 'll_zjq'", LinearLayout.class);
    target.tv_zjq_result = Utils.findRequiredViewAsType(source, R.id.tv_zjq_result, "field 'tv_zjq_result'", TextView.class);
    target.ll_bf = Utils.findRequiredViewAsType(source, R.id.ll_bf, "field 'll_bf'", LinearLayout.class);
    target.tv_bf_result = Utils.findRequiredViewAsType(source, R.id.tv_bf_result, "field 'tv_bf_result'", TextView.class);
    target.ll_bqc = Utils.findRequiredViewAsType(source, R.id.ll_bqc, "field 'll_bqc'", LinearLayout.class);
    target.tv_bqc_result = Utils.findRequiredViewAsType(source, R.id.tv_bqc_result, "field 'tv_bqc_result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first call target is null, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_delete = null;
    target.tv_major_ranking = null;
    target.tv_major_name = null;
    target.tv_guest_name = null;
    target.tv_guest_ranking = null;
    target.ll_spf = null;
    target.tv_spf_result = null;
    target.ll_rqspf = null;
    target.tv_rqspf_result = null;
    target.ll_zjq = null;
    target.tv_zjq_result = null;
    target.ll_bf = null;
    target.tv_bf_result = null;
    target.ll_bqc = null;
    target.tv_bqc_result = null;

    this.target = null;
  }
}
