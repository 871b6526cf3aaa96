/*
 * Carries one long id, fixed at construction; HM_LogId holds its id as a String instead.
 */
package com.brilano.dongchidi.bean.my.news.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_id extends BN_ParamsBase {

    private long id;

    public HM_id(long id) {
        this.id = id;
    }
}
