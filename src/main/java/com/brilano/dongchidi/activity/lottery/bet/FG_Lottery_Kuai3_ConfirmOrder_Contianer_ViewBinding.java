/*
 * Binds the two header text views of FG_Lottery_Kuai3_ConfirmOrder_Contianer in the Butter Knife
 * style: the constructor looks the views up in the inflated layout, and unbind clears them again.
 */
package com.brilano.dongchidi.activity.lottery.bet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Lottery_Kuai3_ConfirmOrder_Contianer_ViewBinding<T extends FG_Lottery_Kuai3_ConfirmOrder_Contianer> implements Unbinder {
    protected T target;

    @UiThread
    public FG_Lottery_Kuai3_ConfirmOrder_Contianer_ViewBinding(T target, View source) {
        this.target = target;

        // A required lookup fails with an exception naming the field when the layout lacks the id
        // or the view has another type.
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_current_qi = Utils.findRequiredViewAsType(source, R.id.tv_current_qi, "field 'tv_current_qi'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target has already been set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tv_end_time = null;
        target.tv_current_qi = null;

        this.target = null;
    }
}
