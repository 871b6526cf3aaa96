/*
 * Links FG_Find_New_Root to its layout. The constructor looks up the title text, the header and
 * the content container by id and writes them into the fragment's fields. unbind nulls those
 * fields again so the fragment stops holding the views.
 */
package com.brilano.dongchidi.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Find_New_Root_ViewBinding<T extends FG_Find_New_Root> implements Unbinder {
    protected T target;

    @UiThread
    public FG_Find_New_Root_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type, so a
        // layout change shows up at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.llFindContent = Utils.findRequiredViewAsType(source, R.id.ll_find_content, "field 'llFindContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlHead = null;
        target.llFindContent = null;
    }
}
