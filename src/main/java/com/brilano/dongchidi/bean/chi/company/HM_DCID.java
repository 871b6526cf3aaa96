/*
 * Bundles a user token and a DCID as request parameters on BN_ParamsBase. The constructor fills
 * both, and the setters can change either value afterwards.
 */
package com.brilano.dongchidi.bean.chi.company;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_DCID  extends BN_ParamsBase {
    private String UserToken;
    private int DCID;
    public HM_DCID(String userToken,int dcid){
        this.UserToken = userToken;
        this.DCID =  dcid;
    }

    public String getUserToken() {
        return UserToken;
    }

    public void setUserToken(String userToken) {
        UserToken = userToken;
    }

    public int getDCID() {
        return DCID;
    }

    public void setDCID(int DCID) {
        this.DCID = DCID;
    }
}
