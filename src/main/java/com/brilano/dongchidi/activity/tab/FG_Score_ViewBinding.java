/*
 * Connects an FG_Score instance to its inflated layout. The constructor looks up each required
 * view by id, casts it into the fragment's matching field and routes clicks on the two tab labels
 * and the back icon to FG_Score.onClick. unbind reverses this by clearing those fields and
 * listeners, and can succeed only once per binding.
 */
package com.brilano.dongchidi.activity.tab;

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

import com.brilano.dongchidi.R;

public class FG_Score_ViewBinding<T extends FG_Score> implements Unbinder {
  protected T target;

  /**
   * These three are kept only so unbind can detach the click listeners installed here.
   */
  private View footballTabView;
  private View basketballTabView;
  private View backButtonView;

  @UiThread
  public FG_Score_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and its message includes the
    // description string that names the field and the method. The layout must therefore contain
    // every bound id.
    view = Utils.findRequiredView(source, R.id.tv_footabll, "field 'tvFootabll' and method 'onClick'");
    target.tvFootabll = Utils.castView(view, R.id.tv_footabll, "field 'tvFootabll'", TextView.class);
    footballTabView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baksetball, "field 'tvBaksetball' and method 'onClick'");
    target.tvBaksetball = Utils.castView(view, R.id.tv_baksetball, "field 'tvBaksetball'", TextView.class);
    basketballTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llScoreFootball = Utils.findRequiredViewAsType(source, R.id.ll_score_football, "field 'llScoreFootball'", LinearLayout.class);
    target.llScoreBasketball = Utils.findRequiredViewAsType(source, R.id.ll_score_basketball, "field 'llScoreBasketball'", LinearLayout.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws before the cleared listener fields are
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFootabll = null;
    target.tvBaksetball = null;
    target.llTitle = null;
    target.llScoreFootball = null;
    target.llScoreBasketball = null;
    target.rl_head = null;
    target.iv_back = null;
    target.tv_title = null;

    footballTabView.setOnClickListener(null);
    footballTabView = null;
    basketballTabView.setOnClickListener(null);
    basketballTabView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    this.target = null;
  }
}
