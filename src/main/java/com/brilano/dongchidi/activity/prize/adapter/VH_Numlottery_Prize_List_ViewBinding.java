/*
 * Binds fourteen views of a VH_Numlottery_Prize_List: the constructor looks up each id in the
 * source view and stores it in the matching field of the target, and unbind clears those fields
 * and drops the target. The constructor must run before the holder binds data, and unbind can
 * succeed only once per binding.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class VH_Numlottery_Prize_List_ViewBinding<T extends VH_Numlottery_Prize_List> implements Unbinder {
    protected T target;

    /**
     * Runs on the UI thread; each findRequiredViewAsType call fails if the id is missing from
     * source or its view is not of the given class, naming the quoted field in the error.
     */
    @UiThread
    public VH_Numlottery_Prize_List_ViewBinding(T target, View source) {
        this.target = target;
        target.tv_lottery_issue_time = Utils.findRequiredViewAsType(source, R.id.tv_lottery_issue_time, "field 'tv_lottery_issue_time'", TextView.class);
        target.ll_balls = Utils.findRequiredViewAsType(source, R.id.ll_balls, "field 'll_balls'", LinearLayout.class);
        target.tv_ball_1 = Utils.findRequiredViewAsType(source, R.id.tv_ball_1, "field 'tv_ball_1'", TextView.class);
        target.tv_ball_2 = Utils.findRequiredViewAsType(source, R.id.tv_ball_2, "field 'tv_ball_2'", TextView.class);
        target.tv_ball_3 = Utils.findRequiredViewAsType(source, R.id.tv_ball_3, "field 'tv_ball_3'", TextView.class);
        target.tv_ball_4 = Utils.findRequiredViewAsType(source, R.id.tv_ball_4, "field 'tv_ball_4'", TextView.class);
        target.tv_ball_5 = Utils.findRequiredViewAsType(source, R.id.tv_ball_5, "field 'tv_ball_5'", TextView.class);
        target.tv_ball_6 = Utils.findRequiredViewAsType(source, R.id.tv_ball_6, "field 'tv_ball_6'", TextView.class);
        target.tv_ball_7 = Utils.findRequiredViewAsType(source, R.id.tv_ball_7, "field 'tv_ball_7'", TextView.class);
        target.tv_prize_num_and_money = Utils.findRequiredViewAsType(source, R.id.tv_prize_num_and_money, "field 'tv_prize_num_and_money'", TextView.class);
        target.tv_prize_jackpot = Utils.findRequiredViewAsType(source, R.id.tv_prize_jackpot, "field 'tv_prize_jackpot'", TextView.class);
        target.tv_prize_result = Utils.findRequiredViewAsType(source, R.id.tv_prize_result, "field 'tv_prize_result'", TextView.class);
        target.ll_prize_num_money = Utils.findRequiredViewAsType(source, R.id.ll_prize_num_money, "field 'll_prize_num_money'", LinearLayout.class);
        target.iv_arrow= Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, because the field is cleared
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_lottery_issue_time = null;
        target.ll_balls = null;
        target.tv_ball_1 =null;
        target.tv_ball_2 =null;
        target.tv_ball_3 =null;
        target.tv_ball_4 =null;
        target.tv_ball_5 =null;
        target.tv_ball_6 =null;
        target.tv_ball_7 =null;
        target.tv_prize_num_and_money = null;
        target.tv_prize_jackpot =null;
        target.tv_prize_result = null;
        target.ll_prize_num_money = null;
        target.iv_arrow = null;

        // Clearing target is what marks this binding as released for the check above.
        this.target = null;
    }
}
