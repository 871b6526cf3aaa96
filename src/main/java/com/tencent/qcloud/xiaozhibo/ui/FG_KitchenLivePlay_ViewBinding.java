/*
 * Wires the views of a live-play screen into an FG_KitchenLivePlay instance and sends clicks on
 * four of them to its one onClick method. The constructor runs against an inflated view tree that
 * must hold every listed id, and unbind undoes each step. The four stored view references exist
 * only so unbind can remove the listeners it attached.
 */
package com.tencent.qcloud.xiaozhibo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.tencent.qcloud.xiaozhibo.common.widget.like.TCHeartLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class FG_KitchenLivePlay_ViewBinding<T extends FG_KitchenLivePlay> implements Unbinder {
  /**
   * Holds the bound instance until unbind, which sets it to null to mark the binding as cleared.
   */
  protected T target;

  private View viewVideoView;

  private View viewRootParent;

  private View viewInput;

  private View viewClose;

  @UiThread
  public FG_KitchenLivePlay_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source, and the message names the field and method, so a
    // missing layout id fails at bind time instead of as a later null.
    view = Utils.findRequiredView(source, R.id.video_view, "field 'mTXCloudVideoView' and method 'onClick'");
    target.mTXCloudVideoView = Utils.castView(view, R.id.video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    viewVideoView = view;
    // The debouncing listener drops clicks that come in rapid succession, so one tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.video_view_pc = Utils.findRequiredViewAsType(source, R.id.video_view_pc, "field 'video_view_pc'", TXCloudVideoView.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", TCHeartLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_root_parent, "field 'rl_root_parent' and method 'onClick'");
    target.rl_root_parent = Utils.castView(view, R.id.rl_root_parent, "field 'rl_root_parent'", RelativeLayout.class);
    viewRootParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_controllLayer = Utils.findRequiredViewAsType(source, R.id.rl_controllLayer, "field 'rl_controllLayer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tv_input' and method 'onClick'");
    target.tv_input = Utils.castView(view, R.id.tv_input, "field 'tv_input'", TextView.class);
    viewInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
    // The close button has no target field; it is stored only so unbind can remove its click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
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
    // A second call to unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTXCloudVideoView = null;
    target.video_view_pc = null;
    target.heartLayout = null;
    target.rl_root_parent = null;
    target.rl_controllLayer = null;
    target.tv_input = null;
    target.background = null;
    target.tv_live_title = null;

    // Each anonymous listener holds target, so a view that outlives the screen would keep the
    // screen reachable if its listener stayed attached.
    viewVideoView.setOnClickListener(null);
    viewVideoView = null;
    viewRootParent.setOnClickListener(null);
    viewRootParent = null;
    viewInput.setOnClickListener(null);
    viewInput = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    this.target = null;
  }
}
