package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.a.a_2;
import com.brilano.dongchidi.bean.chi.store.BN_Store;

import java.util.UUID;

public class ET_StoreSpecialLogic extends a_2 {
    public BN_Store store;
    public String notice;

    /**
     * Random on each app start, so never store it or compare it across runs.
     */
    public static final int TASKID_STORE_NOTICE = UUID.randomUUID().hashCode();

    public ET_StoreSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
