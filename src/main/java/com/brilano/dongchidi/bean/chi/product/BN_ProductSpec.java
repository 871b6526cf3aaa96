/*
 * Describes one spec of a product: a Standard label, its own SalePrice, SaleCount and TotalCount,
 * and a selection flag, the only settable field. Serializable so it can travel inside
 * BN_ProductObj's Detial list.
 */
package com.brilano.dongchidi.bean.chi.product;

import java.io.Serializable;

public class BN_ProductSpec implements Serializable {

    private int ID;
    private String Standard;
    private double SalePrice;
    private int SaleCount;
    private int TotalCount;
    private boolean selected;

    public int getID() {
        return ID;
    }

    public String getStandard() {
        return Standard;
    }

    public double getSalePrice() {
        return SalePrice;
    }

    public int getSaleCount() {
        return SaleCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
