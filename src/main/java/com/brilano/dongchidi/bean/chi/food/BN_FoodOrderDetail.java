/*
 * Carries one food order as decoded from JSON by Gson: identifiers, the user and receiver, money
 * amounts, timestamps, kitchen and cook data, a numeric state, per-item details and an advert
 * list. All members are plain getters and setters with no arithmetic, so the amounts arrive
 * already computed and are never cross-checked here. The status constants give names to the state
 * codes, and the Ticks key is remapped into a long countdown field.
 */
package com.brilano.dongchidi.bean.chi.food;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 外卖订单信息
 */
public class BN_FoodOrderDetail implements Serializable{

    /**
     * Named state codes; State is a raw int, so any value outside -1..4 arrives unchanged and
     * matches none of these names.
     */
    public static final int STATUS_CANCEL = -1;//已取消
    public static final int STATUS_WAIT_PAY = 0;//待付款
    public static final int STATUS_WAIT_MARK = 1;//待评价
    public static final int STATUS_WAIT_SEND = 2;//待配送
    public static final int STATUS_WAIT_RECEIVED = 3;//配送中
    public static final int STATUS_COMPLETE = 4;//已完成

    private int ID;
    private String SerialNo;
    private int UserID;
    private String UserName;
    /**
     * Money, HBMoney, PayMoney and DiscMoney are stored independently; nothing here derives
     * PayMoney from the others, so a display must read each value as sent.
     */
    private double Money;
    private double HBMoney;
    private double PayMoney;
    /**
     * PayTime and AcceptTime are typed Object, so Gson may store a string, a Double or null here
     * depending on the JSON; cast only after checking the type.
     */
    private Object PayTime;
    private Object AcceptTime;
    private String ArriveTime;
    private String CancelTime;
    private String CreateTime;
    private String Address;
    private String Receiver;
    private String PhoneNo;
    private String Remark;
    private int CookID;
    private String CookName;
    private String KitchenPhone;
    /**
     * If the JSON omits State, the int stays 0, which equals STATUS_WAIT_PAY, so a missing state
     * reads as awaiting payment.
     */
    private int State;
    private String SiteName;//站点名称
    private String CompanyName;//公司名。
    private double DiscMoney;
    /**
     * Raw int taken from the JSON; this class gives its values no meaning.
     */
    private int Flag;

    private String BarCode;
    private String MealTime;
    private String PickNo;
    private String BuyTypeMsg;
    private int SchemeType;
    private String StateMsg;
    private int IsComment;//：订单是否已评价（0：未评价，1：已评价）：指整单评价
    /**
     * The elements are BN_OrderFoodInfo, which is Serializable, so this list survives Java
     * serialization; Advert needs its element type to be Serializable as well.
     */
    private List<BN_OrderFoodInfo> Details;
    /**
     * The JSON key Ticks is read into paySeconds. As a long it holds large counts without
     * overflow, and an absent key leaves it at 0.
     */
    @SerializedName("Ticks")
    private long paySeconds;//付款倒计时秒

    private List<BN_PeiCai> Advert;

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public String getMealTime() {
        return MealTime;
    }

    public void setMealTime(String mealTime) {
        MealTime = mealTime;
    }

    public String getPickNo() {
        return PickNo;
    }

    public void setPickNo(String pickNo) {
        PickNo = pickNo;
    }

    public String getBuyTypeMsg() {
        return BuyTypeMsg;
    }

    public void setBuyTypeMsg(String buyTypeMsg) {
        BuyTypeMsg = buyTypeMsg;
    }

    public int getSchemeType() {
        return SchemeType;
    }

    public void setSchemeType(int schemeType) {
        SchemeType = schemeType;
    }

    public String getStateMsg() {
        return StateMsg;
    }

    public void setStateMsg(String stateMsg) {
        StateMsg = stateMsg;
    }

    public List<BN_PeiCai> getAdvert() {
        return Advert;
    }

    public void setAdvert(List<BN_PeiCai> advert) {
        Advert = advert;
    }

    /**
     * Static accessor returning the STATUS_WAIT_PAY constant, 0; it reads no instance state.
     */
    public static int getStatusWaitPay() {
        return STATUS_WAIT_PAY;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public double getDiscMoney() {
        return DiscMoney;
    }

    public void setDiscMoney(double discMoney) {
        DiscMoney = discMoney;
    }

    public int getIsComment() {
        return IsComment;
    }

    public void setIsComment(int isComment) {
        IsComment = isComment;
    }

    /**
     * Returns the value as parsed; nothing here counts it down, so a caller running a timer must
     * track elapsed time itself.
     */
    public long getPaySeconds() {
        return paySeconds;
    }

    public void setPaySeconds(long paySeconds) {
        this.paySeconds = paySeconds;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String SerialNo) {
        this.SerialNo = SerialNo;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }

    public double getHBMoney() {
        return HBMoney;
    }

    public void setHBMoney(double HBMoney) {
        this.HBMoney = HBMoney;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(double PayMoney) {
        this.PayMoney = PayMoney;
    }

    public Object getPayTime() {
        return PayTime;
    }

    public void setPayTime(Object PayTime) {
        this.PayTime = PayTime;
    }

    public Object getAcceptTime() {
        return AcceptTime;
    }

    public void setAcceptTime(Object AcceptTime) {
        this.AcceptTime = AcceptTime;
    }

    public String getArriveTime() {
        return ArriveTime;
    }

    public void setArriveTime(String ArriveTime) {
        this.ArriveTime = ArriveTime;
    }

    public String getCancelTime() {
        return CancelTime;
    }

    public void setCancelTime(String CancelTime) {
        this.CancelTime = CancelTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getReceiver() {
        return Receiver;
    }

    public void setReceiver(String Receiver) {
        this.Receiver = Receiver;
    }

    public String getPhoneNo() {
        return PhoneNo;
    }

    public void setPhoneNo(String PhoneNo) {
        this.PhoneNo = PhoneNo;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getCookID() {
        return CookID;
    }

    public void setCookID(int CookID) {
        this.CookID = CookID;
    }

    public String getCookName() {
        return CookName;
    }

    public void setCookName(String CookName) {
        this.CookName = CookName;
    }

    public String getKitchenPhone() {
        return KitchenPhone;
    }

    public void setKitchenPhone(String KitchenPhone) {
        this.KitchenPhone = KitchenPhone;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    /**
     * Returns the stored list itself, or null when the JSON had no Details key, so callers must
     * check for null before iterating.
     */
    public List<BN_OrderFoodInfo> getDetails() {
        return Details;
    }

    public void setDetails(List<BN_OrderFoodInfo> Details) {
        this.Details = Details;
    }

}
