/*
 * Describes one product line of a BN_TuanOrderBody: product identifiers and name, image url,
 * standard, Price and GroupPrice, Money, Count and creation time. It is the element type of that
 * order's Detail list and the type of its product field.
 */
package com.brilano.dongchidi.bean.chi.order;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so changing the fields changes the computed id
 * and breaks reading data serialized before the change.
 */
public class BN_OrderTuanProduct implements Serializable{
    private int ID;
    private int SGroupID;
    private int PID;
    private String PName;
    private int PDetailID;
    private String PUrl;
    private String Standard;
    /**
     * Price, GroupPrice and Money are separate doubles and Count is a separate int; nothing
     * computes Money from either price times Count, so callers must set each one.
     */
    private double Price;
    private double GroupPrice;
    private double Money;
    private int Count;
    private String CreateTime;

    public double getGroupPrice() {
        return GroupPrice;
    }

    public void setGroupPrice(double groupPrice) {
        GroupPrice = groupPrice;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getSGroupID() {
        return SGroupID;
    }

    public void setSGroupID(int SGroupID) {
        this.SGroupID = SGroupID;
    }

    public int getPID() {
        return PID;
    }

    public void setPID(int PID) {
        this.PID = PID;
    }

    public String getPName() {
        return PName;
    }

    public void setPName(String PName) {
        this.PName = PName;
    }

    public int getPDetailID() {
        return PDetailID;
    }

    public void setPDetailID(int PDetailID) {
        this.PDetailID = PDetailID;
    }

    public String getPUrl() {
        return PUrl;
    }

    public void setPUrl(String PUrl) {
        this.PUrl = PUrl;
    }

    public String getStandard() {
        return Standard;
    }

    public void setStandard(String standard) {
        Standard = standard;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
