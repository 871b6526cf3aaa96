/*
 * Binds the two layout views of FG_MasterLive_Followed_Head to its fields and clears them again in
 * unbind; each binding instance can be unbound only once.
 */
package com.brilano.dongchidi.activity.diba.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_MasterLive_Followed_Head_ViewBinding<T extends FG_MasterLive_Followed_Head> implements Unbinder {
  protected T target;

  @UiThread
  public FG_MasterLive_Followed_Head_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups fail if an id is missing or the view has another type, so the layout must
    // contain both ids.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.svMaster = Utils.findRequiredViewAsType(source, R.id.sv_master, "field 'svMaster'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContent = null;
    target.svMaster = null;

    this.target = null;
  }
}
