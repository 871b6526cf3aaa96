/*
 * Fills one football result row from a BN_FootballPrize. The row shows the match, the full score
 * and a half-time line, then works out four play results from the scores. Those results are only
 * computed when rz holds a ":" score; otherwise all four show the null_content_2 placeholder. The
 * handicap text getRQ is parsed to an int for the handicap result and shown raw in its label.
 * resultText turns getScoreResult's 0, 1 and 2 codes into 胜, 平 and 负. The detail panel follows
 * isExpend, so a row only changes after setData runs again.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.prize.BN_FootballPrize;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.LotteryUtil;

/**
 * One JC football result: match, half and full score; expanded, the results of each play
 * (胜平负, 让球胜平负, 总进球, 半全场) worked out from the scores.
 */
public class VH_Football_Prize_List extends ImageViewHolder {

    @BindView(R.id.tv_game_no)
    TextView tv_game_no;
    @BindView(R.id.tv_league_name)
    TextView tv_league_name;
    @BindView(R.id.tv_match_time)
    TextView tv_match_time;
    @BindView(R.id.tv_hteam_name)
    TextView tv_hteam_name;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_vteam_name)
    TextView tv_vteam_name;
    @BindView(R.id.tv_half_score)
    TextView tv_half_score;
    @BindView(R.id.ll_prize_detail)
    LinearLayout ll_prize_detail;
    @BindView(R.id.tv_spf_result)
    TextView tv_spf_result;
    @BindView(R.id.tv_rqspf_result)
    TextView tv_rqspf_result;
    @BindView(R.id.tv_total_result)
    TextView tv_total_result;
    @BindView(R.id.tv_bqc_result)
    TextView tv_bqc_result;

    /**
     * Used only for resources.
     */
    private Context context;

    public VH_Football_Prize_List(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object o) {
        BN_FootballPrize prize = (BN_FootballPrize) o;
        tv_game_no.setText(prize.getWKName() + prize.getMNO());
        tv_league_name.setText(prize.getLeagueName());
        tv_match_time.setText(prize.getMatchTime());
        tv_hteam_name.setText(prize.getHTeam());
        tv_vteam_name.setText(prize.getVTeam());
        // Same test as the basketball row: "2:1" counts as a score, while an empty value or text
        // without a colon does not.
        boolean hasScore = !TextUtils.isEmpty(prize.getRz()) && prize.getRz().contains(":");
        tv_score.setText(hasScore ? prize.getRz() : context.getResources().getString(R.string.null_content_2));
        // The half-time line is always shown. An empty half score puts the placeholder inside the
        // half_score_hint text.
        tv_half_score.setText(context.getResources().getString(R.string.half_score_hint, TextUtils.isEmpty(prize.getHRz()) ? context.getResources().getString(R.string.null_content_2) : prize.getHRz()));
        ll_prize_detail.setVisibility(prize.isExpend() ? View.VISIBLE : View.GONE);
        // All four results come from the full score, so they are filled or blanked together.
        if (hasScore) {
            int rq = 0;
            // "-1" parses to -1. Null, empty or non-numeric text throws NumberFormatException,
            // which is caught here so rq stays 0.
            try {
                rq = Integer.parseInt(prize.getRQ());
            } catch (NumberFormatException e) {
                rq = 0;
            }
            // A handicap of 0 gives the plain 胜平负 result.
            tv_spf_result.setText(resultText(LotteryUtil.getScoreResult(prize.getRz(), 0)));
            // The label shows the raw getRQ text next to the result under the parsed handicap. For
            // "-1" and a score of "1:0", getScoreResult receives rq -1 and the label shows "-1"
            // beside that result.
            tv_rqspf_result.setText(context.getResources().getString(R.string.rq_result, prize.getRQ(), resultText(LotteryUtil.getScoreResult(prize.getRz(), rq))));
            tv_total_result.setText(String.valueOf(LotteryUtil.parseScoreSum(prize.getRz())));
            // The 半全场 result needs both the half and the full score.
            tv_bqc_result.setText(LotteryUtil.getWinFlatLose(context, prize.getHRz(), prize.getRz()));
        } else {
            String none = context.getResources().getString(R.string.null_content_2);
            tv_spf_result.setText(none);
            tv_rqspf_result.setText(none);
            tv_total_result.setText(none);
            tv_bqc_result.setText(none);
        }
    }

    /**
     * 0 胜, 1 平, 2 负 as LotteryUtil.getScoreResult gives them.
     */
    private String resultText(int result) {
        // Any code other than 0, 1 or 2 gives the placeholder text.
        if (result == 0) {
            return context.getResources().getString(R.string.win);
        } else if (result == 1) {
            return context.getResources().getString(R.string.flat);
        } else if (result == 2) {
            return context.getResources().getString(R.string.lose_2);
        }
        return context.getResources().getString(R.string.null_content_2);
    }
}
