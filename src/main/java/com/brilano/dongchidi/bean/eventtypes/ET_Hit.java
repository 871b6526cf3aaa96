/*
 * Event with one random-hash task id, TASKID_SHOW_MORE_MENU, and no payload; the constructor
 * stores the id.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_Hit extends ET_SpecialLogic {

    public static final int TASKID_SHOW_MORE_MENU = UUID.randomUUID().hashCode();

    public ET_Hit(int taskId) {
        this.taskId = taskId;
    }
}
