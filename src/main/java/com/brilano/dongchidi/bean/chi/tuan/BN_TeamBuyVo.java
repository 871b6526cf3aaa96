/*
 * Describes one team-buy offer: product id, name, spec, cover, image, remark and list price; offer
 * price, limit and quantity; a time window as begin/end strings plus an end timestamp; a time
 * state; a hot flag with its own cover and remark; a success flag, store name and message string.
 * Each setter stores its argument as given, and no method relates one field to another.
 */
package com.brilano.dongchidi.bean.chi.tuan;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java derives one from the class shape;
 * adding, removing or retyping a field makes instances serialized earlier fail to read back with
 * InvalidClassException.
 */
public class BN_TeamBuyVo implements Serializable{
    /**
     * begin, end and endTimestamp are set independently, so nothing keeps the strings and the long
     * in agreement; endTimestamp is 0 until assigned.
     */
    private String begin;
    private String end;
    private long endTimestamp;
    private String productName;
    private String productSpec;
    private int teamBuyID;
    private int timeState;
    /**
     * teamBuyLimit and teamBuyQty are plain ints with no check between them, so a quantity above
     * the limit is stored as is.
     */
    private int teamBuyLimit;
    private int teamBuyQty;
    /**
     * Both prices are doubles with no rounding here; for example productPrice 0.3 minus
     * teamBuyPrice 0.1 evaluates to 0.19999999999999998, not 0.2.
     */
    private double productPrice;
    private double teamBuyPrice;
    private boolean hot;
    private String hotOpCover;
    private String hotOpRemark;
    private boolean success;
    private String storeName;
    private int productID;
    private String imgUrl;
    private String tbMsg;
    private String productCover;
    private String productRemark;

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public String getProductRemark() {
        return productRemark;
    }

    public void setProductRemark(String productRemark) {
        this.productRemark = productRemark;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTbMsg() {
        return tbMsg;
    }

    public void setTbMsg(String tbMsg) {
        this.tbMsg = tbMsg;
    }

    public String getProductCover() {
        return productCover;
    }

    public void setProductCover(String productCover) {
        this.productCover = productCover;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    /**
     * The hot boolean uses the is-prefixed getter of bean conventions and is independent of
     * hotOpCover and hotOpRemark, which can hold values whatever the flag says.
     */
    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public String getHotOpCover() {
        return hotOpCover;
    }

    public void setHotOpCover(String hotOpCover) {
        this.hotOpCover = hotOpCover;
    }

    public String getHotOpRemark() {
        return hotOpRemark;
    }

    public void setHotOpRemark(String hotOpRemark) {
        this.hotOpRemark = hotOpRemark;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductSpec() {
        return productSpec;
    }

    public void setProductSpec(String productSpec) {
        this.productSpec = productSpec;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTeamBuyID() {
        return teamBuyID;
    }

    public void setTeamBuyID(int teamBuyID) {
        this.teamBuyID = teamBuyID;
    }

    public int getTeamBuyLimit() {
        return teamBuyLimit;
    }

    public void setTeamBuyLimit(int teamBuyLimit) {
        this.teamBuyLimit = teamBuyLimit;
    }

    public int getTeamBuyQty() {
        return teamBuyQty;
    }

    public void setTeamBuyQty(int teamBuyQty) {
        this.teamBuyQty = teamBuyQty;
    }

    public int getTimeState() {
        return timeState;
    }

    public void setTimeState(int timeState) {
        this.timeState = timeState;
    }


    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public double getTeamBuyPrice() {
        return teamBuyPrice;
    }

    public void setTeamBuyPrice(double teamBuyPrice) {
        this.teamBuyPrice = teamBuyPrice;
    }

}
