/*
 * Links FG_GodIndex_SelfApp to its layout. The constructor stores the title text and the layout's
 * header by id and throws if either is missing or has another type. unbind clears both fields and
 * fails if it is called twice.
 */
package com.brilano.dongchidi.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_GodIndex_SelfApp_ViewBinding<T extends FG_GodIndex_SelfApp> implements Unbinder {
    protected T target;

    @UiThread
    public FG_GodIndex_SelfApp_ViewBinding(T target,View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first makes any repeat call hit the check above.
        this.target = null;

        target.tvTitle = null;
        target.rl_head = null;
    }
}
