/*
 * Carries order actions: address choice, list refresh, refresh after payment, showing the pay
 * dialog, generic refresh and deletion. It reuses the order payload types plus a money amount.
 */
package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.chi.address.BN_Address;
import com.brilano.dongchidi.bean.chi.order.BN_ChildPay;
import com.brilano.dongchidi.bean.chi.order.BN_Order;
import com.brilano.dongchidi.bean.chi.order.BN_OrderBody;

import java.util.UUID;

public class ET_OrderSpecialLogic extends ET_SpecialLogic {
    /**
     * These ids are random per run and independent of ET_FoodOrderSpecialLogic's ids of the same
     * names.
     */
    public static final int TASKID_ORDER_ADDRESS = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH_ORDER_LIST = UUID.randomUUID().hashCode();
    public static final int TASKID_PAY_SUCCESS_REFRESH = UUID.randomUUID().hashCode();
    public static final int TASKID_SHOW_PAY_DIALOG = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();
    public static final int TASKID_DELETE = UUID.randomUUID().hashCode();


    public BN_Address address;
    public BN_OrderBody orderBody;
    public BN_Order order;
    public BN_ChildPay childPay;
    public String orderId;
    /**
     * A double, so binary rounding applies to amounts like 0.1.
     */
    public double money;

    public ET_OrderSpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }
}
