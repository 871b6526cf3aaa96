/*
 * Packs the user token, DCID, DCCID and Number into one parameter object on BN_ParamsBase. The
 * names mirror BN_CompanyAddress, so a chosen address can supply the last three directly.
 */
package com.brilano.dongchidi.bean.chi.company;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_SetCompanyAddress  extends BN_ParamsBase {
    private String UserToken;
    private int DCID;
    private int DCCID;
    private String Number;

    /**
     * dcid and dccid are adjacent ints, so passing them in the wrong order compiles without error.
     */
    public HM_SetCompanyAddress(String userToken,int dcid,int dccid,String number){
        this.UserToken = userToken;
        this.DCID =  dcid;
        this.DCCID= dccid;
        this.Number = number;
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

    public int getDCCID() {
        return DCCID;
    }

    public void setDCCID(int DCCID) {
        this.DCCID = DCCID;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }
}
