/*
 * BN_ParamsBase subclass carrying a UserIDGuid string and a Url string, both set at construction.
 */
package com.brilano.dongchidi.bean.login.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_EncryptUserID_Url extends BN_ParamsBase {

    private String Url;
    private String UserIDGuid;

    /**
     * Takes the guid first and the url second, the reverse of the field declaration order, so
     * callers must not swap them.
     */
    public HM_EncryptUserID_Url(String userIDGuid, String url) {
        this.UserIDGuid = userIDGuid;
        this.Url = url;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getUserIDGuid() {
        return UserIDGuid;
    }

    public void setUserIDGuid(String userIDGuid) {
        this.UserIDGuid = userIDGuid;
    }
}
