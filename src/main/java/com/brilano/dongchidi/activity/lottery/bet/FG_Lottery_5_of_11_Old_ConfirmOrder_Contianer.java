/*
 * Old 11-pick-5 container: isOld returns true, so the child slip opens with old set.
 */
package com.brilano.dongchidi.activity.lottery.bet;

/**
 * 旧11选5投注单容器：注单缓存在 XUAN_5_OF_11_OLD_BET，继续选号回到 FG_Lottery_5_of_11_old。
 */
public class FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer extends FG_Lottery_5_of_11_ConfirmOrder_Contianer {

    @Override
    protected boolean isOld() {
        return true;
    }
}
