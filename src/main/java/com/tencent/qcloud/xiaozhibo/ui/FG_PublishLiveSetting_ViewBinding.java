/*
 * Connects FG_PublishLiveSetting's view fields to views in a layout and sends clicks to its
 * onClick. The constructor looks up each view by id in source and assigns it to the target. The
 * five clickable views also get a DebouncingOnClickListener and are kept in fields, so that unbind
 * can detach them. unbind must be called at most once, and it undoes all of this.
 */
package com.tencent.qcloud.xiaozhibo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_PublishLiveSetting_ViewBinding<T extends FG_PublishLiveSetting> implements Unbinder {
  /**
   * The fragment receiving the views. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * The clickable views are held only so that unbind can clear their listeners.
   */
  private View view2131755205;

  private View view2131756541;

  private View view2131756544;

  private View view2131756545;

  private View view2131756546;

  @UiThread
  public FG_PublishLiveSetting_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and the method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131755205 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    // Otherwise it forwards to the one shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onClick'");
    target.llInfo = Utils.castView(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    view2131756541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are found and cast in one step and are not kept here, because
    // unbind only has to null the target's field.
    target.ivLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'ivLiveBg'", ImageView.class);
    target.etLiveTitle = Utils.findRequiredViewAsType(source, R.id.et_live_title, "field 'etLiveTitle'", EditText.class);
    target.llTitleBg = Utils.findRequiredViewAsType(source, R.id.ll_title_bg, "field 'llTitleBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_live_phone, "field 'tvLivePhone' and method 'onClick'");
    target.tvLivePhone = Utils.castView(view, R.id.tv_live_phone, "field 'tvLivePhone'", TextView.class);
    view2131756544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_pc, "field 'tvLivePc' and method 'onClick'");
    target.tvLivePc = Utils.castView(view, R.id.tv_live_pc, "field 'tvLivePc'", TextView.class);
    view2131756545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivQqShare = Utils.findRequiredViewAsType(source, R.id.iv_qq_share, "field 'ivQqShare'", ImageView.class);
    target.ivQqzoneShare = Utils.findRequiredViewAsType(source, R.id.iv_qqzone_share, "field 'ivQqzoneShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_protocl, "field 'llLiveProtocl' and method 'onClick'");
    target.llLiveProtocl = Utils.castView(view, R.id.ll_live_protocl, "field 'llLiveProtocl'", LinearLayout.class);
    view2131756546 = view;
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
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.llInfo = null;
    target.ivLiveBg = null;
    target.etLiveTitle = null;
    target.llTitleBg = null;
    target.tvLivePhone = null;
    target.tvLivePc = null;
    target.ivQqShare = null;
    target.ivQqzoneShare = null;
    target.llLiveProtocl = null;

    // Removing the listeners stops clicks from reaching a fragment whose views have been released.
    view2131755205.setOnClickListener(null);
    view2131755205 = null;
    view2131756541.setOnClickListener(null);
    view2131756541 = null;
    view2131756544.setOnClickListener(null);
    view2131756544 = null;
    view2131756545.setOnClickListener(null);
    view2131756545 = null;
    view2131756546.setOnClickListener(null);
    view2131756546 = null;

    // Clearing target last marks the binding as finished for the check at the top of unbind.
    this.target = null;
  }
}
