/*
 * Drives a list of BN_SmartZhuihao rows, each with controls to lower, raise or type its multiple.
 * The minus and plus controls change the clicked bean's multiple in place, pass the whole list and
 * that position to LotteryUtil.recalcZhuihao, redraw every row and post a TASKID_MODIFY_BEI event
 * on EventBus. Tapping the count changes nothing locally; it posts a TASKID_POP_INPUT_KEYBOARD
 * event with the current multiple and the row position, so a subscriber elsewhere handles the
 * typed value. Each listener reads its bean from getTs() at click time, not when the row was
 * drawn.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_SmartZhuihaoSpecialLogic;
import com.brilano.dongchidi.bean.lottery.smartzhuihao.BN_SmartZhuihao;
import com.brilano.dongchidi.customview.base.HolderAdapter;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.LotteryUtil;

import org.greenrobot.eventbus.EventBus;

public class SmartZhuihaoAdapter extends HolderAdapter<BN_SmartZhuihao>{

    /**
     * Replaced every time getHolder runs. getView attaches the row listeners to the row's own
     * holder (its tag) instead.
     */
    VH_Lottery_Smart_Zhuihao smartZhuihaoHolder;


    public SmartZhuihaoAdapter(Context context) {
        super(context);
    }

    @Override
    protected ImageViewHolder getHolder(Context context) {
        smartZhuihaoHolder = new VH_Lottery_Smart_Zhuihao(context);
        return smartZhuihaoHolder;
    }

    @Override
    protected int getView() {
        return R.layout.item_smart_zhuihao;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The cast below relies on the row's tag holding the VH_Lottery_Smart_Zhuihao that
        // getHolder returned, so both overrides must keep creating that holder type.
        convertView = super.getView(position, convertView, parent);
        // The row's own holder is its tag; the smartZhuihaoHolder field is only the one created last.
        VH_Lottery_Smart_Zhuihao smartZhuihaoHolder = (VH_Lottery_Smart_Zhuihao) convertView.getTag();

        //-----------------------设置监听------------------------

        //倍数相减的监听
        smartZhuihaoHolder.tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BN_SmartZhuihao bean = getTs().get(position);
                // The multiple never drops below 1: 5 becomes 4, while 1 would become 0 and is
                // held at 1.
                int newBeiCount = bean.getMultiple() - 1 <= 0 ? 1 : bean.getMultiple() - 1;
                bean.setMultiple(newBeiCount);

                // Recalculation runs before notifyDataSetChanged so the redrawn rows already show
                // the recomputed values.
                LotteryUtil.recalcZhuihao(getTs(), position);
                notifyDataSetChanged();

                // The event is posted only after the list has been updated, so subscribers that
                // read it see the new multiple.
                EventBus.getDefault().post(new ET_SmartZhuihaoSpecialLogic(ET_SmartZhuihaoSpecialLogic.TASKID_MODIFY_BEI));

            }
        });


        //点击倍数弹出输入键盘的监听
        smartZhuihaoHolder.tv_bei_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BN_SmartZhuihao bean = getTs().get(position);
                ET_SmartZhuihaoSpecialLogic et_smartZhuihaoSpecialLogic = new ET_SmartZhuihaoSpecialLogic(ET_SmartZhuihaoSpecialLogic.TASKID_POP_INPUT_KEYBOARD);
                et_smartZhuihaoSpecialLogic.setBeiCount(bean.getMultiple());
                // The position lets the subscriber write the typed multiple back to this same row.
                et_smartZhuihaoSpecialLogic.setPosition(position);
                EventBus.getDefault().post(et_smartZhuihaoSpecialLogic);
            }
        });

        //倍数相加的监听
        smartZhuihaoHolder.tv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BN_SmartZhuihao bean = getTs().get(position);
                // The multiple is capped at 999: 998 becomes 999, and 999 stays 999 because 1000
                // is not below 999.
                int newBeiCount = bean.getMultiple() + 1 < 999 ? (bean.getMultiple() + 1): 999;
                bean.setMultiple(newBeiCount);
                LotteryUtil.recalcZhuihao(getTs(), position);
                notifyDataSetChanged();

                EventBus.getDefault().post(new ET_SmartZhuihaoSpecialLogic(ET_SmartZhuihaoSpecialLogic.TASKID_MODIFY_BEI));
            }
        });

        return convertView;
    }
}
