/*
 * Groups a list of BN_Game_Item selections with the money figures for that group and a selected
 * flag. Every field is a plain value set and read through its accessors, with no validation.
 */
package com.brilano.dongchidi.bean.lottery.optimize;

import java.util.List;

public class BN_Game_Detail {

    private List<BN_Game_Item> Child;
    private double SingleMoney;
    private int    Multiple;
    /**
     * TotalMoney is stored as given; nothing here computes it from SingleMoney and Multiple, so
     * keeping the three consistent rests with the code that sets them.
     */
    private double TotalMoney;

    /**
     * Defaults to false until setSelected is called.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<BN_Game_Item> getChild() {
        return Child;
    }

    public void setChild(List<BN_Game_Item> child) {
        Child = child;
    }

    public double getSingleMoney() {
        return SingleMoney;
    }

    public void setSingleMoney(double singleMoney) {
        SingleMoney = singleMoney;
    }

    public int getMultiple() {
        return Multiple;
    }

    public void setMultiple(int multiple) {
        Multiple = multiple;
    }

    public double getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        TotalMoney = totalMoney;
    }
}
