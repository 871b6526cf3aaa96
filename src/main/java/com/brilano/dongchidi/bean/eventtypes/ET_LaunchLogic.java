/*
 * Bus event with a single per-run random task id and no payload fields, so receivers act on the id
 * alone.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_LaunchLogic extends ET_SpecialLogic {

    public static final int TASKID_FINISH_PAGE = UUID.randomUUID().hashCode();//登录返回

    public ET_LaunchLogic(int taskId) {
        this.taskId = taskId;
    }

}
