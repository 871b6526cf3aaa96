/*
 * Carries one text value, unsettledMoney, for the previous day's unsettled amount, kept as an
 * unparsed string.
 */
package com.brilano.dongchidi.bean.god;

/**
 *
 * Class:　未结算
 */

public class BN_MasterPreviewInfo {

    /**
     * 昨日未结算
     */
    private String unsettledMoney;

    public String getUnsettledMoney() {
        return unsettledMoney;
    }

    public void setUnsettledMoney(String unsettledMoney) {
        this.unsettledMoney = unsettledMoney;
    }
}
