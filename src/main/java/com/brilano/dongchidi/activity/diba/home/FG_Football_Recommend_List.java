/*
 * Shows football games grouped by day so the user can build a recommendation, lets them pick
 * outcomes in six display modes, and turns the picks into bet strings, prize requests and a
 * pay-page payload. Game days load once into titles and gameGroups, and two views filtered by sale
 * state are derived from them. showType then binds one of four adapter classes, and footballType
 * must match that adapter because getCurrentGames and updateEmptyState cast it by that value.
 * Picks live in five integer lists on each game object, and every later step (counting, label,
 * prize range, bet number, pay JSON) reads them back through getSelectedGames. A handler refreshes
 * SP data every minute until the view is destroyed, and EventBus events from other screens push in
 * counts, reasons, edited picks and recommend requests.
 */
package com.brilano.dongchidi.activity.diba.home;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DialogUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.FG_SetMasterRecommend;
import com.brilano.dongchidi.activity.lottery.FG_Shuangse_Ball;
import com.brilano.dongchidi.activity.lottery.adapter.FootballGameExpandAdapter;
import com.brilano.dongchidi.activity.lottery.adapter.FootballGameListAdapter;
import com.brilano.dongchidi.activity.lottery.adapter.LotteryGameAdapter;
import com.brilano.dongchidi.activity.lottery.adapter.TotalScoreAdapter;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.brilano.dongchidi.activity.prize.FG_FootBallPrize;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_H5_Lottery_Arith_SpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_MasterSetRateSpecailLogic;
import com.brilano.dongchidi.bean.god.BN_PlanBetProfitRateVaild;
import com.brilano.dongchidi.bean.god.BN_Value;
import com.brilano.dongchidi.bean.god.hm.HM_BettingValid;
import com.brilano.dongchidi.bean.lottery.BN_Football_SP;
import com.brilano.dongchidi.bean.lottery.BN_Lottery_Js;
import com.brilano.dongchidi.bean.lottery.BN_Max_Min_Prize;
import com.brilano.dongchidi.bean.lottery.BN_RecommendJson;
import com.brilano.dongchidi.bean.lottery.BN_Select_Game;
import com.brilano.dongchidi.bean.lottery.HM_LotteryBuy;
import com.brilano.dongchidi.bean.lottery.HM_PayNumber;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.bean.lottery.blend.BN_Game_Of_Day;
import com.brilano.dongchidi.bean.lottery.blend.BN_Title;
import com.brilano.dongchidi.bean.lottery.hm.HM_Forecast;
import com.brilano.dongchidi.bean.lottery.hm.HM_Prize;
import com.brilano.dongchidi.bean.lottery.hm.HM_Prize_Game;
import com.brilano.dongchidi.bean.lottery.hm.HM_SP;
import com.brilano.dongchidi.bean.score.BN_FootballAnalyse;
import com.brilano.dongchidi.bean.score.BN_FootballAnalyseBody;
import com.brilano.dongchidi.customview.PinnedHeaderExpandableListView;
import com.brilano.dongchidi.h5.utils.ET_WebviewPageSpecialLogic;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ClassName: {@link FG_Football_Recommend_List} <br>
 * Description: 竞彩足球 :<br>
 */

public class FG_Football_Recommend_List extends FG_SugarbeanBase implements ExpandableListView.OnGroupClickListener, PinnedHeaderExpandableListView.OnHeaderUpdateListener {

    /**
     * Text of the normal pinned header: the week, the date and the game count of the group at the
     * top, written by updatePinnedHeader.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Expandable list showing whichever adapter showType bound last; only mode 1 connects its
     * pinned header and group clicks to this fragment.
     */
    @BindView(R.id.elv_football)
    PinnedHeaderExpandableListView elvFootball;
    /**
     * Arrow in the pinned header; updatePinnedHeader and onGroupClick switch its drawable by the
     * group's expanded state.
     */
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    /**
     * Bottom text showing either the default hint or the number of selected matches;
     * refreshBetInfo, showType and the clear button rewrite it.
     */
    @BindView(R.id.tv_buy_result)
    TextView tvBuyResult;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Current list adapter. Its concrete class depends on footballType, and getCurrentGames,
     * updateEmptyState and the pinned header cast or query it, so showType replaces it together
     * with footballType.
     */
    BaseExpandableListAdapter adapter;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Hint strip that stays visible until the close button stores FIRST_FOOTBALL_HINT as false,
     * which initViews reads on later visits.
     */
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    @BindView(R.id.view_hint_line)
    View view_hint_line;
    /**
     * Empty placeholder that updateEmptyState shows in place of ll_lottery_content when the
     * adapter has no groups.
     */
    @BindView(R.id.ll_nothing)
    LinearLayout ll_nothing;
    @BindView(R.id.ll_clean)
    LinearLayout llClean;
    @BindView(R.id.view_red_line)
    View redLine;
    @BindView(R.id.ll_lottery_content)
    LinearLayout ll_lottery_content;
    @BindView(R.id.iv_hot)
    ImageView iv_hot;
    @BindView(R.id.tv_title_2)
    TextView tv_title_2;
    /**
     * Container that layoutPinnedHeader positions; it holds the hot and the normal header
     * variants, and updatePinnedHeader shows one of them at a time.
     */
    @BindView(R.id.ll_top_head)
    LinearLayout ll_top_head;
    @BindView(R.id.ll_hot_head)
    LinearLayout ll_hot_head;
    @BindView(R.id.ll_normal_head)
    LinearLayout ll_normal_head;
    /**
     * Day headers, one per loaded day, in the same order as the groups. The same list instance
     * goes to every adapter, so index i of titles describes group i of the game list being shown.
     */
    private List<BN_Title> titles = new ArrayList<>();
    /**
     * Games per day as loaded. Each game object carries its own pick lists, and that is where
     * selections are stored.
     */
    private List<List<BN_Football_Game_Info>> gameGroups = new ArrayList<>();
    /**
     * Groups filtered by filterBySaleState with slot 0. When no game is filtered out this is the
     * very same list as gameGroups, so picks and SP updates on one show up in the other.
     */
    private List<List<BN_Football_Game_Info>> onSaleGames = new ArrayList<>();
    /**
     * Groups filtered by filterBySaleState with slot 1. It shares objects with gameGroups in the
     * same way as onSaleGames when nothing is removed.
     */
    private List<List<BN_Football_Game_Info>> offSaleGames = new ArrayList<>();
    @BindView(R.id.btn_shuangse_ball)
    Button btn_shuangse_ball;
    @BindView(R.id.iv_win_rate)
    ImageView iv_win_rate;
    @BindView(R.id.tv_buy_win_rate_hint)
    TextView tv_buy_win_rate_hint;
    /**
     * Kept in a field so that the dialog's own button listener can dismiss it.
     */
    CustomDialog winRateDialog;
    /**
     * Analysis data keyed by game issue number. loadAnalyses replaces the whole map, and the
     * end-analyse event adds one entry at a time.
     */
    private HashMap<String, BN_FootballAnalyse> analyses = new HashMap<>();
    protected String selectedTitle;
    /**
     * Message code of the periodic SP refresh handled by refreshHandler.
     */
    public static final int MSG_REFRESH = 0x11;
    /**
     * Count received from the TASKID_FOOTBALL_COUNT event. It sizes unitPrice, the pay total and
     * the minimum-prize check in loadPrizeRange.
     */
    protected int gameCount;
    protected int defaultType = 1;
    /**
     * Kept equal to 2 * gameCount by the count event; a count of 3 gives 6.
     */
    protected int unitPrice;
    /**
     * Reset to 0 by every showType call; mode 2 sets it to 2 and mode 3 sets it to 1.
     */
    protected int sortMode = 0;
    /**
     * Prize range from the last calculatePrize response. It is passed to the master-recommend
     * screen and into the pay JSON as "min~max".
     */
    protected float minPrize;
    protected float maxPrize;
    /**
     * Display mode 1 to 6 set by showType. It selects the adapter class and how getCurrentGames
     * and updateEmptyState read that adapter.
     */
    protected int footballType = 1;
    /**
     * Reason text stored from TASKID_RECOMMEND_REASON_REFRESH and handed to the recommend settings
     * screen.
     */
    protected String recommendReason = "";
    /**
     * Recomputed after each prize calculation: false when minPrize is below 2 * gameCount,
     * otherwise the result of isRecommendValid.
     */
    protected boolean priceValid = false;
    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs the
     * fragment. Each MSG_REFRESH fetches fresh SP data and posts itself again one minute later, so
     * the cycle continues until onDestroyView removes the pending message.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH:
                    // SP fetch errors are ignored. The next refresh does not depend on this
                    // request, because it is scheduled right after the call rather than in a
                    // callback.
                    ApiRequests.fetchFootballSpLottery(getActivity(), new HttpSubscriber<List<BN_Football_SP>>(getActivity()) {
                        @Override
                        protected void _onError(BN_Exception ex) {

                        }

                        @Override
                        protected void _onNext(List<BN_Football_SP> result) {
                            applySpList(result);
                        }

                        // Each SP record is applied to all three groupings, because the filtered
                        // lists may hold cloned game objects that would not see an update made
                        // only to gameGroups.
                        protected void applySpList(List<BN_Football_SP> result) {
                            for (BN_Football_SP sp : result) {
                                updateSp(sp, gameGroups);
                                updateSp(sp, onSaleGames);
                                updateSp(sp, offSaleGames);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }, false, mLifeCycleEvents);
                    // Rescheduling happens before the response arrives, so a failed or slow
                    // request does not stop the one-minute cycle.
                    refreshHandler.sendEmptyMessageDelayed(MSG_REFRESH, 60 * 1000);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is bound first and then wrapped by addChildView with the title text; this
        // method returns the wrapped view.
        View parentView = bindView(R.layout.fg_football_lottery, container);
        View childView = addChildView(parentView, getResources().getString(R.string.jc_football));
        // initViews runs before loadGameDays, so the stored mode and the hint state are read
        // before any adapter exists.
        initViews();
        loadGameDays();
        // Fetches the minimum profit rate and formats it into the win-rate hint; on failure the
        // hint text stays as it is.
        HmRequestApi.getMinBettingProfitRate(getActivity(), new HttpSubscriber<BN_Value>(getActivity()) {
            @Override
            protected void _onError(BN_Exception ex) {

            }

            @Override
            protected void _onNext(BN_Value result) {
                onWinRateHint(result);
            }

            protected void onWinRateHint(BN_Value result) {
                tv_buy_win_rate_hint.setText(getResources().getString(R.string.recommend_min_rate_hint, result.getValue()));
            }
        }, false, mLifeCycleEvents);
        return childView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending refresh, ending the polling loop that would otherwise post itself
        // again every minute.
        refreshHandler.removeMessages(MSG_REFRESH);
    }

    /**
     * For each origin game, copies its five pick lists onto the first game in result with the same
     * ID and then stops searching. Origin games with no match in result are skipped.
     */
    protected void copyScores(List<BN_Football_Game_Info> origin, List<BN_Football_Game_Info> result) {
        for (BN_Football_Game_Info info : origin) {
            for (BN_Football_Game_Info target : result) {
                if (info.getID() == target.getID()) {
                    target.setTotalScore(info.getTotalScore());
                    target.setBfList(info.getBfList());
                    target.setBqcList(info.getBqcList());
                    target.setRqspfList(info.getRqspfList());
                    target.setSpfList(info.getSpfList());
                    break;
                }
            }
        }
    }

    /**
     * Attaches to each game the analysis found under its issue number. While FIRST_OPEN_FOOTBALL
     * is still true, only the first game of the first group is also flagged to show its detail
     * data, and only if it has an analysis; loadAnalyses then stores the flag as false.
     */
    protected void applyAnalyses(List<List<BN_Football_Game_Info>> gameGroups) {
        if (analyses != null) {
            boolean isFirstOpen = appSharedPreferences.getBoolean("FIRST_OPEN_FOOTBALL", true);
            for (int i = 0; i < gameGroups.size(); i++) {
                List<BN_Football_Game_Info> item = gameGroups.get(i);
                for (int j = 0; j < item.size(); j++) {
                    BN_Football_Game_Info game = item.get(j);
                    BN_FootballAnalyse analyse = analyses.get(game.getIssueNo());
                    if (analyse != null) {
                        game.setFootballAnalyse(analyse);
                        if (i == 0 && j == 0 && isFirstOpen) {
                            game.setShowDetailData(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Works like applyAnalyses without the first-open rule. In modes 1, 2 and 3 every game that
     * has an analysis is flagged to show detail; in modes 4 to 6 the analysis is only attached.
     */
    protected void applyDetailFlags(List<List<BN_Football_Game_Info>> gameGroups) {
        if (analyses != null) {
            for (int i = 0; i < gameGroups.size(); i++) {
                List<BN_Football_Game_Info> item = gameGroups.get(i);
                for (int j = 0; j < item.size(); j++) {
                    BN_Football_Game_Info game = item.get(j);
                    BN_FootballAnalyse analyse = analyses.get(game.getIssueNo());
                    if (analyse != null) {
                        game.setFootballAnalyse(analyse);
                        if (footballType == 1) {
                            game.setShowDetailData(true);
                        } else if (footballType == 2 || footballType == 3) {
                            game.setShowDetailData(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches analyses for all games and applies them to the three groupings. It is called from
     * onGameDays after the groups are filled, since before that there would be no games to attach
     * them to. Errors are ignored.
     */
    protected void loadAnalyses() {
        HmRequestApi.getAllFootballAnalyses(getActivity(), new HttpSubscriber<BN_FootballAnalyseBody>(getActivity()) {
            @Override
            protected void _onError(BN_Exception ex) {

            }

            @Override
            protected void _onNext(BN_FootballAnalyseBody result) {
                onAnalyseBody(result);
            }

            protected void onAnalyseBody(BN_FootballAnalyseBody result) {
                analyses = result.getAnalyses();
                // An empty result leaves the list as it is and keeps FIRST_OPEN_FOOTBALL unchanged
                // for the next visit.
                if (analyses.size() > 0) {
                    applyAnalyses(gameGroups);
                    applyAnalyses(onSaleGames);
                    applyAnalyses(offSaleGames);

                    // Forwarding mode 1 again rebuilds the adapter so that the attached analyses
                    // are drawn; because this goes through showType, it also clears all current
                    // picks.
                    onMessageForward(R.string.football_type_1);
                    appSharedPreferences.put("FIRST_OPEN_FOOTBALL", false);
                }
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Shows the loading dialog, loads the game days, builds titles and gameGroups in parallel,
     * derives the filtered views, shows mode 1 and only then requests analyses. The first SP
     * refresh is scheduled here, one minute after the request is sent.
     */
    private void loadGameDays() {
        DialogUtil.showLoadingDialog(getActivity());
        Log.i("football", "football 1");
        ApiRequests.fetchFootballNewLottery(getActivity(), new HttpSubscriber<List<BN_Game_Of_Day>>(getActivity(), true) {
            @Override
            protected void _onError(BN_Exception ex) {
                // Even on failure mode 1 is shown, so the list gets an adapter and an empty-state
                // check over whatever is loaded. This step is skipped once the fragment has no
                // activity.
                if (getActivity() != null) {
                    onMessageForward(R.string.football_type_1);
                }
                ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
            }

            @Override
            protected void _onNext(List<BN_Game_Of_Day> results) {
                onGameDays(results);
            }

            protected void onGameDays(List<BN_Game_Of_Day> results) {
                Log.i("football", "football 2");
                // Each day adds one title and one group at the same index, which keeps titles and
                // gameGroups aligned.
                for (BN_Game_Of_Day result : results) {
                    BN_Title bn_title = new BN_Title();
                    bn_title.setWeek(result.getWkName());
                    bn_title.setDate(result.getData());
                    bn_title.setCount(result.getMatchCount());
                    bn_title.setTop(result.getIsTop() == 1);
                    titles.add(bn_title);
                    gameGroups.add(result.getItem());
                }

                // The filtered views are derived after every day has been added. Each call returns
                // either gameGroups itself or a deep copy with the disabled games removed.
                onSaleGames = filterBySaleState(gameGroups, true);
                offSaleGames = filterBySaleState(gameGroups, false);
                // Mode 1 is shown here whatever FOOTBALL_TYPE initViews read from preferences;
                // showType then overwrites footballType.
                onMessageForward(R.string.football_type_1);
                DialogUtil.dismissLoadingDialog();
                Log.i("football", "football 3");
                loadAnalyses();
            }
        }, false, mLifeCycleEvents);
        refreshHandler.sendEmptyMessageDelayed(MSG_REFRESH, 60 * 1000);
    }

    /**
     * Reads the stored display mode and the hint flag, then styles the button; it runs before any
     * game data exists.
     */
    private void initViews() {
        footballType = appSharedPreferences.getInt("FOOTBALL_TYPE", 1);
        if (appSharedPreferences.getBoolean("FIRST_FOOTBALL_HINT", true)) {
            ll_hint.setVisibility(View.VISIBLE);
            view_hint_line.setVisibility(View.VISIBLE);
        } else {
            ll_hint.setVisibility(View.GONE);
            view_hint_line.setVisibility(View.GONE);
        }
        // Builds a rectangle drawable in color_06 to use as the background of the button.
        GradientDrawable radiusDrawable = DrawableUtil.createShapeDrawable(getActivity(), DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06), getResources().getColor(R.color.color_06), 0, 3);
        btn_shuangse_ball.setBackgroundDrawable(radiusDrawable);
        // Removing the default group indicator leaves iv_arrow as the list's expansion cue.
        elvFootball.setGroupIndicator(null);
    }

    /**
     * One handler for five views, dispatched by view ID.
     */
    @OnClick({R.id.iv_close, R.id.btn_sure, R.id.ll_clean, R.id.btn_shuangse_ball, R.id.iv_win_rate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // The flag is saved before hiding the hint, so later visits keep it closed when
                // initViews reads the flag.
                appSharedPreferences.put("FIRST_FOOTBALL_HINT", false);
                ll_hint.setVisibility(View.GONE);
                view_hint_line.setVisibility(View.GONE);
                break;
            case R.id.btn_shuangse_ball:
                // A non-empty cached bet under shuangse_ball_bet opens the confirm-order screen
                // with history arguments; an empty cache opens the ball-picking screen. In both
                // cases finishActivity is called afterwards.
                String betCache = new PrefStore(CommonApplication.getAppContext(), "sugarBean").getString("shuangse_ball_bet", "");
                Intent intent;
                Bundle bundle;
                if (TextUtils.isEmpty(betCache)) {
                    bundle = FG_Shuangse_Ball.newArguments(3);
                    intent = AC_ContainFGBase.createIntent(getActivity(),
                            FG_Shuangse_Ball.class.getName(), "", bundle);
                } else {
                    bundle = FG_LotteryNumberConfirmOrder.newHistoryArguments(true, 3);
                    intent = AC_ContainFGBase.createIntent(getActivity(),
                            FG_LotteryNumberConfirmOrder.class.getName(), "", bundle);
                }
                startActivity(intent);
                finishActivity();
                break;
            case R.id.iv_win_rate:
                // winRateDialog is assigned before show, so the listener, which runs later on
                // click, can reach it and dismiss it.
                winRateDialog = DialogHelper.getInstance(getActivity())
                        .showStyledDialog(null, null, getResources().getString(R.string.min_rate_hint), null,
                                getString(R.string.sure), null, null,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        winRateDialog.dismiss();
                                    }
                                });
                winRateDialog.show();
                break;
            case R.id.ll_clean:
                // Clears the picks in all three groupings, since the filtered ones may hold
                // separate clones. Only the bottom text is reset here; the prize data are not
                // recalculated.
                clearGroups(gameGroups);
                clearGroups(offSaleGames);
                clearGroups(onSaleGames);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                String tip = getResources().getString(R.string.football_hint_4);
                tvBuyResult.setText(tip);
                break;
            case R.id.btn_sure:
                if (adapter != null) {
                    // A count of -1 or 0, or a selection without a valid chuan label, stops with
                    // the same hint. Only after these checks is a bet number built, so
                    // buildBetNumber here always receives at least one game.
                    final int count = countSelected();
                    if (count == -1) {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.football_hint_4));
                        return;
                    } else if (count == 0) {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.football_hint_4));
                        return;
                    } else if (!isRecommendValid()) {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.football_hint_4));
                        return;
                    }
                    String betNumber = buildBetNumber(getSelectedGames());
                    HM_Forecast forecast = new HM_Forecast();
                    forecast.setUserCode(TOKEN);
                    forecast.setNumber(betNumber);
                    // The validation request carries money "0"; it checks only the number string
                    // before the recommend settings open.
                    forecast.setMoney("0");
                    String originalJson = new Gson().toJson(forecast);
                    HmRequestApi.validateBetting(getActivity(), new HM_BettingValid(originalJson), new HttpSubscriber<BN_PlanBetProfitRateVaild>(getActivity()) {
                        @Override
                        protected void _onError(BN_Exception ex) {
                            ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                        }

                        @Override
                        protected void _onNext(BN_PlanBetProfitRateVaild result) {
                            onProfitRateValid(result);
                        }

                        protected void onProfitRateValid(BN_PlanBetProfitRateVaild result) {
                            // The settings screen receives the validation result together with the
                            // prize range, the reason, the label and gameCount as they stand now,
                            // so earlier events and refreshBetInfo must already have updated them.
                            Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                                    FG_SetMasterRecommend.class.getName(), "", FG_SetMasterRecommend.buildProfitRateBundle(result, minPrize, maxPrize, recommendReason, getChuanLabel(), gameCount));
                            startActivity(intent);
                        }
                    }, false, mLifeCycleEvents);
                }
                break;
        }
    }

    /**
     * Walks the current adapter's groups in display order and keeps every game that has at least
     * one pick in any of its five lists. The label, play type, bet number and prize request all
     * rebuild their view of the selection through this call.
     */
    protected List<BN_Football_Game_Info> getSelectedGames() {
        List<BN_Football_Game_Info> selectedGames = new ArrayList<>();
        List<List<BN_Football_Game_Info>> allGames = getCurrentGames();
        for (List<BN_Football_Game_Info> item : allGames) {
            for (BN_Football_Game_Info game : item) {
                List<Integer> scores = game.getTotalScore();
                List<Integer> bqcList = game.getBqcList();
                List<Integer> rqspfList = game.getRqspfList();
                List<Integer> spfList = game.getSpfList();
                List<Integer> bfList = game.getBfList();
                if (scores.size() > 0 || bqcList.size() > 0 || rqspfList.size() > 0
                        || spfList.size() > 0 || bfList.size() > 0) {
                    selectedGames.add(game);
                }
            }
        }
        return selectedGames;
    }

    /**
     * Clears picks, resets sortMode and the bottom text, binds the adapter class for the requested
     * mode and then expands every group. Only mode 1 installs the pinned-header and group-click
     * listeners; modes 2 to 6 set the head view's drop-down text and selected ID instead.
     */
    protected void showType(int selectedId, List<BN_Title> titles, List<List<BN_Football_Game_Info>> gamesLists) {
        // The list about to be shown is cleared along with both filtered lists, so a newly shown
        // mode starts with no picks.
        clearGroups(gamesLists);
        clearGroups(offSaleGames);
        clearGroups(onSaleGames);
        sortMode = 0;
        String tip = getResources().getString(R.string.football_hint_4);
        tvBuyResult.setText(tip);
        switch (selectedId) {
            case R.string.football_type_1:
                footballType = 1;
                adapter = new FootballGameListAdapter(getActivity(), titles, gamesLists, true);
                elvFootball.setAdapter(adapter);
                elvFootball.setOnHeaderUpdateListener(this);
                elvFootball.setOnGroupClickListener(FG_Football_Recommend_List.this, true);
                break;
            case R.string.football_type_2:
                footballType = 2;
                // Modes 2 and 3 share FootballGameExpandAdapter and differ in its fourth
                // constructor flag and in sortMode (2 and 1).
                sortMode = 2;
                adapter = new FootballGameExpandAdapter(getActivity(), titles, gamesLists, true, true);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_2));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_2);
                break;
            case R.string.football_type_3:
                footballType = 3;
                sortMode = 1;
                adapter = new FootballGameExpandAdapter(getActivity(), titles, gamesLists, false, true);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_3));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_3);
                break;
            case R.string.football_type_4:
                footballType = 4;
                // Modes 4 and 6 share LotteryGameAdapter and differ only in its last constructor
                // flag.
                adapter = new LotteryGameAdapter(getActivity(), titles, gamesLists, true);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_4));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_4);
                break;
            case R.string.football_type_5:
                footballType = 5;
                adapter = new TotalScoreAdapter(getActivity(), titles, gamesLists);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_5));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_5);
                break;
            case R.string.football_type_6:
                footballType = 6;
                adapter = new LotteryGameAdapter(getActivity(), titles, gamesLists, false);
                elvFootball.setAdapter(adapter);
                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_6));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_6);
            default:
                break;
        }
        // updateEmptyState has to follow the adapter swap, because it casts adapter according to
        // the new footballType.
        updateEmptyState();
        // Groups are expanded only after setAdapter, because expandGroup acts on the adapter that
        // is currently bound.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            elvFootball.expandGroup(i);
        }
    }

    /**
     * Chooses the adapter's list getter that matches footballType; a null or zero-size result
     * shows ll_nothing. A mode whose groups are all empty still counts as content, because only
     * the outer size is checked.
     */
    protected void updateEmptyState() {
        List<List<BN_Football_Game_Info>> adapterList = null;
        if (footballType == 1) {
            adapterList = ((FootballGameListAdapter) adapter).getGameGroups();
        } else if (footballType == 2 || footballType == 3) {
            adapterList = ((FootballGameExpandAdapter) adapter).getGameLists();
        } else if (footballType == 4 || footballType == 6) {
            adapterList = ((LotteryGameAdapter) adapter).getChildList();
        } else if (footballType == 5) {
            adapterList = ((TotalScoreAdapter) adapter).getGames();
        }
        if (adapterList != null && adapterList.size() != 0) {
            ll_nothing.setVisibility(View.GONE);
            ll_lottery_content.setVisibility(View.VISIBLE);
        } else {
            ll_nothing.setVisibility(View.VISIBLE);
            ll_lottery_content.setVisibility(View.GONE);
        }
    }

    /**
     * Routes menu selections. The six mode IDs show their list and store the mode number under
     * FOOTBALL_TYPE: mode 2 shows offSaleGames, mode 3 shows onSaleGames, and the others use
     * gameGroups. The remaining IDs leave this screen or open prize history or the rules page.
     */
    @Override
    public void onMessageForward(int transType) {
        super.onMessageForward(transType);
        switch (transType) {
            case R.string.football_type_1:
                showType(transType, titles, gameGroups);
                appSharedPreferences.put("FOOTBALL_TYPE", 1);
                break;
            case R.string.football_type_2:
                showType(transType, titles, offSaleGames);
                appSharedPreferences.put("FOOTBALL_TYPE", 2);
                break;
            case R.string.football_type_3:
                showType(transType, titles, onSaleGames);
                appSharedPreferences.put("FOOTBALL_TYPE", 3);
                break;
            case R.string.football_type_4:
                showType(transType, titles, gameGroups);
                appSharedPreferences.put("FOOTBALL_TYPE", 4);
                break;
            case R.string.football_type_5:
                showType(transType, titles, gameGroups);
                appSharedPreferences.put("FOOTBALL_TYPE", 5);
                break;
            case R.string.football_type_6:
                showType(transType, titles, gameGroups);
                appSharedPreferences.put("FOOTBALL_TYPE", 6);
                break;
            case R.string.can_buy_games:
                finishActivity();
                break;
            case R.string.prize_history:
                Intent intent = AC_ContainFGBase.createIntent(getActivity(),
                        FG_FootBallPrize.class.getName(), getResources().getString(R.string.prize_detail));
                startActivity(intent);
                break;
            case R.string.play_rule:
                // Opens the rules page in the web view, at an address built from the API domain
                // and the information path.
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.INFORMATION_PATH + "43", getResources().getString(R.string.play_rule), 2023, true);
                break;
        }
    }

    /**
     * Empties the five pick lists of every game in place. When filterBySaleState returned its
     * input, the groupings share game objects, so clearing one of them clears the other as well.
     */
    protected void clearGroups(List<List<BN_Football_Game_Info>> gamesLists) {
        for (List<BN_Football_Game_Info> lists : gamesLists) {
            for (BN_Football_Game_Info list : lists) {
                list.getSpfList().clear();
                list.getRqspfList().clear();
                list.getTotalScore().clear();
                list.getBfList().clear();
                list.getBqcList().clear();
            }
        }
    }

    /**
     * TASKID_FOOTBALL_COUNT stores the count and derives unitPrice, so a count of 4 gives 8.
     * TASKID_FOOTBALL_RECOMMOND_NEW submits the current picks and opens the pay page on success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic event) {
        if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_COUNT) {
            gameCount = event.count;
            unitPrice = 2 * gameCount;
        } else if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_RECOMMOND_NEW) {
            // The event fields are copied into finals so the anonymous subscriber can still use
            // them after the request returns.
            final String recommondMsg = event.recommondMsg;
            final int recommondType = event.recommondType;
            final int index = event.index;
            final String beiCount = event.beiCount;
            final String rate = event.rate;
            final String chuanContent = event.chuanContent;
            final BN_RecommendJson json = event.recommendJson;

            // getUserInfo is called before ISLOGIN is read; when ISLOGIN is false the user is sent
            // to login instead.
            getUserInfo();
            if (ISLOGIN) {
                final List<BN_Football_Game_Info> selectedGames = getSelectedGames();
                // Three guards run in order: no picks, empty chuan content, then a zero game
                // count, and each ends with its own toast.
                if (selectedGames.size() == 0) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.football_selected_less_2_hint_2));
                    return;
                } else if (TextUtils.isEmpty(chuanContent)) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.please_write_buy_scheme));
                    return;
                } else if (gameCount == 0) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.game_count_less));
                    return;
                }
                String betNumber = buildBetNumber(getSelectedGames());
                HM_Forecast forecast = new HM_Forecast();
                forecast.setUserCode(TOKEN);
                forecast.setNumber(betNumber);
                // Money is beiCount * unitPrice, so beiCount "5" with unitPrice 6 gives "30".
                // beiCount must parse as an integer, or parseInt throws NumberFormatException.
                forecast.setMoney(1 * Integer.parseInt(beiCount) * unitPrice + "");
                String originalJson = new Gson().toJson(forecast);
                HmRequestApi.submitBetting(getActivity(), new HM_BettingValid(originalJson), new HttpSubscriber<BN_BaseObj>(getActivity()) {
                    @Override
                    protected void _onError(BN_Exception ex) {
                        ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                    }

                    @Override
                    protected void _onNext(BN_BaseObj result) {
                        onBettingValid(result);
                    }

                    protected void onBettingValid(BN_BaseObj result) {
                        // selectedGames was captured before the request, so the pay JSON uses the
                        // picks as they were when submitted, with the prize range formatted as
                        // min~max.
                        String jsonResult = buildPayJson(selectedGames, chuanContent, Integer.parseInt(beiCount), recommondType, recommondMsg, minPrize + "~" + maxPrize, rate, index, json);
                        H5_PageForward.h5PayPage(getActivity(), AppConstants.H5_DOMAIN_API + AppConstants.ROUTE_PAY, getResources().getString(R.string.pay_page), 1001, true, jsonResult);
                        // After the pay page opens, TASKID_FINISH_PAGE is posted on
                        // ET_MasterSetRateSpecailLogic for any subscriber of that event.
                        EventBus.getDefault().post(new ET_MasterSetRateSpecailLogic(ET_MasterSetRateSpecailLogic.TASKID_FINISH_PAGE));
                    }
                }, false, mLifeCycleEvents);
            } else {
                toLogin();
            }
        }
    }

    /**
     * Handles detail-screen events: storing the reason, redrawing and recomputing bet info,
     * replacing picks from JSON, or fetching one game's analysis.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_JC_LotteryDetail_SpecialLogic event) {
        // Final reference to the event, used by the anonymous subscriber in the analyse branch.
        final ET_JC_LotteryDetail_SpecialLogic cacheEvent = event;
        if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_RECOMMEND_REASON_REFRESH) {
            recommendReason = event.recommendReason;
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH) {
            adapter.notifyDataSetChanged();
            refreshBetInfo();
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT) {
            refreshBetInfo();
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_MODIFY_REFRESH) {
            // Replaces the whole selection. Every game in the current adapter's groups is cleared
            // first, then each edited game's five lists are copied onto the games with the same
            // ID, so games missing from the JSON end up with no picks.
            String jsonResult = event.jsonContent;
            Gson gson = new Gson();
            Type type = new TypeToken<List<BN_Football_Game_Info>>() {
            }.getType();
            List<BN_Football_Game_Info> modifyGames = gson.fromJson(jsonResult, type);
            List<List<BN_Football_Game_Info>> currentGames = getCurrentGames();
            for (List<BN_Football_Game_Info> currentGame : currentGames) {
                for (BN_Football_Game_Info item : currentGame) {
                    item.getSpfList().clear();
                    item.getRqspfList().clear();
                    item.getBqcList().clear();
                    item.getBfList().clear();
                    item.getTotalScore().clear();
                }
            }
            for (BN_Football_Game_Info modifyGame : modifyGames) {
                for (List<BN_Football_Game_Info> game : currentGames) {
                    for (BN_Football_Game_Info game_info : game) {
                        // There is no break after a match, so every game with the edited game's ID
                        // receives the lists.
                        if (game_info.getID() == modifyGame.getID()) {
                            game_info.setSpfList(modifyGame.getSpfList());
                            game_info.setRqspfList(modifyGame.getRqspfList());
                            game_info.setBqcList(modifyGame.getBqcList());
                            game_info.setBfList(modifyGame.getBfList());
                            game_info.setTotalScore(modifyGame.getTotalScore());
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            refreshBetInfo();
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_END_ANAYLSE_REFRESH) {
            // Requests the analysis for the event's game. A result is stored only when its origin
            // detail link is non-empty, and the detail flags are then applied again across all
            // three groupings.
            HmRequestApi.getFootballAnalyse(getActivity(), event.game_info.getIssueNo(), new HttpSubscriber<BN_FootballAnalyse>(getActivity(), true) {
                @Override
                protected void _onError(BN_Exception ex) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                }

                @Override
                protected void _onNext(BN_FootballAnalyse result) {
                    onAnalyse(result);
                }

                protected void onAnalyse(BN_FootballAnalyse result) {
                    if (result != null && !TextUtils.isEmpty(result.getOriginAnalyseDetailHref())) {
                        analyses.put(cacheEvent.game_info.getIssueNo(), result);
                        applyDetailFlags(gameGroups);
                        applyDetailFlags(onSaleGames);
                        applyDetailFlags(offSaleGames);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.no_detail_data));
                    }
                }
            }, false, mLifeCycleEvents);
        }
    }

    /**
     * Returns the groups held by the current adapter, choosing the getter by footballType in the
     * same way as updateEmptyState; an unknown mode gives a new empty list. Pick reads and edits
     * in this class go through it, so they act on the list on screen.
     */
    protected List<List<BN_Football_Game_Info>> getCurrentGames() {
        List<List<BN_Football_Game_Info>> currentGames = new ArrayList<>();
        switch (footballType) {
            case 1:
                currentGames = ((FootballGameListAdapter) adapter).getGameGroups();
                break;
            case 2:
                currentGames = ((FootballGameExpandAdapter) adapter).getGameLists();
                break;
            case 3:
                currentGames = ((FootballGameExpandAdapter) adapter).getGameLists();
                break;
            case 4:
            case 6:
                currentGames = ((LotteryGameAdapter) adapter).getChildList();
                break;
            case 5:
                currentGames = ((TotalScoreAdapter) adapter).getGames();
                break;
            default:
                break;
        }
        return currentGames;
    }

    /**
     * Delegates to LotteryUtil; callers treat both 0 and -1 as having nothing to submit.
     */
    protected int countSelected() {
        return LotteryUtil.countFootballMatchesWithState(getCurrentGames());
    }

    /**
     * Updates the bottom text, then posts the arithmetic event and requests the server prize
     * range. The detail-screen refresh events call it after picks change, so the prize data follow
     * the selection.
     */
    protected void refreshBetInfo() {
        int count = countSelected();
        if (count == 0 || count == -1) {
            String tip = getResources().getString(R.string.football_hint_4);
            tvBuyResult.setText(tip);
        } else {
            String tip = getResources().getString(R.string.football_had_selected_hint_2, count);
            String numberCount = String.valueOf(count);
            SpannableStringBuilder builder = new SpannableStringBuilder(tip);
            ForegroundColorSpan numberColor = new ForegroundColorSpan(getResources().getColor(R.color.color_06));
            // Colours the count by position, assuming its digits end three characters before the
            // end of tip. With a 20-character tip and a count of 12, the span covers indexes 15 to
            // 17.
            builder.setSpan(numberColor, tip.length() - 3 - numberCount.length(), tip.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBuyResult.setText(builder);
        }
        requestArithmetic(getChuanLabel(), 1);
        loadPrizeRange();
    }

    /**
     * For each selected game, adds the number of picks across all five lists; spf 2, bf 1 and
     * total score 3 give 6, and two such games give a JSON array like [6,6].
     */
    protected String buildMultiplesJson() {
        List<Integer> multiplies = new ArrayList<>();
        List<BN_Football_Game_Info> selectedGames = getSelectedGames();
        for (BN_Football_Game_Info game : selectedGames) {
            int baseCount = game.getBqcList().size() + game.getBfList().size() + game.getRqspfList().size() + game.getSpfList().size();
            int jqsCount = game.getTotalScore().size();
            multiplies.add(baseCount + jqsCount);
        }
        String jsonResult = new Gson().toJson(multiplies);
        return jsonResult;
    }

    /**
     * Posts a max-prize arithmetic request over the event bus. The chuan_1_1 label is swapped for
     * its value string, and both count arrays get the same per-game pick counts.
     */
    protected void requestArithmetic(String label, int arithCount) {
        String passType = label.equals(getResources().getString(R.string.chuan_1_1)) ? getResources().getString(R.string.chuan_1_1_value) : label;
        BN_Lottery_Js js = new BN_Lottery_Js();
        js.setArrMaxSP(buildMultiplesJson());
        js.setPassType(passType);
        js.setArithCount(arithCount);
        js.setArrCount(buildMultiplesJson());

        ET_H5_Lottery_Arith_SpecialLogic event = new ET_H5_Lottery_Arith_SpecialLogic(ET_H5_Lottery_Arith_SpecialLogic.TASKID_ARITH_LOTTERY_MAX_PRIZE);
        event.setLottery_js(js);
        EventBus.getDefault().post(event);
    }

    /**
     * Keeps only games whose PSState passes isPsStateEnabled at slot 0 (fromOn true) or slot 1
     * (fromOn false). If every game passes, the input list itself is returned and shared;
     * otherwise each group is deep-cloned and the failing games are removed from the clones.
     */
    public List<List<BN_Football_Game_Info>> filterBySaleState(List<List<BN_Football_Game_Info>> games, boolean fromOn) {
        List<List<BN_Football_Game_Info>> retList = games;
        boolean isHaveInvalid = false;
        for (List<BN_Football_Game_Info> item : games) {
            for (BN_Football_Game_Info game : item) {
                if (!LotteryUtil.isPsStateEnabled(game.getPSState(), fromOn ? 0 : 1)) {
                    isHaveInvalid = true;
                }
            }
        }
        if (isHaveInvalid) {
            retList = new ArrayList<>();
            for (List<BN_Football_Game_Info> item : games) {
                List<BN_Football_Game_Info> newItem = new ArrayList<>();
                for (BN_Football_Game_Info itemGame : item) {
                    newItem.add(itemGame.clone());
                }
                retList.add(newItem);
            }

            // Empty groups are kept, so group indexes still line up with titles.
            for (List<BN_Football_Game_Info> item : retList) {
                // Removals are collected first and applied after the loop, since removing while
                // iterating would throw ConcurrentModificationException.
                List<BN_Football_Game_Info> removeItems = new ArrayList<>();
                for (BN_Football_Game_Info game : item) {
                    if (!LotteryUtil.isPsStateEnabled(game.getPSState(), fromOn ? 0 : 1)) {
                        removeItems.add(game);
                    }
                }
                item.removeAll(removeItems);
            }
        }
        return retList;
    }

    /**
     * Builds new outer and inner lists that hold a clone of each game, keeping the group structure
     * of origin.
     */
    protected List<List<BN_Football_Game_Info>> copyGroups(List<List<BN_Football_Game_Info>> origin) {
        List<List<BN_Football_Game_Info>> retList = new ArrayList<>();
        for (List<BN_Football_Game_Info> item : origin) {
            List<BN_Football_Game_Info> newItem = new ArrayList<>();
            for (BN_Football_Game_Info game : item) {
                newItem.add(game.clone());
            }
            retList.add(newItem);
        }
        return retList;
    }

    /**
     * New list holding a clone of each title, in the same order.
     */
    protected List<BN_Title> copyTitles(List<BN_Title> origin) {
        List<BN_Title> retList = new ArrayList<>();
        for (BN_Title item : origin) {
            retList.add(item.clone());
        }
        return retList;
    }

    /**
     * Returns groups holding clones of the games whose league name equals any entry in names. The
     * number of groups is kept, so days with no matching game become empty groups, and an empty
     * names list empties every group. Each kept game is cloned twice, once in the first pass and
     * again when added.
     */
    protected List<List<BN_Football_Game_Info>> filterByLeagues(List<List<BN_Football_Game_Info>> groups, List<String> names) {
        List<List<BN_Football_Game_Info>> allGroups;
        allGroups = new ArrayList<>();
        // 深度克隆
        for (List<BN_Football_Game_Info> item : groups) {
            List<BN_Football_Game_Info> newItem = new ArrayList<>();
            for (BN_Football_Game_Info game : item) {
                newItem.add(game.clone());
            }
            allGroups.add(newItem);
        }
        List<List<BN_Football_Game_Info>> retList = new ArrayList<>();
        // 筛选
        for (List<BN_Football_Game_Info> item : allGroups) {
            List<BN_Football_Game_Info> newItem = new ArrayList<>();
            for (BN_Football_Game_Info game : item) {
                for (String name : names) {
                    if (!name.equals(game.getLeagueName())) {
                        continue;
                    }
                    newItem.add(game.clone());
                    break;
                }
            }
            retList.add(newItem);
        }
        return retList;
    }

    /**
     * Copies the DG and PS state and the RQS, SPF and JQS SP strings onto every game with the
     * record's ID. The BF and BQC SP strings are left unchanged by this refresh.
     */
    protected void updateSp(BN_Football_SP sp, List<List<BN_Football_Game_Info>> gameGroups) {
        for (List<BN_Football_Game_Info> item : gameGroups) {
            for (BN_Football_Game_Info game : item) {
                if (sp.getID() == game.getID()) {
                    game.setDGState(sp.getDGState());
                    game.setPSState(sp.getPSState());
                    game.setSPRQS(sp.getSPRQS());
                    game.setSPSPF(sp.getSPSPF());
                    game.setSPJQS(sp.getSPJQS());
                }
            }
        }
    }

    /**
     * Counts games per league name; the LinkedHashMap keeps leagues in the order they first
     * appear. Leagues X, Y, X give [X:2, Y:1].
     */
    @SuppressWarnings("unchecked")
    private List<BN_Select_Game> countByLeague(List<List<BN_Football_Game_Info>> origin) {
        List<BN_Select_Game> retList = new ArrayList<>();
        Map<String, Integer> countMap = new LinkedHashMap();
        for (List<BN_Football_Game_Info> item : origin) {
            for (BN_Football_Game_Info game : item) {
                String leagueName = game.getLeagueName();
                if (countMap.containsKey(leagueName)) {
                    int count = countMap.get(leagueName);
                    countMap.put(leagueName, ++count);
                } else {
                    countMap.put(leagueName, 1);
                }
            }
        }

        for (Iterator iterator = countMap.keySet().iterator(); iterator.hasNext(); ) {
            BN_Select_Game leagueCount = new BN_Select_Game();
            String name = (String) iterator.next();
            int count = countMap.get(name);
            leagueCount.setGameName(name);
            leagueCount.setGameCount(count);
            retList.add(leagueCount);
        }
        return retList;
    }

    /**
     * Drops the titles and groups at positions whose group is null or empty, keeping the two lists
     * aligned. Positions are collected first and removed with removeAll, so the loop's indexes
     * stay valid; games must be at least as long as origin.
     */
    protected void removeEmpty(List<BN_Title> origin, List<List<BN_Football_Game_Info>> games) {
        List<BN_Title> removeTitles = new ArrayList<>();
        List<List<BN_Football_Game_Info>> removeGames = new ArrayList<>();
        for (int i = 0; i < origin.size(); i++) {
            if (games.get(i) == null || games.get(i).size() == 0) {
                removeTitles.add(origin.get(i));
                removeGames.add(games.get(i));
            }
        }
        origin.removeAll(removeTitles);
        games.removeAll(removeGames);
    }

    /**
     * Inflates a new header view with full width and wrapped height each time it is requested.
     */
    @Override
    public ViewGroup getPinnedHeader() {
        LinearLayout head = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.expend_list_title_transport, null);
        head.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return head;
    }

    /**
     * Uses childPosition as a group index, and the group object must be a BN_Title. Top groups
     * show the hot header with their child count, other groups show week, date and count, and the
     * arrow follows the expanded state. Any exception, such as a wrong group type, is printed and
     * the header keeps its previous content.
     */
    @Override
    public void updatePinnedHeader(ViewGroup header, int childPosition) {
        ll_top_head.setVisibility(View.VISIBLE);
        try {
            if (adapter.getGroupCount() != 0) {
                BN_Title data = (BN_Title) adapter.getGroup(childPosition);
                if(data.isTop()){
                    ll_normal_head.setVisibility(View.GONE);
                    ll_hot_head.setVisibility(View.VISIBLE);
                    tv_title_2.setText(getResources().getString(R.string.hot_game_title,adapter.getChildrenCount(childPosition)));
                }else{
                    ll_normal_head.setVisibility(View.VISIBLE);
                    ll_hot_head.setVisibility(View.GONE);
                    tv_title.setText(data.getWeek() + " " + data.getDate() + " " + getResources().getString(R.string.total_games, adapter.getChildrenCount(childPosition)));
                }
                if (elvFootball.isGroupExpanded(childPosition)) {
                    iv_arrow.setImageResource(R.drawable.img_arrow_above_5);
                } else {
                    iv_arrow.setImageResource(R.drawable.img_arrow_above_6);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places ll_top_head in the bounds the list supplies.
     */
    @Override
    public void layoutPinnedHeader(int l, int t, int r, int b) {
        ll_top_head.layout(l, t, r, b);
    }

    /**
     * Sets the arrow from the expanded state as it is before the click; returning false lets the
     * list then expand or collapse the group itself.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        try {
            if (parent.isGroupExpanded(groupPosition)) {
                iv_arrow.setImageResource(R.drawable.img_arrow_above_5);
            } else {
                iv_arrow.setImageResource(R.drawable.img_arrow_above_6);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends the prize request built from the current picks. On success it stores max and min,
     * recomputes priceValid and broadcasts both values with TASKID_REFRESH_BOTTOM; on error the
     * previous range stays.
     */
    protected void loadPrizeRange() {
        HM_Prize prize = buildPrizeRequest();
        ApiRequests.calculatePrize(getActivity(), prize, new HttpSubscriber<BN_Max_Min_Prize>(getActivity()) {
            @Override
            protected void _onError(BN_Exception ex) {

            }

            @Override
            protected void _onNext(BN_Max_Min_Prize result) {
                onMaxMinPrize(result);
            }

            protected void onMaxMinPrize(BN_Max_Min_Prize bn_max_min_prize) {
                maxPrize = bn_max_min_prize.getMaxPrize();
                minPrize = bn_max_min_prize.getMinPrize();

                // A minimum prize below twice the game count fails: with gameCount 3 the bound is
                // 6, so a minPrize of 5.5 makes priceValid false.
                if (minPrize < gameCount * 2) {
                    priceValid = false;
                } else {
                    priceValid = isRecommendValid();
                }
                ET_MasterSetRateSpecailLogic event = new ET_MasterSetRateSpecailLogic(ET_MasterSetRateSpecailLogic.TASKID_REFRESH_BOTTOM);
                event.minPrize = minPrize;
                event.maxPrize = maxPrize;
                EventBus.getDefault().post(event);
            }
        }, false, mLifeCycleEvents);
    }

    /**
     * Valid only when getChuanLabel is non-empty, which rules out no picks, more than eight games,
     * and a single game that fails its DG check.
     */
    protected boolean isRecommendValid() {
        boolean valid = true;
        if (TextUtils.isEmpty(getChuanLabel())) {
            valid = false;
        }
        Log.i("recommondUILogic", valid + "");
        return valid;
    }

    /**
     * Builds one HM_Prize_Game per selected game, with a bet label and SP value for every pick
     * plus the highest and lowest SP among them. The request carries one pass way (the chuan
     * label), the play ID from getPlayTypeId and a multiple of 1.
     */
    protected HM_Prize buildPrizeRequest() {
        List<HM_Prize_Game> retList = new ArrayList<>();
        HM_Prize prize = new HM_Prize();
        List<BN_Football_Game_Info> selectedGames = getSelectedGames();
        int playTypeId = getPlayTypeId(selectedGames);
        List<String> passWay = new ArrayList<>();
        passWay.add(getChuanLabel());
        prize.setPassWay(passWay);
        for (BN_Football_Game_Info game : selectedGames) {
            HM_Prize_Game game_prize = new HM_Prize_Game();
            List<Integer> scores = game.getTotalScore();
            List<Integer> bfList = game.getBfList();
            List<Integer> bqcList = game.getBqcList();
            List<Integer> spfList = game.getSpfList();
            List<Integer> rqspfList = game.getRqspfList();
            // Sorting works in place, so as a side effect the game's own pick lists end up in
            // ascending order.
            Collections.sort(scores);
            Collections.sort(bfList);
            Collections.sort(bqcList);
            Collections.sort(spfList);
            Collections.sort(rqspfList);
            List<HM_SP> sp = new ArrayList<>();
            List<Double> maxOrMin = new ArrayList<>();
            if (spfList.size() > 0) {
                for (int spf : spfList) {
                    // Each pick's value is a field of the play's comma-separated SP string;
                    // Double.parseDouble throws if that field is not numeric.
                    HM_SP betItem = buildSpValue("spf.properties", "1_", game.getSPSPF(), spf);
                    sp.add(betItem);
                    maxOrMin.add(Double.parseDouble(betItem.getValue()));
                }
            }
            if (rqspfList.size() > 0) {
                for (int rqspf : rqspfList) {
                    HM_SP betItem = buildSpValue("spf.properties", "2_", game.getSPRQS(), rqspf);
                    sp.add(betItem);
                    maxOrMin.add(Double.parseDouble(betItem.getValue()));
                }
            }
            if (bfList.size() > 0) {
                for (int _bf : bfList) {
                    HM_SP betItem = buildSpValue("bf.properties", "3_", game.getSPBF(), _bf);
                    sp.add(betItem);
                    maxOrMin.add(Double.parseDouble(betItem.getValue()));
                }
            }
            if (scores.size() > 0) {
                for (int total : scores) {
                    HM_SP betItem = buildSpValue("zjq.properties", "4_", game.getSPJQS(), total);
                    sp.add(betItem);
                    maxOrMin.add(Double.parseDouble(betItem.getValue()));
                }
            }
            if (bqcList.size() > 0) {
                for (int bqc : bqcList) {
                    HM_SP betItem = buildSpValue("bqc.properties", "5_", game.getSPBQC(), bqc);
                    sp.add(betItem);
                    maxOrMin.add(Double.parseDouble(betItem.getValue()));
                }
            }
            // The game name is the week name followed by the match number.
            game_prize.setCname(game.getWkName() + game.getMNo());
            game_prize.setSp(sp);
            if (!maxOrMin.isEmpty()) {
                game_prize.setSpMax(Collections.max(maxOrMin));
                game_prize.setSpMin(Collections.min(maxOrMin));
            }
            // rq is set from the fourth field of SPRQS only when that string splits into exactly
            // four parts.
            String[] rSplits = LotteryUtil.splitComma(game.getSPRQS());
            if (rSplits != null && rSplits.length == 4) {
                game_prize.setRq(rSplits[3]);
            }
            retList.add(game_prize);
        }
        prize.setPlayID(playTypeId);
        prize.setMultiple(1);
        prize.setBetData(retList);
        return prize;
    }

    /**
     * Collects one ID per non-empty pick list per game: spf 101, rqspf 102, bf 103, total score
     * 104, bqc 105. No IDs gives 0, all-equal IDs give that ID, and any mix gives 109. Two
     * spf-only games give [101,101] and so 101; adding bf to one gives [101,101,103] and so 109.
     */
    protected int getPlayTypeId(List<BN_Football_Game_Info> selectedGames) {
        List<Integer> playTypeIds = new ArrayList<>();
        for (BN_Football_Game_Info game : selectedGames) {
            List<Integer> scores = game.getTotalScore();
            List<Integer> bfList = game.getBfList();
            List<Integer> bqcList = game.getBqcList();
            List<Integer> spfList = game.getSpfList();
            List<Integer> rqspfList = game.getRqspfList();
            if (spfList.size() > 0) {
                playTypeIds.add(Integer.valueOf(101));
            }
            if (rqspfList.size() > 0) {
                playTypeIds.add(Integer.valueOf(102));
            }
            if (bfList.size() > 0) {
                playTypeIds.add(Integer.valueOf(103));
            }
            if (scores.size() > 0) {
                playTypeIds.add(Integer.valueOf(104));
            }
            if (bqcList.size() > 0) {
                playTypeIds.add(Integer.valueOf(105));
            }
        }

        if (playTypeIds.size() == 0) {
            return 0;
        }

        if (playTypeIds.size() == 1) {
            return playTypeIds.get(0);
        }

        int head = playTypeIds.get(0);

        boolean isInvalid = false;
        for (int i : playTypeIds) {
            if (i == head) {
                continue;
            }
            isInvalid = true;
            break;
        }
        // mixed play types
        if (isInvalid) {
            return 109;
        }

        return playTypeIds.get(0);
    }

    /**
     * The bet text comes from LotteryUtil.localizeWithPrefix. The value is field id of the
     * comma-split SP string, shifted by 6 only for basketball_sfc_major.properties; id 2 reads the
     * third field, and an id past the last field throws ArrayIndexOutOfBoundsException.
     */
    protected HM_SP buildSpValue(String fillWith, String ruleHead, String sp, int id) {
        HM_SP betItem = new HM_SP();
        betItem.setBet(LotteryUtil.localizeWithPrefix(getActivity(), id, fillWith, ruleHead));
        betItem.setValue(LotteryUtil.splitComma(sp)[fillWith.equals("basketball_sfc_major.properties") ? id + 6 : id]);
        return betItem;
    }

    /**
     * Maps the number of selected games to a label: one game gets the 1_1 value after its DG
     * check, two to eight games get chuan_2_1 to chuan_8_1, and zero or more than eight give an
     * empty string.
     */
    protected String getChuanLabel() {
        String label = "";
        List<BN_Football_Game_Info> selectedGames = getSelectedGames();
        if (selectedGames.size() == 1) {
            BN_Football_Game_Info game = selectedGames.get(0);
            List<Integer> spfList = game.getSpfList();
            List<Integer> rqspfList = game.getRqspfList();
            // A single game gets the 1_1 value only if each chosen spf or rqspf play passes
            // isDgStateEnabled on DGState, using slot 0 for spf and slot 1 for rqspf. Otherwise
            // the label is empty, which isRecommendValid rejects.
            boolean mixedSelectionCase = (spfList.size() > 0 && !LotteryUtil.isDgStateEnabled(game.getDGState(), 0))
                    || (rqspfList.size() > 0 && !LotteryUtil.isDgStateEnabled(game.getDGState(), 1));
            if (!mixedSelectionCase) {
                label = getResources().getString(R.string.chuan_1_1_value);
            } else {
                label = "";
            }
        } else if (selectedGames.size() > 1) {
            if (selectedGames.size() == 2) {
                label = getResources().getString(R.string.chuan_2_1);
            } else if (selectedGames.size() == 3) {
                label = getResources().getString(R.string.chuan_3_1);
            } else if (selectedGames.size() == 4) {
                label = getResources().getString(R.string.chuan_4_1);
            } else if (selectedGames.size() == 5) {
                label = getResources().getString(R.string.chuan_5_1);
            } else if (selectedGames.size() == 6) {
                label = getResources().getString(R.string.chuan_6_1);
            } else if (selectedGames.size() == 7) {
                label = getResources().getString(R.string.chuan_7_1);
            } else if (selectedGames.size() == 8) {
                label = getResources().getString(R.string.chuan_8_1);
            }
        }
        return label;
    }

    /**
     * Builds issueNo=segments for each game, joins the games with commas, then adds "|" and a tail
     * made from the chuan label. Segments keep the fixed order spf, rqspf, bf, total score, bqc,
     * with prefixes 1_ to 5_. Unlike buildPayJson, it does not sort the pick lists.
     */
    protected String buildBetNumber(List<BN_Football_Game_Info> selectedGames) {
        StringBuffer numberBuffer = new StringBuffer();
        for (BN_Football_Game_Info game : selectedGames) {
            StringBuffer betBuffer = new StringBuffer();

            List<Integer> scores = game.getTotalScore();
            List<Integer> bfList = game.getBfList();
            List<Integer> bqcList = game.getBqcList();
            List<Integer> spfList = game.getSpfList();
            List<Integer> rqspfList = game.getRqspfList();
            betBuffer.append(game.getIssueNo() + "=");

            if (spfList.size() > 0) {
                // "^" is added only when the text built so far already contains an underscore.
                if (betBuffer.toString().contains("_")) {
                    betBuffer.append("^");
                }
                betBuffer.append(LotteryUtil.joinLocalizedIds(getActivity(), spfList, game.getIssueNo(), "spf.properties", "1_"));
            }
            if (rqspfList.size() > 0) {
                if (betBuffer.toString().contains("_")) {
                    betBuffer.append("^");
                }
                betBuffer.append(LotteryUtil.joinLocalizedIds(getActivity(), rqspfList, game.getIssueNo(), "spf.properties", "2_"));
            }
            if (bfList.size() > 0) {
                if (betBuffer.toString().contains("_")) {
                    betBuffer.append("^");
                }
                betBuffer.append(LotteryUtil.joinLocalizedIds(getActivity(), bfList, game.getIssueNo(), "bf.properties", "3_"));
            }
            if (scores.size() > 0) {
                if (betBuffer.toString().contains("_")) {
                    betBuffer.append("^");
                }
                betBuffer.append(LotteryUtil.joinLocalizedIds(getActivity(), scores, game.getIssueNo(), "zjq.properties", "4_"));
            }
            if (bqcList.size() > 0) {
                if (betBuffer.toString().contains("_")) {
                    betBuffer.append("^");
                }
                betBuffer.append(LotteryUtil.joinLocalizedIds(getActivity(), bqcList, game.getIssueNo(), "bqc.properties", "5_"));
            }
            numberBuffer.append(betBuffer).append(",");
        }
        // Cuts the trailing comma. With no games numberBuffer is empty and substring(0, -1)
        // throws, so both callers check the selection first.
        String betBeforeTail = numberBuffer.substring(0, numberBuffer.length() - 1);
        String[] labels = new String[]{getChuanLabel()};
        String file = getResources().getString(R.string.chuan);
        StringBuffer tailBuffer = new StringBuffer("|");
        if (labels != null) {
            for (int i = 0; i < labels.length; i++) {
                String label = labels[i];
                // The part of the label equal to the chuan string is replaced by "*"; a label
                // without it, including an empty label, becomes "1*1".
                tailBuffer.append(label.contains(file) ? label.replace(file, "*") : "1*1");
                tailBuffer.append(",");
            }
        }
        // Drops the comma after the last label.
        String tail = tailBuffer.substring(0, tailBuffer.length() - 1);
        return betBeforeTail + tail;
    }

    /**
     * Assembles the pay-page JSON: the order fields, the URL-encoded JSON of the recommend
     * content, and one HM_PayNumber whose number has the same form as buildBetNumber but with
     * sorted picks and a tail from chuanContent. selectedGames must be non-empty and json
     * non-null.
     */
    protected String buildPayJson(List<BN_Football_Game_Info> selectedGames, String chuanContent, int multi, int recommondType, String recommondMsg, String prizeRange, String rate, int index, BN_RecommendJson json) {
        HM_LotteryBuy lotteryBuy = new HM_LotteryBuy();
        lotteryBuy.setLotteryID(1);
        lotteryBuy.setLotteryName(getResources().getString(R.string.jc_football));
        lotteryBuy.setIssueName("");
        // The issue ID of the first selected game stands for the whole order.
        lotteryBuy.setIssueID(selectedGames.get(0).getIssueID() + "");
        lotteryBuy.setMulti(multi);
        lotteryBuy.setIsStopWin(0);
        lotteryBuy.setChaseCount(0);
        lotteryBuy.setRecommendType(recommondType);
        lotteryBuy.setRecommendMsg(recommondMsg);
        // The total is gameCount * 2 * multi, so gameCount 3 with multi 5 gives "30"; the
        // per-number money below is unitPrice and does not depend on multi.
        lotteryBuy.setTotalMoney(String.valueOf(gameCount * 2 * multi));
        lotteryBuy.setUserCode(TOKEN);
        lotteryBuy.setExpectWinMoney(prizeRange);
        lotteryBuy.setRewardRate(TextUtils.isEmpty(rate) ? "0" : rate);
        lotteryBuy.setIndex(index);
        Gson gson = new Gson();
        lotteryBuy.setRecommendContent(Uri.encode(gson.toJson(json)));
        lotteryBuy.setFreeMoney("" + json.getFreeBackLimit());
        List<HM_PayNumber> comparatorList = new ArrayList<>();
        HM_PayNumber payNumber = new HM_PayNumber();
        payNumber.setMoney(String.valueOf(unitPrice));
        StringBuffer numberBuffer = new StringBuffer();
        for (BN_Football_Game_Info game : selectedGames) {
            StringBuffer betBuffer = new StringBuffer();

            List<Integer> scores = game.getTotalScore();
            List<Integer> bfList = game.getBfList();
            List<Integer> bqcList = game.getBqcList();
            List<Integer> spfList = game.getSpfList();
            List<Integer> rqspfList = game.getRqspfList();
            int size;
            // Games with no picks are skipped and add no segment.
            if ((size = scores.size() + bfList.size() + bqcList.size() + spfList.size() + rqspfList.size()) == 0) {
                continue;
            }

            // Sorting before joining puts picks in ascending order in the number string, and it
            // also reorders the game's own lists.
            Collections.sort(scores);
            Collections.sort(bfList);
            Collections.sort(bqcList);
            Collections.sort(spfList);
            Collections.sort(rqspfList);

            betBuffer.append(game.getIssueNo() + "=");
            if (spfList.size() > 0) {
                if (betBuffer.toString().contains("_")) {
                    betBuffer.append("^");
                }
                betBuffer.append(LotteryUtil.joinLocalizedIds(getActivity(), spfList, game.getIssueNo(), "spf.properties", "1_"));
            }
            if (rqspfList.size() > 0) {
                if (betBuffer.toString().contains("_")) {
                    betBuffer.append("^");
                }
                betBuffer.append(LotteryUtil.joinLocalizedIds(getActivity(), rqspfList, game.getIssueNo(), "spf.properties", "2_"));
            }
            if (bfList.size() > 0) {
                if (betBuffer.toString().contains("_")) {
                    betBuffer.append("^");
                }
                betBuffer.append(LotteryUtil.joinLocalizedIds(getActivity(), bfList, game.getIssueNo(), "bf.properties", "3_"));
            }
            if (scores.size() > 0) {
                if (betBuffer.toString().contains("_")) {
                    betBuffer.append("^");
                }
                betBuffer.append(LotteryUtil.joinLocalizedIds(getActivity(), scores, game.getIssueNo(), "zjq.properties", "4_"));
            }
            if (bqcList.size() > 0) {
                if (betBuffer.toString().contains("_")) {
                    betBuffer.append("^");
                }
                betBuffer.append(LotteryUtil.joinLocalizedIds(getActivity(), bqcList, game.getIssueNo(), "bqc.properties", "5_"));
            }
            numberBuffer.append(betBuffer).append(",");
        }
        payNumber.setPlayTypeID(getPlayTypeId(selectedGames));
        String betBeforeTail = numberBuffer.substring(0, numberBuffer.length() - 1);
        String file = getResources().getString(R.string.chuan);
        String multiEachOtherBeforeLocalization = chuanContent;
        StringBuffer tailBuffer = new StringBuffer("|");
        // The tail uses chuanContent from the event rather than getChuanLabel, and only one value
        // is written after "|".
        tailBuffer.append(multiEachOtherBeforeLocalization.contains(file) ? multiEachOtherBeforeLocalization.replace(file, "*") : "1*1");
        String tail = tailBuffer.toString();
        payNumber.setNumber(betBeforeTail + tail);
        comparatorList.add(payNumber);

        lotteryBuy.setNumber(comparatorList);
        String jsonResult = gson.toJson(lotteryBuy);
        return jsonResult;
    }

    /**
     * When recharge is closed in the web view, this fragment finishes its activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_WebviewPageSpecialLogic event) {
        if (event.taskId == ET_WebviewPageSpecialLogic.TASKID_WEBVIEW_CLOSE_RECHARGE) {
            finishActivity();
        }
    }

}
