/*
 * Carries a cart update identified by Key, with Count kept as a String rather than a number.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_UpdateShoppingcart extends BN_ParamsBase {

    public String UserToken;
    public String Key;
    public String Count;

    /**
     * Leaves Count null.
     */
    public HM_UpdateShoppingcart(String userToken, String key) {
        UserToken = userToken;
        Key = key;
    }

    /**
     * Count comes before key here, and both are Strings, so swapped arguments still compile.
     */
    public HM_UpdateShoppingcart(String userToken, String count, String key) {
        UserToken = userToken;
        Count = count;
        Key = key;
    }
}
