/*
 * Parameters for a cart-add request, extending BN_ParamsBase: food, spec, cart, token and counts.
 * Every field is a String, so the caller converts numeric IDs and counts before setting them.
 */
package com.brilano.dongchidi.bean.chi.food;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_AddShoppingcart extends BN_ParamsBase {

    /**
     * The fields are public and also wrapped by accessors; both routes read and write the same
     * storage, so either may be used.
     */
    public String foodID;
    public String count;
    public String specID;
    public String UserToken;
    public String cartID;
    public String specName;
    /**
     * addCount and count are separate strings; nothing here relates them.
     */
    public String addCount;

    public String getAddCount() {
        return addCount;
    }

    public void setAddCount(String addCount) {
        this.addCount = addCount;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getCartID() {
        return cartID;
    }

    public void setCartID(String cartID) {
        this.cartID = cartID;
    }

    public String getUserToken() {
        return UserToken;
    }

    public void setUserToken(String userToken) {
        UserToken = userToken;
    }

    public String getFoodID() {
        return foodID;
    }

    public void setFoodID(String foodID) {
        this.foodID = foodID;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSpecID() {
        return specID;
    }

    public void setSpecID(String specID) {
        this.specID = specID;
    }
}
