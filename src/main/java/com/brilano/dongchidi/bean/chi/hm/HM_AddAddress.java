/*
 * Holds the fields of an address entry for the user identified by UserToken, extending
 * BN_ParamsBase.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_AddAddress extends BN_ParamsBase {
    public int IsDefault;
    public String ProID;
    public String CityID;
    public String DetailAddress;
    public String Remark;
    public String CName;
    public String Mobile;
    public String UserToken;
    public String AreaID;
    public HM_AddAddress(){}
    /**
     * AreaID is the sixth parameter but is assigned last. IsDefault is not a parameter and stays
     * 0, so a caller that wants it set must assign it afterwards.
     */
    public HM_AddAddress(String UserToken, String CName, String Mobile, String ProID, String CityID, String AreaID, String DetailAddress, String Remark) {
        this.UserToken = UserToken;
        this.CName = CName;
        this.Mobile = Mobile;
        this.ProID = ProID;
        this.CityID = CityID;
        this.DetailAddress = DetailAddress;
        this.Remark = Remark;
        this.AreaID=AreaID;
    }
}
