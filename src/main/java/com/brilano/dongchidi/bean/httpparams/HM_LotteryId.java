/*
 * Wraps one int lottery id, set by the constructor, with no accessors.
 */
package com.brilano.dongchidi.bean.httpparams;

public class HM_LotteryId extends BN_ParamsBase{
    public int LotteryID;

    public HM_LotteryId(int lotteryID) {
        LotteryID = lotteryID;
    }
}
