/*
 * Parameters holding one foodID, fixed at construction, with no setter.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_Food extends BN_ParamsBase {

    private int foodID;

    public HM_Food(int foodID) {
        this.foodID = foodID;
    }
}
