/*
 * Holds optimizeType, playTypeID, buyMoney and number in a BN_ParamsBase subclass, written through
 * setters only.
 */
package com.brilano.dongchidi.bean.lottery.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_Prize_Optimize extends BN_ParamsBase {

    private String optimizeType;
    private String playTypeID;
    /**
     * An int, unlike the String Money of HM_Forecast; it stays 0 until setBuyMoney is called.
     */
    private int buyMoney;
    private String number;

    public void setOptimizeType(String optimizeType) {
        this.optimizeType = optimizeType;
    }

    public void setPlayTypeID(String playTypeID) {
        this.playTypeID = playTypeID;
    }

    public void setBuyMoney(int buyMoney) {
        this.buyMoney = buyMoney;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
