/*
 * Links FG_Find_Prize to its layout. The constructor looks up the game name, description, issue,
 * the seven number views and the number row by id and stores them in the fragment. It also sends
 * clicks on the row to the fragment's onClick. unbind clears the fields, removes that click
 * listener and refuses to run a second time.
 */
package com.brilano.dongchidi.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_Find_Prize_ViewBinding<T extends FG_Find_Prize> implements Unbinder {
    protected T target;

    @UiThread
    public FG_Find_Prize_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_lottery_random_game_name = Utils.findRequiredViewAsType(source, R.id.tv_lottery_random_game_name, "field 'tv_lottery_random_game_name'", TextView.class);
        target.tv_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_price_desc'", TextView.class);
        target.tv_random_1 = Utils.findRequiredViewAsType(source, R.id.tv_random_1, "field 'tv_random_1'", TextView.class);
        target.tv_random_2 = Utils.findRequiredViewAsType(source, R.id.tv_random_2, "field 'tv_random_2'", TextView.class);
        target.tv_random_3 = Utils.findRequiredViewAsType(source, R.id.tv_random_3, "field 'tv_random_3'", TextView.class);
        target.tv_random_4 = Utils.findRequiredViewAsType(source, R.id.tv_random_4, "field 'tv_random_4'", TextView.class);
        target.tv_random_5 = Utils.findRequiredViewAsType(source, R.id.tv_random_5, "field 'tv_random_5'", TextView.class);
        target.tv_random_6 = Utils.findRequiredViewAsType(source, R.id.tv_random_6, "field 'tv_random_6'", TextView.class);
        target.tv_random_7 = Utils.findRequiredViewAsType(source, R.id.tv_random_7, "field 'tv_random_7'", TextView.class);
        // The row is found as a plain View first, so the same reference can be cast into the field
        // and also kept in llRandomView for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_random, "field 'll_random' and method 'onClick'");
        target.ll_random = Utils.castView(view, R.id.ll_random, "field 'll_random'", LinearLayout.class);
        llRandomView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap opens
        // the detail page only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tv_lottery_random_game_issue = Utils.findRequiredViewAsType(source, R.id.tv_lottery_random_game_issue, "field 'tv_lottery_random_game_issue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_lottery_random_game_name = null;
        target.tv_price_desc = null;
        target.tv_random_1 = null;
        target.tv_random_2 = null;
        target.tv_random_3 = null;
        target.tv_random_4 = null;
        target.tv_random_5 = null;
        target.tv_random_6 = null;
        target.tv_random_7 = null;
        target.ll_random = null;
        target.tv_lottery_random_game_issue = null;

        // Removing the listener breaks the link from the view back to the target, whose reference
        // was dropped just above.
        llRandomView.setOnClickListener(null);
        llRandomView = null;
    }

    /**
     * Kept only so that unbind can detach the click listener installed in the constructor.
     */
    private View llRandomView;
}
