/*
 * Pairs a string type ID with an int kitchen ID; the constructor sets both, and the class holds
 * nothing else.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_FoodCatalog extends BN_ParamsBase{

    public String typeID;
    public int kitchenID;

    public HM_FoodCatalog(String typeID, int kitchenID) {
        this.typeID = typeID;
        this.kitchenID = kitchenID;
    }
}
