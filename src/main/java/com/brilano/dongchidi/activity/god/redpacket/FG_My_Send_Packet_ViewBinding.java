/*
 * Binds FG_My_Send_Packet's four header views from a root view and clears them again. The
 * constructor looks up each id in source and assigns the view straight into the target's fields,
 * which is why those fields are not private. unbind nulls them and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.brilano.dongchidi.activity.god.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_My_Send_Packet_ViewBinding<T extends FG_My_Send_Packet> implements Unbinder {
  protected T target;

  @UiThread
  public FG_My_Send_Packet_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPacketCount = Utils.findRequiredViewAsType(source, R.id.tv_packet_count, "field 'tvPacketCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvPacketCount = null;

    this.target = null;
  }
}
