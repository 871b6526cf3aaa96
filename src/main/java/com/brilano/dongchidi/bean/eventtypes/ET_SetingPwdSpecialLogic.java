package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.a.a_2;

import java.util.UUID;

public class ET_SetingPwdSpecialLogic extends a_2 {

    /**
     * Random per process start like the other event ids, so never persist it.
     */
    public static final int TASKID_SETTING_PWD = UUID.randomUUID().hashCode();

    public ET_SetingPwdSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
