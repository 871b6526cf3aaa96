/*
 * Carries a user token and an order ID, both set by the constructor. The fields are public and
 * also have getters and setters, so either route reads or changes the same value.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_Order_Id extends BN_ParamsBase{

    public String UserToken;

    public String getUserToken() {
        return UserToken;
    }

    public void setUserToken(String userToken) {
        UserToken = userToken;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String OrderID;

    public HM_Order_Id(String userToken, String orderID) {
        UserToken = userToken;
        OrderID = orderID;
    }
}
