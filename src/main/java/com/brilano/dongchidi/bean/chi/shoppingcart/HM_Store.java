/*
 * Request body extending BN_ParamsBase with StoreID and StoreName, Money, Postage, a remark and a
 * Detail list of cart lines. Only setters are declared, so nothing in this class reads the values
 * back.
 */
package com.brilano.dongchidi.bean.chi.shoppingcart;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

import java.util.List;

public class HM_Store extends BN_ParamsBase {

    private int StoreID;
    private String StoreName;
    private double Money;
    private double Postage;
    private String Remark;
    private List<BN_ShoppingProduct> Detail;

    public void setStoreID(int storeID) {
        this.StoreID = storeID;
    }

    public void setStoreName(String storeName) {
        this.StoreName = storeName;
    }

    public void setMoney(double money) {
        this.Money = money;
    }

    public void setPostage(double postage) {
        this.Postage = postage;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setDetail(List<BN_ShoppingProduct> detail) {
        this.Detail = detail;
    }
}
