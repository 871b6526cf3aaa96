/*
 * Carries a payment event: a task id that a receiver can match against the four constants, plus a
 * pay id and a public order id. Only the two-argument constructor or setPayId fills payId.
 */
package com.brilano.dongchidi.bean.pay;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

/**
 * taskId is assigned here but declared in ET_SpecialLogic; each constructor sets it, and every other field
 * starts null.
 */
public class ET_PaySpecailLogic extends ET_SpecialLogic {
    /**
     * Each id is the hash of a random UUID taken when the class loads, so the values change on
     * every process start; refer to these constants rather than storing or hard-coding the
     * numbers.
     */
    public static final int TASKID_WEIXIN_PAY = UUID.randomUUID().hashCode();
    public static final int TASKID_WEIXIN_PAY_FAIL = UUID.randomUUID().hashCode();
    public static final int TASKID_PAY_END = UUID.randomUUID().hashCode();
    public static final int TASKID_H5_PAY_END = UUID.randomUUID().hashCode();
    private String payId;
    /**
     * No constructor or accessor touches orderId, so callers assign it directly.
     */
    public String orderId;

    public ET_PaySpecailLogic(int taskId) {
        this.taskId = taskId;
    }

    public ET_PaySpecailLogic(int taskId, String payId) {
        this.taskId = taskId;
        this.payId = payId;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }
}
