/*
 * Builds the lottery picker grid from the server list and lets the user reorder it by dragging and
 * open a lottery by tapping. The server list goes through loadLotteryList, then filterLotteries,
 * then showLotteries, which applies the order saved under "LOTTERY_SAVE_LIST" before handing the
 * list to the adapter. When a drag ends, the adapter's current order is written back to that same
 * preference and a refresh event is posted. A tap picks the target page from the quick flag and
 * lottery ID. Where the "sugarBean" store holds a pending bet for that lottery, the tap opens the
 * confirm-order page instead of the number picker.
 */
package com.brilano.dongchidi.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.PropertyUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.FG_DaLeTou;
import com.brilano.dongchidi.activity.lottery.FG_Fucai_3D;
import com.brilano.dongchidi.activity.lottery.FG_Lottery_5_of_11;
import com.brilano.dongchidi.activity.lottery.FG_Pailie_3;
import com.brilano.dongchidi.activity.lottery.FG_Shuangse_Ball;
import com.brilano.dongchidi.activity.lottery.basketball.FG_Basketball_Lottery;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryNumberLetouConfirmOrder;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_5_of_11_ConfirmOrder_Contianer;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_Fucai_3D_ConfirmOrder;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_Kuai3_ConfirmOrder_Contianer;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_Pailie_3_ConfirmOrder;
import com.brilano.dongchidi.activity.lottery.football.FG_FootballAndGod;
import com.brilano.dongchidi.activity.lottery.kuai3.FG_Kuai3;
import com.brilano.dongchidi.activity.lottery.renxuan9.FG_RenXuan9;
import com.brilano.dongchidi.activity.lottery.renxuan9.FG_WinLoseLottery;
import com.brilano.dongchidi.activity.lottery.worldcup.FG_Football_WorldCup_Page;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryList_SpecialLogic;
import com.brilano.dongchidi.bean.home.lottery.BN_Lottery;
import com.brilano.dongchidi.customview.DragGrid;
import com.brilano.dongchidi.customview.LotteryDragAdapter;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 彩种选择页面，配置可以拖拽。
 *
 */
public class FG_Lottery_All extends FG_SugarbeanBase {

    /**
     * Assigned by FG_Lottery_All_ViewBinding from R.id.draggrid and set back to null when the
     * binding is unbound.
     */
    @BindView(R.id.draggrid)
    DragGrid draggrid;

    /**
     * Holds the list shown in the grid. Its order is what onDragEnd saves, and click positions are
     * resolved against it.
     */
    protected LotteryDragAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = addChildView(bindView(R.layout.fg_lottery_all, container), getResources().getString(R.string.more_lottery));

        // The grid and adapter are set up before the request starts, because the success callback
        // writes straight into the adapter.
        initDragGrid();

        loadLotteryList();

        return view;
    }

    /**
     * Requests the lottery list and passes a successful response to showLotteries.
     */
    private void loadLotteryList() {
        ApiRequests.fetchLotteryList(getActivity(), new HttpSubscriber<List<BN_Lottery>>(getActivity()) {

            @Override
            protected void _onNext(List<BN_Lottery> bn_lotteries) {
                // 根据本地持久化信息显示彩种顺序
                showLotteries(bn_lotteries);
            }

            // A failed request leaves the grid as it was, and the user sees nothing.
            @Override
            protected void _onError(BN_Exception e) {

            }
        }, false, mLifeCycleEvents);
    }

    /**
     * 根据本地持久化信息显示彩种顺序
     *
     * @param bn_lotteries
     */
    protected void showLotteries(List<BN_Lottery> bn_lotteries) {
        // 过滤掉 在 properties 中没有配置的。
        List<BN_Lottery> filteredLotteries = filterLotteries(bn_lotteries);
        // An empty string, which is also the default when nothing was ever saved, means no custom
        // order, so the filtered server order is used as is.
        String saved = appSharedPreferences.getString("LOTTERY_SAVE_LIST", "");

        if (!TextUtils.isEmpty(saved)) {
            // Rebuilds the list in saved order. For example, with the saved value "3,4,1" and all
            // three lotteries present after filtering, the grid shows 3, then 4, then 1. A saved
            // ID with no matching lottery is skipped. A filtered lottery whose ID is not in the
            // saved string is left out of the grid.
            String[] lotteryIds = LotteryUtil.splitComma(saved);
            List<BN_Lottery> lotteries = new ArrayList<>();
            for (int i = 0; i < lotteryIds.length; i++) {
                String lotteryId = lotteryIds[i];
                for (BN_Lottery bn_lottery : filteredLotteries) {
                    // Each saved piece is parsed on every comparison. A piece that is not an
                    // integer makes Integer.parseInt throw NumberFormatException.
                    if (bn_lottery.getLotteryID() == Integer.parseInt(lotteryId)) {
                        lotteries.add(bn_lottery);
                        // Stops at the first match, so each saved ID contributes at most one
                        // entry.
                        break;
                    }
                }
            }
            adapter.setLotteries(lotteries);
        } else {
            adapter.setLotteries(filteredLotteries);
        }
    }

    /**
     * 过滤掉 在 properties 中没有配置的。
     * 调用配置文件 lotterys.properties
     *
     * @param bn_lotteries
     * @return
     */
    protected List<BN_Lottery> filterLotteries(List<BN_Lottery> bn_lotteries) {
        // Builds a new list and leaves the input list unchanged. An empty input gives an empty
        // result.
        List<BN_Lottery> bn_lotteries_new = new ArrayList<>();
        for (BN_Lottery bn_lottery : bn_lotteries) {
            // 普通彩种需在配置文件中存在，快赢彩种直接保留。
            if (bn_lottery.getQuickFlag() == 0) {
                // The lottery ID is the property key. For example, ID 5 with quick flag 0 is kept
                // only if "5" has a non-empty value in lotterys.properties. Any nonzero quick flag
                // skips this lookup.
                String js = PropertyUtil.getProperty(getActivity(), bn_lottery.getLotteryID() + "", "lotterys.properties");
                if (!TextUtils.isEmpty(js)) bn_lotteries_new.add(bn_lottery);
            } else {
                bn_lotteries_new.add(bn_lottery);
            }
        }
        return bn_lotteries_new;
    }

    /**
     * 初始化彩种排序组件，可拖拽排序，点击即可进入投注页面。
     */
    private void initDragGrid() {

        // The adapter must exist before loadLotteryList's callback calls setLotteries on it.
        adapter = new LotteryDragAdapter(getActivity());
        draggrid.setAdapter(adapter);
        draggrid.setDragEndListener(new DragGrid.DragEndListener() {
            @Override
            public void onDragEnd() {
                // Serializes the new order by appending each ID followed by a comma, then cutting
                // the trailing comma. For example, IDs 3, 4 and 1 become "3,4,1", the format
                // showLotteries splits.
                List<BN_Lottery> lotteries = adapter.getLotteries();
                String s = "";
                for (BN_Lottery l : lotteries) {
                    s += (l.getLotteryID() + "" + ",");
                }
                // With an empty list, s is "" and substring(0, -1) throws
                // StringIndexOutOfBoundsException.
                s = s.substring(0, s.length() - 1);
                appSharedPreferences.put("LOTTERY_SAVE_LIST", s);
                // Tells EventBus subscribers to reload the lottery order that was just saved.
                EventBus.getDefault().post(new ET_LotteryList_SpecialLogic(ET_LotteryList_SpecialLogic.TASKID_REFRESH));
            }
        });

        draggrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes the adapter's current list, so a tap after a drag opens the
                // lottery now shown in that cell.
                BN_Lottery lottery = adapter.getLotteries().get(position);
                int lotteryId = lottery.getLotteryID();

                // Quick flag 0 dispatches on fixed lottery IDs. Flags 1 and 2 dispatch on the flag
                // alone, and any other flag does nothing. An ID under flag 0 that matches no
                // branch below also does nothing.
                if (lottery.getQuickFlag() == 0) {
                    if (lotteryId == 3) { // 双色球
                        // A non-empty "shuangse_ball_bet" entry in the "sugarBean" store means a
                        // bet is pending, so the confirm-order page opens in history mode rather
                        // than the number picker.
                        PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "sugarBean");
                        if (TextUtils.isEmpty(prefStore.getString("shuangse_ball_bet", ""))) {
                            Bundle bundle = FG_Shuangse_Ball.newArguments(lotteryId);
                            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Shuangse_Ball.class.getName(), "", bundle);
                            startActivity(intent);
                        } else {
                            Bundle bundle = FG_LotteryNumberConfirmOrder.newHistoryArguments(true, lotteryId);
                            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberConfirmOrder.class.getName(), "", bundle);
                            startActivity(intent);
                        }
                    } else if (lotteryId == 4) { // 大乐透
                        PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "sugarBean");
                        // Same pending-bet check as lottery 3, using the "dalete_bet" key.
                        if (TextUtils.isEmpty(prefStore.getString("dalete_bet", ""))) {
                            Bundle bundle = FG_DaLeTou.newArguments(lotteryId);
                            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_DaLeTou.class.getName(), "", bundle);
                            startActivity(intent);
                        } else {
                            Bundle bundle = FG_LotteryNumberLetouConfirmOrder.newHistoryArguments(true, lotteryId);
                            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberLetouConfirmOrder.class.getName(), "", bundle);
                            startActivity(intent);
                        }
                    } else if (lotteryId == 1) { // 足彩
                        // Opens without a bundle, so no lottery ID is passed, unlike most
                        // branches.
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_FootballAndGod.class.getName(), "");
                        startActivity(intent);
                    } else if (lotteryId == 2) { // 篮彩
                        Bundle bundle = FG_Basketball_Lottery.newArguments(lotteryId);
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Basketball_Lottery.class.getName(), "", bundle);
                        startActivity(intent);
                    } else if (lotteryId == 5) { // 福彩3D
                        PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "sugarBean");
                        // Same pending-bet check, using the "FUCAI_3D_BET" key.
                        if (TextUtils.isEmpty(prefStore.getString("FUCAI_3D_BET", ""))) {
                            Bundle bundle = FG_Fucai_3D.newArguments(lotteryId);
                            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Fucai_3D.class.getName(), "", bundle);
                            startActivity(intent);
                        } else {
                            Bundle bundle = FG_Lottery_Fucai_3D_ConfirmOrder.newHistoryArguments(true, lotteryId);
                            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Fucai_3D_ConfirmOrder.class.getName(), "", bundle);
                            startActivity(intent);
                        }
                    } else if (lotteryId == 6) { // 排列3
                        PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "sugarBean");
                        // Same pending-bet check, using the "PAILIE_3D_BET" key.
                        if (TextUtils.isEmpty(prefStore.getString("PAILIE_3D_BET", ""))) {
                            Bundle bundle = FG_Pailie_3.newArguments(lotteryId);
                            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Pailie_3.class.getName(), "", bundle);
                            startActivity(intent);
                        } else {
                            Bundle bundle = FG_Lottery_Pailie_3_ConfirmOrder.newHistoryArguments(true, lotteryId);
                            Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Pailie_3_ConfirmOrder.class.getName(), "", bundle);
                            startActivity(intent);
                        }
                    } else if (lotteryId == 12) { // 任选九
                        // Opens without a bundle or pending-bet check, the same as IDs 11 and 15.
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_RenXuan9.class.getName(), "");
                        startActivity(intent);
                    } else if (lotteryId == 11) { // 胜负彩
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_WinLoseLottery.class.getName(), "");
                        startActivity(intent);
                    } else if (lotteryId == 15) { // 世界杯
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Football_WorldCup_Page.class.getName(), "");
                        startActivity(intent);
                    }
                } else if (lottery.getQuickFlag() == 1) {
                    PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "sugarBean");
                    // The pending-bet key carries the lottery ID, so each quick lottery of this
                    // kind keeps its own saved bet. For example, ID 20 reads "XUAN_5_OF_11_BET20".
                    if (TextUtils.isEmpty(prefStore.getString("XUAN_5_OF_11_BET" + lottery.getLotteryID(), ""))) {
                        Bundle bundle = FG_Lottery_5_of_11.newArguments(lotteryId);
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11.class.getName(), "", bundle);
                        startActivity(intent);
                    } else {
                        Bundle bundle = FG_Lottery_5_of_11_ConfirmOrder_Contianer.newHistoryArguments(true, lotteryId);
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11_ConfirmOrder_Contianer.class.getName(), "", bundle);
                        startActivity(intent);
                    }

                } else if (lottery.getQuickFlag() == 2) {
                    PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "sugarBean");

                    // Per-lottery key in the same form as flag 1, for example "KUAI3_BET" followed
                    // by the ID.
                    if (TextUtils.isEmpty(prefStore.getString("KUAI3_BET" + lottery.getLotteryID(), ""))) {
                        Bundle bundle = FG_Kuai3.newArguments(lotteryId);
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Kuai3.class.getName(), "", bundle);
                        startActivity(intent);
                    } else {
                        Bundle bundle = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArguments(true, lotteryId);
                        Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", bundle);
                        startActivity(intent);
                    }

                }
            }
        });
    }


}
