/*
 * Looks up every view of a list row by id and stores it in the matching VH_Football_WorldCup_Item
 * field, then nulls them all on unbind. Each lookup is required and typed, so a layout missing an
 * id, or holding a different widget type there, fails at bind time rather than in bindData. No
 * listeners are attached, so unbind only clears the fields and the target.
 */
package com.brilano.dongchidi.activity.lottery.worldcup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Football_WorldCup_Item_ViewBinding<T extends VH_Football_WorldCup_Item> implements Unbinder {
    /**
     * Null after unbind; used to reject a second unbind.
     */
    protected T target;

    @UiThread
    public VH_Football_WorldCup_Item_ViewBinding(T target, View source) {
        this.target = target;

        // Lookups run against source, the row's inflated view. Both the champ and the runner-up
        // blocks are bound regardless of mode, because bindData touches views in both.
        target.tv_game_no = Utils.findRequiredViewAsType(source, R.id.tv_game_no, "field 'tv_game_no'", TextView.class);
        target.ll_game_info = Utils.findRequiredViewAsType(source, R.id.ll_game_info, "field 'll_game_info'", LinearLayout.class);

        target.ll_champ = Utils.findRequiredViewAsType(source, R.id.ll_champ, "field 'll_champ'", LinearLayout.class);
        target.iv_champ_major = Utils.findRequiredViewAsType(source, R.id.iv_champ_major, "field 'iv_champ_major'", ImageView.class);
        target.tv_champ_name = Utils.findRequiredViewAsType(source, R.id.tv_champ_name, "field 'tv_champ_name'", TextView.class);

        target.ll_runup = Utils.findRequiredViewAsType(source, R.id.ll_runup, "field 'll_runup'", LinearLayout.class);
        target.iv_runup_major = Utils.findRequiredViewAsType(source, R.id.iv_runup_major, "field 'iv_runup_major'", ImageView.class);
        target.tv_runup_name = Utils.findRequiredViewAsType(source, R.id.tv_runup_name, "field 'tv_runup_name'", TextView.class);
        target.iv_runup_vistor = Utils.findRequiredViewAsType(source, R.id.iv_runup_vistor, "field 'iv_runup_vistor'", ImageView.class);

        target.tv_game_prize = Utils.findRequiredViewAsType(source, R.id.tv_game_prize, "field 'tv_game_prize'", TextView.class);
        target.tv_game_rate = Utils.findRequiredViewAsType(source, R.id.tv_game_rate, "field 'tv_game_rate'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tv_game_no = null;
        target.ll_game_info = null;
        target.ll_champ = null;
        target.iv_champ_major = null;
        target.tv_champ_name = null;

        target.ll_runup = null;
        target.iv_runup_major = null;
        target.tv_runup_name = null;
        target.iv_runup_vistor = null;

        target.tv_game_prize = null;
        target.tv_game_rate = null;
        this.target = null;
    }
}
