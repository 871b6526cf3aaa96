/*
 * Renders one stored BN_Shuangse_Ball_Bet as a Fucai 3D row. showBallNumbers writes the picked
 * numbers into a TextView, and buildCountText fills a count-and-money line from a string resource.
 * Both read the three getFucai_3D lists and branch on getFucai_3D_type(), where type 0 uses all
 * three lists and any other value uses only the first.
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
 * <p>福彩3D投注数字适配器</p>
 */
public class Fucai3DBetAdapter extends VH_Lottery_Num_Bet {


    public Fucai3DBetAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showBallNumbers(TextView tvBalls, BN_Shuangse_Ball_Bet bet) {
        List<BN_Num> list1 = bet.getFucai_3D_1();
        List<BN_Num> list2 = bet.getFucai_3D_2();
        List<BN_Num> list3 = bet.getFucai_3D_3();
        // Type 0 puts '|' between the trimmed joined text of each list, giving a shape like A|B|C
        // with one part per list. Every other type shows list one alone, and the text colour is
        // set in either case.
        if (bet.getFucai_3D_type() == 0) {
            tvBalls.setText(LotteryUtil.joinNums(list1).trim() + "|" + LotteryUtil.joinNums(list2).trim() + "|" + LotteryUtil.joinNums(list3).trim());
        } else {
            tvBalls.setText(LotteryUtil.joinNums(list1).trim());
        }

        tvBalls.setTextColor(context.getResources().getColor(R.color.color_06));
    }

    @Override
    protected String buildCountText(BN_Shuangse_Ball_Bet item) {
        String content = "";
        List<BN_Num> list_1 = item.getFucai_3D_1();
        List<BN_Num> list_2 = item.getFucai_3D_2();
        List<BN_Num> list_3 = item.getFucai_3D_3();

        // Each list is reduced to a count by LotteryUtil.countSelected before any pricing call
        // sees it.
        int count1 = LotteryUtil.countSelected(list_1);
        int count2 = LotteryUtil.countSelected(list_2);
        int count3 = LotteryUtil.countSelected(list_3);


        // Type 0 passes all three counts to calcTripleProduct. Type 1 prices count1 alone through
        // calcPairResult. Every other value, not only 2, falls to calcTripleResult, also with
        // count1 only. The label comes from zhi_xuan, zu_xuan_3 or zu_xuan_6 in the same order.
        if (item.getFucai_3D_type() == 0) {
            BN_LotteryResult result = LotteryUtil.calcTripleProduct(count1, count2, count3, 2);
            content = context.getResources().getString(R.string.fucai_3d_count_money, context.getResources().getString(R.string.zhi_xuan), result.getCount(), result.getAccountMoney());
        } else if (item.getFucai_3D_type() == 1) {
            BN_LotteryResult result = LotteryUtil.calcPairResult(count1, 2);
            content = context.getResources().getString(R.string.fucai_3d_count_money, context.getResources().getString(R.string.zu_xuan_3), result.getCount(), result.getAccountMoney());
        } else {
            BN_LotteryResult result = LotteryUtil.calcTripleResult(count1, 2);
            content = context.getResources().getString(R.string.fucai_3d_count_money, context.getResources().getString(R.string.zu_xuan_6), result.getCount(), result.getAccountMoney());
        }
        return content;
    }

}
