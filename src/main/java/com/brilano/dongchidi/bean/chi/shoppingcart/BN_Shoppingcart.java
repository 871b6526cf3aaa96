/*
 * Groups cart lines from one store: StoreID and StoreName, a list of BN_ShoppingProduct,
 * ProductCount, Money, Postage, a remark, and selection and invalid flags. Name, product list,
 * remark and both flags can be set; id, count, money and postage are read-only. ProductCount and
 * Money are stored values, not computed from the list.
 */
package com.brilano.dongchidi.bean.chi.shoppingcart;

import java.io.Serializable;
import java.util.List;

public class BN_Shoppingcart implements Serializable {

    private int StoreID;
    private String StoreName;
    private List<BN_ShoppingProduct> Product;
    private int ProductCount;
    private double Money;
    private double Postage;
    private String Remark;
    private boolean selected;
    private boolean invalidFlag;

    public int getStoreID() {
        return StoreID;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        this.StoreName = storeName;
    }

    public List<BN_ShoppingProduct> getProduct() {
        return Product;
    }

    /**
     * Replaces the list reference without copying or merging, so anyone still holding the old list
     * keeps seeing the old items.
     */
    public void setProduct(List<BN_ShoppingProduct> product) {
        this.Product = product;
    }

    public int getProductCount() {
        return ProductCount;
    }

    public double getMoney() {
        return Money;
    }

    public double getPostage() {
        return Postage;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        this.Remark = remark;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isInvalidFlag() {
        return invalidFlag;
    }

    public void setInvalidFlag(boolean invalidFlag) {
        this.invalidFlag = invalidFlag;
    }
}
