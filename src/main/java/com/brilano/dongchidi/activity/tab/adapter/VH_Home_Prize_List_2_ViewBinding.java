/*
 * Binds the row's views for VH_Home_Prize_List_2 with ButterKnife. The constructor looks up each
 * id under the given root view and assigns the result straight into the holder's fields, and
 * unbind sets the same fields back to null. showPrize reads these fields, so binding must happen
 * before it runs, and after unbind any call into showPrize would dereference null views. Each
 * binding object can be unbound only once.
 */
package com.brilano.dongchidi.activity.tab.adapter;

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

public class VH_Home_Prize_List_2_ViewBinding<T extends VH_Home_Prize_List_2> implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public VH_Home_Prize_List_2_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the failure message when the view is missing or has
    // the wrong type.
    target.tv_lottery_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tv_lottery_name'", TextView.class);
    target.tv_lottery_issue_time = Utils.findRequiredViewAsType(source, R.id.tv_lottery_issue_time, "field 'tv_lottery_issue_time'", TextView.class);
    target.ll_balls = Utils.findRequiredViewAsType(source, R.id.ll_balls, "field 'll_balls'", LinearLayout.class);
    target.tv_ball_1 = Utils.findRequiredViewAsType(source, R.id.tv_ball_1, "field 'tv_ball_1'", TextView.class);
    target.tv_ball_2 = Utils.findRequiredViewAsType(source, R.id.tv_ball_2, "field 'tv_ball_2'", TextView.class);
    target.tv_ball_3 = Utils.findRequiredViewAsType(source, R.id.tv_ball_3, "field 'tv_ball_3'", TextView.class);
    target.tv_ball_4 = Utils.findRequiredViewAsType(source, R.id.tv_ball_4, "field 'tv_ball_4'", TextView.class);
    target.tv_ball_5 = Utils.findRequiredViewAsType(source, R.id.tv_ball_5, "field 'tv_ball_5'", TextView.class);
    target.tv_ball_6 = Utils.findRequiredViewAsType(source, R.id.tv_ball_6, "field 'tv_ball_6'", TextView.class);
    target.tv_ball_7 = Utils.findRequiredViewAsType(source, R.id.tv_ball_7, "field 'tv_ball_7'", TextView.class);
    target.ll_jc = Utils.findRequiredViewAsType(source, R.id.ll_jc, "field 'll_jc'", RelativeLayout.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.ll_ren14 = Utils.findRequiredViewAsType(source, R.id.ll_ren14, "field 'll_ren14'", LinearLayout.class);
    target.tv_ren14_1 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_1, "field 'tv_ren14_1'", TextView.class);
    target.tv_ren14_2 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_2, "field 'tv_ren14_2'", TextView.class);
    target.tv_ren14_3 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_3, "field 'tv_ren14_3'", TextView.class);
    target.tv_ren14_4 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_4, "field 'tv_ren14_4'", TextView.class);
    target.tv_ren14_5 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_5, "field 'tv_ren14_5'", TextView.class);
    target.tv_ren14_6 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_6, "field 'tv_ren14_6'", TextView.class);
    target.tv_ren14_7 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_7, "field 'tv_ren14_7'", TextView.class);
    target.tv_ren14_8 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_8, "field 'tv_ren14_8'", TextView.class);
    target.tv_ren14_9 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_9, "field 'tv_ren14_9'", TextView.class);
    target.tv_ren14_10 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_10, "field 'tv_ren14_10'", TextView.class);
    target.tv_ren14_11 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_11, "field 'tv_ren14_11'", TextView.class);
    target.tv_ren14_12 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_12, "field 'tv_ren14_12'", TextView.class);
    target.tv_ren14_13 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_13, "field 'tv_ren14_13'", TextView.class);
    target.tv_ren14_14 = Utils.findRequiredViewAsType(source, R.id.tv_ren14_14, "field 'tv_ren14_14'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_lottery_name = null;
    target.tv_lottery_issue_time = null;
    target.ll_balls = null;
    target.tv_ball_1 = null;
    target.tv_ball_2 = null;
    target.tv_ball_3 = null;
    target.tv_ball_4 = null;
    target.tv_ball_5 = null;
    target.tv_ball_6 = null;
    target.tv_ball_7 = null;
    target.ll_jc = null;
    target.tv_score = null;
    target.iv_bg = null;
    target.ll_ren14 = null;
    target.tv_ren14_1 = null;
    target.tv_ren14_2 = null;
    target.tv_ren14_3 = null;
    target.tv_ren14_4 = null;
    target.tv_ren14_5 = null;
    target.tv_ren14_6 = null;
    target.tv_ren14_7 = null;
    target.tv_ren14_8 = null;
    target.tv_ren14_9 = null;
    target.tv_ren14_10 = null;
    target.tv_ren14_11 = null;
    target.tv_ren14_12 = null;
    target.tv_ren14_13 = null;
    target.tv_ren14_14 = null;

    // Dropping the reference lets the holder be collected and marks this binding as used up.
    this.target = null;
  }
}
