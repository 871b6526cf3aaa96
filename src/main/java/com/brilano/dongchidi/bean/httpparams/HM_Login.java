/*
 * Holds a user name and password pair set by the constructor.
 */
package com.brilano.dongchidi.bean.httpparams;

/**
 * 登录接口  参数
 */

public class HM_Login extends BN_ParamsBase {

    public HM_Login(String userName, String password) {
        UserName = userName;
        Password = password;
    }

    public String UserName;
    /**
     * The password stays in a public String field exactly as given, with no hashing or masking in
     * this class.
     */
    public String Password;

    public  String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public  String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
