/*
 * Holds one profit-rate option for a bought plan. It keeps a numeric rate, its display text and a
 * selection flag, all read and written through plain accessors with no checks.
 */
package com.brilano.dongchidi.bean.god;

import java.io.Serializable;

/**
 *
 * Class: 购买方案后方案收益率
 */
public class BN_BetRate implements Serializable{

    /**
     * 是否选中
     */
    private boolean selected;
    /**
     * 收益率
     */
    private double rate;
    /**
     * 文字说明
     */
    private String showRate;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public double getRate() {
        return rate;
    }

    /**
     * Nothing ties rate to showRate, so calling one setter leaves the other value as it was.
     */
    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getShowRate() {
        return showRate;
    }

    public void setShowRate(String showRate) {
        this.showRate = showRate;
    }
}
