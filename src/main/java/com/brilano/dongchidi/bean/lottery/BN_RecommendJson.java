/*
 * Collects fee, free, freeLimit, freeBackMoney, freeBackLimit, index and reason through setters.
 * Only freeBackLimit has a getter, so the other fields are never read back by code in this class.
 * The amounts are floats with binary float precision, so a value such as 0.1 is stored only
 * approximately.
 */
package com.brilano.dongchidi.bean.lottery;

public class BN_RecommendJson {

    private float fee;
    private boolean free;
    private float freeLimit;
    private float freeBackMoney;
    private float freeBackLimit;
    private int index;
    private String reason;

    public void setFee(float fee) {
        this.fee = fee;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setFreeLimit(float freeLimit) {
        this.freeLimit = freeLimit;
    }

    public void setFreeBackMoney(float freeBackMoney) {
        this.freeBackMoney = freeBackMoney;
    }

    public float getFreeBackLimit() {
        return freeBackLimit;
    }

    public void setFreeBackLimit(float freeBackLimit) {
        this.freeBackLimit = freeBackLimit;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
