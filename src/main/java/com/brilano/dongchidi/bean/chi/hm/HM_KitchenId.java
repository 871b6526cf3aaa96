/*
 * Holds a kitchen ID and a Flag. The one-argument constructor leaves Flag at 0, while the
 * two-argument one sets it.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_KitchenId extends BN_ParamsBase{
    public int kitchenID;
    public int Flag;

    public HM_KitchenId(int kitchenID) {
        this.kitchenID = kitchenID;
    }

    public HM_KitchenId(int kitchenID, int flag) {
        this.kitchenID = kitchenID;
        Flag = flag;
    }
}
