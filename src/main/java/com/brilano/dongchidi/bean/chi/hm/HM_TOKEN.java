/*
 * Wraps only a user token, set by the constructor, as a BN_ParamsBase subclass.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_TOKEN extends BN_ParamsBase{
    public String UserToken;
    public HM_TOKEN(String UserToken){
        this.UserToken = UserToken;
    }
}
