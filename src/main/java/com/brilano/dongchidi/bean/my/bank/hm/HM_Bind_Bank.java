/*
 * Carries a user GUID, bind ID, money, bank ID and card number in a BN_ParamsBase subclass,
 * written through setters only.
 */
package com.brilano.dongchidi.bean.my.bank.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_Bind_Bank extends BN_ParamsBase {

    private String UserIDGuid;
    private String BindID;
    private String Money;
    /**
     * An int here, while BN_Bank.getBankID returns a String, so callers convert between the two.
     */
    private int BankID;
    private String CardNumber;

    public void setUserIDGuid(String userIDGuid) {
        this.UserIDGuid = userIDGuid;
    }

    public void setBindID(String bindID) {
        this.BindID = bindID;
    }

    public void setMoney(String money) {
        this.Money = money;
    }

    public void setBankID(int bankID) {
        this.BankID = bankID;
    }

    public void setCardNumber(String cardNumber) {
        this.CardNumber = cardNumber;
    }
}
