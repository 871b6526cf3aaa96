package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.a.a_2;

import java.util.UUID;

public class ET_NotifySpecialLogic extends a_2 {
    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();


    public ET_NotifySpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }
}
