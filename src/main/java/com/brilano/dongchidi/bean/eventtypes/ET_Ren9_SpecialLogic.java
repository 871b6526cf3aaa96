/*
 * Bus event for the Ren9 page: one of two per-run random task ids, refresh or bottom bet-count
 * update. Optional payloads are BN_Ren9Game, selectedGame and jsonContent. The getters and setters
 * read and write the same public fields, so either form of access sees the same value.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.ren9.BN_Ren9Game;

import java.util.UUID;

/**
 * 事件类型（p）：对应pagxxx
 * 决定走哪个分支逻辑（m），注意不要和pag里的逻辑根据相同
 */

public class ET_Ren9_SpecialLogic extends ET_SpecialLogic {

    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();//刷新页面
    public static final int TASKID_REFRESH_BOTTOM_COUNT = UUID.randomUUID().hashCode();//更新投注提示页面

    public ET_Ren9_SpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    // 附加参数===========================================================
    public BN_Ren9Game game_info;
    public String selectedGame;
    public String jsonContent;

    public BN_Ren9Game getGame_info() {
        return game_info;
    }

    public void setGame_info(BN_Ren9Game game_info) {
        this.game_info = game_info;
    }

    public String getSelectedGame() {
        return selectedGame;
    }

    public void setSelectedGame(String selectedGame) {
        this.selectedGame = selectedGame;
    }
}
