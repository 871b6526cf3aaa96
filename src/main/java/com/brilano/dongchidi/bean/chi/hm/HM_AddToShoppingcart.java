/*
 * Holds the values for adding a product to the shopping cart, with field names matching the keys
 * of the sample JSON above.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

//"UserToken":"<user-token>",
//        "BuyCount":1,
//        "ProductDetailID":1,
//        "ProductID":2,
//        "StoreID":1

public class HM_AddToShoppingcart extends BN_ParamsBase{
    public String UserToken;
    public int BuyCount;
    public String ProductDetailID;
    public String ProductID;
    public String StoreID;



    /**
     * The parameters run token, store, product, detail, count, which is not the order in which the
     * fields are declared.
     */
    public HM_AddToShoppingcart(String userToken, String storeID, String productID, String productDetailID, int buyCount) {
        this.StoreID = storeID;
        this.ProductID = productID;
        this.ProductDetailID = productDetailID;
        this.BuyCount = buyCount;
        this.UserToken = userToken;
    }
}
