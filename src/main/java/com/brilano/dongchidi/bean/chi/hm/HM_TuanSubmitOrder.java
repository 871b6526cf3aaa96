/*
 * Holds the fields of an order submission as private values behind plain getters and setters, and
 * extends BN_ParamsBase like the other request types in this package. Nothing is checked or
 * derived: each setter stores what it is given, unset numbers stay 0 and unset strings stay null.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_TuanSubmitOrder extends BN_ParamsBase{

    private String UserToken;
    private String SiteName;
    private String Receiver;
    private String PhoneNo;
    private String Remark;
    /**
     * Money, HBMoney and PayMoney are independent doubles, and no setter computes one from
     * another, so the caller must keep them consistent before the object is sent.
     */
    private double Money;
    private double HBMoney;
    private double PayMoney;
    /**
     * The ids and Count are ints here, while HM_UpdateBindCompanyInfo carries CompanyID and SiteID
     * as Strings.
     */
    private int GroupID;
    private int CompanyID;
    private int SiteID;
    private int Count;
    /**
     * HongBaoID stays 0 until setHongBaoID is called.
     */
    private int HongBaoID;


    public String getUserToken() {
        return UserToken;
    }

    public void setUserToken(String userToken) {
        UserToken = userToken;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    public String getReceiver() {
        return Receiver;
    }

    public void setReceiver(String receiver) {
        Receiver = receiver;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        PhoneNo = phoneNo;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public int getHongBaoID() {
        return HongBaoID;
    }

    public void setHongBaoID(int hongBaoID) {
        HongBaoID = hongBaoID;
    }

    public double getHBMoney() {
        return HBMoney;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what makes the
     * assignment reach the field.
     */
    public void setHBMoney(double HBMoney) {
        this.HBMoney = HBMoney;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(double payMoney) {
        PayMoney = payMoney;
    }

    public int getSiteID() {
        return SiteID;
    }

    public void setSiteID(int siteID) {
        SiteID = siteID;
    }

    public int getGroupID() {
        return GroupID;
    }

    public void setGroupID(int groupID) {
        GroupID = groupID;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }
}
