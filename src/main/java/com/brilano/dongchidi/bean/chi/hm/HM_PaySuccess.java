/*
 * Holds a token, a code, an amount, an order ID and an int type ID, with field names matching the
 * keys of the sample JSON above. There is no constructor, so callers fill the fields through the
 * setters or directly. TypeID starts at 0 and the strings start null. Money stays a string, so no
 * amount is parsed or checked here.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

//"UserToken":"<user-token>",
//"Code":"1",
//"Money":"",
//"OrderID":"",
//"TypeID":1
public class HM_PaySuccess extends BN_ParamsBase{
    public String UserToken;
    public String Code;
    public String Money;
    public String OrderID;
    public int TypeID;


    public int getTypeID() {
        return TypeID;
    }

    public void setTypeID(int typeID) {
        TypeID = typeID;
    }

    public String getUserToken() {
        return UserToken;
    }

    public void setUserToken(String userToken) {
        UserToken = userToken;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }
}
