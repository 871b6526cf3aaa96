/*
 * Event with two random-hash task ids and one boolean payload.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_HomeMasterSpecailLogic extends ET_SpecialLogic {

    public static final int TASKID_BANNERREFRESH_COMPLETE = UUID.randomUUID().hashCode();
    public static final int TASKID_BANNER_DATA = UUID.randomUUID().hashCode();

    /**
     * showBanner defaults to false; it carries true only if the sender sets it after construction.
     */
    public boolean showBanner;

    public ET_HomeMasterSpecailLogic(int taskId) {
        this.taskId = taskId;
    }
}
