/*
 * Has the same three fields as BN_BetRateBody: freeRight, canHideMatch and a BN_BetRate list. The
 * two classes share no type, so one cannot be passed where the other is expected. Unlike
 * BN_BetRateBody, this one is Serializable.
 */
package com.brilano.dongchidi.bean.god;

import java.io.Serializable;
import java.util.List;

public class BN_PlanBetProfitRateVaild implements Serializable {

    /**
     * 后台下发数据是否生效
     */
    private boolean freeRight;
    /**
     * 是否显示当前策略按钮
     */
    private boolean canHideMatch;


    private List<BN_BetRate> rates;

    public boolean isCanHideMatch() {
        return canHideMatch;
    }

    public void setCanHideMatch(boolean canHideMatch) {
        this.canHideMatch = canHideMatch;
    }

    public boolean isFreeRight() {
        return freeRight;
    }

    public void setFreeRight(boolean freeRight) {
        this.freeRight = freeRight;
    }

    /**
     * Returns the stored list, which is null until set.
     */
    public List<BN_BetRate> getRates() {
        return rates;
    }

    public void setRates(List<BN_BetRate> rates) {
        this.rates = rates;
    }
}
