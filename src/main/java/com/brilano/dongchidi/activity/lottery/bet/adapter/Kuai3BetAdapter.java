/*
 * Renders one stored BN_Shuangse_Ball_Bet as a Kuai3 row from its three getKuai3 lists of
 * BN_Kuai3_BetNum. Both methods branch on getKuai3_type() compared with Kuai3_Enum values.
 * showBallNumbers picks which lists to join into the TextView. buildCountText picks a label string
 * and passes the type plus the sizes of the filtered lists to LotteryUtil.calcKuai3Result.
 */
package com.brilano.dongchidi.activity.lottery.bet.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.BN_LotteryResult;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.bean.lottery.kuai3.BN_Kuai3_BetNum;
import com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.List;

/**
 * <p>快3投注数字适配器</p>
 */
public class Kuai3BetAdapter extends VH_Lottery_Num_Bet {


    public Kuai3BetAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showBallNumbers(TextView tvBalls, BN_Shuangse_Ball_Bet bet) {
        List<BN_Kuai3_BetNum> list1 = bet.getKuai3_1();
        List<BN_Kuai3_BetNum> list2 = bet.getKuai3_2();
        List<BN_Kuai3_BetNum> list3 = bet.getKuai3_3();
        // Types 1, 3, 4 and 8 show list one, and types 2, 5 and 6 show list two. Type 7 shows list
        // one and list three with '#' between them. A type value matching none of these leaves the
        // TextView's text unchanged.
        if (bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            tvBalls.setText(LotteryUtil.joinKuai3Nums(list1).trim());
        } else if (bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_2.value()) {
            tvBalls.setText(LotteryUtil.joinKuai3Nums(list2).trim());
        } else if (bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_3.value()) {
            tvBalls.setText(LotteryUtil.joinKuai3Nums(list1).trim());
        } else if (bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_7.value()) {
            tvBalls.setText(LotteryUtil.joinKuai3Nums(list1).trim() + "#" + LotteryUtil.joinKuai3Nums(list3).trim());
        } else if (bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_6.value()) {
            tvBalls.setText(LotteryUtil.joinKuai3Nums(list2).trim());
        } else if (bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_4.value()) {
            tvBalls.setText(LotteryUtil.joinKuai3Nums(list1).trim());
        } else if (bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_5.value()) {
            tvBalls.setText(LotteryUtil.joinKuai3Nums(list2).trim());
        } else if (bet.getKuai3_type() == Kuai3_Enum.KUAI3_TYPE_8.value()) {
            tvBalls.setText(LotteryUtil.joinKuai3Nums(list1).trim());
        }

        // The colour is applied after the branches, so it is set even when no branch wrote text.
        tvBalls.setTextColor(context.getResources().getColor(R.color.color_06));
    }

    @Override
    protected String buildCountText(BN_Shuangse_Ball_Bet item) {
        List<BN_Kuai3_BetNum> list1 = item.getKuai3_1();
        List<BN_Kuai3_BetNum> list2 = item.getKuai3_2();
        List<BN_Kuai3_BetNum> list3 = item.getKuai3_3();
        // result stays null and typeStr stays empty unless one of the branches below matches.
        BN_LotteryResult result = null;
        String typeStr = "";
        // The type is read once into i and tested against each Kuai3_Enum value in turn. The test
        // order differs from showBallNumbers, but in this if-else chain each value can match at
        // most one branch.
        int i = item.getKuai3_type();
        if (i == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            typeStr = context.getResources().getString(R.string.kuai3_type_1);
            // Each single-list branch passes the type itself, then the size of the list returned
            // by LotteryUtil.filterSelected, with 0 as the third argument. Types 1, 3, 4 and 8
            // size list one, while types 2, 5 and 6 size list two.
            result = LotteryUtil.calcKuai3Result(i, LotteryUtil.filterSelected(list1).size(), 0);
        } else if (i == Kuai3_Enum.KUAI3_TYPE_2.value()) {
            typeStr = context.getResources().getString(R.string.kuai3_type_2_content);
            result = LotteryUtil.calcKuai3Result(i, LotteryUtil.filterSelected(list2).size(), 0);
        } else if (i == Kuai3_Enum.KUAI3_TYPE_3.value()) {
            typeStr = context.getResources().getString(R.string.kuai3_type_3_content);
            result = LotteryUtil.calcKuai3Result(i, LotteryUtil.filterSelected(list1).size(), 0);
        } else if (i == Kuai3_Enum.KUAI3_TYPE_5.value()) {
            typeStr = context.getResources().getString(R.string.kuai3_type_5_content);
            result = LotteryUtil.calcKuai3Result(i, LotteryUtil.filterSelected(list2).size(), 0);
        } else if (i == Kuai3_Enum.KUAI3_TYPE_4.value()) {
            typeStr = context.getResources().getString(R.string.kuai3_type_4);
            result = LotteryUtil.calcKuai3Result(i, LotteryUtil.filterSelected(list1).size(), 0);
        } else if (i == Kuai3_Enum.KUAI3_TYPE_6.value()) {
            typeStr = context.getResources().getString(R.string.kuai3_type_6_content);
            result = LotteryUtil.calcKuai3Result(i, LotteryUtil.filterSelected(list2).size(), 0);
        } else if (i == Kuai3_Enum.KUAI3_TYPE_7.value()) {
            typeStr = context.getResources().getString(R.string.kuai3_type_7_content);
            // Type 7 is the only branch that sizes two lists. List one and list three are filtered
            // separately, and their sizes fill the second and third arguments.
            List<BN_Kuai3_BetNum> list1r = LotteryUtil.filterSelected(list1);
            List<BN_Kuai3_BetNum> list3r = LotteryUtil.filterSelected(list3);
            result = LotteryUtil.calcKuai3Result(i, list1r.size(), list3r.size());

        } else if (i == Kuai3_Enum.KUAI3_TYPE_8.value()) {
            typeStr = context.getResources().getString(R.string.kuai3_type_5);
            result = LotteryUtil.calcKuai3Result(i, LotteryUtil.filterSelected(list1).size(), 0);
        }
        // Every Kuai3 type shares the fucai_3d_count_money template, filled with the label, the
        // count and the money from result.
        return context.getResources().getString(R.string.fucai_3d_count_money, typeStr, result.getCount(), result.getAccountMoney());
    }
}
