/*
 * Connects VH_MyMasterLive_List's view fields to a row's views by id in the constructor and clears
 * them in unbind. unbind can run once per binding, and a second call throws IllegalStateException.
 */
package com.brilano.dongchidi.activity.god.live.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_MyMasterLive_List_ViewBinding<T extends VH_MyMasterLive_List> implements Unbinder {
    protected T target;

    @UiThread
    public VH_MyMasterLive_List_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException when the id is missing, and the typed
        // lookups also throw when the view has another type.
        target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
        target.iv_live_bg = Utils.findRequiredViewAsType(source, R.id.iv_live_bg, "field 'iv_live_bg'", ImageView.class);
        target.tv_live_start_time = Utils.findRequiredViewAsType(source, R.id.tv_live_start_time, "field 'tv_live_start_time'", TextView.class);
        target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
        // The divider is fetched as a plain View, so no type check applies and any view class with
        // that id is accepted.
        target.view_mylive_line = Utils.findRequiredView(source, R.id.view_mylive_line, "field 'view_mylive_line'");
        target.rl_delete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once these are nulled, bindData on the same holder would fail with NullPointerException,
        // so unbind belongs after the row is no longer shown.
        target.tv_live_title = null;
        target.iv_live_bg = null;
        target.tv_live_start_time = null;
        target.rl_share = null;
        target.iv_status = null;
        target.view_mylive_line = null;
        target.rl_delete = null;

        this.target = null;
    }
}
