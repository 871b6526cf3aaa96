/*
 * Signals a notification refresh through TASKID_REFRESH alone, carrying only taskId.
 */
package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_NotifySpecialLogic extends ET_SpecialLogic {
    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();


    public ET_NotifySpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }
}
