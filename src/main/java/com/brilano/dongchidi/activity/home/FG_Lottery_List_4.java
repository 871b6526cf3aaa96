/*
 * Shows a paged grid of lottery entries, eight per page, with a row of indicator points under the
 * pager, and opens a betting screen when an entry is tapped. When the view is created, a
 * background thread decodes a cached JSON list from shared preferences, while loadLotteries
 * fetches, filters and shows the live list. The cached list is shown only if the network list has
 * not been drawn yet. setupLotteries builds the pages and calls createPoints, and its page
 * listener keeps selectPoint in step with the pager. A refresh event reloads the list.
 */
package com.brilano.dongchidi.activity.home;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.PropertyUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil.ShapeType;
import com.common.android.library_common.util_common.screen.ScreenUtil;
import com.common.android.library_common.util_common.view.MyGridView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.home.adapter.AD_HomeGod_Recommend;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Lottery_List_4 extends FG_SugarbeanBase {
    @BindView(R.id.vp_lottery)
    ViewPager vp_lottery;
    @BindView(R.id.ll_points)
    LinearLayout ll_points;
    protected AD_HomeGod_Recommend pagerAdapter;
    /**
     * Holds one view per page; createPoints fills it and selectPoint indexes it by page position.
     */
    private View[] pointViews;
    private int currentPoint;//当前指示点
    /**
     * Set once a network list has been shown, so a cached list decoded later cannot overwrite it.
     * It is never reset, so a refresh does not let the cache back in.
     */
    private boolean networkLoaded;
    /**
     * Kept so setupLotteries can remove the old listener before adding a new one. Without that,
     * every rebuild would stack another listener that is bound to an older page list.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the base class's EventBus flag. The @Subscribe refresh handler at the end of
        // the class relies on the fragment being registered.
        this.setNeedEventBus(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.fg_home_lottery_grid_4, container);
        view = addChildView(view, "");
        hideHeadView();
        // Decoding runs off the main thread. The result goes back through runOnUiThread because
        // setupLotteries touches views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String cache = appSharedPreferences.getString("LOTTERY_JSON", "");
                Gson gson = new Gson();

                if(!TextUtils.isEmpty(cache)) {
                    Type listType = new TypeToken<List<BN_Lottery>>() {
                    }.getType();
                    final List<BN_Lottery> lotteries = gson.fromJson(cache, listType);
                    // If the fragment has already detached, getActivity returns null and the
                    // cached list is dropped, but the cache is still cleared below.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This check runs on the main thread, the same thread that sets
                                // networkLoaded, so it sees whether the network list has already
                                // been shown.
                                if (!networkLoaded) {
                                    setupLotteries(lotteries);
                                }
                            }
                        });
                    }

                    // Empties the cache after a single read, so one cached list seeds at most one
                    // view creation. An empty stored value skips this whole block.
                    appSharedPreferences.put("LOTTERY_JSON", (Object) "");
                }
            }
        }).start();

        // Starts straight after the cache thread, so either result may arrive first; networkLoaded
        // decides which one stays on screen.
        loadLotteries();

        return view;
    }

    /**
     * Splits the list into pages of eight. For 19 entries, size is 2 and mod is 3, so the pages
     * cover 0–8 and 8–16. The remainder page then covers 16–19 and size becomes 3, which gives
     * three points. A null or empty list returns early and leaves the current pages unchanged.
     */
    protected void setupLotteries(List<BN_Lottery> lotteries){
        if(lotteries == null || lotteries.size() == 0){
            return;
        }
        final List<View> pageViews = new ArrayList<>();


        final int mod = lotteries.size() % 8;
        int size = lotteries.size() / 8;

        List<List<BN_Lottery>> list = new ArrayList<>();

        for(int i=0; i<size; i++){
            // subList returns views onto the input list, not copies, so each page reads from the
            // list that was passed in.
            List<BN_Lottery> subLotteries = lotteries.subList(i * 8, i*8 + 8);
            list.add(subLotteries);
        }

        if(mod > 0) {
            List<BN_Lottery> subLotteries = lotteries.subList(size * 8, lotteries.size());
            list.add(subLotteries);
            size++;
        }

            //只有一页就不显示
        if(size <= 1) {
            ll_points.setVisibility(View.GONE);
        }else{
            ll_points.setVisibility(View.VISIBLE);
            createPoints(size);
        }

        for(int i=0; i<size; i++){

            // Each page is inflated with no parent; the pager adapter attaches it.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.viewpager_home_lottery_grid, null);
            MyGridView mygridview = (MyGridView) view.findViewById(R.id.mygridview);
            List<BN_Lottery> subLotteries = list.get(i);

            final LotteryGrid4Adapter adapter = new LotteryGrid4Adapter(getActivity());
            mygridview.setAdapter(adapter);
            // The listener captures this page's adapter, so position counts from the start of the
            // page, not from the start of the whole list.
            mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onLotteryClick(adapter, position);
                }
            });
            adapter.setDatas(subLotteries);

            pageViews.add(view);
        }

        pagerAdapter = new AD_HomeGod_Recommend(getActivity());
        pagerAdapter.setPageViews(pageViews);
        // A new adapter replaces every page from an earlier call, which is how the network list
        // replaces the cached one.
        vp_lottery.setAdapter(pagerAdapter);
        if (pageChangeListener != null) {
            vp_lottery.removeOnPageChangeListener(pageChangeListener);
        }
        // The listener captures this build's pageViews, so the count passed to selectPoint matches
        // the pages now shown.
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener(){

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                selectPoint(position, pageViews.size());
            }
        };
        vp_lottery.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * An entry with quickFlag 0 is kept only when lotterys.properties has a non-empty value under
     * its lottery ID. Entries with any other flag are always kept. The result is a new list in the
     * original order, and the input list is not changed. A null input throws on the loop.
     */
    protected List<BN_Lottery> filterLotteries(List<BN_Lottery> list){
        List<BN_Lottery> res = new ArrayList<>();

        for(BN_Lottery lottery : list){
            if(lottery.getQuickFlag() == 0) {
                String key = PropertyUtil.getProperty(getActivity(), lottery.getLotteryID() + "", "lotterys.properties");
                if (!TextUtils.isEmpty(key)) {
                    res.add(lottery);
                }
            }else{
                res.add(lottery);
            }
        }

        return res;
    }

    /**
     * On success, the typed _onNext filters the list, shows it, and announces it. _onError does
     * nothing, so whatever pages were shown before stay in place.
     */
    protected void loadLotteries(){
        ApiRequests.fetchLotteryList(getActivity(), new HttpSubscriber(getActivity()) {
            @Override
            protected void _onNext(Object o) {
                // Casts the raw result and hands it to the typed overload below.
                _onNext((List<BN_Lottery>)o);
            }

            @Override
            protected void _onError(BN_Exception be) {

            }

            protected void _onNext(List<BN_Lottery> list){
                List<BN_Lottery> lotteries = filterLotteries(list);

                // Set before the pages are built, so a cached list still queued for the main
                // thread finds the flag set and is skipped.
                networkLoaded = true;
                setupLotteries(lotteries);

                // Posted only after a successful load, so listeners of ET_HomePageSpecailLogic
                // learn that the grid has been built from network data.
                EventBus.getDefault().post(new ET_HomePageSpecailLogic(ET_HomePageSpecailLogic.TASKID_LOTTERY_LIST_LOAD_FINISH));

            }
        }, false, mLifeCycleEvents);
    }

    protected void hideHeadView(){
        // mHeadViewRelativeLayout is inherited from the base class; this fragment always hides it.
        mHeadViewRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * 选中某个指示点
     *
     * @param index 索引
     */
    private void selectPoint(int index, int count) {
        // Ignores an index outside 0 to count−1. pointViews must already hold the points from
        // createPoints.
        if (index < 0 || index > count - 1) {
            return;
        }

        // Builds fresh drawables on every call. All points share the one normal drawable, and then
        // the selected point gets the focused drawable.
        GradientDrawable normalDrawable = DrawableUtil
                .createShapeDrawable(getActivity(), ShapeType.RECTANGLE,
                        getResources().getColor(R.color.color_04),
                        getResources().getColor(R.color.color_04), 0, 2);
        GradientDrawable focuseDrawable = DrawableUtil
                .createShapeDrawable(getActivity(), ShapeType.RECTANGLE,
                        getResources().getColor(R.color.color_01),
                        getResources().getColor(R.color.color_01), 0, 2);


        for (View view : pointViews) {
            view.setBackgroundDrawable(normalDrawable);
        }
        pointViews[index].setBackgroundDrawable(focuseDrawable);

        // currentPoint is written only here and in createPoints.
        currentPoint = index;
    }

    /**
     * 创建指示点
     *
     * @param size 数量
     */
    private void createPoints(int size) {
        // Removes the old points first, so a rebuild does not append to an earlier row.
        ll_points.removeAllViews();

        // With zero, pointViews keeps its old contents. setupLotteries only calls this method with
        // two or more pages.
        if (size == 0) {
            return;
        }
        pointViews = new View[size];
        // Density truncated to an int. At 2.75 it becomes 2, giving 8px points with a 10px gap. A
        // density below 1 is raised to 1, giving 4px points.
        int dpSize = Math.max(1, (int) ScreenUtil.getDensity(getActivity()));//密度尺寸
        // All points share this one LayoutParams instance.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpSize * 4, dpSize * 4);
        params.setMargins(0, 0, dpSize * 5, 0);

        GradientDrawable focused = DrawableUtil.createShapeDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_01), getResources().getColor(R.color.color_01), 0, 2);

        for (int i = 0; i < size; i++) {
            View view = new View(getActivity());
            // At creation each point gets its own normal drawable, whereas selectPoint later
            // shares a single drawable among all points.
            GradientDrawable normal = DrawableUtil.createShapeDrawable(getActivity(), ShapeType.RECTANGLE, getResources().getColor(R.color.color_04), getResources().getColor(R.color.color_04), 0, 2);
            view.setLayoutParams(params);
            view.setBackgroundDrawable(normal);
            ll_points.addView(view);
            pointViews[i] = view;
        }

        currentPoint = 0;
        // The first point starts focused, matching page 0, which the pager shows after a new
        // adapter is set.
        pointViews[0].setBackgroundDrawable(focused);
    }

    /**
     * Finds the entry through the tapped page's adapter, then picks a screen by quickFlag and
     * lottery ID. For IDs 3, 4, 5 and 6, and for flags 1 and 2, a saved bet string in the
     * sugarBean preferences decides the target. If that string is empty, the fragment built with
     * newArguments(id) opens; otherwise the confirm-order fragment opens with
     * newHistoryArguments(true, id). IDs 1, 2, 11, 12 and 15 open their screen directly. Any other
     * ID or flag does nothing.
     */
    public void onLotteryClick(LotteryGrid4Adapter adapter, int position) {
        BN_Lottery lottery = adapter.getTs().get(position);
        int lotteryID = lottery.getLotteryID();

        if (lottery.getQuickFlag() == 0) {
            if (lotteryID == 3) {//双色球
                String cache = new PrefStore(CommonApplication
                        .getAppContext(), "sugarBean")
                        .getString("shuangse_ball_bet", "");
                if (TextUtils.isEmpty(cache)) {
                    Bundle bundle = FG_Shuangse_Ball.newArguments(lotteryID);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_Shuangse_Ball.class.getName(), "", bundle));
                } else {
                    Bundle args = FG_LotteryNumberConfirmOrder.newHistoryArguments(true, lotteryID);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_LotteryNumberConfirmOrder.class.getName(), "", args));
                }
            } else if (lotteryID == 4) {//大乐透
                String cache = new PrefStore(CommonApplication
                        .getAppContext(), "sugarBean")
                        .getString("dalete_bet", "");

                if (TextUtils.isEmpty(cache)) {
                    Bundle bundle = FG_DaLeTou.newArguments(lotteryID);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_DaLeTou.class.getName(), "", bundle));
                } else {
                    Bundle args = FG_LotteryNumberLetouConfirmOrder.newHistoryArguments(true, lotteryID);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_LotteryNumberLetouConfirmOrder.class.getName(), "", args));
                }
            } else if (lotteryID == 1) {//足球
                // Opens with no arguments bundle, unlike the ID 2 branch, which passes
                // newArguments.
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_FootballAndGod.class.getName(), ""));
            } else if (lotteryID == 2) {//篮球
                Bundle bundle = FG_Basketball_Lottery.newArguments(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_Basketball_Lottery.class.getName(), "", bundle));
            } else if (lotteryID == 5) {
                String cache = new PrefStore(CommonApplication
                        .getAppContext(), "sugarBean")
                        .getString("FUCAI_3D_BET", "");
                if (TextUtils.isEmpty(cache)) {
                    Bundle bundle = FG_Fucai_3D.newArguments(lotteryID);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_Fucai_3D.class.getName(), "", bundle));
                } else {
                    Bundle args = FG_Lottery_Fucai_3D_ConfirmOrder.newHistoryArguments(true, lotteryID);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_Lottery_Fucai_3D_ConfirmOrder.class.getName(), "", args));
                }
            } else if (lotteryID == 6) {
                String cache = new PrefStore(CommonApplication
                        .getAppContext(), "sugarBean")
                        .getString("PAILIE_3D_BET", "");

                if (TextUtils.isEmpty(cache)) {
                    Bundle bundle = FG_Pailie_3.newArguments(lotteryID);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_Pailie_3.class.getName(), "", bundle));
                } else {
                    Bundle args = FG_Lottery_Pailie_3_ConfirmOrder.newHistoryArguments(true, lotteryID);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(),
                            FG_Lottery_Pailie_3_ConfirmOrder.class.getName(), "", args));
                }
            } else if (lotteryID == 12) {//任选9
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_RenXuan9.class.getName(), ""));
            } else if (lotteryID == 11) {//胜负彩
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_WinLoseLottery.class.getName(), ""));
            } else if (lotteryID == 15) {//世界杯
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Football_WorldCup_Page.class.getName(), ""));
            }
        } else if (lottery.getQuickFlag() == 1) {//11选5
            // Flags 1 and 2 append the lottery ID to the preference key, so each game of that kind
            // keeps its own saved bet. For example, ID 7 with flag 1 reads XUAN_5_OF_11_BET7.
            String cache = new PrefStore(CommonApplication
                    .getAppContext(), "sugarBean")
                    .getString("XUAN_5_OF_11_BET" + lottery.getLotteryID(), "");
            if (TextUtils.isEmpty(cache)) {
                Bundle bundle = FG_Lottery_5_of_11.newArguments(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_Lottery_5_of_11.class.getName(), "", bundle));
            } else {
                Bundle args = FG_Lottery_5_of_11_ConfirmOrder_Contianer.newHistoryArguments(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_Lottery_5_of_11_ConfirmOrder_Contianer.class.getName(), "", args));
            }
        } else if (lottery.getQuickFlag() == 2) {//快3
            String cache = new PrefStore(CommonApplication
                    .getAppContext(), "sugarBean")
                    .getString("KUAI3_BET" + lottery.getLotteryID(), "");
            if (TextUtils.isEmpty(cache)) {
                Bundle bundle = FG_Kuai3.newArguments(lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_Kuai3.class.getName(), "", bundle));
            } else {
                Bundle args = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArguments(true, lotteryID);
                startActivity(AC_ContainFGBase.createIntent(getActivity(),
                        FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", args));
            }
        }
    }

    /**
     * Delivered on the main thread, so loadLotteries starts from the UI thread, just as it does
     * from onCreateView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryList_SpecialLogic event) {
        // Only TASKID_REFRESH reloads. networkLoaded stays true, so the new list is drawn over the
        // current pages.
        if (event.taskId == ET_LotteryList_SpecialLogic.TASKID_REFRESH) {
                loadLotteries();
        }
    }
}
