/*
 * Event for football selection screens, carrying a random task id plus the issue number, a game,
 * the selected game text and a raw JSON string for the receiver to use.
 */
package com.brilano.dongchidi.bean.eventtypes;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;

import java.util.UUID;

public class ET_WorldCupChamp_SpecialLogic extends ET_SpecialLogic {

    /**
     * Random per launch and not constant expressions, so receivers compare them with == rather
     * than switch on them.
     */
    public static final int TASKID_REFRESH = UUID.randomUUID().hashCode();

    public static final int TASKID_FOOTBALL_MODIFY_REFRESH = UUID.randomUUID().hashCode();
    public static final int TASKID_FOOTBALL_MODIFY_REFRESH_2 = UUID.randomUUID().hashCode();

    /**
     * issueNo and jsonContent have no accessors and are read and written as public fields; all
     * four fields stay null until a sender sets them.
     */
    public String issueNo;
    public BN_Football_Game_Info game_info;
    public String selectedGame;
    public String jsonContent;

    public ET_WorldCupChamp_SpecialLogic(int taskId) {
        this.taskId = taskId;
    }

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
