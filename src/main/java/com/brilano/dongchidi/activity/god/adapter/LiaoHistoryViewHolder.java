/*
 * Caches the child views of one chat-history row and forwards row taps to an OnItemActionListener.
 * LiaoHistoryRecycleAdapter creates it in inflateViewHolder, writes the public position field in
 * bindItem and reads the package-private view fields directly, so renaming a field or a layout id
 * means changing both classes. The title, follow-time, read and refund, match-table, deadline and
 * result-badge views are each looked up once in the constructor.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IViewHolder;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;

/**
 * 聊一聊历史记录的ViewHolder
 */
public class LiaoHistoryViewHolder extends IViewHolder {
    /**
     * item的位置标记
     */
    public int position;
    /**
     * 单击监听
     */
    private OnItemActionListener itemClickListener;
    //聊一聊标题
    TextView liaoTitle;
    //阅读按钮
    TextView readText;
    //阅读和退回布局
    LinearLayout backReadLayout;
    //退款提示
    TextView moneyBack;
    //退回阅读
    TextView backReadText;
    //跟单时间icon
    ImageView followTimeIcon;
    //跟单时间父布局
    LinearLayout followTimeLayout;
    //跟单时间
    TextView followTime;
    //子比赛父布局
    LinearLayout gameDetailLayout;
    //信息栏布局
    LinearLayout gameContentLayout;
    //场次
    TextView gameNo;
    //主客队
    TextView gameTeamName;
    //购买建议
    TextView buyBet;
    //结果
    TextView result;
    //子比赛1布局
    LinearLayout bet1Layout;
    //场次
    TextView gameNo1;
    //主客队
    TextView gameTeamName1;
    //购买建议
    TextView buyBet1;
    //结果
    TextView result1;
    //界线
    View line1;
    //子比赛2布局
    LinearLayout bet2Layout;
    //场次
    TextView gameNo2;
    //主客队
    TextView gameTeamName2;
    //购买建议
    TextView buyBet2;
    //结果
    TextView result2;
    //界线
    View line2;
    //子比赛3布局
    LinearLayout bet3Layout;
    //场次
    TextView gameNo3;
    //主客队
    TextView gameTeamName3;
    //购买建议
    TextView buyBet3;
    //结果
    TextView result3;
    //界线
    View line3;
    //停止跟单时间
    TextView endTime;
    //结果图标布局
    FrameLayout resultFrame;
    //结果图标
    ImageView resultIcon;

    /**
     * In the adapter, itemView comes from item_master_betting_liao; each id below must exist there
     * with the cast class, or the field stays null or the cast throws ClassCastException.
     */
    public LiaoHistoryViewHolder(View itemView, final OnItemActionListener listener) {
        super(itemView);
        itemClickListener = listener;
        // The handler uses the final listener parameter and reports getPosition(), the holder's
        // position at tap time, not the position field written during binding.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes taps do nothing instead of throwing.
                if (listener != null) {
                    listener.onItemAction(v, getPosition());
                }
            }
        });
        liaoTitle = (TextView) itemView.findViewById(R.id.tv_liao_title);
        // readText is the plain read button; the adapter shows either it or backReadLayout, never
        // both.
        readText = (TextView) itemView.findViewById(R.id.tv_read);
        // backReadLayout, moneyBack and backReadText form the refund variant of the read button,
        // restyled by the adapter according to timeState.
        backReadLayout = (LinearLayout) itemView.findViewById(R.id.ll_back_read);
        moneyBack = (TextView) itemView.findViewById(R.id.tv_money_back);
        backReadText = (TextView) itemView.findViewById(R.id.tv_back_read);
        // The follow-time icon and text are set together by the adapter from winState and
        // timeState.
        followTimeIcon = (ImageView) itemView.findViewById(R.id.iv_follow_time);
        followTimeLayout = (LinearLayout) itemView.findViewById(R.id.ll_follow_time);
        followTime = (TextView) itemView.findViewById(R.id.tv_follow_time);
        gameDetailLayout = (LinearLayout) itemView.findViewById(R.id.ll_game_detail);
        gameContentLayout = (LinearLayout) itemView.findViewById(R.id.ll_game_content);
        // These four header texts get fixed titles and colours on every bind; result is shown only
        // when the entry's winState is 1 or 2.
        gameNo = (TextView) itemView.findViewById(R.id.tv_game_no);
        gameTeamName = (TextView) itemView.findViewById(R.id.tv_game_team_name);
        buyBet = (TextView) itemView.findViewById(R.id.tv_buy_bet);
        result = (TextView) itemView.findViewById(R.id.tv_result);
        // Each of the three bet rows is hidden before binding and shown only if the entry has a
        // match at that index; its divider is hidden for the last match.
        bet1Layout = (LinearLayout) itemView.findViewById(R.id.ll_bet_1);
        gameNo1 = (TextView) itemView.findViewById(R.id.tv_game_no_1);
        gameTeamName1 = (TextView) itemView.findViewById(R.id.tv_game_team_name_1);
        buyBet1 = (TextView) itemView.findViewById(R.id.tv_buy_bet_1);
        result1 = (TextView) itemView.findViewById(R.id.tv_result_1);
        line1 = itemView.findViewById(R.id.view_line_1);
        bet2Layout = (LinearLayout) itemView.findViewById(R.id.ll_bet_2);
        gameNo2 = (TextView) itemView.findViewById(R.id.tv_game_no_2);
        gameTeamName2 = (TextView) itemView.findViewById(R.id.tv_game_team_name_2);
        buyBet2 = (TextView) itemView.findViewById(R.id.tv_buy_bet_2);
        result2 = (TextView) itemView.findViewById(R.id.tv_result_2);
        line2 = itemView.findViewById(R.id.view_line_2);
        bet3Layout = (LinearLayout) itemView.findViewById(R.id.ll_bet_3);
        gameNo3 = (TextView) itemView.findViewById(R.id.tv_game_no_3);
        gameTeamName3 = (TextView) itemView.findViewById(R.id.tv_game_team_name_3);
        buyBet3 = (TextView) itemView.findViewById(R.id.tv_buy_bet_3);
        result3 = (TextView) itemView.findViewById(R.id.tv_result_3);
        line3 = itemView.findViewById(R.id.view_line_3);
        endTime = (TextView) itemView.findViewById(R.id.tv_end_time);
        // resultFrame is shown only for winState 1 or 2, with resultIcon set to the matching
        // badge.
        resultFrame = (FrameLayout) itemView.findViewById(R.id.fl_result);
        resultIcon = (ImageView) itemView.findViewById(R.id.iv_result);
    }
}
