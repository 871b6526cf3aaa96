/*
 * Fills one match row from a BN_ExpertPlanMatch: match number, home and visitor names joined by
 * the compare_big string, a rounded background and the bet remark. setGameBuyResult is a second
 * way to fill the same bet text, building it from the match's bet items; whichever runs last sets
 * the text. The annotated view fields are filled by the companion ViewBinding class and must be
 * bound before setData runs.
 */
package com.tencent.qcloud.xiaozhibo.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.expert.BN_ExpertPlanMatch;
import com.brilano.dongchidi.bean.expert.BN_ExpertPlanMatchBet;
import com.brilano.dongchidi.customview.base.ImageViewHolder;

import java.util.List;

public class VH_MasterLiao_GameDetail extends ImageViewHolder<BN_ExpertPlanMatch> {
    /**
     * View fields are set by VH_MasterLiao_GameDetail_ViewBinding and reset to null by its unbind.
     */
    @BindView(R.id.tv_game_no)
    TextView tv_game_no;
    @BindView(R.id.tv_game_names)
    TextView tv_game_names;
    @BindView(R.id.ll_game_detail_bet)
    LinearLayout ll_game_detail_bet;
    @BindView(R.id.tv_selling_buy)
    TextView tv_selling_buy;

    private Context mContext;

    public VH_MasterLiao_GameDetail(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void setData(int position, BN_ExpertPlanMatch bn_expertPlanMatch) {
        tv_game_no.setText(bn_expertPlanMatch.getNo());
        tv_game_names.setText(bn_expertPlanMatch.getHome() + " " + mContext.getResources().getString(R.string.compare_big) + " " + bn_expertPlanMatch.getVisitor());
        // A new shape drawable is built on every bind rather than shared between rows.
        GradientDrawable drawable = DrawableUtil.createShapeDrawable(mContext, DrawableUtil.ShapeType.RECTANGLE, mContext.getResources().getColor(R.color.color_11), mContext.getResources().getColor(R.color.color_11), 0, 3);
        ll_game_detail_bet.setBackgroundDrawable(drawable);
        tv_selling_buy.setText(bn_expertPlanMatch.getBetRemark());
    }

    //整理文字
    protected void setGameBuyResult(BN_ExpertPlanMatch match) {
        // For each bet item, rq "0" picks the plain win, flat and lose labels and any other rq
        // picks the handicap labels; codes are matched with contains, so "31" yields two labels,
        // always in the order 3, 1, 0. Example: rq "0" with bet "30" appends the win label, a
        // comma, the lose_2 label and a comma.
        List<BN_ExpertPlanMatchBet> bet = match.getBet();
        String goallet = "";
        for (BN_ExpertPlanMatchBet matchBet : bet) {
            String rq = matchBet.getRq();
            if (rq.equals("0")) {
                if (matchBet.getBet().contains("3")) {
                    goallet += mContext.getResources().getString(R.string.win) + ",";
                }
                if (matchBet.getBet().contains("1")) {
                    goallet += mContext.getResources().getString(R.string.flat) + ",";
                }
                if (matchBet.getBet().contains("0")) {
                    goallet += mContext.getResources().getString(R.string.lose_2) + ",";
                }
            } else {
                if (matchBet.getBet().contains("3")) {
                    goallet += mContext.getResources().getString(R.string.rang_qiu_sheng) + ",";
                }
                if (matchBet.getBet().contains("1")) {
                    goallet += mContext.getResources().getString(R.string.rang_qiu_ping) + ",";
                }
                if (matchBet.getBet().contains("0")) {
                    goallet += mContext.getResources().getString(R.string.rang_qiu_fu) + ",";
                }
            }
        }
        // Drops the trailing comma. If no bet item matched any code, the string is empty and
        // substring(0, -1) throws StringIndexOutOfBoundsException.
        goallet = goallet.substring(0, goallet.length() - 1);
        tv_selling_buy.setText(goallet);
    }
}
