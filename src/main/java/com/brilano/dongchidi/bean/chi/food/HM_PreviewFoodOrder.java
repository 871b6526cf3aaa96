/*
 * Holds a user token, a cart IDs string and a Flag, extending BN_ParamsBase.
 */
package com.brilano.dongchidi.bean.chi.food;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_PreviewFoodOrder extends BN_ParamsBase{

    public String cartIDs;
    /**
     * Flag has no accessor and no constructor argument, so it stays 0 unless assigned directly;
     * the no-arg constructor likewise leaves the token and cart IDs null.
     */
    public int Flag;
    public String UserToken;

    public HM_PreviewFoodOrder() {
    }

    public HM_PreviewFoodOrder(String userToken, String cartIDs) {
        this.UserToken = userToken;
        this.cartIDs = cartIDs;
    }

    public String getCartIDs() {
        return cartIDs;
    }

    public void setCartIDs(String cartIDs) {
        this.cartIDs = cartIDs;
    }

    public String getUserToken() {
        return UserToken;
    }

    public void setUserToken(String userToken) {
        UserToken = userToken;
    }
}
