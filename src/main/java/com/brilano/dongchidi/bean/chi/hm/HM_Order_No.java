/*
 * Carries a user token and an order number, both set by the constructor. The public fields and the
 * getters and setters reach the same values, and nothing is validated.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_Order_No extends BN_ParamsBase{
    public String UserToken;
    public String OrderNo;
    public HM_Order_No(String UserToken,String OrderNo){
        this.UserToken = UserToken;
        this.OrderNo = OrderNo;
    }

    public String getUserToken() {
        return UserToken;
    }

    public void setUserToken(String userToken) {
        UserToken = userToken;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }
}
