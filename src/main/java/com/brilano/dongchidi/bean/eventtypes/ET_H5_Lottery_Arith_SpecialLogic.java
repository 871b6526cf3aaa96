/*
 * Event with one task id whose payload is a BN_Lottery_Js, exposed both as a public field and
 * through a getter and setter on that same field.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_Lottery_Js;

import java.util.UUID;

public class ET_H5_Lottery_Arith_SpecialLogic extends ET_SpecialLogic {

    public ET_H5_Lottery_Arith_SpecialLogic(int taskId) {
        this.taskId = taskId;
    }
    /**
     * A static constant declared below the constructor is still initialized when the class loads,
     * before any instance exists.
     */
    public static final int TASKID_ARITH_LOTTERY_MAX_PRIZE = UUID.randomUUID().hashCode();

    /**最大抽奖信息**/
    public BN_Lottery_Js lottery_js;

    public BN_Lottery_Js getLottery_js() {
        return lottery_js;
    }

    public void setLottery_js(BN_Lottery_Js lottery_js) {
        this.lottery_js = lottery_js;
    }
}
