/*
 * Sends a province and city change with TypeID fixed at 5, which the constructor leaves untouched
 * while filling the token and both ids.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_UpdateUserCity extends BN_ParamsBase {

    public String UserToken;
    public int TypeID=5;
    public String ProID;
    public String CityID;

    public HM_UpdateUserCity(String userToken, String proID, String cityID) {
        UserToken = userToken;
        ProID = proID;
        CityID = cityID;
    }
}
