/*
 * Bus event with one per-run random task id for choosing a match for a red packet. It carries the
 * chosen BN_Score_Detail, which stays null unless the sender sets it.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.score.BN_Score_Detail;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_RedPacket extends ET_SpecialLogic {

    public static final int TASKID_SELECT_GAME = UUID.randomUUID().hashCode();//红包选择比赛

    public ET_RedPacket(int taskId) {
        this.taskId = taskId;
    }

    // 附加参数===========================================================
    public BN_Score_Detail scoreDetail;

}
