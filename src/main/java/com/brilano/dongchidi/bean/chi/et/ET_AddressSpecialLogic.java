/*
 * Signals an address refresh. TASKID_REFRESH is its only id, and it carries nothing beyond taskId.
 */
package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_AddressSpecialLogic extends ET_SpecialLogic {
    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();


    public ET_AddressSpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }
}
