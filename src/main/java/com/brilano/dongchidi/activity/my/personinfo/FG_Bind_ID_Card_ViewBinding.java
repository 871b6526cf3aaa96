/*
 * Attaches FG_Bind_ID_Card to its layout. It fills etRealName, tv_id_card and btnCert from source
 * and sends clicks on tv_id_card and btnCert to target.onClick. The two clickable views are also
 * kept in this object's own fields, so unbind can remove their listeners after clearing the
 * target's fields.
 */
package com.brilano.dongchidi.activity.my.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Bind_ID_Card_ViewBinding<T extends FG_Bind_ID_Card> implements Unbinder {
  protected T target;

  private View tvIdCardView;

  private View btnCertView;

  @UiThread
  public FG_Bind_ID_Card_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    // One lookup serves both the field and the click listener, and the error text names both in
    // case the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_id_card, "field 'tv_id_card' and method 'onClick'");
    target.tv_id_card = Utils.castView(view, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    tvIdCardView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cert, "field 'btnCert' and method 'onClick'");
    target.btnCert = Utils.castView(view, R.id.btn_cert, "field 'btnCert'", Button.class);
    btnCertView = view;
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
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etRealName = null;
    target.tv_id_card = null;
    target.btnCert = null;

    // Listeners are removed so the views no longer reference the fragment after unbinding.
    tvIdCardView.setOnClickListener(null);
    tvIdCardView = null;
    btnCertView.setOnClickListener(null);
    btnCertView = null;

    this.target = null;
  }
}
