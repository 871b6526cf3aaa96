/*
 * Attaches the order-detail fragment's eleven view fields to its inflated layout and routes clicks
 * from four of them (the comment and remark rows, quick follow and the transport row) to the
 * fragment's onClick(View). The constructor finds and type-checks each id under the source view,
 * writes the result to the target, and keeps its own copy of each clickable view. unbind() nulls
 * the target fields first, then detaches the four listeners through those copies. A second call to
 * unbind() throws.
 */
package com.brilano.dongchidi.activity.god;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.head.HeadViewRelativeLayout;

public class FG_MasterOrderDetail_ViewBinding<T extends FG_MasterOrderDetail> implements Unbinder {
  protected T target;

  /**
   * These private copies exist only so unbind() can remove the four listeners after the matching
   * target fields are already null.
   */
  private View rlCommentView;

  private View rlRemarkView;

  private View tvQuickFollowView;

  private View llTransportViewView;

  @UiThread
  public FG_MasterOrderDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The first id missing from source, or a view of the wrong class, throws here; fields bound
    // earlier in the constructor stay assigned.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", IRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rl_comment' and method 'onClick'");
    target.rl_comment = Utils.castView(view, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    rlCommentView = view;
    // The anonymous listener captures the final target, so each installed listener keeps the
    // fragment reachable from the view until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_comment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_remark, "field 'rl_remark' and method 'onClick'");
    target.rl_remark = Utils.castView(view, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
    rlRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_remark = Utils.findRequiredViewAsType(source, R.id.iv_remark, "field 'iv_remark'", ImageView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_quick_follow, "field 'tvQuickFollow' and method 'onClick'");
    target.tvQuickFollow = Utils.castView(view, R.id.tv_quick_follow, "field 'tvQuickFollow'", TextView.class);
    tvQuickFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_stop_follow_order = Utils.findRequiredViewAsType(source, R.id.tv_stop_follow_order, "field 'tv_stop_follow_order'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_transport_view, "field 'll_transport_view' and method 'onClick'");
    target.ll_transport_view = Utils.castView(view, R.id.ll_transport_view, "field 'll_transport_view'", LinearLayout.class);
    llTransportViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The header is bound without a listener, so it has no binder copy and is only nulled in
    // unbind().
    target.mHeadViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.custom_head_view, "field 'mHeadViewRelativeLayout'", HeadViewRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the first call sets this.target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.rl_comment = null;
    target.iv_comment = null;
    target.tv_comment_count = null;
    target.rl_remark = null;
    target.iv_remark = null;
    target.tv_remark = null;
    target.tvQuickFollow = null;
    target.tv_stop_follow_order = null;
    target.ll_transport_view = null;
    target.mHeadViewRelativeLayout = null;

    // Removing the listeners drops the captured target from each view, so the views no longer keep
    // the fragment alive.
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
    tvQuickFollowView.setOnClickListener(null);
    tvQuickFollowView = null;
    llTransportViewView.setOnClickListener(null);
    llTransportViewView = null;

    this.target = null;
  }
}
