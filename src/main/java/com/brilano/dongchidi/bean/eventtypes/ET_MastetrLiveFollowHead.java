/*
 * Bus event with a single per-run random refresh task id and no payload; receivers act on the id
 * alone.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_MastetrLiveFollowHead extends ET_SpecialLogic {

    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();

    public ET_MastetrLiveFollowHead(int taskId) {
        this.taskId = taskId;
    }
}
