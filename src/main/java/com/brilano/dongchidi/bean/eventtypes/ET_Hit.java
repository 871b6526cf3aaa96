package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.a.a_2;

import java.util.UUID;

public class ET_Hit extends a_2 {

    /**
     * Random per run; compare by value only within one process.
     */
    public static final int TASKID_SHOW_MORE_MENU = UUID.randomUUID().hashCode();

    public ET_Hit(int taskId) {
        this.taskId = taskId;
    }
}
