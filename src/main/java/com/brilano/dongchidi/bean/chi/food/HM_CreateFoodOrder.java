/*
 * Holds the values for creating a food order as private fields with getters and setters, extending
 * BN_ParamsBase. Nothing here validates or derives anything. Callers fill each field through its
 * setter before handing the object on. A field left unset keeps its Java default: 0 for the int
 * fields, and null for the strings and the detail list. Amounts are carried as strings, so no
 * arithmetic or rounding happens in this class.
 */
package com.brilano.dongchidi.bean.chi.food;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

import java.util.List;

public class HM_CreateFoodOrder extends BN_ParamsBase{
    private int Flag;//	用餐类型
    private String TBuyType;//	拼餐订单传1,
    private int SchemeType;//	套餐时传1
    private String MealTime;//	预约用餐时间
    /**
     * HongBaoID is a primitive int, so an order built without calling setHongBaoID carries 0
     * rather than null.
     */
    private int HongBaoID;
    private String UserToken;
    private String BuyType;
    /**
     * Money, HBMoney, PayMoney and DiscMoney are all strings. The class never checks that they
     * parse as numbers or that they agree with one another, so any consistency between them is
     * left to the caller.
     */
    private String Money;
    private String HBMoney;
    private String PayMoney;
    private String DiscMoney;
    private String CompanyID;
    private String CompanyName;
    private String SiteID;
    private String SiteName;
    private String Receiver;
    private String PhoneNo;
    private String Remark;
    /**
     * The setter stores the given list reference and the getter returns that same reference, so
     * later changes to the list are seen through this object.
     */
    private List<BN_OrderFoodInfo> DetailList;

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    public String getTBuyType() {
        return TBuyType;
    }

    public void setTBuyType(String TBuyType) {
        this.TBuyType = TBuyType;
    }

    public int getSchemeType() {
        return SchemeType;
    }

    public void setSchemeType(int schemeType) {
        SchemeType = schemeType;
    }

    public String getMealTime() {
        return MealTime;
    }

    public void setMealTime(String mealTime) {
        MealTime = mealTime;
    }

    public int getHongBaoID() {
        return HongBaoID;
    }

    public void setHongBaoID(int hongBaoID) {
        HongBaoID = hongBaoID;
    }

    public String getUserToken() {
        return UserToken;
    }

    public void setUserToken(String userToken) {
        UserToken = userToken;
    }

    public String getBuyType() {
        return BuyType;
    }

    public void setBuyType(String buyType) {
        BuyType = buyType;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getHBMoney() {
        return HBMoney;
    }

    public void setHBMoney(String HBMoney) {
        this.HBMoney = HBMoney;
    }

    public String getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(String payMoney) {
        PayMoney = payMoney;
    }

    public String getDiscMoney() {
        return DiscMoney;
    }

    public void setDiscMoney(String discMoney) {
        DiscMoney = discMoney;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getSiteID() {
        return SiteID;
    }

    public void setSiteID(String siteID) {
        SiteID = siteID;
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

    public List<BN_OrderFoodInfo> getDetailList() {
        return DetailList;
    }

    public void setDetailList(List<BN_OrderFoodInfo> detailList) {
        DetailList = detailList;
    }
}
