/*
 * Butter Knife binding for VH_Home_Prize_List. The constructor looks up every view of a prize row
 * in the given source view by id and stores it in the holder's fields, and unbind clears those
 * fields again. The views cover the lottery name and issue time, a strip of seven ball slots, a
 * block with score text and a background image, and a strip of fourteen ren14 slots. The
 * constructor must run before the holder touches those fields, and unbind may run at most once
 * after it.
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

public class VH_Home_Prize_List_ViewBinding<T extends VH_Home_Prize_List> implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public VH_Home_Prize_List_ViewBinding(T target, View source) {
    this.target = target;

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
    // ll_jc is bound as a RelativeLayout while the other ll_ groups are LinearLayout, so the
    // layout must use exactly those classes.
    target.ll_jc = Utils.findRequiredViewAsType(source, R.id.ll_jc, "field 'll_jc'", RelativeLayout.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    // All fourteen tv_ren14 ids must exist in the inflated row, because each lookup below is
    // required rather than optional.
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
    // Calling unbind a second time throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every view field drops the holder's references to the row views, so the holder
    // cannot update the row after this.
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

    // Cleared last, after the fields, so the null check above catches any later call.
    this.target = null;
  }
}
