/*
 * Parameters carrying a user token and a pay number. Each is set separately without checks, so one
 * stays null if its setter is skipped.
 */
package com.brilano.dongchidi.bean.chi.pay;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_CheckPayStatus extends BN_ParamsBase {

    private String UserToken;
    private String PayNumber;

    public void setUserToken(String userToken) {
        this.UserToken = userToken;
    }

    public void setPayNumber(String payNumber) {
        this.PayNumber = payNumber;
    }
}
