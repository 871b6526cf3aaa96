/*
 * Displays one BN_BetRate option as a text chip. setData casts the incoming object and hands it to
 * bindRate, which colours the chip by selection state and then shows the rate's display text.
 * tv_rate is assigned by VH_Bet_Rate_ViewBinding, so that binding must exist before setData runs.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_BetRate;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Bet_Rate extends ImageViewHolder {
    /**
     * Used for both colour lookups and building the background shape.
     */
    private Context context;

    @BindView(R.id.tv_rate)
    TextView tv_rate;

    @Override
    public void setData(int position, Object object) {
        // Any object that is not a BN_BetRate fails this cast with a ClassCastException.
        bindRate(position, (BN_BetRate)object);
    }

    public VH_Bet_Rate(Context context) {
        this.context = context;
    }

    public void bindRate(int position,BN_BetRate rate){
        // A selected rate gets a color_06 fill and stroke with color_05 text. Otherwise it gets a
        // color_11 fill and stroke with color_02 text. Both use a rectangle with 0f and 3 as the
        // last shape arguments.
        if (rate.isSelected()){
            GradientDrawable gd = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_06),
                    context.getResources().getColor(R.color.color_06), 0f, 3);
            tv_rate.setBackgroundDrawable(gd);
            tv_rate.setTextColor(context.getResources().getColor(R.color.color_05));
        } else {
            GradientDrawable gd = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_11),
                    context.getResources().getColor(R.color.color_11), 0f, 3);
            tv_rate.setBackgroundDrawable(gd);
            tv_rate.setTextColor(context.getResources().getColor(R.color.color_02));
        }

        tv_rate.setText(rate.getShowRate());
    }
}
