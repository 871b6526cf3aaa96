/*
 * Wires the views under a root view into the fields of an FG_Basketball_Lottery_Old target through
 * ButterKnife, and sends clicks on the shuangse ball button, the clean area, the sure button and
 * the close icon to target.onClick. The constructor must run on the UI thread after the layout
 * exists, since every lookup is required and throws when an id is absent. unbind undoes the
 * binding: it clears the target's fields, removes the four click listeners and drops the target.
 * It must be called at most once; a second call throws.
 */
package com.brilano.dongchidi.activity.lottery.basketball;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.PinnedHeaderExpandableListView;

public class FG_Basketball_Lottery_Old_ViewBinding<T extends FG_Basketball_Lottery_Old> implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null as the sign that the binding has
     * already been cleared.
     */
    protected T target;

    /**
     * The four clickable views are also kept here, because unbind clears the target's fields
     * before it removes their listeners.
     */
    private View shuangseBallView;
    private View cleanView;
    private View sureView;
    private View closeView;

    @UiThread
    public FG_Basketball_Lottery_Old_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different type;
        // the quoted text names the field in that error.
        target.ll_nothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'll_nothing'", LinearLayout.class);
       // Clickable views are found once as plain Views and then cast, so the same object is stored
       // in the target, remembered for unbind and given the listener.
       View view = Utils.findRequiredView(source, R.id.btn_shuangse_ball, "field 'btn_shuangse_ball' and method 'onClick'");
        target.btn_shuangse_ball = Utils.castView(view, R.id.btn_shuangse_ball, "field 'btn_shuangse_ball'", Button.class);
        shuangseBallView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick; all four
        // bound views go to the same target.onClick, which has to tell them apart by the view it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
        target.ll_lottery_content = Utils.findRequiredViewAsType(source, R.id.ll_lottery_content, "field 'll_lottery_content'", LinearLayout.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.elvFootball = Utils.findRequiredViewAsType(source, R.id.elv_football, "field 'elvFootball'", PinnedHeaderExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.ll_clean, "field 'llClean' and method 'onClick'");
        target.llClean = Utils.castView(view, R.id.ll_clean, "field 'llClean'", LinearLayout.class);
        cleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBuyResult = Utils.findRequiredViewAsType(source, R.id.tv_buy_result, "field 'tvBuyResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
        // view_hint_line and redLine are bound without a type check, so their target fields only
        // need to accept a plain View.
        target.view_hint_line = Utils.findRequiredView(source, R.id.view_hint_line, "field 'view_hint_line'");
        target.ll_top_head = Utils.findRequiredViewAsType(source, R.id.ll_top_head, "field 'll_top_head'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        target.redLine = Utils.findRequiredView(source, R.id.view_red_line, "field 'redLine'");
        target.iv_hot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'iv_hot'", ImageView.class);
        target.ll_normal_head = Utils.findRequiredViewAsType(source, R.id.ll_normal_head, "field 'll_normal_head'", LinearLayout.class);
        target.ll_hot_head = Utils.findRequiredViewAsType(source, R.id.ll_hot_head, "field 'll_hot_head'", LinearLayout.class);
        target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the field to a local and checking it makes a second unbind fail at once instead
        // of clearing fields twice.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.ll_nothing = null;
        target.btn_shuangse_ball = null;
        target.iv_nothing = null;
        target.ll_lottery_content = null;
        target.tv_hint = null;
        target.elvFootball = null;
        target.llClean = null;
        target.tvBuyResult = null;
        target.btnSure = null;
        target.iv_close = null;
        target.ll_hint = null;
        target.view_hint_line = null;
        target.ll_top_head= null;
        target.tv_title = null;
        target.iv_arrow = null;
        target.redLine = null;
        target.iv_hot = null;
        target.ll_normal_head= null;
        target.ll_hot_head= null;
        target.tv_title_2= null;

        // Removing the listeners releases the anonymous listeners, which hold the target; the
        // saved views are used because the target's own fields are already null.
        shuangseBallView.setOnClickListener(null);
        shuangseBallView = null;
        cleanView.setOnClickListener(null);
        cleanView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        // Clearing the target last marks the binding as finished, so any later unbind throws.
        this.target = null;
    }
}
