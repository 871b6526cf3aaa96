/*
 * Wires the views of the FG_Caidi_Home screen (a banner, six sections each with a title row,
 * content views and a container, a scroll view and a pull-to-refresh layout) into the fragment's
 * fields through ButterKnife. The constructor looks up every view under the given root and sends
 * clicks on the six title rows to the fragment's single onClick. unbind reverses this: it clears
 * the fragment's fields, removes the title-row listeners, and marks the binding as finished. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.brilano.dongchidi.activity.diba.caidi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;

public class FG_Caidi_Home_ViewBinding<T extends FG_Caidi_Home> implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and that null marks the binding
   * as already released.
   */
  protected T target;

  /**
   * The six private title-row views are kept only so that unbind can remove the click listeners
   * set on them in the constructor.
   */
  private View viewHotDiTitle;

  private View viewHotDanTitle;

  private View viewFollowCaidiTitle;

  private View viewMingrenTangTitle;

  private View viewRenqiTangTitle;

  private View viewShiliBangTitle;

  /**
   * Must run on the main thread. Every lookup is a required one: if an id is absent under source,
   * or its view has the wrong class, ButterKnife throws at once, and the description string names
   * the field in that error.
   */
  @UiThread
  public FG_Caidi_Home_ViewBinding(final T target, View source) {
    this.target = target;

    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    View view;
    // A title row is looked up untyped first because the same view object is needed twice: once
    // cast to LinearLayout for the fragment's field, and once kept here so its listener can be
    // removed later. The same steps repeat for the other five title rows.
    view = Utils.findRequiredView(source, R.id.ll_hot_di_title, "field 'llHotDiTitle' and method 'onClick'");
    target.llHotDiTitle = Utils.castView(view, R.id.ll_hot_di_title, "field 'llHotDiTitle'", LinearLayout.class);
    viewHotDiTitle = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before handing the view to
    // target.onClick. That method therefore tells the six title rows apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vpHotCaidi = Utils.findRequiredViewAsType(source, R.id.vp_hot_caidi, "field 'vpHotCaidi'", ViewPager.class);
    target.llHotDi = Utils.findRequiredViewAsType(source, R.id.ll_hot_di, "field 'llHotDi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_hot_dan_title, "field 'llHotDanTitle' and method 'onClick'");
    target.llHotDanTitle = Utils.castView(view, R.id.ll_hot_dan_title, "field 'llHotDanTitle'", LinearLayout.class);
    viewHotDanTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vpHotDan = Utils.findRequiredViewAsType(source, R.id.vp_hot_dan, "field 'vpHotDan'", ViewPager.class);
    target.llHotDan = Utils.findRequiredViewAsType(source, R.id.ll_hot_dan, "field 'llHotDan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_follow_caidi_title, "field 'llFollowCaidiTitle' and method 'onClick'");
    target.llFollowCaidiTitle = Utils.castView(view, R.id.ll_follow_caidi_title, "field 'llFollowCaidiTitle'", LinearLayout.class);
    viewFollowCaidiTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gvFollowCaidi = Utils.findRequiredViewAsType(source, R.id.gv_follow_caidi, "field 'gvFollowCaidi'", MyGridView.class);
    target.llFollowCaidi = Utils.findRequiredViewAsType(source, R.id.ll_follow_caidi, "field 'llFollowCaidi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_mingren_tang_title, "field 'llMingrenTangTitle' and method 'onClick'");
    target.llMingrenTangTitle = Utils.castView(view, R.id.ll_mingren_tang_title, "field 'llMingrenTangTitle'", LinearLayout.class);
    viewMingrenTangTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gvMingrenTang = Utils.findRequiredViewAsType(source, R.id.gv_mingren_tang, "field 'gvMingrenTang'", MyGridView.class);
    target.llMingrenTang = Utils.findRequiredViewAsType(source, R.id.ll_mingren_tang, "field 'llMingrenTang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shili_bang_title, "field 'llShiliBangTitle' and method 'onClick'");
    target.llShiliBangTitle = Utils.castView(view, R.id.ll_shili_bang_title, "field 'llShiliBangTitle'", LinearLayout.class);
    viewShiliBangTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gvShiliBang = Utils.findRequiredViewAsType(source, R.id.gv_shili_bang, "field 'gvShiliBang'", MyGridView.class);
    target.llShiliBang = Utils.findRequiredViewAsType(source, R.id.ll_shili_bang, "field 'llShiliBang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_renqi_tang_title, "field 'llRenqiTangTitle' and method 'onClick'");
    target.llRenqiTangTitle = Utils.castView(view, R.id.ll_renqi_tang_title, "field 'llRenqiTangTitle'", LinearLayout.class);
    viewRenqiTangTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gvRenqiTang = Utils.findRequiredViewAsType(source, R.id.gv_renqi_tang, "field 'gvRenqiTang'", MyGridView.class);
    target.llRenqiTang = Utils.findRequiredViewAsType(source, R.id.ll_renqi_tang, "field 'llRenqiTang'", LinearLayout.class);
    // viewTransport is bound as a plain View with no cast, so any view class at that id is
    // accepted.
    target.viewTransport = Utils.findRequiredView(source, R.id.view_transport, "field 'viewTransport'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of
    // releasing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to the view tree, so the fragment no
    // longer holds those views.
    target.rlBanner = null;
    target.llHotDiTitle = null;
    target.vpHotCaidi = null;
    target.llHotDi = null;
    target.llHotDanTitle = null;
    target.vpHotDan = null;
    target.llHotDan = null;
    target.llFollowCaidiTitle = null;
    target.gvFollowCaidi = null;
    target.llFollowCaidi = null;
    target.llMingrenTangTitle = null;
    target.gvMingrenTang = null;
    target.llMingrenTang = null;
    target.llShiliBangTitle = null;
    target.gvShiliBang = null;
    target.llShiliBang = null;
    target.llRenqiTangTitle = null;
    target.gvRenqiTang = null;
    target.llRenqiTang = null;
    target.viewTransport = null;
    target.scrollView = null;
    target.mRefreshLayout = null;

    // Listeners are removed before the stored views are nulled. Otherwise the views would still
    // point back to the fragment through the anonymous listeners.
    viewHotDiTitle.setOnClickListener(null);
    viewHotDiTitle = null;
    viewHotDanTitle.setOnClickListener(null);
    viewHotDanTitle = null;
    viewFollowCaidiTitle.setOnClickListener(null);
    viewFollowCaidiTitle = null;
    viewMingrenTangTitle.setOnClickListener(null);
    viewMingrenTangTitle = null;
    viewShiliBangTitle.setOnClickListener(null);
    viewShiliBangTitle = null;
    viewRenqiTangTitle.setOnClickListener(null);
    viewRenqiTangTitle = null;

    // Cleared last; this null is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
