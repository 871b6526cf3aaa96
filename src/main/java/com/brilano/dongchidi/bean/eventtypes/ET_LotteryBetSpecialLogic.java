/*
 * Bus event for the betting flow: the sender picks a task id, such as removing a selection,
 * changing the multiplier or choosing a pass combination. It then fills only the public fields
 * that branch reads. Unset fields keep Java defaults (0, false, null), except arithCount, which
 * starts at -1.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_RecommendJson;
import com.brilano.dongchidi.bean.lottery.bet.BN_JC_Bet;
import com.brilano.dongchidi.bean.lottery.bet.BN_Shuangse_Ball_Bet;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_LotteryBetSpecialLogic extends ET_SpecialLogic {

    /**
     * All ids are random UUID hashes fixed per process run, so they work only as in-memory tags
     * compared by equality.
     */
    public static final int TASKID_BET_FINISH = UUID.randomUUID().hashCode();//投注结束
    public static final int TASKID_REMOVE_ONE_POSITION = UUID.randomUUID().hashCode();//移除一位，实现删除一个选号
    public static final int TASKID_CONTINUE_ADD = UUID.randomUUID().hashCode();//继续增加选号
    public static final int TASKID_CONTINUE_MODIFY = UUID.randomUUID().hashCode();//修改号码
    public static final int TASKID_MODIFY_BEI = UUID.randomUUID().hashCode();//修改倍数
    public static final int TASKID_BACK_KEY_DOWN = UUID.randomUUID().hashCode();//返回按钮按下，页面出栈
    public static final int TASKID_BACK_KEY_DOWN_FINISH_PAGE = UUID.randomUUID().hashCode();//返回按钮按下，页面出栈，发生在上面事件确认之后
    public static final int TASKID_FOOTBALL_MODIFY = UUID.randomUUID().hashCode();//修改竞彩足球
    public static final int TASKID_FOOTBALL_CHUAN = UUID.randomUUID().hashCode();//选择串法
    public static final int TASKID_FOOTBALL_COUNT = UUID.randomUUID().hashCode();//计算注数
    public static final int TASKID_FOOTBALL_RECOMMOND = UUID.randomUUID().hashCode();//完成推荐
    public static final int TASKID_FOOTBALL_RECOMMOND_NEW = UUID.randomUUID().hashCode();//完成推荐，直接到指定位置选择
    public static final int TASKID_BOTTOM_REFRESH = UUID.randomUUID().hashCode();//刷新底部

    public ET_LotteryBetSpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    // 附加参数===========================================================
    public int position;//落下的位置，用作删除特定位置
    /**
     * The multiplier travels as a String, not a number, so parsing it is left to the receiver.
     */
    public String beiCount;//落下的倍数
    /**
     * Starting at -1 rather than 0 lets a receiver tell an unset count from a real count of zero.
     */
    public int arithCount = -1;
    //表示修改会话最外层的注数（一注*n倍而已）, 如果内部重新进行session，不受此字段影响
    public BN_Shuangse_Ball_Bet ball_bet;
    public BN_JC_Bet jc_bet; //竞彩传入的选号和削单间歇

    public String chuanContent;

    public String chuanList; // 投注串——传去投注页面

    public int count;
    public boolean free;
    /**
     * freeBack, minFreeBack and maxFreeBack are plain floats with no range check here; any
     * min-to-max ordering is up to the sender.
     */
    public float freeBack;
    public int index;
    public float maxFreeBack;
    public float minFreeBack;
    public String rate;
    public BN_RecommendJson recommendJson;
    public String recommondMsg;
    public int recommondType;
}
