/*
 * Fills every @BindView field of VH_Order_Score from the row view and releases them all in unbind.
 * Each lookup is required, so a layout that lacks any id, or holds a view of another type under
 * it, throws while the binding is built. The binding keeps its target until unbind, which may run
 * only once; a second call throws IllegalStateException.
 */
package com.brilano.dongchidi.activity.score.adapter;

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

/**
 * Bounding T by VH_Order_Score lets subclasses of that holder reuse this binding for the fields
 * they inherit.
 */
public class VH_Order_Score_ViewBinding<T extends VH_Order_Score> implements Unbinder {
    protected T target;

    /**
     * Runs on the UI thread, and source must be the row view that contains all of these ids.
     */
    @UiThread
    public VH_Order_Score_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType looks the id up under source and casts the view to the given
        // class. The quoted field name appears only in the error thrown when either step fails.
        target.tv_time_and_league = Utils.findRequiredViewAsType(source, R.id.tv_time_and_league, "field 'tv_time_and_league'", TextView.class);
        target.tv_major_yellow = Utils.findRequiredViewAsType(source, R.id.tv_major_yellow, "field 'tv_major_yellow'", TextView.class);
        target.tv_major_red = Utils.findRequiredViewAsType(source, R.id.tv_major_red, "field 'tv_major_red'", TextView.class);
        target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
        target.tv_guest_red = Utils.findRequiredViewAsType(source, R.id.tv_guest_red, "field 'tv_guest_red'", TextView.class);
        target.tv_guest_yellow = Utils.findRequiredViewAsType(source, R.id.tv_guest_yellow, "field 'tv_guest_yellow'", TextView.class);
        target.ll_score_root = Utils.findRequiredViewAsType(source, R.id.ll_score_root, "field 'll_score_root'", LinearLayout.class);
        target.tv_living_status = Utils.findRequiredViewAsType(source, R.id.tv_living_status, "field 'tv_living_status'", TextView.class);
        target.ll_game_detail = Utils.findRequiredViewAsType(source, R.id.ll_game_detail, "field 'll_game_detail'", LinearLayout.class);
        target.ll_game_detail_head = Utils.findRequiredViewAsType(source, R.id.ll_game_detail_head, "field 'll_game_detail_head'", LinearLayout.class);
        target.tv_game_type_content = Utils.findRequiredViewAsType(source, R.id.tv_game_type_content, "field 'tv_game_type_content'", TextView.class);
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
        target.ll_game_content = Utils.findRequiredViewAsType(source, R.id.ll_game_content, "field 'll_game_content'", LinearLayout.class);
        // The list is cast to MyListView, so the layout must declare it as that class or a
        // subclass of it.
        target.lv_game_detail = Utils.findRequiredViewAsType(source, R.id.lv_game_detail, "field 'lv_game_detail'", MyListView.class);
        target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
        // score_view_line is kept as a plain View, so findRequiredView needs no cast.
        target.score_view_line = Utils.findRequiredView(source, R.id.score_view_line, "field 'score_view_line'");
        target.tv_query_score_detail = Utils.findRequiredViewAsType(source, R.id.tv_query_score_detail, "field 'tv_query_score_detail'", TextView.class);
        target.iv_marjor = Utils.findRequiredViewAsType(source, R.id.iv_marjor, "field 'iv_marjor'", ImageView.class);
        target.iv_guest = Utils.findRequiredViewAsType(source, R.id.iv_guest, "field 'iv_guest'", ImageView.class);
        target.iv_grab_hb = Utils.findRequiredViewAsType(source, R.id.iv_grab_hb, "field 'iv_grab_hb'", ImageView.class);
    }

    /**
     * Subclasses that override unbind must call this one so the fields below are released as well.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Reading target into a local once lets the check and every assignment below act on the
        // same holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_time_and_league = null;
        target.tv_major_yellow = null;
        target.tv_major_red = null;
        target.tv_major_name = null;
        target.tv_score = null;
        target.tv_status = null;
        target.tv_guest_name = null;
        target.tv_guest_red = null;
        target.tv_guest_yellow = null;
        target.ll_score_root = null;
        target.tv_living_status = null;
        target.ll_game_detail = null;
        target.ll_game_detail_head = null;
        target.tv_game_type_content = null;
        target.tv_result = null;
        target.ll_game_content = null;
        target.lv_game_detail = null;
        target.iv_result = null;
        target.score_view_line = null;
        target.tv_query_score_detail = null;
        target.iv_marjor = null;
        target.iv_guest = null;
        target.iv_grab_hb = null;

        // Clearing target last makes a repeated unbind fail at the check above.
        this.target = null;
    }
}
