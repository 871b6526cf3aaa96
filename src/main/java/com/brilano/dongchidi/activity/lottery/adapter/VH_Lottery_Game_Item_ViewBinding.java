/*
 * Assigns the four VH_Lottery_Game_Item views from an inflated row by id, and clears them in
 * unbind. A missing id makes the constructor throw, so the layout and holder must agree.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Lottery_Game_Item_ViewBinding<T extends VH_Lottery_Game_Item> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Lottery_Game_Item_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_lottery_no = Utils.findRequiredViewAsType(source, R.id.tv_lottery_no, "field 'tv_lottery_no'", TextView.class);
    target.tv_game_teams = Utils.findRequiredViewAsType(source, R.id.tv_game_teams, "field 'tv_game_teams'", TextView.class);
    target.tv_game_result = Utils.findRequiredViewAsType(source, R.id.tv_game_result, "field 'tv_game_result'", TextView.class);
    // view_line is a plain View, so findRequiredView is used with no class check.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_lottery_no = null;
    target.tv_game_teams = null;
    target.tv_game_result = null;
    target.view_line = null;

    // With target nulled, this binder holds no reference to the holder.
    this.target = null;
  }
}
