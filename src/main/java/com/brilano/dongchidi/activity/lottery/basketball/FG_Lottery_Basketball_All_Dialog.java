/*
 * Shows every betting option of one basketball match in a dialog, lets the user toggle them, and
 * hands the result back through EventBus. dialogView reads the match and an optional set of fresh
 * odds from the arguments, copies the match's five selection lists into working lists, and builds
 * one section for each play type that PSState marks as open. Taps change only the working lists.
 * The confirm button writes those lists back to the match and posts an event. Cancel just
 * dismisses, so the match's selection lists stay as they were.
 */
package com.brilano.dongchidi.activity.lottery.basketball;

import android.os.Bundle;
import android.support.v4.app.FG_Dialog_Base;
import android.view.Gravity;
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
 * 竞彩篮球一场比赛的全部玩法：胜负、让分胜负、大小分、胜分差（客胜、主胜各六档）。勾选在副本上进行，
 * 确定后写回比赛：从投注单打开 (fromPage 3) 发 TASKID_FOOTBALL_MODIFY，否则发 TASKID_REFRESH。
 */
public class FG_Lottery_Basketball_All_Dialog extends FG_Dialog_Base {

    /**
     * When fromPage has this value, confirm posts a modify event for the bet slip instead of a
     * refresh event for the match detail page.
     */
    public static final int FROM_MODIFY_PAGE = 3;

    protected BN_Football_Game_Info gameInfo;
    protected int fromPage;
    protected int gameType;
    /**
     * Each list holds the indexes of the chosen options within its section, not the option names.
     * They start as copies of the match's lists, so toggling never touches the match until
     * confirm.
     */
    protected List<Integer> sfSelected = new ArrayList<>();
    protected List<Integer> rsfSelected = new ArrayList<>();
    protected List<Integer> dxSelected = new ArrayList<>();
    protected List<Integer> sfcGuestSelected = new ArrayList<>();
    protected List<Integer> sfcMajorSelected = new ArrayList<>();

    /**
     * Both beans go in as Serializable. dialogView reads them back under the same four keys, so a
     * key renamed here must also be renamed there.
     */
    public static Bundle createArguments(BN_Score_Bqc_SP scoreSp, BN_Football_Game_Info gameInfo, int fromPage, int gameType) {
        Bundle args = new Bundle();
        args.putSerializable("score_bqc_sp", scoreSp);
        args.putSerializable("game_info", gameInfo);
        args.putInt("fromPage", fromPage);
        args.putInt("gameType", gameType);
        return args;
    }

    @Override
    protected View dialogView() {
        Bundle args = getArguments();
        BN_Score_Bqc_SP scoreSp = (BN_Score_Bqc_SP) args.getSerializable("score_bqc_sp");
        gameInfo = (BN_Football_Game_Info) args.getSerializable("game_info");
        fromPage = args.getInt("fromPage");
        gameType = args.getInt("gameType");
        // A non-null scoreSp replaces all four odds strings on the match. PSState is only replaced
        // when the new value is non-null, so a missing state keeps the match's own value.
        if (scoreSp != null) {
            gameInfo.setSPSF(scoreSp.getSPSF());
            gameInfo.setSPRFSF(scoreSp.getSPRFSF());
            gameInfo.setSPDXF(scoreSp.getSPDXF());
            gameInfo.setSPSFC(scoreSp.getSPSFC());
            if (scoreSp.getPSState() != null) {
                gameInfo.setPSState(scoreSp.getPSState());
            }
        }
        sfSelected.addAll(gameInfo.getSfList());
        rsfSelected.addAll(gameInfo.getRsfList());
        dxSelected.addAll(gameInfo.getDxList());
        sfcGuestSelected.addAll(gameInfo.getSfcGuestList());
        sfcMajorSelected.addAll(gameInfo.getSfcMajorList());

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_lottery_basketball_all_dialog, null);
        ((TextView) view.findViewById(R.id.tv_major_name)).setText(gameInfo.getHTeam());
        ((TextView) view.findViewById(R.id.tv_guest_name)).setText(gameInfo.getVTeam());
        LinearLayout content = (LinearLayout) view.findViewById(R.id.ll_content);
        String[] sfNames = getResources().getStringArray(R.array.basketball_sf_names);
        String[] dxNames = getResources().getStringArray(R.array.basketball_dx_names);
        String[] sfcNames = getResources().getStringArray(R.array.basketball_sfc_names);
        // 胜分差玩法只显示胜分差；每个玩法还要在 PSState 对应位开售
        boolean onlySfc = gameType == R.string.basketball_type_4;
        String ps = gameInfo.getPSState();
        if (!onlySfc && LotteryUtil.isBasketballPsStateEnabled(ps, LotteryUtil.BASKETBALL_SF_INDEX)) {
            addSection(content, getResources().getString(R.string.basketball_type_2), sfNames, gameInfo.getSPSF(), 0, sfSelected);
        }
        if (!onlySfc && LotteryUtil.isBasketballPsStateEnabled(ps, LotteryUtil.BASKETBALL_RSF_INDEX)) {
            // The title gets the third comma-separated field of SPRFSF appended. For example,
            // field("a,b,c", 2) gives "c"; a string with fewer fields gives "".
            addSection(content, getResources().getString(R.string.basketball_type_3) + " " + field(gameInfo.getSPRFSF(), 2), sfNames, gameInfo.getSPRFSF(), 0, rsfSelected);
        }
        if (!onlySfc && LotteryUtil.isBasketballPsStateEnabled(ps, LotteryUtil.BASKETBALL_DX_INDEX)) {
            addSection(content, getResources().getString(R.string.basketball_type_5) + " " + field(gameInfo.getSPDXF(), 2), dxNames, gameInfo.getSPDXF(), 0, dxSelected);
        }
        if (LotteryUtil.isBasketballPsStateEnabled(ps, LotteryUtil.BASKETBALL_SFC_INDEX)) {
            // SPSFC is read as one comma-separated list. The guest-win row reads odds starting at
            // index 0 and the home-win row starting at index 6, so each row shows six consecutive
            // values.
            addSection(content, getResources().getString(R.string.basketball_guest_win), sfcNames, gameInfo.getSPSFC(), 0, sfcGuestSelected);
            addSection(content, getResources().getString(R.string.basketball_major_win), sfcNames, gameInfo.getSPSFC(), 6, sfcMajorSelected);
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The working lists are handed to the match by reference, so the match ends up
                // holding these list objects.
                gameInfo.setSfList(sfSelected);
                gameInfo.setRsfList(rsfSelected);
                gameInfo.setDxList(dxSelected);
                gameInfo.setSfcGuestList(sfcGuestSelected);
                gameInfo.setSfcMajorList(sfcMajorSelected);
                if (fromPage == FROM_MODIFY_PAGE) {
                    EventBus.getDefault().post(new ET_LotteryBetSpecialLogic(ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_MODIFY));
                } else {
                    ET_JC_LotteryDetail_SpecialLogic event = new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH);
                    event.setGame_info(gameInfo);
                    EventBus.getDefault().post(event);
                }
                dismiss();
            }
        });
        return view;
    }

    /**
     * Returns "" for a null string or an index past the last field, so a missing odds value shows
     * as an empty label instead of failing.
     */
    protected String field(String sp, int index) {
        String[] parts = sp == null ? new String[0] : sp.split(",");
        return parts.length > index ? parts[index] : "";
    }

    /**
     * 一个玩法一行：选项名和赔率，赔率从 sp 的 offset 位起取
     */
    protected void addSection(LinearLayout content, String title, String[] names, String sp, int offset, final List<Integer> selected) {
        TextView titleView = new TextView(getActivity());
        titleView.setText(title);
        titleView.setTextColor(getResources().getColor(R.color.color_02));
        titleView.setPadding(0, 16, 0, 8);
        content.addView(titleView);
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(row);
        for (int i = 0; i < names.length; i++) {
            final int option = i;
            final TextView optionView = new TextView(getActivity());
            optionView.setGravity(Gravity.CENTER);
            optionView.setPadding(4, 12, 4, 12);
            optionView.setText(names[i] + "\n" + field(sp, offset + i));
            // Zero width with weight 1 gives every option in a row the same width, whatever the
            // length of its text.
            row.addView(optionView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            showSelected(optionView, selected.contains(option));
            optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selected.contains(option)) {
                        // Integer.valueOf makes remove drop the matching value. remove(int) would
                        // remove by position and could remove the wrong entry or throw.
                        selected.remove(Integer.valueOf(option));
                    } else {
                        selected.add(option);
                    }
                    // The view is repainted from the list after the toggle, so its look always
                    // matches what confirm will write back.
                    showSelected(optionView, selected.contains(option));
                }
            });
        }
    }

    protected void showSelected(TextView view, boolean selected) {
        // Selected and unselected options swap color_06 and color_05 between background and text.
        view.setBackgroundColor(getResources().getColor(selected ? R.color.color_06 : R.color.color_05));
        view.setTextColor(getResources().getColor(selected ? R.color.color_05 : R.color.color_01));
    }
}
