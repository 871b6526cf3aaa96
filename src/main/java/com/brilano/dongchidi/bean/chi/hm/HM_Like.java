/*
 * Plain holder, not a BN_ParamsBase subclass, for a long target, an int target type and an int
 * quantity. The constructor sets all three and the setters can change them afterwards. No target
 * type or quantity values are defined or checked in this class.
 */
package com.brilano.dongchidi.bean.chi.hm;

public class HM_Like {

    private long target;
    private int targetType;
    private int qty;

    public HM_Like(long target, int targetType, int qty) {
        this.target = target;
        this.targetType = targetType;
        this.qty = qty;
    }

    public long getTarget() {
        return target;
    }

    public void setTarget(long target) {
        this.target = target;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
