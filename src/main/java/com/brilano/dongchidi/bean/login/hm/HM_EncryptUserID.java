/*
 * BN_ParamsBase subclass carrying one string, EncryptUserID, set by the constructor and changeable
 * through the setter; the field name keeps its leading capital.
 */
package com.brilano.dongchidi.bean.login.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_EncryptUserID extends BN_ParamsBase {

    private String EncryptUserID;

    public HM_EncryptUserID(String encryptUserID) {
        this.EncryptUserID = encryptUserID;
    }

    public String getEncryptUserID() {
        return EncryptUserID;
    }

    public void setEncryptUserID(String encryptUserID) {
        EncryptUserID = encryptUserID;
    }
}
