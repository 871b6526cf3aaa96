/*
 * Binds FG_SelectCompany's views from the inflated layout and routes clicks on three of them to
 * its onClick; unbind reverses all of it. The constructor looks up each required view by id. The
 * three clickable views are also kept in private fields, so that unbind can remove their listeners
 * later.
 */
package com.brilano.dongchidi.activity.chi.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_SelectCompany_ViewBinding<T extends FG_SelectCompany> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  protected T target;

  private View viewLlCompany;

  private View viewLlCompanyDesc;

  private View viewIvIntoCompany;

  @UiThread
  public FG_SelectCompany_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source, naming the field in the
    // message, so a layout mismatch fails at bind time rather than on first use.
    target.tvSearchCompany = Utils.findRequiredViewAsType(source, R.id.tv_search_company, "field 'tvSearchCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onClick'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    viewLlCompany = view;
    // ButterKnife's debouncing listener filters out rapid repeat taps. Each of the three listeners
    // forwards the view to target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSearchCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_search_company_desc, "field 'tvSearchCompanyDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company_desc, "field 'llCompanyDesc' and method 'onClick'");
    target.llCompanyDesc = Utils.castView(view, R.id.ll_company_desc, "field 'llCompanyDesc'", LinearLayout.class);
    viewLlCompanyDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.lv_company_address, "field 'lvCompanyAddress'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_into_company, "field 'iv_into_company' and method 'onClick'");
    target.iv_into_company = Utils.castView(view, R.id.iv_into_company, "field 'iv_into_company'", ImageView.class);
    viewIvIntoCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_select_company = Utils.findRequiredViewAsType(source, R.id.ll_select_company, "field 'll_select_company'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearchCompany = null;
    target.llCompany = null;
    target.tvSearchCompanyDesc = null;
    target.llCompanyDesc = null;
    target.lvCompanyAddress = null;
    target.iv_into_company = null;
    target.ll_select_company = null;

    // Listeners are detached before the view references are dropped, so the views stop calling
    // into the fragment.
    viewLlCompany.setOnClickListener(null);
    viewLlCompany = null;
    viewLlCompanyDesc.setOnClickListener(null);
    viewLlCompanyDesc = null;
    viewIvIntoCompany.setOnClickListener(null);
    viewIvIntoCompany = null;

    this.target = null;
  }
}
