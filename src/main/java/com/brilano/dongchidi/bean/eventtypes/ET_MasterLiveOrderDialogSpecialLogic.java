/*
 * Bus event with one per-run random task id asking the order dialog to recompute the amount. It
 * reads the multiple and the calculation-type position fields, both 0 unless set.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_MasterLiveOrderDialogSpecialLogic extends ET_SpecialLogic {

    public static final int TASKID_COUNT = UUID.randomUUID().hashCode();//订单页面 - 金额计算

    public int multiple; // 倍数
    public int position; // 金额计算类型

    public ET_MasterLiveOrderDialogSpecialLogic(int taskId) {
        this.taskId = taskId;
    }

}
