/*
 * Links FG_Find_Root_Diba to its layout. Both tab titles are looked up, stored in the fragment and
 * given click listeners that pass the tapped view to its onClick. The two containers and the title
 * bar are stored as well. unbind nulls the fields, detaches both listeners and throws if it is
 * called a second time.
 */
package com.brilano.dongchidi.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Find_Root_Diba_ViewBinding<T extends FG_Find_Root_Diba> implements Unbinder {
    protected T target;

    @UiThread
    public FG_Find_Root_Diba_ViewBinding(final T target, View source) {
        this.target = target;

        // The view variable is reused for the second title. Each title is also saved in its own
        // private field so that unbind can detach its listener later.
        View view = Utils.findRequiredView(source, R.id.tv_gen_title, "field 'tvGenTitle' and method 'onClick'");
        target.tvGenTitle = Utils.castView(view, R.id.tv_gen_title, "field 'tvGenTitle'", TextView.class);
        tvGenTitleView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, and onClick tells the two titles apart by
                // its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bible_title, "field 'tvBibleTitle' and method 'onClick'");
        target.tvBibleTitle = Utils.castView(view, R.id.tv_bible_title, "field 'tvBibleTitle'", TextView.class);
        tvBibleTitleView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llGen = Utils.findRequiredViewAsType(source, R.id.ll_gen, "field 'llGen'", LinearLayout.class);
        target.llBible = Utils.findRequiredViewAsType(source, R.id.ll_bible, "field 'llBible'", LinearLayout.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGenTitle = null;
        target.tvBibleTitle = null;
        target.llGen = null;
        target.llBible = null;
        target.rl_title = null;

        // Listeners are removed through the saved views, because the target fields were already
        // nulled just above.
        tvGenTitleView.setOnClickListener(null);
        tvGenTitleView = null;
        tvBibleTitleView.setOnClickListener(null);
        tvBibleTitleView = null;
    }

    private View tvGenTitleView;
    private View tvBibleTitleView;
}
