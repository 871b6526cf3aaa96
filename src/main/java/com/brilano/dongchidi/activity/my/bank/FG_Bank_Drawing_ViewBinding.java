/*
 * Connects FG_Bank_Drawing's annotated fields and click handler to the inflated layout, and
 * disconnects them on unbind. The constructor looks up each view by ID and casts it to its field
 * type. Three of the views also get a debouncing click listener that calls target.onClick. Those
 * three views are kept so unbind can detach their listeners. unbind may run only once per binding.
 */
package com.brilano.dongchidi.activity.my.bank;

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

public class FG_Bank_Drawing_ViewBinding<T extends FG_Bank_Drawing> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View viewAllDrawing;
  private View viewBankNumber;
  private View viewDrawing;

  @UiThread
  public FG_Bank_Drawing_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from source or the view is the wrong
    // type. The description string names the field in that error.
    target.tvBankAvaliableMoney = Utils.findRequiredViewAsType(source, R.id.tv_bank_avaliable_money, "field 'tvBankAvaliableMoney'", TextView.class);
    target.etBankDrawingMoney = Utils.findRequiredViewAsType(source, R.id.et_bank_drawing_money, "field 'etBankDrawingMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all_drawing, "field 'tvAllDrawing' and method 'onClick'");
    target.tvAllDrawing = Utils.castView(view, R.id.tv_all_drawing, "field 'tvAllDrawing'", TextView.class);
    viewAllDrawing = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
    // rapid taps give one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_number, "field 'llBankNumber' and method 'onClick'");
    target.llBankNumber = Utils.castView(view, R.id.ll_bank_number, "field 'llBankNumber'", LinearLayout.class);
    viewBankNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_drawing, "field 'btnDrawing' and method 'onClick'");
    target.btnDrawing = Utils.castView(view, R.id.btn_drawing, "field 'btnDrawing'", Button.class);
    viewDrawing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_no_money = Utils.findRequiredViewAsType(source, R.id.tv_no_money, "field 'tv_no_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBankAvaliableMoney = null;
    target.etBankDrawingMoney = null;
    target.tvAllDrawing = null;
    target.tvBankNumber = null;
    target.llBankNumber = null;
    target.btnDrawing = null;
    target.tv_hint = null;
    target.tv_no_money = null;

    // Removing the listeners drops their references to the fragment once the views outlive the
    // binding.
    viewAllDrawing.setOnClickListener(null);
    viewAllDrawing = null;
    viewBankNumber.setOnClickListener(null);
    viewBankNumber = null;
    viewDrawing.setOnClickListener(null);
    viewDrawing = null;

    this.target = null;
  }
}
