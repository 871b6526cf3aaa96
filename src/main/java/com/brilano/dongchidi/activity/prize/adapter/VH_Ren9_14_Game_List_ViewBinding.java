/*
 * Fills the five view fields of a VH_Ren9_14_Game_List from its row view, and unbind nulls them
 * again. Construction and unbind pair one to one, and a second unbind throws.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Ren9_14_Game_List_ViewBinding<T extends VH_Ren9_14_Game_List> implements Unbinder {
  protected T target;

  /**
   * Called on the UI thread; a missing id or a wrong widget class raises an error naming the
   * quoted field.
   */
  @UiThread
  public VH_Ren9_14_Game_List_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_hteam_name = Utils.findRequiredViewAsType(source, R.id.tv_hteam_name, "field 'tv_hteam_name'", TextView.class);
    target.tv_game_result = Utils.findRequiredViewAsType(source, R.id.tv_game_result, "field 'tv_game_result'", TextView.class);
    target.tv_vteam_name = Utils.findRequiredViewAsType(source, R.id.tv_vteam_name, "field 'tv_vteam_name'", TextView.class);
    // Found as a plain View with no type check, since the field is declared as View; it still
    // throws if the id is missing.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_num = null;
    target.tv_hteam_name = null;
    target.tv_game_result = null;
    target.tv_vteam_name = null;
    target.view_line = null;

    this.target = null;
  }
}
