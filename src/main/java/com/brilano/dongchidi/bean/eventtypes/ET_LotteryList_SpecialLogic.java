/*
 * Bus event for the lottery list: one of two per-run random task ids plus an optional
 * BN_Football_Game_Info. The game info is exposed both as a public field and through an accessor
 * pair that reads and writes that same field.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_LotteryList_SpecialLogic extends ET_SpecialLogic {

    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();//刷新页面
    public static final int TASKID_SCORE = UUID.randomUUID().hashCode();//比分页面

    public ET_LotteryList_SpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    // 附加参数===========================================================
    public BN_Football_Game_Info game_info;

    public BN_Football_Game_Info getGame_info() {
        return game_info;
    }

    public void setGame_info(BN_Football_Game_Info game_info) {
        this.game_info = game_info;
    }
}
