/*
 * Wires FG_Red_Packet_Detail's header views and its quick-get button to a root view, and undoes
 * that in unbind. The constructor assigns each found view into the target's package-visible fields
 * and routes taps on tv_quick_get to target.onClick through a debouncing listener. quickGetView is
 * kept so that unbind can detach that listener. unbind then nulls every field and the target, so a
 * second call throws IllegalStateException.
 */
package com.brilano.dongchidi.activity.god.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Red_Packet_Detail_ViewBinding<T extends FG_Red_Packet_Detail> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener set here.
   */
  private View quickGetView;

  @UiThread
  public FG_Red_Packet_Detail_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_packet_value_hint = Utils.findRequiredViewAsType(source, R.id.tv_packet_value_hint, "field 'tv_packet_value_hint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_quick_get, "field 'tv_quick_get' and method 'onClick'");
    target.tv_quick_get = Utils.castView(view, R.id.tv_quick_get, "field 'tv_quick_get'", TextView.class);
    quickGetView = view;
    // Repeated taps are dropped until the previous one has been handled, so a quick double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;
    target.tv_remark = null;
    target.tv_packet_value_hint = null;
    target.tv_quick_get = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into a
    // cleared target.
    quickGetView.setOnClickListener(null);
    quickGetView = null;

    this.target = null;
  }
}
