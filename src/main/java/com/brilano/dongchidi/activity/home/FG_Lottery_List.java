/*
 * Fills the home-page grid of lottery types and opens the right screen when one is tapped.
 * onCreateView builds the grid and its adapter, then starts two data sources at once. A worker
 * thread reads a cached JSON list from preferences, and loadLotteries fetches the list over the
 * network. Both feed showLotteries, and the shared lotteriesLoaded flag drops the cached list once
 * the fetched one is on screen. onItemClick reads the tapped entry back from the adapter and picks
 * a target fragment from its quick flag and ID, sometimes steered by a saved bet in preferences,
 * while a refresh event on the bus runs loadLotteries again.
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
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.PropertyUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.home.adapter.LotteryGridAdapter;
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
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.eventtypes.ET_HomePageSpecailLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryList_SpecialLogic;
import com.brilano.dongchidi.bean.home.lottery.BN_Lottery;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页彩种列表
 */
public class FG_Lottery_List extends FG_SugarbeanBase {


    /*Views Start*/
    @BindView(R.id.mygridview)
    MyGridView mygridview;

    /**
     * Divider under the grid; processLotteries shows it only when the filtered count is odd, e.g.
     * 5 entries show it and 4 hide it.
     */
    @BindView(R.id.view_hor_line)
    View view_hor_line;
    /*Views End*/

    LotteryGridAdapter adapter;

    // Set once the network list has been shown; read and written on the main thread only.
    private boolean lotteriesLoaded;


    /**
     * Left empty: this fragment adds no behaviour to this base-class hook.
     */
    @Override
    protected void masterHb() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on event-bus use in the base class so onEventMainThread can receive refresh
        // events; it is set in onCreate, before any view exists.
        setNeedEventBus(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // setupGrid below uses mygridview and creates the adapter, so it must follow this
        // inflate-and-bind step.
        View vRoot = bindView(R.layout.fg_home_lottery_grid, container);
        View realView = addChildView(vRoot, "");

        // Creates the adapter before either data source can reach showLotteries, which writes into
        // it.
        setupGrid();


        // Keeps the grid from taking focus.
        mygridview.setFocusable(false);
        // Reset on every view creation, so a cached list may be shown again for the new view until
        // the network list arrives.
        lotteriesLoaded = false;

        //优先显示缓存数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This body runs on a worker thread, with nothing ordering it against
                // loadLotteries below; the cached list is skipped once the network list is shown.
                // Cached entries are shown without passing through filterLotteries.
                String jsonPrevious = appSharedPreferences.getString("LOTTERY_JSON", "");
                Gson gson = new Gson();

                if(!TextUtils.isEmpty(jsonPrevious)) {

                    // The JSON must be an array of BN_Lottery objects; the parsed list is captured
                    // by the UI runnable below and shown unchanged.
                    List<BN_Lottery> lotteries = gson.fromJson(jsonPrevious, new TypeToken<List<BN_Lottery>>() {}.getType());


                    // With no activity attached nothing is shown, but the cache is still cleared
                    // below.
                    if(getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked on the UI thread, where the network callback also sets
                                // the flag, so a cached list whose runnable runs after the fetched
                                // one cannot overwrite it.
                                if(!lotteriesLoaded) {
                                    showLotteries(lotteries);
                                }
                            }
                        });
                    }

                    // Clears the cache right after reading it, so one stored list is used by at
                    // most one view creation, whether or not it was shown.
                    appSharedPreferences.put("LOTTERY_JSON", "");
                }

            }
        }).start();


        loadLotteries();


        return realView;
    }

    /**
     * Hands the list to the adapter; the grid draws exactly this list and onItemClick reads
     * positions from it.
     */
    protected void showLotteries(List<BN_Lottery> lotteries) {

        adapter.setDatas(lotteries);

    }


    /**
     * Returns a new list in the same order and leaves the input unchanged. Entries with any
     * non-zero quick flag always pass, while flag-0 entries pass only when lotterys.properties has
     * a non-empty value under their ID. Example: a flag-0 entry with ID 3 and no entry in the file
     * is dropped, and a flag-1 entry is kept whatever its ID.
     */
    protected List<BN_Lottery> filterLotteries(List<BN_Lottery> originalLotterys) {

        List<BN_Lottery> lotterys = new ArrayList<>();

        for(BN_Lottery lottery : originalLotterys) {

            if(lottery.getQuickFlag() == 0) {
                // The key is the lottery ID as text, so ID 4 looks up "4"; a missing or empty
                // value leaves the entry out.
                if(TextUtils.isEmpty(PropertyUtil.getProperty(getActivity(), lottery.getLotteryID()+"", "lotterys.properties"))){

                } else {
                    lotterys.add(lottery);
                }
            } else {
                lotterys.add(lottery);
            }

        }

        return lotterys;
    }



    /**
     * 加载彩种
     */
    protected void loadLotteries() {

        // A successful fetch goes through processLotteries. The error callback is empty, so a
        // failed request leaves the grid with whatever list it already shows.
        ApiRequests.fetchLotteryList(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                // The payload is cast unchecked to a list of BN_Lottery, so a payload of another
                // type fails here or later when its entries are used.
                processLotteries((List<BN_Lottery>)o);
            }

            @Override
            protected void _onError(BN_Exception e) {

            }

            protected void processLotteries(List<BN_Lottery> lotteries) {

                lotteries = filterLotteries(lotteries);

                // Chooses the divider by the parity of the filtered count: 6 entries give 0 and
                // hide it, and 7 give 1 and show it. An empty list counts as even.
                if(lotteries.size()%2 == 0) {
                    view_hor_line.setVisibility(View.GONE);
                } else {
                    view_hor_line.setVisibility(View.VISIBLE);
                }

                // Set before showing, so a cached list whose UI runnable is still queued is
                // skipped.
                lotteriesLoaded = true;
                showLotteries(lotteries);
                // Posted after the grid is filled, so load-finish listeners see the list in place;
                // this happens on every successful load, refreshes included.
                EventBus.getDefault().post(new ET_HomePageSpecailLogic(ET_HomePageSpecailLogic.TASKID_LOTTERY_LIST_LOAD_FINISH));


            }
        }, false, mLifeCycleEvents);
    }


    /**
     * 设置GridView
     */
    protected void setupGrid() {
        // Hides the base class header view, leaving only the grid.
        mHeadViewRelativeLayout.setVisibility(View.GONE);

        // createAdapter is protected, so a subclass can supply another adapter; the grid uses
        // whatever it stores in the field.
        createAdapter();
        mygridview.setAdapter(adapter);

    }


    protected void createAdapter() {
        adapter = new LotteryGridAdapter(getActivity());
    }


    @OnItemClick(R.id.mygridview)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position indexes the list last passed to showLotteries, so a tap resolves to the
        // entry drawn in that cell.
        BN_Lottery lottery = adapter.getTs().get(position);

        int lotteryId = lottery.getLotteryID();

        // Routing checks the quick flag first. Flag 0 uses the fixed lottery IDs below, while
        // flags 1 and 2 route to the 5-of-11 and Kuai3 screens for any ID. Other flags, and flag-0
        // IDs not listed, do nothing.
        if (lottery.getQuickFlag() == 0) {

            if (lotteryId == 3) {

                // Each saved-bet branch opens the "sugarBean" store. A non-empty saved bet string
                // opens the confirm-order screen with history arguments; otherwise the
                // number-picking screen opens with the lottery ID.
                PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "sugarBean");

                if (TextUtils.isEmpty(prefStore.getString("shuangse_ball_bet", ""))) {
                    Bundle bundle = FG_Shuangse_Ball.newArguments(lotteryId);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Shuangse_Ball.class.getName(), "", bundle));
                } else {
                    Bundle bundle = FG_LotteryNumberConfirmOrder.newHistoryArguments(true, lotteryId);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberConfirmOrder.class.getName(), "", bundle));
                }

            } else if (lotteryId == 4) {
                PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "sugarBean");

                if (TextUtils.isEmpty(prefStore.getString("dalete_bet", ""))) {
                    Bundle bundle = FG_DaLeTou.newArguments(lotteryId);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_DaLeTou.class.getName(), "", bundle));
                } else {
                    Bundle bundle = FG_LotteryNumberLetouConfirmOrder.newHistoryArguments(true, lotteryId);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberLetouConfirmOrder.class.getName(), "", bundle));
                }
            } else if (lotteryId == 1) {
                // IDs 1, 12, 11 and 15 open their screen directly, with no saved-bet check; only
                // ID 2 among the direct cases passes an argument bundle.
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_FootballAndGod.class.getName(), ""));
            } else if (lotteryId == 2) {

                Bundle bundle = FG_Basketball_Lottery.newArguments(lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Basketball_Lottery.class.getName(), "", bundle));

            } else if (lotteryId == 5) {

                PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "sugarBean");

                if (TextUtils.isEmpty(prefStore.getString("FUCAI_3D_BET", ""))) {
                    Bundle bundle = FG_Fucai_3D.newArguments(lotteryId);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Fucai_3D.class.getName(), "", bundle));
                } else {
                    Bundle bundle = FG_Lottery_Fucai_3D_ConfirmOrder.newHistoryArguments(true, lotteryId);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Fucai_3D_ConfirmOrder.class.getName(), "", bundle));
                }

            } else if (lotteryId == 6) {


                PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "sugarBean");

                if (TextUtils.isEmpty(prefStore.getString("PAILIE_3D_BET", ""))) {
                    Bundle bundle = FG_Pailie_3.newArguments(lotteryId);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Pailie_3.class.getName(), "", bundle));
                } else {
                    Bundle bundle = FG_Lottery_Pailie_3_ConfirmOrder.newHistoryArguments(true, lotteryId);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Pailie_3_ConfirmOrder.class.getName(), "", bundle));
                }
            } else if (lotteryId == 12) {
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_RenXuan9.class.getName(), ""));
            } else if (lotteryId == 11) {
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_WinLoseLottery.class.getName(), ""));
            } else if (lotteryId == 15) {
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Football_WorldCup_Page.class.getName(), ""));
            }

        } else if (lottery.getQuickFlag() == 1) {

            PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "sugarBean");

            // The saved-bet key carries the lottery ID, so each 5-of-11 lottery keeps its own bet:
            // ID 21 reads "XUAN_5_OF_11_BET21".
            if (TextUtils.isEmpty(prefStore.getString("XUAN_5_OF_11_BET" + lottery.getLotteryID(), ""))) {
                Bundle bundle = FG_Lottery_5_of_11.newArguments(lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11.class.getName(), "", bundle));
            } else {
                Bundle bundle = FG_Lottery_5_of_11_ConfirmOrder_Contianer.newHistoryArguments(true, lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_5_of_11_ConfirmOrder_Contianer.class.getName(), "", bundle));
            }
        } else if (lottery.getQuickFlag() == 2) {

            PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "sugarBean");

            // The Kuai3 key follows the same scheme, so ID 30 reads "KUAI3_BET30".
            if (TextUtils.isEmpty(prefStore.getString("KUAI3_BET" + lottery.getLotteryID(), ""))) {
                Bundle bundle = FG_Kuai3.newArguments(lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Kuai3.class.getName(), "", bundle));
            } else {
                Bundle bundle = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArguments(true, lotteryId);
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", bundle));
            }
        }
    }



    /**
     * 彩票列表特殊事件逻辑
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryList_SpecialLogic event) {

        // Other task IDs are ignored. A refresh fetches and filters again, replaces the grid
        // contents and posts the load-finish event once more.
        if(event.taskId == ET_LotteryList_SpecialLogic.TASKID_REFRESH) {
            loadLotteries();
        }

    }



}
