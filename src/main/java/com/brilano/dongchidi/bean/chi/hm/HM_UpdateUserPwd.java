/*
 * Sends a password change with TypeID fixed at 1, carrying OldPassword and the new Password as
 * given.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_UpdateUserPwd extends BN_ParamsBase {



    public String UserToken;
    public int TypeID=1;
    public String OldPassword;
    public String Password;

    /**
     * The arguments are taken old then new, and swapping them still compiles.
     */
    public HM_UpdateUserPwd(String userToken, String oldPassword, String password) {
        UserToken = userToken;
        OldPassword = oldPassword;
        Password = password;
    }
}
