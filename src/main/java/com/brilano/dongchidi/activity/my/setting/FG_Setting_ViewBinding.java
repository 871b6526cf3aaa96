/*
 * Wires the settings fragment's layout to its fields and to its click handling. The constructor
 * looks up each required view in source and stores it on the target. For ten rows it also attaches
 * a debouncing listener that forwards the click to target.onClick. The binding keeps its own
 * reference to each clickable view so unbind can remove the listener later, because some of them,
 * such as the help row, have no field on the target. unbind reverses the binding and may run only
 * once per binding, since a second call throws.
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

/**
 * The target's fields are assigned directly from this class, so in FG_Setting they cannot be
 * private.
 */
public class FG_Setting_ViewBinding<T extends FG_Setting> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null here is how unbind detects a
   * repeated call.
   */
  protected T target;

  /**
   * Each of these view fields holds a clickable view only so unbind can detach its listener, and
   * each is nulled right after that.
   */
  private View viewChangePwd;

  private View viewBindPhone;

  private View viewNotificationSet;

  private View viewFeedback;

  private View viewPingjia;

  private View viewAboutUs;

  private View viewCheckUpdate;

  private View viewCleanCache;

  private View viewHelp;

  private View viewLogout;

  @UiThread
  public FG_Setting_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view; each value is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, if the id is
    // absent from source, so a layout without this row fails at bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.ll_change_pwd, "field 'llChangePwd' and method 'onClick'");
    // castView throws if the view found is not a LinearLayout; the id and description only feed
    // that error message.
    target.llChangePwd = Utils.castView(view, R.id.ll_change_pwd, "field 'llChangePwd'", LinearLayout.class);
    viewChangePwd = view;
    // All ten listeners call the same target.onClick, so that method can tell the rows apart only
    // through the view it receives. DebouncingOnClickListener ignores clicks that arrive in quick
    // succession across all such listeners, so a fast double tap does not run an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need a field but no
    // listener.
    target.tv_pwd_title = Utils.findRequiredViewAsType(source, R.id.tv_pwd_title, "field 'tv_pwd_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_phone, "field 'llBindPhone' and method 'onClick'");
    target.llBindPhone = Utils.castView(view, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
    viewBindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notification_set, "field 'llNotificationSet' and method 'onClick'");
    target.llNotificationSet = Utils.castView(view, R.id.ll_notification_set, "field 'llNotificationSet'", LinearLayout.class);
    viewNotificationSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onClick'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pingjia, "field 'llPingjia' and method 'onClick'");
    target.llPingjia = Utils.castView(view, R.id.ll_pingjia, "field 'llPingjia'", LinearLayout.class);
    viewPingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onClick'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name and the layout id differ here (tv_version_name and tv_version), so renaming
    // either one means changing this line.
    target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_update, "field 'llCheckUpdate' and method 'onClick'");
    target.llCheckUpdate = Utils.castView(view, R.id.ll_check_update, "field 'llCheckUpdate'", LinearLayout.class);
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field and id differ in the same way (tv_cache_size and tv_cache).
    target.tv_cache_size = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clean_cache, "field 'llCleanCache' and method 'onClick'");
    target.llCleanCache = Utils.castView(view, R.id.ll_clean_cache, "field 'llCleanCache'", LinearLayout.class);
    viewCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    // Unlike the other clickable rows, this one is cast to TextView.
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_newest_version = Utils.findRequiredViewAsType(source, R.id.tv_newest_version, "field 'tv_newest_version'", TextView.class);
    target.ll_login_part = Utils.findRequiredViewAsType(source, R.id.ll_login_part, "field 'll_login_part'", LinearLayout.class);
    target.tv_bind_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone_num, "field 'tv_bind_phone_num'", TextView.class);
    target.iv_arrow_phone = Utils.findRequiredViewAsType(source, R.id.iv_arrow_phone, "field 'iv_arrow_phone'", ImageView.class);
    // The help row gets a listener but no field on the target, so viewHelp is the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onClick'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field stops the fragment from holding the old view hierarchy once its
    // view is gone.
    target.llChangePwd = null;
    target.tv_pwd_title = null;
    target.llBindPhone = null;
    target.llNotificationSet = null;
    target.llFeedback = null;
    target.llPingjia = null;
    target.llAboutUs = null;
    target.tv_version_name = null;
    target.llCheckUpdate = null;
    target.tv_cache_size = null;
    target.llCleanCache = null;
    target.tvLogout = null;
    target.tv_newest_version = null;
    target.ll_login_part = null;
    target.tv_bind_phone_num = null;
    target.iv_arrow_phone = null;

    // Removing each listener releases the anonymous class, which captures target; the matching
    // view field is nulled right after.
    viewChangePwd.setOnClickListener(null);
    viewChangePwd = null;
    viewBindPhone.setOnClickListener(null);
    viewBindPhone = null;
    viewNotificationSet.setOnClickListener(null);
    viewNotificationSet = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewPingjia.setOnClickListener(null);
    viewPingjia = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewCleanCache.setOnClickListener(null);
    viewCleanCache = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;

    // This runs last, so the null check at the top catches any later call.
    this.target = null;
  }
}
