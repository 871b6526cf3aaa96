/*
 * Bus event with two per-run random task ids, reply and refresh. The two-argument constructor
 * carries the reply text in replayContent; the one-argument form leaves it null, which fits a
 * plain refresh.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_PlanDetailSpecailLogic extends ET_SpecialLogic {

    public static final int TASKID_REPLAY = UUID.randomUUID().hashCode();//回复
    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();//刷新页面

    public ET_PlanDetailSpecailLogic(int taskId) {
        this.taskId = taskId;
    }

    public ET_PlanDetailSpecailLogic(int taskId, String replayContent) {
        this.taskId = taskId;
        this.replayContent = replayContent;
    }
    // 附加参数===========================================================

    public String replayContent;
}
