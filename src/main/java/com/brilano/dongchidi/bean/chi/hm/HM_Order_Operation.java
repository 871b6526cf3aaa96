/*
 * Holds a token, a Type, an order ID and a message. There is no constructor, so every field starts
 * null. OrderID and Msg are private and can be filled only through setOrderID and setMsg, while
 * UserToken and Type are also public.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_Order_Operation extends BN_ParamsBase{

    public String UserToken;
    public String Type;
    private String OrderID;
    private String Msg;

    public String getUserToken() {
        return UserToken;
    }

    public void setUserToken(String userToken) {
        UserToken = userToken;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
