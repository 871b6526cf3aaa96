/*
 * Holds a sport flag that can only be set, plus a read-only list of BN_ShopLottery entries.
 */
package com.brilano.dongchidi.bean.home;

import java.util.List;

public class BN_Shop {

    private boolean sport;
    private List<BN_ShopLottery> lotteries;

    public void setSport(boolean sport) {
        this.sport = sport;
    }

    public List<BN_ShopLottery> getLotteries() {
        return lotteries;
    }
}
