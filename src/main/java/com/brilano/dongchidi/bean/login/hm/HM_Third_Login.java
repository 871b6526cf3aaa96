/*
 * BN_ParamsBase subclass holding six public strings; the constructor fills ThirdID, ThirdType,
 * NickName and FaceUrl, while avatar and nick are only set through their setters or by direct
 * assignment.
 */
package com.brilano.dongchidi.bean.login.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

/**
 * 第三方登录的参数封装类
 */
public class HM_Third_Login extends BN_ParamsBase {

    /**
     * Stays null after construction; the constructor's nickName and faceUrl go to NickName and
     * FaceUrl, not to nick or avatar.
     */
    public String avatar;
    public String nick;
    public String ThirdID;
    public String ThirdType;
    public String NickName;
    public String FaceUrl;

    /**
     * Assigns each argument as given, with no null or empty check.
     */
    public HM_Third_Login(String thirdID, String thirdType, String nickName, String faceUrl) {
        ThirdID = thirdID;
        ThirdType = thirdType;
        NickName = nickName;
        FaceUrl = faceUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getThirdID() {
        return ThirdID;
    }

    public void setThirdID(String thirdID) {
        ThirdID = thirdID;
    }

    public String getThirdType() {
        return ThirdType;
    }

    public void setThirdType(String thirdType) {
        ThirdType = thirdType;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getFaceUrl() {
        return FaceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        FaceUrl = faceUrl;
    }
}
