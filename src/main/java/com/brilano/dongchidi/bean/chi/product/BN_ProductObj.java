/*
 * Describes a product with an id, Price and SalePrice, images, a Detial list of BN_ProductSpec
 * entries, a remark, a pay count, State, StoreID and a video URL. Every field except selected is
 * read-only; selected is the one flag callers toggle. The class and its spec type are both
 * Serializable, so a product can be serialized with its specs as long as the list implementation
 * is too.
 */
package com.brilano.dongchidi.bean.chi.product;

import java.io.Serializable;
import java.util.List;

public class BN_ProductObj implements Serializable {

    private int ID;
    private String Name;
    /**
     * Price and SalePrice are separate stored values; no getter computes one from the other.
     */
    private double Price;
    private double SalePrice;
    private String ProductImg;
    private String ImgUrls;
    private List<BN_ProductSpec> Detial;
    private String Remark;
    private int PayCount;
    private int State;
    private int StoreID;
    private String VideoUrl;
    private boolean selected;

    public int getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public double getPrice() {
        return Price;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public String getProductImg() {
        return ProductImg;
    }

    public String getImgUrls() {
        return ImgUrls;
    }

    public List<BN_ProductSpec> getDetial() {
        return Detial;
    }

    public String getRemark() {
        return Remark;
    }

    public int getPayCount() {
        return PayCount;
    }

    public int getState() {
        return State;
    }

    public int getStoreID() {
        return StoreID;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
