/*
 * Carries a user token and a scheme ID, both set by the constructor; the public fields can also be
 * changed directly or through the setters, and both routes touch the same values.
 */
package com.brilano.dongchidi.bean.chi.food;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_FoodOrder extends BN_ParamsBase{

    public String schemeID;

    public String UserToken;

    public HM_FoodOrder(String userToken, String schemeID) {
        this.UserToken = userToken;
        this.schemeID = schemeID;
    }

    public String getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(String schemeID) {
        this.schemeID = schemeID;
    }

    public String getUserToken() {
        return UserToken;
    }

    public void setUserToken(String userToken) {
        UserToken = userToken;
    }
}
