/*
 * Carries an address ID and a user token; the constructor takes the ID first and the token second.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_DeleteAddress extends BN_ParamsBase {
    public  String UserToken;
    public  String ID;

    public HM_DeleteAddress(String ID,String UserToken){
        this.ID = ID;
        this.UserToken = UserToken;
    }
}
