/*
 * Signals a kitchen refresh through its single id, TASKID_REFRESH_KITCHEN, with no payload beyond
 * taskId.
 */
package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_KitchenSpecialLogic extends ET_SpecialLogic {
    public static final int TASKID_REFRESH_KITCHEN = UUID.randomUUID().hashCode();


    public ET_KitchenSpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }
}
