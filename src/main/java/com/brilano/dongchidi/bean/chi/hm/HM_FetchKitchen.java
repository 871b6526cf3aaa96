/*
 * Holds a token and a kitchen ID and has no constructor; KitchenID is 0 until assigned.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_FetchKitchen extends BN_ParamsBase{
    public String UserToken;
    public int KitchenID;
}
