/*
 * Wraps a UserID for a request.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_UserID extends BN_ParamsBase {


    public String UserToken;
    public String UserID;

    /**
     * Only UserID is set, and UserToken stays null unless it is assigned directly.
     */
    public HM_UserID(String userID) {
        UserID = userID;
    }
}
