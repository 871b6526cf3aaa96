package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_Find extends ET_SpecialLogic {

    /**
     * Each id is drawn at class load and differs between runs (TASKID_DELETE_ORDER_REFRESH and
     * TASKID_FIND_BIBLE are constants, so screens can switch on them); match events only against
     * these fields.
     */
    public static final int TASKID_HIDE_FIND_PRIZE = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH_FIND_BANNER = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH_FIND_PRIZE = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH_MODULE = UUID.randomUUID().hashCode();
    public static final int TASKID_SHOW_BANNER = UUID.randomUUID().hashCode();
    public static final int TASKID_DELETE_ORDER_REFRESH = 1;
    public static final int TASKID_FIND_BIBLE = 2;

    /**
     * Payload fields default to 0 and false when the sender leaves them unset.
     */
    public long shareOrderId;
    public boolean showPrize;
    public boolean showAd;

    public ET_Find(int taskId) {
        this.taskId = taskId;
    }
}
