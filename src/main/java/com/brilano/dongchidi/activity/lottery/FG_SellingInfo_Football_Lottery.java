/*
 * Shows a selling screen that lists one group of games per day, lets the user pick options on each
 * game, and submits the picks as an encoded bet for checking before the recommendation screen
 * opens. loadGamesOfDay builds the parallel titles and groupedGames lists, merges in picks carried
 * over from a passed BN_JC_Bet, and hands both lists to a new BlendGameListAdapter through
 * showGameList. fetchAnalyses then attaches per-game analyses, and a Handler re-fetches SP values
 * every minute into the same game objects. Event-bus events refresh the counts, filter by league
 * or replace the picks, and the Sure button turns the picked games into bet content, a play type
 * and a combination count.
 */
package com.brilano.dongchidi.activity.lottery;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.adapter.BlendGameListAdapter;
import com.brilano.dongchidi.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.god.BN_LiaoBettingContent;
import com.brilano.dongchidi.bean.god.hm.HM_BettingContent;
import com.brilano.dongchidi.bean.httpparams.HM_SellingInfoPlanBet;
import com.brilano.dongchidi.bean.lottery.BN_Football_SP;
import com.brilano.dongchidi.bean.lottery.bet.BN_JC_Bet;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.bean.lottery.blend.BN_Game_Of_Day;
import com.brilano.dongchidi.bean.lottery.blend.BN_Title;
import com.brilano.dongchidi.bean.score.BN_FootballAnalyse;
import com.brilano.dongchidi.bean.score.BN_FootballAnalyseBody;
import com.brilano.dongchidi.customview.PinnedHeaderExpandableListView;
import com.brilano.dongchidi.utils.DateUtils;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the group-click and pinned-header callbacks so the custom list can ask this fragment
 * to build, fill and lay out its pinned day header.
 */
public class FG_SellingInfo_Football_Lottery extends FG_SugarbeanBase implements ExpandableListView.OnGroupClickListener, PinnedHeaderExpandableListView.OnHeaderUpdateListener {

    /**
     * Possible values of the "fromPage" argument; readArguments stores the value, and a missing
     * key reads as 0, which equals FROM_DEFAULT.
     */
    public static final int FROM_DEFAULT = 0;
    public static final int FROM_BET_DETAIL = 2;
    public static final int FROM_RECOMMEND = 3;
    protected int lotteryId;
    protected String nid;
    protected int fromPage;
    /**
     * Replaced by a new BlendGameListAdapter on every showGameList call, and cast to that type
     * wherever its game lists are read, so it stays null until the first load finishes or fails.
     */
    BaseExpandableListAdapter adapter;
    //玩法类型
    protected int footballType = 1;
    @BindView(R.id.elv_football)
    PinnedHeaderExpandableListView elvFootball;
    /**
     * 热门
     */
    @BindView(R.id.iv_hot)
    ImageView iv_hot;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    @BindView(R.id.view_red_line)
    View redLine;

    @BindView(R.id.ll_top_head)
    LinearLayout ll_top_head;
    @BindView(R.id.ll_normal_head)
    LinearLayout ll_normal_head;
    @BindView(R.id.ll_hot_head)
    LinearLayout ll_hot_head;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_2)
    TextView tv_title_2;
    @BindView(R.id.tv_buy_result)
    TextView tvBuyResult;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ll_lottery_content)
    LinearLayout ll_lottery_content;
    @BindView(R.id.ll_nothing)
    LinearLayout ll_nothing;
    @BindView(R.id.ll_clean)
    LinearLayout llClean;

    /**
     * Day headers kept index-aligned with groupedGames: titles.get(i) describes group i, and the
     * filter path replaces both lists together to keep that pairing.
     */
    private List<BN_Title> titles = new ArrayList<>();
    //所有的游戏集合
    private List<List<BN_Football_Game_Info>> groupedGames = new ArrayList<>();
    /**
     * Analyses keyed by game issue number, replaced as a whole by each successful fetchAnalyses
     * response.
     */
    private HashMap<String, BN_FootballAnalyse> analyses = new HashMap<>();
    /**
     * Picks carried over from a passed bet; mergeGameInfo copies them onto the freshly loaded
     * games with the same ID.
     */
    protected List<BN_Football_Game_Info> selectedGames = new ArrayList<>();
    /**
     * Bet passed in under "ball_bet"; when present, its games seed selectedGames and the stored
     * play-type preference is not read.
     */
    protected BN_JC_Bet ballBet;
    /**
     * Reset to 0 on every list rebuild.
     */
    protected int pendingCount = 0;
    public static final int MSG_REFRESH = 0x11;
    /**
     * Runs on the thread that created the fragment, so the SP refresh callback can notify the
     * adapter directly.
     */
    private Handler handler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH:

                    // Each refresh asks for the current SP values of all games and writes them
                    // into groupedGames in place; errors are ignored, and the next refresh is
                    // still scheduled below.
                    ApiRequests.fetchFootballSpLottery(getActivity(), new HttpSubscriber(getActivity()) {


                        @Override
                        protected void _onNext(Object response) {
                            applySpList((List<BN_Football_SP>) response);
                        }

                        // Visits every game for each SP entry, so the cost is entries × games;
                        // games with no matching ID keep their old values.
                        protected void applySpList(List<BN_Football_SP> spInfoList) {
                            for (BN_Football_SP spInfo : spInfoList) {
                                applySpInfo(spInfo, groupedGames);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        protected void _onError(BN_Exception excp) {
                        }

                    }, false, mLifeCycleEvents);
                    // Reschedules itself 60000 ms later, which forms a one-minute loop that lasts
                    // until onDestroyView removes pending MSG_REFRESH messages.
                    handler.sendEmptyMessageDelayed(MSG_REFRESH, 1000 * 60);
                    break;
            }
        }
    };


    /**
     * Builds the argument bundles read by readArguments; a key left out reads as 0 for ints and
     * null for the bet, so the one-argument form behaves as FROM_DEFAULT with no carried-over bet.
     */
    public static Bundle createArguments(int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        return bundle;
    }

    public static Bundle createArguments(int lotteryId, String nid) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        bundle.putString("nid", nid);
        return bundle;
    }

    public static Bundle createArguments(int lotteryId, int fromPage) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        bundle.putInt("fromPage", fromPage);
        return bundle;
    }

    /**
     * The only overload that passes a bet; its games become the pre-selected picks that are merged
     * into the loaded list.
     */
    public static Bundle createArguments(int lotteryId, int fromPage, BN_JC_Bet bet) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        bundle.putInt("fromPage", fromPage);
        bundle.putSerializable("ball_bet", bet);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view has to be bound before readArguments, because that method configures
        // elvFootball and the title bar.
        View view = bindView(R.layout.fg_football_lottery_selling, container);
        view = addChildView(view, "");
        // Arguments are read before loading so that selectedGames is already filled when
        // mergeGameInfo runs in the load callback.
        readArguments();
        loadGamesOfDay();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the one-minute SP refresh loop so no fetch fires after the view is gone.
        handler.removeMessages(MSG_REFRESH);
    }

    /**
     * Copies the five pick lists from each carried-over game onto the day's game with the same ID,
     * so a reopened bet shows its earlier choices. The inner loop stops at the first ID match, and
     * carried-over games with no match are skipped.
     */
    protected void mergeGameInfo(List<BN_Football_Game_Info> selectedGames, List<BN_Football_Game_Info> gamesOfDay) {
        for (BN_Football_Game_Info gameSelected : selectedGames) {
            for (BN_Football_Game_Info gameOfDay : gamesOfDay) {
                if (gameSelected.getID() == gameOfDay.getID()) {
                    gameOfDay.setTotalScore(gameSelected.getTotalScore());
                    gameOfDay.setBfList(gameSelected.getBfList());
                    gameOfDay.setBqcList(gameSelected.getBqcList());
                    gameOfDay.setRqspfList(gameSelected.getRqspfList());
                    gameOfDay.setSpfList(gameSelected.getSpfList());
                    break;
                }
            }
        }
    }

    /**
     * Attaches analyses by issue number to every game in every group. Only the very first game of
     * the first group is marked to show its detail data, and only while the first-open preference
     * is still true.
     */
    protected void applyAnalyses(List<List<BN_Football_Game_Info>> groupedGames) {
        if (analyses != null) {
            // Defaults to true when never written; fetchAnalyses writes false after the first
            // non-empty apply, so the automatic detail expansion happens once per install.
            boolean firstOpen = appSharedPreferences.getBoolean("FIRST_OPEN_FOOTBALL", true);
            for (int i = 0; i < groupedGames.size(); i++) {
                List<BN_Football_Game_Info> group = groupedGames.get(i);
                for (int j = 0; j < group.size(); j++) {
                    BN_Football_Game_Info game = group.get(j);
                    BN_FootballAnalyse footballAnalyse = analyses.get(game.getIssueNo());
                    if (footballAnalyse != null) {
                        game.setFootballAnalyse(footballAnalyse);
                        if (i == 0 && j == 0 && firstOpen) {
                            game.setShowDetailData(true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches all analyses after the games are shown, then rebuilds the list so the adapter picks
     * up the attached analyses; errors leave the list as it was.
     */
    protected void fetchAnalyses() {
        HmRequestApi.getAllFootballAnalyses(getActivity(), new HttpSubscriber(getActivity()) {

            @Override
            protected void _onNext(Object response) {
                applyAnalyseBody((BN_FootballAnalyseBody) response);
            }

            protected void applyAnalyseBody(BN_FootballAnalyseBody analyseBody) {
                // Swaps in the whole map from the response; an empty map skips the apply and
                // rebuild and leaves the first-open flag unchanged.
                analyses = analyseBody.getAnalyses();
                if (analyses.size() > 0) {
                    applyAnalyses(groupedGames);
                    showGameList(titles, groupedGames);
                    // Cleared only here, after the first game has been marked, so a failed or
                    // empty fetch still lets the next open auto-show the detail.
                    appSharedPreferences.put("FIRST_OPEN_FOOTBALL", Boolean.valueOf(false));
                }
            }

            @Override
            protected void _onError(BN_Exception excp) {

            }

        }, false, mLifeCycleEvents);
    }

    /**
     * Loads the day groups once per view creation and starts the periodic SP refresh. Titles and
     * groups are appended to the existing lists, not replaced.
     */
    private void loadGamesOfDay() {
        Log.i("football", "football 1");
        ApiRequests.fetchFootballNewLottery(getActivity(), new HttpSubscriber(getActivity(), true) {

            @Override
            protected void _onNext(Object response) {
                onGamesOfDayLoaded((List<BN_Game_Of_Day>) response);
            }

            // Builds one BN_Title per day from its week name, date, match count and top flag, then
            // merges carried-over picks into that day's games. Because the title and the group are
            // added in the same step, the index alignment that removeEmptyGroups and the pinned
            // header rely on holds.
            protected void onGamesOfDayLoaded(List<BN_Game_Of_Day> gameList) {
                Log.i("football", "football 2");
                for (BN_Game_Of_Day day : gameList) {
                    BN_Title title = new BN_Title();
                    title.setWeek(day.getWkName());
                    title.setDate(day.getData());
                    title.setCount(day.getMatchCount());
                    title.setTop(day.getIsTop() == 1);
                    titles.add(title);
                    mergeGameInfo(selectedGames, day.getItem());
                    groupedGames.add(day.getItem());
                }


                // The list is shown before the analyses request starts, so games appear without
                // waiting for analyses; fetchAnalyses rebuilds the list again when they arrive.
                showGameList(titles, groupedGames);
                DialogUtil.dismissLoadingDialog();
                Log.i("football", "football 3");
                fetchAnalyses();
            }

            @Override
            protected void _onError(BN_Exception excp) {
                // On failure the current, possibly empty, lists are still shown so updateEmptyView
                // can switch to the empty layout, but only while the fragment is attached to an
                // activity.
                if (getActivity() != null) {
                    showGameList(titles, groupedGames);
                }
                ToastUtil.showToast(getActivity(), excp.getErrorDesc());
            }
        }, false, mLifeCycleEvents);
        // The first refresh is scheduled when the request is issued, whatever its outcome, so SP
        // polling starts 60000 ms later even if the day list failed.
        handler.sendEmptyMessageDelayed(MSG_REFRESH, 1000 * 60);
    }

    /**
     * Reads the bundle written by createArguments. A passed bet supplies the pre-selected games
     * and leaves footballType at its default of 1. Otherwise footballType comes from the
     * "FOOTBALL_TYPE" preference, also defaulting to 1; any other value makes getSelectedGroups
     * and updateEmptyView see no games.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            lotteryId = arguments.getInt("lotteryId");
            fromPage = arguments.getInt("fromPage");
            ballBet = (BN_JC_Bet) arguments.getSerializable("ball_bet");
            if (ballBet != null) {
                // Replaces the initial empty list with the bet's games, which mergeGameInfo later
                // matches by ID.
                selectedGames = ballBet.getBets();
            } else {
                footballType = appSharedPreferences.getInt("FOOTBALL_TYPE", 1);
            }
        }
        mHeadViewRelativeLayout.setTitle(getResources().getString(R.string.football_name));
        elvFootball.setGroupIndicator(null);
    }


    /**
     * Clean wipes every pick in groupedGames and resets the hint. Sure validates the current picks
     * on the server and, on success, opens the recommendation screen with the encoded bet.
     */
    @OnClick({R.id.ll_clean, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            //清除
            case R.id.ll_clean:
                clearGameSelections(groupedGames);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                String hint = getResources().getString(R.string.selling_football_list_hint_2);
                tvBuyResult.setText(hint);
                break;
            //卖方投注
            case R.id.btn_sure:
                if (adapter != null) {
                    int selectedCount = countSelectedGames();
                    // A count of 0 or -1 from LotteryUtil.countFootballGames is treated as nothing
                    // selected, and the submit stops with the empty-selection hint.
                    if (selectedCount == -1 || selectedCount == 0) {

                        ToastUtil.showToast(getActivity(), getResources().getString(R.string.selling_football_list_hint_2));
                        return;
                    }
                    // Only games with at least one non-empty pick list are included; the name
                    // shadows the selectedGames field inside this branch.
                    List<BN_Football_Game_Info> selectedGames = this.getSelectedGames();
                    String stopSellTimeTemp = "";
                    if (selectedGames.size() != 0) {

                        // Sorts ascending by base end time parsed with FULL_DATE_TIME_FORMAT, so
                        // index 0 is the earliest-closing game; its time becomes the displayed
                        // stop time and its issue ID is sent below.
                        Collections.sort(selectedGames, new Comparator<BN_Football_Game_Info>() {

                            @Override
                            public int compare(BN_Football_Game_Info football_game_info, BN_Football_Game_Info football_game_info2) {
                                return compareByEndTime(football_game_info, football_game_info2);
                            }

                            public int compareByEndTime(BN_Football_Game_Info info1, BN_Football_Game_Info info2) {
                                Long time1 = DateUtils.parseToMillis(info1.getBaseEndTime(), DateUtils.FULL_DATE_TIME_FORMAT);
                                Long time2 = DateUtils.parseToMillis(info2.getBaseEndTime(), DateUtils.FULL_DATE_TIME_FORMAT);
                                return time1.compareTo(time2);
                            }
                        });
                        adapter.notifyDataSetChanged();
                        // The stop time is parsed and reformatted from FULL_DATE_TIME_FORMAT into
                        // DISPLAY_PATTERN for the stop_time string.
                        String stopTime = selectedGames.get(0).getBaseEndTime();
                        long longTime = DateUtils.parseToMillis(stopTime, DateUtils.FULL_DATE_TIME_FORMAT);
                        String endTime = DateUtils.formatMillis(longTime, DateUtils.DISPLAY_PATTERN);
                        stopSellTimeTemp = getResources().getString(R.string.stop_time, endTime);
                    }
                    // The play type and the content string are both computed from the sorted list,
                    // so game order in the content follows end time.
                    int playType = computePlayType(selectedGames);
                    String betContent = buildBetContent(selectedGames);
                    HM_SellingInfoPlanBet info = new HM_SellingInfoPlanBet();
                    info.setLotteryName(getResources().getString(R.string.football_name));
                    info.setLottery(String.valueOf(1));
                    info.setPlayType(playType);
                    info.setBetContent(betContent);
                    // The issue ID of the earliest-closing game stands for the whole bet.
                    String issueId = selectedGames.get(0).getIssueID() + "";
                    String stopSellTime = stopSellTimeTemp;
                    // The server validates the content, issue ID, combination count and play type
                    // before the recommendation screen opens; a failure shows the server's error
                    // text through the application context.
                    HmRequestApi.validateLiaoBetting(getActivity(), new HM_BettingContent(betContent, issueId, countBetCombinations(), playType),
                            new HttpSubscriber(getActivity()) {

                                @Override
                                protected void _onNext(Object response) {
                                    openRecommend((BN_LiaoBettingContent) response);
                                }

                                // countBetCombinations is evaluated again when the response
                                // arrives, so it reflects the picks at that moment, while the
                                // other arguments are the values captured before the request.
                                protected void openRecommend(BN_LiaoBettingContent liaoBettingContent) {
                                    Intent intent = AC_ContainFGBase.createIntent(getActivity(), FG_SetSellingInfoRecommend.class.getName(), "",
                                            FG_SetSellingInfoRecommend.createArguments(betContent, issueId, countBetCombinations(), playType, stopSellTime, liaoBettingContent));
                                    startActivity(intent);
                                }

                                @Override
                                protected void _onError(BN_Exception excp) {
                                    ToastUtil.showToast(CommonApplication.getAppContext(), excp.getErrorDesc());
                                }
                            }, false, mLifeCycleEvents);
                }
                break;
        }
    }

    /**
     * Encodes each game as its issue number, "=", then one segment per non-empty pick list in the
     * fixed order 1_, 2_, 3_, 4_, 5_, each built by LotteryUtil.joinLocalizedIds from the matching
     * properties file. Games are comma-joined and followed by "|" and a pass type. For example,
     * two games give "A=…,B=…|2*1"; any count other than 1 or 2 ends with a bare "|".
     */
    protected String buildBetContent(List<BN_Football_Game_Info> selectedGames) {
        StringBuffer content = new StringBuffer();
        for (BN_Football_Game_Info game_info : selectedGames) {
            StringBuffer subContent = new StringBuffer();
            List<Integer> totalScore = game_info.getTotalScore();
            List<Integer> bfList = game_info.getBfList();
            List<Integer> bqcList = game_info.getBqcList();
            List<Integer> sepfList = game_info.getSpfList();
            List<Integer> rqspfList = game_info.getRqspfList();
            // Sorts each pick list in place on the game object itself, so the adapter's data also
            // ends up sorted.
            Collections.sort(totalScore);
            Collections.sort(bfList);
            Collections.sort(bqcList);
            Collections.sort(sepfList);
            Collections.sort(rqspfList);
            // A "^" goes before a segment only when the game's text already contains an
            // underscore, which separates later segments from earlier ones without placing one
            // right after "=".
            subContent.append(game_info.getIssueNo() + "=");
            if (sepfList.size() > 0) {
                if (subContent.toString().contains("_")) {
                    subContent.append("^");
                }
                subContent.append(LotteryUtil.joinLocalizedIds(getActivity(), sepfList, game_info.getIssueNo(),
                        "spf.properties", "1_"));
            }
            if (rqspfList.size() > 0) {
                if (subContent.toString().contains("_")) {
                    subContent.append("^");
                }
                subContent.append(LotteryUtil
                        .joinLocalizedIds(getActivity(), rqspfList, game_info.getIssueNo(),
                                "spf.properties", "2_"));
            }
            if (bfList.size() > 0) {
                if (subContent.toString().contains("_")) {
                    subContent.append("^");
                }
                subContent
                        .append(LotteryUtil.joinLocalizedIds(getActivity(), bfList, game_info.getIssueNo(),
                                "bf.properties", "3_"));
            }
            if (totalScore.size() > 0) {
                if (subContent.toString().contains("_")) {
                    subContent.append("^");
                }
                subContent
                        .append(LotteryUtil.joinLocalizedIds(getActivity(), totalScore,
                                game_info.getIssueNo(), "zjq.properties", "4_"));
            }
            if (bqcList.size() > 0) {
                if (subContent.toString().contains("_")) {
                    subContent.append("^");
                }
                subContent
                        .append(LotteryUtil.joinLocalizedIds(getActivity(), bqcList, game_info.getIssueNo(),
                                "bqc.properties", "5_"));
            }
            // Every game gets a trailing comma, and the last one is cut off below.
            content.append(subContent).append(",");
        }
        // Drops the final trailing comma appended by the loop.
        content = new StringBuffer(content.substring(0, content.length() - 1));
        StringBuffer passType = new StringBuffer("|");
        String passTypeStr = "";
        // The pass type is "1*1" for one game and "2*1" for two, and otherwise stays empty.
        if (selectedGames.size() == 1) {
            passTypeStr = "1*1";
        } else if (selectedGames.size() == 2) {
            passTypeStr = "2*1";
        }
        return content.toString() + passType.append(passTypeStr).toString();
    }

    /**
     * Collects one code per non-empty pick list per game, from 101 to 105 in the same order as the
     * content segments. All codes equal gives that code, mixed codes give 109, and no picks give
     * 0. For example, game A picking only list 101 and game B also only 101 gives [101, 101] and
     * so 101, while one game picking both 101 and 102 gives [101, 102] and so 109.
     */
    protected int computePlayType(List<BN_Football_Game_Info> selectedGames) {
        List<Integer> playTypes = new ArrayList<>();
        for (BN_Football_Game_Info game_info : selectedGames) {
            List<Integer> totalScore = game_info.getTotalScore();
            List<Integer> bfList = game_info.getBfList();
            List<Integer> bqcList = game_info.getBqcList();
            List<Integer> sepfList = game_info.getSpfList();
            List<Integer> rqspfList = game_info.getRqspfList();
            if (sepfList.size() > 0) {
                playTypes.add(101);
            }
            if (rqspfList.size() > 0) {
                playTypes.add(102);
            }

            if (bfList.size() > 0) {
                playTypes.add(103);
            }
            if (totalScore.size() > 0) {
                playTypes.add(104);
            }
            if (bqcList.size() > 0) {
                playTypes.add(105);
            }

        }

        // Zero codes only happens when no game has any pick, which the Sure path rejects earlier.
        int playType = 0;
        if (playTypes.size() == 0) {
            playType = 0;
        } else if (playTypes.size() == 1) {
            playType = playTypes.get(0);
        } else {
            // Checks every collected code against the first one, unboxing each Integer; the first
            // mismatch ends the loop.
            boolean isSamePlayType = true;
            playType = playTypes.get(0);
            for (Integer type : playTypes) {
                if (type != playType) {
                    isSamePlayType = false;
                    break;
                }
            }
            if (isSamePlayType) {
                playType = playTypes.get(0);
            } else {
                //多个比赛玩法混合
                playType = 109;
            }
        }
        return playType;
    }

    /**
     * Counts combinations from the spf and rqspf lists only, doubled. One game with 2 spf picks
     * and 1 rqspf pick gives 2 × 3 = 6. Two games with sizes 2 and 2 give 2 × (2 × 2) = 8. Any
     * other number of picked games gives 0.
     */
    protected int countBetCombinations() {
        List<BN_Football_Game_Info> selectedGames = this.getSelectedGames();
        int count = 0;
        if (selectedGames.size() == 1) {
            BN_Football_Game_Info game = selectedGames.get(0);
            List<Integer> rqspfList = game.getRqspfList();
            List<Integer> spfList = game.getSpfList();
            // Picks in the other three lists do not change the count.
            int size = rqspfList.size() + spfList.size();
            count = 2 * size;
        } else if (selectedGames.size() == 2) {
            // Starts at 1 so the product covers both games; a game with picks only in the other
            // lists makes its factor 0 and the count 0.
            int size = 1;
            for (BN_Football_Game_Info game : selectedGames) {
                List<Integer> rqspfList = game.getRqspfList();
                List<Integer> spfList = game.getSpfList();
                int subSize = rqspfList.size() + spfList.size();
                size *= subSize;
            }
            count = 2 * size;
        }
        return count;
    }

    /**
     * Reads the adapter's current groups, so it works on whatever the list shows, including
     * filtered groups, and returns the same game objects, not copies.
     */
    protected List<BN_Football_Game_Info> getSelectedGames() {
        List<BN_Football_Game_Info> results = new ArrayList<>();
        List<List<BN_Football_Game_Info>> gameInfos = getSelectedGroups();

        for (List<BN_Football_Game_Info> gameInfoList : gameInfos) {
            for (BN_Football_Game_Info gameInfo : gameInfoList) {
                List<Integer> totalScoreList = gameInfo.getTotalScore();
                List<Integer> bqcList = gameInfo.getBqcList();
                List<Integer> rqspfList = gameInfo.getRqspfList();
                List<Integer> spfList = gameInfo.getSpfList();
                List<Integer> bfList = gameInfo.getBfList();
                // A game counts as picked when any of its five lists is non-empty.
                if (totalScoreList.size() > 0 || bqcList.size() > 0 || rqspfList.size() > 0 || spfList.size() > 0 || bfList.size() > 0) {
                    results.add(gameInfo);
                }
            }
        }
        return results;
    }

    /**
     * Every rebuild keeps the selections in the given groups, shows their count in the hint and
     * creates a new adapter. All groups are then expanded.
     */
    protected void showGameList(List<BN_Title> titles, List<List<BN_Football_Game_Info>> data) {
        // Rebuilding the adapter is how every data change that alters groups is shown, for the
        // initial load, the analyses, and the league filter.
        pendingCount = 0;

        // The adapter receives the lists themselves, so later in-place edits such as SP updates or
        // cleared picks show up after notifyDataSetChanged without a rebuild.
        adapter = new BlendGameListAdapter(getActivity(), titles, data);
        elvFootball.setAdapter(adapter);
        elvFootball.setOnHeaderUpdateListener(this);
        // Registers this fragment for group clicks; onGroupClick returns false, so the list still
        // expands and collapses on its own.
        elvFootball.setOnGroupClickListener(this, true);
        updateEmptyView();
        updateSelectedHint();
        // Expands every group after each rebuild, so all days start open.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            elvFootball.expandGroup(i);
        }

    }


    //按玩法类型切换空布局与列表布局
    protected void updateEmptyView() {

        // Only play type 1 reads the adapter's game lists; any other type leaves this null and
        // shows the empty layout.
        List<List<BN_Football_Game_Info>> gameLists = null;

        switch (footballType) {
            case 1:
                gameLists = ((BlendGameListAdapter) adapter).getGameLists();
                break;
            default:
                break;
        }
        // A null or zero-group list shows the empty layout and hides the content; groups that
        // exist but contain no games still count as content.
        if (gameLists == null || gameLists.size() == 0) {
            ll_nothing.setVisibility(View.VISIBLE);
            ll_lottery_content.setVisibility(View.GONE);
        } else {
            ll_nothing.setVisibility(View.GONE);
            ll_lottery_content.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears all five pick lists on every game in place; the caller has to refresh the adapter and
     * the hint afterwards.
     */
    protected void clearGameSelections(List<List<BN_Football_Game_Info>> data) {
        for (List<BN_Football_Game_Info> gameInfos : data) {
            for (BN_Football_Game_Info gameInfo : gameInfos) {
                gameInfo.getSpfList().clear();
                gameInfo.getRqspfList().clear();
                gameInfo.getTotalScore().clear();
                gameInfo.getBfList().clear();
                gameInfo.getBqcList().clear();
            }
        }
    }


    /**
     * Closes this screen once a bet finishes elsewhere; delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic logic) {
        if (logic.taskId == logic.TASKID_BET_FINISH) {
            finishActivity();
        }
    }

    /**
     * Handles four tasks on the main thread: refresh the list and hint, refresh only the hint,
     * filter by league, or replace the picks with an edited set. The refresh paths call the
     * adapter directly, so it must already exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_JC_LotteryDetail_SpecialLogic logic) {
        if (logic.taskId == logic.TASKID_REFRESH) {
            adapter.notifyDataSetChanged();
            updateSelectedHint();
        } else if (logic.taskId == logic.TASKID_REFRESH_BOTTOM_COUNT) {
            updateSelectedHint();
        } else if (logic.taskId == logic.TASKID_FOOTBALL_FILTER) {
            // The selected leagues arrive as a JSON array of league names.
            String selectedGame = logic.getSelectedGame();
            Gson gson = new Gson();
            List<String> leagueList = gson
                    .fromJson(selectedGame, new TypeToken<List<String>>() {
                    }.getType());
            // Filtering works on clones of the current groups and titles.
            List<List<BN_Football_Game_Info>> filteredGroupedGames = filterByLeague(copyGameGroups(groupedGames), leagueList);
            // Titles are cloned too, so dropping empty days does not change the list the adapter
            // showed before.
            List<BN_Title> filteredTitles = copyTitles(titles);
            // Drops days left with no games after filtering, removing each title together with its
            // group so the indexes stay aligned.
            removeEmptyGroups(filteredTitles, filteredGroupedGames);
            showGameList(filteredTitles, filteredGroupedGames);
            // The displayed titles and groups become the current ones together, keeping them
            // aligned.
            titles = filteredTitles;
            groupedGames = filteredGroupedGames;
        } else if (logic.taskId == logic.TASKID_FOOTBALL_MODIFY_REFRESH) {


            // The edited games arrive as JSON and are matched to the shown games by ID.
            Gson gson = new Gson();
            String gameInfosJson = logic.jsonContent;
            List<BN_Football_Game_Info> modifyGames = gson
                    .fromJson(gameInfosJson, new TypeToken<List<BN_Football_Game_Info>>() {
                    }.getType());

            // Works on the adapter's lists, so the shown games are edited in place.
            List<List<BN_Football_Game_Info>> gamesForNewAutoChose = getSelectedGroups();

            //清空原先自动选择
            for (List<BN_Football_Game_Info> gameInfos : gamesForNewAutoChose) {
                for (BN_Football_Game_Info gameInfo : gameInfos) {
                    gameInfo.getSpfList().clear();
                    gameInfo.getRqspfList().clear();
                    gameInfo.getBqcList().clear();
                    gameInfo.getBfList().clear();
                    gameInfo.getTotalScore().clear();
                }
            }

            // Every shown game whose ID matches takes the edited game's five lists; unlike
            // mergeGameInfo, there is no break, so all matches are updated.
            for (BN_Football_Game_Info modifyGame : modifyGames) {
                for (List<BN_Football_Game_Info> gameInfos : gamesForNewAutoChose) {
                    for (BN_Football_Game_Info gameInfo : gameInfos) {
                        if (gameInfo.getID() == modifyGame.getID()) {
                            gameInfo.setSpfList(modifyGame.getSpfList());
                            gameInfo.setRqspfList(modifyGame.getRqspfList());
                            gameInfo.setBqcList(modifyGame.getBqcList());
                            gameInfo.setBfList(modifyGame.getBfList());
                            gameInfo.setTotalScore(modifyGame.getTotalScore());
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            updateSelectedHint();
        }
    }

    /**
     * Returns the adapter's own lists for play type 1 and a new empty list otherwise, so callers
     * edit the shown data directly.
     */
    protected List<List<BN_Football_Game_Info>> getSelectedGroups() {
        List<List<BN_Football_Game_Info>> data = new ArrayList<>();
        switch (footballType) {
            case 1:
                data = ((BlendGameListAdapter) adapter).getGameLists();
                break;
            // Other play types yield an empty list, so the counts come out as nothing selected.
            default:
                break;
        }
        return data;
    }

    /**
     * Counts selections with LotteryUtil.countFootballGames, where 0 or -1 is treated by the
     * callers as nothing selected.
     */
    protected int countSelectedGames() {
        List<List<BN_Football_Game_Info>> data = getSelectedGroups();
        // As a side effect, groupedGames now points at the adapter's lists; after a filter these
        // are the filtered groups.
        groupedGames = data;
        return LotteryUtil.countFootballGames(data);
    }

    /**
     * Rebuilds the bottom hint, coloring parts of it with color_06 by fixed character positions
     * counted from the end of the localized text.
     */
    protected void updateSelectedHint() {
        int selectedCount = countSelectedGames();
        Resources resources = getResources();
        if (selectedCount == 0 || selectedCount == -1) {
            String hint = resources.getString(R.string.selling_football_list_hint_2);
            SpannableStringBuilder builder = new SpannableStringBuilder(hint);
            // Colors the single character at index 2 and the one four characters from the end;
            // both indexes depend on the text of selling_football_list_hint_2.
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 2, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hint.length() - 4, hint.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBuyResult.setText(builder);
        } else {
            String hint = resources.getString(R.string.football_had_selected_hint_2, selectedCount);
            String count = String.valueOf(selectedCount);
            SpannableStringBuilder builder = new SpannableStringBuilder(hint);
            // Colors the count digits, which are assumed to end three characters before the end of
            // the formatted text; for example, count 12 in a text of length 20 colors indexes 15
            // to 16.
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), hint.length() - 3 - count.length(), hint.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBuyResult.setText(builder);
        }
    }

    /**
     * Builds new outer and inner lists that hold the clone() result of each game, so the filter
     * path never edits the currently shown lists.
     */
    protected List<List<BN_Football_Game_Info>> copyGameGroups(List<List<BN_Football_Game_Info>> data) {
        List<List<BN_Football_Game_Info>> results = new ArrayList<>();
        for (List<BN_Football_Game_Info> gameInfos : data) {
            List<BN_Football_Game_Info> subResultList = new ArrayList<>();
            for (BN_Football_Game_Info gameInfo : gameInfos) {
                BN_Football_Game_Info resultInfo = gameInfo.clone();
                subResultList.add(resultInfo);
            }
            results.add(subResultList);
        }
        return results;
    }

    /**
     * Builds a new list of cloned titles for the filter path, keeping the same order as the
     * groups.
     */
    protected List<BN_Title> copyTitles(List<BN_Title> titles) {
        List<BN_Title> titleResultList = new ArrayList<>();
        for (BN_Title title : titles) {
            BN_Title titleResult = title.clone();
            titleResultList.add(titleResult);
        }
        return titleResultList;
    }

    /**
     * Clones each game first, then keeps, per group, clones of the games whose league name equals
     * one of the requested names. Every input group produces an output group, empty ones included,
     * so the result stays index-aligned with the titles.
     */
    protected List<List<BN_Football_Game_Info>> filterByLeague(List<List<BN_Football_Game_Info>> data, List<String> leagues) {
        List<List<BN_Football_Game_Info>> dataCopy = new ArrayList<>();
        for (List<BN_Football_Game_Info> gameInfos : data) {
            List<BN_Football_Game_Info> resultGameInfos = new ArrayList<>();
            for (BN_Football_Game_Info gameInfo : gameInfos) {
                resultGameInfos.add(gameInfo.clone());
            }
            dataCopy.add(resultGameInfos);
        }

        // The break stops the search at the first matching league, so a game is added at most once
        // even when names repeat in the list.
        List<List<BN_Football_Game_Info>> results = new ArrayList<>();
        for (List<BN_Football_Game_Info> gameInfos : dataCopy) {

            List<BN_Football_Game_Info> gameInfoResultList = new ArrayList<>();
            for (BN_Football_Game_Info gameInfo : gameInfos) {
                // An empty league list keeps no games at all.
                for (String searchedLeague : leagues) {
                    if (searchedLeague.equals(gameInfo.getLeagueName())) {
                        gameInfoResultList.add(gameInfo.clone());
                        break;
                    }
                }
            }
            results.add(gameInfoResultList);
        }
        return results;
    }

    /**
     * Copies the five SP state and value fields onto every game with the same ID as the entry,
     * leaving games without a match unchanged.
     */
    protected void applySpInfo(BN_Football_SP spInfo, List<List<BN_Football_Game_Info>> gameInfos) {
        for (List<BN_Football_Game_Info> gameInfoList : gameInfos) {
            for (BN_Football_Game_Info gameInfo : gameInfoList) {
                if (spInfo.getID() == gameInfo.getID()) {
                    gameInfo.setDGState(spInfo.getDGState());
                    gameInfo.setPSState(spInfo.getPSState());
                    gameInfo.setSPRQS(spInfo.getSPRQS());
                    gameInfo.setSPSPF(spInfo.getSPSPF());
                    gameInfo.setSPJQS(spInfo.getSPJQS());
                }
            }
        }
    }

    /**
     * Removes, from both lists, the entries whose group is null or empty. The indexes of titles
     * must line up with gameInfos, which must hold at least as many entries.
     */
    protected void removeEmptyGroups(List<BN_Title> titles, List<List<BN_Football_Game_Info>> gameInfos) {
        List<BN_Title> titleResults = new ArrayList<>();
        List<List<BN_Football_Game_Info>> results = new ArrayList<>();
        // Collects the entries first and removes them afterwards, so removing does not shift the
        // indexes while scanning.
        for (int i = 0; i < titles.size(); i++) {
            if (gameInfos.get(i) == null || gameInfos.get(i).size() == 0) {
                titleResults.add(titles.get(i));
                results.add(gameInfos.get(i));
            }
        }
        // removeAll matches by equals, so any title or group equal to a collected one is removed
        // as well.
        titles.removeAll(titleResults);
        gameInfos.removeAll(results);
    }


    /**
     * Inflates a fresh header view for the list each time it is requested; its content is filled
     * by updatePinnedHeader.
     */
    @Override
    public ViewGroup getPinnedHeader() {
        LinearLayout llTitle = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.expend_list_title_transport, null);
        llTitle.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return llTitle;
    }


    /**
     * Fills the fragment's own top header, not the passed view, from the first visible group: a
     * top group shows the hot title with its game count, and any other group shows week, date and
     * game count. The arrow icon follows whether that group is expanded. Any exception is printed
     * and the header is left as it was.
     */
    @Override
    public void updatePinnedHeader(ViewGroup headerView, int firstVisibleGroupPos) {
        ll_top_head.setVisibility(View.VISIBLE);
        try {
            // With no groups there is no title to read, so only the header's visibility changes.
            if (adapter.getGroupCount() != 0) {
                BN_Title title = (BN_Title) adapter.getGroup(firstVisibleGroupPos);
                // The position is cast to BN_Title, which holds for BlendGameListAdapter groups
                // built from titles.
                if (title.isTop()) {
                    ll_normal_head.setVisibility(View.GONE);
                    ll_hot_head.setVisibility(View.VISIBLE);
                    tv_title_2.setText(getResources().getString(R.string.hot_game_title, adapter.getChildrenCount(firstVisibleGroupPos)));
                } else {
                    ll_normal_head.setVisibility(View.VISIBLE);
                    ll_hot_head.setVisibility(View.GONE);
                    tv_title.setText(title.getWeek() + " " + title.getDate() + " " + getResources().getString(R.string.total_games, adapter.getChildrenCount(firstVisibleGroupPos)));
                }
                if (elvFootball.isGroupExpanded(firstVisibleGroupPos)) {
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
     * Places the fragment's top header at the bounds the list gives for the pinned header.
     */
    @Override
    public void layoutPinnedHeader(int l, int t, int r, int b) {
        ll_top_head.layout(l, t, r, b);
    }

    /**
     * Updates the arrow from the group's state before the click is handled.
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
        // Returning false leaves the expand or collapse to the list's default handling.
        return false;
    }
}
