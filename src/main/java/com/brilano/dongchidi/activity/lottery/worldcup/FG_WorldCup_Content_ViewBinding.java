/*
 * Connects FG_WorldCup_Content's view fields and click handlers to the inflated layout, and
 * disconnects them again. The constructor looks up each required view by id, casts it into the
 * target field and attaches listeners that forward to onItemClick and onClick. unbind nulls those
 * fields, removes the listeners and clears the target, so it can succeed only once.
 */
package com.brilano.dongchidi.activity.lottery.worldcup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_WorldCup_Content_ViewBinding<T extends FG_WorldCup_Content> implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings were already released.
     */
    protected T target;

    /**
     * The views that carry listeners are kept here so unbind can detach those listeners after the
     * target's fields are nulled.
     */
    private View worldcupContentView;
    private View cleanView;
    private View sureView;

    @UiThread
    public FG_WorldCup_Content_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with a message naming the field and method, if the id is absent
        // from the layout.
        view = Utils.findRequiredView(source, R.id.lv_worldcup_content, "field 'lv_worldcup_content' and method 'onItemClick'");
        target.lv_worldcup_content = Utils.castView(view, R.id.lv_worldcup_content, "field 'lv_worldcup_content'", ListView.class);
        worldcupContentView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Only the row position is forwarded; the clicked view and the row id are dropped.
                target.onItemClick(position);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clean, "field 'llClean' and method 'onClick'");
        target.llClean = Utils.castView(view, R.id.ll_clean, "field 'llClean'", LinearLayout.class);
        cleanView = view;
        // Debounced listeners ignore rapid repeat taps. The clean control and the sure button both
        // route to the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // Bound without a listener, so no reference is kept for unbind.
        target.tvBuyResult = Utils.findRequiredViewAsType(source, R.id.tv_buy_result, "field 'tvBuyResult'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.lv_worldcup_content = null;
        target.llClean = null;
        target.tvBuyResult = null;
        target.btnSure = null;

        ((AdapterView<?>) worldcupContentView).setOnItemClickListener(null);
        worldcupContentView = null;
        cleanView.setOnClickListener(null);
        cleanView = null;
        sureView.setOnClickListener(null);
        sureView = null;

        this.target = null;
    }
}
