/*
 * Holds one company address as returned in JSON: the DCID/DCName and DCCID/DCCName pairs, kitchen
 * and contact details, lunch and dinner times, region ids and names, the site and the Number
 * string. Except for RealName, Gson's default naming reads each JSON key straight from these
 * capitalised field names, so renaming a field silently drops its value. When a key is absent, its
 * int stays 0 and its String stays null.
 */
package com.brilano.dongchidi.bean.chi.company;

import com.google.gson.annotations.SerializedName;

public class BN_CompanyAddress {
    /**
     * DCID, DCCID and Number share their names with the fields of HM_SetCompanyAddress, so one of
     * these records can supply that request's arguments.
     */
    private int DCID;
    private String DCName;
    private int DCCID;
    private String DCCName;

    private int KitchenID;
    /**
     * The JSON key is RealName, while the field, getter and setter use ReaName. Keep this
     * annotation if the field is ever renamed.
     */
    @SerializedName("RealName")
    private String ReaName;
    private String Mobile;
    private String Sex;
    private int CID;
    private String CName;

    /**
     * The four meal times stay raw strings. Nothing here parses or orders them, so any start/end
     * comparison happens wherever they are read.
     */
    private String LunchTime;
    private String LunchEndTime;
    private String DinnerTime;
    private String DinnerEndTime;

    /**
     * ProID/ProName and CityID/CityName arrive as id and name pairs that are stored independently,
     * with no check that they agree.
     */
    private int ProID;
    private int CityID;
    private String ProName;
    private String CityName;
    private String Address;
    private int SiteID;
    private String SiteName;

    private int IsVirtual;//是否是虚拟餐厅：[0: 否，1：是]
    private String DetailAddress;

    /**
     * Number is kept as a String, so leading zeros or letters survive exactly as sent.
     */
    private String Number;

    /**
     * IsHavDC is stored as a plain int with no range check.
     */
    private int IsHavDC;
    /**
     * The accessors below only read or write their matching field, with no validation or copying.
     */
    public int getIsVirtual() {
        return IsVirtual;
    }

    public void setIsVirtual(int isVirtual) {
        IsVirtual = isVirtual;
    }

    public String getDetailAddress() {
        return DetailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        DetailAddress = detailAddress;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public int getDCID() {
        return DCID;
    }

    public void setDCID(int DCID) {
        this.DCID = DCID;
    }

    public String getDCName() {
        return DCName;
    }

    public void setDCName(String DCName) {
        this.DCName = DCName;
    }

    public int getDCCID() {
        return DCCID;
    }

    public void setDCCID(int DCCID) {
        this.DCCID = DCCID;
    }

    public String getDCCName() {
        return DCCName;
    }

    public void setDCCName(String DCCName) {
        this.DCCName = DCCName;
    }

    public int getIsHavDC() {
        return IsHavDC;
    }

    public void setIsHavDC(int isHavDC) {
        IsHavDC = isHavDC;
    }

    public int getKitchenID() {
        return KitchenID;
    }

    public void setKitchenID(int kitchenID) {
        KitchenID = kitchenID;
    }

    public String getReaName() {
        return ReaName;
    }

    public void setReaName(String reaName) {
        ReaName = reaName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public int getCID() {
        return CID;
    }

    public void setCID(int CID) {
        this.CID = CID;
    }

    public String getCName() {
        return CName;
    }

    public void setCName(String CName) {
        this.CName = CName;
    }

    public String getLunchTime() {
        return LunchTime;
    }

    public void setLunchTime(String lunchTime) {
        LunchTime = lunchTime;
    }

    public String getLunchEndTime() {
        return LunchEndTime;
    }

    public void setLunchEndTime(String lunchEndTime) {
        LunchEndTime = lunchEndTime;
    }

    public String getDinnerTime() {
        return DinnerTime;
    }

    public void setDinnerTime(String dinnerTime) {
        DinnerTime = dinnerTime;
    }

    public String getDinnerEndTime() {
        return DinnerEndTime;
    }

    public void setDinnerEndTime(String dinnerEndTime) {
        DinnerEndTime = dinnerEndTime;
    }

    public int getProID() {
        return ProID;
    }

    public void setProID(int proID) {
        ProID = proID;
    }

    public int getCityID() {
        return CityID;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public String getProName() {
        return ProName;
    }

    public void setProName(String proName) {
        ProName = proName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getSiteID() {
        return SiteID;
    }

    public void setSiteID(int siteID) {
        SiteID = siteID;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }
}
