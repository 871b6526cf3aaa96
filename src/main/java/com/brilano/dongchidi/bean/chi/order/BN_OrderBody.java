/*
 * Carries one order: store, int state codes, money amounts, text timestamps, recipient and express
 * details, and a Detail list of BN_ShoppingProduct lines, alongside a cmd string and a single
 * product. Accessors only read or write fields, so no derived value is kept in step. The public
 * constants name the int codes used for IsSend and for order details.
 */
package com.brilano.dongchidi.bean.chi.order;

import com.brilano.dongchidi.bean.chi.shoppingcart.BN_ShoppingProduct;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it and makes previously serialized instances unreadable. Serialization
 * also fails unless product, the Detail list and each of its elements are serializable at runtime.
 */
public class BN_OrderBody implements Serializable{
    /**
     * cmd and product are held apart from Detail; setting product adds nothing to Detail and does
     * not change ProductCount.
     */
    private String cmd;
    private BN_ShoppingProduct product;

    private int ID;
    /**
     * ActualMoney, PayMoney and Postage are independent doubles; no method derives one from
     * another, so a caller that updates one amount must update the others itself.
     */
    private double ActualMoney;
    private int StoreID;
    private String StoreName;
    private int State;
    private int IsSend;
    private String StateMsg;
    private double PayMoney;
    private String CreateTime;
    /**
     * ProductCount is stored on its own rather than computed from Detail, so it can differ from
     * Detail's size unless the caller keeps the two matched.
     */
    private int ProductCount;
    private List<BN_ShoppingProduct> Detail;
    private String Express;
    private String ExpressNo;
    private String PayTime;
    private String UpdateTime;
    private String CancelTime;
    private String CancelMsg;
    private String ApplyTime;
    private String SendTime;

    private String Addressee;
    private String Phone;
    private String Address;
    private String Remark;
    private String OrderChildNo;
    private double Postage;

    /**IsSend的几个字段值**/
    public static final int SEND_1 = -1;
    /**
     * Together with SEND_1, these give -1, 0 and 1 as the three IsSend codes; setIsSend accepts
     * any int, so other values pass unchecked.
     */
    public static final int SEND_2 = 0;
    public static final int SEND_3 = 1;
    /**订单详情的几个字段值**/
    public static final int STATUS_CANCEL = -1;
    /**
     * With STATUS_CANCEL, the codes run from -1 through 6 without gaps. They differ from the
     * same-named constants in BN_TuanOrderBody, so compare an order's state only with its own
     * class's constants.
     */
    public static final int STATUS_WAIT_PAY = 0;
    public static final int STATUS_WAIT_SEND = 1;
    public static final int STATUS_WAIT_RECEIVED = 2;
    public static final int STATUS_COMPLETE = 3;
    public static final int STATUS_COMPLETE_PINGJIA = 4;
    public static final int STATUS_WAIT_REFUND = 5;
    public static final int STATUS_HAD_REFUND = 6;

    /**
     * Each of these three string keys has its own constant name as its value, and BN_TuanOrderBody
     * declares the same three keys with the same values.
     */
    public static final String ORDER_PART_ONE_MSG = "ORDER_PART_ONE_MSG";
    public static final String ORDER_PART_TWO_MSG = "ORDER_PART_TWO_MSG";
    public static final String ORDER_PART_THREE_MSG = "ORDER_PART_THREE_MSG";

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public String getApplyTime() {
        return ApplyTime;
    }

    public void setApplyTime(String applyTime) {
        ApplyTime = applyTime;
    }
    public BN_ShoppingProduct getProduct() {
        return product;
    }

    public void setProduct(BN_ShoppingProduct product) {
        this.product = product;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getCancelMsg() {
        return CancelMsg;
    }

    public void setCancelMsg(String cancelMsg) {
        CancelMsg = cancelMsg;
    }

    public String getExpress() {
        return Express;
    }

    public void setExpress(String express) {
        Express = express;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }
    public String getPayTime() {
        return PayTime;
    }

    public void setPayTime(String payTime) {
        PayTime = payTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getCancelTime() {
        return CancelTime;
    }

    public void setCancelTime(String cancelTime) {
        CancelTime = cancelTime;
    }

    public List<BN_ShoppingProduct> getDetail() {
        return Detail;
    }

    public void setDetail(List<BN_ShoppingProduct> detail) {
        Detail = detail;
    }

    public int getID() {
        return ID;
    }

    /**
     * The parameter shadows the field, so this. is needed for the assignment to reach ID.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public double getActualMoney() {
        return ActualMoney;
    }

    public void setActualMoney(double actualMoney) {
        ActualMoney = actualMoney;
    }

    public int getStoreID() {
        return StoreID;
    }

    public void setStoreID(int storeID) {
        StoreID = storeID;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getIsSend() {
        return IsSend;
    }

    public void setIsSend(int isSend) {
        IsSend = isSend;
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

    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int productCount) {
        ProductCount = productCount;
    }

    public String getAddressee() {
        return Addressee;
    }

    public void setAddressee(String addressee) {
        Addressee = addressee;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getOrderChildNo() {
        return OrderChildNo;
    }

    public void setOrderChildNo(String orderChildNo) {
        OrderChildNo = orderChildNo;
    }

    public double getPostage() {
        return Postage;
    }

    public void setPostage(double postage) {
        Postage = postage;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
