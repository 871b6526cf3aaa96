/*
 * Event with three random-hash task ids and one int payload, itemTextId.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_FootballGodSpecialLogic extends ET_SpecialLogic {

    public static final int TASKID_FOOTBALL_TAB_CLICK = UUID.randomUUID().hashCode();
    public static final int TASKID_FOOTBALL_GOD_NODATA = UUID.randomUUID().hashCode();
    public static final int TASKID_FOOTBALL_FILTER_CLICK = UUID.randomUUID().hashCode();
    /**
     * itemTextId is a plain public int that stays 0 unless the sender assigns it after
     * construction.
     */
    public int itemTextId;

    public ET_FootballGodSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
