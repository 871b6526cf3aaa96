package com.brilano.dongchidi.activity.god.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

/**
 * Connects FG_GoalRedpacket's fields to views in its layout and forwards clicks on the match
 * label, the three side options and the send button to its onClick, then undoes all of it in
 * unbind. The constructor runs the lookups once. The five clickable views are also kept here, so
 * unbind can detach their listeners after the target's fields are cleared. unbind can succeed only
 * once per binding.
 */
public class FG_GoalRedpacket_ViewBinding<T extends FG_GoalRedpacket> implements Unbinder {
  protected T target;

  private View viewTvGameNames;

  private View viewTvMajorName;

  private View viewTvBothName;

  private View viewTvGuestName;

  private View viewBtnSendPacket;

  /**
   * Each required lookup finds the id in source and checks its type. A missing id or a wrong type
   * throws, and the message names the field.
   */
  @UiThread
  public FG_GoalRedpacket_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so it can be both cast into the target field and stored for
    // unbind.
    View view;
    target.etBallMoney = Utils.findRequiredViewAsType(source, R.id.et_ball_money, "field 'etBallMoney'", EditText.class);
    target.llBallMoney = Utils.findRequiredViewAsType(source, R.id.ll_ball_money, "field 'llBallMoney'", LinearLayout.class);
    target.etPacketCount = Utils.findRequiredViewAsType(source, R.id.et_packet_count, "field 'etPacketCount'", EditText.class);
    target.llPacketCount = Utils.findRequiredViewAsType(source, R.id.ll_packet_count, "field 'llPacketCount'", LinearLayout.class);
    // The message names both the field and the click method, so a failed lookup says which binding
    // it broke.
    view = Utils.findRequiredView(source, R.id.tv_game_names, "field 'tvGameNames' and method 'onClick'");
    target.tvGameNames = Utils.castView(view, R.id.tv_game_names, "field 'tvGameNames'", TextView.class);
    viewTvGameNames = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSelectedGame = Utils.findRequiredViewAsType(source, R.id.ll_selected_game, "field 'llSelectedGame'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_major_name, "field 'tvMajorName' and method 'onClick'");
    target.tvMajorName = Utils.castView(view, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
    viewTvMajorName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_both_name, "field 'tvBothName' and method 'onClick'");
    target.tvBothName = Utils.castView(view, R.id.tv_both_name, "field 'tvBothName'", TextView.class);
    viewTvBothName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guest_name, "field 'tvGuestName' and method 'onClick'");
    target.tvGuestName = Utils.castView(view, R.id.tv_guest_name, "field 'tvGuestName'", TextView.class);
    viewTvGuestName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llGameNames = Utils.findRequiredViewAsType(source, R.id.ll_game_names, "field 'llGameNames'", LinearLayout.class);
    target.llGoalTeam = Utils.findRequiredViewAsType(source, R.id.ll_goal_team, "field 'llGoalTeam'", LinearLayout.class);
    target.etSendBallCount = Utils.findRequiredViewAsType(source, R.id.et_send_ball_count, "field 'etSendBallCount'", EditText.class);
    target.tvMaxSendMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_max_send_money_value, "field 'tvMaxSendMoneyValue'", TextView.class);
    target.llMaxSend = Utils.findRequiredViewAsType(source, R.id.ll_max_send, "field 'llMaxSend'", LinearLayout.class);
    target.tvPacketDesc = Utils.findRequiredViewAsType(source, R.id.tv_packet_desc, "field 'tvPacketDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_packet, "field 'btnSendPacket' and method 'onClick'");
    target.btnSendPacket = Utils.castView(view, R.id.btn_send_packet, "field 'btnSendPacket'", Button.class);
    viewBtnSendPacket = view;
    // The same debouncing applies to the send button, which curbs repeated taps from opening
    // duplicate confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPacketHint1 = Utils.findRequiredViewAsType(source, R.id.tv_packet_hint_1, "field 'tvPacketHint1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the fragment holds no views after the binding is released.
    target.etBallMoney = null;
    target.llBallMoney = null;
    target.etPacketCount = null;
    target.llPacketCount = null;
    target.tvGameNames = null;
    target.llSelectedGame = null;
    target.tvMajorName = null;
    target.tvBothName = null;
    target.tvGuestName = null;
    target.llGameNames = null;
    target.llGoalTeam = null;
    target.etSendBallCount = null;
    target.tvMaxSendMoneyValue = null;
    target.llMaxSend = null;
    target.tvPacketDesc = null;
    target.btnSendPacket = null;
    target.tvPacketHint1 = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture target.
    viewTvGameNames.setOnClickListener(null);
    viewTvGameNames = null;
    viewTvMajorName.setOnClickListener(null);
    viewTvMajorName = null;
    viewTvBothName.setOnClickListener(null);
    viewTvBothName = null;
    viewTvGuestName.setOnClickListener(null);
    viewTvGuestName = null;
    viewBtnSendPacket.setOnClickListener(null);
    viewBtnSendPacket = null;

    // Cleared last because this is the value the guard above checks.
    this.target = null;
  }
}
