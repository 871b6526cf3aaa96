/*
 * Shows each day's football matches for betting in one of six play views, and keeps the user's
 * picks, odds and match analyses in step across three group sets. loadGameDays fetches the days
 * and builds a titles list that lines up index for index with gameGroups. From gameGroups it
 * derives singleGroups and mixedGroups by pass state, then calls onMessageForward, whose
 * switchFootballType builds the adapter that loadAnalyses and the one-minute SP refresh later
 * redraw. getCurrentGroups and updateEmptyState cast the adapter by footballType, so the two must
 * always change together. EventBus events drive pick edits, league filtering, bet counting and the
 * max-prize request.
 */
package com.brilano.dongchidi.activity.lottery;

import android.graphics.drawable.GradientDrawable;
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
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DialogUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.adapter.FootballGameExpandAdapter;
import com.brilano.dongchidi.activity.lottery.adapter.FootballGameListAdapter;
import com.brilano.dongchidi.activity.lottery.adapter.LotteryGameAdapter;
import com.brilano.dongchidi.activity.lottery.adapter.TotalScoreAdapter;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.brilano.dongchidi.activity.lottery.football.FG_Lottery_Buy_Scheme_Filter_Dialog;
import com.brilano.dongchidi.activity.prize.FG_FootBallPrize;
import com.brilano.dongchidi.bean.eventtypes.ET_H5_Lottery_Arith_SpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_Football_SP;
import com.brilano.dongchidi.bean.lottery.BN_Lottery_Js;
import com.brilano.dongchidi.bean.lottery.BN_Score_Bqc_SP;
import com.brilano.dongchidi.bean.lottery.BN_Select_Game;
import com.brilano.dongchidi.bean.lottery.bet.BN_JC_Bet;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.bean.lottery.blend.BN_Game_Of_Day;
import com.brilano.dongchidi.bean.lottery.blend.BN_Title;
import com.brilano.dongchidi.bean.score.BN_FootballAnalyse;
import com.brilano.dongchidi.bean.score.BN_FootballAnalyseBody;
import com.brilano.dongchidi.customview.PinnedHeaderExpandableListView;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 每天比赛列表
 */

public class FG_Football_Lottery extends FG_SugarbeanBase implements ExpandableListView.OnGroupClickListener, PinnedHeaderExpandableListView.OnHeaderUpdateListener {

    /**
     * Replaced by switchFootballType on every view change. Its concrete class always matches
     * footballType: FootballGameListAdapter for 1, FootballGameExpandAdapter for 2 and 3,
     * LotteryGameAdapter for 4 and 6, TotalScoreAdapter for 5.
     */
    BaseExpandableListAdapter adapter;

    @BindView(R.id.elv_football)
    PinnedHeaderExpandableListView elvFootball;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_2)
    TextView tv_title_2;
    @BindView(R.id.ll_normal_head)
    LinearLayout ll_normal_head;
    @BindView(R.id.ll_hot_head)
    LinearLayout ll_hot_head;
    @BindView(R.id.tv_buy_result)
    TextView tvBuyResult;
    @BindView(R.id.ll_clean)
    LinearLayout llClean;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_hot)
    ImageView iv_hot;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.view_red_line)
    View redLine;
    @BindView(R.id.view_hint_line)
    View view_hint_line;
    @BindView(R.id.btn_shuangse_ball)
    Button btn_shuangse_ball;
    @BindView(R.id.ll_nothing)
    LinearLayout ll_nothing;
    @BindView(R.id.ll_lottery_content)
    LinearLayout ll_lottery_content;
    @BindView(R.id.ll_top_head)
    LinearLayout ll_top_head;

    /**
     * One title per day, in the same order as gameGroups, so titles.get(i) heads
     * gameGroups.get(i); removeEmptyGroups and the adapters rely on that alignment.
     */
    private List<BN_Title> titles = new ArrayList<BN_Title>(); //时间列表
    private List<List<BN_Football_Game_Info>> gameGroups = new ArrayList<>(); //全部赛事
    /**
     * Either gameGroups itself or a cloned, filtered copy, depending on what filterGroupsByPsState
     * found. The same holds for mixedGroups on the next line.
     */
    private List<List<BN_Football_Game_Info>>  singleGroups = new ArrayList<List<BN_Football_Game_Info>>();//单关
    private List<List<BN_Football_Game_Info>>  mixedGroups = new ArrayList<List<BN_Football_Game_Info>>();//混投

    /**
     * Match analyses keyed by issue number, filled by loadAnalyses and updated one entry at a time
     * by the analyse-refresh event.
     */
    private HashMap<String, BN_FootballAnalyse> analyses = new HashMap<String, BN_FootballAnalyse>();

    protected int lotteryId;
    /**
     * Before loading, holds the games of a bet passed in through the arguments; their picks are
     * copied onto freshly loaded games with the same ID.
     */
    protected List<BN_Football_Game_Info> selectedGames = new ArrayList<BN_Football_Game_Info>();
    /**
     * Set by switchFootballType: TYPE_SINGLE (2) for view 2, 1 for view 3, and 0 for every other
     * view.
     */
    protected int lotteryMode = 0;//玩法 混投/单关

    protected String nid;
    protected int fromPage;
    protected BN_JC_Bet bet;

    public static final int TYPE_DEFAULT = 0;
    /**
     * TYPE_SINGLE and TYPE_MIXED are compared with footballType in the league-filter branch of the
     * detail event, so they share the 1 to 6 numbering of the views.
     */
    public static final int TYPE_SINGLE = 2;
    public static final int TYPE_MIXED = 3;
    public static final int MSG_AUTO_REFRESH = 0x11;

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the fragment. Each MSG_AUTO_REFRESH fetches fresh SP data and then queues the next
     * message 60 000 ms later. The loop therefore repeats until onDestroyView removes the pending
     * message.
     */
    private Handler refreshHandler= new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //1分钟自动刷新
                case MSG_AUTO_REFRESH:
                    ApiRequests.fetchFootballSpLottery(getActivity(), new HttpSubscriber<List<BN_Football_SP>>(getActivity()) {
                        @Override
                        protected void _onNext(List<BN_Football_SP> list) {
                            // An error response is ignored, so the odds already on screen stay
                            // until the next tick.
                            applySpList(list);
                        }

                        @Override
                        protected void _onError(BN_Exception exception) {

                        }

                        // Each of the three sets is patched on its own because singleGroups or
                        // mixedGroups may hold cloned games. When filterGroupsByPsState handed
                        // back gameGroups itself, the same objects simply get written more than
                        // once with the same values.
                        protected void applySpList(List<BN_Football_SP> footballSpList) {
                            for (BN_Football_SP football_sp : footballSpList) {
                                applySpInfo(football_sp, gameGroups);
                                applySpInfo(football_sp, singleGroups);
                                applySpInfo(football_sp, mixedGroups);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }, false, mLifeCycleEvents);
                    // Rescheduled right after the request is sent, not when it answers, so the
                    // next tick comes a minute later whether or not this call succeeds.
                    refreshHandler.sendEmptyMessageDelayed(MSG_AUTO_REFRESH, 60 * 1000);
                    break;
            }

        }
    };


    /**
     * Each factory writes keys that initArgsAndViews reads back with getInt or getSerializable; a
     * key that is left out reads as 0 or null.
     */
    public static Bundle createArgs(int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        return bundle;
    }

    public static Bundle createArgsWithNid(int lotteryId, String nid) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        bundle.putString("nid", nid);
        return bundle;
    }

    public static Bundle createArgsWithFromPage(int lotteryId, int fromPage) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        bundle.putInt("fromPage", fromPage);
        return bundle;
    }

    /**
     * With a bet present, initArgsAndViews takes its games as selectedGames and leaves
     * footballType at 1 instead of restoring the saved view.
     */
    public static Bundle createArgsWithBet(int lotteryId, int fromPage, BN_JC_Bet bet) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        bundle.putInt("fromPage", fromPage);
        bundle.putSerializable("ball_bet", bet);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested in onCreate, before any view exists. EventBus only delivers to registered
        // subscribers, so the two @Subscribe handlers below rely on this.
        setNeedEventBus(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated and bound before initArgsAndViews, which touches the bound hint
        // views and the list.
        View contentView = bindView(R.layout.fg_football_lottery, container);
        View view = addChildView(contentView, "");
        initArgsAndViews();
        // Called after initArgsAndViews so that footballType and selectedGames are already set
        // when the day list comes back and is shown.
        loadGameDays();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the queued refresh. Without this, the handler would keep sending requests and
        // redrawing an adapter after its list view is gone.
        refreshHandler.removeMessages(MSG_AUTO_REFRESH);
    }

    /**
     * [copy the selected options to the games with the same id]
     *
     * @param sources
     * @param destinations
     */
    protected void copyMatchResults(List<BN_Football_Game_Info> sources, List<BN_Football_Game_Info> destinations) {
        //search match index which is matched
        for (BN_Football_Game_Info source : sources) {
            // For each source game, the first destination with the same ID takes all five pick
            // lists, and the inner loop then stops. Sources with no match are dropped. Games with
            // the same ID lower in the list keep their own picks.
            for (BN_Football_Game_Info destination : destinations) {
                if (source.getID() == destination.getID()) {
                    destination.setTotalScore(source.getTotalScore());
                    destination.setBfList(source.getBfList());
                    destination.setBqcList(source.getBqcList());
                    destination.setRqspfList(source.getRqspfList());
                    destination.setSpfList(source.getSpfList());
                    break;
                }
            }
        }
    }

    /**
     * [赛事分析数据]
     *
     * @param gameList
     */
    protected void applyAnalyses(List<List<BN_Football_Game_Info>> gameList) {
        // Each game is looked up by issue number. Games without an analysis are left as they are.
        // On the first open of this screen, only the first game of the first group is also
        // expanded, and only when it has an analysis.
        if (analyses == null) {
            return;
        }
        // Read once before the loop. applyAnalyseBody resets the flag after all three sets are
        // done, so all three sets apply the same first-open rule.
        boolean isFirst = appSharedPreferences.getBoolean("FIRST_OPEN_FOOTBALL", true);
        for (int i = 0; i < gameList.size(); i++) {
            List<BN_Football_Game_Info> childGames = gameList.get(i);
            for (int j = 0; j < childGames.size(); j++) {
                BN_Football_Game_Info footballGame = childGames.get(j);
                BN_FootballAnalyse analyse = analyses.get(footballGame.getIssueNo());
                if (analyse != null) {
                    //[高彩分析]
                    footballGame.setFootballAnalyse(analyse);
                    //[第一次安装app,默认展开第一场比赛]
                    if (i == 0 && j == 0 && isFirst) {
                        footballGame.setShowDetailData(true);
                    }
                }
            }
        }
    }

    /**
     * [赛事分析数据]
     *
     * @param gameList
     */
    protected void applyAnalysesByType(List<List<BN_Football_Game_Info>> gameList) {
        // Unlike applyAnalyses, this version has no first-open rule: in views 1, 2 and 3, every
        // game that has an analysis is expanded, while views 4 to 6 only get the analysis
        // attached.
        if (analyses == null) {
            return;
        }
        for (int i = 0; i < gameList.size(); i++) {
            List<BN_Football_Game_Info> childGames = gameList.get(i);
            for (int j = 0; j < childGames.size(); j++) {
                BN_Football_Game_Info footballGame = childGames.get(j);
                BN_FootballAnalyse analyse = analyses.get(footballGame.getIssueNo());
                if (analyse != null) {
                    //[高彩分析]
                    footballGame.setFootballAnalyse(analyse);
                    if (footballType == 1) {
                        footballGame.setShowDetailData(true);
                    } else if (footballType == 2 || footballType == 3) {
                        footballGame.setShowDetailData(true);
                    }
                }
            }
        }
    }

    /**
     * [load analyses]
     */
    protected void loadAnalyses() {
        // Runs after the adapter exists, because the success path redraws it.
        HmRequestApi.getAllFootballAnalyses(getActivity(), new HttpSubscriber<BN_FootballAnalyseBody>(getActivity()) {
            @Override
            protected void _onNext(BN_FootballAnalyseBody bn_footballAnalyseBody) {
                applyAnalyseBody(bn_footballAnalyseBody);
            }

            // Errors are ignored, so the list simply shows no analyses.
            @Override
            protected void _onError(BN_Exception exception) {

            }

            protected void applyAnalyseBody(BN_FootballAnalyseBody body) {
                // Replaces the whole map. When the response holds no entries, nothing is applied
                // and the first-open flag stays set for the next visit.
                analyses = body.getAnalyses();
                if (analyses.size() > 0) {
                    applyAnalyses(gameGroups);
                    applyAnalyses(singleGroups);
                    applyAnalyses(mixedGroups);
                    // The shown rows are redrawn, not rebuilt, so picks made meanwhile are kept.
                    adapter.notifyDataSetChanged();
                    // Cleared only after a non-empty set of analyses was applied, so the first
                    // game auto-expands on one visit at most.
                    appSharedPreferences.put("FIRST_OPEN_FOOTBALL", Boolean.valueOf(false));
                }
            }
        }, false, this.mLifeCycleEvents);

    }

    /**
     * load day's list
     */
    private void loadGameDays() {
        //加菊花
        DialogUtil.showLoadingDialog(getActivity());
        // The loading dialog is shown here. It is dismissed in applyGameDays once the adapter has
        // been built.
        Log.i("football", "football 1");
        ApiRequests.fetchFootballEndList(this.getActivity(), new HttpSubscriber<List<BN_Game_Of_Day>>(getActivity(), true) {
            @Override
            protected void _onNext(List<BN_Game_Of_Day> bn_game_of_days) {
                applyGameDays(bn_game_of_days);
            }

            // On failure the saved view is still switched to, so an adapter exists over the empty
            // lists and updateEmptyState shows the nothing-found layout. The getActivity check
            // keeps this from running after the fragment has left its activity.
            @Override
            protected void _onError(BN_Exception exception) {
                if (getActivity() != null) {
                    onMessageForward(getFootballTypeName(footballType));
                }
                ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
            }

            protected void applyGameDays(List<BN_Game_Of_Day> gameOfDays) {
                Log.i("football", "football 2");
                // One title is built per day and added in response order, keeping titles aligned
                // with gameGroups. Copying bet picks happens before the day joins gameGroups, so
                // the single and mixed sets derived next start from games that already carry those
                // picks.
                for (BN_Game_Of_Day gameOfDay : gameOfDays) {
                    BN_Title title = new BN_Title();
                    title.setWeek(gameOfDay.getWkName());
                    title.setDate(gameOfDay.getData());
                    title.setCount(gameOfDay.getMatchCount());
                    title.setTop(gameOfDay.getIsTop() == 1);
                    titles.add(title);

                    copyMatchResults(selectedGames, gameOfDay.getItem());
                    gameGroups.add(gameOfDay.getItem());
                }
                // Pass-state mode 0 selects the games kept in singleGroups and mode 1 those kept
                // in mixedGroups. Each call returns gameGroups itself when no game fails its
                // check.
                singleGroups = filterGroupsByPsState(gameGroups, true);
                mixedGroups= filterGroupsByPsState(gameGroups, false);

                // Builds the adapter for the remembered view. It must come before loadAnalyses,
                // whose callback redraws the adapter.
                onMessageForward(getFootballTypeName(footballType));
                //取消菊花
                DialogUtil.dismissLoadingDialog();
                Log.i("football", "football 3");
                loadAnalyses();
            }
        }, false, mLifeCycleEvents);
        //每1分钟自动刷新
        refreshHandler.sendEmptyMessageDelayed(MSG_AUTO_REFRESH, 60 * 1000);
    }

    //maps a football type to the string id of its title
    protected int getFootballTypeName(int footballType) {
        // Maps a view number 1 to 6 to its title string id. Any other number falls back to the id
        // for view 1, so callers always get a valid view.
        int str = R.string.football_type_1;
        switch (footballType) {
            case 1:
                str = R.string.football_type_1;
                break;
            case 2:
                str = R.string.football_type_2;
                break;
            case 3:
                str = R.string.football_type_3;
                break;
            case 4:
                str = R.string.football_type_4;
                break;
            case 5:
                str = R.string.football_type_5;
                break;
            case 6:
                str = R.string.football_type_6;
                break;
            default:
                break;
        }
        return str;
    }

    /**
     * View number 1 to 6. It is restored from the FOOTBALL_TYPE preference unless a bet was passed
     * in, and set again by switchFootballType.
     */
    protected int footballType = 1;//类型

    private void initArgsAndViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys read as 0 for the ints and null for the bet.
            lotteryId = bundle.getInt("lotteryId");
            fromPage = bundle.getInt("fromPage");
            bet = (BN_JC_Bet) bundle.getSerializable("ball_bet");
            if (bet != null) {
                selectedGames = bet.getBets();
            } else {
                // onMessageForward saves the view number under FOOTBALL_TYPE each time the view
                // changes, so the screen reopens on the last chosen view.
                footballType = appSharedPreferences.getInt("FOOTBALL_TYPE", 1);
            }
        }

        // The hint strip stays visible until iv_close stores false under FIRST_FOOTBALL_HINT.
        if (appSharedPreferences.getBoolean("FIRST_FOOTBALL_HINT", true)) {
            ll_hint.setVisibility(View.VISIBLE);
            view_hint_line.setVisibility(View.VISIBLE);
        } else {
            ll_hint.setVisibility(View.GONE);
            view_hint_line.setVisibility(View.GONE);
        }

        // A rectangle filled and stroked in color_06, with 0 and 3 passed as the last two shape
        // arguments.
        GradientDrawable gradientDrawable = DrawableUtil.createShapeDrawable(getActivity(),
                DrawableUtil.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06),
                getResources().getColor(R.color.color_06), 0, 3);
        btn_shuangse_ball.setBackgroundDrawable(gradientDrawable);
        //head bar
        mHeadViewRelativeLayout.setMoreItemVisible(View.VISIBLE);
        List<String> downItems = new ArrayList<String>();
        // Items hold the string resource ids written as decimal text. These are the same ids that
        // onMessageForward switches on.
        downItems.add(String.valueOf(R.string.football_type_1));
        downItems.add(String.valueOf(R.string.football_type_2));
        downItems.add(String.valueOf(R.string.football_type_3));
        downItems.add(String.valueOf(R.string.football_type_4));
        downItems.add(String.valueOf(R.string.football_type_5));
        downItems.add(String.valueOf(R.string.football_type_6));
        mHeadViewRelativeLayout.setSlideDownItems(downItems);
        List<String> menuDonwItems = new ArrayList<String>();
        menuDonwItems.add(String.valueOf(R.string.prize_history));
        menuDonwItems.add(String.valueOf(R.string.play_rule));
        menuDonwItems.add(String.valueOf(R.string.can_buy_games));
        mHeadViewRelativeLayout.setMenuDonwItems(menuDonwItems);

        // Passing null removes the default expand indicator; updatePinnedHeader and onGroupClick
        // set iv_arrow instead.
        elvFootball.setGroupIndicator(null);
    }

    @OnClick({R.id.iv_close, R.id.ll_clean, R.id.btn_sure, R.id.btn_shuangse_ball})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Stored so initArgsAndViews hides the hint strip on later visits.
                appSharedPreferences.put("FIRST_FOOTBALL_HINT", Boolean.valueOf(false));
                ll_hint.setVisibility(View.GONE);
                view_hint_line.setVisibility(View.GONE);
                break;
            case R.id.btn_shuangse_ball:
                // A non-empty saved bet under shuangse_ball_bet opens the order confirm page in
                // history mode. Otherwise the number picker opens. In both cases the current
                // activity is then finished.
                PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "sugarBean");
                String json = prefStore.getString("shuangse_ball_bet", "");
                if (TextUtils.isEmpty(json)) {
                    Bundle args = FG_Shuangse_Ball.newArguments(3);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Shuangse_Ball.class.getName(), "", args));
                } else {
                    Bundle args = FG_LotteryNumberConfirmOrder.newHistoryArguments(true, 3);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberConfirmOrder.class.getName(), "", args));
                }
                finishActivity();
                break;
            case R.id.ll_clean:
                // All three sets are cleared because they may hold different game objects after
                // filterGroupsByPsState has cloned them.
                clearGroupSelections(gameGroups);
                clearGroupSelections(mixedGroups);
                clearGroupSelections(singleGroups);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                String text = getResources().getString(R.string.football_hint_4);
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                // Colours single characters counted from the end of the hint text. With a
                // 20-character text, the characters at index 16 and 11 get color_06. The text must
                // be at least 9 characters long or setSpan throws.
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), text.length() - 4, text.length()-3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), text.length() - 9, text.length()-8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvBuyResult.setText(ssb);
                break;
            case R.id.btn_sure:
                //[未选择过关方式时提示]
                if (adapter != null && !isPassTypeSelected()) {
                    ToastUtil.showToast(getActivity(), getResources().getString(R.string.football_hint_4));
                }
                break;
        }
    }

    @Override
    public void onAvatorEvent() {
        super.onAvatorEvent();
        if (this.adapter != null) {
            // Counts games per league over every game, and separately over the games in the
            // current view. Leagues present in the current view are then marked selected in the
            // full list. For example, leagues A, A, B overall with only B on screen give [A:2,
            // B:1], with only B marked.
            List<BN_Select_Game > allGames = buildLeagueSelectList(this.gameGroups);
            List<BN_Select_Game> selectGames = buildLeagueSelectList(getCurrentGroups());
            for (BN_Select_Game selectGame : selectGames) {
                for (BN_Select_Game  game : allGames) {
                    if (selectGame.getGameName().equals(game.getGameName())) {
                        game.setSelected(true);
                        break;
                    }
                }
            }
            // The league list goes to the filter dialog as Gson JSON. The dialog's choice comes
            // back as the TASKID_FOOTBALL_FILTER event.
            String selectJsonContent = new Gson().toJson(allGames);
            FG_Lottery_Buy_Scheme_Filter_Dialog filterDialog = new FG_Lottery_Buy_Scheme_Filter_Dialog();
            filterDialog.setArguments(FG_Lottery_Buy_Scheme_Filter_Dialog.createArgs(selectJsonContent));
            filterDialog.show(getChildFragmentManager(), "filterDialog");
        }



    }

    //return select games
    protected List<BN_Football_Game_Info> getSelectedGames() {
        // A game counts as selected when any of its five pick lists is non-empty. Every list must
        // be non-null, because size() is called on each.
        List<BN_Football_Game_Info> resultList = new ArrayList<BN_Football_Game_Info>();
        List<List<BN_Football_Game_Info>> childList = getCurrentGroups();
        for (List<BN_Football_Game_Info> perList : childList) {
            for (BN_Football_Game_Info football_game_info : perList) {
                List<Integer> totalScore = football_game_info.getTotalScore();
                List<Integer> bqcList = football_game_info.getBqcList();
                List<Integer> rqspfList = football_game_info.getRqspfList();
                List<Integer> spfList = football_game_info.getSpfList();
                List<Integer> bfList = football_game_info.getBfList();
                if (totalScore.size() <= 0 && bqcList.size() <= 0 && rqspfList.size() <= 0 && spfList.size() <= 0 && bfList.size() <= 0) {
                    continue;
                } else {
                    resultList.add(football_game_info);
                }
            }
        }
        return resultList;
    }

    /**
     * [切换类型更新Adapter]
     *
     * @param footballType  转换的方案
     * @param titles
     * @param gameLists
     */
    protected void switchFootballType(int footballType, List<BN_Title> titles, List<List<BN_Football_Game_Info>> gameLists) {

        //clear select
        clearGroupSelections(gameLists);
        // Picks are cleared in the incoming lists and in both derived sets, so changing view never
        // carries picks over. The footballType argument here is a string resource id, not the view
        // number 1 to 6.
        clearGroupSelections(mixedGroups);
        clearGroupSelections(singleGroups);

        // Reset to 0 here, and then overridden only by views 2 and 3.
        lotteryMode = 0;
        String text = getResources().getString(R.string.football_hint_4);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), text.length() - 4, text.length()-3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), text.length() - 9, text.length()-8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvBuyResult.setText(ssb);
        // Each branch sets this.footballType and the adapter together, which is what keeps the
        // casts in getCurrentGroups and updateEmptyState valid. An id outside the six leaves both
        // unchanged.
        switch (footballType) {
            case R.string.football_type_1:
                this.footballType = 1;
                adapter = new FootballGameListAdapter(getActivity(), titles, gameLists, true);
                elvFootball.setAdapter(adapter);
                // Only view 1 wires the pinned header and group-click callbacks.
                elvFootball.setOnHeaderUpdateListener(FG_Football_Lottery.this);
                elvFootball.setOnGroupClickListener(FG_Football_Lottery.this, true);

                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_1));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_1);
                break;

            case R.string.football_type_2:
                this.footballType = 2;
                lotteryMode = TYPE_SINGLE;
                adapter = new FootballGameExpandAdapter(getActivity(), titles, gameLists, true, true);
                elvFootball.setAdapter(adapter);

                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_2));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_2);
                break;

            case R.string.football_type_3:
                this.footballType = 3;
                lotteryMode = 1;
                adapter = new FootballGameExpandAdapter(getActivity(),titles, gameLists,false, true);
                elvFootball.setAdapter(adapter);

                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_3));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_3);
                break;

            case R.string.football_type_4:
                this.footballType = 4;
                adapter = new LotteryGameAdapter(getActivity(), titles, gameLists, true);
                elvFootball.setAdapter(adapter);

                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_4));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_4);
                break;

            case R.string.football_type_5:
                this.footballType = 5;
                adapter = new TotalScoreAdapter(getActivity(), titles, gameLists);
                elvFootball.setAdapter(adapter);

                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_5));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_5);
                break;

            case R.string.football_type_6:
                this.footballType = 6;
                adapter = new LotteryGameAdapter(getActivity(), titles, gameLists, false);
                elvFootball.setAdapter(adapter);

                mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(R.string.football_type_6));
                mHeadViewRelativeLayout.setSelectedId(R.string.football_type_6);
                break;
        }
        updateEmptyState();

        //[expand all group]
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            elvFootball.expandGroup(i);
        }
    }

    protected void updateEmptyState() {
        List<List<BN_Football_Game_Info>> childList = null;
        // The game groups come from whichever adapter class matches footballType. With no groups,
        // or a view number outside 1 to 6, the nothing-found layout replaces the list.
        if (footballType == 1) {
            childList = ((FootballGameListAdapter) adapter).getGameGroups();
        } else if (footballType == 2 || footballType == 3) {
            childList = ((FootballGameExpandAdapter) adapter).getGameLists();
        } else if (footballType == 4 || footballType == 6) {
            childList = ((LotteryGameAdapter) adapter).getChildList();
        } else if (footballType == 5) {
            childList = ((TotalScoreAdapter) adapter).getGames();
        }

        if (childList == null || childList.size() == 0) {
            ll_nothing.setVisibility(View.VISIBLE);
            ll_lottery_content.setVisibility(View.GONE);
        } else {
            ll_nothing.setVisibility(View.GONE);
            ll_lottery_content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMessageForward(int event) {
        super.onMessageForward(event);
        switch (event) {
            case R.string.football_type_1:
                // Views 1, 4, 5 and 6 show every game. View 2 shows mixedGroups and view 3 shows
                // singleGroups. The same pairing is used by the league-filter branch of the detail
                // event.
                switchFootballType(event, titles, gameGroups);
                // The number stored here is read back by initArgsAndViews on the next open.
                appSharedPreferences.put("FOOTBALL_TYPE", Integer.valueOf(1));
                break;
            case R.string.football_type_2:
                switchFootballType(event, titles, mixedGroups);
                appSharedPreferences.put("FOOTBALL_TYPE", Integer.valueOf(2));
                break;
            case R.string.football_type_3:
                switchFootballType(event, titles, singleGroups);
                appSharedPreferences.put("FOOTBALL_TYPE", Integer.valueOf(3));
                break;
            case R.string.football_type_4:
                switchFootballType(event, titles, gameGroups);
                appSharedPreferences.put("FOOTBALL_TYPE", Integer.valueOf(4));
                break;
            case R.string.football_type_5:
                switchFootballType(event, titles, gameGroups);
                appSharedPreferences.put("FOOTBALL_TYPE", Integer.valueOf(5));
                break;
            case R.string.football_type_6:
                switchFootballType(event, titles, gameGroups);
                appSharedPreferences.put("FOOTBALL_TYPE", Integer.valueOf(6));
                break;
            case R.string.prize_history: //开奖历史
                startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_FootBallPrize.class.getName(), getResources().getString(R.string.prize_detail)));
                break;
            case R.string.play_rule: //玩法规则
                H5_PageForward.h5ForwardToH5Page(getActivity(), AppConstants.H5_DOMAIN_API+ AppConstants.INFORMATION_PATH+"43", this.getResources().getString(R.string.play_rule), 2023,true);
                break;
            case R.string.can_buy_games:
                // Closing the screen returns to the page that opened it.
                finishActivity();
                break;
            default:
                break;
        }
    }


    /**
     * Clears the lists in place. Any other set that shares these game objects, such as a derived
     * set that is gameGroups itself, sees the same cleared picks.
     */
    protected void clearGroupSelections(List<List<BN_Football_Game_Info>> gameGroups) {
        for (List<BN_Football_Game_Info> childList : gameGroups) {
            for (BN_Football_Game_Info football_game_info : childList) {
                football_game_info.getSpfList().clear();
                football_game_info.getRqspfList().clear();
                football_game_info.getTotalScore().clear();
                football_game_info.getBfList().clear();
                football_game_info.getBqcList().clear();
            }
        }
    }

    /**
     * [修改投注方案接收]
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_JC_LotteryDetail_SpecialLogic event) {
        // Blend, score and half/full-time requests first fetch fresh odds for the game's issue
        // number. The dialog that matches the task id then opens with those odds. A failed fetch
        // opens no dialog.
        if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_BLEND || event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_SCORE || event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_BQC) {
            BN_Football_Game_Info temp = event.getGame_info();
            ApiRequests.fetchFootballPlayType(getActivity(), temp.getIssueNo(), new HttpSubscriber<BN_Score_Bqc_SP>(getActivity(), true) {
                @Override
                protected void _onNext(BN_Score_Bqc_SP bn_score_bqc_sp) {
                    showDialog(bn_score_bqc_sp);
                }

                @Override
                protected void _onError(BN_Exception exception) {

                }

                void showDialog(BN_Score_Bqc_SP score_sp) {
                    BN_Football_Game_Info game = event.getGame_info();
                    if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_BLEND) {
                        FG_Lottery_All_Dialog lottery_all_dialog = new FG_Lottery_All_Dialog();
                        lottery_all_dialog.setArguments(FG_Lottery_All_Dialog.createArguments(score_sp, game));
                        lottery_all_dialog.show(getChildFragmentManager(), "FG_Lottery_All_Dialog");
                    } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_SCORE) {
                        FG_Lottery_BF_Dialog lottery_bf_dialog = new FG_Lottery_BF_Dialog();
                        lottery_bf_dialog.setArguments(FG_Lottery_BF_Dialog.newArguments(score_sp, game));
                        lottery_bf_dialog.show(getChildFragmentManager(), "FG_Lottery_BF_Dialog");
                    } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_BQC) {
                        FG_Lottery_BQC_Dialog lottery_bqc_dialog = new FG_Lottery_BQC_Dialog();
                        lottery_bqc_dialog.setArguments(FG_Lottery_BQC_Dialog.createArguments(score_sp, game));
                        lottery_bqc_dialog.show(getChildFragmentManager(), "FG_Lottery_BQC_Dialog");
                    }
                }
            }, false, this.mLifeCycleEvents);

        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH) {
            // Redraws the rows and then recounts the bottom hint, which also triggers the
            // max-prize request when a pass type is valid.
            adapter.notifyDataSetChanged();
            refreshBuyHint();
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT) {
            //更新提示
            refreshBuyHint();
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_FILTER) {
            // The event carries a JSON array of league names. The matching source set is copied,
            // filtered to those leagues, and paired with copied titles. Empty days are removed
            // from both before the filtered copy is shown. The shared titles and sets stay
            // untouched apart from their picks, which the switch clears.
            String selectJson = event.getSelectedGame();
            List<String> selectedGames = new Gson().fromJson(selectJson, new TypeToken<List<String>>() {
            }.getType());
            // Type 3 filters singleGroups, type 2 filters mixedGroups, and every other type
            // filters gameGroups, the same sets onMessageForward shows for each view.
            List<List<BN_Football_Game_Info>> selectGames = footballType == TYPE_MIXED ? copyGroups(singleGroups) : footballType == TYPE_SINGLE? copyGroups(mixedGroups) : copyGroups(gameGroups);
            selectGames = filterGroupsByLeague(selectGames, selectedGames);
            List<BN_Title> titles = copyTitles(this.titles);
            removeEmptyGroups(titles, selectGames);
            switchFootballType(getFootballTypeName(footballType), titles, selectGames);
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_MODIFY_REFRESH) {
            // The event carries a JSON array of edited games. All picks in the current view are
            // cleared, and then every game with a matching ID receives that game's pick lists. The
            // comparison does not stop at the first match, so every game with the same ID is
            // updated.
            String resultJson = event.jsonContent;
            List<BN_Football_Game_Info> selectGames = new Gson().fromJson(resultJson, new TypeToken<List<BN_Football_Game_Info>>() {
            }.getType());
            List<List<BN_Football_Game_Info>> currentGames = getCurrentGroups();
            //clean old
            for(List<BN_Football_Game_Info>  gameInfos : currentGames) {
                for(BN_Football_Game_Info  gameInfo : gameInfos) {
                    gameInfo.getSpfList().clear();
                    gameInfo.getRqspfList().clear();
                    gameInfo.getBqcList().clear();
                    gameInfo.getBfList().clear();
                    gameInfo.getTotalScore().clear();
                }
            }
            //apply new
            for(BN_Football_Game_Info selectGame : selectGames) {
                for(List<BN_Football_Game_Info>  gameInfos : currentGames) {
                    for(BN_Football_Game_Info  gameInfo : gameInfos) {
                        if (gameInfo.getID() == selectGame.getID()) {
                            gameInfo.setSpfList(selectGame.getSpfList());
                            gameInfo.setRqspfList(selectGame.getRqspfList());
                            gameInfo.setBqcList(selectGame.getBqcList());
                            gameInfo.setBfList(selectGame.getBfList());
                            gameInfo.setTotalScore(selectGame.getTotalScore());
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            refreshBuyHint();
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_END_ANAYLSE_REFRESH) {
            // Fetches the analysis for one issue number. It is stored and applied only when its
            // detail link is non-empty; otherwise a no-detail toast is shown.
            HmRequestApi.getFootballAnalyse(getActivity(), event.game_info.getIssueNo(), new HttpSubscriber<BN_FootballAnalyse>(getActivity(), true) {
                @Override
                protected void _onNext(BN_FootballAnalyse bn_footballAnalyse) {
                    applyAnalyse(bn_footballAnalyse);
                }

                @Override
                protected void _onError(BN_Exception exception) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), exception.getErrorDesc());
                }

                protected void applyAnalyse(BN_FootballAnalyse footballAnalyse) {
                    if (footballAnalyse != null && !TextUtils.isEmpty(footballAnalyse.getOriginAnalyseDetailHref())) {
                        analyses.put(event.game_info.getIssueNo(), footballAnalyse);
                        // Applied to all three sets, because the current view may show any of
                        // them.
                        applyAnalysesByType(gameGroups);
                        applyAnalysesByType(singleGroups);
                        applyAnalysesByType(mixedGroups);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.no_detail_data));
                    }
                }
            }, false, mLifeCycleEvents);

        }
    }

    /**
     * Returns the adapter's own group lists, not copies, so callers that change picks change what
     * is on screen. A view number outside 1 to 6 yields a new empty list.
     */
    protected List<List<BN_Football_Game_Info>> getCurrentGroups() {
        List<List<BN_Football_Game_Info>> childList = new ArrayList<List<BN_Football_Game_Info>>();
        switch (footballType) {
            case 1:
                childList = ((FootballGameListAdapter) adapter).getGameGroups();
                break;
            case 2:
            case 3:
                childList = ((FootballGameExpandAdapter) adapter).getGameLists();
                break;
            case 4:
            case 6:
                childList = ((LotteryGameAdapter) adapter).getChildList();
                break;
            case 5:
                childList = ((TotalScoreAdapter) adapter).getGames();
                break;
        }
        return childList;
    }

    /**
     * Running bet total, built up by the ET_LotteryBetSpecialLogic handler across the parts of one
     * calculation.
     */
    protected int betCount = 0;

    protected int getSelectedCount() {
        List<List<BN_Football_Game_Info>> gameGroups = getCurrentGroups();
        return LotteryUtil.countFootballMatchesWithState(gameGroups);
    }

    protected void refreshBuyHint() {
        int selectedCount = getSelectedCount();
        // Both 0 and -1 from LotteryUtil are treated as nothing selected, which shows the default
        // hint.
        if (selectedCount == 0 || selectedCount == -1) {
            String text = getResources().getString(R.string.football_hint_4);
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), text.length() - 4, text.length()-3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), text.length() - 9, text.length()-8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBuyResult.setText(ssb);
        } else {
            // Colours the count, which must sit just before the last three characters of the
            // formatted text. For example, a count of 12 in a 15-character text colours index 10
            // to 12.
            String text = getResources().getString(R.string.football_had_selected_hint_2, selectedCount);
            String selectedStr = String.valueOf(selectedCount);
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), text.length() - 3 - selectedStr.length(), text.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBuyResult.setText(ssb);
        }

        // The max-prize request is only posted when the current picks give a non-empty pass type.
        if (isPassTypeSelected()) calculateMaxPrize();
    }


    /**
     * Returns copies of the groups without the games whose pass state does not match, or the groups themselves when all match.
     */
    public List<List<BN_Football_Game_Info>> filterGroupsByPsState(List<List<BN_Football_Game_Info>> gameGroups, boolean spState) {
        // The first pass only checks whether any game fails its pass-state check. When none do,
        // the original list is returned, and both sides keep sharing the same game objects.
        boolean flag = false;
        for (List<BN_Football_Game_Info> childList : gameGroups) {
            for (BN_Football_Game_Info football_game_info : childList) {
                if (!LotteryUtil.isPsStateEnabled(football_game_info.getPSState(), spState ? 0 : 1)) {
                    flag = true;
                }
            }
        }

        if (flag) {
            // Every game is cloned before removal, so failing games are removed from the copy only
            // and gameGroups stays whole. Days can end up empty but stay in place, which keeps the
            // copy aligned with titles.
            List<List<BN_Football_Game_Info>> copyList = new ArrayList<List<BN_Football_Game_Info>>();
            for(List<BN_Football_Game_Info>  groups : gameGroups) {
                List<BN_Football_Game_Info> items = new ArrayList<BN_Football_Game_Info>();
                for(BN_Football_Game_Info gameInfo : groups) {
                    items.add(gameInfo.clone());
                }
                copyList.add(items);
            }

            for (List<BN_Football_Game_Info> childList : copyList) {
                List<BN_Football_Game_Info> deleteList = new ArrayList<BN_Football_Game_Info>();
                for (BN_Football_Game_Info football_game_info : childList) {
                    if (!LotteryUtil.isPsStateEnabled(football_game_info.getPSState(), spState ? 0 : 1)) {
                        deleteList.add(football_game_info);
                    }
                }
                childList.removeAll(deleteList);
            }
            return  copyList;
        } else {
            return gameGroups;
        }
    }

    /**
     * 复制每个分组中的比赛
     */
    protected List<List<BN_Football_Game_Info>> copyGroups(List<List<BN_Football_Game_Info>> gameGroups) {
        // Builds new lists of cloned games with the same group count and order, so filtering or
        // clearing the copy leaves the source lists untouched.
        List<List<BN_Football_Game_Info>> copyList = new ArrayList<List<BN_Football_Game_Info>>();
        for(List<BN_Football_Game_Info>  groups : gameGroups) {
            List<BN_Football_Game_Info> items = new ArrayList<BN_Football_Game_Info>();
            for(BN_Football_Game_Info gameInfo : groups) {
                items.add(gameInfo.clone());
            }
            copyList.add(items);
        }
        return copyList;
    }

    /**
     * Titles are cloned so that removeEmptyGroups can drop entries from the copy without shrinking
     * the shared titles field.
     */
    protected List<BN_Title> copyTitles(List<BN_Title> titles) {
        List<BN_Title> copyList = new ArrayList<BN_Title>();
        for(BN_Title title : titles) {
            copyList.add(title.clone());
        }
        return copyList;
    }

    protected List<List<BN_Football_Game_Info>> filterGroupsByLeague(List<List<BN_Football_Game_Info>> gameGroups, List<String> games) {
        // Works on a cloned copy and keeps each game whose league name is in the list. Days with
        // no kept game stay as empty lists, so indices still match titles. For example, leagues
        // [A] over days {A, B} and {B} give {A} and {}.
        List<List<BN_Football_Game_Info>> groups = copyGroups(gameGroups);
        List<List<BN_Football_Game_Info>> newChildList = new ArrayList<List<BN_Football_Game_Info>>();
        for (List<BN_Football_Game_Info> childList : groups) {
            List<BN_Football_Game_Info> children = new ArrayList<BN_Football_Game_Info>();
            for (BN_Football_Game_Info football_game_info : childList) {
                for (final String gameName : games) {
                    if (gameName.equals(football_game_info.getLeagueName())) {
                        children.add(football_game_info.clone());
                        break;
                    }
                }
            }
            newChildList.add(children);
        }
        return newChildList;
    }


    /**
     * Copies the single and pass states and three SP values from the fresh odds onto every game
     * with the same ID. There is no early exit, so every matching game in the set is updated.
     */
    protected void applySpInfo(BN_Football_SP football_sp, List<List<BN_Football_Game_Info>> gameGroups) {
        for (List<BN_Football_Game_Info> childList : gameGroups) {
            for (BN_Football_Game_Info football_game_info : childList) {
                if (football_sp.getID() == football_game_info.getID()) {
                    football_game_info.setDGState(football_sp.getDGState());
                    football_game_info.setPSState(football_sp.getPSState());
                    football_game_info.setSPRQS(football_sp.getSPRQS());
                    football_game_info.setSPSPF(football_sp.getSPSPF());
                    football_game_info.setSPJQS(football_sp.getSPJQS());
                }
            }
        }
    }

    private List<BN_Select_Game > buildLeagueSelectList(List<List<BN_Football_Game_Info>> gameGroups) {
        List<BN_Select_Game > leagueGames = new ArrayList<BN_Select_Game >();
        // LinkedHashMap keeps leagues in the order they are first seen. Counts are boxed Integers,
        // read back by cast.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        //[create select list]
        for (List<BN_Football_Game_Info> childList : gameGroups) {
            for (BN_Football_Game_Info football_game_info : childList) {
                String name = football_game_info.getLeagueName();
                if (linkedHashMap.containsKey(name)) {
                    int count = (int) linkedHashMap.get(name);
                    linkedHashMap.put(name, count + 1);
                } else {
                    linkedHashMap.put(name, 1);
                }
            }
        }
        //[build league]
        Iterator iterator = linkedHashMap.keySet().iterator();
        while (iterator.hasNext()) {
            BN_Select_Game  select_game = new BN_Select_Game ();
            String key = (String) iterator.next();
            select_game.setGameName(key);
            select_game.setGameCount((int) linkedHashMap.get(key));
            leagueGames.add(select_game);
        }
        return leagueGames;
    }

    /**
     * [remove the empty list]
     * @param titles
     * @param gameLists
     */
    protected void removeEmptyGroups(List<BN_Title> titles, List<List<BN_Football_Game_Info>> gameLists) {
        // The titles and gameLists must be index-aligned, with gameLists at least as long as
        // titles. Days whose list is null or empty are gathered first, and both lists are then
        // trimmed with removeAll.
        List<BN_Title> titleList = new ArrayList<BN_Title>();
        List<List<BN_Football_Game_Info>> gameList = new ArrayList<List<BN_Football_Game_Info>>();
        for (int i = 0; i< titles.size(); i++) {
            if (gameLists.get(i) == null || gameLists.get(i).size() == 0) {
                titleList.add(titles.get(i));
                gameList.add(gameLists.get(i));
            }
        }
        //remove the empty list
        titles.removeAll(titleList);
        // removeAll removes by equals. Every empty list equals every other, so all empty days are
        // removed at once, which matches what was gathered.
        gameLists.removeAll(gameList);
    }


    /** [build the pinned header view] */
    @Override
    public ViewGroup getPinnedHeader() {
        // Returns a fresh, unbound LinearLayout sized to match-parent width. The header content
        // itself lives in ll_top_head, which the two callbacks below fill and position.
        LinearLayout parent = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.expend_list_title_transport, null);
        parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return parent;
    }

    @Override
    public void updatePinnedHeader(ViewGroup header, int groupPosition) {
        // For a top day, the hot header shows its game count. Other days show week, date and game
        // count. The arrow image follows whether the group is expanded. Any exception, such as a
        // failed cast of the group, is printed, and the header keeps its previous content.
        ll_top_head.setVisibility(View.VISIBLE);
        try {
            if (adapter.getGroupCount() != 0) {
                BN_Title title = (BN_Title) adapter.getGroup(groupPosition);
                //如果是最新大卖
                if (title.isTop()) {
                    ll_normal_head.setVisibility(View.GONE);
                    ll_hot_head.setVisibility(View.VISIBLE);
                    tv_title_2.setText(getResources().getString(R.string.hot_game_title, adapter.getChildrenCount(groupPosition)));
                } else {
                    ll_normal_head.setVisibility(View.VISIBLE);
                    ll_hot_head.setVisibility(View.GONE);
                    tv_title.setText(title.getWeek() + " " + title.getDate() + " " +
                            getResources().getString(R.string.total_games, adapter.getChildrenCount(groupPosition)));
                }

                if (elvFootball.isGroupExpanded(groupPosition)) {
                    iv_arrow.setImageResource(R.drawable.img_arrow_above_5);
                } else {
                    iv_arrow.setImageResource(R.drawable.img_arrow_above_6);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void layoutPinnedHeader(int x, int y, int w, int h) {
        // Positions the bound header view at the bounds the list passes in.
        ll_top_head.layout(x, y, w, h);
    }

    @Override
    public boolean onGroupClick(ExpandableListView elv, View view, int groupPosition, long id) {
        try {
            // The arrow is set from the expanded state at the moment of the click. Returning false
            // leaves the actual expand or collapse to the list.
            if (elv.isGroupExpanded(groupPosition)) {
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
     * [build bet data]
     */
    protected String buildBetString(List<BN_Football_Game_Info> games) {
        // Each game becomes its issue number, '=', then one segment per non-empty pick list in a
        // fixed order: win/draw/loss, handicap, score, total goals, half/full time. Each segment
        // carries a prefix from 1_ to 5_. A '^' is added before a segment once the builder already
        // holds an underscore, which the prefixes bring. Games are joined by ','.
        StringBuffer betString = new StringBuffer();
        for (BN_Football_Game_Info game : games) {
            StringBuffer sb = new StringBuffer();
            List<Integer> zjqList = game.getTotalScore();
            List<Integer> bfList = game.getBfList();
            List<Integer> bqcList = game.getBqcList();
            List<Integer> spfList = game.getSpfList();
            List<Integer> rqspfList = game.getRqspfList();

            sb.append(game.getIssueNo() + "=");
            if (spfList.size() > 0) {
                if (sb.toString().contains("_")) {
                    sb.append("^");
                }
                sb.append(LotteryUtil.joinLocalizedIds(getActivity(), spfList, game.getIssueNo(), "spf.properties","1_"));
            }
            if (rqspfList.size() > 0) {
                if (sb.toString().contains("_")) {
                    sb.append("^");
                }
                sb.append(LotteryUtil.joinLocalizedIds(getActivity(), rqspfList, game.getIssueNo(), "spf.properties", "2_"));
            }
            if (bfList.size() > 0) {
                if (sb.toString().contains("_")) {
                    sb.append("^");
                }
                sb.append(LotteryUtil.joinLocalizedIds(getActivity(), bfList, game.getIssueNo(), "bf.properties", "3_"));
            }
            if (zjqList.size() > 0) {
                if (sb.toString().contains("_")) {
                    sb.append("^");
                }
                sb.append(LotteryUtil.joinLocalizedIds(getActivity(), zjqList, game.getIssueNo(), "zjq.properties", "4_"));
            }
            if (bqcList.size() > 0) {
                if (sb.toString().contains("_")) {
                    sb.append("^");
                }
                sb.append(LotteryUtil.joinLocalizedIds(getActivity(), bqcList, game.getIssueNo(), "bqc.properties", "5_"));
            }
            betString.append(sb).append(",");
        }
        // Drops the trailing comma. The games list must be non-empty, since with none this becomes
        // substring(0, -1) and throws.
        String gameString = betString.substring(0, betString.length() - 1);
        //返回的投注方案为空
        String[] passTypes = new String[]{getPassTypeString()};

        String title = getResources().getString(R.string.chuan);
        StringBuffer sb = new StringBuffer("|");
        if (passTypes != null) {
            for (int i = 0; i < passTypes.length; i++) {
                String passType = passTypes[i];
                // A pass type containing the chuan text has that text replaced by '*'. Anything
                // else, including the empty string for an invalid single game, becomes 1*1. The
                // result follows '|' after the games.
                sb.append(passType.contains(title) ? passType.replace(title, "*") : "1*1");
                sb.append(",");
            }
        }
        String passTypeString = sb.substring(0, sb.length() - 1);
        return gameString + passTypeString;
    }

    /**
     * 投注方案过关方式
     */
    protected String getPassTypeString() {
        // The pass type depends only on how many games hold picks. Two to eight games map to the
        // matching N-to-1 string, and zero games or more than eight give an empty string.
        String choose = "";
        List<BN_Football_Game_Info> passGames = getSelectedGames();
        List<BN_Football_Game_Info> games = getSelectedGames();

        // A single game qualifies only when each pick list it uses is allowed as a single.
        // Win/draw/loss picks need single state 0 enabled, handicap picks need state 1 enabled,
        // and other picks alone pass.
        if (passGames.size() == 1) {
            BN_Football_Game_Info info = games.get(0);
            List<Integer> spfList = info.getSpfList();
            List<Integer> rqspfList = info.getRqspfList();
            boolean flag = false;
            if (spfList.size() > 0) {
                flag = LotteryUtil.isDgStateEnabled(info.getDGState(), 0);
            } else {
                flag = true;
            }
            if (rqspfList.size() > 0 && !LotteryUtil.isDgStateEnabled(info.getDGState(), 1)) {
                flag = false;
            }
            if (flag) {
                choose = getResources().getString(R.string.chuan_1_1_value);
            } else {
                choose = "";
            }
        } else if (passGames.size() > 1) {
            if (passGames.size() == 2) {
                choose=getResources().getString(R.string.chuan_2_1);
            } else if (passGames.size() == 3) {
                choose=getResources().getString(R.string.chuan_3_1);
            } else if (passGames.size() == 4) {
                choose=getResources().getString(R.string.chuan_4_1);
            } else if (passGames.size() == 5) {
                choose=getResources().getString(R.string.chuan_5_1);
            } else if (passGames.size() == 6) {
                choose=getResources().getString(R.string.chuan_6_1);
            } else if (passGames.size() == 7) {
                choose=getResources().getString(R.string.chuan_7_1);
            } else if (passGames.size() == 8) {
                choose=getResources().getString(R.string.chuan_8_1);
            }
        }

        return choose;
    }

    /**
     * 判断过关方式是否选中
     */
    protected boolean isPassTypeSelected() {
        // Also true for a single game that qualifies, whose value is chuan_1_1_value rather than
        // an N-to-1 string.
        return !TextUtils.isEmpty(getPassTypeString());
    }


    //bet amount
    protected int betAmount;
    int arithProgress = 0;

    /**
     * Combines the per-part counts of one calculation. The first part resets betCount, and the
     * part that reaches arithCount resets the progress. For example, arithCount 3 with counts 4, 2
     * and 1 gives betCount 7 and betAmount 14.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic event) {
        if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_COUNT) {
            int count = event.count;
            int arithCount = event.arithCount;
            if (arithCount > 0) {
                if (arithProgress == 0) {
                    betCount = 0;
                }
                arithProgress++;
                betCount = betCount + count;
                if (arithProgress == arithCount) {
                    arithProgress = 0;
                }
            }
            // Each bet costs 2, so the amount is recomputed on every count event, even when
            // arithCount is 0 and betCount is unchanged.
            betAmount = betCount * 2;
        }
    }


    /* ********************************************* 奖金计算 ********************************************* */


    /**
     * 计算最大奖金
     *
     */
    protected void calculateMaxPrize() {
        // The request is always made as a single calculation, with arithCount 1.
        if (!TextUtils.isEmpty(getPassTypeString())) {
            int arithCount=1;
            calculateBonus(getPassTypeString(), arithCount);
        }
    }

    protected void calculateBonus(String passType, int arithCount) {
        // The plain 1-to-1 label is swapped for its value form before being sent.
        if(passType.equals(getResources().getString(R.string.chuan_1_1))){
            passType=getResources().getString(R.string.chuan_1_1_value);
        }
        BN_Lottery_Js  lottery_js = new BN_Lottery_Js ();
        // The same per-game pick counts go into both the max SP and count fields of the request.
        // It is then posted on the default EventBus.
        lottery_js.setArrMaxSP(getBetCountsJson());
        lottery_js.setPassType(passType);
        lottery_js.setArithCount(arithCount);
        lottery_js.setArrCount(getBetCountsJson());

        ET_H5_Lottery_Arith_SpecialLogic logic_arith_game_special_logic = new ET_H5_Lottery_Arith_SpecialLogic(ET_H5_Lottery_Arith_SpecialLogic.TASKID_ARITH_LOTTERY_MAX_PRIZE);
        logic_arith_game_special_logic.setLottery_js(lottery_js);
        EventBus.getDefault().post(logic_arith_game_special_logic);
    }


    protected String getBetCountsJson() {
        List<Integer> betCountList = new ArrayList<Integer>();
        List<BN_Football_Game_Info> betGames = getSelectedGames();
        for (BN_Football_Game_Info football_game_info : betGames) {
            int count = 0;
            List<Integer> bqcList = football_game_info.getBqcList();
            List<Integer> bfList = football_game_info.getBfList();
            List<Integer> rqspfList = football_game_info.getRqspfList();
            List<Integer> spfList = football_game_info.getSpfList();
            List<Integer> zjqList = football_game_info.getTotalScore();
            // Counts the picks for each selected game across all five lists, in getSelectedGames
            // order. For example, two win/draw/loss picks plus one score pick on one game and one
            // total-goals pick on another give [3,1].
            count = spfList.size() + rqspfList.size() + bfList.size() + bqcList.size();
            count = count + zjqList.size();
            betCountList.add(count);
        }
        return new Gson().toJson(betCountList);
    }
}
