/*
 * Carries an address update as public fields that callers may fill directly or through the
 * constructors.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_UpdateAddress extends BN_ParamsBase{

    public int IsDefault;

    public String ID;
    public String UserToken;
    public String CName;
    public String Mobile;
    public String ProID;
    public String CityID;
    public String AreaID;
    public String DetailAddress;
    public String Remark;

    /**
     * Leaves every String null and IsDefault at 0, for callers that assign the fields one by one.
     */
    public HM_UpdateAddress(){}

    /**
     * AreaID and IsDefault are not parameters, so they stay null and 0 unless they are assigned
     * after construction.
     */
    public HM_UpdateAddress(String ID, String userToken, String CName, String mobile, String proID, String cityID, String detailAddress, String remark) {
        this.ID = ID;
        UserToken = userToken;
        this.CName = CName;
        Mobile = mobile;
        ProID = proID;
        CityID = cityID;
        DetailAddress = detailAddress;
        Remark = remark;
    }



}
