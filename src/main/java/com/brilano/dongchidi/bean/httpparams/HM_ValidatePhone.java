/*
 * Holds a mobile number, valid code and random GUID, plus an optional region id, built by one of
 * two constructors.
 */
package com.brilano.dongchidi.bean.httpparams;

/**
 * 绑定手机/实名认证接口 参数
 */

public class HM_ValidatePhone extends BN_ParamsBase {

    /**
     * The three-argument form leaves RegionID at its default of 0, so a caller needing a real
     * region must use the four-argument form or setRegionID.
     */
    public HM_ValidatePhone(String mobile, String validCode, String randomGuid) {
        Mobile = mobile;
        ValidCode = validCode;
        RandomGuid = randomGuid;
    }

    public HM_ValidatePhone(String mobile, String validCode, String randomGuid, int regionID) {
        Mobile = mobile;
        ValidCode = validCode;
        RandomGuid = randomGuid;
        RegionID = regionID;
    }

    /**
     * RegionID is an int, so 0 is both the unset value and a possible explicit value.
     */
    public int RegionID;
    public String Mobile;
    public String ValidCode;
    public String RandomGuid;

    public int getRegionID() {
        return RegionID;
    }

    public void setRegionID(int regionID) {
        RegionID = regionID;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getValidCode() {
        return ValidCode;
    }

    public void setValidCode(String validCode) {
        ValidCode = validCode;
    }

    public String getRandomGuid() {
        return RandomGuid;
    }

    public void setRandomGuid(String randomGuid) {
        RandomGuid = randomGuid;
    }
}
