/*
 * ButterKnife binding for FG_Modify_Pwd. The constructor looks up the three EditTexts and the
 * button in the inflated view and assigns them to the fragment's fields. It also routes button
 * clicks to target.onClick through a debouncing listener. unbind() reverses all of this and throws
 * if called a second time.
 */
package com.brilano.dongchidi.activity.my.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Modify_Pwd_ViewBinding<T extends FG_Modify_Pwd> implements Unbinder {
  protected T target;

  private View modifyButtonView;

  @UiThread
  public FG_Modify_Pwd_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text only names the field in that error.
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etSureNewPwd = Utils.findRequiredViewAsType(source, R.id.et_sure_new_pwd, "field 'etSureNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'btnModify' and method 'onClick'");
    target.btnModify = Utils.castView(view, R.id.btn_modify, "field 'btnModify'", Button.class);
    // The button is kept here so unbind() can detach its listener.
    modifyButtonView = view;
    // The debouncing listener filters rapid repeat taps, so one burst of clicks triggers a single
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind(), so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etSureNewPwd = null;
    target.btnModify = null;

    // The listener is detached so the button no longer holds a reference that calls back into the
    // fragment.
    modifyButtonView.setOnClickListener(null);
    modifyButtonView = null;

    this.target = null;
  }
}
