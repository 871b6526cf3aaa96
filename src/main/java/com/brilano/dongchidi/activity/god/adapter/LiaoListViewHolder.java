/*
 * Holds the views of one item_home_master_liao row, looked up once in the constructor so that
 * LiaoListRecycleAdapter can fill them on every bind without searching again. The fields are
 * package-private so the adapter in the same package can read them directly. A tap anywhere on the
 * row goes to the listener with getPosition(), the holder's current position, and the tap is
 * dropped when no listener was given.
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

public class LiaoListViewHolder extends IViewHolder {

    /**
     * Written by the adapter on each bind; the click handler does not read it.
     */
    public int position;

    private OnItemActionListener clickListener;
    /**
     * Header area: the title, read and back buttons, author avatar, name and state, plus the
     * detail and header containers.
     */
    TextView titleText;
    TextView readText;
    LinearLayout backLayout;
    TextView moneyBackText;
    TextView backReadText;
    ImageView godIcon;
    TextView godNameText;
    TextView hitStatusText;
    LinearLayout gameDetailLayout;
    LinearLayout gameContentLayout;
    TextView gameNoText;
    TextView gameTeamNameText;
    TextView buyBetText;
    TextView resultText;
    /**
     * Three fixed match rows, each holding a layout with number, team, bet and result texts and a
     * divider; the adapter never shows more than these three.
     */
    LinearLayout bet1Layout;
    TextView gameNoText1;
    TextView gameTeamNameText1;
    TextView buyBetText1;
    TextView resultText1;
    View line1;
    LinearLayout bet2Layout;
    TextView gameNoText2;
    TextView gameTeamNameText2;
    TextView buyBetText2;
    TextView resultText2;
    View line2;
    LinearLayout bet3Layout;
    TextView gameNoText3;
    TextView gameTeamNameText3;
    TextView buyBetText3;
    TextView resultText3;
    View line3;
    /**
     * Deadline text, plus the frame and icon of the win badge.
     */
    TextView endTimeText;
    FrameLayout resultFrame;
    ImageView resultIcon;

    public LiaoListViewHolder(View itemView, final OnItemActionListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        // The anonymous listener uses the final constructor parameter, so the click target is
        // fixed when the holder is created.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemAction(v, getPosition());
                }
            }
        });

        // Each cast assumes the layout uses that view type at that id; a different type would
        // throw ClassCastException here, and a missing id leaves the field null.
        titleText = (TextView) itemView.findViewById(R.id.tv_liao_title);
        readText = (TextView) itemView.findViewById(R.id.tv_read);
        backLayout = (LinearLayout) itemView.findViewById(R.id.ll_back_read);
        moneyBackText = (TextView) itemView.findViewById(R.id.tv_money_back);
        backReadText = (TextView) itemView.findViewById(R.id.tv_back_read);
        godIcon = (ImageView) itemView.findViewById(R.id.iv_god_icon);
        godNameText = (TextView) itemView.findViewById(R.id.tv_god_name);
        hitStatusText = (TextView) itemView.findViewById(R.id.tv_hit_status);
        gameDetailLayout = (LinearLayout) itemView.findViewById(R.id.ll_game_detail);
        gameContentLayout = (LinearLayout) itemView.findViewById(R.id.ll_game_content);

        gameNoText = (TextView) itemView.findViewById(R.id.tv_game_no);
        gameTeamNameText = (TextView) itemView.findViewById(R.id.tv_game_team_name);
        buyBetText = (TextView) itemView.findViewById(R.id.tv_buy_bet);
        resultText = (TextView) itemView.findViewById(R.id.tv_result);

        bet1Layout = (LinearLayout) itemView.findViewById(R.id.ll_bet_1);
        gameNoText1 = (TextView) itemView.findViewById(R.id.tv_game_no_1);
        gameTeamNameText1 = (TextView) itemView.findViewById(R.id.tv_game_team_name_1);
        buyBetText1 = (TextView) itemView.findViewById(R.id.tv_buy_bet_1);
        resultText1 = (TextView) itemView.findViewById(R.id.tv_result_1);
        line1 = itemView.findViewById(R.id.view_line_1);

        bet2Layout = (LinearLayout) itemView.findViewById(R.id.ll_bet_2);
        gameNoText2 = (TextView) itemView.findViewById(R.id.tv_game_no_2);
        gameTeamNameText2 = (TextView) itemView.findViewById(R.id.tv_game_team_name_2);
        buyBetText2 = (TextView) itemView.findViewById(R.id.tv_buy_bet_2);
        resultText2 = (TextView) itemView.findViewById(R.id.tv_result_2);
        line2 = itemView.findViewById(R.id.view_line_2);

        bet3Layout = (LinearLayout) itemView.findViewById(R.id.ll_bet_3);
        gameNoText3 = (TextView) itemView.findViewById(R.id.tv_game_no_3);
        gameTeamNameText3 = (TextView) itemView.findViewById(R.id.tv_game_team_name_3);
        buyBetText3 = (TextView) itemView.findViewById(R.id.tv_buy_bet_3);
        resultText3 = (TextView) itemView.findViewById(R.id.tv_result_3);
        line3 = itemView.findViewById(R.id.view_line_3);

        endTimeText = (TextView) itemView.findViewById(R.id.tv_end_time);
        resultFrame = (FrameLayout) itemView.findViewById(R.id.fl_result);
        resultIcon = (ImageView) itemView.findViewById(R.id.iv_result);
    }

}
