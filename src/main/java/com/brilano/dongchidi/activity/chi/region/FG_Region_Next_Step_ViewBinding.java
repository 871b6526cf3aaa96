/*
 * Connects FG_Region_Next_Step to its inflated layout. The constructor looks up each view the
 * fragment uses by ID and stores it in the fragment's matching field. For six clickable views it
 * also keeps its own reference and routes their clicks to the fragment's onClick. unbind reverses
 * this: it nulls the fragment fields, removes the six listeners and drops the target, so it can
 * succeed only once per binding.
 */
package com.brilano.dongchidi.activity.chi.region;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

/**
 * The type parameter lets the same binding serve the fragment or any subclass of it.
 */
public class FG_Region_Next_Step_ViewBinding<T extends FG_Region_Next_Step> implements Unbinder {
  protected T target;

  /**
   * Private references to the clickable views, so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View llNumBg;

  private View tvSure;

  private View tvCustomService;

  private View tvNotFind;

  private View tvSure2;

  private View tvSure3;

  @UiThread
  public FG_Region_Next_Step_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvNumName = Utils.findRequiredViewAsType(source, R.id.tv_num_name, "field 'tvNumName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_num_bg, "field 'llNumBg' and method 'onClick'");
    target.llNumBg = Utils.castView(view, R.id.ll_num_bg, "field 'llNumBg'", LinearLayout.class);
    llNumBg = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it resets, then
    // forwards the click to target.onClick, which switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.llNumBg2 = Utils.findRequiredViewAsType(source, R.id.ll_num_bg_2, "field 'llNumBg2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_service, "field 'tvCustomService' and method 'onClick'");
    target.tvCustomService = Utils.castView(view, R.id.tv_custom_service, "field 'tvCustomService'", TextView.class);
    tvCustomService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lvCompany = Utils.findRequiredViewAsType(source, R.id.lv_company, "field 'lvCompany'", ListView.class);
    target.tvNoCompanyHint = Utils.findRequiredViewAsType(source, R.id.tv_no_company_hint, "field 'tvNoCompanyHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_not_find, "field 'tvNotFind' and method 'onClick'");
    target.tvNotFind = Utils.castView(view, R.id.tv_not_find, "field 'tvNotFind'", TextView.class);
    tvNotFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_2, "field 'tvSure2' and method 'onClick'");
    target.tvSure2 = Utils.castView(view, R.id.tv_sure_2, "field 'tvSure2'", TextView.class);
    tvSure2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lvCompanySite = Utils.findRequiredViewAsType(source, R.id.lv_company_site, "field 'lvCompanySite'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_3, "field 'tvSure3' and method 'onClick'");
    target.tvSure3 = Utils.castView(view, R.id.tv_sure_3, "field 'tvSure3'", TextView.class);
    tvSure3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llCompanySite = Utils.findRequiredViewAsType(source, R.id.ll_company_site, "field 'llCompanySite'", LinearLayout.class);
    target.ll_select_area_num = Utils.findRequiredViewAsType(source, R.id.ll_select_area_num, "field 'll_select_area_num'", LinearLayout.class);
    target.ll_no_company = Utils.findRequiredViewAsType(source, R.id.ll_no_company, "field 'll_no_company'", LinearLayout.class);
    target.tv_title_hint = Utils.findRequiredViewAsType(source, R.id.tv_title_hint, "field 'tv_title_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCompanyName = null;
    target.tvNumName = null;
    target.llNumBg = null;
    target.etNum = null;
    target.llNumBg2 = null;
    target.tvSure = null;
    target.tvCustomService = null;
    target.lvCompany = null;
    target.tvNoCompanyHint = null;
    target.tvNotFind = null;
    target.tvSure2 = null;
    target.lvCompanySite = null;
    target.tvSure3 = null;
    target.llCompanySite = null;
    target.ll_select_area_num = null;
    target.ll_no_company = null;
    target.tv_title_hint = null;

    // Listeners are detached through the private references, since the target's fields were
    // already cleared above.
    llNumBg.setOnClickListener(null);
    llNumBg = null;
    tvSure.setOnClickListener(null);
    tvSure = null;
    tvCustomService.setOnClickListener(null);
    tvCustomService = null;
    tvNotFind.setOnClickListener(null);
    tvNotFind = null;
    tvSure2.setOnClickListener(null);
    tvSure2 = null;
    tvSure3.setOnClickListener(null);
    tvSure3 = null;

    this.target = null;
  }
}
