/*
 * Holds an order submission: a user token, an addressee, an address, a phone, a double total and a
 * list of HM_Store entries. There is no constructor, so each field keeps its default until set.
 * That means null for the strings and the list, and 0.0 for TotalMoney. Setters and public fields
 * write the same values.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.chi.shoppingcart.HM_Store;
import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

import java.util.List;

public class HM_SubmitOrder extends BN_ParamsBase{
    public String UserToken;


    public String getUserToken() {
        return UserToken;
    }

    public void setUserToken(String userToken) {
        UserToken = userToken;
    }

    public String getAddressee() {
        return Addressee;
    }

    public void setAddressee(String addressee) {
        Addressee = addressee;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        TotalMoney = totalMoney;
    }

    public List<HM_Store> getStore() {
        return Store;
    }

    public void setStore(List<HM_Store> store) {
        Store = store;
    }

    public String Addressee;

    public String Address;

    public String Phone;
    public double TotalMoney;
    //"Store":[{
    //"ID":1,
    //"SaleType":0,
    //"Message":"",
    //"ChildList":[{"CartID":1},{"CartID":2}]
    //}]
    public List<HM_Store> Store;
}
