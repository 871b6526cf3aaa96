/*
 * Extends FG_Find's binding with the view_ssq lookup. unbind clears the base bindings first and
 * then view_ssq.
 */
package com.brilano.dongchidi.activity.tab;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Find_New_ViewBinding<T extends FG_Find_New> extends FG_Find_ViewBinding<T> {
    @UiThread
    public FG_Find_New_ViewBinding(T target, View source) {
        super(target, source);

        target.view_ssq = Utils.findRequiredView(source, R.id.view_ssq, "field 'view_ssq'");
    }

    @Override
    public void unbind() {
        // target is copied before super.unbind sets this.target to null, so view_ssq can still be
        // cleared afterwards.
        T target = this.target;

        super.unbind();

        target.view_ssq = null;
    }
}
