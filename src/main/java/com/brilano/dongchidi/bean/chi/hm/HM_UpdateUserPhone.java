/*
 * Sends a mobile change with TypeID fixed at 7, together with ValidCode and RandomGuid.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_UpdateUserPhone extends BN_ParamsBase {
    public String UserToken;
    public int TypeID=7;
    public String Mobile;
    public String ValidCode;
    public String RandomGuid;

    /**
     * All four arguments are Strings, so the compiler does not catch them being passed out of
     * order (token, mobile, code, guid).
     */
    public HM_UpdateUserPhone(String userToken, String mobile, String validCode, String randomGuid) {
        UserToken = userToken;
        Mobile = mobile;
        ValidCode = validCode;
        RandomGuid = randomGuid;
    }
}
