/*
 * Wraps one int ID, set by the constructor, as a BN_ParamsBase subclass with no accessors.
 */
package com.brilano.dongchidi.bean.httpparams;

public class HM_ID extends BN_ParamsBase {

    public HM_ID(int ID) {
        this.ID = ID;
    }

    public  int ID;
}
