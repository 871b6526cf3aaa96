/*
 * Carries a TypeID plus user GUID, nickname, password, old password, face URL, real name and ID
 * card number in a BN_ParamsBase subclass, all write-only through setters.
 */
package com.brilano.dongchidi.bean.my.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_ModifyPerson extends BN_ParamsBase {

    /**
     * Any int is accepted; nothing here ties a TypeID to which other fields must be set.
     */
    private int TypeID;
    private String UserIDGuid;
    private String NickName;
    /**
     * Password and OldPassword are plain strings stored as given; no hashing happens in this
     * class.
     */
    private String Password;
    private String OldPassword;
    private String FaceUrl;
    private String RealityName;
    private String IDCardNumber;

    public void setTypeID(int typeID) {
        this.TypeID = typeID;
    }

    public void setUserIDGuid(String userIDGuid) {
        this.UserIDGuid = userIDGuid;
    }

    public void setNickName(String nickName) {
        this.NickName = nickName;
    }

    public void setPassword(String password) {
        this.Password = password;
    }

    public void setOldPassword(String oldPassword) {
        this.OldPassword = oldPassword;
    }

    public void setFaceUrl(String faceUrl) {
        this.FaceUrl = faceUrl;
    }

    public void setRealityName(String realityName) {
        this.RealityName = realityName;
    }

    public void setIDCardNumber(String IDCardNumber) {
        this.IDCardNumber = IDCardNumber;
    }
}
