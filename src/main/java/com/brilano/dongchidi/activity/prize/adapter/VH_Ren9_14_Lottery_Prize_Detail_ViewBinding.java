/*
 * Binds the six views of a VH_Ren9_14_Lottery_Prize_Detail row: three text views, the ll_prize_img
 * layout, the iv_prize image and the divider. unbind sets each of them back to null.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Ren9_14_Lottery_Prize_Detail_ViewBinding<T extends VH_Ren9_14_Lottery_Prize_Detail> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread. Each lookup fails with an error naming the quoted field if the id is
   * absent or, for typed lookups, if the view has another class.
   */
  @UiThread
  public VH_Ren9_14_Lottery_Prize_Detail_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_prize_name = Utils.findRequiredViewAsType(source, R.id.tv_prize_name, "field 'tv_prize_name'", TextView.class);
    target.tv_prize_nums = Utils.findRequiredViewAsType(source, R.id.tv_prize_nums, "field 'tv_prize_nums'", TextView.class);
    target.tv_prize_money = Utils.findRequiredViewAsType(source, R.id.tv_prize_money, "field 'tv_prize_money'", TextView.class);
    target.ll_prize_img = Utils.findRequiredViewAsType(source, R.id.ll_prize_img, "field 'll_prize_img'", RelativeLayout.class);
    target.iv_prize = Utils.findRequiredViewAsType(source, R.id.iv_prize, "field 'iv_prize'", ImageView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  /**
   * Overrides must call super. Calling this twice throws, because target is null after the first
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_prize_name = null;
    target.tv_prize_nums = null;
    target.tv_prize_money = null;
    target.ll_prize_img = null;
    target.iv_prize = null;
    target.view_line = null;

    this.target = null;
  }
}
