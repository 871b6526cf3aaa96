/*
 * Connects FG_MasterLiaoList's recyclerview field to the view with that id, and clears it again on
 * unbind.
 */
package com.brilano.dongchidi.activity.god;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brilano.dongchidi.R;

public class FG_MasterLiaoList_ViewBinding<T extends FG_MasterLiaoList> implements Unbinder {
    protected T target;


    @UiThread
    public FG_MasterLiaoList_ViewBinding(final T target, View view) {
        this.target = target;
        // Fails at once if the layout has no IRecyclerView with this id.
        target.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", IRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws rather than clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.recyclerview = null;

        this.target = null;
    }
}
