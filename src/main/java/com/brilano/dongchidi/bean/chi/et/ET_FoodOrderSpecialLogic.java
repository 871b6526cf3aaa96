/*
 * Carries food-order actions: address choice, order refresh, list-detail refresh, refresh after
 * payment and showing the pay dialog. The address, order, orderBody, childPay and orderId fields
 * hold whichever data the chosen id needs, and any field left unset stays null.
 */
package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.chi.address.BN_Address;
import com.brilano.dongchidi.bean.chi.order.BN_ChildPay;
import com.brilano.dongchidi.bean.chi.order.BN_Order;
import com.brilano.dongchidi.bean.chi.order.BN_OrderBody;

import java.util.UUID;

public class ET_FoodOrderSpecialLogic extends ET_SpecialLogic {
    /**
     * These ids differ from the same-named ones in ET_OrderSpecialLogic, so an object from one
     * class never matches the other's constants by name alone.
     */
    public static final int TASKID_ORDER_ADDRESS = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH_ORDER = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH_ORDER_LIST_DETAIL = UUID.randomUUID().hashCode();
    public static final int TASKID_PAY_SUCCESS_REFRESH = UUID.randomUUID().hashCode();
    public static final int TASKID_SHOW_PAY_DIALOG = UUID.randomUUID().hashCode();

    public BN_Address address;
    public BN_Order order;
    public BN_OrderBody orderBody;
    public BN_ChildPay childPay;
    public String orderId;

    public ET_FoodOrderSpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }
}
