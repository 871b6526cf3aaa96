/*
 * Shows the home page's grid of lottery types and opens the matching betting page when one is
 * tapped. View creation starts two loads at once: a background thread that parses a JSON list
 * cached in preferences and then clears it, and a network fetch that filters its list through
 * filterLotteries. Both feed arrangeLotteries, which orders entries by a saved ID string, caps
 * them at seven plus a "more" entry, sets the divider and passes the list to showLotteries. A
 * refresh event repeats the network fetch, and each successful fetch posts a load-finished event
 * for the home page.
 */
package com.brilano.dongchidi.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.PropertyUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.home.adapter.LotteryGrid4Adapter;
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
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryList_SpecialLogic;
import com.brilano.dongchidi.bean.home.lottery.BN_Lottery;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views and the item-click handler are bound through FG_Lottery_List_5_ViewBinding, so mygridview
 * and view_hor_line are only usable after bindView.
 */
public class FG_Lottery_List_5 extends FG_SugarbeanBase {
    @BindView(R.id.mygridview)
    MyGridView mygridview;
    @BindView(R.id.view_hor_line)
    View view_hor_line;
    LotteryGrid4Adapter adapter;
    /**
     * Only the cache thread stores a list here; the network path hands its list straight to
     * arrangeLotteries without keeping it.
     */
    protected List<BN_Lottery> lotteryList;
    // Set on the main thread once the network list is shown, so a later cached list is dropped.
    private boolean networkLoaded;

    public FG_Lottery_List_5() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    protected void masterHb() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_home_lottery_grid_5, container), "");
        // setupGrid needs the bound views, so it runs after bindView; both loads below reach
        // arrangeLotteries, which needs the adapter it creates.
        setupGrid();
        mygridview.setFocusable(false);

        //后台线程读取本地缓存的彩种json，解析后在主线程显示，然后清空缓存
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The cache is read off the main thread. Its result is shown only if the network
                // result has not been shown yet.
                String response = appSharedPreferences.getString("LOTTERY_JSON", "");
                Gson gson = new Gson();
                if (!TextUtils.isEmpty(response)) {
                    lotteryList = gson.fromJson(response, new TypeToken<List<BN_Lottery>>() {
                    }.getType());
                    // If the fragment is already detached no UI update is posted, but the cache is
                    // still cleared below.
                    if (FG_Lottery_List_5.this.getActivity() != null)
                        try {
                            FG_Lottery_List_5.this.getActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    try {
                                        if (!networkLoaded) arrangeLotteries(lotteryList);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    // The cached JSON is cleared once read, so a later view creation finds it
                    // empty unless it is written again, and then the grid waits for the network.
                    appSharedPreferences.put("LOTTERY_JSON", "");
                }
            }
        }).start();

        // The network fetch runs alongside the cache thread; whichever arrives first draws the
        // grid.
        loadLotteries();
        return view;
    }

    /**
     * 显示彩种列表
     *
     * @param list
     */
    protected void showLotteries(List<BN_Lottery> list) {
        // An empty list still reaches the adapter and clears the grid; this method only ever makes
        // the grid visible, never hides it.
        adapter.setDatas(list);
        if (list != null && list.size() > 0) {
            mygridview.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 过滤彩种
     *
     * @param list
     * @return 过滤后的彩种列表
     */
    protected List<BN_Lottery> filterLotteries(List<BN_Lottery> list) {
        // Example: with quickFlag 0 entries for IDs 3 and 7 and a quickFlag 1 entry for ID 20, ID
        // 3 is kept only if lotterys.properties has a nonempty value under key "3", ID 7 is
        // dropped if its key is missing, and ID 20 is kept regardless.
        List<BN_Lottery> tmpList = new ArrayList<>();

        // The list must not be null; the enhanced for loop throws NullPointerException on a null
        // list.
        for (BN_Lottery bn_lottery : list) {
            //普通彩种需在配置文件中配置才显示
            if (bn_lottery.getQuickFlag() == 0) {
                //判断是否配置文件已经开关此功能
                if (!TextUtils.isEmpty(PropertyUtil.getProperty(getActivity(), bn_lottery.getLotteryID() + "", "lotterys.properties"))) {
                    tmpList.add(bn_lottery);
                }
            } else {
                //其它彩种直接添加
                tmpList.add(bn_lottery);
            }
        }
        return tmpList;
    }


    /**
     * 拉取彩种列表
     */
    protected void loadLotteries() {
        ApiRequests.fetchLotteryList(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object result) {
                onLotteriesLoaded((List<BN_Lottery>) result);
            }

            protected void onLotteriesLoaded(List<BN_Lottery> list) {

                // Only network results are filtered; the cached list goes to arrangeLotteries as
                // parsed.
                list = filterLotteries(list);
                //进行彩种排序
                networkLoaded = true;
                arrangeLotteries(list);

                //通知首页载入完成
                EventBus.getDefault().post(new ET_HomePageSpecailLogic(ET_HomePageSpecailLogic.TASKID_LOTTERY_LIST_LOAD_FINISH));
            }

            // Failures are ignored: the grid keeps whatever the cache showed, and no load-finished
            // event is posted.
            @Override
            protected void _onError(BN_Exception exception) {

            }
        }, false, mLifeCycleEvents);
    }

    /**
     * 排序彩种列表，并显示
     *
     * @param list
     */
    protected void arrangeLotteries(List<BN_Lottery> list) {
        //首先进行排序
        String lottery_ids = appSharedPreferences.getString("LOTTERY_SAVE_LIST", "");

        // Entries are picked in the order of the IDs saved in LOTTERY_SAVE_LIST; entries whose IDs
        // are not saved are dropped and saved IDs with no entry are skipped. Example: saved "5,3"
        // with list IDs 3, 4, 5 gives 5, 3.
        if (!TextUtils.isEmpty(lottery_ids)) {
            String json_ids[] = LotteryUtil.splitComma(lottery_ids);
            List<BN_Lottery> secondLotteryList = new ArrayList<BN_Lottery>();
            for (int i = 0; i < json_ids.length; i++) {
                for (BN_Lottery lottery : list) {
                    // A saved ID that is not a number makes parseInt throw NumberFormatException.
                    if (lottery.getLotteryID() == Integer.parseInt(json_ids[i])) {
                        secondLotteryList.add(lottery);
                        // break keeps only the first entry with a given ID, so each saved ID adds
                        // at most one entry.
                        break;
                    }
                }
            }

            list = secondLotteryList;
        }


        // Example: 10 entries become the first 7 plus a "more" entry with ID -1, which onItemClick
        // opens as FG_Lottery_All; exactly 7 entries stay as they are with no "more" entry.
        if (list.size() > 7) {
            //只取前7
            list = list.subList(0, 7);
            BN_Lottery l = new BN_Lottery();
            l.setLotteryName(getResources().getString(R.string.more_lottery));
            l.setLotteryID(-1);
            list.add(l);
        }


        // The divider is hidden for an even count and shown for an odd one: 8 entries after
        // capping hide it, 5 entries show it.
        if (list.size() % 2 == 0) {
            view_hor_line.setVisibility(View.GONE);
        } else {
            view_hor_line.setVisibility(View.VISIBLE);
        }
        showLotteries(list);
    }


    protected void setupGrid() {
        // The header view from the base class is hidden for this grid.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
        createAdapter();
        //设置
        mygridview.setAdapter(adapter);
    }

    /**
     * Being protected, this can be overridden to supply another adapter; setupGrid calls it just
     * before setAdapter.
     */
    protected void createAdapter() {
        adapter = new LotteryGrid4Adapter(getActivity());
    }

    @OnItemClick(R.id.mygridview)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes the adapter's current list, which is whatever arrangeLotteries last
        // passed to showLotteries.
        BN_Lottery lottery = adapter.getTs().get(position);
        int lotteryID = lottery.getLotteryID();
        // quickFlag 0 entries dispatch on fixed lottery IDs and any ID not listed does nothing.
        // For IDs 3, 4, 5 and 6 a nonempty saved bet under that lottery's key in the sugarBean
        // preferences opens the confirm-order page in history mode instead of the picker.
        if (lottery.getQuickFlag() == 0) {
            if (lotteryID == 3) {
                //本地是否存储注数信息
                Bundle args;
                if (TextUtils.isEmpty(new PrefStore(CommonApplication.getAppContext(),
                        "sugarBean").getString("shuangse_ball_bet", ""))) {
                    //没有
                    args = FG_Shuangse_Ball.newArguments(lotteryID);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_Shuangse_Ball.class.getName(), "", args));
                } else {
                    //如果存在,则进入确认订单页面
                    args = FG_LotteryNumberConfirmOrder.newHistoryArguments(true, lotteryID);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_LotteryNumberConfirmOrder.class.getName(), "", args));
                }
            } else if (lotteryID == 4) {
                //本地是否存储注数信息
                Bundle args;
                if (TextUtils.isEmpty(new PrefStore(CommonApplication.getAppContext(),
                        "sugarBean").getString("dalete_bet", ""))) {
                    //没有
                    args = FG_DaLeTou.newArguments(lotteryID);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_DaLeTou.class.getName(), "", args));
                } else {
                    //如果存在,则进入确认订单页面
                    args = FG_LotteryNumberLetouConfirmOrder.newHistoryArguments(true, lotteryID);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_LotteryNumberLetouConfirmOrder.class.getName(), "", args));
                }
            } else if (lotteryID == 1) {
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_FootballAndGod.class.getName(), ""));
            } else if (lotteryID == 2) {
                Bundle args = FG_Basketball_Lottery.newArguments(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_Basketball_Lottery.class.getName(), "", args));
            } else if (lotteryID == 5) {
                //本地是否存储注数信息
                Bundle args;
                if (TextUtils.isEmpty(new PrefStore(CommonApplication.getAppContext(),
                        "sugarBean").getString("FUCAI_3D_BET", ""))) {
                    //没有
                    args = FG_Fucai_3D.newArguments(lotteryID);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_Fucai_3D.class.getName(), "", args));
                } else {
                    //如果存在,则进入确认订单页面
                    args = FG_Lottery_Fucai_3D_ConfirmOrder.newHistoryArguments(true, lotteryID);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_Lottery_Fucai_3D_ConfirmOrder.class.getName(), "", args));
                }
            } else if (lotteryID == 6) {
                //本地是否存储注数信息
                Bundle args;
                if (TextUtils.isEmpty(new PrefStore(CommonApplication.getAppContext(),
                        "sugarBean").getString("PAILIE_3D_BET", ""))) {
                    //没有
                    args = FG_Pailie_3.newArguments(lotteryID);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_Pailie_3.class.getName(), "", args));
                } else {
                    //如果存在,则进入确认订单页面
                    args = FG_Lottery_Pailie_3_ConfirmOrder.newHistoryArguments(true, lotteryID);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_Lottery_Pailie_3_ConfirmOrder.class.getName(), "", args));
                }
            } else if (lotteryID == 12) {
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_RenXuan9.class.getName(), ""));
            } else if (lotteryID == 11) {
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_WinLoseLottery.class.getName(), ""));
            } else if (lotteryID == -1) {
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_Lottery_All.class.getName(), ""));
            } else if (lotteryID == 15) {
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_Football_WorldCup_Page.class.getName(), ""));
            }
        } else if (lottery.getQuickFlag() == 1) {
            // 多个彩种共用同一页面 根据id区分 本地保存的信息也有所不同
            if (TextUtils.isEmpty(new PrefStore(CommonApplication.getAppContext(),
                    "sugarBean").getString("XUAN_5_OF_11_BET" + lottery.getLotteryID(), ""))) {
                // Reached when nothing is saved under XUAN_5_OF_11_BET plus the ID, so each
                // lottery sharing this page keeps its own saved bet; ID 20 would read
                // XUAN_5_OF_11_BET20.
                Bundle args = FG_Lottery_5_of_11.newArguments(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_Lottery_5_of_11.class.getName(), "", args));
            } else {
                //如果存在,则进入确认订单页面
                Bundle args = FG_Lottery_5_of_11_ConfirmOrder_Contianer.newHistoryArguments(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_Lottery_5_of_11_ConfirmOrder_Contianer.class.getName(), "", args));
            }
        } else if (lottery.getQuickFlag() == 2) {
            // Kuai3 entries follow the same pattern with KUAI3_BET plus the ID; quickFlag values
            // other than 0, 1 and 2 open nothing.
            if (TextUtils.isEmpty(new PrefStore(CommonApplication.getAppContext(),
                    "sugarBean").getString("KUAI3_BET" + lottery.getLotteryID(), ""))) {
                Bundle args = FG_Kuai3.newArguments(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_Kuai3.class.getName(), "", args));
            } else {
                //如果存在,则进入确认订单页面
                Bundle args = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArguments(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", args));

            }
        }
    }

    /**
     * 接收更新主界面列表的事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryList_SpecialLogic event) {
        // Only TASKID_REFRESH reloads; the reload filters and arranges again and posts the
        // load-finished event once more on success.
        if (event.taskId == ET_LotteryList_SpecialLogic.TASKID_REFRESH) {
            //更新列表
            loadLotteries();
        }
    }


}
