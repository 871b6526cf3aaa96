/*
 * Wraps a single string food ID, set through the constructor or the public field.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_FoodID extends BN_ParamsBase{

    public String foodID;

    public HM_FoodID(String foodID) {
        this.foodID = foodID;
    }

}
