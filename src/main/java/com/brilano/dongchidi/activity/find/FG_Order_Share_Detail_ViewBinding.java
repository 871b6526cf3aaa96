/*
 * Connects the views of the order-share detail layout to an FG_Order_Share_Detail instance: a
 * recycler view plus a comment row and a like row at the bottom. Taps on both rows go, debounced,
 * to the target's single onClick. unbind nulls the seven bound fields, detaches both listeners and
 * clears the target, and it throws if called again.
 */
package com.brilano.dongchidi.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brilano.dongchidi.R;

public class FG_Order_Share_Detail_ViewBinding<T extends FG_Order_Share_Detail> implements Unbinder {
  protected T target;

  private View rlCommentView;

  private View rlLikeView;

  /**
   * Runs on the UI thread. Any of the ids below that is missing from source, or that has an
   * incompatible type, makes the lookup throw.
   */
  @UiThread
  public FG_Order_Share_Detail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", IRecyclerView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    rlCommentView = view;
    // Both rows share target.onClick, which receives the tapped view and so can tell comment from
    // like by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'onClick'");
    target.rlLike = Utils.castView(view, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    rlLikeView = view;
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
    // Guards against a double unbind, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.ivComment = null;
    target.tvComment = null;
    target.rlComment = null;
    target.ivLike = null;
    target.tvLikeCount = null;
    target.rlLike = null;

    // The listeners capture the target directly, so they must be detached here. Otherwise a later
    // tap would reach a fragment whose view fields have just been nulled.
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    rlLikeView.setOnClickListener(null);
    rlLikeView = null;

    this.target = null;
  }
}
