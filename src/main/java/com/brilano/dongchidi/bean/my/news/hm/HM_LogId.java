/*
 * Carries one String id, fixed at construction.
 */
package com.brilano.dongchidi.bean.my.news.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_LogId extends BN_ParamsBase {

    private String id;

    public HM_LogId(String id) {
        this.id = id;
    }
}
