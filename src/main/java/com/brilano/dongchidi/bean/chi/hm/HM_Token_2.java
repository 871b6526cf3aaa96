/*
 * Same shape as HM_TOKEN: a single public UserToken set by the constructor.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_Token_2 extends BN_ParamsBase{

    public String UserToken;

    public HM_Token_2(String userToken) {
        this.UserToken = userToken;
    }
}
