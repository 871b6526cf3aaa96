/*
 * Binds one BN_Lottery_Type cell of a three-column grid. It hides the divider after every third
 * cell and colors the name by its selected flag. The position passed to setData decides the
 * divider, so it must be the item's index in the grid's data.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.BN_Lottery_Type;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Lottery_Type_Grid extends ImageViewHolder {

    @BindView(R.id.tv_type_name)
    TextView tv_type_name;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.view_line_2)
    View view_line_2;

    private Context context;

    public VH_Lottery_Type_Grid(Context context) {
        this.context = context;
    }

    public void bindType(int position, BN_Lottery_Type lotteryType) {

        //每行三个,行末不显示分隔线
        int index = position + 1;
        // Index is one-based: positions 2, 5 and 8 give 3, 6 and 9 and hide the line. INVISIBLE
        // keeps its space so the cells stay aligned.
        if (index % 3 == 0) {
            view_line.setVisibility(View.INVISIBLE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }

        // Selected cells use color_06 and the rest use color_02. Both branches set a color, so a
        // recycled cell never keeps the old one.
        if (lotteryType.isSelected()) {
            tv_type_name.setTextColor(context.getResources().getColor(R.color.color_06));
        } else {
            tv_type_name.setTextColor(context.getResources().getColor(R.color.color_02));
        }

        tv_type_name.setText(lotteryType.getTypeName());
    }


    @Override
    public void setData(int position, Object o) {
        // The cast expects BN_Lottery_Type and throws for other items.
        bindType(position, (BN_Lottery_Type) o);
    }
}
