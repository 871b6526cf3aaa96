/*
 * Carries one order with its serial number, user, Money and HBMoney amounts, region, company,
 * receiver, kitchen, site and delivery details, int state codes and flags, and many timestamps
 * kept as text. Its Detail list holds BN_OrderTuanProduct lines, with a cmd string and a single
 * product kept beside it. Accessors only read or write fields, so no value is derived from another
 * and no code is checked. The status constants share names with BN_OrderBody's but not all of
 * their values.
 */
package com.brilano.dongchidi.bean.chi.order;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so field changes alter the computed id. Because
 * BN_OrderTuanProduct is Serializable, product and the Detail elements serialize with the order,
 * provided the List object itself is serializable at runtime.
 */
public class BN_TuanOrderBody implements Serializable{
    /**
     * product is held apart from Detail; setting it neither adds to Detail nor changes Money or
     * PayMoney.
     */
    private String cmd;
    private BN_OrderTuanProduct product;

    private int ID;
    private String SerialNo;
    private int UserID;
    private String UserName;
    /**
     * Money, HBMoney and PayMoney are independent doubles; no method sums or compares them, so the
     * caller keeps them consistent.
     */
    private double Money;
    private double HBMoney;
    /**
     * Each id here (region, company, kitchen, site, delivery) has a name field beside it, with
     * nothing linking the two; setting one without the other leaves them mismatched.
     */
    private int RegionID;
    private String RegionName;
    private int CompanyID;
    private String CompanyName;
    private String CompanyAddress;
    private String Receiver;
    private String PhoneNo;
    private String AcceptTime;
    private String ArriveTime;
    private String CreateTime;

    private int KitchenID;
    private String KitchenName;
    private String KitchenPhone;

    private int SiteID;
    private String SiteName;

    private int DeliveryID;
    private String Deliveryer;
    private String Confirmer;

    /**
     * State holds one of the STATUS codes below only by convention; setState stores any int
     * without checking.
     */
    private int State;
    private String StateMsg;
    /**
     * IsEnd, IsComment and IsGroup are int flags compared as numbers; no range is enforced.
     */
    private int IsEnd;
    private double PayMoney;
    private List<BN_OrderTuanProduct> Detail;
    private String Remark;
    private int IsComment;
    private int IsGroup;
    /**
     * GroupID is stored separately, and nothing here ties it to the value of IsGroup.
     */
    private int GroupID;
    /**
     * PayTime through GroupTime are strings stored unparsed; any left unset stay null, so callers
     * that format or compare them must handle null and rely on the text format.
     */
    private String PayTime;
    private String CancelTime;
    private String SendTime;
    private String EndTime;
    private String ServiceTime;
    private String RefundTime;
    private String GroupTime;

    /**订单详情的几个字段值**/
    public static final int STATUS_CANCEL = -1;
    /**
     * These codes differ from BN_OrderBody's same-named constants: STATUS_WAIT_SEND is 2 here but
     * 1 there, and STATUS_COMPLETE is 4 here but 3 there, so a check written for one class gives
     * wrong results for the other.
     */
    public static final int STATUS_WAIT_PAY = 0;
    public static final int STATUS_HAD_PAY = 1;
    public static final int STATUS_WAIT_SEND = 2;
    /**
     * STATUS_COMPLETE (4) is declared before STATUS_SENDING (3); declaration order has no effect,
     * since only the values matter.
     */
    public static final int STATUS_COMPLETE = 4;
    public static final int STATUS_SENDING = 3;
    public static final int STATUS_WAIT_REFUND = 5;
    public static final int STATUS_HAD_REFUND = 6;

    /**
     * Same three keys with the same values as in BN_OrderBody, so either class's constant matches
     * the same text.
     */
    public static final String ORDER_PART_ONE_MSG = "ORDER_PART_ONE_MSG";
    public static final String ORDER_PART_TWO_MSG = "ORDER_PART_TWO_MSG";
    public static final String ORDER_PART_THREE_MSG = "ORDER_PART_THREE_MSG";

    public String getServiceTime() {
        return ServiceTime;
    }

    public void setServiceTime(String serviceTime) {
        ServiceTime = serviceTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getIsEnd() {
        return IsEnd;
    }

    public void setIsEnd(int isEnd) {
        IsEnd = isEnd;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }
    public BN_OrderTuanProduct getProduct() {
        return product;
    }

    public void setProduct(BN_OrderTuanProduct product) {
        this.product = product;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public String getCancelTime() {
        return CancelTime;
    }

    public void setCancelTime(String cancelTime) {
        CancelTime = cancelTime;
    }

    public List<BN_OrderTuanProduct> getDetail() {
        return Detail;
    }

    public void setDetail(List<BN_OrderTuanProduct> detail) {
        Detail = detail;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getStateMsg() {
        return StateMsg;
    }

    public void setStateMsg(String stateMsg) {
        StateMsg = stateMsg;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(double payMoney) {
        PayMoney = payMoney;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public double getHBMoney() {
        return HBMoney;
    }

    /**
     * The parameter shares the field's name, so this.HBMoney is required; without it the
     * assignment would only set the parameter.
     */
    public void setHBMoney(double HBMoney) {
        this.HBMoney = HBMoney;
    }

    public String getSerialNo() {
        return SerialNo;
    }

    public void setSerialNo(String serialNo) {
        SerialNo = serialNo;
    }

    public String getAcceptTime() {
        return AcceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        AcceptTime = acceptTime;
    }

    public String getArriveTime() {
        return ArriveTime;
    }

    public void setArriveTime(String arriveTime) {
        ArriveTime = arriveTime;
    }

    public int getRegionID() {
        return RegionID;
    }

    public void setRegionID(int regionID) {
        RegionID = regionID;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public int getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(int companyID) {
        CompanyID = companyID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        CompanyAddress = companyAddress;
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

    public int getKitchenID() {
        return KitchenID;
    }

    public void setKitchenID(int kitchenID) {
        KitchenID = kitchenID;
    }

    public String getKitchenName() {
        return KitchenName;
    }

    public void setKitchenName(String kitchenName) {
        KitchenName = kitchenName;
    }

    public String getKitchenPhone() {
        return KitchenPhone;
    }

    public void setKitchenPhone(String kitchenPhone) {
        KitchenPhone = kitchenPhone;
    }

    public int getDeliveryID() {
        return DeliveryID;
    }

    public void setDeliveryID(int deliveryID) {
        DeliveryID = deliveryID;
    }

    public String getDeliveryer() {
        return Deliveryer;
    }

    public void setDeliveryer(String deliveryer) {
        Deliveryer = deliveryer;
    }

    public String getConfirmer() {
        return Confirmer;
    }

    public void setConfirmer(String confirmer) {
        Confirmer = confirmer;
    }

    public int getIsComment() {
        return IsComment;
    }

    public void setIsComment(int isComment) {
        IsComment = isComment;
    }

    public int getGroupID() {
        return GroupID;
    }

    public void setGroupID(int groupID) {
        GroupID = groupID;
    }

    public String getRefundTime() {
        return RefundTime;
    }

    public void setRefundTime(String refundTime) {
        RefundTime = refundTime;
    }

    public String getGroupTime() {
        return GroupTime;
    }

    public void setGroupTime(String groupTime) {
        GroupTime = groupTime;
    }

    public int getIsGroup() {
        return IsGroup;
    }

    public void setIsGroup(int isGroup) {
        IsGroup = isGroup;
    }
}
