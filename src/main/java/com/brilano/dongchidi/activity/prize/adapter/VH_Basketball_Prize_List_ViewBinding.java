/*
 * Fills the ten view fields of VH_Basketball_Prize_List from a row view and clears them again. The
 * constructor looks up each id with Butterknife's Utils.findRequiredViewAsType, which throws
 * naming the field when the id is missing or the view has another type. unbind nulls the same ten
 * fields and drops target, so a second call throws. No click listeners are set, so unbind has
 * nothing else to detach.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Basketball_Prize_List_ViewBinding<T extends VH_Basketball_Prize_List> implements Unbinder {
  /**
   * Held from construction until unbind; null means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public VH_Basketball_Prize_List_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field text is what the lookup error names if the id is not in the row layout.
    target.tv_game_no = Utils.findRequiredViewAsType(source, R.id.tv_game_no, "field 'tv_game_no'", TextView.class);
    target.tv_league_name = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tv_league_name'", TextView.class);
    target.tv_match_time = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tv_match_time'", TextView.class);
    target.tv_vteam_name = Utils.findRequiredViewAsType(source, R.id.tv_vteam_name, "field 'tv_vteam_name'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_hteam_name = Utils.findRequiredViewAsType(source, R.id.tv_hteam_name, "field 'tv_hteam_name'", TextView.class);
    target.ll_prize_detail = Utils.findRequiredViewAsType(source, R.id.ll_prize_detail, "field 'll_prize_detail'", LinearLayout.class);
    target.tv_rf = Utils.findRequiredViewAsType(source, R.id.tv_rf, "field 'tv_rf'", TextView.class);
    target.tv_dxf = Utils.findRequiredViewAsType(source, R.id.tv_dxf, "field 'tv_dxf'", TextView.class);
    target.tv_total_result = Utils.findRequiredViewAsType(source, R.id.tv_total_result, "field 'tv_total_result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a repeated unbind fail loudly instead of silently nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_game_no = null;
    target.tv_league_name = null;
    target.tv_match_time = null;
    target.tv_vteam_name = null;
    target.tv_score = null;
    target.tv_hteam_name = null;
    target.ll_prize_detail = null;
    target.tv_rf = null;
    target.tv_dxf = null;
    target.tv_total_result = null;

    // Dropping target releases the view holder and arms the guard above.
    this.target = null;
  }
}
