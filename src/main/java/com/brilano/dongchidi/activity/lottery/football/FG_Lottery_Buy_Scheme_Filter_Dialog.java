/*
 * League filter built on the pass-type dialog. It reuses that dialog's grid and selection logic,
 * changes the title and item text, shows the select-all and reverse buttons, and posts the chosen
 * league names on a different event type.
 */
package com.brilano.dongchidi.activity.lottery.football;

import android.os.Bundle;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_Select_Game;

import org.greenrobot.eventbus.EventBus;

/**
 * 赛事筛选：按联赛勾选，可全选、反选；确定后以 TASKID_FOOTBALL_FILTER 发回所选联赛名（JSON 字符串数组）。
 */
public class FG_Lottery_Buy_Scheme_Filter_Dialog extends FG_Lottery_Buy_Chuan_Dialog {

    /**
     * selectJsonContent is the JSON list of leagues with their game counts and selection.
     */
    public static Bundle createArgs(String selectJsonContent) {
        // No comma-joined selection string is passed, so dialogView marks nothing from it.
        return createArguments(selectJsonContent, null);
    }

    @Override
    protected int getTitleRes() {
        return R.string.filter_games_title;
    }

    @Override
    protected String itemText(BN_Select_Game item) {
        // Formats the name and game count through a string resource instead of showing the bare
        // name.
        return getResources().getString(R.string.filter_game_item, item.getGameName(), item.getGameCount());
    }

    @Override
    protected boolean showSelectButtons() {
        return true;
    }

    @Override
    protected void onConfirm(String selectedJson) {
        ET_JC_LotteryDetail_SpecialLogic event = new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_FILTER);
        event.setSelectedGame(selectedJson);
        EventBus.getDefault().post(event);
    }
}
