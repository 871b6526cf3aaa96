/*
 * Event carrying one of two task ids, TASKID_REFRESH or TASKID_REFRESH_4DI, each a random UUID
 * hash set at class load; it has no payload.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_BannerSpecialLogic extends ET_SpecialLogic {

    /**任务Id**/
    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH_4DI = UUID.randomUUID().hashCode();
   public ET_BannerSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
