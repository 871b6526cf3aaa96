/*
 * Wires an FG_SureToPay fragment's views to its fields, and sends clicks on two payment-option
 * rows and the pay button to the fragment's onClick. unbind later undoes both. The constructor
 * runs on the UI thread against the inflated layout. Every lookup is required, so a missing id or
 * a wrong view class fails at bind time, and the error names the quoted field. The three clickable
 * views are also kept in private fields so that unbind can detach their listeners.
 */
package com.brilano.dongchidi.activity.chi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_SureToPay_ViewBinding<T extends FG_SureToPay> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove this view's click listener. The fragment's own field is cleared
   * separately.
   */
  private View viewAlipay;

  private View viewWeixinPay;

  private View viewToPay;

  @UiThread
  public FG_SureToPay_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tvAccountMoney'", TextView.class);
    target.tvNeedPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_money, "field 'tvNeedPayMoney'", TextView.class);
    target.ivAlipaySelect = Utils.findRequiredViewAsType(source, R.id.iv_alipay_select, "field 'ivAlipaySelect'", ImageView.class);
    // findRequiredView and castView are used instead of findRequiredViewAsType because the untyped
    // view is also needed for the listener. The description names both the field and the method,
    // so a failure shows what was expected.
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onClick'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    viewAlipay = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivWeixinSelect = Utils.findRequiredViewAsType(source, R.id.iv_weixin_select, "field 'ivWeixinSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weixin_pay, "field 'llWeixinPay' and method 'onClick'");
    target.llWeixinPay = Utils.castView(view, R.id.ll_weixin_pay, "field 'llWeixinPay'", LinearLayout.class);
    viewWeixinPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'onClick'");
    target.tvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    viewToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ll_pay is bound as a field only and gets no click listener.
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
  }

  /**
   * target is set to null at the end, so a second call throws IllegalStateException. Subclasses
   * that override this method must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderMoney = null;
    target.tvAccountMoney = null;
    target.tvNeedPayMoney = null;
    target.ivAlipaySelect = null;
    target.llAlipay = null;
    target.ivWeixinSelect = null;
    target.llWeixinPay = null;
    target.tvToPay = null;
    target.ll_pay = null;

    // The listeners are cleared so these views no longer reach the fragment through the anonymous
    // listener classes.
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewWeixinPay.setOnClickListener(null);
    viewWeixinPay = null;
    viewToPay.setOnClickListener(null);
    viewToPay = null;

    this.target = null;
  }
}
