/*
 * Looks up each view a VH_Football_Score_Detail holder needs inside a row's view, stores it into
 * that holder's fields, and clears those fields again on unbind. The constructor runs on the UI
 * thread with the row view as source. Every lookup is required, so a layout that lacks any of
 * these ids fails while the binding is built, not later when the holder fills its views. After
 * unbind the binding holds no target, and a second unbind call throws.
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

import com.brilano.dongchidi.R;

/**
 * Bounding T by VH_Football_Score_Detail lets subclasses of that holder use this binding, since it
 * only touches fields reachable through that class.
 */
public class VH_Football_Score_Detail_ViewBinding<T extends VH_Football_Score_Detail> implements Unbinder {
    /**
     * Non-null from construction until unbind, which relies on a null value to detect a repeated
     * call.
     */
    protected T target;

    @UiThread
    public VH_Football_Score_Detail_ViewBinding(T target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType finds the view by id under source and casts it to the given
        // class. It throws IllegalStateException when the id is absent or the view has another
        // type, and the quoted field name only feeds that error message.
        target.tv_time_and_league = Utils.findRequiredViewAsType(source, R.id.tv_time_and_league, "field 'tv_time_and_league'", TextView.class);
        target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
        target.tv_major_yellow = Utils.findRequiredViewAsType(source, R.id.tv_major_yellow, "field 'tv_major_yellow'", TextView.class);
        target.tv_major_red = Utils.findRequiredViewAsType(source, R.id.tv_major_red, "field 'tv_major_red'", TextView.class);
        target.tv_major_name = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tv_major_name'", TextView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
        target.tv_guest_red = Utils.findRequiredViewAsType(source, R.id.tv_guest_red, "field 'tv_guest_red'", TextView.class);
        target.tv_guest_yellow = Utils.findRequiredViewAsType(source, R.id.tv_guest_yellow, "field 'tv_guest_yellow'", TextView.class);
        target.tv_major_hint = Utils.findRequiredViewAsType(source, R.id.tv_major_hint, "field 'tv_major_hint'", TextView.class);
        target.tv_guest_hint = Utils.findRequiredViewAsType(source, R.id.tv_guest_hint, "field 'tv_guest_hint'", TextView.class);
        // The score root is cast to LinearLayout, so the layout must declare it as one, or as a
        // subclass of it.
        target.ll_score_root = Utils.findRequiredViewAsType(source, R.id.ll_score_root, "field 'll_score_root'", LinearLayout.class);
        target.tv_living_status = Utils.findRequiredViewAsType(source, R.id.tv_living_status, "field 'tv_living_status'", TextView.class);
        target.iv_arror = Utils.findRequiredViewAsType(source, R.id.iv_arror, "field 'iv_arror'", ImageView.class);
        target.tv_win_sp = Utils.findRequiredViewAsType(source, R.id.tv_win_sp, "field 'tv_win_sp'", TextView.class);
        target.tv_flat_sp = Utils.findRequiredViewAsType(source, R.id.tv_flat_sp, "field 'tv_flat_sp'", TextView.class);
        target.tv_lose_sp = Utils.findRequiredViewAsType(source, R.id.tv_lose_sp, "field 'tv_lose_sp'", TextView.class);
        target.iv_grab_hb = Utils.findRequiredViewAsType(source, R.id.iv_grab_hb, "field 'iv_grab_hb'", ImageView.class);
        target.iv_major_icon = Utils.findRequiredViewAsType(source, R.id.iv_major_icon, "field 'iv_major_icon'", ImageView.class);
        target.iv_guest_icon = Utils.findRequiredViewAsType(source, R.id.iv_guest_icon, "field 'iv_guest_icon'", ImageView.class);
    }

    /**
     * Subclasses that bind more fields must call this method so these references are released too.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // The target is read into a local once, so the check and every assignment below act on the
        // same holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_time_and_league = null;
        target.iv_star = null;
        target.tv_major_yellow = null;
        target.tv_major_red = null;
        target.tv_major_name = null;
        target.tv_score = null;
        target.tv_status = null;
        target.tv_guest_name = null;
        target.tv_guest_red = null;
        target.tv_guest_yellow = null;
        target.tv_major_hint = null;
        target.tv_guest_hint = null;
        target.ll_score_root = null;
        target.tv_living_status = null;
        target.iv_arror = null;
        target.tv_win_sp = null;
        target.tv_flat_sp = null;
        target.tv_lose_sp = null;
        target.iv_grab_hb = null;
        target.iv_major_icon = null;
        target.iv_guest_icon = null;

        // Clearing target last makes any later unbind call fail at the check above.
        this.target = null;
    }
}
