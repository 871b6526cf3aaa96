/*
 * Holds direct references to every child view of one recommended-order row so the adapter can fill
 * them without repeated lookups. All lookups happen once, in the constructor, against the inflated
 * item view. The whole row forwards taps to the listener together with the holder's position at
 * the time of the tap. The fields have package access so the adapter in the same package can set
 * them while binding.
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
import com.brilano.dongchidi.utils.LeanTextView;

public class RecommendOrderViewHolder extends IViewHolder {
    /**
     * Written by the adapter on every bind. The row click reports getPosition() instead of this
     * field.
     */
    public int position;
    private OnItemActionListener clickListener;
    /**
     * Shown only for free plans; tapping it opens the plan's tip.
     */
    ImageView freeIcon;
    /**
     * Panel that replaces the three bet rows when a private plan is hidden from the viewer.
     */
    LinearLayout privateSchemeLayout;
    /**
     * Section used while a plan is in begin or end; winOrLoseLayout is used for every other state.
     */
    LinearLayout beginOrEndLayout;
    LinearLayout winOrLoseLayout;
    TextView followMoneyText;
    TextView winMoneyText;
    LinearLayout followTimeLayout;
    TextView followTimeText;
    TextView myFollowMoneyText;
    /**
     * Frame of the match table. Its background is rebuilt on every bind.
     */
    LinearLayout gameDetailLayout;
    LinearLayout gameContentLayout;
    /**
     * Header row labels. The adapter resets them on each bind, and only the result header changes
     * visibility.
     */
    TextView gameNoText;
    TextView gameTeamNameText;
    TextView buyBetText;
    TextView resultText;
    /**
     * The first of three fixed match rows. Each row has a number, teams, bet and result text and a
     * divider, and the adapter fills at most these three.
     */
    LinearLayout bet1Layout;
    TextView game1NoText;
    TextView game1TeamNameText;
    TextView game1BuyBetText;
    TextView game1ResultText;
    View line1;
    LinearLayout bet2Layout;
    TextView game2NoText;
    TextView game2TeamNameText;
    TextView game2BuyBetText;
    TextView game2ResultText;
    View line2;
    LinearLayout bet3Layout;
    TextView game3NoText;
    TextView game3TeamNameText;
    TextView game3BuyBetText;
    TextView game3ResultText;
    View line3;
    TextView endTimeText;
    /**
     * Quick-follow button; the adapter enables it only for plans in begin.
     */
    TextView quickFollowText;
    FrameLayout resultFrame;
    ImageView resultIcon;
    /**
     * Shows the profit rate on won plans inside resultFrame.
     */
    LeanTextView winRateText;

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder)
     *
     * @param v
     */
    public RecommendOrderViewHolder(View v, final OnItemActionListener listener) {
        // super receives the row view before any lookup is made.
        super(v);
        // Define click listener for the ViewHolder's View.
        this.clickListener = listener;
        // The listener comes from the constructor parameter and may be null, in which case taps on
        // the row do nothing.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemAction(v, getPosition());
                }
            }
        });
        // Each id must exist in the item layout with the cast type. findViewById returns null for
        // a missing id, and binding would then fail on first use.
        freeIcon = (ImageView) v.findViewById(R.id.iv_order_free);
        privateSchemeLayout = (LinearLayout) v.findViewById(R.id.ll_scheme_type_private);
        beginOrEndLayout = (LinearLayout) v.findViewById(R.id.ll_order_begin_or_end);
        winOrLoseLayout = (LinearLayout) v.findViewById(R.id.ll_order_win_or_lose);
        followMoneyText = (TextView) v.findViewById(R.id.tv_follow_money);
        winMoneyText = (TextView) v.findViewById(R.id.tv_win_money);
        followTimeLayout = (LinearLayout) v.findViewById(R.id.ll_follow_time);
        followTimeText = (TextView) v.findViewById(R.id.tv_follow_time);
        myFollowMoneyText = (TextView) v.findViewById(R.id.tv_myfollow_money);
        gameDetailLayout = (LinearLayout) v.findViewById(R.id.ll_game_detail);
        gameContentLayout = (LinearLayout) v.findViewById(R.id.ll_game_content);
        gameNoText = (TextView) v.findViewById(R.id.tv_game_no);
        gameTeamNameText = (TextView) v.findViewById(R.id.tv_game_team_name);
        buyBetText = (TextView) v.findViewById(R.id.tv_buy_bet);
        resultText = (TextView) v.findViewById(R.id.tv_result);
        bet1Layout = (LinearLayout) v.findViewById(R.id.ll_bet_1);
        game1NoText = (TextView) v.findViewById(R.id.tv_game_no_1);
        game1TeamNameText = (TextView) v.findViewById(R.id.tv_game_team_name_1);
        game1BuyBetText = (TextView) v.findViewById(R.id.tv_buy_bet_1);
        game1ResultText = (TextView) v.findViewById(R.id.tv_result_1);
        line1 = v.findViewById(R.id.view_line_1);
        bet2Layout = (LinearLayout) v.findViewById(R.id.ll_bet_2);
        game2NoText = (TextView) v.findViewById(R.id.tv_game_no_2);
        game2TeamNameText = (TextView) v.findViewById(R.id.tv_game_team_name_2);
        game2BuyBetText = (TextView) v.findViewById(R.id.tv_buy_bet_2);
        game2ResultText = (TextView) v.findViewById(R.id.tv_result_2);
        line2 = v.findViewById(R.id.view_line_2);
        bet3Layout = (LinearLayout) v.findViewById(R.id.ll_bet_3);
        game3NoText = (TextView) v.findViewById(R.id.tv_game_no_3);
        game3TeamNameText = (TextView) v.findViewById(R.id.tv_game_team_name_3);
        game3BuyBetText = (TextView) v.findViewById(R.id.tv_buy_bet_3);
        game3ResultText = (TextView) v.findViewById(R.id.tv_result_3);
        line3 = v.findViewById(R.id.view_line_3);
        endTimeText = (TextView) v.findViewById(R.id.tv_end_time);
        quickFollowText = (TextView) v.findViewById(R.id.tv_quick_follow);
        resultFrame = (FrameLayout) v.findViewById(R.id.fl_result);
        resultIcon = (ImageView) v.findViewById(R.id.iv_result);
        winRateText = (LeanTextView) v.findViewById(R.id.lv_win_rate);
    }
}
