/*
 * Carries a single int parameter named di, set by the constructor and readable or replaceable
 * through its accessors.
 */
package com.brilano.dongchidi.bean.god.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_Di extends BN_ParamsBase {

    private int di;

    public HM_Di(int di){
        this.di=di;
    }

    public int getDi() {
        return di;
    }

    public void setDi(int di) {
        this.di = di;
    }
}
