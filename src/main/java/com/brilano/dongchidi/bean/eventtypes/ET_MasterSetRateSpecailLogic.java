/*
 * Bus event with two per-run random task ids: one refreshes the bottom red-packet ratio and
 * amount, the other finishes the page. It carries minPrize and maxPrize as floats and prize as a
 * String.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_MasterSetRateSpecailLogic extends ET_SpecialLogic {

    public static final int TASKID_REFRESH_BOTTOM = UUID.randomUUID().hashCode();//修改底部红包比例和金额
    public static final int TASKID_FINISH_PAGE = UUID.randomUUID().hashCode();//完成页面

    public ET_MasterSetRateSpecailLogic(int taskId) {
        this.taskId = taskId;
    }

    // 附加参数===========================================================
    public float minPrize;
    public float maxPrize;
    public String prize;
}
