/*
 * Event with a single TASKID_REFRESH id and no payload; the id is drawn independently of the
 * same-named constant in ET_BannerSpecialLogic.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_HomeMasterLiveSpecialLogic extends ET_SpecialLogic {

    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();

    public ET_HomeMasterLiveSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
