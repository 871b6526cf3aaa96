/*
 * Connects VH_MasterLive_List's view fields to the views of a row: the constructor looks up each
 * id under source and assigns it to the target, and unbind clears those fields again. It must run
 * on the UI thread, after the row view exists and before bindData touches any field.
 */
package com.brilano.dongchidi.activity.god.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_MasterLive_List_ViewBinding<T extends VH_MasterLive_List> implements Unbinder {
    protected T target;

    @UiThread
    public VH_MasterLive_List_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if an id is missing from the row or
        // its view has another type, so every listed id must exist in the layout with that class.
        target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
        target.iv_live_bg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'iv_live_bg'", ImageView.class);
        target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
        target.iv_master_icon = Utils.findRequiredViewAsType(source, R.id.iv_master_icon, "field 'iv_master_icon'", ImageView.class);
        target.tv_master_nickname = Utils.findRequiredViewAsType(source, R.id.tv_master_nickname, "field 'tv_master_nickname'", TextView.class);
        target.tv_master_desc = Utils.findRequiredViewAsType(source, R.id.tv_master_desc, "field 'tv_master_desc'", TextView.class);
        target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
        target.ll_master_info = Utils.findRequiredViewAsType(source, R.id.ll_master_info, "field 'll_master_info'", LinearLayout.class);
        target.ll_master_hit_info = Utils.findRequiredViewAsType(source, R.id.ll_master_hit_info, "field 'll_master_hit_info'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local first lets a second unbind fail at once with an exception.
        // After clearing, the holder's fields are null, and a later bindData on it would fail with
        // NullPointerException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_live_title = null;
        target.iv_live_bg = null;
        target.tv_live_time = null;
        target.iv_master_icon = null;
        target.tv_master_nickname = null;
        target.tv_master_desc = null;
        target.iv_status = null;
        target.ll_master_info = null;
        target.ll_master_hit_info = null;

        this.target = null;
    }
}
