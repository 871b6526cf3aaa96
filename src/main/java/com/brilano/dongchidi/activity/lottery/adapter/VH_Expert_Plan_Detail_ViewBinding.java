/*
 * Connects a VH_Expert_Plan_Detail to an inflated layout. The constructor looks up each view by id
 * in source and writes it into the matching field of the target; unbind later sets all those
 * fields back to null. The target is kept between the two calls, so unbind must follow
 * construction and may run once only; a second call throws IllegalStateException. Every lookup is
 * required, so a layout missing any of these ids, or holding one with the wrong view type, fails
 * here in the constructor rather than at first use in bindMatch.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

/**
 * The type parameter lets a subclass of the holder reuse this binding while target keeps that
 * subclass type.
 */
public class VH_Expert_Plan_Detail_ViewBinding<T extends VH_Expert_Plan_Detail> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null as the sign of a repeated call.
   */
  protected T target;

  /**
   * Must run on the UI thread, as the annotation marks. It fills every field that bindMatch and
   * bindBet read, so it has to finish before the holder is first bound to data.
   */
  @UiThread
  public VH_Expert_Plan_Detail_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the found view cannot be cast to the
    // given class; the quoted field name is used in that error message.
    target.tv_leage_name = Utils.findRequiredViewAsType(source, R.id.tv_leage_name, "field 'tv_leage_name'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
    target.tv_rang_qiu = Utils.findRequiredViewAsType(source, R.id.tv_rang_qiu, "field 'tv_rang_qiu'", TextView.class);
    target.ll_major_sp = Utils.findRequiredViewAsType(source, R.id.ll_major_sp, "field 'll_major_sp'", LinearLayout.class);
    target.tv_major = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tv_major'", TextView.class);
    target.tv_major_sp = Utils.findRequiredViewAsType(source, R.id.tv_major_sp, "field 'tv_major_sp'", TextView.class);
    target.iv_major = Utils.findRequiredViewAsType(source, R.id.iv_major, "field 'iv_major'", ImageView.class);
    target.ll_flat_sp = Utils.findRequiredViewAsType(source, R.id.ll_flat_sp, "field 'll_flat_sp'", LinearLayout.class);
    target.tv_flat = Utils.findRequiredViewAsType(source, R.id.tv_flat, "field 'tv_flat'", TextView.class);
    target.tv_flat_sp = Utils.findRequiredViewAsType(source, R.id.tv_flat_sp, "field 'tv_flat_sp'", TextView.class);
    target.iv_flat = Utils.findRequiredViewAsType(source, R.id.iv_flat, "field 'iv_flat'", ImageView.class);
    target.ll_guest_sp = Utils.findRequiredViewAsType(source, R.id.ll_guest_sp, "field 'll_guest_sp'", LinearLayout.class);
    target.tv_guest = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'tv_guest'", TextView.class);
    target.tv_guest_sp = Utils.findRequiredViewAsType(source, R.id.tv_guest_sp, "field 'tv_guest_sp'", TextView.class);
    target.iv_guest = Utils.findRequiredViewAsType(source, R.id.iv_guest, "field 'iv_guest'", ImageView.class);
    target.tv_rang_qiu_2 = Utils.findRequiredViewAsType(source, R.id.tv_rang_qiu_2, "field 'tv_rang_qiu_2'", TextView.class);
    target.ll_major_sp_2 = Utils.findRequiredViewAsType(source, R.id.ll_major_sp_2, "field 'll_major_sp_2'", LinearLayout.class);
    target.tv_major_2 = Utils.findRequiredViewAsType(source, R.id.tv_major_2, "field 'tv_major_2'", TextView.class);
    target.tv_major_sp_2 = Utils.findRequiredViewAsType(source, R.id.tv_major_sp_2, "field 'tv_major_sp_2'", TextView.class);
    target.iv_major_2 = Utils.findRequiredViewAsType(source, R.id.iv_major_2, "field 'iv_major_2'", ImageView.class);
    target.ll_flat_sp_2 = Utils.findRequiredViewAsType(source, R.id.ll_flat_sp_2, "field 'll_flat_sp_2'", LinearLayout.class);
    target.tv_flat_2 = Utils.findRequiredViewAsType(source, R.id.tv_flat_2, "field 'tv_flat_2'", TextView.class);
    target.tv_flat_sp_2 = Utils.findRequiredViewAsType(source, R.id.tv_flat_sp_2, "field 'tv_flat_sp_2'", TextView.class);
    target.iv_flat_2 = Utils.findRequiredViewAsType(source, R.id.iv_flat_2, "field 'iv_flat_2'", ImageView.class);
    target.ll_guest_sp_2 = Utils.findRequiredViewAsType(source, R.id.ll_guest_sp_2, "field 'll_guest_sp_2'", LinearLayout.class);
    target.tv_guest_2 = Utils.findRequiredViewAsType(source, R.id.tv_guest_2, "field 'tv_guest_2'", TextView.class);
    target.tv_guest_sp_2 = Utils.findRequiredViewAsType(source, R.id.tv_guest_sp_2, "field 'tv_guest_sp_2'", TextView.class);
    target.iv_guest_2 = Utils.findRequiredViewAsType(source, R.id.iv_guest_2, "field 'iv_guest_2'", ImageView.class);
    target.ll_spf = Utils.findRequiredViewAsType(source, R.id.ll_spf, "field 'll_spf'", LinearLayout.class);
    target.ll_rqspf = Utils.findRequiredViewAsType(source, R.id.ll_rqspf, "field 'll_rqspf'", LinearLayout.class);
    target.rl_major_sp = Utils.findRequiredViewAsType(source, R.id.rl_major_sp, "field 'rl_major_sp'", RelativeLayout.class);
    target.rl_flat_sp = Utils.findRequiredViewAsType(source, R.id.rl_flat_sp, "field 'rl_flat_sp'", RelativeLayout.class);
    target.rl_guest_sp = Utils.findRequiredViewAsType(source, R.id.rl_guest_sp, "field 'rl_guest_sp'", RelativeLayout.class);
    target.rl_major_sp_2 = Utils.findRequiredViewAsType(source, R.id.rl_major_sp_2, "field 'rl_major_sp_2'", RelativeLayout.class);
    target.rl_flat_sp_2 = Utils.findRequiredViewAsType(source, R.id.rl_flat_sp_2, "field 'rl_flat_sp_2'", RelativeLayout.class);
    target.rl_guest_sp_2 = Utils.findRequiredViewAsType(source, R.id.rl_guest_sp_2, "field 'rl_guest_sp_2'", RelativeLayout.class);
    // game_view_line is declared as a plain View, so the untyped lookup is enough.
    target.game_view_line = Utils.findRequiredView(source, R.id.game_view_line, "field 'game_view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check and the clearing below act on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the layout's views; bindMatch would
    // throw NullPointerException if called after this.
    target.tv_leage_name = null;
    target.tv_end_time = null;
    target.iv_result = null;
    target.tv_major_name = null;
    target.tv_score = null;
    target.tv_guest_name = null;
    target.tv_rang_qiu = null;
    target.ll_major_sp = null;
    target.tv_major = null;
    target.tv_major_sp = null;
    target.iv_major = null;
    target.ll_flat_sp = null;
    target.tv_flat = null;
    target.tv_flat_sp = null;
    target.iv_flat = null;
    target.ll_guest_sp = null;
    target.tv_guest = null;
    target.tv_guest_sp = null;
    target.iv_guest = null;
    target.tv_rang_qiu_2 = null;
    target.ll_major_sp_2 = null;
    target.tv_major_2 = null;
    target.tv_major_sp_2 = null;
    target.iv_major_2 = null;
    target.ll_flat_sp_2 = null;
    target.tv_flat_2 = null;
    target.tv_flat_sp_2 = null;
    target.iv_flat_2 = null;
    target.ll_guest_sp_2 = null;
    target.tv_guest_2 = null;
    target.tv_guest_sp_2 = null;
    target.iv_guest_2 = null;
    target.ll_spf = null;
    target.ll_rqspf = null;
    target.rl_major_sp = null;
    target.rl_flat_sp = null;
    target.rl_guest_sp = null;
    target.rl_major_sp_2 = null;
    target.rl_flat_sp_2 = null;
    target.rl_guest_sp_2 = null;
    target.game_view_line = null;

    // Clearing target last is what makes a repeated unbind reach the exception above.
    this.target = null;
  }
}
