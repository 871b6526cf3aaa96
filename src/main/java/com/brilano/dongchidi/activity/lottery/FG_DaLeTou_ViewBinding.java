/*
 * ButterKnife binding for the FG_DaLeTou fragment that assigns its twenty-two view fields from the
 * source view and sends clicks on four of them to target.onClick. The four clickable views are
 * also kept in private fields. unbind first nulls the target's fields, then uses these private
 * fields to detach the listeners before dropping the target. The constructor must run before any
 * bound field is read, and unbind may be called only once.
 */
package com.brilano.dongchidi.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_DaLeTou_ViewBinding<T extends FG_DaLeTou> implements Unbinder {
    protected T target;

    /**
     * These four hold the clickable views only so that unbind can remove their listeners, because
     * the target's own fields are already null by then.
     */
    private View prizeHistoryView;

    private View cleanView;

    private View sureView;

    private View lessLotteryHintView;

    /**
     * target is final so the anonymous listeners below can capture it. Each listener keeps a
     * reference to the fragment until unbind clears it.
     */
    @UiThread
    public FG_DaLeTou_ViewBinding(final T target, View source) {
        this.target = target;

        // This variable is reused for each clickable view: the view is found once, cast into the
        // target field, stored in a private field and given a listener.
        View view;
        // findRequiredView fails with an exception if the id is absent, and castView fails if the
        // view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_prize_histroy, "field 'tv_prize_histroy' and method 'onClick'");
        target.tv_prize_histroy = Utils.castView(view, R.id.tv_prize_histroy, "field 'tv_prize_histroy'", TextView.class);
        prizeHistoryView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself,
        // so a quick double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same method receives all four clicks, and v is its only clue to which view
                // was tapped.
                target.onClick(v);
            }
        });
        // Views without a click binding need only a typed lookup and are not kept in private
        // fields.
        target.tv_lottery_num_and_time = Utils.findRequiredViewAsType(source, R.id.tv_lottery_num_and_time, "field 'tv_lottery_num_and_time'", TextView.class);
        target.ll_normal_ball = Utils.findRequiredViewAsType(source, R.id.ll_normal_ball, "field 'll_normal_ball'", LinearLayout.class);
        target.rv_normal_red_ball = Utils.findRequiredViewAsType(source, R.id.rv_normal_red_ball, "field 'rv_normal_red_ball'", RecyclerView.class);
        target.rv_normal_blue_ball = Utils.findRequiredViewAsType(source, R.id.rv_normal_blue_ball, "field 'rv_normal_blue_ball'", RecyclerView.class);
        target.ll_dan_tuo_ball = Utils.findRequiredViewAsType(source, R.id.ll_dan_tuo_ball, "field 'll_dan_tuo_ball'", LinearLayout.class);
        target.rv_dan_tuo_red_ball_1 = Utils.findRequiredViewAsType(source, R.id.rv_dan_tuo_red_ball_1, "field 'rv_dan_tuo_red_ball_1'", RecyclerView.class);
        target.rv_dan_tuo_red_ball_2 = Utils.findRequiredViewAsType(source, R.id.rv_dan_tuo_red_ball_2, "field 'rv_dan_tuo_red_ball_2'", RecyclerView.class);
        target.rv_dan_tuo_blue_ball = Utils.findRequiredViewAsType(source, R.id.rv_dan_tuo_blue_ball, "field 'rv_dan_tuo_blue_ball'", RecyclerView.class);
        target.rv_dan_tuo_blue_ball_2 = Utils.findRequiredViewAsType(source, R.id.rv_dan_tuo_blue_ball_2, "field 'rv_dan_tuo_blue_ball_2'", RecyclerView.class);
        // ll_clean is bound as a LinearLayout, so a click anywhere inside it that no child
        // consumes reaches onClick.
        view = Utils.findRequiredView(source, R.id.ll_clean, "field 'll_clean' and method 'onClick'");
        target.ll_clean = Utils.castView(view, R.id.ll_clean, "field 'll_clean'", LinearLayout.class);
        cleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_less_lottery_hint, "field 'tv_less_lottery_hint' and method 'onClick'");
        target.tv_less_lottery_hint = Utils.castView(view, R.id.tv_less_lottery_hint, "field 'tv_less_lottery_hint'", TextView.class);
        lessLotteryHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_lottery_price = Utils.findRequiredViewAsType(source, R.id.ll_lottery_price, "field 'll_lottery_price'", LinearLayout.class);
        target.ll_lottery_num = Utils.findRequiredViewAsType(source, R.id.ll_lottery_num, "field 'll_lottery_num'", LinearLayout.class);
        target.tv_lottery_num = Utils.findRequiredViewAsType(source, R.id.tv_lottery_num, "field 'tv_lottery_num'", TextView.class);
        target.tv_lottery_price = Utils.findRequiredViewAsType(source, R.id.tv_lottery_price, "field 'tv_lottery_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
        target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The five hint TextViews are the last lookups, so a missing id here throws after the four
        // listeners above are already set.
        target.tv_red_normal_hint = Utils.findRequiredViewAsType(source, R.id.tv_red_normal_hint, "field 'tv_red_normal_hint'", TextView.class);
        target.tv_red_dantuo_hint = Utils.findRequiredViewAsType(source, R.id.tv_red_dantuo_hint, "field 'tv_red_dantuo_hint'", TextView.class);
        target.tv_red_dantuo_hint_2 = Utils.findRequiredViewAsType(source, R.id.tv_red_dantuo_hint_2, "field 'tv_red_dantuo_hint_2'", TextView.class);
        target.tv_blue_dantuo_hint = Utils.findRequiredViewAsType(source, R.id.tv_blue_dantuo_hint, "field 'tv_blue_dantuo_hint'", TextView.class);
        target.tv_blue_dantuo_hint_2 = Utils.findRequiredViewAsType(source, R.id.tv_blue_dantuo_hint_2, "field 'tv_blue_dantuo_hint_2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled as the final step, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_prize_histroy = null;
        target.tv_lottery_num_and_time = null;
        target.ll_normal_ball = null;
        target.rv_normal_red_ball = null;
        target.rv_normal_blue_ball = null;
        target.ll_dan_tuo_ball = null;
        target.rv_dan_tuo_red_ball_1 = null;
        target.rv_dan_tuo_red_ball_2 = null;
        target.rv_dan_tuo_blue_ball = null;
        target.rv_dan_tuo_blue_ball_2 = null;
        target.ll_clean = null;
        target.tv_less_lottery_hint = null;
        target.ll_lottery_price = null;
        target.ll_lottery_num = null;
        target.tv_lottery_num = null;
        target.tv_lottery_price = null;
        target.btn_sure = null;
        target.tv_red_normal_hint = null;
        target.tv_red_dantuo_hint = null;
        target.tv_red_dantuo_hint_2 = null;
        target.tv_blue_dantuo_hint = null;
        target.tv_blue_dantuo_hint_2 = null;

        // Removing each listener breaks the reference from the view to the fragment that the
        // anonymous listener holds.
        prizeHistoryView.setOnClickListener(null);
        prizeHistoryView = null;
        cleanView.setOnClickListener(null);
        cleanView = null;
        lessLotteryHintView.setOnClickListener(null);
        lessLotteryHintView = null;
        sureView.setOnClickListener(null);
        sureView = null;

        this.target = null;
    }
}
