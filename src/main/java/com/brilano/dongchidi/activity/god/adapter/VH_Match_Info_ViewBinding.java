/*
 * Binds the four TextViews of VH_Match_Info from the row view by id, and on unbind nulls them and
 * drops the target. setData reads these fields, so the binding must have run first.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Match_Info_ViewBinding<T extends VH_Match_Info> implements Unbinder {
  protected T target;

  @UiThread
  public VH_Match_Info_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is absent or the view is not a TextView. The
    // quoted field name goes into that error message.
    target.tv_game_no = Utils.findRequiredViewAsType(source, R.id.tv_game_no, "field 'tv_game_no'", TextView.class);
    target.tv_game_team_name = Utils.findRequiredViewAsType(source, R.id.tv_game_team_name, "field 'tv_game_team_name'", TextView.class);
    target.tv_buy_bet = Utils.findRequiredViewAsType(source, R.id.tv_buy_bet, "field 'tv_buy_bet'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_game_no = null;
    target.tv_game_team_name = null;
    target.tv_buy_bet = null;
    target.tv_result = null;

    this.target = null;
  }
}
