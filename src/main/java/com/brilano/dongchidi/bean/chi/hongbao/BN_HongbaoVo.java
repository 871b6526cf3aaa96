/*
 * A Serializable record of a titled item with an id, an int type, three amounts, begin and end
 * strings, and state flags. Only status, available and select can be changed in place.
 */
package com.brilano.dongchidi.bean.chi.hongbao;

import java.io.Serializable;

public class BN_HongbaoVo implements Serializable {

    private int id;
    private String title;
    private int type;
    /**
     * value, discountFee and limit are doubles, so any sums or comparisons made with them carry
     * floating-point rounding. The class itself does no arithmetic.
     */
    private double value;
    private double discountFee;
    private double limit;
    /**
     * begin and end are raw strings, and no date parsing or ordering check happens here.
     */
    private String begin;
    private String end;
    private int status;
    private boolean available;
    private boolean multiUse;
    /**
     * setAvailable does not touch unavailableReason, so nothing here keeps the two consistent.
     */
    private String unavailableReason;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public double getValue() {
        return value;
    }

    public double getDiscountFee() {
        return discountFee;
    }

    public double getLimit() {
        return limit;
    }

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isMultiUse() {
        return multiUse;
    }

    public String getUnavailableReason() {
        return unavailableReason;
    }

    /**
     * select has no getter, so nothing in this class reads it. It is not transient, so it stays in
     * the serialized state.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
