/*
 * Connects every view field of a VH_Master_Recommend_Orders card to the view with the matching id
 * under source, and later clears them. The constructor does all the lookups at once, and unbind()
 * sets the same fields back to null. The two must list the same fields, because any field missing
 * from unbind keeps its view referenced. Both should be called on the UI thread, since they touch
 * views.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brilano.dongchidi.utils.LeanTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

/**
 * target is typed as T so that the same binding serves VH_Master_Recommend_Orders and any subclass
 * of it.
 */
public class VH_Master_Recommend_Orders_ViewBinding<T extends VH_Master_Recommend_Orders> implements Unbinder {
  /**
   * target is non-null from construction until unbind(), and is null afterwards.
   */
  protected T target;

  /**
   * Every lookup uses Butterknife's findRequired form, which throws when source has no view with
   * that id. The quoted text only names the field in that error message.
   */
  @UiThread
  public VH_Master_Recommend_Orders_ViewBinding(T target, View source) {
    this.target = target;

    // The AsType form also casts the found view to the given class. For example, fl_result must be
    // a FrameLayout in the card's layout.
    target.fl_result = Utils.findRequiredViewAsType(source, R.id.fl_result, "field 'fl_result'", FrameLayout.class);
    target.iv_order_free = Utils.findRequiredViewAsType(source, R.id.iv_order_free, "field 'iv_order_free'", ImageView.class);
    target.tv_result_1 = Utils.findRequiredViewAsType(source, R.id.tv_result_1, "field 'tv_result_1'", TextView.class);
    target.tv_result_2 = Utils.findRequiredViewAsType(source, R.id.tv_result_2, "field 'tv_result_2'", TextView.class);
    target.tv_game_team_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name_1, "field 'tv_game_team_name_1'", TextView.class);
    target.tv_game_team_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name_2, "field 'tv_game_team_name_2'", TextView.class);
    target.tv_game_team_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name_3, "field 'tv_game_team_name_3'", TextView.class);
    target.tv_buy_bet_1 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet_1, "field 'tv_buy_bet_1'", TextView.class);
    target.tv_buy_bet_2 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet_2, "field 'tv_buy_bet_2'", TextView.class);
    target.tv_buy_bet_3 = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet_3, "field 'tv_buy_bet_3'", TextView.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tv_result_3 = Utils.findRequiredViewAsType(source, R.id.tv_result_3, "field 'tv_result_3'", TextView.class);
    // The three separators are bound as plain View, so any view type is accepted for these ids.
    target.view_line_1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'view_line_1'");
    target.view_line_2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'view_line_2'");
    target.view_line_3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'view_line_3'");
    // The follow-time row and its money, win and time texts are bound one by one, like the fields
    // above, so each id must exist in every layout this binding is used with.
    target.ll_follow_time = Utils.findRequiredViewAsType(source, R.id.ll_follow_time, "field 'll_follow_time'", LinearLayout.class);
    target.tv_follow_money = Utils.findRequiredViewAsType(source, R.id.tv_follow_money, "field 'tv_follow_money'", TextView.class);
    target.tv_win_money = Utils.findRequiredViewAsType(source, R.id.tv_win_money, "field 'tv_win_money'", TextView.class);
    target.tv_follow_time = Utils.findRequiredViewAsType(source, R.id.tv_follow_time, "field 'tv_follow_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_quick_follow = Utils.findRequiredViewAsType(source, R.id.tv_quick_follow, "field 'tv_quick_follow'", TextView.class);
    target.tv_game_team_name = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name, "field 'tv_game_team_name'", TextView.class);
    target.tv_buy_bet = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet, "field 'tv_buy_bet'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.ll_game_content = Utils.findRequiredViewAsType(source, R.id.ll_game_content, "field 'll_game_content'", LinearLayout.class);
    // The game number views follow the same pattern as the team names and bets, with one plain
    // field and one field for each of the numbered slots 1 to 3.
    target.tv_game_no = Utils.findRequiredViewAsType(source, R.id.tv_game_no, "field 'tv_game_no'", TextView.class);
    target.tv_game_no_1 = Utils.findRequiredViewAsType(source, R.id.tv_game_no_1, "field 'tv_game_no_1'", TextView.class);
    target.tv_game_no_2 = Utils.findRequiredViewAsType(source, R.id.tv_game_no_2, "field 'tv_game_no_2'", TextView.class);
    target.tv_game_no_3 = Utils.findRequiredViewAsType(source, R.id.tv_game_no_3, "field 'tv_game_no_3'", TextView.class);
    target.ll_game_detail = Utils.findRequiredViewAsType(source, R.id.ll_game_detail, "field 'll_game_detail'", LinearLayout.class);
    target.tv_myfollow_money = Utils.findRequiredViewAsType(source, R.id.tv_myfollow_money, "field 'tv_myfollow_money'", TextView.class);
    target.ll_order_begin_or_end = Utils.findRequiredViewAsType(source, R.id.ll_order_begin_or_end, "field 'll_order_begin_or_end'", LinearLayout.class);
    target.ll_order_win_or_lose = Utils.findRequiredViewAsType(source, R.id.ll_order_win_or_lose, "field 'll_order_win_or_lose'", LinearLayout.class);
    target.ll_games = Utils.findRequiredViewAsType(source, R.id.ll_games, "field 'll_games'", LinearLayout.class);
    // The private-scheme container and the three bet rows are LinearLayouts. Their ids must name
    // LinearLayouts for the cast to succeed.
    target.ll_scheme_type_private = Utils.findRequiredViewAsType(source, R.id.ll_scheme_type_private, "field 'll_scheme_type_private'", LinearLayout.class);
    target.ll_bet_1 = Utils.findRequiredViewAsType(source, R.id.ll_bet_1, "field 'll_bet_1'", LinearLayout.class);
    target.ll_bet_2 = Utils.findRequiredViewAsType(source, R.id.ll_bet_2, "field 'll_bet_2'", LinearLayout.class);
    target.ll_bet_3 = Utils.findRequiredViewAsType(source, R.id.ll_bet_3, "field 'll_bet_3'", LinearLayout.class);
    // lv_win_rate must be the app's own LeanTextView, because the cast is to that class and not to
    // TextView.
    target.lv_win_rate = Utils.findRequiredViewAsType(source, R.id.lv_win_rate, "field 'lv_win_rate'", LeanTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local variable so that the field can be nulled last, after all the
    // view fields have been cleared.
    T target = this.target;
    // A second unbind() finds target already null and throws IllegalStateException instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so the holder keeps no views once it is
    // unbound.
    target.fl_result = null;
    target.iv_order_free = null;
    target.tv_result_1 = null;
    target.tv_result_2 = null;
    target.tv_game_team_name_1 = null;
    target.tv_game_team_name_2 = null;
    target.tv_game_team_name_3 = null;
    target.tv_buy_bet_1 = null;
    target.tv_buy_bet_2 = null;
    target.tv_buy_bet_3 = null;
    target.iv_result = null;
    target.tv_result_3 = null;
    target.view_line_1 = null;
    target.view_line_2 = null;
    target.view_line_3 = null;
    target.ll_follow_time = null;
    target.tv_follow_money = null;
    target.tv_win_money = null;
    target.tv_follow_time = null;
    target.tv_end_time = null;
    target.tv_quick_follow = null;
    target.tv_game_team_name = null;
    target.tv_buy_bet = null;
    target.tv_result = null;
    target.ll_game_content = null;
    target.tv_game_no = null;
    target.tv_game_no_1 = null;
    target.tv_game_no_2 = null;
    target.tv_game_no_3 = null;
    target.ll_game_detail = null;
    target.tv_myfollow_money = null;
    target.ll_order_begin_or_end = null;
    target.ll_order_win_or_lose = null;
    target.ll_games = null;
    target.ll_scheme_type_private = null;
    target.ll_bet_1 = null;
    target.ll_bet_2 = null;
    target.ll_bet_3 = null;
    target.lv_win_rate = null;

    // Clearing target last marks the binding as used up; any further unbind() then throws.
    this.target = null;
  }
}
