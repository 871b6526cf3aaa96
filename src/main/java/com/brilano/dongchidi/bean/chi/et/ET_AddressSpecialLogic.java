package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.a.a_2;

import java.util.UUID;

public class ET_AddressSpecialLogic extends a_2 {
    /**
     * Random per run, so compare only against this constant and never persist it.
     */
    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();


    public ET_AddressSpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }
}
