/*
 * Wires the views of the FG_My_Chi layout into the fragment's fields and routes taps on four of
 * them to its onClick. The constructor runs once on the UI thread against the inflated root. Each
 * lookup throws if the id is missing or the view has another type, and the message names the field
 * or method involved. unbind undoes each step: it nulls the fields, detaches the four click
 * listeners and drops the target, so a second call throws.
 */
package com.brilano.dongchidi.activity.chi.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.brilano.dongchidi.R;

/**
 * Holds the target only between construction and unbind. The four View fields keep the clickable
 * views so their listeners can be removed later.
 */
public class FG_My_Chi_ViewBinding<T extends FG_My_Chi> implements Unbinder {
  protected T target;

  private View llMoneyView;

  private View flMsgView;

  private View llPersonInfoView;

  private View llHongbaoView;

  @UiThread
  public FG_My_Chi_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. The quoted text only feeds the exception
    // message.
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tvAccountMoney'", TextView.class);
    // A view that is both a field and a click source is found once, cast separately, and kept in a
    // private field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onClick'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    llMoneyView = view;
    // The debouncing listener ignores further taps until its posted re-enable has run, so rapid
    // repeats become one onClick call. The clicked view is forwarded so onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_msg, "field 'fl_msg' and method 'onClick'");
    target.fl_msg = Utils.castView(view, R.id.fl_msg, "field 'fl_msg'", FrameLayout.class);
    flMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_balance_redpacket = Utils.findRequiredViewAsType(source, R.id.ll_balance_redpacket, "field 'll_balance_redpacket'", LinearLayout.class);
    target.tv_hongbao_count = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_count, "field 'tv_hongbao_count'", TextView.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.gv_menu = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gv_menu'", MyGridView.class);
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    target.gv_recommend = Utils.findRequiredViewAsType(source, R.id.gv_recommend, "field 'gv_recommend'", MyGridView.class);
    target.cv_banner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cv_banner'", CardView.class);
    // ll_person_info and ll_hongbao have no field on the target; they are looked up only to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_person_info, "method 'onClick'");
    llPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hongbao, "method 'onClick'");
    llHongbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMsgCount = null;
    target.ivUserIcon = null;
    target.tvUserNickname = null;
    target.tvCompany = null;
    target.tvAccountMoney = null;
    target.llMoney = null;
    target.fl_msg = null;
    target.ll_balance_redpacket = null;
    target.tv_hongbao_count = null;
    target.rl_banner = null;
    target.gv_menu = null;
    target.ll_recommend = null;
    target.gv_recommend = null;
    target.cv_banner = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold
    // listeners that capture the target.
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    flMsgView.setOnClickListener(null);
    flMsgView = null;
    llPersonInfoView.setOnClickListener(null);
    llPersonInfoView = null;
    llHongbaoView.setOnClickListener(null);
    llHongbaoView = null;

    this.target = null;
  }
}
