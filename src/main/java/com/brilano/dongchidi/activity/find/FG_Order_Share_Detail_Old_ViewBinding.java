/*
 * Connects the views of the older order-share detail layout to fields of an
 * FG_Order_Share_Detail_Old instance, and sends taps on the comment and like rows to that
 * instance's onClick. The constructor looks up each id in the source view. ButterKnife's Utils
 * throws if a required view is missing or has the wrong type. The two clickable views are also
 * kept here, so that unbind can detach their listeners. unbind clears every field the constructor
 * set on the target, removes both listeners and drops the target reference, so it can succeed only
 * once per binding.
 */
package com.brilano.dongchidi.activity.find;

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

import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.brilano.dongchidi.R;

public class FG_Order_Share_Detail_Old_ViewBinding<T extends FG_Order_Share_Detail_Old> implements Unbinder {
  protected T target;

  /**
   * Raw view behind rlComment, held here as well as on the target so that unbind can still reach
   * it to remove its click listener after the target's field is nulled.
   */
  private View rlCommentView;

  private View rlLikeView;

  /**
   * Must run on the UI thread. source is the root of the inflated layout, and every id looked up
   * below must exist in it with a compatible view type, or construction throws before later fields
   * are bound.
   */
  @UiThread
  public FG_Order_Share_Detail_Old_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivGodIcon = Utils.findRequiredViewAsType(source, R.id.iv_god_icon, "field 'ivGodIcon'", ImageView.class);
    target.tvGodName = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'tvGodName'", TextView.class);
    target.ivOfficial = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'ivOfficial'", ImageView.class);
    target.ivFree = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'ivFree'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWinHint = Utils.findRequiredViewAsType(source, R.id.tv_win_hint, "field 'tvWinHint'", TextView.class);
    target.tvOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_desc, "field 'tvOrderDesc'", TextView.class);
    target.ivSharePic = Utils.findRequiredViewAsType(source, R.id.iv_share_pic, "field 'ivSharePic'", ImageView.class);
    target.llMasterSelf = Utils.findRequiredViewAsType(source, R.id.ll_master_self, "field 'llMasterSelf'", LinearLayout.class);
    target.lvComments = Utils.findRequiredViewAsType(source, R.id.lv_comments, "field 'lvComments'", MyListView.class);
    target.tvNoCommentData = Utils.findRequiredViewAsType(source, R.id.tv_no_comment_data, "field 'tvNoCommentData'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.x_scrollveiw, "field 'scrollView'", XScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // The comment row is fetched once as a plain View, so the same object becomes both the typed
    // rlComment field and the click source. The description string names both uses for the error
    // message if the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    rlCommentView = view;
    // The debouncing listener ignores further clicks until the current one has been handled. The
    // like row below forwards to the same onClick, so the target must tell the two apart from the
    // view it receives.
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
    target.ll_win = Utils.findRequiredViewAsType(source, R.id.ll_win, "field 'll_win'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a successful unbind, target is null, so a second call ends here with an exception
    // rather than touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGodIcon = null;
    target.tvGodName = null;
    target.ivOfficial = null;
    target.ivFree = null;
    target.tvTime = null;
    target.tvWinHint = null;
    target.tvOrderDesc = null;
    target.ivSharePic = null;
    target.llMasterSelf = null;
    target.lvComments = null;
    target.tvNoCommentData = null;
    target.scrollView = null;
    target.mRefreshLayout = null;
    target.ivComment = null;
    target.tvComment = null;
    target.rlComment = null;
    target.ivLike = null;
    target.tvLikeCount = null;
    target.rlLike = null;
    target.ll_win = null;

    // The anonymous listeners hold the final target captured in the constructor, so without
    // removing them a later tap would still call onClick on a fragment whose view fields are null.
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    rlLikeView.setOnClickListener(null);
    rlLikeView = null;

    this.target = null;
  }
}
