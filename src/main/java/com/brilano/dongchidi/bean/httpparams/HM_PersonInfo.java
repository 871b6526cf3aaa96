/*
 * Carries one user GUID String, set at construction and exposed through a public field and
 * accessors.
 */
package com.brilano.dongchidi.bean.httpparams;

public class HM_PersonInfo extends BN_ParamsBase {
    public String UserIDGuid;

    public HM_PersonInfo(String userIDGuid) {
        UserIDGuid = userIDGuid;
    }

    public String getUserIDGuid() {
        return UserIDGuid;
    }

    public void setUserIDGuid(String userIDGuid) {
        UserIDGuid = userIDGuid;
    }
}
