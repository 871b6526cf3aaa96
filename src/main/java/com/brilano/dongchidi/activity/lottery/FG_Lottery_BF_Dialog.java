/*
 * Shows a dialog where the user picks correct-score outcomes for one football match from 31 cells,
 * each showing the odds for that score. The caller packs an odds bean and a game-info bean into
 * the fragment arguments with newArguments. dialogView unpacks them, copies the odds strings onto
 * the game info, seeds the working selection from the game info's list, and then fills the
 * home-win, draw and away-win blocks through the three bind methods. Each cell is tagged with its
 * position in the comma-separated correct-score odds string, and that same number is what the
 * selection list stores. A tap toggles the cell's tag in selectedBfs and restyles it through
 * setCellSelected; confirming writes the list back to the game info and posts an EventBus event,
 * while cancelling only dismisses.
 */
package com.brilano.dongchidi.activity.lottery;

import android.os.Bundle;
import android.support.v4.app.FG_Dialog_Base;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_Score_Bqc_SP;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FG_Lottery_BF_Dialog extends FG_Dialog_Base {

    /**
     * Working selection of cell indices, each in 0..30. It is seeded in dialogView and changed by
     * cell taps. It reaches gameInfo only when the user confirms, so cancelling leaves the game
     * info's list as it was.
     */
    protected List<Integer> selectedBfs;
    /**
     * Source of the odds. Its SPCBF string is split on commas and indexed up to 30 by the bind
     * methods, so it must hold at least 31 entries or an ArrayIndexOutOfBoundsException is thrown.
     */
    protected BN_Score_Bqc_SP scoreBqcSp;
    /**
     * The match being edited. It supplies team names, the current score and the initial selection,
     * and it receives the odds strings and the confirmed selection.
     */
    protected BN_Football_Game_Info gameInfo;

    /**
     * Android recreates fragments through a public no-argument constructor, which is why the data
     * travels in the arguments Bundle. The list is created here so dialogView can add to it
     * straight away.
     */
    public FG_Lottery_BF_Dialog() {
        selectedBfs = new ArrayList<>();
    }

    /**
     * Stores both beans as Serializable under the two keys that dialogView reads back. The Bundle
     * must be attached as the fragment's arguments before the view is built, because later code
     * dereferences gameInfo and scoreBqcSp without a null check.
     */
    public static Bundle newArguments(BN_Score_Bqc_SP scoreBqcSp, BN_Football_Game_Info gameInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("score_bqc_sp", scoreBqcSp);
        bundle.putSerializable("game_info", gameInfo);
        return bundle;
    }

    /**
     * Builds the dialog content. It unpacks the arguments, wires the cancel and confirm buttons,
     * shows the teams and score, and fills all 31 score cells. The bind calls need scoreBqcSp and
     * gameInfo, so they must run after the unpacking.
     */
    @Override
    protected View dialogView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            scoreBqcSp = (BN_Score_Bqc_SP) bundle.getSerializable("score_bqc_sp");
            gameInfo = (BN_Football_Game_Info) bundle.getSerializable("game_info");
            // addAll copies the elements, so taps change only selectedBfs and not the list held by
            // gameInfo until confirm.
            selectedBfs.addAll(gameInfo.getBfList());
            // Copies five odds strings from the odds bean onto the game info. SPBF takes the SPCBF
            // value. These copies stay in gameInfo even if the dialog is later cancelled.
            gameInfo.setSPSPF(scoreBqcSp.getSPSPF());
            gameInfo.setSPRQS(scoreBqcSp.getSPRQS());
            gameInfo.setSPBQC(scoreBqcSp.getSPBQC());
            gameInfo.setSPBF(scoreBqcSp.getSPCBF());
            gameInfo.setSPJQS(scoreBqcSp.getSPJQS());
        }

        // Inflated with a null root, so the root's layout params are not resolved against a parent
        // here.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_expend_list_child_bf, null);

        TextView tvVs = (TextView) view.findViewById(R.id.tv_vs);
        View viewLeft = view.findViewById(R.id.view_left_line);
        View viewRight = view.findViewById(R.id.view_right_line);
        // Both divider lines get the same color, color_05, which is also the unselected cell
        // background in setCellSelected.
        viewLeft.setBackgroundColor(getResources().getColor(R.color.color_05));
        viewRight.setBackgroundColor(getResources().getColor(R.color.color_05));

        TextView tvMajorName = (TextView) view.findViewById(R.id.tv_major_name);
        TextView tvGuestName = (TextView) view.findViewById(R.id.tv_guest_name);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);

        // Cancel writes nothing back. Any toggles made in selectedBfs are discarded with the
        // dialog.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is stored before the event is posted, so any subscriber that reacts to
                // the refresh task already sees the new selection. gameInfo receives the
                // selectedBfs list instance itself.
                gameInfo.setBfList(selectedBfs);
                EventBus.getDefault().post(new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH));
                dismiss();
            }
        });


        // A non-empty score such as "2:1" replaces the versus label. Otherwise the compare string
        // resource is shown.
        if (!TextUtils.isEmpty(gameInfo.getScore())) {
            tvVs.setText(gameInfo.getScore());
        } else {
            tvVs.setText(getResources().getString(R.string.compare));
        }

        tvMajorName.setText(gameInfo.getHTeam());
        tvGuestName.setText(gameInfo.getVTeam());


        // The three blocks are independent. Each one re-splits the odds string and reads the same
        // score, and all three register their cells against the shared selectedBfs, so one list
        // holds picks from every block.
        bindWinNumbers(view);


        bindFlatNumbers(view);


        bindGuestNumbers(view);


        return view;
    }

    /**
     * Fills the thirteen home-win cells, tagged 0..12. It sets each cell's odds text, colors the
     * odds of the cell that matches a home-win score, applies the initial selected or unselected
     * style, and attaches the toggle listeners.
     */
    private void bindWinNumbers(View view) {
        final LinearLayout llWinNum_0 = (LinearLayout) view.findViewById(R.id.ll_win_num_0);
        TextView tvWinNum_0 = (TextView) view.findViewById(R.id.tv_win_num_0);
        TextView tvWinNum_SP_0 = (TextView) view.findViewById(R.id.tv_win_num_sp_0);

        LinearLayout llWinNum_1 = (LinearLayout) view.findViewById(R.id.ll_win_num_1);
        TextView tvWinNum_1 = (TextView) view.findViewById(R.id.tv_win_num_1);
        TextView tvWinNum_SP_1 = (TextView) view.findViewById(R.id.tv_win_num_sp_1);

        LinearLayout llWinNum_2 = (LinearLayout) view.findViewById(R.id.ll_win_num_2);
        TextView tvWinNum_2 = (TextView) view.findViewById(R.id.tv_win_num_2);
        TextView tvWinNum_SP_2 = (TextView) view.findViewById(R.id.tv_win_num_sp_2);

        LinearLayout llWinNum_3 = (LinearLayout) view.findViewById(R.id.ll_win_num_3);
        TextView tvWinNum_3 = (TextView) view.findViewById(R.id.tv_win_num_3);
        TextView tvWinNum_SP_3 = (TextView) view.findViewById(R.id.tv_win_num_sp_3);

        LinearLayout llWinNum_4 = (LinearLayout) view.findViewById(R.id.ll_win_num_4);
        TextView tvWinNum_4 = (TextView) view.findViewById(R.id.tv_win_num_4);
        TextView tvWinNum_SP_4 = (TextView) view.findViewById(R.id.tv_win_num_sp_4);

        LinearLayout llWinNum_5 = (LinearLayout) view.findViewById(R.id.ll_win_num_5);
        TextView tvWinNum_5 = (TextView) view.findViewById(R.id.tv_win_num_5);
        TextView tvWinNum_SP_5 = (TextView) view.findViewById(R.id.tv_win_num_sp_5);

        LinearLayout llWinNum_6 = (LinearLayout) view.findViewById(R.id.ll_win_num_6);
        TextView tvWinNum_6 = (TextView) view.findViewById(R.id.tv_win_num_6);
        TextView tvWinNum_SP_6 = (TextView) view.findViewById(R.id.tv_win_num_sp_6);

        LinearLayout llWinNum_7 = (LinearLayout) view.findViewById(R.id.ll_win_num_7);
        TextView tvWinNum_7 = (TextView) view.findViewById(R.id.tv_win_num_7);
        TextView tvWinNum_SP_7 = (TextView) view.findViewById(R.id.tv_win_num_sp_7);

        LinearLayout llWinNum_8 = (LinearLayout) view.findViewById(R.id.ll_win_num_8);
        TextView tvWinNum_8 = (TextView) view.findViewById(R.id.tv_win_num_8);
        TextView tvWinNum_SP_8 = (TextView) view.findViewById(R.id.tv_win_num_sp_8);

        LinearLayout llWinNum_9 = (LinearLayout) view.findViewById(R.id.ll_win_num_9);
        TextView tvWinNum_9 = (TextView) view.findViewById(R.id.tv_win_num_9);
        TextView tvWinNum_SP_9 = (TextView) view.findViewById(R.id.tv_win_num_sp_9);

        LinearLayout llWinNum_10 = (LinearLayout) view.findViewById(R.id.ll_win_num_10);
        TextView tvWinNum_10 = (TextView) view.findViewById(R.id.tv_win_num_10);
        TextView tvWinNum_SP_10 = (TextView) view.findViewById(R.id.tv_win_num_sp_10);

        LinearLayout llWinNum_11 = (LinearLayout) view.findViewById(R.id.ll_win_num_11);
        TextView tvWinNum_11 = (TextView) view.findViewById(R.id.tv_win_num_11);
        TextView tvWinNum_SP_11 = (TextView) view.findViewById(R.id.tv_win_num_sp_11);

        LinearLayout llWinNum_12 = (LinearLayout) view.findViewById(R.id.ll_win_num_12);
        TextView tvWinNum_12 = (TextView) view.findViewById(R.id.tv_win_num_12);
        TextView tvWinNum_SP_12 = (TextView) view.findViewById(R.id.tv_win_num_sp_12);


        // odds for home-win scores are entries 0..12 of the comma separated list
        String[] strSP = scoreBqcSp.getSPCBF().split(",");
        tvWinNum_SP_0.setText(strSP[0]);
        tvWinNum_SP_1.setText(strSP[1]);
        tvWinNum_SP_2.setText(strSP[2]);
        tvWinNum_SP_3.setText(strSP[3]);
        tvWinNum_SP_4.setText(strSP[4]);
        tvWinNum_SP_5.setText(strSP[5]);
        tvWinNum_SP_6.setText(strSP[6]);
        tvWinNum_SP_7.setText(strSP[7]);
        tvWinNum_SP_8.setText(strSP[8]);
        tvWinNum_SP_9.setText(strSP[9]);
        tvWinNum_SP_10.setText(strSP[10]);
        tvWinNum_SP_11.setText(strSP[11]);
        tvWinNum_SP_12.setText(strSP[12]);

        // Highlights the odds of the cell whose label equals the current score. A score without a
        // colon, or an empty one, skips this step entirely. Each side must parse as an int, or
        // Integer.parseInt throws NumberFormatException.
        String curScore = gameInfo.getScore();
        if (!TextUtils.isEmpty(curScore) && curScore.contains(":")) {
            String[] strCurScores = curScore.split(":");
            int curMainNum = Integer.parseInt(strCurScores[0]);
            int curGuestNum = Integer.parseInt(strCurScores[1]);

            // Only a home win enters this block. For example "2:1" parses to 2 and 1, and 2 > 1,
            // so the home labels are searched; draws and away wins are handled in the other two
            // bind methods.
            if (curMainNum > curGuestNum) {
                // This is an exact string match against the label text that comes from the layout.
                // The score format must equal the label format character for character.
                if (curScore.equals(tvWinNum_0.getText().toString())) {
                    tvWinNum_SP_0.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvWinNum_1.getText().toString())) {
                    tvWinNum_SP_1.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvWinNum_2.getText().toString())) {
                    tvWinNum_SP_2.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvWinNum_3.getText().toString())) {
                    tvWinNum_SP_3.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvWinNum_4.getText().toString())) {
                    tvWinNum_SP_4.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvWinNum_5.getText().toString())) {
                    tvWinNum_SP_5.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvWinNum_6.getText().toString())) {
                    tvWinNum_SP_6.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvWinNum_7.getText().toString())) {
                    tvWinNum_SP_7.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvWinNum_8.getText().toString())) {
                    tvWinNum_SP_8.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvWinNum_9.getText().toString())) {
                    tvWinNum_SP_9.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvWinNum_10.getText().toString())) {
                    tvWinNum_SP_10.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvWinNum_11.getText().toString())) {
                    tvWinNum_SP_11.setTextColor(getResources().getColor(R.color.color_22));
                } else {
                    tvWinNum_SP_12.setTextColor(getResources().getColor(R.color.color_22));
                }
            }
        }

        // each cell's tag is its index in the odds list
        llWinNum_0.setTag(0);
        llWinNum_1.setTag(1);
        llWinNum_2.setTag(2);
        llWinNum_3.setTag(3);
        llWinNum_4.setTag(4);
        llWinNum_5.setTag(5);
        llWinNum_6.setTag(6);
        llWinNum_7.setTag(7);
        llWinNum_8.setTag(8);
        llWinNum_9.setTag(9);
        llWinNum_10.setTag(10);
        llWinNum_11.setTag(11);
        llWinNum_12.setTag(12);


        // Every cell is reset before the saved picks are marked. The color_22 highlight set above
        // survives only when LotteryUtil.hasScore(gameInfo) is true, because otherwise
        // setCellSelected rewrites the odds text color.
        setCellSelected(false, llWinNum_0, tvWinNum_0, tvWinNum_SP_0);
        setCellSelected(false, llWinNum_1, tvWinNum_1, tvWinNum_SP_1);
        setCellSelected(false, llWinNum_2, tvWinNum_2, tvWinNum_SP_2);
        setCellSelected(false, llWinNum_3, tvWinNum_3, tvWinNum_SP_3);
        setCellSelected(false, llWinNum_4, tvWinNum_4, tvWinNum_SP_4);
        setCellSelected(false, llWinNum_5, tvWinNum_5, tvWinNum_SP_5);
        setCellSelected(false, llWinNum_6, tvWinNum_6, tvWinNum_SP_6);
        setCellSelected(false, llWinNum_7, tvWinNum_7, tvWinNum_SP_7);
        setCellSelected(false, llWinNum_8, tvWinNum_8, tvWinNum_SP_8);
        setCellSelected(false, llWinNum_9, tvWinNum_9, tvWinNum_SP_9);
        setCellSelected(false, llWinNum_10, tvWinNum_10, tvWinNum_SP_10);
        setCellSelected(false, llWinNum_11, tvWinNum_11, tvWinNum_SP_11);
        setCellSelected(false, llWinNum_12, tvWinNum_12, tvWinNum_SP_12);

        // The initial marks come from the game info's list, which is the list selectedBfs was just
        // seeded from. Indices outside 0..12 fall through every branch here and are styled by the
        // draw or away block.
        List<Integer> bfList = gameInfo.getBfList();
        for (Integer integer : bfList) {
            // Comparing an Integer with an int literal unboxes it, so this is a value comparison
            // rather than a reference check.
            if (integer == 0) {
                setCellSelected(true, llWinNum_0, tvWinNum_0, tvWinNum_SP_0);
            } else if (integer == 1) {
                setCellSelected(true, llWinNum_1, tvWinNum_1, tvWinNum_SP_1);
            } else if (integer == 2) {
                setCellSelected(true, llWinNum_2, tvWinNum_2, tvWinNum_SP_2);
            } else if (integer == 3) {
                setCellSelected(true, llWinNum_3, tvWinNum_3, tvWinNum_SP_3);
            } else if (integer == 4) {
                setCellSelected(true, llWinNum_4, tvWinNum_4, tvWinNum_SP_4);
            } else if (integer == 5) {
                setCellSelected(true, llWinNum_5, tvWinNum_5, tvWinNum_SP_5);
            } else if (integer == 6) {
                setCellSelected(true, llWinNum_6, tvWinNum_6, tvWinNum_SP_6);
            } else if (integer == 7) {
                setCellSelected(true, llWinNum_7, tvWinNum_7, tvWinNum_SP_7);
            } else if (integer == 8) {
                setCellSelected(true, llWinNum_8, tvWinNum_8, tvWinNum_SP_8);
            } else if (integer == 9) {
                setCellSelected(true, llWinNum_9, tvWinNum_9, tvWinNum_SP_9);
            } else if (integer == 10) {
                setCellSelected(true, llWinNum_10, tvWinNum_10, tvWinNum_SP_10);
            } else if (integer == 11) {
                setCellSelected(true, llWinNum_11, tvWinNum_11, tvWinNum_SP_11);
            } else if (integer == 12) {
                setCellSelected(true, llWinNum_12, tvWinNum_12, tvWinNum_SP_12);
            }
        }


        // Every cell gets the same selectedBfs list, so a tap anywhere in the grid edits the one
        // shared selection.
        setCellClickListener(llWinNum_0, tvWinNum_0, tvWinNum_SP_0, selectedBfs);
        setCellClickListener(llWinNum_1, tvWinNum_1, tvWinNum_SP_1, selectedBfs);
        setCellClickListener(llWinNum_2, tvWinNum_2, tvWinNum_SP_2, selectedBfs);
        setCellClickListener(llWinNum_3, tvWinNum_3, tvWinNum_SP_3, selectedBfs);
        setCellClickListener(llWinNum_4, tvWinNum_4, tvWinNum_SP_4, selectedBfs);
        setCellClickListener(llWinNum_5, tvWinNum_5, tvWinNum_SP_5, selectedBfs);
        setCellClickListener(llWinNum_6, tvWinNum_6, tvWinNum_SP_6, selectedBfs);
        setCellClickListener(llWinNum_7, tvWinNum_7, tvWinNum_SP_7, selectedBfs);
        setCellClickListener(llWinNum_8, tvWinNum_8, tvWinNum_SP_8, selectedBfs);
        setCellClickListener(llWinNum_9, tvWinNum_9, tvWinNum_SP_9, selectedBfs);
        setCellClickListener(llWinNum_10, tvWinNum_10, tvWinNum_SP_10, selectedBfs);
        setCellClickListener(llWinNum_11, tvWinNum_11, tvWinNum_SP_11, selectedBfs);
        setCellClickListener(llWinNum_12, tvWinNum_12, tvWinNum_SP_12, selectedBfs);
    }

    /**
     * Fills the five draw cells, tagged 13..17, with the same steps as the home-win block: odds
     * text, score highlight, initial style and toggle listeners.
     */
    private void bindFlatNumbers(View view) {
        final LinearLayout llFlatNum_0 = (LinearLayout) view.findViewById(R.id.ll_flat_num_0);
        TextView tvFlatNum_0 = (TextView) view.findViewById(R.id.tv_flat_num_0);
        TextView tvFlatNum_SP_0 = (TextView) view.findViewById(R.id.tv_flat_num_sp_0);

        LinearLayout llFlatNum_1 = (LinearLayout) view.findViewById(R.id.ll_flat_num_1);
        TextView tvFlatNum_1 = (TextView) view.findViewById(R.id.tv_flat_num_1);
        TextView tvFlatNum_SP_1 = (TextView) view.findViewById(R.id.tv_flat_num_sp_1);

        LinearLayout llFlatNum_2 = (LinearLayout) view.findViewById(R.id.ll_flat_num_2);
        TextView tvFlatNum_2 = (TextView) view.findViewById(R.id.tv_flat_num_2);
        TextView tvFlatNum_SP_2 = (TextView) view.findViewById(R.id.tv_flat_num_sp_2);

        LinearLayout llFlatNum_3 = (LinearLayout) view.findViewById(R.id.ll_flat_num_3);
        TextView tvFlatNum_3 = (TextView) view.findViewById(R.id.tv_flat_num_3);
        TextView tvFlatNum_SP_3 = (TextView) view.findViewById(R.id.tv_flat_num_sp_3);

        LinearLayout llFlatNum_4 = (LinearLayout) view.findViewById(R.id.ll_flat_num_4);
        TextView tvFlatNum_4 = (TextView) view.findViewById(R.id.tv_flat_num_4);
        TextView tvFlatNum_SP_4 = (TextView) view.findViewById(R.id.tv_flat_num_sp_4);


        // odds for draw scores are entries 13..17
        String[] strSP = scoreBqcSp.getSPCBF().split(",");
        // These five entries follow the thirteen home-win entries, so the draw odds start at
        // offset 13.
        tvFlatNum_SP_0.setText(strSP[13]);
        tvFlatNum_SP_1.setText(strSP[14]);
        tvFlatNum_SP_2.setText(strSP[15]);
        tvFlatNum_SP_3.setText(strSP[16]);
        tvFlatNum_SP_4.setText(strSP[17]);

        String curScore = gameInfo.getScore();
        if (!TextUtils.isEmpty(curScore) && curScore.contains(":")) {
            String[] strCurScores = curScore.split(":");
            int curMainNum = Integer.parseInt(strCurScores[0]);
            int curGuestNum = Integer.parseInt(strCurScores[1]);

            // Only a draw enters this block. For example "1:1" parses to 1 and 1, which are equal,
            // so the draw labels are searched.
            if (curMainNum == curGuestNum) {
                if (curScore.equals(tvFlatNum_0.getText().toString())) {
                    tvFlatNum_SP_0.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvFlatNum_1.getText().toString())) {
                    tvFlatNum_SP_1.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvFlatNum_2.getText().toString())) {
                    tvFlatNum_SP_2.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvFlatNum_3.getText().toString())) {
                    tvFlatNum_SP_3.setTextColor(getResources().getColor(R.color.color_22));
                } else {
                    tvFlatNum_SP_4.setTextColor(getResources().getColor(R.color.color_22));
                }
            }
        }

        // Tags continue from 13 so the draw picks cannot clash with home-win indices 0..12 in the
        // shared list.
        llFlatNum_0.setTag(13);
        llFlatNum_1.setTag(14);
        llFlatNum_2.setTag(15);
        llFlatNum_3.setTag(16);
        llFlatNum_4.setTag(17);

        // The reset comes before the saved picks are marked, with the same rule about the
        // highlight color as in the home-win block.
        setCellSelected(false, llFlatNum_0, tvFlatNum_0, tvFlatNum_SP_0);
        setCellSelected(false, llFlatNum_1, tvFlatNum_1, tvFlatNum_SP_1);
        setCellSelected(false, llFlatNum_2, tvFlatNum_2, tvFlatNum_SP_2);
        setCellSelected(false, llFlatNum_3, tvFlatNum_3, tvFlatNum_SP_3);
        setCellSelected(false, llFlatNum_4, tvFlatNum_4, tvFlatNum_SP_4);

        // Only values 13..17 select a cell here. Any other value is handled by another block or
        // ignored.
        List<Integer> bfList = gameInfo.getBfList();
        for (Integer integer : bfList) {
            if (integer == 13) {
                setCellSelected(true, llFlatNum_0, tvFlatNum_0, tvFlatNum_SP_0);
            } else if (integer == 14) {
                setCellSelected(true, llFlatNum_1, tvFlatNum_1, tvFlatNum_SP_1);
            } else if (integer == 15) {
                setCellSelected(true, llFlatNum_2, tvFlatNum_2, tvFlatNum_SP_2);
            } else if (integer == 16) {
                setCellSelected(true, llFlatNum_3, tvFlatNum_3, tvFlatNum_SP_3);
            } else if (integer == 17) {
                setCellSelected(true, llFlatNum_4, tvFlatNum_4, tvFlatNum_SP_4);
            }
        }


        // All five draw cells share selectedBfs with the other blocks.
        setCellClickListener(llFlatNum_0, tvFlatNum_0, tvFlatNum_SP_0, selectedBfs);
        setCellClickListener(llFlatNum_1, tvFlatNum_1, tvFlatNum_SP_1, selectedBfs);
        setCellClickListener(llFlatNum_2, tvFlatNum_2, tvFlatNum_SP_2, selectedBfs);
        setCellClickListener(llFlatNum_3, tvFlatNum_3, tvFlatNum_SP_3, selectedBfs);
        setCellClickListener(llFlatNum_4, tvFlatNum_4, tvFlatNum_SP_4, selectedBfs);
    }

    /**
     * Fills the thirteen away-win cells, tagged 18..30, with the same steps as the other two
     * blocks.
     */
    private void bindGuestNumbers(View view) {
        final LinearLayout llGuestNum_0 = (LinearLayout) view.findViewById(R.id.ll_guest_num_0);
        TextView tvGuestNum_0 = (TextView) view.findViewById(R.id.tv_guest_num_0);
        TextView tvGuestNum_SP_0 = (TextView) view.findViewById(R.id.tv_guest_num_sp_0);

        LinearLayout llGuestNum_1 = (LinearLayout) view.findViewById(R.id.ll_guest_num_1);
        TextView tvGuestNum_1 = (TextView) view.findViewById(R.id.tv_guest_num_1);
        TextView tvGuestNum_SP_1 = (TextView) view.findViewById(R.id.tv_guest_num_sp_1);

        LinearLayout llGuestNum_2 = (LinearLayout) view.findViewById(R.id.ll_guest_num_2);
        TextView tvGuestNum_2 = (TextView) view.findViewById(R.id.tv_guest_num_2);
        TextView tvGuestNum_SP_2 = (TextView) view.findViewById(R.id.tv_guest_num_sp_2);

        LinearLayout llGuestNum_3 = (LinearLayout) view.findViewById(R.id.ll_guest_num_3);
        TextView tvGuestNum_3 = (TextView) view.findViewById(R.id.tv_guest_num_3);
        TextView tvGuestNum_SP_3 = (TextView) view.findViewById(R.id.tv_guest_num_sp_3);

        LinearLayout llGuestNum_4 = (LinearLayout) view.findViewById(R.id.ll_guest_num_4);
        TextView tvGuestNum_4 = (TextView) view.findViewById(R.id.tv_guest_num_4);
        TextView tvGuestNum_SP_4 = (TextView) view.findViewById(R.id.tv_guest_num_sp_4);


        LinearLayout llGuestNum_5 = (LinearLayout) view.findViewById(R.id.ll_guest_num_5);
        TextView tvGuestNum_5 = (TextView) view.findViewById(R.id.tv_guest_num_5);
        TextView tvGuestNum_SP_5 = (TextView) view.findViewById(R.id.tv_guest_num_sp_5);

        LinearLayout llGuestNum_6 = (LinearLayout) view.findViewById(R.id.ll_guest_num_6);
        TextView tvGuestNum_6 = (TextView) view.findViewById(R.id.tv_guest_num_6);
        TextView tvGuestNum_SP_6 = (TextView) view.findViewById(R.id.tv_guest_num_sp_6);

        LinearLayout llGuestNum_7 = (LinearLayout) view.findViewById(R.id.ll_guest_num_7);
        TextView tvGuestNum_7 = (TextView) view.findViewById(R.id.tv_guest_num_7);
        TextView tvGuestNum_SP_7 = (TextView) view.findViewById(R.id.tv_guest_num_sp_7);

        LinearLayout llGuestNum_8 = (LinearLayout) view.findViewById(R.id.ll_guest_num_8);
        TextView tvGuestNum_8 = (TextView) view.findViewById(R.id.tv_guest_num_8);
        TextView tvGuestNum_SP_8 = (TextView) view.findViewById(R.id.tv_guest_num_sp_8);

        LinearLayout llGuestNum_9 = (LinearLayout) view.findViewById(R.id.ll_guest_num_9);
        TextView tvGuestNum_9 = (TextView) view.findViewById(R.id.tv_guest_num_9);
        TextView tvGuestNum_SP_9 = (TextView) view.findViewById(R.id.tv_guest_num_sp_9);

        LinearLayout llGuestNum_10 = (LinearLayout) view.findViewById(R.id.ll_guest_num_10);
        TextView tvGuestNum_10 = (TextView) view.findViewById(R.id.tv_guest_num_10);
        TextView tvGuestNum_SP_10 = (TextView) view.findViewById(R.id.tv_guest_num_sp_10);

        LinearLayout llGuestNum_11 = (LinearLayout) view.findViewById(R.id.ll_guest_num_11);
        TextView tvGuestNum_11 = (TextView) view.findViewById(R.id.tv_guest_num_11);
        TextView tvGuestNum_SP_11 = (TextView) view.findViewById(R.id.tv_guest_num_sp_11);

        LinearLayout llGuestNum_12 = (LinearLayout) view.findViewById(R.id.ll_guest_num_12);
        TextView tvGuestNum_12 = (TextView) view.findViewById(R.id.tv_guest_num_12);
        TextView tvGuestNum_SP_12 = (TextView) view.findViewById(R.id.tv_guest_num_sp_12);


        // odds for away-win scores are entries 18..30
        String[] strSP = scoreBqcSp.getSPCBF().split(",");

        // Away-win odds start at offset 18, directly after the five draw entries. The last one
        // read is index 30, which is why the odds string needs 31 entries.
        tvGuestNum_SP_0.setText(strSP[18]);
        tvGuestNum_SP_1.setText(strSP[19]);
        tvGuestNum_SP_2.setText(strSP[20]);
        tvGuestNum_SP_3.setText(strSP[21]);
        tvGuestNum_SP_4.setText(strSP[22]);

        tvGuestNum_SP_5.setText(strSP[23]);
        tvGuestNum_SP_6.setText(strSP[24]);
        tvGuestNum_SP_7.setText(strSP[25]);
        tvGuestNum_SP_8.setText(strSP[26]);
        tvGuestNum_SP_9.setText(strSP[27]);
        tvGuestNum_SP_10.setText(strSP[28]);
        tvGuestNum_SP_11.setText(strSP[29]);
        tvGuestNum_SP_12.setText(strSP[30]);

        String curScore = gameInfo.getScore();
        if (!TextUtils.isEmpty(curScore) && curScore.contains(":")) {
            String[] strCurScores = curScore.split(":");
            int curMainNum = Integer.parseInt(strCurScores[0]);
            int curGuestNum = Integer.parseInt(strCurScores[1]);

            // Only an away win enters this block. For example "0:2" parses to 0 and 2, and 0 < 2,
            // so the away labels are searched.
            if (curMainNum < curGuestNum) {
                if (curScore.equals(tvGuestNum_0.getText().toString())) {
                    tvGuestNum_SP_0.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvGuestNum_1.getText().toString())) {
                    tvGuestNum_SP_1.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvGuestNum_2.getText().toString())) {
                    tvGuestNum_SP_2.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvGuestNum_3.getText().toString())) {
                    tvGuestNum_SP_3.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvGuestNum_4.getText().toString())) {
                    tvGuestNum_SP_4.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvGuestNum_5.getText().toString())) {
                    tvGuestNum_SP_5.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvGuestNum_6.getText().toString())) {
                    tvGuestNum_SP_6.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvGuestNum_7.getText().toString())) {
                    tvGuestNum_SP_7.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvGuestNum_8.getText().toString())) {
                    tvGuestNum_SP_8.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvGuestNum_9.getText().toString())) {
                    tvGuestNum_SP_9.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvGuestNum_10.getText().toString())) {
                    tvGuestNum_SP_10.setTextColor(getResources().getColor(R.color.color_22));
                } else if (curScore.equals(tvGuestNum_11.getText().toString())) {
                    tvGuestNum_SP_11.setTextColor(getResources().getColor(R.color.color_22));
                } else {
                    // An away win that matches none of the first twelve labels colors cell 12 (tag
                    // 30), the catch-all for this block.
                    tvGuestNum_SP_12.setTextColor(getResources().getColor(R.color.color_22));
                }
            }
        }

        // Tags 18..30 match the odds offsets used above. A tapped cell therefore stores the same
        // index its odds were read from.
        llGuestNum_0.setTag(18);
        llGuestNum_1.setTag(19);
        llGuestNum_2.setTag(20);
        llGuestNum_3.setTag(21);
        llGuestNum_4.setTag(22);

        llGuestNum_5.setTag(23);
        llGuestNum_6.setTag(24);
        llGuestNum_7.setTag(25);
        llGuestNum_8.setTag(26);
        llGuestNum_9.setTag(27);
        llGuestNum_10.setTag(28);
        llGuestNum_11.setTag(29);
        llGuestNum_12.setTag(30);


        // The reset comes before the saved picks are marked. The earlier highlight color is kept
        // only when LotteryUtil.hasScore(gameInfo) is true.
        setCellSelected(false, llGuestNum_0, tvGuestNum_0, tvGuestNum_SP_0);
        setCellSelected(false, llGuestNum_1, tvGuestNum_1, tvGuestNum_SP_1);
        setCellSelected(false, llGuestNum_2, tvGuestNum_2, tvGuestNum_SP_2);
        setCellSelected(false, llGuestNum_3, tvGuestNum_3, tvGuestNum_SP_3);
        setCellSelected(false, llGuestNum_4, tvGuestNum_4, tvGuestNum_SP_4);
        setCellSelected(false, llGuestNum_5, tvGuestNum_5, tvGuestNum_SP_5);
        setCellSelected(false, llGuestNum_6, tvGuestNum_6, tvGuestNum_SP_6);
        setCellSelected(false, llGuestNum_7, tvGuestNum_7, tvGuestNum_SP_7);
        setCellSelected(false, llGuestNum_8, tvGuestNum_8, tvGuestNum_SP_8);
        setCellSelected(false, llGuestNum_9, tvGuestNum_9, tvGuestNum_SP_9);
        setCellSelected(false, llGuestNum_10, tvGuestNum_10, tvGuestNum_SP_10);
        setCellSelected(false, llGuestNum_11, tvGuestNum_11, tvGuestNum_SP_11);
        setCellSelected(false, llGuestNum_12, tvGuestNum_12, tvGuestNum_SP_12);

        // Only values 18..30 select a cell in this block.
        List<Integer> bfList = gameInfo.getBfList();
        for (Integer integer : bfList) {
            if (integer == 18) {
                setCellSelected(true, llGuestNum_0, tvGuestNum_0, tvGuestNum_SP_0);
            } else if (integer == 19) {
                setCellSelected(true, llGuestNum_1, tvGuestNum_1, tvGuestNum_SP_1);
            } else if (integer == 20) {
                setCellSelected(true, llGuestNum_2, tvGuestNum_2, tvGuestNum_SP_2);
            } else if (integer == 21) {
                setCellSelected(true, llGuestNum_3, tvGuestNum_3, tvGuestNum_SP_3);
            } else if (integer == 22) {
                setCellSelected(true, llGuestNum_4, tvGuestNum_4, tvGuestNum_SP_4);
            } else if (integer == 23) {
                setCellSelected(true, llGuestNum_5, tvGuestNum_5, tvGuestNum_SP_5);
            } else if (integer == 24) {
                setCellSelected(true, llGuestNum_6, tvGuestNum_6, tvGuestNum_SP_6);
            } else if (integer == 25) {
                setCellSelected(true, llGuestNum_7, tvGuestNum_7, tvGuestNum_SP_7);
            } else if (integer == 26) {
                setCellSelected(true, llGuestNum_8, tvGuestNum_8, tvGuestNum_SP_8);
            } else if (integer == 27) {
                setCellSelected(true, llGuestNum_9, tvGuestNum_9, tvGuestNum_SP_9);
            } else if (integer == 28) {
                setCellSelected(true, llGuestNum_10, tvGuestNum_10, tvGuestNum_SP_10);
            } else if (integer == 29) {
                setCellSelected(true, llGuestNum_11, tvGuestNum_11, tvGuestNum_SP_11);
            } else if (integer == 30) {
                setCellSelected(true, llGuestNum_12, tvGuestNum_12, tvGuestNum_SP_12);
            }
        }


        // All thirteen away cells share selectedBfs with the home-win and draw blocks.
        setCellClickListener(llGuestNum_0, tvGuestNum_0, tvGuestNum_SP_0, selectedBfs);
        setCellClickListener(llGuestNum_1, tvGuestNum_1, tvGuestNum_SP_1, selectedBfs);
        setCellClickListener(llGuestNum_2, tvGuestNum_2, tvGuestNum_SP_2, selectedBfs);
        setCellClickListener(llGuestNum_3, tvGuestNum_3, tvGuestNum_SP_3, selectedBfs);
        setCellClickListener(llGuestNum_4, tvGuestNum_4, tvGuestNum_SP_4, selectedBfs);

        setCellClickListener(llGuestNum_5, tvGuestNum_5, tvGuestNum_SP_5, selectedBfs);
        setCellClickListener(llGuestNum_6, tvGuestNum_6, tvGuestNum_SP_6, selectedBfs);
        setCellClickListener(llGuestNum_7, tvGuestNum_7, tvGuestNum_SP_7, selectedBfs);
        setCellClickListener(llGuestNum_8, tvGuestNum_8, tvGuestNum_SP_8, selectedBfs);
        setCellClickListener(llGuestNum_9, tvGuestNum_9, tvGuestNum_SP_9, selectedBfs);
        setCellClickListener(llGuestNum_10, tvGuestNum_10, tvGuestNum_SP_10, selectedBfs);
        setCellClickListener(llGuestNum_11, tvGuestNum_11, tvGuestNum_SP_11, selectedBfs);
        setCellClickListener(llGuestNum_12, tvGuestNum_12, tvGuestNum_SP_12, selectedBfs);
    }

    /**
     * Styles one cell as selected or unselected. It is used both for the initial marks and for
     * every tap. The branch depends on LotteryUtil.hasScore(gameInfo), so the same selection can
     * look different depending on that check.
     */
    private void setCellSelected(boolean isSelected, LinearLayout view, TextView tvNumber, TextView tvOdds) {

        // when the game already has a score only the background changes, text colors are left alone
        if (LotteryUtil.hasScore(gameInfo)) {
            // In this branch only the background changes: color_04 for selected, color_05 for not.
            // This keeps any odds highlight already applied by the bind methods.
            if (isSelected) {
                view.setBackgroundColor(getResources().getColor(R.color.color_04));
            } else {
                view.setBackgroundColor(getResources().getColor(R.color.color_05));
            }
        } else {
            // In this branch both text views are recolored as well. Selected cells get color_06
            // with color_05 text; unselected cells get color_05 with color_01 number text and
            // color_03 odds text.
            if (isSelected) {
                view.setBackgroundColor(getResources().getColor(R.color.color_06));
                tvNumber.setTextColor(getResources().getColor(R.color.color_05));
                tvOdds.setTextColor(getResources().getColor(R.color.color_05));
            } else {
                view.setBackgroundColor(getResources().getColor(R.color.color_05));
                tvNumber.setTextColor(getResources().getColor(R.color.color_01));
                tvOdds.setTextColor(getResources().getColor(R.color.color_03));
            }
        }
    }

    /**
     * Attaches a toggle to one cell. A tap removes the cell's tag from the list if it is present,
     * or appends it if not, and restyles the cell to match.
     */
    private void setCellClickListener(final LinearLayout layout, final TextView tvNumber, final TextView tvOdds, final List<Integer> selected) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toggle this cell's index in the selection
                boolean isFind = false;
                // Reads the tag the bind method set earlier. An Integer tag is unboxed here, so
                // the tags must be set before any tap, which the bind methods do before
                // registering listeners.
                int layoutTag = (int) layout.getTag();
                // A linear search is used because the list is small (at most 31 distinct indices)
                // and keeps picks in tap order.
                for (int i = 0; i < selected.size(); i++) {
                    int item = selected.get(i);
                    if (item == layoutTag) {
                        isFind = true;
                        // remove is called with the int position i, which picks List.remove(int)
                        // and removes by position. Passing the Integer tag instead would call
                        // remove(Object).
                        selected.remove(i);
                        setCellSelected(false, layout, tvNumber, tvOdds);
                        // Stops after the first match, so each tap removes at most one entry.
                        break;
                    }
                }
                // For example, with the selection [3, 14], tapping the cell tagged 14 finds it at
                // position 1 and leaves [3]. Tapping it again finds nothing, so 14 is appended,
                // giving [3, 14], and the cell is styled as selected.
                if (!isFind) {
                    selected.add(layoutTag);
                    setCellSelected(true, layout, tvNumber, tvOdds);
                }
            }
        });
    }
}
