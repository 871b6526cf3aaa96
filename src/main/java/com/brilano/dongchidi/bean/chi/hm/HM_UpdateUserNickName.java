/*
 * Sends a new nickname with TypeID fixed at 2, because the constructor fills only the token and
 * NickName.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_UpdateUserNickName extends BN_ParamsBase {

    public String UserToken;
    public int TypeID=2;
    public String NickName;

    public HM_UpdateUserNickName(String userToken, String nickName) {
        UserToken = userToken;
        NickName = nickName;
    }
}
