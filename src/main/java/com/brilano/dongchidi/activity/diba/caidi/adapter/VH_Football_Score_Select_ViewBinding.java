/*
 * Binds the twelve views of a VH_Football_Score_Select row with ButterKnife. The constructor finds
 * each id in the source view and stores it, cast to its widget type, in the matching holder field,
 * and unbind sets them all back to null. Binding happens once per instance. Unbind may run only
 * once, and afterwards the holder's view fields are null and must not be used.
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

public class VH_Football_Score_Select_ViewBinding<T extends VH_Football_Score_Select> implements Unbinder {
  /**
   * The holder being bound. Unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public VH_Football_Score_Select_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the given class, and the quoted field name appears in that message. So if the layout and
    // these ids drift apart, the failure shows up here when binding, not later at a setText call.
    target.tv_time_and_league = Utils.findRequiredViewAsType(source, R.id.tv_time_and_league, "field 'tv_time_and_league'", TextView.class);
    target.iv_selected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'iv_selected'", ImageView.class);
    target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
    target.tv_major_hint = Utils.findRequiredViewAsType(source, R.id.tv_major_hint, "field 'tv_major_hint'", TextView.class);
    target.tv_guest_hint = Utils.findRequiredViewAsType(source, R.id.tv_guest_hint, "field 'tv_guest_hint'", TextView.class);
    target.ll_score_root = Utils.findRequiredViewAsType(source, R.id.ll_score_root, "field 'll_score_root'", LinearLayout.class);
    target.tv_living_status = Utils.findRequiredViewAsType(source, R.id.tv_living_status, "field 'tv_living_status'", TextView.class);
    target.iv_major_icon = Utils.findRequiredViewAsType(source, R.id.iv_major_icon, "field 'iv_major_icon'", ImageView.class);
    target.iv_guest_icon = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon, "field 'iv_guest_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of quietly doing nothing, which exposes code that unbinds the
    // same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_time_and_league = null;
    target.iv_selected = null;
    target.tv_major_name = null;
    target.tv_score = null;
    target.tv_status = null;
    target.tv_guest_name = null;
    target.tv_major_hint = null;
    target.tv_guest_hint = null;
    target.ll_score_root = null;
    target.tv_living_status = null;
    target.iv_major_icon = null;
    target.iv_guest_icon = null;

    this.target = null;
  }
}
