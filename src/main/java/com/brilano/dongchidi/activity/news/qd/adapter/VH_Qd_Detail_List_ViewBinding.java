/*
 * Connects VH_Qd_Detail_List's fourteen view fields to an inflated row and releases them again
 * through ButterKnife's Unbinder. The constructor finds each id in the source view and assigns the
 * typed view to the holder field of the same name; unbind clears every field and then the target,
 * throwing if it runs again.
 */
package com.brilano.dongchidi.activity.news.qd.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.android.library_common.util_common.view.MyListView;
import com.brilano.dongchidi.R;

public class VH_Qd_Detail_List_ViewBinding<T extends VH_Qd_Detail_List> implements Unbinder {
  /**
   * Holds the holder between binding and unbind; null afterwards.
   */
  protected T target;

  /**
   * Annotated for the UI thread; findRequiredViewAsType fails with the quoted field name when an
   * id is absent from source or has the wrong view type.
   */
  @UiThread
  public VH_Qd_Detail_List_ViewBinding(T target, View source) {
    this.target = target;

    // Every @BindView field of the holder is covered, so item_qd_detail must provide all fourteen
    // ids.
    target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
    target.iv_major = Utils.findRequiredViewAsType(source, R.id.iv_major, "field 'iv_major'", ImageView.class);
    target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
    target.iv_guest = Utils.findRequiredViewAsType(source, R.id.iv_guest, "field 'iv_guest'", ImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_time = Utils.findRequiredViewAsType(source, R.id.tv_game_time, "field 'tv_game_time'", TextView.class);
    target.tv_game_result = Utils.findRequiredViewAsType(source, R.id.tv_game_result, "field 'tv_game_result'", TextView.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tv_game_type_result = Utils.findRequiredViewAsType(source, R.id.tv_game_type_result, "field 'tv_game_type_result'", TextView.class);
    target.tv_game_type_result_hint = Utils.findRequiredViewAsType(source, R.id.tv_game_type_result_hint, "field 'tv_game_type_result_hint'", TextView.class);
    target.ll_hits = Utils.findRequiredViewAsType(source, R.id.ll_hits, "field 'll_hits'", LinearLayout.class);
    target.tv_hit_result = Utils.findRequiredViewAsType(source, R.id.tv_hit_result, "field 'tv_hit_result'", TextView.class);
    target.ll_relation = Utils.findRequiredViewAsType(source, R.id.ll_relation, "field 'll_relation'", LinearLayout.class);
    target.lv_news = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'lv_news'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the holder stop referencing the row's views.
    target.tv_major_name = null;
    target.iv_major = null;
    target.tv_guest_name = null;
    target.iv_guest = null;
    target.tv_game_name = null;
    target.tv_game_time = null;
    target.tv_game_result = null;
    target.iv_result = null;
    target.tv_game_type_result = null;
    target.tv_game_type_result_hint = null;
    target.ll_hits = null;
    target.tv_hit_result = null;
    target.ll_relation = null;
    target.lv_news = null;

    // Cleared last so a repeat call is caught above.
    this.target = null;
  }
}
