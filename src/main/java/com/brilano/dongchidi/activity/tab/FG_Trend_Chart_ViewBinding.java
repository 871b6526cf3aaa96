/*
 * Looks up the required rl_head view in the source view and stores it on the target fragment as a
 * RelativeLayout. unbind nulls that field and target, so a second unbind throws.
 */
package com.brilano.dongchidi.activity.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Trend_Chart_ViewBinding<T extends FG_Trend_Chart> implements Unbinder {
    protected T target;

    @UiThread
    public FG_Trend_Chart_ViewBinding(T target, View source) {
        this.target = target;

        target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        

        target.rl_head = null;

        // Nulling target is what lets a repeated unbind be detected.
        this.target = null;
    }
}
