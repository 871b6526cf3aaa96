/*
 * Attaches the add-address fragment's views: it finds the name, mobile, area, detail and default
 * views in the inflated layout, assigns them to the fragment's fields and sends clicks on the area
 * text and the default toggle to the fragment's onClick. unbind clears those fields and listeners
 * and works only once; a second call throws IllegalStateException.
 */
package com.brilano.dongchidi.activity.chi.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.ClearEditText;

public class FG_Add_Address_ViewBinding<T extends FG_Add_Address> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the area view.
   */
  private View tvAreaView;

  private View ivSelectedView;

  @UiThread
  public FG_Add_Address_ViewBinding(final T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view has a different type, and the description string names the field in that message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so one quick double tap does not start two city fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_selected, "field 'ivSelected' and method 'onClick'");
    target.ivSelected = Utils.castView(view, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    ivSelectedView = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etMobile = null;
    target.tvArea = null;
    target.etAddressDetail = null;
    target.ivSelected = null;

    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    ivSelectedView.setOnClickListener(null);
    ivSelectedView = null;

    this.target = null;
  }
}
