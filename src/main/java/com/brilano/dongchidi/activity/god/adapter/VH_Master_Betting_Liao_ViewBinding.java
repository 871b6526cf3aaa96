/*
 * Connects VH_Master_Betting_Liao to its layout. The constructor finds each @BindView view in
 * source by id and stores it in the matching holder field, and Butter Knife throws if an id is
 * missing or, for typed lookups, if the view is of the wrong type. unbind nulls every one of those
 * fields and then drops the target. A second unbind therefore finds no target and throws
 * IllegalStateException.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Master_Betting_Liao_ViewBinding<T extends VH_Master_Betting_Liao> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Master_Betting_Liao_ViewBinding(T target, View source) {
    // The target is kept so that unbind clears the same holder that was bound.
    this.target = target;

    // Each lookup carries a description naming the field, so a failed lookup reports which field's
    // id is missing.
    target.tv_liao_title = Utils.findRequiredViewAsType(source, R.id.tv_liao_title, "field 'tv_liao_title'", TextView.class);
    target.ll_follow_time = Utils.findRequiredViewAsType(source, R.id.ll_follow_time, "field 'll_follow_time'", LinearLayout.class);
    target.tv_follow_time = Utils.findRequiredViewAsType(source, R.id.tv_follow_time, "field 'tv_follow_time'", TextView.class);
    target.iv_follow_time = Utils.findRequiredViewAsType(source, R.id.iv_follow_time, "field 'iv_follow_time'", ImageView.class);
    // These are the detail area and its header row. bind gives the header fixed texts and colours.
    target.ll_game_detail = Utils.findRequiredViewAsType(source, R.id.ll_game_detail, "field 'll_game_detail'", LinearLayout.class);
    target.ll_game_content = Utils.findRequiredViewAsType(source, R.id.ll_game_content, "field 'll_game_content'", LinearLayout.class);
    // These header views are separate from the three match slots below. bind fills them with fixed
    // headings rather than match data.
    target.tv_game_no = Utils.findRequiredViewAsType(source, R.id.tv_game_no, "field 'tv_game_no'", TextView.class);
    target.tv_game_team_name = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name, "field 'tv_game_team_name'", TextView.class);
    target.tv_buy_bet = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet, "field 'tv_buy_bet'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    // Each slot has a container, four texts and a divider. The same pattern repeats for slots 2
    // and 3, and bind passes each group to bindMatch.
    target.ll_bet_1 = Utils.findRequiredViewAsType(source, R.id.ll_bet_1, "field 'll_bet_1'", LinearLayout.class);
    target.tv_game_no_1 = Utils.findRequiredViewAsType(source, R.id.tv_game_no_1, "field 'tv_game_no_1'", TextView.class);
    target.tv_game_team_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name_1, "field 'tv_game_team_name_1'", TextView.class);
    target.tv_buy_bet_1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet_1, "field 'tv_buy_bet_1'", TextView.class);
    target.tv_result_1 = Utils.findRequiredViewAsType(source, R.id.tv_result_1, "field 'tv_result_1'", TextView.class);
    // The dividers are declared as plain View, so the untyped lookup is used and no cast is
    // needed.
    target.view_line_1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'view_line_1'");
    target.ll_bet_2 = Utils.findRequiredViewAsType(source, R.id.ll_bet_2, "field 'll_bet_2'", LinearLayout.class);
    target.tv_game_no_2 = Utils.findRequiredViewAsType(source, R.id.tv_game_no_2, "field 'tv_game_no_2'", TextView.class);
    target.tv_game_team_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name_2, "field 'tv_game_team_name_2'", TextView.class);
    target.tv_buy_bet_2 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet_2, "field 'tv_buy_bet_2'", TextView.class);
    target.tv_result_2 = Utils.findRequiredViewAsType(source, R.id.tv_result_2, "field 'tv_result_2'", TextView.class);
    target.view_line_2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'view_line_2'");
    target.ll_bet_3 = Utils.findRequiredViewAsType(source, R.id.ll_bet_3, "field 'll_bet_3'", LinearLayout.class);
    target.tv_game_no_3 = Utils.findRequiredViewAsType(source, R.id.tv_game_no_3, "field 'tv_game_no_3'", TextView.class);
    target.tv_game_team_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name_3, "field 'tv_game_team_name_3'", TextView.class);
    target.tv_buy_bet_3 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet_3, "field 'tv_buy_bet_3'", TextView.class);
    target.tv_result_3 = Utils.findRequiredViewAsType(source, R.id.tv_result_3, "field 'tv_result_3'", TextView.class);
    target.view_line_3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'view_line_3'");
    // This group is the deadline text and the result stamp, whose frame bind shows or hides by win
    // state.
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.fl_result = Utils.findRequiredViewAsType(source, R.id.fl_result, "field 'fl_result'", FrameLayout.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    // Only one of the plain read button and the refund-and-read block is visible at a time. bind
    // chooses between them using isBack.
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    target.ll_back_read = Utils.findRequiredViewAsType(source, R.id.ll_back_read, "field 'll_back_read'", LinearLayout.class);
    target.tv_money_back = Utils.findRequiredViewAsType(source, R.id.tv_money_back, "field 'tv_money_back'", TextView.class);
    target.tv_back_read = Utils.findRequiredViewAsType(source, R.id.tv_back_read, "field 'tv_back_read'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard is what makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the holder from referencing the views after it is unbound. The
    // fields are cleared in the same order they were bound.
    target.tv_liao_title = null;
    target.ll_follow_time = null;
    target.tv_follow_time = null;
    target.iv_follow_time = null;
    target.ll_game_detail = null;
    target.ll_game_content = null;
    target.tv_game_no = null;
    target.tv_game_team_name = null;
    target.tv_buy_bet = null;
    target.tv_result = null;
    target.ll_bet_1 = null;
    target.tv_game_no_1 = null;
    target.tv_game_team_name_1 = null;
    target.tv_buy_bet_1 = null;
    target.tv_result_1 = null;
    target.view_line_1 = null;
    target.ll_bet_2 = null;
    target.tv_game_no_2 = null;
    target.tv_game_team_name_2 = null;
    target.tv_buy_bet_2 = null;
    target.tv_result_2 = null;
    target.view_line_2 = null;
    target.ll_bet_3 = null;
    target.tv_game_no_3 = null;
    target.tv_game_team_name_3 = null;
    target.tv_buy_bet_3 = null;
    target.tv_result_3 = null;
    target.view_line_3 = null;
    target.tv_end_time = null;
    target.fl_result = null;
    target.iv_result = null;
    target.tv_read = null;
    target.ll_back_read = null;
    target.tv_money_back = null;
    target.tv_back_read = null;

    // Clearing the target arms the guard above for any later call.
    this.target = null;
  }
}
