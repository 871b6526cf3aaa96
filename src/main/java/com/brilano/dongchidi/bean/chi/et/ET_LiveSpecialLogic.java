/*
 * Passes a product selection on: the TASKID_SELECT_PRODUCTS id comes with selectProducts, a list
 * of BN_ProductObj.
 */
package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;

import java.util.List;
import java.util.UUID;

public class ET_LiveSpecialLogic extends ET_SpecialLogic{
    public static final int TASKID_SELECT_PRODUCTS = UUID.randomUUID().hashCode();

    /**
     * Stays null until the sender assigns it.
     */
    public List<BN_ProductObj> selectProducts;

    public ET_LiveSpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }
}
