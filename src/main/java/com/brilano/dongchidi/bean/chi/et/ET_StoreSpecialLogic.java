/*
 * Event object that carries a task ID, set once in the constructor, plus public store and notice
 * fields that the sender fills in after construction.
 */
package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.chi.store.BN_Store;

public class ET_StoreSpecialLogic extends ET_SpecialLogic {
    public BN_Store store;
    public String notice;

    /**
     * A constant, so FG_StoreHomePage can switch on it.
     */
    public static final int TASKID_STORE_NOTICE = 1;

    public ET_StoreSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
