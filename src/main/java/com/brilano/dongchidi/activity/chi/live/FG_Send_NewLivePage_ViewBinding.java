/*
 * Connects FG_Send_NewLivePage to its inflated layout: the constructor looks up each annotated
 * view by id, stores it in the fragment's fields and attaches click listeners that call the
 * fragment's onClick, and unbind undoes this. The two clickable views are also kept in this
 * binder's own fields, so unbind can still detach their listeners after the fragment's references
 * are cleared. unbind works once per binder, and a second call throws.
 */
package com.brilano.dongchidi.activity.chi.live;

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

public class FG_Send_NewLivePage_ViewBinding<T extends FG_Send_NewLivePage> implements Unbinder {
  protected T target;

  private View llTitleBgView;

  private View tvSendNewLiveView;

  @UiThread
  public FG_Send_NewLivePage_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'ivLiveBg'", ImageView.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    View view;
    // The view is fetched untyped first because it serves both as the LinearLayout field and as
    // the listener host kept in llTitleBgView; the lookup throws if the id is missing, naming the
    // field and method in the message.
    view = Utils.findRequiredView(source, R.id.ll_title_bg, "field 'llTitleBg' and method 'onClick'");
    target.llTitleBg = Utils.castView(view, R.id.ll_title_bg, "field 'llTitleBg'", LinearLayout.class);
    llTitleBgView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until its re-enable step has
    // run on the main thread, so rapid repeated taps do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_new_live, "field 'tvSendNewLive' and method 'onClick'");
    target.tvSendNewLive = Utils.castView(view, R.id.tv_send_new_live, "field 'tvSendNewLive'", TextView.class);
    tvSendNewLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of unbind, so this check makes a second call fail
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLiveBg = null;
    target.tvLiveTitle = null;
    target.tvLiveTime = null;
    target.llTitleBg = null;
    target.tvSendNewLive = null;

    llTitleBgView.setOnClickListener(null);
    llTitleBgView = null;
    tvSendNewLiveView.setOnClickListener(null);
    tvSendNewLiveView = null;

    this.target = null;
  }
}
