/*
 * Connects FG_Extend_Page to its inflated layout: the constructor looks up each of the eighteen
 * annotated views by id and type, failing at once if one is missing or of the wrong type, and
 * hooks tv_copy, btn_link_share and btn_link_share_2 to the fragment's single onClick. unbind
 * nulls every field, detaches the three listeners and can run only once per binding.
 */
package com.brilano.dongchidi.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Extend_Page_ViewBinding<T extends FG_Extend_Page> implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * The three clickable views are kept apart from the fragment's fields so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View tvCopyView;

  private View btnLinkShareView;

  private View btnLinkShare2View;

  @UiThread
  public FG_Extend_Page_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    // findRequiredView throws when the id is absent, quoting the description string, and castView
    // then checks the type, so a mismatched layout fails here and not at a later use.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // The debouncing wrapper drops further taps until it re-enables itself on the main thread, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_link_share, "field 'btnLinkShare' and method 'onClick'");
    target.btnLinkShare = Utils.castView(view, R.id.btn_link_share, "field 'btnLinkShare'", Button.class);
    btnLinkShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivRqCode = Utils.findRequiredViewAsType(source, R.id.iv_rq_code, "field 'ivRqCode'", ImageView.class);
    // Same pattern as the other two clickable views: all three listeners forward to one onClick,
    // which dispatches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_link_share_2, "field 'btnLinkShare2' and method 'onClick'");
    target.btnLinkShare2 = Utils.castView(view, R.id.btn_link_share_2, "field 'btnLinkShare2'", Button.class);
    btnLinkShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_share_pic = Utils.findRequiredViewAsType(source, R.id.ll_share_pic, "field 'll_share_pic'", LinearLayout.class);
    target.ll_circle_view = Utils.findRequiredViewAsType(source, R.id.ll_circle_view, "field 'll_circle_view'", RelativeLayout.class);
    target.iv_icon_big = Utils.findRequiredViewAsType(source, R.id.iv_icon_big, "field 'iv_icon_big'", ImageView.class);
    target.tv_nickname_big = Utils.findRequiredViewAsType(source, R.id.tv_nickname_big, "field 'tv_nickname_big'", TextView.class);
    target.ll_circle_view_big = Utils.findRequiredViewAsType(source, R.id.ll_circle_view_big, "field 'll_circle_view_big'", RelativeLayout.class);
    target.iv_rq_code_big = Utils.findRequiredViewAsType(source, R.id.iv_rq_code_big, "field 'iv_rq_code_big'", ImageView.class);
    target.tv_gift_money_small = Utils.findRequiredViewAsType(source, R.id.tv_gift_money_small, "field 'tv_gift_money_small'", TextView.class);
    target.tv_gift_money_big = Utils.findRequiredViewAsType(source, R.id.tv_gift_money_big, "field 'tv_gift_money_big'", TextView.class);
    target.tv_gift_money_small_2 = Utils.findRequiredViewAsType(source, R.id.tv_gift_money_small_2, "field 'tv_gift_money_small_2'", TextView.class);
    target.sv_shotcut = Utils.findRequiredViewAsType(source, R.id.sv_shotcut, "field 'sv_shotcut'", ScrollView.class);
    target.ll_example = Utils.findRequiredViewAsType(source, R.id.ll_example, "field 'll_example'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding the old view tree after its view is
    // destroyed.
    target.tvLink = null;
    target.tvCopy = null;
    target.btnLinkShare = null;
    target.ivIcon = null;
    target.tvNickname = null;
    target.ivRqCode = null;
    target.btnLinkShare2 = null;
    target.ll_share_pic = null;
    target.ll_circle_view = null;
    target.iv_icon_big = null;
    target.tv_nickname_big = null;
    target.ll_circle_view_big = null;
    target.iv_rq_code_big = null;
    target.tv_gift_money_small = null;
    target.tv_gift_money_big = null;
    target.tv_gift_money_small_2 = null;
    target.sv_shotcut = null;
    target.ll_example = null;

    // Removing each listener drops the view's reference to it, and through it to the fragment.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    btnLinkShareView.setOnClickListener(null);
    btnLinkShareView = null;
    btnLinkShare2View.setOnClickListener(null);
    btnLinkShare2View = null;

    this.target = null;
  }
}
