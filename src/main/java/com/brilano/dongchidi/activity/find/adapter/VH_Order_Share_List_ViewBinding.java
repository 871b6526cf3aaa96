/*
 * Connects VH_Order_Share_List's nineteen annotated view fields to an inflated row. The
 * constructor finds each id under source, checks that it is the declared widget type and stores it
 * on the holder. unbind nulls every one of those fields and then the reference to the holder.
 * bindData relies on all of them being present, so a layout missing any id fails here at
 * construction rather than later during binding.
 */
package com.brilano.dongchidi.activity.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Order_Share_List_ViewBinding<T extends VH_Order_Share_List> implements Unbinder {
  /**
   * Holds the bound holder until unbind, and null means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public VH_Order_Share_List_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the string names
    // the field in that error.
    target.iv_god_icon = Utils.findRequiredViewAsType(source, R.id.iv_god_icon, "field 'iv_god_icon'", ImageView.class);
    target.tv_god_name = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tv_god_name'", TextView.class);
    target.iv_official = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'iv_official'", ImageView.class);
    target.iv_free = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'iv_free'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_order_desc = Utils.findRequiredViewAsType(source, R.id.tv_order_desc, "field 'tv_order_desc'", TextView.class);
    // The order-content container is typed as LinearLayout to match the holder field that receives
    // its background.
    target.ll_order_content = Utils.findRequiredViewAsType(source, R.id.ll_order_content, "field 'll_order_content'", LinearLayout.class);
    target.iv_lottery = Utils.findRequiredViewAsType(source, R.id.iv_lottery, "field 'iv_lottery'", ImageView.class);
    target.tv_lottery_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_name, "field 'tv_lottery_name'", TextView.class);
    target.tv_issue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tv_issue'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_order_win_hint = Utils.findRequiredViewAsType(source, R.id.tv_order_win_hint, "field 'tv_order_win_hint'", TextView.class);
    target.tv_order_prize = Utils.findRequiredViewAsType(source, R.id.tv_order_prize, "field 'tv_order_prize'", TextView.class);
    target.iv_win_status = Utils.findRequiredViewAsType(source, R.id.iv_win_status, "field 'iv_win_status'", ImageView.class);
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
    target.tv_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tv_title_1'", TextView.class);
    target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
    target.tv_title_3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tv_title_3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared, so a later bindData on this holder would meet
    // null views.
    target.iv_god_icon = null;
    target.tv_god_name = null;
    target.iv_official = null;
    target.iv_free = null;
    target.tv_time = null;
    target.tv_order_desc = null;
    target.ll_order_content = null;
    target.iv_lottery = null;
    target.tv_lottery_name = null;
    target.tv_issue = null;
    target.tv_order_price = null;
    target.tv_order_win_hint = null;
    target.tv_order_prize = null;
    target.iv_win_status = null;
    target.tv_like_count = null;
    target.tv_message_count = null;
    target.tv_title_1 = null;
    target.tv_title_2 = null;
    target.tv_title_3 = null;

    // Clearing target last lets the null check above catch repeated calls.
    this.target = null;
  }
}
