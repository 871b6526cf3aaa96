/*
 * Wires an FG_SmartZhuihao to the views under a given root: it looks up eight views by id into the
 * fragment's fields and routes clicks on three views to the fragment's onClick. unbind reverses
 * all of it. The constructor must run before the fragment touches those fields, and unbind may run
 * only once.
 */
package com.brilano.dongchidi.activity.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilano.dongchidi.R;

public class FG_SmartZhuihao_ViewBinding<T extends FG_SmartZhuihao> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View letouZhuijiaView;

    private View lotteryBuyView;

    private View modifySchemaView;

    @UiThread
    public FG_SmartZhuihao_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvCurrentQi = Utils.findRequiredViewAsType(source, R.id.tv_current_qi, "field 'tvCurrentQi'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvZhuihaoRate = Utils.findRequiredViewAsType(source, R.id.tv_zhuihao_rate, "field 'tvZhuihaoRate'", TextView.class);
        target.ivZhuihaoSelected = Utils.findRequiredViewAsType(source, R.id.iv_zhuihao_selected, "field 'ivZhuihaoSelected'", ImageView.class);
        letouZhuijiaView = Utils.findRequiredView(source, R.id.view_letou_zhuijia, "field 'viewLetouZhuijia' and method 'onClick'");
        target.viewLetouZhuijia = Utils.castView(letouZhuijiaView, R.id.view_letou_zhuijia, "field 'viewLetouZhuijia'", LinearLayout.class);
        letouZhuijiaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_money, "field 'tvBuyMoney'", TextView.class);
        lotteryBuyView = Utils.findRequiredView(source, R.id.tv_lottery_buy, "field 'tvLotteryBuy' and method 'onClick'");
        target.tvLotteryBuy = Utils.castView(lotteryBuyView, R.id.tv_lottery_buy, "field 'tvLotteryBuy'", TextView.class);
        lotteryBuyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lv_smart_zhuihao = Utils.findRequiredViewAsType(source, R.id.lv_smart_zhuihao, "field 'lv_smart_zhuihao'", ListView.class);
        // tv_modify_schema gets only a click listener and no field.
        modifySchemaView = Utils.findRequiredView(source, R.id.tv_modify_schema, "method 'onClick'");
        modifySchemaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because the first one clears target. The fragment's view fields
        // are null afterwards, which is why the countdown's onTick checks tvEndTime.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCurrentQi = null;
        target.tvEndTime = null;
        target.tvZhuihaoRate = null;
        target.ivZhuihaoSelected = null;
        target.viewLetouZhuijia = null;
        target.tvBuyMoney = null;
        target.tvLotteryBuy = null;
        target.lv_smart_zhuihao = null;

        letouZhuijiaView.setOnClickListener(null);
        letouZhuijiaView = null;
        lotteryBuyView.setOnClickListener(null);
        lotteryBuyView = null;
        modifySchemaView.setOnClickListener(null);
        modifySchemaView = null;

        this.target = null;
    }
}
