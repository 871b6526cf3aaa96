/*
 * Unlike its HM_ neighbours it does not extend BN_ParamsBase; the constructor sets all three
 * private fields.
 */
package com.brilano.dongchidi.bean.god.hm;

/**
 *开始跟单-h5参数
 */

public class HM_PlanBet_H5 {

    private int uid;
    //Lottery
    private HM_Bet_H5 bet;

    private int id;//联合发起方案UserCode  is 为0

    public HM_PlanBet_H5(int uid, int id, HM_Bet_H5 bet){
        this.uid=uid;
        this.bet=bet;
        this.id=id;
    }
}
