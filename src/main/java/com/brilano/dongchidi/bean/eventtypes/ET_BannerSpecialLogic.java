package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.a.a_2;

import java.util.UUID;

public class ET_BannerSpecialLogic extends a_2 {

    /**任务Id**/
    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();
    /**
     * Drawn separately from TASKID_REFRESH, so the two differ except in a rare hash collision.
     */
    public static final int TASKID_REFRESH_4DI = UUID.randomUUID().hashCode();
   public ET_BannerSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
