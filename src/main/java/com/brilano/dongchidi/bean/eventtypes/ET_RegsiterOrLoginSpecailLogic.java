/*
 * Bus event with three per-run random task ids for register complete, login complete and logout.
 * It has no payload, so each receiver branches on the id alone.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_RegsiterOrLoginSpecailLogic extends ET_SpecialLogic {

    public static final int TASKID_REGISTER_COMPLETE = UUID.randomUUID().hashCode();//注册
    public static final int TASKID_LOGIN_COMPLETE = UUID.randomUUID().hashCode();//登录
    public static final int TASKID_LOGOUT = UUID.randomUUID().hashCode();//退出

    public ET_RegsiterOrLoginSpecailLogic(int taskId) {
        this.taskId = taskId;
    }

}
