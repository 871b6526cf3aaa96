/*
 * Renders one picked entry of a bet as its team name plus a close icon. Tapping the icon posts an
 * ET_LotteryBetSpecialLogic event carrying the row's index on the default EventBus, and leaves the
 * removal to whichever subscriber handles TASKID_REMOVE_ONE_POSITION.
 */
package com.brilano.dongchidi.activity.lottery.worldcup.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.worldcup.BN_WorldCup;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import org.greenrobot.eventbus.EventBus;

public class VH_WorldCup_Bet extends ImageViewHolder {

    @BindView(R.id.iv_close)
    ImageView iv_delete;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;

    protected Context context;

    @Override
    public void setData(int index, Object data) {
        bindData(index, (BN_WorldCup) data);
    }

    public VH_WorldCup_Bet(Context context) {
        this.context = context;

    }


    public void bindData(final int index, BN_WorldCup worldCup) {
        tv_major_name.setText(worldCup.getTeamName());
        // The listener is replaced on every bind, so a reused row posts the index from its latest
        // bind, not its first.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_LotteryBetSpecialLogic event = new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_REMOVE_ONE_POSITION);
                event.position = index;
                EventBus.getDefault().post(event);
            }
        });

    }


}
