/*
 * Binds one list row's views to a VH_HomeMasterLiao_List holder and clears them again. The
 * constructor looks up each view by resource id under the source view and assigns it to the
 * holder's matching field. unbind() then sets every one of those fields to null, so the holder no
 * longer references the row's views. The calls must come in that order, and once only: a second
 * unbind() throws. ButterKnife's Unbinder is the contract that callers use to release the
 * bindings.
 */
package com.brilano.dongchidi.activity.diba.home.adapter;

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

/**
 * T is any subclass of VH_HomeMasterLiao_List, so a subclass holder can be bound through this same
 * class without a cast.
 */
public class VH_HomeMasterLiao_List_ViewBinding<T extends VH_HomeMasterLiao_List> implements Unbinder {
  /**
   * Holds the holder between binding and unbinding. A null value marks the bindings as already
   * cleared, and the guard in unbind() depends on that.
   */
  protected T target;

  @UiThread
  public VH_HomeMasterLiao_List_ViewBinding(T target, View source) {
    // The target is stored before any lookup, because unbind() needs it to reach the fields that
    // are filled below.
    this.target = target;

    // Each required lookup throws an IllegalStateException when the id is not found under source,
    // and the quoted field description goes into the message. A row layout missing any one of
    // these ids therefore fails while it is being bound, not later when the field is used.
    target.iv_god_icon = Utils.findRequiredViewAsType(source, R.id.iv_god_icon, "field 'iv_god_icon'", ImageView.class);
    target.tv_god_name = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tv_god_name'", TextView.class);
    target.tv_hit_status = Utils.findRequiredViewAsType(source, R.id.tv_hit_status, "field 'tv_hit_status'", TextView.class);
    target.ll_game_detail = Utils.findRequiredViewAsType(source, R.id.ll_game_detail, "field 'll_game_detail'", LinearLayout.class);
    target.ll_game_content = Utils.findRequiredViewAsType(source, R.id.ll_game_content, "field 'll_game_content'", LinearLayout.class);
    target.tv_game_no = Utils.findRequiredViewAsType(source, R.id.tv_game_no, "field 'tv_game_no'", TextView.class);
    target.tv_game_team_name = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name, "field 'tv_game_team_name'", TextView.class);
    target.tv_buy_bet = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet, "field 'tv_buy_bet'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    // The three numbered bet rows each repeat the same group of views: a container, game number,
    // team name, bet, result and a separator line. Their suffixes, _1 to _3, must match the ids in
    // the layout.
    target.ll_bet_1 = Utils.findRequiredViewAsType(source, R.id.ll_bet_1, "field 'll_bet_1'", LinearLayout.class);
    target.tv_game_no_1 = Utils.findRequiredViewAsType(source, R.id.tv_game_no_1, "field 'tv_game_no_1'", TextView.class);
    target.tv_game_team_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name_1, "field 'tv_game_team_name_1'", TextView.class);
    target.tv_buy_bet_1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet_1, "field 'tv_buy_bet_1'", TextView.class);
    target.tv_result_1 = Utils.findRequiredViewAsType(source, R.id.tv_result_1, "field 'tv_result_1'", TextView.class);
    // The separator lines use findRequiredView with no type, so any View class in the layout is
    // accepted. The other lookups also check the view against the class they are given.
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
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    // fl_result is the container and iv_result the image inside the result area. Both are
    // required, as the other views are.
    target.fl_result = Utils.findRequiredViewAsType(source, R.id.fl_result, "field 'fl_result'", FrameLayout.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tv_liao_title = Utils.findRequiredViewAsType(source, R.id.tv_liao_title, "field 'tv_liao_title'", TextView.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    target.ll_back_read = Utils.findRequiredViewAsType(source, R.id.ll_back_read, "field 'll_back_read'", LinearLayout.class);
    target.tv_money_back = Utils.findRequiredViewAsType(source, R.id.tv_money_back, "field 'tv_money_back'", TextView.class);
    target.tv_back_read = Utils.findRequiredViewAsType(source, R.id.tv_back_read, "field 'tv_back_read'", TextView.class);
  }

  /**
   * Releases every view reference that the constructor set, so the holder does not keep the row's
   * views alive after the row is discarded.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes the method single-use: a second call finds target already null and throws,
    // rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled in the same order they were bound. Any field added to the constructor
    // must also be cleared here, or its view stays referenced.
    target.iv_god_icon = null;
    target.tv_god_name = null;
    target.tv_hit_status = null;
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
    target.tv_liao_title = null;
    target.tv_read = null;
    target.ll_back_read = null;
    target.tv_money_back = null;
    target.tv_back_read = null;

    // Clearing the target last is what arms the guard above for any later call.
    this.target = null;
  }
}
