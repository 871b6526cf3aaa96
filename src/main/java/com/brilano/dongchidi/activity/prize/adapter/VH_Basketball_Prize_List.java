/*
 * Fills one basketball result row from a BN_BasketballPrize, with the away team placed before the
 * home team. A score counts only when rz contains ":"; otherwise both the score and the total show
 * the null_content_2 placeholder. Handicap and points-line texts fall back to the same placeholder
 * when empty. The detail panel follows the item's isExpend flag, so a row only expands or
 * collapses when setData runs again.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.prize.BN_BasketballPrize;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.LotteryUtil;

/**
 * One JC basketball result (客队 before 主队): match and score; expanded, the handicap (让分), the
 * points line (大小分) and the total points of the final score.
 */
public class VH_Basketball_Prize_List extends ImageViewHolder {

    @BindView(R.id.tv_game_no)
    TextView tv_game_no;
    @BindView(R.id.tv_league_name)
    TextView tv_league_name;
    @BindView(R.id.tv_match_time)
    TextView tv_match_time;
    @BindView(R.id.tv_vteam_name)
    TextView tv_vteam_name;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_hteam_name)
    TextView tv_hteam_name;
    @BindView(R.id.ll_prize_detail)
    LinearLayout ll_prize_detail;
    @BindView(R.id.tv_rf)
    TextView tv_rf;
    @BindView(R.id.tv_dxf)
    TextView tv_dxf;
    @BindView(R.id.tv_total_result)
    TextView tv_total_result;

    /**
     * Used only to read resources.
     */
    private Context context;

    public VH_Basketball_Prize_List(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int position, Object o) {
        BN_BasketballPrize prize = (BN_BasketballPrize) o;
        // One placeholder text stands in for every missing value in the row.
        String none = context.getResources().getString(R.string.null_content_2);
        tv_game_no.setText(prize.getWKName() + prize.getMNO());
        tv_league_name.setText(prize.getLeagueName());
        tv_match_time.setText(prize.getMatchTime());
        tv_vteam_name.setText(prize.getVTeam());
        tv_hteam_name.setText(prize.getHTeam());
        // "98:102" passes. An empty value, or text without a colon such as "-", counts as no
        // score.
        boolean hasScore = !TextUtils.isEmpty(prize.getRz()) && prize.getRz().contains(":");
        tv_score.setText(hasScore ? prize.getRz() : none);
        ll_prize_detail.setVisibility(prize.isExpend() ? View.VISIBLE : View.GONE);
        tv_rf.setText(TextUtils.isEmpty(prize.getRf()) ? none : prize.getRf());
        tv_dxf.setText(TextUtils.isEmpty(prize.getDXF()) ? none : prize.getDXF());
        // The total is only worked out when there is a score, so parseScoreSum never gets empty or
        // colon-less text.
        tv_total_result.setText(hasScore ? String.valueOf(LotteryUtil.parseScoreSum(prize.getRz())) : none);
    }
}
