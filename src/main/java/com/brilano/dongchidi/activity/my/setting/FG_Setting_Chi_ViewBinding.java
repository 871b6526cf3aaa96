/*
 * Connects FG_Setting_Chi to its inflated layout. The constructor looks up each view by id and
 * stores it in the fragment's field. For the clickable rows it also installs a listener that
 * forwards to the fragment's onClick. unbind reverses this by clearing the fields and listeners,
 * and may be called only once per binding.
 */
package com.brilano.dongchidi.activity.my.setting;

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

public class FG_Setting_Chi_ViewBinding<T extends FG_Setting_Chi> implements Unbinder {
  /**
   * Set to null by unbind, which uses that to reject a second call.
   */
  protected T target;

  /**
   * The eight clickable views are kept here so unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View thirdLoginView;

  private View loginPwdView;

  private View phoneBindView;

  private View aboutUsView;

  private View checkUpdateView;

  private View cleanCacheView;

  private View logoutView;

  private View feedbackView;

  /**
   * Annotated for the UI thread. source must contain every id listed, or construction stops at the
   * first one that is missing.
   */
  @UiThread
  public FG_Setting_Chi_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in its message. castView checks the view's type in the same way.
    view = Utils.findRequiredView(source, R.id.ll_third_login, "field 'll_third_login' and method 'onClick'");
    target.ll_third_login = Utils.castView(view, R.id.ll_third_login, "field 'll_third_login'", LinearLayout.class);
    thirdLoginView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the view to onClick,
    // which then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in a single call.
    target.tv_third_name = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tv_third_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_login_pwd, "field 'll_login_pwd' and method 'onClick'");
    target.ll_login_pwd = Utils.castView(view, R.id.ll_login_pwd, "field 'll_login_pwd'", LinearLayout.class);
    loginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pwd_set_status = Utils.findRequiredViewAsType(source, R.id.tv_pwd_set_status, "field 'tv_pwd_set_status'", TextView.class);
    target.iv_arrow_phone = Utils.findRequiredViewAsType(source, R.id.iv_arrow_phone, "field 'iv_arrow_phone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone_bind, "field 'll_phone_bind' and method 'onClick'");
    target.ll_phone_bind = Utils.castView(view, R.id.ll_phone_bind, "field 'll_phone_bind'", LinearLayout.class);
    phoneBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onClick'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_newest_version = Utils.findRequiredViewAsType(source, R.id.tv_newest_version, "field 'tv_newest_version'", TextView.class);
    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_update, "field 'llCheckUpdate' and method 'onClick'");
    target.llCheckUpdate = Utils.castView(view, R.id.ll_check_update, "field 'llCheckUpdate'", LinearLayout.class);
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clean_cache, "field 'llCleanCache' and method 'onClick'");
    target.llCleanCache = Utils.castView(view, R.id.ll_clean_cache, "field 'llCleanCache'", LinearLayout.class);
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The feedback row has a click handler but no field in the fragment, so only the view
    // reference for its listener is kept.
    feedbackView = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    feedbackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so that the check and the clearing act on one reference.
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_third_login = null;
    target.tv_third_name = null;
    target.ll_login_pwd = null;
    target.tv_pwd_set_status = null;
    target.iv_arrow_phone = null;
    target.ll_phone_bind = null;
    target.tv_phone_num = null;
    target.llAboutUs = null;
    target.tv_newest_version = null;
    target.tv_version_name = null;
    target.llCheckUpdate = null;
    target.tv_cache_size = null;
    target.llCleanCache = null;
    target.tvLogout = null;

    // Removing the listeners stops clicks from reaching a fragment whose view fields are now null.
    thirdLoginView.setOnClickListener(null);
    thirdLoginView = null;
    loginPwdView.setOnClickListener(null);
    loginPwdView = null;
    phoneBindView.setOnClickListener(null);
    phoneBindView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;

    // Cleared last, which marks the binding as released.
    this.target = null;
  }
}
