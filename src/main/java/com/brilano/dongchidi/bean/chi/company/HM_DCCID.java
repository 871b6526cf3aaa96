/*
 * Bundles a user token and a DCCID as request parameters on BN_ParamsBase. The constructor sets
 * both at once, and the setters allow later changes to either value.
 */
package com.brilano.dongchidi.bean.chi.company;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_DCCID extends BN_ParamsBase {
    private String UserToken;
    private int DCCID;
    public HM_DCCID(String userToken,int dccid){
        this.UserToken = userToken;
        this.DCCID =  dccid;
    }

    public String getUserToken() {
        return UserToken;
    }

    public void setUserToken(String userToken) {
        UserToken = userToken;
    }

    public int getDCCID() {
        return DCCID;
    }

    public void setDCCID(int DCCID) {
        this.DCCID = DCCID;
    }
}
