/*
 * Order preview data: totals and several money amounts, the buyer's company and site, delivery
 * address and contact, meal time and purchase type, expected arrival and the item lines. Each
 * field is a plain getter and setter pair with no derived values. The item lines reuse
 * BN_OrderFoodInfo, the same type an order detail uses.
 */
package com.brilano.dongchidi.bean.chi.food;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and its Details elements are Serializable too, so a whole preview can pass through
 * Java serialization.
 */
public class BN_PreviewFoodOrder implements Serializable {
    /**
     * Money, DiscMoney, HBMoney and PayMoeny are all set independently; no method here subtracts
     * the discount or red-packet amount to reach the pay amount.
     */
    private double Money;
    private double DiscMoney;
    private int UserID;
    private int CompanyID;
    private int SiteID;//：站点ID
    private String SiteName;//：站点name
    private String CompanyName;//：公司名
    private String MealTime;//： 就餐方式
    private int BuyType;//：购买方式
    private String Address;//：收货地址
    private String Receiver;//：收货人
    private String PhoneNo;//： 电话
    private String Remark;//： 备注
    /**
     * The field name is the JSON key, so it must keep this spelling for Gson to fill it; the
     * accessors use the same spelling.
     */
    private double PayMoeny;
    /**
     * TBuyType, TBuyTypeMsg and TMealTime sit beside BuyType, BuyTypeMsg and MealTime as separate
     * values; nothing here copies one set into the other.
     */
    private int TBuyType;
    private String TBuyTypeMsg;
    private String BuyTypeMsg;
    private String TMealTime;
    private double HBMoney;//：红包金额
    private String ExpectArriveTime;//：预计送达时间
    /**
     * Null when the JSON has no Details key; the getter returns this same list rather than a copy.
     */
    private List<BN_OrderFoodInfo> Details;
    /**
     * Raw int from the JSON with no meaning assigned in this class.
     */
    private int Flag;

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    public String getTBuyTypeMsg() {
        return TBuyTypeMsg;
    }

    public void setTBuyTypeMsg(String TBuyTypeMsg) {
        this.TBuyTypeMsg = TBuyTypeMsg;
    }

    public String getTMealTime() {
        return TMealTime;
    }

    public void setTMealTime(String TMealTime) {
        this.TMealTime = TMealTime;
    }

    public int getTBuyType() {
        return TBuyType;
    }

    public void setTBuyType(int TBuyType) {
        this.TBuyType = TBuyType;
    }

    public String getBuyTypeMsg() {
        return BuyTypeMsg;
    }

    public void setBuyTypeMsg(String buyTypeMsg) {
        BuyTypeMsg = buyTypeMsg;
    }

    public String getMealTime() {
        return MealTime;
    }

    public void setMealTime(String mealTime) {
        MealTime = mealTime;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public int getSiteID() {
        return SiteID;
    }

    public void setSiteID(int siteID) {
        SiteID = siteID;
    }

    public String getExpectArriveTime() {
        return ExpectArriveTime;
    }

    public void setExpectArriveTime(String expectArriveTime) {
        ExpectArriveTime = expectArriveTime;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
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

    public double getDiscMoney() {
        return DiscMoney;
    }

    public void setDiscMoney(double discMoney) {
        DiscMoney = discMoney;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public List<BN_OrderFoodInfo> getDetails() {
        return Details;
    }

    public void setDetails(List<BN_OrderFoodInfo> details) {
        Details = details;
    }

    //购买方式
    public int getBuyType() {
        return BuyType;
    }

    public void setBuyType(int buyType) {
        BuyType = buyType;
    }

    public double getHBMoney() {
        return HBMoney;
    }

    public void setHBMoney(double HBMoney) {
        this.HBMoney = HBMoney;
    }

    public double getPayMoeny() {
        return PayMoeny;
    }

    public void setPayMoeny(double payMoeny) {
        PayMoeny = payMoeny;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
