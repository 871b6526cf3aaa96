/*
 * Wraps one string store ID, set by the constructor.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_StoreID extends BN_ParamsBase{
    public String StoreID;

    public HM_StoreID(String StoreID) {
        this.StoreID = StoreID;
    }
}
