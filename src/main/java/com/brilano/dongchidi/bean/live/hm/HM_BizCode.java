/*
 * Request body extending BN_ParamsBase with one bizCode, fixed at construction.
 */
package com.brilano.dongchidi.bean.live.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_BizCode extends BN_ParamsBase {

    private String bizCode;

    public HM_BizCode(String bizCode) {
        this.bizCode = bizCode;
    }
}
