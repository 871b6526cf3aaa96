/*
 * Shows a dialog where the user picks bet options for one football match across five play types:
 * win/draw/loss, handicap win/draw/loss, total goals, half-time/full-time and exact score.
 * dialogView reads the match and its odds strings from the arguments and copies the match's
 * current picks into five working lists. It then lets each bind method fill one section with odds
 * text, mark the option that matches a known score, paint the saved picks and wire click toggles
 * to the matching working list. Clicks change only the working lists and the colors; the confirm
 * button writes the lists back onto the match object and posts an EventBus event, while cancel
 * just dismisses. Each option container's tag is the position of its odds value in the
 * comma-separated odds string, and that same integer is what the working lists store.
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
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_Score_Bqc_SP;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog whose whole content is built by dialogView; the fields below are filled from the
 * arguments bundle when the view is built and hold the state for that showing.
 */
public class FG_Lottery_All_Dialog extends FG_Dialog_Base {

    /**
     * fromPage value that sends the confirm result as the bet-modify event; any other value,
     * including the 0 that getInt returns when the two-argument createArguments was used, takes
     * the detail-refresh path.
     */
    public static final int FROM_MODIFY_PAGE = 3;

    /**
     * Read from the "fromPage" key; compared only against FROM_MODIFY_PAGE when the user confirms.
     */
    protected int fromPage;
    /**
     * The match being edited: its pick lists seed the working lists at open, its SP fields are
     * overwritten with the odds at open, and its pick lists are replaced on confirm.
     */
    protected BN_Football_Game_Info gameInfo;
    /**
     * Holds one comma-separated odds string per play type; every bind method splits its string and
     * reads values by fixed position, so the order of values in each string decides which option
     * shows which odds.
     */
    protected BN_Score_Bqc_SP scoreBqcSp;

    /**
     * Working list of picked total-goal options, values 0 to 7; kept apart from gameInfo's list
     * until confirm.
     */
    protected List<Integer> totalScoreSelected = new ArrayList<Integer>();
    /**
     * Working list of picked win/draw/loss options, values 0 to 2.
     */
    protected List<Integer> spfSelected = new ArrayList<Integer>();
    /**
     * Working list of picked handicap win/draw/loss options, values 0 to 2.
     */
    protected List<Integer> rqspfSelected = new ArrayList<Integer>();
    /**
     * Working list of picked half-time/full-time options, values 0 to 8.
     */
    protected List<Integer> bqcSelected = new ArrayList<Integer>();
    /**
     * Working list of picked exact-score options, shared by three sections, so it can hold any of
     * the values 0 to 30 at once.
     */
    protected List<Integer> bfSelected = new ArrayList<Integer>();

    /**
     * Narrows the dialog to one play type when it is 4, 5 or 6; any other value leaves the section
     * containers as the layout declares them.
     */
    protected int gameType = 1;

    /**
     * Builds arguments without fromPage or gameType, so dialogView later reads fromPage as 0 and
     * gameType as 1 through the getInt defaults.
     */
    public static Bundle createArguments(BN_Score_Bqc_SP scoreBqcSp, BN_Football_Game_Info footballGameInfo) {
        Bundle args = new Bundle();
        args.putSerializable("score_bqc_sp", scoreBqcSp);
        args.putSerializable("game_info", footballGameInfo);
        return args;
    }

    /**
     * Builds arguments that also set which page gets the confirm event and which play type the
     * dialog narrows to.
     */
    public static Bundle createArguments(BN_Score_Bqc_SP scoreBqcSp, BN_Football_Game_Info footballGameInfo, int fromPage, int gameType) {
        Bundle args = new Bundle();
        args.putSerializable("score_bqc_sp", scoreBqcSp);
        args.putSerializable("game_info", footballGameInfo);
        args.putInt("fromPage", fromPage);
        args.putInt("gameType", gameType);
        return args;
    }

    /**
     * Builds the dialog: reads arguments, seeds the working lists, wires cancel and confirm, picks
     * which sections are visible from gameType and the match's play flags, and binds each enabled
     * section.
     */
    @Override
    protected View dialogView() {
        // Both serialized objects must be present in the bundle; their getters are called below
        // without null checks.
        Bundle arguments = getArguments();
        if (arguments != null) {
            scoreBqcSp = (BN_Score_Bqc_SP) arguments.getSerializable("score_bqc_sp");
            gameInfo = (BN_Football_Game_Info) arguments.getSerializable("game_info");
            fromPage = arguments.getInt("fromPage");
            // A missing "gameType" key falls back to 1, which matches none of the narrowing
            // branches below.
            gameType = arguments.getInt("gameType", 1);

            // Copying into the dialog's own list objects means that toggles before confirm leave
            // gameInfo's pick lists as they were, so cancel needs no undo step.
            bfSelected.addAll(gameInfo.getBfList());
            bqcSelected.addAll(gameInfo.getBqcList());
            rqspfSelected.addAll(gameInfo.getRqspfList());
            spfSelected.addAll(gameInfo.getSpfList());
            totalScoreSelected.addAll(gameInfo.getTotalScore());
            // sp 值
            gameInfo.setSPSPF(scoreBqcSp.getSPSPF());
            // This runs at open, not at confirm, so the odds are written onto the match even if
            // the user cancels; the exact-score SP field is fed from getSPCBF.
            gameInfo.setSPRQS(scoreBqcSp.getSPRQS());
            gameInfo.setSPBQC(scoreBqcSp.getSPBQC());
            gameInfo.setSPBF(scoreBqcSp.getSPCBF());
            gameInfo.setSPJQS(scoreBqcSp.getSPJQS());
        }
        // Every view lookup below is made against this inflated tree, and the bind methods receive
        // the same tree so their lookups resolve to the views shown in this dialog.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.fg_expend_list_child_all_dialog, null);

        TextView tvVs = (TextView) dialogView.findViewById(R.id.tv_vs);
        TextView tvMajorName = (TextView) dialogView.findViewById(R.id.tv_major_name);
        TextView tvGuestName = (TextView) dialogView.findViewById(R.id.tv_guest_name);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) dialogView.findViewById(R.id.tv_sure);
        // Cancel dismisses without writing the working lists back, so the match keeps the picks it
        // had when the dialog opened.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lists are written back before the event is posted because the event carries
                // only a task id; listeners have to read the new picks from the match object.
                gameInfo.setBfList(bfSelected);
                gameInfo.setSpfList(spfSelected);
                gameInfo.setRqspfList(rqspfSelected);
                gameInfo.setBqcList(bqcSelected);
                gameInfo.setTotalScore(totalScoreSelected);
                // Routes by the page that opened the dialog: fromPage 3 posts the football-modify
                // task, anything else posts the detail refresh.
                if (fromPage == FROM_MODIFY_PAGE) {
                    EventBus.getDefault().post(new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_MODIFY));
                } else {
                    EventBus.getDefault().post(new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH));
                }
                dismiss();
            }
        });

        // Outer section containers: type_0_1 holds the win/draw/loss and handicap rows, type_2
        // total goals, type_3 half-time/full-time and type_4 exact score, as the hide branches
        // below show.
        LinearLayout llType01 = (LinearLayout) dialogView.findViewById(R.id.ll_football_type_0_1);
        LinearLayout llType2 = (LinearLayout) dialogView.findViewById(R.id.ll_football_type_2);
        LinearLayout llType3 = (LinearLayout) dialogView.findViewById(R.id.ll_football_type_3);
        LinearLayout llType4 = (LinearLayout) dialogView.findViewById(R.id.ll_football_type_4);
        LinearLayout llFlatContent = (LinearLayout) dialogView.findViewById(R.id.ll_flat_content);
        // Clears whatever padding the layout gives this container.
        llFlatContent.setPadding(0, 0, 0, 0);

        // gameType shows exactly one section and hides the rest, e.g. 5 leaves only total goals
        // visible; the play flags below can still hide that one section, and nothing later makes a
        // hidden section visible again.
        if (gameType == 4) {
            llType01.setVisibility(View.GONE);
            llType2.setVisibility(View.GONE);
            llType3.setVisibility(View.GONE);
            llType4.setVisibility(View.VISIBLE);
        } else if (gameType == 5) {
            llType01.setVisibility(View.GONE);
            llType2.setVisibility(View.VISIBLE);
            llType3.setVisibility(View.GONE);
            llType4.setVisibility(View.GONE);
        } else if (gameType == 6) {
            llType01.setVisibility(View.GONE);
            llType2.setVisibility(View.GONE);
            llType4.setVisibility(View.GONE);
            llType3.setVisibility(View.VISIBLE);
        }

        // Inner rows inside the type_0_1 container, plus its three column titles, which are hidden
        // below whatever the play type.
        LinearLayout llSpf = (LinearLayout) dialogView.findViewById(R.id.ll_spf);
        LinearLayout llRqspf = (LinearLayout) dialogView.findViewById(R.id.ll_rqspf);
        LinearLayout llType01Win = (LinearLayout) dialogView.findViewById(R.id.ll_win_title);
        LinearLayout llType01Flat = (LinearLayout) dialogView.findViewById(R.id.ll_flat_title);
        LinearLayout llType01Lose = (LinearLayout) dialogView.findViewById(R.id.ll_lose_title);

        llType01Win.setVisibility(View.GONE);
        llType01Flat.setVisibility(View.GONE);
        llType01Lose.setVisibility(View.GONE);
        // Team names are set even when no section ends up visible.
        tvMajorName.setText(gameInfo.getHTeam());
        tvGuestName.setText(gameInfo.getVTeam());
        // The middle label shows the match score when one is known; otherwise it shows the compare
        // string resource.
        if (!TextUtils.isEmpty(gameInfo.getScore())) {
            tvVs.setText(gameInfo.getScore());
        } else {
            tvVs.setText(getResources().getString(R.string.compare));
        }

        // Indices 0 to 4 of the match's play state select, in order, win/draw/loss, handicap,
        // total goals, half-time/full-time and exact score; each flag decides whether its section
        // is bound or hidden.
        boolean hasSpf = LotteryUtil.isPsStateEnabled(gameInfo.getPSState(), 0);
        boolean hasRqspf = LotteryUtil.isPsStateEnabled(gameInfo.getPSState(), 1);
        boolean hasType2 = LotteryUtil.isPsStateEnabled(gameInfo.getPSState(), 2);
        boolean hasType3 = LotteryUtil.isPsStateEnabled(gameInfo.getPSState(), 3);
        boolean hasType4 = LotteryUtil.isPsStateEnabled(gameInfo.getPSState(), 4);

        // A section is bound only when its flag is set, so the odds string of a disabled play type
        // is never split or indexed.
        if (hasSpf) {
            bindSpfSection(dialogView);
        } else {
            llSpf.setVisibility(View.GONE);
        }

        if (hasRqspf) {
            bindRqspfSection(dialogView);
        } else {
            llRqspf.setVisibility(View.GONE);
        }

        // With both inner rows gone the outer container would be empty, so it is hidden as well.
        if (!hasSpf && !hasRqspf) {
            llType01.setVisibility(View.GONE);
        }

        if (hasType2) {
            bindTotalScoreSection(dialogView);
        } else {
            llType2.setVisibility(View.GONE);
        }

        if (hasType3) {
            bindBqcSection(dialogView);
        } else {
            llType3.setVisibility(View.GONE);
        }

        // Exact score is bound as three sections (home wins, draws, guest wins) that all write
        // into bfSelected.
        if (hasType4) {
            bindBfHomeWinSection(dialogView);
            bindBfFlatSection(dialogView);
            bindBfGuestWinSection(dialogView);
        } else {
            llType4.setVisibility(View.GONE);
        }
        return dialogView;
    }

    /**
     * Fills the win/draw/loss row; when SPSPF is not empty it must hold at least three values, in
     * home-win, draw, guest-win order.
     */
    protected void bindSpfSection(View dialogView) {
        LinearLayout llHomeWin = (LinearLayout) dialogView.findViewById(R.id.ll_major_win);
        TextView tvHomeWin = (TextView) dialogView.findViewById(R.id.tv_major_win);
        TextView tvHomeWinSp = (TextView) dialogView.findViewById(R.id.tv_major_win_sp);
        LinearLayout llFlat = (LinearLayout) dialogView.findViewById(R.id.ll_flat);
        TextView tvFlat = (TextView) dialogView.findViewById(R.id.tv_flat);
        TextView tvFlatSp = (TextView) dialogView.findViewById(R.id.tv_flat_sp);
        LinearLayout llGuestWin = (LinearLayout) dialogView.findViewById(R.id.ll_guest_win);
        TextView tvGuestWin = (TextView) dialogView.findViewById(R.id.tv_guest_win);
        TextView tvGuestWinSp = (TextView) dialogView.findViewById(R.id.tv_guest_win_sp);

        String spspf = scoreBqcSp.getSPSPF();
        // An empty odds string skips the odds text and the result marking, but tags, saved picks
        // and click toggles are still set up below.
        if (!TextUtils.isEmpty(spspf)) {
            String[] sps = spspf.split(",");
            tvHomeWinSp.setText(sps[0]);
            tvFlatSp.setText(sps[1]);
            tvGuestWinSp.setText(sps[2]);
            // With a handicap of 0, getScoreResult chooses the column to mark: 0 home win, 1 draw,
            // 2 guest win; the marked odds get color_22 and the other two color_03, and any other
            // result leaves the layout colors.
            int scoreSpfResult = LotteryUtil.getScoreResult(gameInfo.getScore(), 0);
            if (scoreSpfResult == 0) {
                tvHomeWinSp.setTextColor(getResources().getColor(R.color.color_22));
                tvFlatSp.setTextColor(getResources().getColor(R.color.color_03));
                tvGuestWinSp.setTextColor(getResources().getColor(R.color.color_03));
            } else if (scoreSpfResult == 1) {
                tvHomeWinSp.setTextColor(getResources().getColor(R.color.color_03));
                tvFlatSp.setTextColor(getResources().getColor(R.color.color_22));
                tvGuestWinSp.setTextColor(getResources().getColor(R.color.color_03));
            } else if (scoreSpfResult == 2) {
                tvHomeWinSp.setTextColor(getResources().getColor(R.color.color_03));
                tvFlatSp.setTextColor(getResources().getColor(R.color.color_03));
                tvGuestWinSp.setTextColor(getResources().getColor(R.color.color_22));
            }
        }

        // Tags 0, 1 and 2 are both the odds positions and the values stored in spfSelected when an
        // option is picked.
        llHomeWin.setTag(0);
        llFlat.setTag(1);
        llGuestWin.setTag(2);

        // All three options are reset before the saved picks are painted; reversing this order
        // would wipe the saved highlight.
        setOptionHighlight(false, llHomeWin, tvHomeWin, tvHomeWinSp);
        setOptionHighlight(false, llFlat, tvFlat, tvFlatSp);
        setOptionHighlight(false, llGuestWin, tvGuestWin, tvGuestWinSp);
        // Reads gameInfo's list, which at this point holds the same values as spfSelected; values
        // outside 0 to 2 paint nothing.
        for (Integer selectedItem : gameInfo.getSpfList()) {
            if (selectedItem == 0) {
                setOptionHighlight(true, llHomeWin, tvHomeWin, tvHomeWinSp);
            } else if (selectedItem == 1) {
                setOptionHighlight(true, llFlat, tvFlat, tvFlatSp);
            } else if (selectedItem == 2) {
                setOptionHighlight(true, llGuestWin, tvGuestWin, tvGuestWinSp);
            }
        }
        // The three options share spfSelected, so the list can hold any mix of 0, 1 and 2.
        bindOptionToggle(llHomeWin, tvHomeWin, tvHomeWinSp, spfSelected);
        bindOptionToggle(llFlat, tvFlat, tvFlatSp, spfSelected);
        bindOptionToggle(llGuestWin, tvGuestWin, tvGuestWinSp, spfSelected);
    }

    /**
     * Fills the handicap row; when SPRQS is not empty it must hold four values: three odds in
     * home-win, draw, guest-win order, then the handicap at index 3.
     */
    protected void bindRqspfSection(View dialogView) {
        LinearLayout llRqCount = (LinearLayout) dialogView.findViewById(R.id.ll_rq_count);
        TextView tvRqCount = (TextView) dialogView.findViewById(R.id.tv_rq_count);
        LinearLayout llHomeWin = (LinearLayout) dialogView.findViewById(R.id.ll_rq_major_win);
        TextView tvHomeWin = (TextView) dialogView.findViewById(R.id.tv_rq_major_win);
        TextView tvHomeWinSp = (TextView) dialogView.findViewById(R.id.tv_rq_major_win_sp);
        LinearLayout llFlat = (LinearLayout) dialogView.findViewById(R.id.ll_rq_flat);
        TextView tvFlat = (TextView) dialogView.findViewById(R.id.tv_rq_flat);
        TextView tvFlatSp = (TextView) dialogView.findViewById(R.id.tv_rq_flat_sp);
        LinearLayout llGuestWin = (LinearLayout) dialogView.findViewById(R.id.ll_rq_guest_win);
        TextView tvGuestWin = (TextView) dialogView.findViewById(R.id.tv_rq_guest_win);
        TextView tvGuestWinSp = (TextView) dialogView.findViewById(R.id.tv_rq_guest_win_sp);
        String sprqs = scoreBqcSp.getSPRQS();
        if (!TextUtils.isEmpty(sprqs)) {
            String[] rqSps = sprqs.split(",");
            tvHomeWinSp.setText(rqSps[0]);
            tvFlatSp.setText(rqSps[1]);
            tvGuestWinSp.setText(rqSps[2]);

            // A leading plus sign is stripped before parsing, e.g. "+1" becomes "1" while "-1" is
            // kept; the text left must be a whole number for Integer.parseInt.
            String rq = rqSps[3];
            if (rqSps[3].contains("+")) {
                rq = rqSps[3].replace("+", "");
            }
            // Passing the handicap makes the marked column follow the handicap-adjusted result
            // rather than the raw score.
            int scoreSpfResult = LotteryUtil.getScoreResult(gameInfo.getScore(), Integer.parseInt(rq));
            if (scoreSpfResult == 0) {
                tvHomeWinSp.setTextColor(getResources().getColor(R.color.color_22));
                tvFlatSp.setTextColor(getResources().getColor(R.color.color_03));
                tvGuestWinSp.setTextColor(getResources().getColor(R.color.color_03));
            } else if (scoreSpfResult == 1) {
                tvHomeWinSp.setTextColor(getResources().getColor(R.color.color_03));
                tvFlatSp.setTextColor(getResources().getColor(R.color.color_22));
                tvGuestWinSp.setTextColor(getResources().getColor(R.color.color_03));

            } else if (scoreSpfResult == 2) {
                tvHomeWinSp.setTextColor(getResources().getColor(R.color.color_03));
                tvFlatSp.setTextColor(getResources().getColor(R.color.color_03));
                tvGuestWinSp.setTextColor(getResources().getColor(R.color.color_22));
            }

            // Positive handicaps get a color_06 background and zero or negative ones color_13,
            // e.g. "+1" parses to 1 and gets color_06, "-2" gets color_13.
            if (Integer.parseInt(rq) > 0) {
                llRqCount.setBackgroundColor(getResources().getColor(R.color.color_06));
            } else {
                llRqCount.setBackgroundColor(getResources().getColor(R.color.color_13));
            }

            // The label shows the handicap text as received, sign included.
            tvRqCount.setText(rqSps[3]);
        }

        // Same tag scheme as the plain win/draw/loss row, but the values go into rqspfSelected, so
        // the two rows keep separate picks.
        llHomeWin.setTag(0);
        llFlat.setTag(1);
        llGuestWin.setTag(2);

        // Reset first, then paint the match's saved handicap picks.
        setOptionHighlight(false, llHomeWin, tvHomeWin, tvHomeWinSp);
        setOptionHighlight(false, llFlat, tvFlat, tvFlatSp);
        setOptionHighlight(false, llGuestWin, tvGuestWin, tvGuestWinSp);
        // Values outside 0 to 2 in the saved handicap picks paint nothing.
        for (Integer selectedItem : gameInfo.getRqspfList()) {
            if (selectedItem == 0) {
                setOptionHighlight(true, llHomeWin, tvHomeWin, tvHomeWinSp);
            } else if (selectedItem == 1) {
                setOptionHighlight(true, llFlat, tvFlat, tvFlatSp);
            } else if (selectedItem == 2) {
                setOptionHighlight(true, llGuestWin, tvGuestWin, tvGuestWinSp);
            }
        }
        // Toggles for the handicap row edit rqspfSelected only.
        bindOptionToggle(llHomeWin, tvHomeWin, tvHomeWinSp, rqspfSelected);
        bindOptionToggle(llFlat, tvFlat, tvFlatSp, rqspfSelected);
        bindOptionToggle(llGuestWin, tvGuestWin, tvGuestWinSp, rqspfSelected);
    }

    /**
     * Fills the total-goals section of eight options; unlike the win/draw/loss rows there is no
     * emptiness check, so SPJQS must hold at least eight values.
     */
    protected void bindTotalScoreSection(View dialogView) {
        LinearLayout llNum0 = (LinearLayout) dialogView.findViewById(R.id.ll_jq_num_0);
        TextView tvNum0 = (TextView) dialogView.findViewById(R.id.tv_jq_num_0);
        TextView tvNumSp0 = (TextView) dialogView.findViewById(R.id.tv_jq_num_sp_0);

        LinearLayout llNum1 = (LinearLayout) dialogView.findViewById(R.id.ll_jq_num_1);
        TextView tvNum1 = (TextView) dialogView.findViewById(R.id.tv_jq_num_1);
        TextView tvNumSp1 = (TextView) dialogView.findViewById(R.id.tv_jq_num_sp_1);

        LinearLayout llNum2 = (LinearLayout) dialogView.findViewById(R.id.ll_jq_num_2);
        TextView tvNum2 = (TextView) dialogView.findViewById(R.id.tv_jq_num_2);
        TextView tvNumSp2 = (TextView) dialogView.findViewById(R.id.tv_jq_num_sp_2);

        LinearLayout llNum3 = (LinearLayout) dialogView.findViewById(R.id.ll_jq_num_3);
        TextView tvNum3 = (TextView) dialogView.findViewById(R.id.tv_jq_num_3);
        TextView tvNumSp3 = (TextView) dialogView.findViewById(R.id.tv_jq_num_sp_3);

        LinearLayout llNum4 = (LinearLayout) dialogView.findViewById(R.id.ll_jq_num_4);
        TextView tvNum4 = (TextView) dialogView.findViewById(R.id.tv_jq_num_4);
        TextView tvNumSp4 = (TextView) dialogView.findViewById(R.id.tv_jq_num_sp_4);

        LinearLayout llNum5 = (LinearLayout) dialogView.findViewById(R.id.ll_jq_num_5);
        TextView tvNum5 = (TextView) dialogView.findViewById(R.id.tv_jq_num_5);
        TextView tvNumSp5 = (TextView) dialogView.findViewById(R.id.tv_jq_num_sp_5);

        LinearLayout llNum6 = (LinearLayout) dialogView.findViewById(R.id.ll_jq_num_6);
        TextView tvNum6 = (TextView) dialogView.findViewById(R.id.tv_jq_num_6);
        TextView tvNumSp6 = (TextView) dialogView.findViewById(R.id.tv_jq_num_sp_6);

        LinearLayout llNum7 = (LinearLayout) dialogView.findViewById(R.id.ll_jq_num_7);
        TextView tvNum7 = (TextView) dialogView.findViewById(R.id.tv_jq_num_7);
        TextView tvNumSp7 = (TextView) dialogView.findViewById(R.id.tv_jq_num_sp_7);
        // Positions 0 to 7 map in order onto the eight options, the same numbers used as tags
        // below.
        String[] sps = scoreBqcSp.getSPJQS().split(",");
        tvNumSp0.setText(sps[0]);
        tvNumSp1.setText(sps[1]);
        tvNumSp2.setText(sps[2]);
        tvNumSp3.setText(sps[3]);
        tvNumSp4.setText(sps[4]);
        tvNumSp5.setText(sps[5]);
        tvNumSp6.setText(sps[6]);
        tvNumSp7.setText(sps[7]);
        // The goal total from parseScoreSum marks one option; any total of 7 or more marks the
        // last one, e.g. 9 marks option 7, and a value below 0 marks nothing.
        int scoreSum = LotteryUtil.parseScoreSum(gameInfo.getScore());
        if (scoreSum == 0) {
            tvNumSp0.setTextColor(getResources().getColor(R.color.color_22));
        } else if (scoreSum == 1) {
            tvNumSp1.setTextColor(getResources().getColor(R.color.color_22));
        } else if (scoreSum == 2) {
            tvNumSp2.setTextColor(getResources().getColor(R.color.color_22));
        } else if (scoreSum == 3) {
            tvNumSp3.setTextColor(getResources().getColor(R.color.color_22));
        } else if (scoreSum == 4) {
            tvNumSp4.setTextColor(getResources().getColor(R.color.color_22));
        } else if (scoreSum == 5) {
            tvNumSp5.setTextColor(getResources().getColor(R.color.color_22));
        } else if (scoreSum == 6) {
            tvNumSp6.setTextColor(getResources().getColor(R.color.color_22));
        } else if (scoreSum >= 7) {
            tvNumSp7.setTextColor(getResources().getColor(R.color.color_22));
        }
        // Tags 0 to 7 equal the goal count each option stands for and its odds position.
        llNum0.setTag(0);
        llNum1.setTag(1);
        llNum2.setTag(2);
        llNum3.setTag(3);
        llNum4.setTag(4);
        llNum5.setTag(5);
        llNum6.setTag(6);
        llNum7.setTag(7);

        // Reset all eight before painting saved picks, so the painted state reflects only the
        // match's list.
        setOptionHighlight(false, llNum0, tvNum0, tvNumSp0);
        setOptionHighlight(false, llNum1, tvNum1, tvNumSp1);
        setOptionHighlight(false, llNum2, tvNum2, tvNumSp2);
        setOptionHighlight(false, llNum3, tvNum3, tvNumSp3);
        setOptionHighlight(false, llNum4, tvNum4, tvNumSp4);
        setOptionHighlight(false, llNum5, tvNum5, tvNumSp5);
        setOptionHighlight(false, llNum6, tvNum6, tvNumSp6);
        setOptionHighlight(false, llNum7, tvNum7, tvNumSp7);
        // Values outside 0 to 7 in the saved list paint nothing.
        for (Integer selectedItem : gameInfo.getTotalScore()) {
            if (selectedItem == 0) {
                setOptionHighlight(true, llNum0, tvNum0, tvNumSp0);
            } else if (selectedItem == 1) {
                setOptionHighlight(true, llNum1, tvNum1, tvNumSp1);
            } else if (selectedItem == 2) {
                setOptionHighlight(true, llNum2, tvNum2, tvNumSp2);
            } else if (selectedItem == 3) {
                setOptionHighlight(true, llNum3, tvNum3, tvNumSp3);
            } else if (selectedItem == 4) {
                setOptionHighlight(true, llNum4, tvNum4, tvNumSp4);
            } else if (selectedItem == 5) {
                setOptionHighlight(true, llNum5, tvNum5, tvNumSp5);
            } else if (selectedItem == 6) {
                setOptionHighlight(true, llNum6, tvNum6, tvNumSp6);
            } else if (selectedItem == 7) {
                setOptionHighlight(true, llNum7, tvNum7, tvNumSp7);
            }
        }
        // All eight options share totalScoreSelected.
        bindOptionToggle(llNum0, tvNum0, tvNumSp0, totalScoreSelected);
        bindOptionToggle(llNum1, tvNum1, tvNumSp1, totalScoreSelected);
        bindOptionToggle(llNum2, tvNum2, tvNumSp2, totalScoreSelected);
        bindOptionToggle(llNum3, tvNum3, tvNumSp3, totalScoreSelected);
        bindOptionToggle(llNum4, tvNum4, tvNumSp4, totalScoreSelected);
        bindOptionToggle(llNum5, tvNum5, tvNumSp5, totalScoreSelected);
        bindOptionToggle(llNum6, tvNum6, tvNumSp6, totalScoreSelected);
        bindOptionToggle(llNum7, tvNum7, tvNumSp7, totalScoreSelected);
    }

    /**
     * Fills the half-time/full-time grid of nine options; the position of each is 3 times its
     * half-time outcome plus its full-time outcome, counting win 0, draw 1, loss 2, e.g. draw then
     * loss is 3 * 1 + 2 = 5.
     */
    protected void bindBqcSection(View dialogView) {
        LinearLayout llWinWin = (LinearLayout) dialogView.findViewById(R.id.ll_win_win);
        TextView tvWinWin = (TextView) dialogView.findViewById(R.id.tv_win_win);
        TextView tvWinWinSp = (TextView) dialogView.findViewById(R.id.tv_win_win_sp);

        LinearLayout llWinFlat = (LinearLayout) dialogView.findViewById(R.id.ll_win_flat);
        TextView tvWinFlat = (TextView) dialogView.findViewById(R.id.tv_win_flat);
        TextView tvWinFlatSp = (TextView) dialogView.findViewById(R.id.tv_win_flat_sp);

        LinearLayout llWinLose = (LinearLayout) dialogView.findViewById(R.id.ll_win_lose);
        TextView tvWinLose = (TextView) dialogView.findViewById(R.id.tv_win_lose);
        TextView tvWinLoseSp = (TextView) dialogView.findViewById(R.id.tv_win_lose_sp);

        LinearLayout llFlatWin = (LinearLayout) dialogView.findViewById(R.id.ll_flat_win);
        TextView tvFlatWin = (TextView) dialogView.findViewById(R.id.tv_flat_win);
        TextView tvFlatWinSp = (TextView) dialogView.findViewById(R.id.tv_flat_win_sp);

        LinearLayout llFlatFlat = (LinearLayout) dialogView.findViewById(R.id.ll_flat_flat);
        TextView tvFlatFlat = (TextView) dialogView.findViewById(R.id.tv_flat_flat);
        TextView tvFlatFlatSp = (TextView) dialogView.findViewById(R.id.tv_flat_flat_sp);

        LinearLayout llFlatLose = (LinearLayout) dialogView.findViewById(R.id.ll_flat_lose);
        TextView tvFlatLose = (TextView) dialogView.findViewById(R.id.tv_flat_lose);
        TextView tvFlatLoseSp = (TextView) dialogView.findViewById(R.id.tv_flat_lose_sp);

        LinearLayout llLoseWin = (LinearLayout) dialogView.findViewById(R.id.ll_lose_win);
        TextView tvLoseWin = (TextView) dialogView.findViewById(R.id.tv_lose_win);
        TextView tvLoseWinSp = (TextView) dialogView.findViewById(R.id.tv_lose_win_sp);

        LinearLayout llLoseFlat = (LinearLayout) dialogView.findViewById(R.id.ll_lose_flat);
        TextView tvLoseFlat = (TextView) dialogView.findViewById(R.id.tv_lose_flat);
        TextView tvLoseFlatSp = (TextView) dialogView.findViewById(R.id.tv_lose_flat_sp);

        LinearLayout llLoseLose = (LinearLayout) dialogView.findViewById(R.id.ll_lose_lose);
        TextView tvLoseLose = (TextView) dialogView.findViewById(R.id.tv_lose_lose);
        TextView tvLoseLoseSp = (TextView) dialogView.findViewById(R.id.tv_lose_lose_sp);

        // SPBQC must hold at least nine values, taken in the same win-win to loss-loss order as
        // the tags below.
        String[] sps = scoreBqcSp.getSPBQC().split(",");
        tvWinWinSp.setText(sps[0]);
        tvWinFlatSp.setText(sps[1]);
        tvWinLoseSp.setText(sps[2]);
        tvFlatWinSp.setText(sps[3]);
        tvFlatFlatSp.setText(sps[4]);
        tvFlatLoseSp.setText(sps[5]);
        tvLoseWinSp.setText(sps[6]);
        tvLoseFlatSp.setText(sps[7]);
        tvLoseLoseSp.setText(sps[8]);
        // The outcome text from getWinFlatLose is compared with each option's label as set in the
        // layout, so the labels must read exactly like that text; the first match gets color_22
        // and no match marks nothing.
        String winFlatLose = LotteryUtil.getWinFlatLose(getActivity(), gameInfo.getHalfScore(), gameInfo.getScore());
        if (winFlatLose.equals(tvWinWin.getText().toString())) {
            tvWinWinSp.setTextColor(getResources().getColor(R.color.color_22));
        } else if (winFlatLose.equals(tvWinFlat.getText().toString())) {
            tvWinFlatSp.setTextColor(getResources().getColor(R.color.color_22));
        } else if (winFlatLose.equals(tvWinLose.getText().toString())) {
            tvWinLoseSp.setTextColor(getResources().getColor(R.color.color_22));
        } else if (winFlatLose.equals(tvFlatWin.getText().toString())) {
            tvFlatWinSp.setTextColor(getResources().getColor(R.color.color_22));
        } else if (winFlatLose.equals(tvFlatFlat.getText().toString())) {
            tvFlatFlatSp.setTextColor(getResources().getColor(R.color.color_22));
        } else if (winFlatLose.equals(tvFlatLose.getText().toString())) {
            tvFlatLoseSp.setTextColor(getResources().getColor(R.color.color_22));
        } else if (winFlatLose.equals(tvLoseWin.getText().toString())) {
            tvLoseWinSp.setTextColor(getResources().getColor(R.color.color_22));
        } else if (winFlatLose.equals(tvLoseFlat.getText().toString())) {
            tvLoseFlatSp.setTextColor(getResources().getColor(R.color.color_22));
        } else if (winFlatLose.equals(tvLoseLose.getText().toString())) {
            tvLoseLoseSp.setTextColor(getResources().getColor(R.color.color_22));
        }
        // Tags follow the 3 * half + full order, so stored picks and odds positions agree.
        llWinWin.setTag(0);
        llWinFlat.setTag(1);
        llWinLose.setTag(2);
        llFlatWin.setTag(3);
        llFlatFlat.setTag(4);
        llFlatLose.setTag(5);
        llLoseWin.setTag(6);
        llLoseFlat.setTag(7);
        llLoseLose.setTag(8);
        // Reset all nine before painting the match's saved picks.
        setOptionHighlight(false, llWinWin, tvWinWin, tvWinWinSp);
        setOptionHighlight(false, llWinFlat, tvWinFlat, tvWinFlatSp);
        setOptionHighlight(false, llWinLose, tvWinLose, tvWinLoseSp);
        setOptionHighlight(false, llFlatWin, tvFlatWin, tvFlatWinSp);
        setOptionHighlight(false, llFlatFlat, tvFlatFlat, tvFlatFlatSp);
        setOptionHighlight(false, llFlatLose, tvFlatLose, tvFlatLoseSp);
        setOptionHighlight(false, llLoseWin, tvLoseWin, tvLoseWinSp);
        setOptionHighlight(false, llLoseFlat, tvLoseFlat, tvLoseFlatSp);
        setOptionHighlight(false, llLoseLose, tvLoseLose, tvLoseLoseSp);
        // Saved values 0 to 8 each paint one option; others are ignored.
        for (Integer selectedItem : gameInfo.getBqcList()) {
            if (selectedItem == 0) {
                setOptionHighlight(true, llWinWin, tvWinWin, tvWinWinSp);
            } else if (selectedItem == 1) {
                setOptionHighlight(true, llWinFlat, tvWinFlat, tvWinFlatSp);
            } else if (selectedItem == 2) {
                setOptionHighlight(true, llWinLose, tvWinLose, tvWinLoseSp);
            } else if (selectedItem == 3) {
                setOptionHighlight(true, llFlatWin, tvFlatWin, tvFlatWinSp);
            } else if (selectedItem == 4) {
                setOptionHighlight(true, llFlatFlat, tvFlatFlat, tvFlatFlatSp);
            } else if (selectedItem == 5) {
                setOptionHighlight(true, llFlatLose, tvFlatLose, tvFlatLoseSp);
            } else if (selectedItem == 6) {
                setOptionHighlight(true, llLoseWin, tvLoseWin, tvLoseWinSp);
            } else if (selectedItem == 7) {
                setOptionHighlight(true, llLoseFlat, tvLoseFlat, tvLoseFlatSp);
            } else if (selectedItem == 8) {
                setOptionHighlight(true, llLoseLose, tvLoseLose, tvLoseLoseSp);
            }
        }
        // All nine options share bqcSelected.
        bindOptionToggle(llWinWin, tvWinWin, tvWinWinSp, bqcSelected);
        bindOptionToggle(llWinFlat, tvWinFlat, tvWinFlatSp, bqcSelected);
        bindOptionToggle(llWinLose, tvWinLose, tvWinLoseSp, bqcSelected);
        bindOptionToggle(llFlatWin, tvFlatWin, tvFlatWinSp, bqcSelected);
        bindOptionToggle(llFlatFlat, tvFlatFlat, tvFlatFlatSp, bqcSelected);
        bindOptionToggle(llFlatLose, tvFlatLose, tvFlatLoseSp, bqcSelected);
        bindOptionToggle(llLoseWin, tvLoseWin, tvLoseWinSp, bqcSelected);
        bindOptionToggle(llLoseFlat, tvLoseFlat, tvLoseFlatSp, bqcSelected);
        bindOptionToggle(llLoseLose, tvLoseLose, tvLoseLoseSp, bqcSelected);
    }

    /**
     * Fills the home-win exact-score section of thirteen options, which use odds positions 0 to 12
     * of SPCBF.
     */
    protected void bindBfHomeWinSection(View dialogView) {
        LinearLayout llNum0 = (LinearLayout) dialogView.findViewById(R.id.ll_win_num_0);
        TextView tvNum0 = (TextView) dialogView.findViewById(R.id.tv_win_num_0);
        TextView tvNum0Sp = (TextView) dialogView.findViewById(R.id.tv_win_num_sp_0);

        LinearLayout llNum1 = (LinearLayout) dialogView.findViewById(R.id.ll_win_num_1);
        TextView tvNum1 = (TextView) dialogView.findViewById(R.id.tv_win_num_1);
        TextView tvNum1Sp = (TextView) dialogView.findViewById(R.id.tv_win_num_sp_1);

        LinearLayout llNum2 = (LinearLayout) dialogView.findViewById(R.id.ll_win_num_2);
        TextView tvNum2 = (TextView) dialogView.findViewById(R.id.tv_win_num_2);
        TextView tvNum2Sp = (TextView) dialogView.findViewById(R.id.tv_win_num_sp_2);

        LinearLayout llNum3 = (LinearLayout) dialogView.findViewById(R.id.ll_win_num_3);
        TextView tvNum3 = (TextView) dialogView.findViewById(R.id.tv_win_num_3);
        TextView tvNum3Sp = (TextView) dialogView.findViewById(R.id.tv_win_num_sp_3);

        LinearLayout llNum4 = (LinearLayout) dialogView.findViewById(R.id.ll_win_num_4);
        TextView tvNum4 = (TextView) dialogView.findViewById(R.id.tv_win_num_4);
        TextView tvNum4Sp = (TextView) dialogView.findViewById(R.id.tv_win_num_sp_4);

        LinearLayout llNum5 = (LinearLayout) dialogView.findViewById(R.id.ll_win_num_5);
        TextView tvNum5 = (TextView) dialogView.findViewById(R.id.tv_win_num_5);
        TextView tvNum5Sp = (TextView) dialogView.findViewById(R.id.tv_win_num_sp_5);

        LinearLayout llNum6 = (LinearLayout) dialogView.findViewById(R.id.ll_win_num_6);
        TextView tvNum6 = (TextView) dialogView.findViewById(R.id.tv_win_num_6);
        TextView tvNum6Sp = (TextView) dialogView.findViewById(R.id.tv_win_num_sp_6);

        LinearLayout llNum7 = (LinearLayout) dialogView.findViewById(R.id.ll_win_num_7);
        TextView tvNum7 = (TextView) dialogView.findViewById(R.id.tv_win_num_7);
        TextView tvNum7Sp = (TextView) dialogView.findViewById(R.id.tv_win_num_sp_7);

        LinearLayout llNum8 = (LinearLayout) dialogView.findViewById(R.id.ll_win_num_8);
        TextView tvNum8 = (TextView) dialogView.findViewById(R.id.tv_win_num_8);
        TextView tvNum8Sp = (TextView) dialogView.findViewById(R.id.tv_win_num_sp_8);

        LinearLayout llNum9 = (LinearLayout) dialogView.findViewById(R.id.ll_win_num_9);
        TextView tvNum9 = (TextView) dialogView.findViewById(R.id.tv_win_num_9);
        TextView tvNum9Sp = (TextView) dialogView.findViewById(R.id.tv_win_num_sp_9);

        LinearLayout llNum10 = (LinearLayout) dialogView.findViewById(R.id.ll_win_num_10);
        TextView tvNum10 = (TextView) dialogView.findViewById(R.id.tv_win_num_10);
        TextView tvNum10Sp = (TextView) dialogView.findViewById(R.id.tv_win_num_sp_10);

        LinearLayout llNum11 = (LinearLayout) dialogView.findViewById(R.id.ll_win_num_11);
        TextView tvNum11 = (TextView) dialogView.findViewById(R.id.tv_win_num_11);
        TextView tvNum11Sp = (TextView) dialogView.findViewById(R.id.tv_win_num_sp_11);

        LinearLayout llNum12 = (LinearLayout) dialogView.findViewById(R.id.ll_win_num_12);
        TextView tvNum12 = (TextView) dialogView.findViewById(R.id.tv_win_num_12);
        TextView tvNum12Sp = (TextView) dialogView.findViewById(R.id.tv_win_num_sp_12);
        // SPCBF must hold at least 31 values: this section reads 0 to 12, the draw section 13 to
        // 17 and the guest section 18 to 30, and each section splits the string again on its own.
        String[] sps = scoreBqcSp.getSPCBF().split(",");
        tvNum0Sp.setText(sps[0]);
        tvNum1Sp.setText(sps[1]);
        tvNum2Sp.setText(sps[2]);
        tvNum3Sp.setText(sps[3]);
        tvNum4Sp.setText(sps[4]);
        tvNum5Sp.setText(sps[5]);
        tvNum6Sp.setText(sps[6]);
        tvNum7Sp.setText(sps[7]);
        tvNum8Sp.setText(sps[8]);
        tvNum9Sp.setText(sps[9]);
        tvNum10Sp.setText(sps[10]);
        tvNum11Sp.setText(sps[11]);
        tvNum12Sp.setText(sps[12]);
        // The score must read as two whole numbers around a colon; marking happens only when the
        // home number is larger, and compares the whole score text with each option label.
        String score = gameInfo.getScore();
        if (!TextUtils.isEmpty(score) && score.contains(":")) {
            String[] scoreArray = score.split(":");
            // A home-win score that equals no label among the first twelve falls through to option
            // 12, e.g. a score with no label of its own marks the last odds.
            if (Integer.parseInt(scoreArray[0]) > Integer.parseInt(scoreArray[1])) {
                if (score.equals(tvNum0.getText().toString())) {
                    tvNum0Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum1.getText().toString())) {
                    tvNum1Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum2.getText().toString())) {
                    tvNum2Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum3.getText().toString())) {
                    tvNum3Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum4.getText().toString())) {
                    tvNum4Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum5.getText().toString())) {
                    tvNum5Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum6.getText().toString())) {
                    tvNum6Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum7.getText().toString())) {
                    tvNum7Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum8.getText().toString())) {
                    tvNum8Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum9.getText().toString())) {
                    tvNum9Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum10.getText().toString())) {
                    tvNum10Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum11.getText().toString())) {
                    tvNum11Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else {
                    tvNum12Sp.setTextColor(getResources().getColor(R.color.color_22));
                }
            }
        }
        // Tags equal odds positions 0 to 12, so a picked option stores the index of its own odds
        // value.
        llNum0.setTag(0);
        llNum1.setTag(1);
        llNum2.setTag(2);
        llNum3.setTag(3);
        llNum4.setTag(4);
        llNum5.setTag(5);
        llNum6.setTag(6);
        llNum7.setTag(7);
        llNum8.setTag(8);
        llNum9.setTag(9);
        llNum10.setTag(10);
        llNum11.setTag(11);
        llNum12.setTag(12);

        // Reset all thirteen, then paint only saved picks that belong to this section.
        setOptionHighlight(false, llNum0, tvNum0, tvNum0Sp);
        setOptionHighlight(false, llNum1, tvNum1, tvNum1Sp);
        setOptionHighlight(false, llNum2, tvNum2, tvNum2Sp);
        setOptionHighlight(false, llNum3, tvNum3, tvNum3Sp);
        setOptionHighlight(false, llNum4, tvNum4, tvNum4Sp);
        setOptionHighlight(false, llNum5, tvNum5, tvNum5Sp);
        setOptionHighlight(false, llNum6, tvNum6, tvNum6Sp);
        setOptionHighlight(false, llNum7, tvNum7, tvNum7Sp);
        setOptionHighlight(false, llNum8, tvNum8, tvNum8Sp);
        setOptionHighlight(false, llNum9, tvNum9, tvNum9Sp);
        setOptionHighlight(false, llNum10, tvNum10, tvNum10Sp);
        setOptionHighlight(false, llNum11, tvNum11, tvNum11Sp);
        setOptionHighlight(false, llNum12, tvNum12, tvNum12Sp);
        // bfSelected and the match's list carry picks from all three exact-score sections; values
        // 13 and above belong to the other two and are skipped here.
        for (Integer selectedItem : gameInfo.getBfList()) {
            if (selectedItem == 0) {
                setOptionHighlight(true, llNum0, tvNum0, tvNum0Sp);
            } else if (selectedItem == 1) {
                setOptionHighlight(true, llNum1, tvNum1, tvNum1Sp);
            } else if (selectedItem == 2) {
                setOptionHighlight(true, llNum2, tvNum2, tvNum2Sp);
            } else if (selectedItem == 3) {
                setOptionHighlight(true, llNum3, tvNum3, tvNum3Sp);
            } else if (selectedItem == 4) {
                setOptionHighlight(true, llNum4, tvNum4, tvNum4Sp);
            } else if (selectedItem == 5) {
                setOptionHighlight(true, llNum5, tvNum5, tvNum5Sp);
            } else if (selectedItem == 6) {
                setOptionHighlight(true, llNum6, tvNum6, tvNum6Sp);
            } else if (selectedItem == 7) {
                setOptionHighlight(true, llNum7, tvNum7, tvNum7Sp);
            } else if (selectedItem == 8) {
                setOptionHighlight(true, llNum8, tvNum8, tvNum8Sp);
            } else if (selectedItem == 9) {
                setOptionHighlight(true, llNum9, tvNum9, tvNum9Sp);
            } else if (selectedItem == 10) {
                setOptionHighlight(true, llNum10, tvNum10, tvNum10Sp);
            } else if (selectedItem == 11) {
                setOptionHighlight(true, llNum11, tvNum11, tvNum11Sp);
            } else if (selectedItem == 12) {
                setOptionHighlight(true, llNum12, tvNum12, tvNum12Sp);
            }
        }
        // These toggles add and remove values 0 to 12 in the list that the draw and guest sections
        // also edit.
        bindOptionToggle(llNum0, tvNum0, tvNum0Sp, bfSelected);
        bindOptionToggle(llNum1, tvNum1, tvNum1Sp, bfSelected);
        bindOptionToggle(llNum2, tvNum2, tvNum2Sp, bfSelected);
        bindOptionToggle(llNum3, tvNum3, tvNum3Sp, bfSelected);
        bindOptionToggle(llNum4, tvNum4, tvNum4Sp, bfSelected);
        bindOptionToggle(llNum5, tvNum5, tvNum5Sp, bfSelected);
        bindOptionToggle(llNum6, tvNum6, tvNum6Sp, bfSelected);
        bindOptionToggle(llNum7, tvNum7, tvNum7Sp, bfSelected);
        bindOptionToggle(llNum8, tvNum8, tvNum8Sp, bfSelected);
        bindOptionToggle(llNum9, tvNum9, tvNum9Sp, bfSelected);
        bindOptionToggle(llNum10, tvNum10, tvNum10Sp, bfSelected);
        bindOptionToggle(llNum11, tvNum11, tvNum11Sp, bfSelected);
        bindOptionToggle(llNum12, tvNum12, tvNum12Sp, bfSelected);
    }

    /**
     * Fills the draw exact-score section of five options, which use odds positions 13 to 17 of
     * SPCBF.
     */
    protected void bindBfFlatSection(View dialogView) {
        LinearLayout llNum0 = (LinearLayout) dialogView.findViewById(R.id.ll_flat_num_0);
        TextView tvNum0 = (TextView) dialogView.findViewById(R.id.tv_flat_num_0);
        TextView tvNum0Sp = (TextView) dialogView.findViewById(R.id.tv_flat_num_sp_0);

        LinearLayout llNum1 = (LinearLayout) dialogView.findViewById(R.id.ll_flat_num_1);
        TextView tvNum1 = (TextView) dialogView.findViewById(R.id.tv_flat_num_1);
        TextView tvNum1Sp = (TextView) dialogView.findViewById(R.id.tv_flat_num_sp_1);

        LinearLayout llNum2 = (LinearLayout) dialogView.findViewById(R.id.ll_flat_num_2);
        TextView tvNum2 = (TextView) dialogView.findViewById(R.id.tv_flat_num_2);
        TextView tvNum2Sp = (TextView) dialogView.findViewById(R.id.tv_flat_num_sp_2);

        LinearLayout llNum3 = (LinearLayout) dialogView.findViewById(R.id.ll_flat_num_3);
        TextView tvNum3 = (TextView) dialogView.findViewById(R.id.tv_flat_num_3);
        TextView tvNum3Sp = (TextView) dialogView.findViewById(R.id.tv_flat_num_sp_3);

        LinearLayout llNum4 = (LinearLayout) dialogView.findViewById(R.id.ll_flat_num_4);
        TextView tvNum4 = (TextView) dialogView.findViewById(R.id.tv_flat_num_4);
        TextView tvNum4Sp = (TextView) dialogView.findViewById(R.id.tv_flat_num_sp_4);
        // The first five views take positions 13 to 17, right after the thirteen home-win values.
        String[] sps = scoreBqcSp.getSPCBF().split(",");
        tvNum0Sp.setText(sps[13]);
        tvNum1Sp.setText(sps[14]);
        tvNum2Sp.setText(sps[15]);
        tvNum3Sp.setText(sps[16]);
        tvNum4Sp.setText(sps[17]);
        // Marking happens only for a level score; a level score that equals none of the first four
        // labels falls through to the fifth option, tag 17.
        String score = gameInfo.getScore();
        if (!TextUtils.isEmpty(score) && score.contains(":")) {
            String[] scoreArray = score.split(":");
            if (Integer.parseInt(scoreArray[0]) == Integer.parseInt(scoreArray[1])) {
                if (score.equals(tvNum0.getText().toString())) {
                    tvNum0Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum1.getText().toString())) {
                    tvNum1Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum2.getText().toString())) {
                    tvNum2Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum3.getText().toString())) {
                    tvNum3Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else {
                    tvNum4Sp.setTextColor(getResources().getColor(R.color.color_22));
                }
            }
        }
        // Tags start at 13 rather than 0 so a stored value stays the odds position, e.g. the
        // fourth option stores 16 and shows sps[16].
        llNum0.setTag(13);
        llNum1.setTag(14);
        llNum2.setTag(15);
        llNum3.setTag(16);
        llNum4.setTag(17);

        // Reset all five, then paint saved picks in the 13 to 17 range.
        setOptionHighlight(false, llNum0, tvNum0, tvNum0Sp);
        setOptionHighlight(false, llNum1, tvNum1, tvNum1Sp);
        setOptionHighlight(false, llNum2, tvNum2, tvNum2Sp);
        setOptionHighlight(false, llNum3, tvNum3, tvNum3Sp);
        setOptionHighlight(false, llNum4, tvNum4, tvNum4Sp);
        // Only values 13 to 17 paint here; the rest of the shared list belongs to the other two
        // sections.
        for (Integer selectedItem : gameInfo.getBfList()) {
            if (selectedItem == 13) {
                setOptionHighlight(true, llNum0, tvNum0, tvNum0Sp);
            } else if (selectedItem == 14) {
                setOptionHighlight(true, llNum1, tvNum1, tvNum1Sp);
            } else if (selectedItem == 15) {
                setOptionHighlight(true, llNum2, tvNum2, tvNum2Sp);
            } else if (selectedItem == 16) {
                setOptionHighlight(true, llNum3, tvNum3, tvNum3Sp);
            } else if (selectedItem == 17) {
                setOptionHighlight(true, llNum4, tvNum4, tvNum4Sp);
            }
        }
        // Toggles add and remove values 13 to 17 in the shared bfSelected.
        bindOptionToggle(llNum0, tvNum0, tvNum0Sp, bfSelected);
        bindOptionToggle(llNum1, tvNum1, tvNum1Sp, bfSelected);
        bindOptionToggle(llNum2, tvNum2, tvNum2Sp, bfSelected);
        bindOptionToggle(llNum3, tvNum3, tvNum3Sp, bfSelected);
        bindOptionToggle(llNum4, tvNum4, tvNum4Sp, bfSelected);
    }

    /**
     * Fills the guest-win exact-score section of thirteen options, which use odds positions 18 to
     * 30 of SPCBF.
     */
    protected void bindBfGuestWinSection(View dialogView) {
        LinearLayout llNum0 = (LinearLayout) dialogView.findViewById(R.id.ll_guest_num_0);
        TextView tvNum0 = (TextView) dialogView.findViewById(R.id.tv_guest_num_0);
        TextView tvNum0Sp = (TextView) dialogView.findViewById(R.id.tv_guest_num_sp_0);

        LinearLayout llNum1 = (LinearLayout) dialogView.findViewById(R.id.ll_guest_num_1);
        TextView tvNum1 = (TextView) dialogView.findViewById(R.id.tv_guest_num_1);
        TextView tvNum1Sp = (TextView) dialogView.findViewById(R.id.tv_guest_num_sp_1);

        LinearLayout llNum2 = (LinearLayout) dialogView.findViewById(R.id.ll_guest_num_2);
        TextView tvNum2 = (TextView) dialogView.findViewById(R.id.tv_guest_num_2);
        TextView tvNum2Sp = (TextView) dialogView.findViewById(R.id.tv_guest_num_sp_2);

        LinearLayout llNum3 = (LinearLayout) dialogView.findViewById(R.id.ll_guest_num_3);
        TextView tvNum3 = (TextView) dialogView.findViewById(R.id.tv_guest_num_3);
        TextView tvNum3Sp = (TextView) dialogView.findViewById(R.id.tv_guest_num_sp_3);

        LinearLayout llNum4 = (LinearLayout) dialogView.findViewById(R.id.ll_guest_num_4);
        TextView tvNum4 = (TextView) dialogView.findViewById(R.id.tv_guest_num_4);
        TextView tvNum4Sp = (TextView) dialogView.findViewById(R.id.tv_guest_num_sp_4);

        LinearLayout llNum5 = (LinearLayout) dialogView.findViewById(R.id.ll_guest_num_5);
        TextView tvNum5 = (TextView) dialogView.findViewById(R.id.tv_guest_num_5);
        TextView tvNum5Sp = (TextView) dialogView.findViewById(R.id.tv_guest_num_sp_5);

        LinearLayout llNum6 = (LinearLayout) dialogView.findViewById(R.id.ll_guest_num_6);
        TextView tvNum6 = (TextView) dialogView.findViewById(R.id.tv_guest_num_6);
        TextView tvNum6Sp = (TextView) dialogView.findViewById(R.id.tv_guest_num_sp_6);

        LinearLayout llNum7 = (LinearLayout) dialogView.findViewById(R.id.ll_guest_num_7);
        TextView tvNum7 = (TextView) dialogView.findViewById(R.id.tv_guest_num_7);
        TextView tvNum7Sp = (TextView) dialogView.findViewById(R.id.tv_guest_num_sp_7);

        LinearLayout llNum8 = (LinearLayout) dialogView.findViewById(R.id.ll_guest_num_8);
        TextView tvNum8 = (TextView) dialogView.findViewById(R.id.tv_guest_num_8);
        TextView tvNum8Sp = (TextView) dialogView.findViewById(R.id.tv_guest_num_sp_8);

        LinearLayout llNum9 = (LinearLayout) dialogView.findViewById(R.id.ll_guest_num_9);
        TextView tvNum9 = (TextView) dialogView.findViewById(R.id.tv_guest_num_9);
        TextView tvNum9Sp = (TextView) dialogView.findViewById(R.id.tv_guest_num_sp_9);

        LinearLayout llNum10 = (LinearLayout) dialogView.findViewById(R.id.ll_guest_num_10);
        TextView tvNum10 = (TextView) dialogView.findViewById(R.id.tv_guest_num_10);
        TextView tvNum10Sp = (TextView) dialogView.findViewById(R.id.tv_guest_num_sp_10);

        LinearLayout llNum11 = (LinearLayout) dialogView.findViewById(R.id.ll_guest_num_11);
        TextView tvNum11 = (TextView) dialogView.findViewById(R.id.tv_guest_num_11);
        TextView tvNum11Sp = (TextView) dialogView.findViewById(R.id.tv_guest_num_sp_11);

        LinearLayout llNum12 = (LinearLayout) dialogView.findViewById(R.id.ll_guest_num_12);
        TextView tvNum12 = (TextView) dialogView.findViewById(R.id.tv_guest_num_12);
        TextView tvNum12Sp = (TextView) dialogView.findViewById(R.id.tv_guest_num_sp_12);
        // Positions 18 to 30 follow the five draw values, so SPCBF needs at least 31 values for
        // this section.
        String[] sps = scoreBqcSp.getSPCBF().split(",");
        tvNum0Sp.setText(sps[18]);
        tvNum1Sp.setText(sps[19]);
        tvNum2Sp.setText(sps[20]);
        tvNum3Sp.setText(sps[21]);
        tvNum4Sp.setText(sps[22]);
        tvNum5Sp.setText(sps[23]);
        tvNum6Sp.setText(sps[24]);
        tvNum7Sp.setText(sps[25]);
        tvNum8Sp.setText(sps[26]);
        tvNum9Sp.setText(sps[27]);
        tvNum10Sp.setText(sps[28]);
        tvNum11Sp.setText(sps[29]);
        tvNum12Sp.setText(sps[30]);
        // The score must read as two whole numbers around a colon; marking happens only when the
        // guest number is larger.
        String score = gameInfo.getScore();
        if (!TextUtils.isEmpty(score) && score.contains(":")) {
            String[] scoreArray = score.split(":");
            // A guest-win score that equals none of the first twelve labels falls through to the
            // last option, tag 30.
            if (Integer.parseInt(scoreArray[0]) < Integer.parseInt(scoreArray[1])) {
                if (score.equals(tvNum0.getText().toString())) {
                    tvNum0Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum1.getText().toString())) {
                    tvNum1Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum2.getText().toString())) {
                    tvNum2Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum3.getText().toString())) {
                    tvNum3Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum4.getText().toString())) {
                    tvNum4Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum5.getText().toString())) {
                    tvNum5Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum6.getText().toString())) {
                    tvNum6Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum7.getText().toString())) {
                    tvNum7Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum8.getText().toString())) {
                    tvNum8Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum9.getText().toString())) {
                    tvNum9Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum10.getText().toString())) {
                    tvNum10Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else if (score.equals(tvNum11.getText().toString())) {
                    tvNum11Sp.setTextColor(getResources().getColor(R.color.color_22));
                } else {
                    tvNum12Sp.setTextColor(getResources().getColor(R.color.color_22));
                }
            }
        }
        // Tags 18 to 30 keep stored values equal to odds positions, e.g. the sixth option stores
        // 23 and shows sps[23].
        llNum0.setTag(18);
        llNum1.setTag(19);
        llNum2.setTag(20);
        llNum3.setTag(21);
        llNum4.setTag(22);
        llNum5.setTag(23);
        llNum6.setTag(24);
        llNum7.setTag(25);
        llNum8.setTag(26);
        llNum9.setTag(27);
        llNum10.setTag(28);
        llNum11.setTag(29);
        llNum12.setTag(30);

        // Reset all thirteen, then paint saved picks in the 18 to 30 range.
        setOptionHighlight(false, llNum0, tvNum0, tvNum0Sp);
        setOptionHighlight(false, llNum1, tvNum1, tvNum1Sp);
        setOptionHighlight(false, llNum2, tvNum2, tvNum2Sp);
        setOptionHighlight(false, llNum3, tvNum3, tvNum3Sp);
        setOptionHighlight(false, llNum4, tvNum4, tvNum4Sp);
        setOptionHighlight(false, llNum5, tvNum5, tvNum5Sp);
        setOptionHighlight(false, llNum6, tvNum6, tvNum6Sp);
        setOptionHighlight(false, llNum7, tvNum7, tvNum7Sp);
        setOptionHighlight(false, llNum8, tvNum8, tvNum8Sp);
        setOptionHighlight(false, llNum9, tvNum9, tvNum9Sp);
        setOptionHighlight(false, llNum10, tvNum10, tvNum10Sp);
        setOptionHighlight(false, llNum11, tvNum11, tvNum11Sp);
        setOptionHighlight(false, llNum12, tvNum12, tvNum12Sp);
        // Only values 18 to 30 paint here; lower values in the shared list belong to the other two
        // sections.
        for (Integer selectedItem : gameInfo.getBfList()) {
            if (selectedItem == 18) {
                setOptionHighlight(true, llNum0, tvNum0, tvNum0Sp);
            } else if (selectedItem == 19) {
                setOptionHighlight(true, llNum1, tvNum1, tvNum1Sp);
            } else if (selectedItem == 20) {
                setOptionHighlight(true, llNum2, tvNum2, tvNum2Sp);
            } else if (selectedItem == 21) {
                setOptionHighlight(true, llNum3, tvNum3, tvNum3Sp);
            } else if (selectedItem == 22) {
                setOptionHighlight(true, llNum4, tvNum4, tvNum4Sp);
            } else if (selectedItem == 23) {
                setOptionHighlight(true, llNum5, tvNum5, tvNum5Sp);
            } else if (selectedItem == 24) {
                setOptionHighlight(true, llNum6, tvNum6, tvNum6Sp);
            } else if (selectedItem == 25) {
                setOptionHighlight(true, llNum7, tvNum7, tvNum7Sp);
            } else if (selectedItem == 26) {
                setOptionHighlight(true, llNum8, tvNum8, tvNum8Sp);
            } else if (selectedItem == 27) {
                setOptionHighlight(true, llNum9, tvNum9, tvNum9Sp);
            } else if (selectedItem == 28) {
                setOptionHighlight(true, llNum10, tvNum10, tvNum10Sp);
            } else if (selectedItem == 29) {
                setOptionHighlight(true, llNum11, tvNum11, tvNum11Sp);
            } else if (selectedItem == 30) {
                setOptionHighlight(true, llNum12, tvNum12, tvNum12Sp);
            }
        }
        // Toggles add and remove values 18 to 30 in the shared bfSelected.
        bindOptionToggle(llNum0, tvNum0, tvNum0Sp, bfSelected);
        bindOptionToggle(llNum1, tvNum1, tvNum1Sp, bfSelected);
        bindOptionToggle(llNum2, tvNum2, tvNum2Sp, bfSelected);
        bindOptionToggle(llNum3, tvNum3, tvNum3Sp, bfSelected);
        bindOptionToggle(llNum4, tvNum4, tvNum4Sp, bfSelected);
        bindOptionToggle(llNum5, tvNum5, tvNum5Sp, bfSelected);
        bindOptionToggle(llNum6, tvNum6, tvNum6Sp, bfSelected);
        bindOptionToggle(llNum7, tvNum7, tvNum7Sp, bfSelected);
        bindOptionToggle(llNum8, tvNum8, tvNum8Sp, bfSelected);
        bindOptionToggle(llNum9, tvNum9, tvNum9Sp, bfSelected);
        bindOptionToggle(llNum10, tvNum10, tvNum10Sp, bfSelected);
        bindOptionToggle(llNum11, tvNum11, tvNum11Sp, bfSelected);
        bindOptionToggle(llNum12, tvNum12, tvNum12Sp, bfSelected);
    }

    /**
     * Paints one option as picked or not, in one of two modes chosen by whether the match has a
     * score.
     */
    protected void setOptionHighlight(boolean highlight, LinearLayout optionContainer,
                                      TextView optionName, TextView optionSp) {
        // With a score, only the background changes (color_04 picked, color_05 not), so the
        // color_22 result marks set earlier on the odds text stay visible.
        if (LotteryUtil.hasScore(gameInfo)) {
            if (highlight) {
                optionContainer.setBackgroundColor(getResources().getColor(R.color.color_04));
            } else {
                optionContainer.setBackgroundColor(getResources().getColor(R.color.color_05));
            }
        } else {
            // Without a score, background and both texts change together, e.g. picked gives a
            // color_06 background with color_05 text and unpicked restores color_05 background,
            // color_01 name and color_03 odds.
            if (highlight) {
                optionContainer.setBackgroundColor(getResources().getColor(R.color.color_06));
                optionName.setTextColor(getResources().getColor(R.color.color_05));
                optionSp.setTextColor(getResources().getColor(R.color.color_05));

            } else {
                optionContainer.setBackgroundColor(getResources().getColor(R.color.color_05));
                optionName.setTextColor(getResources().getColor(R.color.color_01));
                optionSp.setTextColor(getResources().getColor(R.color.color_03));
            }
        }
    }

    /**
     * Attaches a click toggle to one option; the tag is read when the click happens, so each bind
     * method sets the tags before the user can click.
     */
    protected void bindOptionToggle(final LinearLayout optionContainer,
                                    final TextView optionName, final TextView optionSp, final List<Integer> selected) {
        optionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag was stored as an Integer by setTag with an int, so this cast unboxes it
                // back to the option's value.
                int selectedTag = (int) optionContainer.getTag();
                boolean isRemove = false;
                // A linear scan looks for the value; removing by the loop index i takes out the
                // matched entry, whereas passing selectedTag as an int to remove would remove by
                // position instead.
                for (int i = 0; i < selected.size(); i++) {
                    if (selected.get(i).intValue() == selectedTag) {
                        selected.remove(i);
                        setOptionHighlight(false, optionContainer, optionName, optionSp);
                        isRemove = true;
                        // Only the first matching entry is removed, so a value stored twice would
                        // need two clicks to clear.
                        break;
                    }
                }
                // A value not found is appended, e.g. with [0, 2] a click on tag 1 gives [0, 2, 1]
                // and a later click on tag 2 gives [0, 1].
                if (!isRemove) {
                    selected.add(selectedTag);
                    setOptionHighlight(true, optionContainer, optionName, optionSp);
                }
            }
        });
    }
}
