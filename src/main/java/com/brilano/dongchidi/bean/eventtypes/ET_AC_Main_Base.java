/*
 * Event for the shared bus base ET_SpecialLogic; its constructor only stores the chosen task id in
 * the inherited taskId.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

/**
 * ActivityMain 基本事件（不区分位置或者通用）
 */
public class ET_AC_Main_Base extends ET_SpecialLogic {
    /**
     * Each id is the hash of a random UUID drawn at class load, so the values change every launch
     * and cannot be persisted or hard-coded.
     */
    public static final int TASKID_CHECK_TENCENT_LOGIN = UUID.randomUUID().hashCode();
    public static final int TASKID_CHECK_TENCENT_LOGIN_REFRESH = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH_DEVICE = UUID.randomUUID().hashCode(); //刷新设备信息

    public ET_AC_Main_Base(int taskId) {
        this.taskId = taskId;
    }
}
