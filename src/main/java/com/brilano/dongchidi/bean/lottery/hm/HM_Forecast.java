/*
 * Holds UserCode, Number and Money as strings in a BN_ParamsBase subclass; with setters only, the
 * values can be read back only through reflection.
 */
package com.brilano.dongchidi.bean.lottery.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_Forecast extends BN_ParamsBase {

    private String UserCode;
    private String Number;
    private String Money;

    public void setUserCode(String userCode) {
        this.UserCode = userCode;
    }

    public void setNumber(String number) {
        this.Number = number;
    }

    public void setMoney(String money) {
        this.Money = money;
    }
}
