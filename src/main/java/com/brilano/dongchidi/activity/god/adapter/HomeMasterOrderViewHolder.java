/*
 * Caches the child views of one master follow-order list row and forwards taps on the whole row to
 * an OnItemActionListener. The constructor does all its work once: it registers the row click
 * handler, then looks up the header, rating, price, match-table and footer views by id, so whoever
 * binds the holder can fill them without repeated lookups. The three numbered bet rows, each with
 * its own divider line, repeat the field layout of LiaoHistoryViewHolder. Nothing is reset or
 * filled here, so whoever binds the holder sets every view state itself.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IViewHolder;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.hedgehog.ratingbar.RatingBar;

/**
 * 博主首页跟单ViewHolder
 */
public class HomeMasterOrderViewHolder extends IViewHolder {
    /**
     * item的位置标记
     */
    public int position;
    /**
     * 单击监听
     */
    private OnItemActionListener itemClickListener;

    //跟单免费icon
    ImageView orderFreeIcon;
    //免费icon
    ImageView freeIcon;
    //官方专家icon
    ImageView officialIcon;
    //专家名称
    TextView godName;
    //专家头像
    ImageView godIcon;
    //私密方案类型布局
    LinearLayout schemeTypePrivateLayout;
    //达人信息布局
    LinearLayout godDetailLayout;
    //比赛布局
    LinearLayout gamesLayout;
    //自定义星星显示
    RatingBar ratingBar;
    //评分父布局
    LinearLayout ratingLayout;
    //命中状态
    TextView hitStatus;
    //跟随值
    TextView followValue;
    //购买价格
    TextView buyMoney;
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
    //快速跟单icon
    ImageView quickFollowIcon;

    /**
     * Expects itemView to contain every id looked up below; a missing id leaves its field null,
     * and a view of another class at that id makes the cast throw ClassCastException.
     */
    public HomeMasterOrderViewHolder(View itemView, final OnItemActionListener listener) {
        super(itemView);
        itemClickListener = listener;
        // The handler reads the final listener parameter, not the itemClickListener field, and
        // passes the tapped view with getPosition(), the holder's position at tap time rather than
        // the public position field.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing instead of throwing.
                if (listener != null) {
                    listener.onItemAction(v, getPosition());
                }
            }
        });
        // The three icons at the top of the row are looked up separately so each can be shown or
        // hidden on its own.
        orderFreeIcon = (ImageView) itemView.findViewById(R.id.iv_order_free);
        freeIcon = (ImageView) itemView.findViewById(R.id.iv_free);
        officialIcon = (ImageView) itemView.findViewById(R.id.iv_official);
        godName = (TextView) itemView.findViewById(R.id.tv_god_name);
        godIcon = (ImageView) itemView.findViewById(R.id.iv_god_icon);
        schemeTypePrivateLayout = (LinearLayout) itemView.findViewById(R.id.ll_scheme_type_private);
        godDetailLayout = (LinearLayout) itemView.findViewById(R.id.ll_god_detail);
        gamesLayout = (LinearLayout) itemView.findViewById(R.id.ll_games);
        // The RatingBar here is the hedgehog library widget, so the layout must declare that class
        // at this id, not android.widget.RatingBar.
        ratingBar = (RatingBar) itemView.findViewById(R.id.rating_index);
        ratingLayout = (LinearLayout) itemView.findViewById(R.id.ll_rating);
        hitStatus = (TextView) itemView.findViewById(R.id.tv_hit_status);
        followValue = (TextView) itemView.findViewById(R.id.tv_follow_value);
        buyMoney = (TextView) itemView.findViewById(R.id.tv_buy_money);
        gameDetailLayout = (LinearLayout) itemView.findViewById(R.id.ll_game_detail);
        gameContentLayout = (LinearLayout) itemView.findViewById(R.id.ll_game_content);
        gameNo = (TextView) itemView.findViewById(R.id.tv_game_no);
        gameTeamName = (TextView) itemView.findViewById(R.id.tv_game_team_name);
        buyBet = (TextView) itemView.findViewById(R.id.tv_buy_bet);
        result = (TextView) itemView.findViewById(R.id.tv_result);
        // Each numbered bet row has its own number, team, suggestion and result texts plus a
        // divider; the row layout and line are kept so a binder can hide unused rows and the
        // divider under the last shown row.
        bet1Layout = (LinearLayout) itemView.findViewById(R.id.ll_bet_1);
        gameNo1 = (TextView) itemView.findViewById(R.id.tv_game_no_1);
        gameTeamName1 = (TextView) itemView.findViewById(R.id.tv_game_team_name_1);
        buyBet1 = (TextView) itemView.findViewById(R.id.tv_buy_bet_1);
        result1 = (TextView) itemView.findViewById(R.id.tv_result_1);
        // Divider lines need no cast because they are held as plain View.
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
        quickFollowIcon = (ImageView) itemView.findViewById(R.id.iv_quick_follow);
    }
}
