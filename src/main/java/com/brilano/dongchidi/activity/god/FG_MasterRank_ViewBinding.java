/*
 * Binds the views of FG_MasterRank by id when constructed and sends clicks on six of them to the
 * fragment's onClick. Each click listener is a DebouncingOnClickListener, which drops repeat
 * clicks that arrive before the last one has been handled. The clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners after the fragment's fields have
 * been cleared. A missing view makes the constructor fail, and a second unbind throws because the
 * target is already null.
 */
package com.brilano.dongchidi.activity.god;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_MasterRank_ViewBinding<T extends FG_MasterRank> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept here so unbind can remove their listeners without going through the
   * target.
   */
  private View backLayoutClick;
  private View tvAllClick;
  private View tvFollowClick;
  private View customTextClick;
  private View searchBtnClick;
  private View loginClick;

  @UiThread
  public FG_MasterRank_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the target field, stored here and
    // given a listener.
    View view;
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    target.llRankFollow = Utils.findRequiredViewAsType(source, R.id.ll_rank_follow, "field 'llRankFollow'", LinearLayout.class);
    target.chatTitle = Utils.findRequiredViewAsType(source, R.id.chat_title, "field 'chatTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutClick = view;
    // Every clickable view sends the clicked view to the same onClick, which must tell them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_text, "field 'customText' and method 'onClick'");
    target.customText = Utils.castView(view, R.id.custom_text, "field 'customText'", TextView.class);
    customTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    searchBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two are only bound as fields; they get no click listener.
    target.fl_rank_follow = Utils.findRequiredViewAsType(source, R.id.fl_rank_follow, "field 'fl_rank_follow'", FrameLayout.class);
    target.ll_follow_nologin = Utils.findRequiredViewAsType(source, R.id.ll_follow_nologin, "field 'll_follow_nologin'", LinearLayout.class);
    // The login button is wired last, in the same way as the others.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    loginClick = view;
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
    // Refuses to run twice, since the target and the stored views are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llRank = null;
    target.llRankFollow = null;
    target.chatTitle = null;
    target.backLayout = null;
    target.tvAll = null;
    target.tvFollow = null;
    target.customText = null;
    target.searchBtn = null;
    target.fl_rank_follow = null;
    target.ll_follow_nologin = null;
    target.btn_login = null;

    // Listeners are removed from the stored views so the views no longer hold the target through
    // them.
    backLayoutClick.setOnClickListener(null);
    backLayoutClick = null;
    tvAllClick.setOnClickListener(null);
    tvAllClick = null;
    tvFollowClick.setOnClickListener(null);
    tvFollowClick = null;
    customTextClick.setOnClickListener(null);
    customTextClick = null;
    searchBtnClick.setOnClickListener(null);
    searchBtnClick = null;
    loginClick.setOnClickListener(null);
    loginClick = null;

    this.target = null;
  }
}
