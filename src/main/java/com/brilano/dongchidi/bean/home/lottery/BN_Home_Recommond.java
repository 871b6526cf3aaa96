/*
 * Pairs one BN_Recommond_Lottery_Number with one BN_Recommond_JC.
 */
package com.brilano.dongchidi.bean.home.lottery;

public class BN_Home_Recommond {

    /**
     * Both fields start null and stay null until their setters run, so check each before use.
     */
    private BN_Recommond_Lottery_Number Number;

    private BN_Recommond_JC Recommend;

    public BN_Recommond_Lottery_Number getNumber() {
        return Number;
    }

    public void setNumber(BN_Recommond_Lottery_Number number) {
        Number = number;
    }

    public BN_Recommond_JC getRecommend() {
        return Recommend;
    }

    public void setRecommend(BN_Recommond_JC recommend) {
        Recommend = recommend;
    }
}
