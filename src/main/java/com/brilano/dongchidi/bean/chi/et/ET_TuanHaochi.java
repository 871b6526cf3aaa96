package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.a.a_2;

import java.util.UUID;

public class ET_TuanHaochi extends a_2 {

    /**
     * New random value every launch; match it only within one run.
     */
    public static final int TASKID_REFRESH_CATALOG = UUID.randomUUID().hashCode();

    public ET_TuanHaochi(int taskId) {
        this.taskId = taskId;
    }
}
