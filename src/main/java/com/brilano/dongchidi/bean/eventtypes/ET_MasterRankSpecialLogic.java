/*
 * Bus event with one per-run random task id for search. It carries the query text in the public
 * key field, which stays null unless the sender sets it.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_MasterRankSpecialLogic extends ET_SpecialLogic {

    public static final int TASKID_SEARCH = UUID.randomUUID().hashCode();//搜索

    public ET_MasterRankSpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    // 附加参数===========================================================

    public String key;
}
