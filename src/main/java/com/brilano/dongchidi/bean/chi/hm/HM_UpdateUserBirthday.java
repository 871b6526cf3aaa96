/*
 * Sends a birthday change with TypeID fixed at 9, because the constructor sets only the token and
 * the birthday.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_UpdateUserBirthday extends BN_ParamsBase {

    public String UserToken;
    public int TypeID=9;
    public String Birthday;

    public HM_UpdateUserBirthday(String userToken, String birthday) {
        UserToken = userToken;
        Birthday = birthday;
    }
}
