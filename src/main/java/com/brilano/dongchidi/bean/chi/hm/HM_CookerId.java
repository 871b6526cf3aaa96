/*
 * Wraps one int cook ID, set by the constructor, as a BN_ParamsBase subclass.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_CookerId extends BN_ParamsBase{
    public int cookID;

    public HM_CookerId(int cookID) {
        this.cookID = cookID;
    }
}
