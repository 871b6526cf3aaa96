/*
 * Looks up the required DragGrid in the inflated view, assigns it to the fragment's draggrid
 * field, and clears that field when unbound.
 */
package com.brilano.dongchidi.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.DragGrid;

public class FG_Lottery_All_ViewBinding<T extends FG_Lottery_All> implements Unbinder {
    protected T target;

    @UiThread
    public FG_Lottery_All_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the view lacks R.id.draggrid or it is not a DragGrid.
        target.draggrid = Utils.findRequiredViewAsType(source, R.id.draggrid, "field 'draggrid'", DragGrid.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.draggrid = null;

        this.target = null;
    }
}
