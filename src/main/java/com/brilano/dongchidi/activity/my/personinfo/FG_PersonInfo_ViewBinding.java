/*
 * Binds FG_PersonInfo's views from its layout and connects four rows (avatar, nickname, phone and
 * ID) to that fragment's onClick. Each required view is looked up by id, type-checked and stored
 * in the fragment's field. The three arrow images and the text views are bound without listeners.
 * unbind clears every field, detaches the four listeners and drops the target, and a second call
 * throws.
 */
package com.brilano.dongchidi.activity.my.personinfo;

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

public class FG_PersonInfo_ViewBinding<T extends FG_PersonInfo> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listeners it attached.
   */
  private View viewChangeIcon;

  private View viewNickname;

  private View viewPhoneCert;

  private View viewIdCert;

  /**
   * Lookups fail if a view is missing from source or has the wrong type. All four rows share
   * target.onClick, which must tell rows apart by view id.
   */
  @UiThread
  public FG_PersonInfo_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_icon, "field 'llChangeIcon' and method 'onClick'");
    target.llChangeIcon = Utils.castView(view, R.id.ll_change_icon, "field 'llChangeIcon'", LinearLayout.class);
    viewChangeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onClick'");
    target.llNickname = Utils.castView(view, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone_cert, "field 'llPhoneCert' and method 'onClick'");
    target.llPhoneCert = Utils.castView(view, R.id.ll_phone_cert, "field 'llPhoneCert'", LinearLayout.class);
    viewPhoneCert = view;
    // Like the other rows, the phone row uses a debouncing listener, so a quick double tap is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserIdcard = Utils.findRequiredViewAsType(source, R.id.tv_user_idcard, "field 'tvUserIdcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_id_cert, "field 'llIdCert' and method 'onClick'");
    target.llIdCert = Utils.castView(view, R.id.ll_id_cert, "field 'llIdCert'", LinearLayout.class);
    viewIdCert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The arrow views are assigned only for display use and get no listener, so they are not among
    // the saved views.
    target.iv_arrow_0 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_0, "field 'iv_arrow_0'", ImageView.class);
    target.iv_arrow_1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_1, "field 'iv_arrow_1'", ImageView.class);
    target.iv_arrow_2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_2, "field 'iv_arrow_2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means bindings are already gone, so calling unbind twice raises this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivUserIcon = null;
    target.llChangeIcon = null;
    target.tvUserNickname = null;
    target.llNickname = null;
    target.tvUserPhone = null;
    target.llPhoneCert = null;
    target.tvUserIdcard = null;
    target.llIdCert = null;
    target.iv_arrow_0 = null;
    target.iv_arrow_1 = null;
    target.iv_arrow_2 = null;

    // Detaching the listeners stops the views from keeping the fragment alive through the click
    // callbacks.
    viewChangeIcon.setOnClickListener(null);
    viewChangeIcon = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewPhoneCert.setOnClickListener(null);
    viewPhoneCert = null;
    viewIdCert.setOnClickListener(null);
    viewIdCert = null;

    this.target = null;
  }
}
