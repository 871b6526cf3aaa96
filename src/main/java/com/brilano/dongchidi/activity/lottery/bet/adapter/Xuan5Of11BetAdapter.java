/*
 * Renders one BN_Shuangse_Ball_Bet row for the Xuan5_of_11 types, reading up to three
 * getXuan_5_of_11 lists. showBallNumbers joins one, two or three lists depending on the type.
 * buildCountText maps the type to a label string and takes the count and money from
 * calculateResult. calculateResult picks a LotteryUtil pricing call per type and is protected, so
 * a subclass can change pricing while keeping the display and label mapping.
 */
package com.brilano.dongchidi.activity.lottery.bet.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.lottery.BN_LotteryResult;
import com.brilano.dongchidi.bean.lottery.BN_Num;
import com.brilano.dongchidi.bean.lottery.Xuan5_of_11_Enum;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.List;

/**
 * <p>11选5投注数字适配器</p>
 */
public class Xuan5Of11BetAdapter extends VH_Lottery_Num_Bet {


    public Xuan5Of11BetAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showBallNumbers(TextView tvBalls, BN_Shuangse_Ball_Bet bet) {
        List<BN_Num> list1 = bet.getXuan_5_of_11_1();
        List<BN_Num> list2 = bet.getXuan_5_of_11_2();
        List<BN_Num> list3 = bet.getXuan_5_of_11_3();
        // XUAN_5_OF_11_9 shows two lists and XUAN_5_OF_11_11 shows three, with '|' between them.
        // Every other type value, including any not in the enum, shows list one only.
        if (bet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
            tvBalls.setText(LotteryUtil.joinNums(list1).trim() + "|" + LotteryUtil.joinNums(list2).trim());
        } else if (bet.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
            tvBalls.setText(LotteryUtil.joinNums(list1).trim() + "|" + LotteryUtil.joinNums(list2).trim() + "|" + LotteryUtil.joinNums(list3).trim());
        } else {
            tvBalls.setText(LotteryUtil.joinNums(list1).trim());
        }

        tvBalls.setTextColor(context.getResources().getColor(R.color.color_06));
    }

    @Override
    protected String buildCountText(BN_Shuangse_Ball_Bet item) {
        // Each listed enum value maps to the xuan_5_of_11 string resource with the same suffix.
        // The chain is tested in enum order, one through twelve.
        String typeStr = "";
        if (item.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_1.value()) {
            typeStr = context.getResources().getString(R.string.xuan_5_of_11_1);
        } else if (item.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_2.value()) {
            typeStr = context.getResources().getString(R.string.xuan_5_of_11_2);
        } else if (item.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_3.value()) {
            typeStr = context.getResources().getString(R.string.xuan_5_of_11_3);
        } else if (item.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_4.value()) {
            typeStr = context.getResources().getString(R.string.xuan_5_of_11_4);
        } else if (item.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_5.value()) {
            typeStr = context.getResources().getString(R.string.xuan_5_of_11_5);
        } else if (item.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_6.value()) {
            typeStr = context.getResources().getString(R.string.xuan_5_of_11_6);
        } else if (item.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_7.value()) {
            typeStr = context.getResources().getString(R.string.xuan_5_of_11_7);
        } else if (item.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_8.value()) {
            typeStr = context.getResources().getString(R.string.xuan_5_of_11_8);
        } else if (item.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
            typeStr = context.getResources().getString(R.string.xuan_5_of_11_9);
        } else if (item.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_10.value()) {
            typeStr = context.getResources().getString(R.string.xuan_5_of_11_10);
        } else if (item.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
            typeStr = context.getResources().getString(R.string.xuan_5_of_11_11);
        } else if (item.getXuan_5_of_11_type() == Xuan5_of_11_Enum.XUAN_5_OF_11_12.value()) {
            typeStr = context.getResources().getString(R.string.xuan_5_of_11_12);
        }

        // The template takes the label first, then the count and money of the BN_LotteryResult
        // from calculateResult.
        BN_LotteryResult result = calculateResult(item);
        return context.getResources().getString(R.string.fucai_3d_count_money, typeStr, result.getCount(), result.getAccountMoney());
    }

    /**
     * Selects a LotteryUtil pricing call by type, each with 2 as its final argument. The result
     * stays null for any type value not handled below.
     */
    protected BN_LotteryResult calculateResult(BN_Shuangse_Ball_Bet item) {
        BN_LotteryResult result = null;
        int type = item.getXuan_5_of_11_type();
        List<BN_Num> list1 = item.getXuan_5_of_11_1();
        List<BN_Num> list2 = item.getXuan_5_of_11_2();
        List<BN_Num> list3 = item.getXuan_5_of_11_3();

        // For types 1 to 7, the enum's own value is passed as calcXuan5Result's second argument,
        // together with the count of list one.
        if (type == Xuan5_of_11_Enum.XUAN_5_OF_11_1.value()
                || type == Xuan5_of_11_Enum.XUAN_5_OF_11_2.value()
                || type == Xuan5_of_11_Enum.XUAN_5_OF_11_3.value()
                || type == Xuan5_of_11_Enum.XUAN_5_OF_11_4.value()
                || type == Xuan5_of_11_Enum.XUAN_5_OF_11_5.value()
                || type == Xuan5_of_11_Enum.XUAN_5_OF_11_6.value()
                || type == Xuan5_of_11_Enum.XUAN_5_OF_11_7.value()) {
            result = LotteryUtil.calcXuan5Result(LotteryUtil.countSelected(list1), type, 2);
        } else if (type == Xuan5_of_11_Enum.XUAN_5_OF_11_8.value()) {
            result = LotteryUtil.calcXuan5Result(LotteryUtil.countSelected(list1), 1, 2);
        } else if (type == Xuan5_of_11_Enum.XUAN_5_OF_11_10.value()) {
            result = LotteryUtil.calcXuan5Result(LotteryUtil.countSelected(list1), 2, 2);
        } else if (type == Xuan5_of_11_Enum.XUAN_5_OF_11_12.value()) {
            result = LotteryUtil.calcXuan5Result(LotteryUtil.countSelected(list1), 3, 2);
        } else if (type == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value()) {
            result = LotteryUtil.calcPick5Pair(LotteryUtil.countSelected(list1),
                    LotteryUtil.countSelected(list2), 2);
        } else if (type == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value()) {
            result = LotteryUtil.calcTripleCombo(LotteryUtil.countSelected(list1),
                    LotteryUtil.countSelected(list2),
                    LotteryUtil.countSelected(list3), 2);
        }
        return result;
    }
}
