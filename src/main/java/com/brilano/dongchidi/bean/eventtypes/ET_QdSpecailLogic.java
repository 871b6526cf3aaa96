/*
 * Bus event with two per-run random task ids: one announces that the reward was claimed so the
 * page refreshes, the other is for buying. It carries an optional issueNo String.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_QdSpecailLogic extends ET_SpecialLogic {

    public static final int TASKID_REFRESH_QD_RESULT = UUID.randomUUID().hashCode();//通知领奖完毕，刷新页面
    public static final int TASKID_QD_TO_BUY = UUID.randomUUID().hashCode();

    public ET_QdSpecailLogic(int taskId) {
        this.taskId = taskId;
    }

    // 附加参数===========================================================
    public String issueNo;

}
