/*
 * Holds registration input: user name, password, valid code, random GUID and, optionally, region,
 * company and site ids. Three constructors each set a longer leading run of the same field list.
 */
package com.brilano.dongchidi.bean.httpparams;

/**
 * 注册接口  入参
 */

public class HM_Register extends BN_ParamsBase {

    /**
     * This four-argument form leaves RegionID at 0 and CompanyID and SiteID null.
     */
    public HM_Register(String userName, String password, String validCode, String randomGuid) {
        UserName = userName;
        Password = password;
        ValidCode = validCode;
        RandomGuid = randomGuid;
    }

    /**
     * Adds RegionID, while CompanyID and SiteID stay null.
     */
    public HM_Register(String userName, String password, String validCode, String randomGuid, int regionID) {
        UserName = userName;
        Password = password;
        ValidCode = validCode;
        RandomGuid = randomGuid;
        RegionID = regionID;
    }

    /**
     * Sets every field by repeating the assignments instead of calling a shorter constructor, so a
     * new shared field must be added to each constructor separately.
     */
    public HM_Register(String userName, String password, String validCode, String randomGuid, int regionID, String companyID, String siteID) {
        UserName = userName;
        Password = password;
        ValidCode = validCode;
        RandomGuid = randomGuid;
        RegionID = regionID;
        CompanyID = companyID;
        SiteID = siteID;
    }

    public int RegionID;
    public String UserName;
    public String Password;
    public String ValidCode;
    public String RandomGuid;

    /**
     * Unlike the other fields, CompanyID and SiteID have no getters or setters; they are set only
     * by the seven-argument constructor or by writing the public fields directly.
     */
    public String  CompanyID ;
    public String  SiteID;

    public int getRegionID() {
        return RegionID;
    }

    public void setRegionID(int regionID) {
        RegionID = regionID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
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
