/*
 * Event that carries only a task ID; its one catalog-refresh ID is a random hash fixed when the
 * class loads.
 */
package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_TuanHaochi extends ET_SpecialLogic {

    /**
     * The value is drawn from a random UUID at class load, so it differs between runs and cannot
     * be stored and compared later. It is also not a compile-time constant, so it cannot serve as
     * a case label in a switch.
     */
    public static final int TASKID_REFRESH_CATALOG = UUID.randomUUID().hashCode();

    public ET_TuanHaochi(int taskId) {
        this.taskId = taskId;
    }
}
