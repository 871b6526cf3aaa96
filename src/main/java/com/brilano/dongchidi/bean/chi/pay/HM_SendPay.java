/*
 * Parameters over BN_ParamsBase for a payment: a token, an order id, a code, an amount and an int
 * type, each set on its own.
 */
package com.brilano.dongchidi.bean.chi.pay;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_SendPay extends BN_ParamsBase {

    private String UserToken;
    private String OrderID;
    private String Code;
    private String Money;
    private int TypeID;

    public void setUserToken(String userToken) {
        this.UserToken = userToken;
    }

    public void setOrderID(String orderID) {
        this.OrderID = orderID;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    /**
     * Money is a String, not a number, so callers format the amount themselves and nothing here
     * validates it.
     */
    public void setMoney(String money) {
        this.Money = money;
    }

    /**
     * TypeID stays 0 if setTypeID is never called, and the class gives its values no meaning.
     */
    public void setTypeID(int typeID) {
        this.TypeID = typeID;
    }
}
