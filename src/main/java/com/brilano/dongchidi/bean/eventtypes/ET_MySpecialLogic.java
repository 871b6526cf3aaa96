/*
 * Bus event with two per-run random task ids, one to refresh and one to hide the red dot. It has
 * no payload, so receivers act on the id alone.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_MySpecialLogic extends ET_SpecialLogic {

    public static final int TASKID_REFRESH_REDPOINT = UUID.randomUUID().hashCode();//刷新红点
    public static final int TASKID_HIDE_REDPOINT = UUID.randomUUID().hashCode();//隐藏红点

    public ET_MySpecialLogic(int taskId) {
        this.taskId = taskId;
    }

}
