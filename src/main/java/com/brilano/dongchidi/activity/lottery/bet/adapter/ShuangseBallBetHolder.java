/*
 * Renders one BN_Shuangse_Ball_Bet row from four ball lists: red, dantuo red, blue and dantuo
 * blue. showBallNumbers hands all four lists to LotteryUtil.showFrontBackBalls. buildCountText
 * counts each list with countSelected, then picks a pricing call and a string template from those
 * counts.
 */
package com.brilano.dongchidi.activity.lottery.bet.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.BN_LotteryResult;
import com.brilano.dongchidi.bean.lottery.BN_Num;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.List;

/**
 * <p>双色球投注数字适配器</p>
 */
public class ShuangseBallBetHolder extends VH_Lottery_Num_Bet {


    public ShuangseBallBetHolder(Context context) {
        super(context);
    }

    @Override
    protected void showBallNumbers(TextView tvBalls, BN_Shuangse_Ball_Bet item) {
        List<BN_Num> list11 = item.getRedBalls();
        List<BN_Num> list12 = item.getDantuoRedBalls();
        List<BN_Num> list21 = item.getBlueBalls();
        List<BN_Num> list22 = item.getDantuoBlueBalls();
        LotteryUtil.showFrontBackBalls(context, tvBalls, list11, list12, list21, list22);
    }

    @Override
    protected String buildCountText(BN_Shuangse_Ball_Bet item) {

        List<BN_Num> list1 = item.getRedBalls();
        List<BN_Num> list2 = item.getDantuoRedBalls();
        List<BN_Num> list3 = item.getBlueBalls();
        List<BN_Num> list4 = item.getDantuoBlueBalls();
        int nRed = LotteryUtil.countSelected(list1);
        int nRedDan = LotteryUtil.countSelected(list2);
        int nBule = LotteryUtil.countSelected(list3);
        int nBuleDan = LotteryUtil.countSelected(list4);
        String content;
        // A positive dantuo red count selects the dantuo path, which passes all four counts.
        // Otherwise only the red and blue counts are priced.
        if (nRedDan > 0) {

            // In both paths the last argument is 3 when isZhuihao() is true and 2 otherwise.
            BN_LotteryResult result = LotteryUtil.calcFrontBackDantuoResult(nRed, nRedDan, nBule, nBuleDan, item.isZhuihao() ? 3 : 2);
            content = context.getResources().getString(R.string.dantuo_count_money, result.getCount(), result.getAccountMoney());

        } else {

            BN_LotteryResult result = LotteryUtil.calcFrontBackResult(nRed, nBule, item.isZhuihao() ? 3 : 2);
            // The danshi or fushi label is chosen from the full sizes of the red and blue lists,
            // not from the selected counts. At most 5 red and at most 2 blue entries give danshi;
            // any larger list gives fushi.
            if (list1.size() <= 5 && list3.size() <= 2)
                content = context.getResources().getString(R.string.danshi_count_money, result.getCount(), result.getAccountMoney());
            else
                content = context.getResources().getString(R.string.fushi_count_money, result.getCount(), result.getAccountMoney());

        }
        return content;
    }
}
