/*
 * Binds the six views of a VH_Home_FollowMaster_List row with ButterKnife and clears them in
 * unbind. Each id must exist in the source view with the stated widget type, or the constructor
 * throws IllegalStateException naming the field. Unbind also throws if the bindings were already
 * cleared.
 */
package com.brilano.dongchidi.activity.diba.caidi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Home_FollowMaster_List_ViewBinding<T extends VH_Home_FollowMaster_List> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null to mark the bindings as
   * released.
   */
  protected T target;

  @UiThread
  public VH_Home_FollowMaster_List_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
    target.iv_master_icon = Utils.findRequiredViewAsType(source, R.id.iv_master_icon, "field 'iv_master_icon'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_master_status = Utils.findRequiredViewAsType(source, R.id.iv_master_status, "field 'iv_master_status'", ImageView.class);
    target.ll_follow_content = Utils.findRequiredViewAsType(source, R.id.ll_follow_content, "field 'll_follow_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the holder's view fields are null, so bindMaster must not run on
    // that holder again until it is rebound.
    target.tv_live_title = null;
    target.iv_master_icon = null;
    target.tv_nickname = null;
    target.tv_desc = null;
    target.iv_master_status = null;
    target.ll_follow_content = null;

    this.target = null;
  }
}
