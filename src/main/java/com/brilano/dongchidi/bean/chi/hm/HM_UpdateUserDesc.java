/*
 * Sends a remark change.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_UpdateUserDesc extends BN_ParamsBase {


    public String UserToken;
    public int TypeID=4;
    public String Remark;

    /**
     * The typeID argument overwrites the default of 4, so whatever the caller passes becomes this
     * request's TypeID.
     */
    public HM_UpdateUserDesc(String userToken, int typeID, String remark) {
        UserToken = userToken;
        TypeID = typeID;
        Remark = remark;
    }
}
