/*
 * Sets the fragment's view fields from the inflated layout and clears them again in unbind. The
 * constructor runs on the UI thread once per view tree. Each clickable row is found once, cast
 * into its fragment field, and also stored in a private field here so unbind can detach its
 * listener later. Text views and the divider get only a lookup, with no listener. unbind must
 * follow the constructor exactly once, because it nulls target and throws on a repeat call.
 */
package com.brilano.dongchidi.activity.my.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

/**
 * Binds FG_CompanyInfo's views. Seven row containers get debounced listeners that all call
 * target.onClick, which dispatches on the view id. Any view the fragment handles by id needs a
 * listener here.
 */
public class FG_CompanyInfo_ViewBinding<T extends FG_CompanyInfo> implements Unbinder {
  /**
   * Becomes null after unbind, which is the marker that the repeat check reads.
   */
  protected T target;

  /**
   * Each viewLl field holds the same instance as the matching target field, so its listener can
   * still be removed after the target fields are cleared.
   */
  private View viewLlUserName;

  private View viewLlSex;

  private View viewLlFoodPhone;

  private View viewLlCompany;

  private View viewLlFoodCompanyArea;

  private View viewLlDetailAddress;

  private View viewLlRegion;

  @UiThread
  public FG_CompanyInfo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType is used for views with no listener. It throws if the id is missing or
    // if the view is not of the requested class.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Clickable rows use findRequiredView and then castView. This keeps an untyped reference to
    // store for unbind and hands a typed one to the fragment.
    view = Utils.findRequiredView(source, R.id.ll_user_name, "field 'llUserName' and method 'onClick'");
    target.llUserName = Utils.castView(view, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    viewLlUserName = view;
    // The debouncing listener ignores further clicks until its re-enable, posted to the main
    // thread, has run. A double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClick'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFoodPhone = Utils.findRequiredViewAsType(source, R.id.tv_food_phone, "field 'tvFoodPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_food_phone, "field 'llFoodPhone' and method 'onClick'");
    target.llFoodPhone = Utils.castView(view, R.id.ll_food_phone, "field 'llFoodPhone'", LinearLayout.class);
    viewLlFoodPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onClick'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    viewLlCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFoodCompanyArea = Utils.findRequiredViewAsType(source, R.id.tv_food_company_area, "field 'tvFoodCompanyArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_food_company_area, "field 'llFoodCompanyArea' and method 'onClick'");
    target.llFoodCompanyArea = Utils.castView(view, R.id.ll_food_company_area, "field 'llFoodCompanyArea'", LinearLayout.class);
    viewLlFoodCompanyArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFoodTime1 = Utils.findRequiredViewAsType(source, R.id.tv_food_time_1, "field 'tvFoodTime1'", TextView.class);
    target.tvFoodTime2 = Utils.findRequiredViewAsType(source, R.id.tv_food_time_2, "field 'tvFoodTime2'", TextView.class);
    // ll_company_info gets no listener because the fragment only toggles its visibility.
    target.ll_company_info = Utils.findRequiredViewAsType(source, R.id.ll_company_info, "field 'll_company_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_detail_address, "field 'll_detail_address' and method 'onClick'");
    target.ll_detail_address = Utils.castView(view, R.id.ll_detail_address, "field 'll_detail_address'", LinearLayout.class);
    viewLlDetailAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tv_detail_address'", TextView.class);
    // The divider is kept as a plain View because only its visibility is changed.
    target.view_line_detail_address = Utils.findRequiredView(source, R.id.view_line_detail_address, "field 'view_line_detail_address'");
    view = Utils.findRequiredView(source, R.id.ll_region, "field 'll_region' and method 'onClick'");
    target.ll_region = Utils.castView(view, R.id.ll_region, "field 'll_region'", LinearLayout.class);
    viewLlRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tv_region'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines, every view field in the fragment holds null until the next binding.
    target.tvUserName = null;
    target.llUserName = null;
    target.tvUserSex = null;
    target.llSex = null;
    target.tvFoodPhone = null;
    target.llFoodPhone = null;
    target.tvCompanyName = null;
    target.tvCompanyAddress = null;
    target.llCompany = null;
    target.tvFoodCompanyArea = null;
    target.llFoodCompanyArea = null;
    target.tvFoodTime1 = null;
    target.tvFoodTime2 = null;
    target.ll_company_info = null;
    target.ll_detail_address = null;
    target.tv_detail_address = null;
    target.view_line_detail_address = null;
    target.ll_region = null;
    target.tv_region = null;

    // Removing each listener stops the view from holding the anonymous listener, which captures
    // target.
    viewLlUserName.setOnClickListener(null);
    viewLlUserName = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewLlFoodPhone.setOnClickListener(null);
    viewLlFoodPhone = null;
    viewLlCompany.setOnClickListener(null);
    viewLlCompany = null;
    viewLlFoodCompanyArea.setOnClickListener(null);
    viewLlFoodCompanyArea = null;
    viewLlDetailAddress.setOnClickListener(null);
    viewLlDetailAddress = null;
    viewLlRegion.setOnClickListener(null);
    viewLlRegion = null;

    // Nulling target last arms the check at the top of unbind.
    this.target = null;
  }
}
