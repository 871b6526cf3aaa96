/*
 * Wraps one ShowID string, in the shape of the sample JSON above.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

//{"UserToken":"<user-token>","ShowID":"1"}

public class HM_ShowId extends BN_ParamsBase{

    /**
     * String constants for the ShowID values "1", "2" and "3", meant to be passed to the
     * constructor instead of raw literals.
     */
    public static final String HOME_PAGE = "1";
    public static final String PRODUCT_PAGE = "2";
    public static final String SHOPPINGCART_PAGE = "3";

    public String ShowID;

    public HM_ShowId(String ShowID) {
        this.ShowID = ShowID;
    }

    public String getShowID() {
        return ShowID;
    }

    public void setShowID(String showID) {
        ShowID = showID;
    }
}
