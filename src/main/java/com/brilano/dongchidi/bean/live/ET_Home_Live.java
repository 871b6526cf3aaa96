/*
 * ET_SpecialLogic event whose only state is the inherited task id set by its constructor.
 */
package com.brilano.dongchidi.bean.live;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_Home_Live extends ET_SpecialLogic {
    /**
     * Computed once when the class loads, so the value differs between runs and must not be
     * stored.
     */
    public final static int TASKID_HJ_LOGIN = UUID.randomUUID().hashCode();


    public ET_Home_Live(int taskId) {
        super.taskId = taskId;
    }
}
