/*
 * Binds one BN_SmartZhuihao period row in the smart-zhuihao list. It shows the issue name,
 * multiple, cast money, income and income rate, and draws a bordered box behind the multiple
 * controls. Numbers are shown with String.valueOf, with no rounding or currency formatting. Only
 * the model passed to bindZhuihao is read, and the holder keeps no per-row state besides the views
 * and the context.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.smartzhuihao.BN_SmartZhuihao;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Lottery_Smart_Zhuihao extends ImageViewHolder {

    @BindView(R.id.tv_lottery_issue)
    public TextView tv_lottery_issue;
    @BindView(R.id.tv_reduce)
    public TextView tv_reduce;
    @BindView(R.id.tv_bei_count)
    public TextView tv_bei_count;
    @BindView(R.id.tv_plus)
    public TextView tv_plus;
    @BindView(R.id.tv_cost_money)
    public TextView tv_cost_money;
    @BindView(R.id.tv_income)
    public TextView tv_income;
    @BindView(R.id.tv_win_rate)
    public TextView tv_win_rate;
    /**
     * Package-private, unlike the other fields, but the binder in the same package can still
     * assign it.
     */
    @BindView(R.id.ll_bei)
    LinearLayout ll_bei;

    private Context context;

    public VH_Lottery_Smart_Zhuihao(Context context) {
        this.context = context;
    }

    public void bindZhuihao(int position, BN_SmartZhuihao zhuihao) {

        // Same stroke 1 and corner 3 rectangle style used for the prize-optimize count box,
        // created anew for each bind.
        GradientDrawable edittextDraw = DrawableUtil.createShapeDrawable(context,
                DrawableUtil.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_05),
                context.getResources().getColor(R.color.color_12),
                1f, 3f);
        ll_bei.setBackgroundDrawable(edittextDraw);

        tv_lottery_issue.setText(zhuihao.getIssueName());
        tv_bei_count.setText(String.valueOf(zhuihao.getMultiple()));
        tv_cost_money.setText(String.valueOf(zhuihao.getCastMoney()));
        tv_income.setText(String.valueOf(zhuihao.getIncome()));
        // The rate is appended with a percent sign, so an income rate of 12 shows as "12%".
        tv_win_rate.setText(zhuihao.getIncomeRate() + "%");
    }

    @Override
    public void setData(int position, Object o) {
        // Any other item type makes the cast throw ClassCastException.
        bindZhuihao(position, (BN_SmartZhuihao) o);
    }
}
