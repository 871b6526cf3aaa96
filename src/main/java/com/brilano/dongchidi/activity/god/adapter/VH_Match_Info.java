/*
 * Fills one match row from a BN_Master_MatchInfo. The teams line puts the score between the team
 * names when the score has a colon, and the compare_big string there otherwise. Picks and results
 * are split onto one line per comma part. Status decides whether the result row shows, and whether
 * the pick can be colored as a hit.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.god.BN_Master_MatchInfo;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

/**
 * One match of a master's plan: number, teams (with the score once known), the pick and, after
 * the plan has begun, the result; a pick that hit the result shows in color_06.
 */
public class VH_Match_Info extends ImageViewHolder {
    @BindView(R.id.tv_game_no)
    TextView tv_game_no;
    @BindView(R.id.tv_game_team_name)
    TextView tv_game_team_name;
    @BindView(R.id.tv_buy_bet)
    TextView tv_buy_bet;
    @BindView(R.id.tv_result)
    TextView tv_result;

    /**
     * Used only for resources: the compare_big string and the two text colors.
     */
    private Context context;

    public VH_Match_Info(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object data) {
        BN_Master_MatchInfo match = (BN_Master_MatchInfo) data;
        tv_game_no.setText(match.getNo());
        // A score counts only if it contains ":". For example, "2:1" gives home name + "2:1" +
        // visiting name, while null, "" or "2-1" falls to the compare_big separator.
        if (!TextUtils.isEmpty(match.getScore()) && match.getScore().contains(":")) {
            tv_game_team_name.setText(match.getHomeName() + match.getScore() + match.getVisitingName());
        } else {
            tv_game_team_name.setText(match.getHomeName() + context.getResources().getString(R.string.compare_big) + match.getVisitingName());
        }
        // Each comma becomes a newline, so "3,1" shows as two lines. A null bet shows empty.
        tv_buy_bet.setText(match.getBet() == null ? "" : match.getBet().replaceAll(",", "\n"));
        // A null status is treated as not settled, like "begin", so the result row is hidden in
        // both cases.
        boolean settled = match.getStatus() != null && !"begin".equals(match.getStatus());
        tv_result.setVisibility(settled ? View.VISIBLE : View.GONE);
        tv_result.setText(match.getResult() == null ? "" : match.getResult().replaceAll(",", "\n"));
        // A hit is either the whole bet equal to the result, or one comma part of the bet equal to
        // it. For example, bet "3,1" with result "1" is a hit, and bet "3" with result "0" is not.
        boolean hit = settled && !TextUtils.isEmpty(match.getBet()) && (match.getBet().equals(match.getResult())
                || Arrays.asList(match.getBet().split(",")).contains(match.getResult()));
        // Both branches set a color, so the row never keeps the color from an earlier setData
        // call.
        tv_buy_bet.setTextColor(context.getResources().getColor(hit ? R.color.color_06 : R.color.color_01));
    }
}
