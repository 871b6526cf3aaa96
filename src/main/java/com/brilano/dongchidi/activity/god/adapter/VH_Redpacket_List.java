package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_Redpacket;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.PriceFormatter;

/**
 * One red packet a master sent: its kind, total money, how many of its shares were picked, and
 * the master's remark.
 */
public class VH_Redpacket_List extends ImageViewHolder {
    @BindView(R.id.tv_packet_type)
    TextView tv_packet_type;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_packet_count)
    TextView tv_packet_count;
    @BindView(R.id.tv_remark)
    TextView tv_remark;

    private Context context;

    public VH_Redpacket_List(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object data) {
        BN_Redpacket packet = (BN_Redpacket) data;
        // The same titles as the detail screen the row opens: fans, goal, else a follow-bet packet.
        if ("fans".equals(packet.getType())) {
            tv_packet_type.setText(R.string.fans_packet);
        } else if ("goal".equals(packet.getType())) {
            tv_packet_type.setText(R.string.goal_packet);
        } else {
            tv_packet_type.setText(R.string.order_packet);
        }
        tv_money.setText(context.getResources().getString(R.string.yuan_hint, PriceFormatter.formatAmount(packet.getTotalMoney(), true)));
        tv_packet_count.setText(context.getResources().getString(R.string.redpacket_picked_count, packet.getPickedFans(), packet.getFans()));
        tv_remark.setText(packet.getRemark());
    }
}
