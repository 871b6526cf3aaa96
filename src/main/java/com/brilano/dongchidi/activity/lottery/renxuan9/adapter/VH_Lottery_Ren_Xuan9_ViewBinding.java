/*
 * Binds the views found under a source view into the fields of a VH_Lottery_Ren_Xuan9 with Butter
 * Knife, and clears them again. The constructor resolves each id once and stores the result in the
 * holder's field of the same name, so the holder can use its views right after construction.
 * unbind reverses this field by field and then drops its own target reference, which makes each
 * binding single-use: one construction and at most one successful unbind. Any field added to the
 * holder needs a matching lookup here and a matching null assignment in unbind.
 */
package com.brilano.dongchidi.activity.lottery.renxuan9.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Lottery_Ren_Xuan9_ViewBinding<T extends VH_Lottery_Ren_Xuan9> implements Unbinder {
  /**
   * The holder whose fields are written. The constructor sets it and unbind nulls it, and unbind
   * uses that null to detect a repeated call.
   */
  protected T target;

  /**
   * Must run on the UI thread. source has to contain every listed id with the listed view class,
   * because findRequiredViewAsType throws an exception naming the field when a view is missing or
   * has another type. A layout change that drops or retypes one of these ids therefore breaks row
   * creation.
   */
  @UiThread
  public VH_Lottery_Ren_Xuan9_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup both finds the view and casts it, and the quoted string is used only in the
    // error message.
    target.ll_game_headinfo = Utils.findRequiredViewAsType(source, R.id.ll_game_headinfo, "field 'll_game_headinfo'", LinearLayout.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tv_history_result = Utils.findRequiredViewAsType(source, R.id.tv_history_result, "field 'tv_history_result'", TextView.class);
    target.tv_newstmajor_result = Utils.findRequiredViewAsType(source, R.id.tv_newstmajor_result, "field 'tv_newstmajor_result'", TextView.class);
    target.tv_newestguest_result = Utils.findRequiredViewAsType(source, R.id.tv_newestguest_result, "field 'tv_newestguest_result'", TextView.class);
    target.tv_middlemajor_result = Utils.findRequiredViewAsType(source, R.id.tv_middlemajor_result, "field 'tv_middlemajor_result'", TextView.class);
    target.tv_middlemiddle_result = Utils.findRequiredViewAsType(source, R.id.tv_middlemiddle_result, "field 'tv_middlemiddle_result'", TextView.class);
    target.tv_middleguest_result = Utils.findRequiredViewAsType(source, R.id.tv_middleguest_result, "field 'tv_middleguest_result'", TextView.class);
    target.ll_game_detail_data = Utils.findRequiredViewAsType(source, R.id.ll_game_detail_data, "field 'll_game_detail_data'", LinearLayout.class);
    target.rl_game_detail = Utils.findRequiredViewAsType(source, R.id.rl_game_detail, "field 'rl_game_detail'", RelativeLayout.class);
    target.tv_major_ranking = Utils.findRequiredViewAsType(source, R.id.tv_major_ranking, "field 'tv_major_ranking'", TextView.class);
    target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
    target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
    target.tv_guest_ranking = Utils.findRequiredViewAsType(source, R.id.tv_guest_ranking, "field 'tv_guest_ranking'", TextView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_game_date = Utils.findRequiredViewAsType(source, R.id.tv_game_date, "field 'tv_game_date'", TextView.class);
    target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    target.tv_issue_no = Utils.findRequiredViewAsType(source, R.id.tv_issue_no, "field 'tv_issue_no'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_rangqiu = Utils.findRequiredViewAsType(source, R.id.tv_rangqiu, "field 'tv_rangqiu'", TextView.class);
    target.tv_major_sp = Utils.findRequiredViewAsType(source, R.id.tv_major_sp, "field 'tv_major_sp'", TextView.class);
    target.tv_flat_sp = Utils.findRequiredViewAsType(source, R.id.tv_flat_sp, "field 'tv_flat_sp'", TextView.class);
    target.tv_guest_sp = Utils.findRequiredViewAsType(source, R.id.tv_guest_sp, "field 'tv_guest_sp'", TextView.class);
    // The three ll_num containers and their tv_num labels are separate fields, so indexes 0, 1 and
    // 2 each map to exactly one container and one label.
    target.ll_num_0 = Utils.findRequiredViewAsType(source, R.id.ll_num_0, "field 'll_num_0'", LinearLayout.class);
    target.ll_num_1 = Utils.findRequiredViewAsType(source, R.id.ll_num_1, "field 'll_num_1'", LinearLayout.class);
    target.ll_num_2 = Utils.findRequiredViewAsType(source, R.id.ll_num_2, "field 'll_num_2'", LinearLayout.class);
    target.tv_num_0 = Utils.findRequiredViewAsType(source, R.id.tv_num_0, "field 'tv_num_0'", TextView.class);
    target.tv_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tv_num_1'", TextView.class);
    target.tv_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tv_num_2'", TextView.class);
    target.tv_not_sale = Utils.findRequiredViewAsType(source, R.id.tv_not_sale, "field 'tv_not_sale'", TextView.class);
    target.ll_spf = Utils.findRequiredViewAsType(source, R.id.ll_spf, "field 'll_spf'", LinearLayout.class);
  }

  /**
   * Releases the view references so the holder no longer keeps the row's views reachable, and
   * overriding versions must still call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or any call after target was cleared, throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_game_headinfo = null;
    target.iv_arrow = null;
    target.tv_history_result = null;
    target.tv_newstmajor_result = null;
    target.tv_newestguest_result = null;
    target.tv_middlemajor_result = null;
    target.tv_middlemiddle_result = null;
    target.tv_middleguest_result = null;
    target.ll_game_detail_data = null;
    target.rl_game_detail = null;
    target.tv_major_ranking = null;
    target.tv_major_name = null;
    target.tv_guest_name = null;
    target.tv_guest_ranking = null;
    target.tv_game_name = null;
    target.tv_game_date = null;
    target.tv_time_end = null;
    target.tv_issue_no = null;
    target.ll_content = null;
    target.tv_rangqiu = null;
    target.tv_major_sp = null;
    target.tv_flat_sp = null;
    target.tv_guest_sp = null;
    target.ll_num_0 = null;
    target.ll_num_1 = null;
    target.ll_num_2 = null;
    target.tv_num_0 = null;
    target.tv_num_1 = null;
    target.tv_num_2 = null;
    target.tv_not_sale = null;
    target.ll_spf = null;

    // Clearing the reference last is what arms the check above for any later call.
    this.target = null;
  }
}
