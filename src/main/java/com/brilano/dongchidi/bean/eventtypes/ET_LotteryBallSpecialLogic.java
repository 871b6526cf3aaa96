/*
 * Bus event with one per-run random task id that carries a BN_LotteryResult to the
 * number-selection prediction page. The result field stays null until the sender sets it, either
 * directly or through the setter.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_LotteryResult;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 * <p>
 * 选号 - -直接支持中奖
 */

public class ET_LotteryBallSpecialLogic extends ET_SpecialLogic {

    public static final int TASKID_REFRESH_NUM_PRIZE = UUID.randomUUID().hashCode();//选号预测页面

    // 附加参数===========================================================
    public BN_LotteryResult lotteryResult;


    public BN_LotteryResult getLotteryResult() {
        return lotteryResult;
    }
    public void setLotteryResult(BN_LotteryResult lotteryResult) {
        this.lotteryResult = lotteryResult;
    }

    public ET_LotteryBallSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
