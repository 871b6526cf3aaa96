/*
 * Shows one issue's football games for a pick-N play and tracks the options chosen on each game.
 * onCreateView runs loadConfig first because its title is needed to build the view. It then
 * creates the adapter and embeds the arithmetic fragment, and only then requests the issue whose
 * games fill the adapter; subclasses change the play by overriding loadConfig. On each selection
 * change, the per-game option counts are posted over the event bus, and ET_LotteryBetSpecialLogic
 * replies are summed into selectedCount and totalCost, which refreshSummary renders. Confirming
 * stores the games as JSON in preferences and opens the order confirmation screen.
 */
package com.brilano.dongchidi.activity.lottery.renxuan9;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogUtil;
import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.FG_Shuangse_Ball;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.brilano.dongchidi.activity.lottery.renxuan9.adapter.RenXuan9Adapter;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.eventtypes.ET_H5_Lottery_Arith_SpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_Football_SP;
import com.brilano.dongchidi.bean.lottery.BN_Lottery_Js;
import com.brilano.dongchidi.bean.lottery.bet.BN_JC_Bet;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.bean.lottery.ren9.BN_Ren9Game;
import com.brilano.dongchidi.bean.lottery.ren9.BN_Ren9Issue;
import com.brilano.dongchidi.bean.lottery.ren9.BN_RenXuan9;
import com.brilano.dongchidi.bean.score.BN_FootballAnalyse;
import com.brilano.dongchidi.h5.ui.activity.home.FG_Lottery_Arithmetic;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_RenXuan9 extends FG_SugarbeanBase {
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.btn_shuangse_ball)
    Button btnShuangseBall;
    /**
     * Created in setupViews, so anything reading it must run after onCreateView has reached that
     * point.
     */
    protected RenXuan9Adapter adapter;
    @BindView(R.id.tv_qici)
    TextView tvQici;
    @BindView(R.id.iv_nothing)
    ImageView ivNothing;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.tv_nothing_desc)
    TextView tvNothingDesc;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_buy_count)
    TextView tv_buy_count;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_buy_result)
    TextView tvBuyResult;
    @BindView(R.id.ll_clean)
    LinearLayout llClean;
    @BindView(R.id.lv_ren_xuan_9)
    ListView lvRenXuan9;
    protected int playType;//玩法类型
    @BindView(R.id.ll_lottery_content)
    LinearLayout llLotteryContent;
    protected String hintText;//提示文案
    protected int minGameCount = 9;//至少选择场次
    protected String title;
    /**
     * Analysis data keyed by issue number, read by bindAnalyse.
     */
    private HashMap<String, BN_FootballAnalyse> analyseMap = new HashMap<>();
    /**
     * Starts as the list handed to the adapter, but countValidGames and countSelectedGames repoint
     * it at whatever adapter.getTs() returns.
     */
    private List<BN_Ren9Game> selectedGames = new ArrayList<BN_Ren9Game>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables event-bus handling, which the @Subscribe methods below rely on.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        loadConfig();
        View view = addChildView(bindView(R.layout.fg_ren_xuan_9, container), title);
        // setupViews must precede loadIssue because the response callback writes into the adapter
        // it creates.
        setupViews();
        loadIssue();
        return view;
    }

    /**
     * Defaults for the nine-pick play; subclasses override this to change play type, threshold,
     * hint and title together.
     */
    protected void loadConfig() {
        playType = 12;
        minGameCount = 9;
        hintText = getResources().getString(R.string.ren_xuan_9_hint_1);
        title = getResources().getString(R.string.ren_xuan_9);
    }

    private void loadIssue() {
        DialogUtil.showLoadingDialog(getActivity());
        ApiRequests.fetchShengFuLottery(getActivity(), playType, new HttpSubscriber(getActivity(), true) {
            @Override
            protected void _onNext(Object o) {
                bindIssue((BN_RenXuan9) o);

            }

            // Fills the issue header, then hands the games to the adapter. After that it
            // recomputes the summary, toggles the empty view, closes the loading dialog and
            // finally calls the onSelectionChanged hook for subclasses.
            protected void bindIssue(BN_RenXuan9 renXuan9) {
                BN_Ren9Issue mIssue = renXuan9.getIssue();
                String name = mIssue.getName();
                String buyEndTime = mIssue.getBuyEndTime();
                tvQici.setText(name);
                tvEndTime.setText(buyEndTime);
                List<BN_Ren9Game> list = renXuan9.getItem();
                // Appends rather than replaces, so games from any earlier response stay in the
                // list.
                selectedGames.addAll(list);
                adapter.setDatas(selectedGames);
                refreshAll();
                updateEmptyView();
                DialogUtil.dismissLoadingDialog();
                onSelectionChanged();
            }

            @Override
            protected void _onError(BN_Exception e) {
                ToastUtil.showToast(CommonApplication.getAppContext(),e.getErrorDesc());
            }
        }, false,mLifeCycleEvents);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeMessages(MSG_REFRESH);
    }

    private void setupViews() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hosts the arithmetic fragment in ll_arith; commitAllowingStateLoss lets the commit
        // proceed even if state has already been saved.
        fragmentTransaction.replace(R.id.ll_arith, new FG_Lottery_Arithmetic());
        fragmentTransaction.commitAllowingStateLoss();
        mHeadViewRelativeLayout.setCustomText(getResources().getString(R.string.help));
        adapter = new RenXuan9Adapter(getActivity());
        lvRenXuan9.setAdapter(adapter);
        // The same colour is passed for both colour arguments of the button's rectangle shape.
        GradientDrawable drawable = DrawableUtils.DrawableUtil
                .createShapeDrawable(getActivity(), DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
                        getResources().getColor(R.color.color_06),
                        getResources().getColor(R.color.color_06),
                        0.0F, 3.0F);
        btnShuangseBall.setBackgroundDrawable(drawable);
    }

    protected void onSelectionChanged() {
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        H5_PageForward.h5ForwardToH5Page(getActivity(),
                AppConstants.H5_BASE_URL
                        + AppConstants.INFORMATION_PATH
                        + "10437",
                getResources().getString(R.string.help), 2023, true);
    }

    protected void bindAnalyse(List<BN_Football_Game_Info> list) {
        if (analyseMap != null) {
            // The preference defaults to true, so detail is shown unless the flag has been set to
            // false.
            boolean shouldShowDetail = appSharedPreferences.getBoolean("FIRST_OPEN_FOOTBALL", true);
            for (int i = 0; i < list.size(); i++) {
                BN_Football_Game_Info info = list.get(i);
                BN_FootballAnalyse analyse = analyseMap.get(info.getIssueNo());
                if (analyse != null) {
                    info.setFootballAnalyse(analyse);
                    // Only the first game in the list can get the detail view expanded, and only
                    // if it has analysis attached.
                    if (i == 0) {
                        if (i == 0 && shouldShowDetail) {
                            info.setShowDetailData(true);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public static final int MSG_REFRESH = 17;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };

    /**
     * Copies the state and SP fields from the update onto every game in the list whose ID matches;
     * games without a match are left unchanged.
     */
    protected void applySpUpdate(BN_Football_SP sp, List<BN_Football_Game_Info> list) {
        for (BN_Football_Game_Info ngi : list) {
            if (sp.getID() == ngi.getID()) {
                ngi.setDGState(sp.getDGState());
                ngi.setPSState(sp.getPSState());
                ngi.setSPRQS(sp.getSPRQS());
                ngi.setSPSPF(sp.getSPSPF());
                ngi.setSPJQS(sp.getSPJQS());
            }
        }
    }

    /**
     * Shows the empty placeholder in place of the game content when the adapter has no games,
     * including when its list is null.
     */
    protected void updateEmptyView() {
        List<BN_Ren9Game> list = adapter.getTs();
        if (list == null || list.size() == 0) {
            llNothing.setVisibility(View.VISIBLE);
            llLotteryContent.setVisibility(View.GONE);
        } else {
            llNothing.setVisibility(View.GONE);
            llLotteryContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties each game's option list in place instead of replacing it, so the same game objects
     * stay in use.
     */
    protected void clearSpfSelections(List<BN_Ren9Game> selectedGames) {
        for (BN_Ren9Game game : selectedGames) {
            game.getSpfList().clear();
        }
    }

    /**
     * Counts games with at least one option picked, and returns -1 when that count is below
     * minGameCount. For example, with a threshold of 9, eight picked games give -1 and ten give
     * 10. Callers treat -1 as "not enough games".
     */
    protected int countValidGames() {
        List<BN_Ren9Game> validGames = new ArrayList<>();
        selectedGames = adapter.getTs();
        for (BN_Ren9Game ren9Game : selectedGames) {
            if (ren9Game.getSpfList().size() > 0) {
                validGames.add(ren9Game);
            }
        }
        if (validGames.size() < minGameCount) return -1;
        return validGames.size();
    }

    /**
     * Same count as countValidGames but with no threshold, used to show progress before the
     * minimum is reached.
     */
    protected int countSelectedGames() {
        List<BN_Ren9Game> selectedGames = new ArrayList<>();
        this.selectedGames = adapter.getTs();
        for (BN_Ren9Game ren9Game : this.selectedGames) {
            if (ren9Game.getSpfList().size() > 0) {
                selectedGames.add(ren9Game);
            }
        }
        return selectedGames.size();
    }

    /**
     * selectedCount is the bet count summed from arithmetic replies; totalCost is that count times
     * 2.
     */
    protected long selectedCount = 0, totalCost = 0;

    protected void refreshSummary() {
        int validGamesCount = countValidGames();
        // Below the threshold, the line shows the hint followed by the number of games picked so
        // far, and both totals are reset to zero.
        if (validGamesCount == 0 || validGamesCount == -1) {
            int selectedGamesCount = countSelectedGames();
            String selectedGamesCountStr = getResources().getString(R.string.selected_games_count_2, selectedGamesCount);
            String tip = hintText + "  " + selectedGamesCountStr;
            SpannableStringBuilder spb = new SpannableStringBuilder(tip);
            // Colours the single character at index 3 of the hint text.
            spb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 3, 3 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Colours the picked-games digits, assuming the formatted count string ends with
            // exactly one character after the number.
            spb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                    tip.length() - 1 - (selectedGamesCount + "").length()
                    , tip.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBuyResult.setText(spb);
            selectedCount = totalCost = 0;
        } else {
            String selectedGamesCount = getResources().getString(R.string.football_had_selected_hint_2, validGamesCount);
            String tip = (validGamesCount + "");
            SpannableStringBuilder spb = new SpannableStringBuilder(selectedGamesCount);
            // The digits are assumed to sit immediately before the last three characters of the
            // formatted string.
            spb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)),
                    selectedGamesCount.length() - 3 - tip.length(),
                    selectedGamesCount.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBuyResult.setText(spb);
        }
        // The bottom line is always redrawn from the current totals, whichever branch ran above.
        String selectedCountStr = PriceFormatter.formatAmount(selectedCount, false);
        String totalCostStr = PriceFormatter.formatAmount(totalCost, false);
        String totalCountStr = getResources().getString(R.string.ren_xuan_9_count, selectedCountStr, totalCostStr);
        SpannableStringBuilder spb = new SpannableStringBuilder(totalCountStr);
        spb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), 0, selectedCountStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_06)), totalCountStr.length() - 1 - totalCostStr.length(), totalCountStr.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_buy_count.setText(spb);
    }

    /**
     * Posts the option counts for calculation first; the bet count arrives later through
     * ET_LotteryBetSpecialLogic, so the summary drawn here shows the totals held at this moment.
     */
    protected void refreshAll() {
        postArithLottery();
        refreshSummary();
    }

    /**
     * Number of reply parts received so far in the current arithmetic round.
     */
    int arithIndex = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LotteryBetSpecialLogic event) {
        if (event.taskId == ET_LotteryBetSpecialLogic.TASKID_FOOTBALL_COUNT) {
            int eventCount = event.count;
            int eventArithCount = event.arithCount;
            // A result can arrive in arithCount parts: the first part resets the sum, each part
            // adds its count, and the last part resets the index. For example, arithCount 2 with
            // counts 3 and 5 gives selectedCount 8 and totalCost 16. When arithCount is 0, only
            // totalCost is recomputed from the existing count.
            if (eventArithCount > 0) {
                if (arithIndex == 0) {
                    selectedCount = 0;
                }
                arithIndex++;
                selectedCount += eventCount;
                if (arithIndex == eventArithCount) {
                    arithIndex = 0;
                }
            }
            totalCost = selectedCount * 2;
            refreshSummary();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_JC_LotteryDetail_SpecialLogic jc_lotteryDetail) {
        if (jc_lotteryDetail.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH) {
            adapter.notifyDataSetChanged();
            refreshAll();
        } else if (jc_lotteryDetail.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT) {
            postArithLottery();
            refreshSummary();
        } else if (jc_lotteryDetail.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_MODIFY_REFRESH) {
            // Replaces all selections with those in the JSON list. Every game is cleared first,
            // then games are matched by issue number and given the incoming option list, so games
            // absent from the JSON end up with nothing selected.
            String str = jc_lotteryDetail.jsonContent;
            Gson gson = new Gson();
            List<BN_Ren9Game> timeSelectedIntegers = gson.fromJson(str, new com.google.gson.reflect.TypeToken<List<BN_Ren9Game>>() {
            }.getType());
            List<BN_Ren9Game> existingGames = adapter.getTs();
            for (BN_Ren9Game game : existingGames) {
                game.getSpfList().clear();
            }
            for (BN_Ren9Game game : timeSelectedIntegers) {
                for (BN_Ren9Game ren9Game : existingGames) {
                    if (ren9Game.getIssueNo() == game.getIssueNo()) {
                        ren9Game.setSpfList(game.getSpfList());
                    }
                }
            }
            adapter.notifyDataSetChanged();
            refreshAll();
        }
    }

    protected void postArithLottery() {
        int count = countValidGames();
        // Nothing is posted while fewer than minGameCount games are picked, so the totals keep
        // their last values until refreshSummary resets them.
        if (count != -1) {
            String passType = getResources().getString(R.string.chuan_9_1);
            BN_Lottery_Js webBet = new BN_Lottery_Js();
            // Both the max-SP array and the count array receive the same per-game option counts.
            webBet.setArrMaxSP(buildArrCountJson());
            webBet.setPassType(passType);
            webBet.setArithCount(1);
            webBet.setArrCount(buildArrCountJson());
            ET_H5_Lottery_Arith_SpecialLogic event = new ET_H5_Lottery_Arith_SpecialLogic(ET_H5_Lottery_Arith_SpecialLogic.TASKID_ARITH_LOTTERY_MAX_PRIZE);
            event.setLottery_js(webBet);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Builds a JSON array of option counts in adapter order, skipping games with no picks; for
     * example, picks of 2, none, 1 and 3 give [2,1,3].
     */
    protected String buildArrCountJson() {
        List<Integer> arrCount = new ArrayList<Integer>();
        for (BN_Ren9Game ren9Game : adapter.getTs()) {
            int size = ren9Game.getSpfList().size();
            if (size > 0) {
                arrCount.add(size);
            }
        }
        Gson gson = new Gson();
        return gson.toJson(arrCount);
    }

    @OnClick({R.id.btn_shuangse_ball, R.id.btn_sure, R.id.ll_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_shuangse_ball:
                PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "sugarBean");
                String last_shuangse_ball = prefStore.getString("shuangse_ball_bet", "");
                // With no stored "shuangse_ball_bet" value the number picker opens; otherwise the
                // order confirmation opens in history mode. In either case this activity is
                // finished afterwards.
                if (TextUtils.isEmpty(last_shuangse_ball)) {
                    Bundle args = FG_Shuangse_Ball.newArguments(3);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Shuangse_Ball.class.getName(), "", args));
                } else {
                    Bundle args = FG_LotteryNumberConfirmOrder.newHistoryArguments(true, 3);
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberConfirmOrder.class.getName(), "", args));
                }
                finishActivity();
                break;
            case R.id.ll_clean:
                // Clears the picks, redraws the list, then recomputes the summary from the emptied
                // selections.
                clearSpfSelections(selectedGames);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                refreshAll();
                break;
            case R.id.btn_sure:
                goToOrderConfirm();
                break;
        }
    }

    protected void goToOrderConfirm() {
        if (adapter == null) return;
        int count = countValidGames();
        if (count == -1) {
            ToastUtil.showToast(getActivity(), hintText);
        } else {
            // The whole adapter list is serialised, including games with no picks, and the JSON is
            // stored under "REN_9_STORE" before the confirmation screen starts.
            List<BN_Ren9Game> list = adapter.getTs();
            BN_JC_Bet ren9List = new BN_JC_Bet();
            ren9List.setRen9Bets(list);
            Gson gson = new Gson();
            String betJson = gson.toJson(ren9List);
            PrefStore ps = new PrefStore(getActivity(), "REN_9_STORE");
            ps.put("REN_9_STORE", betJson);
            Bundle args = FG_RenXuan9_OrderConfirm.createBundle(playType);
            startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_RenXuan9_OrderConfirm.class.getName(), getResources().getString(R.string.ren_xuan_9), args));
        }
    }
}
