/*
 * Request body extending BN_ParamsBase carrying content and an int plan; both are fixed at
 * construction, since no setters exist.
 */
package com.brilano.dongchidi.bean.god.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_LiaoReplay extends BN_ParamsBase {

    private String content;
    private int plan;

    public HM_LiaoReplay(String content, int plan) {
        this.content = content;
        this.plan = plan;
    }
}
