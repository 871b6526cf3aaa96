/*
 * Binds the red packet form's views and its send click with Butter Knife. The constructor looks up
 * each view by id in source and assigns it to the matching field of target. It then wires the send
 * button to target.onClick through a debouncing listener. unbind clears all these fields, removes
 * the listener and drops target, so calling it a second time throws IllegalStateException.
 */
package com.brilano.dongchidi.activity.god.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_SendRedpacket_Content_ViewBinding<T extends FG_SendRedpacket_Content> implements Unbinder {
  /**
   * Becomes null after unbind; unbind checks this to detect a second call.
   */
  protected T target;

  /**
   * Kept so that unbind can take the click listener off the same button view.
   */
  private View viewSendPacket;

  @UiThread
  public FG_SendRedpacket_Content_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted field name is only used in that error message.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.etInputValue = Utils.findRequiredViewAsType(source, R.id.et_input_value, "field 'etInputValue'", EditText.class);
    target.llTotalValue = Utils.findRequiredViewAsType(source, R.id.ll_total_value, "field 'llTotalValue'", LinearLayout.class);
    target.etPacketCount = Utils.findRequiredViewAsType(source, R.id.et_packet_count, "field 'etPacketCount'", EditText.class);
    target.llPacketCount = Utils.findRequiredViewAsType(source, R.id.ll_packet_count, "field 'llPacketCount'", LinearLayout.class);
    target.tvPacketDesc = Utils.findRequiredViewAsType(source, R.id.tv_packet_desc, "field 'tvPacketDesc'", EditText.class);
    View view;
    // The button is looked up once as a plain View, both for the field and for the click listener;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_send_packet, "field 'btnSendPacket' and method 'onClick'");
    target.btnSendPacket = Utils.castView(view, R.id.btn_send_packet, "field 'btnSendPacket'", Button.class);
    viewSendPacket = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // quick double taps do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvPacketHint1 = Utils.findRequiredViewAsType(source, R.id.tv_packet_hint_1, "field 'tvPacketHint1'", TextView.class);
    target.ll_packet_limit = Utils.findRequiredViewAsType(source, R.id.ll_packet_limit, "field 'll_packet_limit'", LinearLayout.class);
    target.et_packet_limit = Utils.findRequiredViewAsType(source, R.id.et_packet_limit, "field 'et_packet_limit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivStatus = null;
    target.etInputValue = null;
    target.llTotalValue = null;
    target.etPacketCount = null;
    target.llPacketCount = null;
    target.tvPacketDesc = null;
    target.btnSendPacket = null;
    target.tvPacketHint1 = null;
    target.ll_packet_limit = null;
    target.et_packet_limit = null;

    // Removes the listener before the reference is cleared, so that a later tap cannot reach the
    // unbound fragment.
    viewSendPacket.setOnClickListener(null);
    viewSendPacket = null;

    this.target = null;
  }
}
