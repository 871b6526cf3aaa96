/*
 * Bus event for the lottery detail screens: the sender chooses one of these task ids and fills
 * whichever payload fields that branch reads, such as the game info, selected game, JSON content,
 * issue number or recommend reason. All payload fields are public and start as null. The getters
 * and setters simply read and write the two fields they name.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_JC_LotteryDetail_SpecialLogic extends ET_SpecialLogic {

    /**
     * These ids are random UUID hashes fixed for the life of the process, so compare them with
     * equality checks, not switch labels, and never save them across runs.
     */
    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();//刷新页面
    public static final int TASKID_SCORE = UUID.randomUUID().hashCode();//比分页面
    public static final int TASKID_BLEND = UUID.randomUUID().hashCode();//混合过关页面
    public static final int TASKID_BQC = UUID.randomUUID().hashCode();//半全场页面
    public static final int TASKID_SFC = UUID.randomUUID().hashCode();//胜负彩页面
    public static final int TASKID_REFRESH_BOTTOM_COUNT = UUID.randomUUID().hashCode();//更新投注提示页面
    public static final int TASKID_FOOTBALL_FILTER = UUID.randomUUID().hashCode();//选择混合过关后，关闭筛选
    public static final int TASKID_FOOTBALL_MODIFY_REFRESH = UUID.randomUUID().hashCode();
    public static final int TASKID_BASKETBALL_MODIFY_REFRESH = UUID.randomUUID().hashCode();

    public static final int TASKID_FOOTBALL_END_ANAYLSE_REFRESH = UUID.randomUUID().hashCode();
    public static final int TASKID_RECOMMEND_REASON_REFRESH = UUID.randomUUID().hashCode();

    public ET_JC_LotteryDetail_SpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    // 附加参数===========================================================
    public BN_Football_Game_Info game_info;
    /**
     * These are untyped strings; their format is set by the sending branch and is not checked
     * here.
     */
    public String selectedGame;
    public String jsonContent;
    public String issueNo;
    public String recommendReason;

    public BN_Football_Game_Info getGame_info() {
        return game_info;
    }

    public void setGame_info(BN_Football_Game_Info game_info) {
        this.game_info = game_info;
    }

    public String getSelectedGame() {
        return selectedGame;
    }

    public void setSelectedGame(String selectedGame) {
        this.selectedGame = selectedGame;
    }
}
