/*
 * Connects VH_Master_Recommend_2's view fields to the views of an inflated row and later releases
 * them. The constructor looks up every view by id under the given root and assigns it to the
 * matching field, and it must run before the holder binds any data. unbind sets the same fields to
 * null and clears its own target, so a second unbind throws IllegalStateException.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.hedgehog.ratingbar.RatingBar;

/**
 * The type parameter lets a subclass of VH_Master_Recommend_2 reuse this binding for the same
 * fields.
 */
public class VH_Master_Recommend_2_ViewBinding<T extends VH_Master_Recommend_2> implements Unbinder {
  /**
   * The holder whose fields are filled, kept so that unbind can clear them, and null once unbound.
   */
  protected T target;

  @UiThread
  public VH_Master_Recommend_2_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent under source or the
    // view has the wrong type.
    target.ll_god_detail = Utils.findRequiredViewAsType(source, R.id.ll_god_detail, "field 'll_god_detail'", LinearLayout.class);
    target.iv_god_icon = Utils.findRequiredViewAsType(source, R.id.iv_god_icon, "field 'iv_god_icon'", ImageView.class);
    target.tv_god_name = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tv_god_name'", TextView.class);
    target.iv_official = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'iv_official'", ImageView.class);
    target.iv_free = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'iv_free'", ImageView.class);
    target.tv_hit_status = Utils.findRequiredViewAsType(source, R.id.tv_hit_status, "field 'tv_hit_status'", TextView.class);
    target.tv_follow_value = Utils.findRequiredViewAsType(source, R.id.tv_follow_value, "field 'tv_follow_value'", TextView.class);
    target.iv_order_free = Utils.findRequiredViewAsType(source, R.id.iv_order_free, "field 'iv_order_free'", ImageView.class);
    target.ll_game_detail = Utils.findRequiredViewAsType(source, R.id.ll_game_detail, "field 'll_game_detail'", LinearLayout.class);
    target.ll_game_content = Utils.findRequiredViewAsType(source, R.id.ll_game_content, "field 'll_game_content'", LinearLayout.class);
    target.tv_game_no = Utils.findRequiredViewAsType(source, R.id.tv_game_no, "field 'tv_game_no'", TextView.class);
    target.tv_game_team_name = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name, "field 'tv_game_team_name'", TextView.class);
    target.tv_buy_bet = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet, "field 'tv_buy_bet'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.iv_quick_follow = Utils.findRequiredViewAsType(source, R.id.iv_quick_follow, "field 'iv_quick_follow'", ImageView.class);
    target.ll_games = Utils.findRequiredViewAsType(source, R.id.ll_games, "field 'll_games'", LinearLayout.class);
    target.tv_buy_money = Utils.findRequiredViewAsType(source, R.id.tv_buy_money, "field 'tv_buy_money'", TextView.class);
    target.ll_bet_1 = Utils.findRequiredViewAsType(source, R.id.ll_bet_1, "field 'll_bet_1'", LinearLayout.class);
    target.tv_game_no_1 = Utils.findRequiredViewAsType(source, R.id.tv_game_no_1, "field 'tv_game_no_1'", TextView.class);
    target.tv_game_team_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name_1, "field 'tv_game_team_name_1'", TextView.class);
    target.tv_buy_bet_1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet_1, "field 'tv_buy_bet_1'", TextView.class);
    target.tv_result_1 = Utils.findRequiredViewAsType(source, R.id.tv_result_1, "field 'tv_result_1'", TextView.class);
    // The divider fields are declared as plain View, so the lookup takes no type argument.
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
    target.rating_index = Utils.findRequiredViewAsType(source, R.id.rating_index, "field 'rating_index'", RatingBar.class);
    target.ll_rating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'll_rating'", LinearLayout.class);
    target.ll_scheme_type_private = Utils.findRequiredViewAsType(source, R.id.ll_scheme_type_private, "field 'll_scheme_type_private'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call hits this check because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared so that the holder stops referencing the row's views after unbinding.
    target.ll_god_detail = null;
    target.iv_god_icon = null;
    target.tv_god_name = null;
    target.iv_official = null;
    target.iv_free = null;
    target.tv_hit_status = null;
    target.tv_follow_value = null;
    target.iv_order_free = null;
    target.ll_game_detail = null;
    target.ll_game_content = null;
    target.tv_game_no = null;
    target.tv_game_team_name = null;
    target.tv_buy_bet = null;
    target.tv_result = null;
    target.tv_end_time = null;
    target.iv_quick_follow = null;
    target.ll_games = null;
    target.tv_buy_money = null;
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
    target.rating_index = null;
    target.ll_rating = null;
    target.ll_scheme_type_private = null;

    // This marks the binding as cleared, which the null check above relies on.
    this.target = null;
  }
}
