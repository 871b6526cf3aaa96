/*
 * Connects VH_Qd_Detail_List_New's view fields to the views of an inflated row and later releases
 * them under ButterKnife's Unbinder contract. The constructor looks up each bound id in the source
 * view and assigns it to the matching holder field; unbind nulls those fields and drops the
 * target. The two run in that order once, because a second unbind throws. The type parameter lets
 * the same binding serve subclasses of the holder.
 */
package com.brilano.dongchidi.activity.news.qd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.brilano.dongchidi.R;

public class VH_Qd_Detail_List_New_ViewBinding<T extends VH_Qd_Detail_List_New> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards, which is how unbind detects a repeat
   * call.
   */
  protected T target;

  /**
   * Annotated for the UI thread. findRequiredViewAsType fails when an id is missing from source or
   * has another view type, and the quoted field description is used in its error message.
   */
  @UiThread
  public VH_Qd_Detail_List_New_ViewBinding(T target, View source) {
    this.target = target;

    // All twenty @BindView fields of the holder are assigned here, so the row layout must contain
    // every one of these ids.
    target.tv_marjor_name = Utils.findRequiredViewAsType(source, R.id.tv_marjor_name, "field 'tv_marjor_name'", TextView.class);
    target.iv_marjor_icon = Utils.findRequiredViewAsType(source, R.id.iv_marjor_icon, "field 'iv_marjor_icon'", ImageView.class);
    target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
    target.iv_guest_icon = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon, "field 'iv_guest_icon'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_time = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tv_game_time'", TextView.class);
    target.rl_game_result = Utils.findRequiredViewAsType(source, R.id.rl_game_result, "field 'rl_game_result'", RelativeLayout.class);
    target.tv_game_result = Utils.findRequiredViewAsType(source, R.id.tv_game_result, "field 'tv_game_result'", TextView.class);
    target.ll_pre_game_rate = Utils.findRequiredViewAsType(source, R.id.ll_pre_game_rate, "field 'll_pre_game_rate'", LinearLayout.class);
    target.tv_rato_value = Utils.findRequiredViewAsType(source, R.id.tv_rato_value, "field 'tv_rato_value'", TextView.class);
    target.ll_game_rate = Utils.findRequiredViewAsType(source, R.id.ll_game_rate, "field 'll_game_rate'", LinearLayout.class);
    target.tv_game_result_2 = Utils.findRequiredViewAsType(source, R.id.tv_game_result_2, "field 'tv_game_result_2'", TextView.class);
    target.tv_game_result_score = Utils.findRequiredViewAsType(source, R.id.tv_game_result_score, "field 'tv_game_result_score'", TextView.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tv_query = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tv_query'", TextView.class);
    target.ll_hits = Utils.findRequiredViewAsType(source, R.id.ll_hits, "field 'll_hits'", LinearLayout.class);
    target.tv_hit_result = Utils.findRequiredViewAsType(source, R.id.tv_hit_result, "field 'tv_hit_result'", TextView.class);
    target.ll_relation = Utils.findRequiredViewAsType(source, R.id.ll_relation, "field 'll_relation'", LinearLayout.class);
    target.lv_news = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'lv_news'", MyListView.class);
    target.tv_game_no = Utils.findRequiredViewAsType(source, R.id.tv_game_no, "field 'tv_game_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the holder stop referencing the row's views; binding code that runs
    // after this meets null fields.
    target.tv_marjor_name = null;
    target.iv_marjor_icon = null;
    target.tv_guest_name = null;
    target.iv_guest_icon = null;
    target.tv_game_name = null;
    target.tv_game_time = null;
    target.rl_game_result = null;
    target.tv_game_result = null;
    target.ll_pre_game_rate = null;
    target.tv_rato_value = null;
    target.ll_game_rate = null;
    target.tv_game_result_2 = null;
    target.tv_game_result_score = null;
    target.iv_result = null;
    target.tv_query = null;
    target.ll_hits = null;
    target.tv_hit_result = null;
    target.ll_relation = null;
    target.lv_news = null;
    target.tv_game_no = null;

    // Cleared last, so a second call is caught by the check above.
    this.target = null;
  }
}
