/*
 * Binds the three views of a VH_MasterLive_GameDetail by id from a source view and clears them on
 * unbind. The constructor must run before setData, and unbind may run only once.
 */
package com.tencent.qcloud.xiaozhibo.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_MasterLive_GameDetail_ViewBinding<T extends VH_MasterLive_GameDetail> implements Unbinder {
  protected T target;

  @UiThread
  public VH_MasterLive_GameDetail_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type.
    target.tv_game_no = Utils.findRequiredViewAsType(source, R.id.tv_game_no, "field 'tv_game_no'", TextView.class);
    target.tv_game_names = Utils.findRequiredViewAsType(source, R.id.tv_game_names, "field 'tv_game_names'", TextView.class);
    target.ll_game_detail_bet = Utils.findRequiredViewAsType(source, R.id.ll_game_detail_bet, "field 'll_game_detail_bet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_game_no = null;
    target.tv_game_names = null;
    target.ll_game_detail_bet = null;

    this.target = null;
  }
}
