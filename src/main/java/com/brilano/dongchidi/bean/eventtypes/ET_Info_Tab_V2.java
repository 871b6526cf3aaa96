/*
 * Bus event carrying one per-run random task id and an int type field that the sender fills for
 * the receiver to read.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

public class ET_Info_Tab_V2 extends ET_SpecialLogic {

    public static final int TASKID_INFO_TAB_V2 = UUID.randomUUID().hashCode();//刷新页面

    public ET_Info_Tab_V2(int taskId) {
        this.taskId = taskId;
    }

    // 附加参数===========================================================

    public int type;

}
