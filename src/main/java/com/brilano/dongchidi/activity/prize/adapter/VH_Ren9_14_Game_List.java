/*
 * Holds one row of a game list built from BN_Ren14GameInfo: it writes the issue number, home team,
 * result and visiting team into four text views and colours them by position. Its @BindView fields
 * are set by VH_Ren9_14_Game_List_ViewBinding, so they must be bound before setData is called.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.prize.BN_Ren14GameInfo;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Ren9_14_Game_List extends ImageViewHolder {

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_hteam_name)
    TextView tv_hteam_name;
    @BindView(R.id.tv_vteam_name)
    TextView tv_vteam_name;
    @BindView(R.id.tv_game_result)
    TextView tv_game_result;
    /**
     * Read by Ren14GameDetailAdapter to hide the divider under the last row.
     */
    @BindView(R.id.view_line)
    public View view_line;


    private Context context;

    /**
     * Casts to BN_Ren14GameInfo, so any other item type throws ClassCastException.
     */
    @Override
    public void setData(int position, Object o) {
        bindInfo(position, (BN_Ren14GameInfo) o);
    }

    public VH_Ren9_14_Game_List(Context context) {
        super();
        this.context = context;
    }

    public void bindInfo(int position, BN_Ren14GameInfo info) {
        tv_num.setText(info.getIssueNo());
        tv_hteam_name.setText(info.getHTeam());
        tv_game_result.setText(info.getResult());
        tv_vteam_name.setText(info.getVTeam());
        // Row 0 gets color_02 and all other rows color_01. Both branches set every view because a
        // reused holder keeps the colours from its previous row.
        if (position == 0) {
            tv_num.setTextColor(context.getResources().getColor(R.color.color_02));
            tv_hteam_name.setTextColor(context.getResources().getColor(R.color.color_02));
            tv_game_result.setTextColor(context.getResources().getColor(R.color.color_02));
            tv_vteam_name.setTextColor(context.getResources().getColor(R.color.color_02));
        } else {
            tv_num.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_hteam_name.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_game_result.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_vteam_name.setTextColor(context.getResources().getColor(R.color.color_01));
        }
    }
}
