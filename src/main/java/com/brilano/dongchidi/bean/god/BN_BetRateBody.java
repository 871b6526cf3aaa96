/*
 * Wraps a list of BN_BetRate options together with two boolean switches. The getter returns the
 * list object that was set, so edits made through getRates change this object's data.
 */
package com.brilano.dongchidi.bean.god;

import java.util.List;

/**
 *
 * Class: 收益率数据
 */

public class BN_BetRateBody {


    /**
     * 后台下发数据是否生效
     */
    private boolean freeRight;
    /**
     * 是否显示当前策略按钮
     */
    private boolean canHideMatch;


    private List<BN_BetRate> rates;

    public boolean isFreeRight() {
        return freeRight;
    }

    public void setFreeRight(boolean freeRight) {
        this.freeRight = freeRight;
    }

    public boolean isCanHideMatch() {
        return canHideMatch;
    }

    public void setCanHideMatch(boolean canHideMatch) {
        this.canHideMatch = canHideMatch;
    }

    /**
     * Returns null when no list was set, so callers check before iterating.
     */
    public List<BN_BetRate> getRates() {
        return rates;
    }

    public void setRates(List<BN_BetRate> rates) {
        this.rates = rates;
    }
}
