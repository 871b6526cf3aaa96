/*
 * Event carrying a single random task id for the password-setting action; only the inherited
 * taskId field is filled.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_SetingPwdSpecialLogic extends ET_SpecialLogic {

    public static final int TASKID_SETTING_PWD = UUID.randomUUID().hashCode();

    public ET_SetingPwdSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
