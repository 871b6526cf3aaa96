/*
 * Holds a user token and a Flag. The one-argument constructor leaves Flag at 0, while the
 * two-argument one sets it.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_Token_3 extends BN_ParamsBase {

    public String UserToken;
    public int Flag;


    public HM_Token_3(String UserToken){
        this.UserToken = UserToken;
    }

    public HM_Token_3(String UserToken, int flag) {
        this.UserToken = UserToken;
        Flag = flag;
    }
}
