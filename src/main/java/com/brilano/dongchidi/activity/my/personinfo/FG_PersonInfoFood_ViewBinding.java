/*
 * Binds FG_PersonInfoFood's views from its inflated layout and wires its four rows to the
 * fragment's onClick. The constructor looks up each required view by id, checks its type and
 * assigns it to the fragment's field. unbind reverses this: it clears those fields, removes the
 * listeners and drops the target. A second unbind throws.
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

public class FG_PersonInfoFood_ViewBinding<T extends FG_PersonInfoFood> implements Unbinder {
  protected T target;

  /**
   * The clickable rows are kept here so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View viewChangeIcon;

  private View viewNickname;

  private View viewBirthday;

  private View viewHometown;

  /**
   * The views must be present in source with the expected types; the Utils lookups fail otherwise.
   * Every row routes to the same target.onClick, which tells rows apart by view id.
   */
  @UiThread
  public FG_PersonInfoFood_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_icon, "field 'llChangeIcon' and method 'onClick'");
    target.llChangeIcon = Utils.castView(view, R.id.ll_change_icon, "field 'llChangeIcon'", LinearLayout.class);
    viewChangeIcon = view;
    // DebouncingOnClickListener lets rapid repeat taps collapse instead of each opening a picker.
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
    // The arrow and the text views are bound without listeners; only the four rows respond to
    // taps.
    target.ivArrow0 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_0, "field 'ivArrow0'", ImageView.class);
    target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'tvUserBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onClick'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserHometown = Utils.findRequiredViewAsType(source, R.id.tv_user_hometown, "field 'tvUserHometown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hometown, "field 'llHometown' and method 'onClick'");
    target.llHometown = Utils.castView(view, R.id.ll_hometown, "field 'llHometown'", LinearLayout.class);
    viewHometown = view;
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
    // A null target means unbind has already run, so a repeated call fails here instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivUserIcon = null;
    target.llChangeIcon = null;
    target.tvUserNickname = null;
    target.llNickname = null;
    target.ivArrow0 = null;
    target.tvUserBirthday = null;
    target.llBirthday = null;
    target.tvUserHometown = null;
    target.llHometown = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    viewChangeIcon.setOnClickListener(null);
    viewChangeIcon = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewHometown.setOnClickListener(null);
    viewHometown = null;

    this.target = null;
  }
}
