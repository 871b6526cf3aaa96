/*
 * Carries shopping-cart actions: request refresh, refresh, count change and product deletion.
 * count and key hold the data.
 */
package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_ShoppingCartSpecialLogic extends ET_SpecialLogic {
    /**
     * TASKID_REQUEST_REFRESH and TASKID_REFRESH are separate random values, so each must be
     * matched on its own.
     */
    public static final int TASKID_REQUEST_REFRESH = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();
    public static final int TASKID_MODIFY_PRODUCT_COUNT = UUID.randomUUID().hashCode();
    public static final int TASKID_DELETE_PRODUCT = UUID.randomUUID().hashCode();

    public int count;
    public String key;

    public ET_ShoppingCartSpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }
}
