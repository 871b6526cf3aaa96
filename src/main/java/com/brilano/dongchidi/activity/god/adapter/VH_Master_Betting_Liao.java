/*
 * Fills one paid-tip card. setData casts its data to BN_LiaoDetail, and bind sets the title, a
 * status line chosen from the win and time states, up to three match slots, a fixed header row,
 * the read or refund button with its price text, the deadline and a result stamp. bind calls
 * bindMatch once for each match it shows, passing that slot's own views. Views come from
 * VH_Master_Betting_Liao_ViewBinding. Slots, dividers, result labels, buttons and the stamp are
 * shown or hidden explicitly on each bind, so a reused holder does not keep the previous card's
 * state.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.expert.BN_ExpertPlanMatch;
import com.brilano.dongchidi.bean.god.liao.BN_LiaoDetail;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

public class VH_Master_Betting_Liao extends ImageViewHolder {
    @BindView(R.id.tv_liao_title)   TextView tv_liao_title;
    @BindView(R.id.ll_follow_time)  LinearLayout ll_follow_time;
    @BindView(R.id.tv_follow_time)  TextView tv_follow_time;
    @BindView(R.id.iv_follow_time)  ImageView iv_follow_time;
    @BindView(R.id.ll_game_detail)      LinearLayout ll_game_detail;
    @BindView(R.id.ll_game_content) LinearLayout ll_game_content;
    @BindView(R.id.tv_game_no)   TextView tv_game_no;
    @BindView(R.id.tv_game_team_name)   TextView tv_game_team_name;
    @BindView(R.id.tv_buy_bet)   TextView tv_buy_bet;
    @BindView(R.id.tv_result)    TextView tv_result;
    @BindView(R.id.ll_bet_1)   LinearLayout ll_bet_1;
    @BindView(R.id.tv_game_no_1)     TextView tv_game_no_1;
    @BindView(R.id.tv_game_team_name_1)    TextView tv_game_team_name_1;
    @BindView(R.id.tv_buy_bet_1)   TextView tv_buy_bet_1;
    @BindView(R.id.tv_result_1)   TextView tv_result_1;
    @BindView(R.id.view_line_1)     View view_line_1;
    @BindView(R.id.ll_bet_2)    LinearLayout ll_bet_2;
    @BindView(R.id.tv_game_no_2)    TextView tv_game_no_2;
    @BindView(R.id.tv_game_team_name_2)   TextView tv_game_team_name_2;
    @BindView(R.id.tv_buy_bet_2)  TextView tv_buy_bet_2;
    @BindView(R.id.tv_result_2)  TextView tv_result_2;
    @BindView(R.id.view_line_2)     View view_line_2;
    @BindView(R.id.ll_bet_3)   LinearLayout ll_bet_3;
    @BindView(R.id.tv_game_no_3)   TextView tv_game_no_3;
    @BindView(R.id.tv_game_team_name_3)   TextView tv_game_team_name_3;
    @BindView(R.id.tv_buy_bet_3)  TextView tv_buy_bet_3;
    @BindView(R.id.tv_result_3)  TextView tv_result_3;
    @BindView(R.id.view_line_3)     View view_line_3;

    @BindView(R.id.tv_end_time)     TextView tv_end_time;
    @BindView(R.id.fl_result)   FrameLayout fl_result;
    @BindView(R.id.iv_result)   ImageView iv_result;

    @BindView(R.id.tv_read)    TextView tv_read;
    @BindView(R.id.ll_back_read)    LinearLayout ll_back_read;
    @BindView(R.id.tv_money_back)   TextView tv_money_back;
    @BindView(R.id.tv_back_read)     TextView tv_back_read;
    private Context context;

    @Override
    public void setData(int position, Object data) {
        // Any object that is not a BN_LiaoDetail causes a ClassCastException here.
        bind(position,(BN_LiaoDetail) data);
    }

    /**
     * The context supplies every string, colour and drawable used while binding.
     */
    public VH_Master_Betting_Liao(Context context){
        this.context=context;
    }

    /**
     * Fills one match slot. isLast hides that slot's divider so that no line appears under the
     * final match. This method also rebuilds the ll_game_detail background, which bind rebuilds
     * again at its end.
     */
    protected void bindMatch(BN_ExpertPlanMatch match, TextView tv_game_no, TextView tv_game_team_name,
                             TextView tv_buy_bet, TextView tv_result, View view_line,boolean isLast) {
        GradientDrawable gd=DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_12),1.0F,0.0F);
        ll_game_detail.setBackgroundDrawable(gd);

        if(isLast){
            view_line.setVisibility(View.GONE);
        }else{
            view_line.setVisibility(View.VISIBLE);
        }

        tv_game_no.setText(match.getNo());

        // A score containing a colon, such as "2:1", is shown on three lines: home, "2:1",
        // visitor. An empty score, or one without a colon such as "-", is shown as home, then the
        // compare_big string, then visitor on one line.
        if(TextUtils.isEmpty(match.getScore()) || !match.getScore().contains(":")){
            tv_game_team_name.setText(match.getHome()+context.getResources().getString(R.string.compare_big)+match.getVisitor());
        }else{
            tv_game_team_name.setText(match.getHome()+"\n"+match.getScore()+"\n"+match.getVisitor());
        }

        // A match's result label shows only for win states 1 and 2. Every other value hides it.
        // Its text is not set in this method.
        if(match.getWinState()==1 || match.getWinState()==2){
            tv_result.setVisibility(View.VISIBLE);
        }else{
            tv_result.setVisibility(View.GONE);
        }

        tv_buy_bet.setText(match.getBetRemark());
    }

    public void bind(int position, BN_LiaoDetail liao) {
        tv_liao_title.setText(liao.getTitle());

        // When the win state is 0, the time state picks the status. A time state of 0 shows the
        // time1 icon with the begining text in orange. A time state of 1 or 2 shows time2 with
        // master_order_end in color_03. Any other time state leaves whatever the previous bind
        // set. A nonzero win state shows time3 with the creation time in color_01.
        if(liao.getWinState()==0){
            if(liao.getTimeState()==0){
                iv_follow_time.setImageResource(R.drawable.time1);
                tv_follow_time.setText(context.getResources().getString(R.string.begining));
                tv_follow_time.setTextColor(context.getResources().getColor(R.color.oragle_color));
            }else if(liao.getTimeState()==1 || liao.getTimeState()==2){
                iv_follow_time.setImageResource(R.drawable.time2);
                tv_follow_time.setText(context.getResources().getString(R.string.master_order_end));
                tv_follow_time.setTextColor(context.getResources().getColor(R.color.color_03));
            }
        }else{
            iv_follow_time.setImageResource(R.drawable.time3);
            tv_follow_time.setText(liao.getCreate());
            tv_follow_time.setTextColor(context.getResources().getColor(R.color.color_01));
        }

        // All three slots are hidden first, so a card with fewer matches than the previous
        // occupant of this holder shows no stale slots.
        ll_bet_1.setVisibility(View.GONE);
        ll_bet_2.setVisibility(View.GONE);
        ll_bet_3.setVisibility(View.GONE);
        // Only indexes 0 to 2 have slots, so any further matches are skipped. The match list must
        // not be null. For example, with two matches slot 1 gets isLast false, slot 2 gets isLast
        // true, and slot 3 stays hidden.
        for(int i=0;i<liao.getMatches().size();i++){
            BN_ExpertPlanMatch match=liao.getMatches().get(i);
            if(i==0){
                boolean isLast=false;
                // With a single match, this is true at index 0, so view_line_1 is hidden.
                if(i==liao.getMatches().size()-1){
                    isLast=true;
                }
                ll_bet_1.setVisibility(View.VISIBLE);
                bindMatch(match,tv_game_no_1,tv_game_team_name_1,tv_buy_bet_1,tv_result_1,view_line_1,isLast);
            }else if(i==1){
                boolean isLast=false;
                if(i==liao.getMatches().size()-1){
                    isLast=true;
                }
                ll_bet_2.setVisibility(View.VISIBLE);
                bindMatch(match,tv_game_no_2,tv_game_team_name_2,tv_buy_bet_2,tv_result_2,view_line_2,isLast);
            }else if(i==2){
                // Slot 3 is always the last slot shown, so its divider is hidden.
                ll_bet_3.setVisibility(View.VISIBLE);
                bindMatch(match,tv_game_no_3,tv_game_team_name_3,tv_buy_bet_3,tv_result_3,view_line_3,true);
            }
        }

        // The header row always gets the same fixed headings, the color_03 text colour and the
        // color_11 background, whatever the matches are.
        ll_game_content.setBackgroundColor(context.getResources().getColor(R.color.color_11));

        tv_game_no.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_game_team_name.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_result.setTextColor(context.getResources().getColor(R.color.color_03));

        tv_game_no.setText(context.getResources().getString(R.string.game_no_head));
        tv_game_team_name.setText(context.getResources().getString(R.string.game_team_head));
        tv_buy_bet.setText(context.getResources().getString(R.string.master_selling_hint));
        tv_result.setText(context.getResources().getString(R.string.game_result_2));


        // Time state 0 uses the read2bt or readbt backgrounds with color_05 text. Any other time
        // state uses read1bt or readbta with color_03. isBack picks which control is visible: true
        // shows the refund-and-read block, false shows the plain read button.
        if(liao.getTimeState()==0){
            if(liao.isBack()){
                ll_back_read.setVisibility(View.VISIBLE);
                tv_read.setVisibility(View.GONE);

                tv_money_back.setTextColor(context.getResources().getColor(R.color.color_02));
                tv_back_read.setTextColor(context.getResources().getColor(R.color.color_05));

                ll_back_read.setBackgroundResource(R.drawable.read2bt);
            }else{
                ll_back_read.setVisibility(View.GONE);
                tv_read.setVisibility(View.VISIBLE);

                tv_read.setBackgroundResource(R.drawable.readbt);
                tv_read.setTextColor(context.getResources().getColor(R.color.color_05));
            }
        }else{
            if(liao.isBack()){
                ll_back_read.setVisibility(View.VISIBLE);
                tv_read.setVisibility(View.GONE);

                tv_money_back.setTextColor(context.getResources().getColor(R.color.color_03));
                tv_back_read.setTextColor(context.getResources().getColor(R.color.color_03));

                ll_back_read.setBackgroundResource(R.drawable.read1bt);
            }else{
                ll_back_read.setVisibility(View.GONE);
                tv_read.setVisibility(View.VISIBLE);

                tv_read.setBackgroundResource(R.drawable.readbta);
                tv_read.setTextColor(context.getResources().getColor(R.color.color_03));
            }
        }

        // Both labels get the price text, so whichever control is visible is correct. A price of 0
        // shows liao_hint_3. Any other price is formatted into liao_hint_2, so a price of 18
        // passes "18".
        if(liao.getPrice()==0){
            tv_back_read.setText(context.getResources().getString(R.string.liao_hint_3));
            tv_read.setText(context.getResources().getString(R.string.liao_hint_3));
        }else{
            tv_back_read.setText(context.getResources().getString(R.string.liao_hint_2,""+liao.getPrice()));
            tv_read.setText(context.getResources().getString(R.string.liao_hint_2,""+liao.getPrice()));
        }

        // The header's result column follows the same rule as each match: it shows only for win
        // states 1 and 2.
        if(liao.getWinState()==1 || liao.getWinState()==2){
            tv_result.setVisibility(View.VISIBLE);
        }else{
            tv_result.setVisibility(View.GONE);
        }

        // This runs even when there are no matches, so the detail area keeps its bordered
        // background on an empty card.
        GradientDrawable gd=DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_12),1.0F,0.0F);
        ll_game_detail.setBackgroundDrawable(gd);
        // The deadline value is formatted into the stop_follow_order string.
        tv_end_time.setText(context.getResources().getString(R.string.stop_follow_order,liao.getDeadline()));
        // Win state 1 shows the redz stamp and 2 shows redj. Any other value hides the stamp
        // frame, so a recycled card never keeps an old stamp.
        if(liao.getWinState()==1){
            fl_result.setVisibility(View.VISIBLE);
            iv_result.setImageResource(R.drawable.redz);
        }else if(liao.getWinState()==2){
            fl_result.setVisibility(View.VISIBLE);
            iv_result.setImageResource(R.drawable.redj);
        }else{
            fl_result.setVisibility(View.GONE);
        }
    }
}
