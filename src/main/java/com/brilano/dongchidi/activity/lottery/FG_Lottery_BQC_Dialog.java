/*
 * Subclass of FG_Lottery_All_Dialog that shows only the section under ll_football_type_3 for one
 * football game. From its arguments it reads the SP data and the game, copies the game's current
 * selections into the inherited selection lists, and copies the SP values onto the game. It then
 * builds that single section through bindBqcSection. Confirm writes the five lists back into the
 * game and posts a TASKID_REFRESH event; cancel only dismisses.
 */
package com.brilano.dongchidi.activity.lottery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_Score_Bqc_SP;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;

import org.greenrobot.eventbus.EventBus;

public class FG_Lottery_BQC_Dialog extends FG_Lottery_All_Dialog {

    @Override
    protected View dialogView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            scoreBqcSp = (BN_Score_Bqc_SP) bundle.getSerializable("score_bqc_sp");
            gameInfo = (BN_Football_Game_Info) bundle.getSerializable("game_info");

            // The inherited lists start from the game's existing picks, so the dialog opens with
            // them already chosen.
            bfSelected.addAll(gameInfo.getBfList());
            bqcSelected.addAll(gameInfo.getBqcList());
            rqspfSelected.addAll(gameInfo.getRqspfList());
            spfSelected.addAll(gameInfo.getSpfList());
            totalScoreSelected.addAll(gameInfo.getTotalScore());

            // SP values are copied onto gameInfo before the view is built; the BF value comes from
            // getSPCBF.
            gameInfo.setSPSPF(scoreBqcSp.getSPSPF());
            gameInfo.setSPRQS(scoreBqcSp.getSPRQS());
            gameInfo.setSPBQC(scoreBqcSp.getSPBQC());
            gameInfo.setSPBF(scoreBqcSp.getSPCBF());
            gameInfo.setSPJQS(scoreBqcSp.getSPJQS());
        }

        // Inflated without a parent, so the root's layout params in the XML are not applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_expend_list_child_all_dialog, null);
        TextView tvVs = (TextView) view.findViewById(R.id.tv_vs);
        TextView tvMajorName = (TextView) view.findViewById(R.id.tv_major_name);
        TextView tvGuestName = (TextView) view.findViewById(R.id.tv_guest_name);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gameInfo's lists are replaced only here, on confirm, and the refresh event is
                // posted after all five are set.
                gameInfo.setBfList(bfSelected);
                gameInfo.setSpfList(spfSelected);
                gameInfo.setRqspfList(rqspfSelected);
                gameInfo.setBqcList(bqcSelected);
                gameInfo.setTotalScore(totalScoreSelected);
                EventBus.getDefault().post(new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH));

                dismiss();
            }
        });

        LinearLayout llFootballType01 = (LinearLayout) view.findViewById(R.id.ll_football_type_0_1);
        LinearLayout llFootballType2 = (LinearLayout) view.findViewById(R.id.ll_football_type_2);
        LinearLayout llFootballType3 = (LinearLayout) view.findViewById(R.id.ll_football_type_3);
        LinearLayout llFootballType4 = (LinearLayout) view.findViewById(R.id.ll_football_type_4);
        LinearLayout llWinTitle = (LinearLayout) view.findViewById(R.id.ll_win_title);
        LinearLayout llFlatTitle = (LinearLayout) view.findViewById(R.id.ll_flat_title);
        LinearLayout llLoseTitle = (LinearLayout) view.findViewById(R.id.ll_lose_title);
        // The win, flat and lose title rows are hidden in this dialog.
        llWinTitle.setVisibility(View.GONE);
        llFlatTitle.setVisibility(View.GONE);
        llLoseTitle.setVisibility(View.GONE);

        tvMajorName.setText(gameInfo.getHTeam());
        tvGuestName.setText(gameInfo.getVTeam());
        // Shows the score when it is non-empty, otherwise the R.string.compare text.
        if (!TextUtils.isEmpty(gameInfo.getScore())) {
            tvVs.setText(gameInfo.getScore());
        } else {
            tvVs.setText(getResources().getString(R.string.compare));
        }

        // Of the four type sections, only type 3 is left visible.
        llFootballType01.setVisibility(View.GONE);
        llFootballType2.setVisibility(View.GONE);
        llFootballType3.setVisibility(View.VISIBLE);
        llFootballType4.setVisibility(View.GONE);

        // Runs last, after the SP values and selection lists above are in place and the other
        // sections are hidden.
        bindBqcSection(view);
        return view;
    }
}
