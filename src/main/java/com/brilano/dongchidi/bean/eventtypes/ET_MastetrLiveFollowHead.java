package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.a.a_2;

import java.util.UUID;

public class ET_MastetrLiveFollowHead extends a_2 {

    /**
     * Random per run; events of this class carry only the task id.
     */
    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();

    public ET_MastetrLiveFollowHead(int taskId) {
        this.taskId = taskId;
    }
}
