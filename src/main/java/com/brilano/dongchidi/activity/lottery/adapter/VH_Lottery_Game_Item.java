/*
 * Fills one BN_Game_Item row with three texts. The lottery number is WkName followed directly by
 * MNo. The team line is the home and visiting teams joined by the compare_big string. The result
 * line is the buy name followed by the team_rank string formatted with the SP value.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.optimize.BN_Game_Item;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Lottery_Game_Item extends ImageViewHolder{

    private Context context;
    @BindView(R.id.tv_lottery_no)
    public TextView tv_lottery_no;
    @BindView(R.id.tv_game_teams)
    public TextView tv_game_teams;
    @BindView(R.id.tv_game_result)
    public TextView tv_game_result;
    @BindView(R.id.view_line)
    public View view_line;

    public VH_Lottery_Game_Item(Context context){
        this.context = context;
    }

    public void bindGameItem(int position,BN_Game_Item gameItem){

        // Plain concatenation with no separator, so the two values run together.
        tv_lottery_no.setText(gameItem.getWkName() + gameItem.getMNo());
        tv_game_teams.setText(gameItem.getHTeam() + context.getResources().getString(R.string.compare_big) + gameItem.getVTeam());
        // SP is turned into a String before it is placed into the team_rank format argument.
        tv_game_result.setText(gameItem.getBuyName() + context.getResources().getString(R.string.team_rank,String.valueOf(gameItem.getSP())));
    }

    @Override
    public void setData(int position, Object o) {
        // Throws ClassCastException for any item that is not a BN_Game_Item.
        bindGameItem(position,(BN_Game_Item)o);
    }
}
