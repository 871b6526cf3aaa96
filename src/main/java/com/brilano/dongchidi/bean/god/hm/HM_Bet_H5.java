/*
 * Request body extending BN_ParamsBase with int times and amount; only setters exist, and unset
 * values stay zero.
 */
package com.brilano.dongchidi.bean.god.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_Bet_H5 extends BN_ParamsBase {

    private int times;
    private int amount;

    public void setTimes(int times) {
        this.times = times;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
