/*
 * Connects FG_MasterDetail_2's view fields to views found by id and sends clicks on five of them
 * to the fragment's onClick. The constructor does the binding; unbind undoes it and may run only
 * once.
 */
package com.brilano.dongchidi.activity.god;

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
import com.brilano.dongchidi.head.HeadViewRelativeLayout;

public class FG_MasterDetail_2_ViewBinding<T extends FG_MasterDetail_2> implements Unbinder {
  protected T target;

  /**
   * The five clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View viewTvFollow;

  private View viewIvEditDesc;

  private View viewIvHb;

  private View viewLlTransportView;

  private View viewIvFree;

  @UiThread
  public FG_MasterDetail_2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivMasterIcon = Utils.findRequiredViewAsType(source, R.id.iv_master_icon, "field 'ivMasterIcon'", ImageView.class);
    target.tvGodName = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tvGodName'", TextView.class);
    target.ivOfficial = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'ivOfficial'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_free, "field 'ivFree' and method 'onClick'");
    target.ivFree = Utils.castView(view, R.id.iv_free, "field 'ivFree'", ImageView.class);
    viewIvFree = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap does not send two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMasterDesc = Utils.findRequiredViewAsType(source, R.id.tv_master_desc, "field 'tvMasterDesc'", TextView.class);
    target.llMasterContent = Utils.findRequiredViewAsType(source, R.id.ll_master_content, "field 'llMasterContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_desc, "field 'iv_edit_desc' and method 'onClick'");
    target.iv_edit_desc = Utils.castView(view, R.id.iv_edit_desc, "field 'iv_edit_desc'", ImageView.class);
    viewIvEditDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_transport_view, "field 'll_transport_view' and method 'onClick'");
    target.ll_transport_view = Utils.castView(view, R.id.ll_transport_view, "field 'll_transport_view'", LinearLayout.class);
    viewLlTransportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mHeadViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.custom_head_view, "field 'mHeadViewRelativeLayout'", HeadViewRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_hb, "field 'iv_hb' and method 'onClick'");
    target.iv_hb = Utils.castView(view, R.id.iv_hb, "field 'iv_hb'", ImageView.class);
    viewIvHb = view;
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
    // A second unbind call throws instead of failing on the already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields is what makes late network callbacks in the fragment see null views. Its
    // red-packet error path checks for that.
    target.ivMasterIcon = null;
    target.tvGodName = null;
    target.ivOfficial = null;
    target.ivFree = null;
    target.tvFansCount = null;
    target.tvFollow = null;
    target.tvMasterDesc = null;
    target.llMasterContent = null;
    target.iv_edit_desc = null;
    target.ll_transport_view = null;
    target.mHeadViewRelativeLayout = null;
    target.iv_hb = null;

    // Listeners are detached so the views no longer hold the fragment after unbinding.
    viewIvFree.setOnClickListener(null);
    viewIvFree = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewIvEditDesc.setOnClickListener(null);
    viewIvEditDesc = null;
    viewLlTransportView.setOnClickListener(null);
    viewLlTransportView = null;
    viewIvHb.setOnClickListener(null);
    viewIvHb = null;

    this.target = null;
  }
}
