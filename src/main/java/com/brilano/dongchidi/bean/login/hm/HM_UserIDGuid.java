/*
 * BN_ParamsBase subclass carrying one UserIDGuid string, given at construction and replaceable
 * through the setter.
 */
package com.brilano.dongchidi.bean.login.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_UserIDGuid extends BN_ParamsBase {

    private String UserIDGuid;

    public HM_UserIDGuid(String userIDGuid) {
        UserIDGuid = userIDGuid;
    }

    public String getUserIDGuid() {
        return UserIDGuid;
    }

    public void setUserIDGuid(String userIDGuid) {
        UserIDGuid = userIDGuid;
    }
}
