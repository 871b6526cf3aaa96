/*
 * Shows the basketball games grouped by match day and lets the user pick options for each game
 * under one of five play types chosen from the header menu. loadGames fills two parallel lists,
 * titles for the day headers and gameGroups for each day's games, and GameAdapter reads both by
 * the same group index. Picks live on the game objects themselves as five lists of option indices,
 * so clearing, counting and sending a bet all walk gameGroups. The chosen play type is saved in
 * preferences and restored on the next visit. Confirming sends the picked games to the basketball
 * order as JSON, and EventBus events from the all-plays dialog or the order write picks back by
 * game ID.
 */
package com.brilano.dongchidi.activity.lottery.basketball;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_SugarbeanBase;
import com.brilano.dongchidi.activity.lottery.FG_Shuangse_Ball;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryBasketBall_ConfirmOrder;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.BN_Score_Bqc_SP;
import com.brilano.dongchidi.bean.lottery.bet.BN_JC_Bet;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.bean.lottery.blend.BN_Game_Of_Day;
import com.brilano.dongchidi.bean.lottery.blend.BN_Title;
import com.brilano.dongchidi.customview.PinnedHeaderExpandableListView;
import com.brilano.dongchidi.utils.LotteryUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 竞彩篮球比赛列表：混合过关、胜负、让分胜负、胜分差、大小分五种玩法，按比赛日分组。选好后进入
 * FG_LotteryBasketBall_ConfirmOrder；只选一场时所选玩法都要支持单关。
 */
public class FG_Basketball_Lottery extends FG_SugarbeanBase {

    LinearLayout ll_nothing;
    Button btn_shuangse_ball;
    ImageView iv_nothing;
    LinearLayout ll_lottery_content;
    TextView tv_hint;
    PinnedHeaderExpandableListView elvFootball;
    LinearLayout llClean;
    TextView tvBuyResult;
    Button btnSure;
    ImageView iv_close;
    LinearLayout ll_hint;
    View view_hint_line;
    LinearLayout ll_top_head;
    TextView tv_title;
    ImageView iv_arrow;
    View redLine;
    ImageView iv_hot;
    LinearLayout ll_normal_head;
    LinearLayout ll_hot_head;
    TextView tv_title_2;

    /**
     * titles.get(i) is the header for gameGroups.get(i). loadGames clears and fills both lists
     * together so the indices stay matched.
     */
    protected List<BN_Title> titles = new ArrayList<>();
    protected List<List<BN_Football_Game_Info>> gameGroups = new ArrayList<>();
    protected BaseExpandableListAdapter adapter;
    /**
     * Used when the arguments carry no lotteryId.
     */
    protected int lotteryId = 2;
    /**
     * R.string.basketball_type_1 混合过关 … _5 大小分
     */
    protected int gameType = R.string.basketball_type_1;

    public static Bundle newArguments(int lotteryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("lotteryId", lotteryId);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onEventMainThread is an EventBus subscriber, so event delivery is switched on here, in
        // onCreate, ahead of onCreateView.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = addChildView(bindView(R.layout.fg_basketball_lottery, container), "");
        if (getArguments() != null) {
            lotteryId = getArguments().getInt("lotteryId", lotteryId);
        }
        // The first-visit hint stays on until iv_close stores false under this key.
        boolean showHint = appSharedPreferences.getBoolean("FIRST_BASKETBALL_HINT", true);
        ll_hint.setVisibility(showHint ? View.VISIBLE : View.GONE);
        view_hint_line.setVisibility(showHint ? View.VISIBLE : View.GONE);
        ll_top_head.setVisibility(View.GONE);
        elvFootball.setGroupIndicator(null);
        List<String> types = new ArrayList<>();
        for (int type : new int[]{R.string.basketball_type_1, R.string.basketball_type_2, R.string.basketball_type_3,
                R.string.basketball_type_4, R.string.basketball_type_5}) {
            // The menu items are the five string resource ids written as text. onMessageForward
            // gets the chosen id back and checks it against the same five.
            types.add(String.valueOf(type));
        }
        mHeadViewRelativeLayout.setSlideDownItems(types);
        adapter = new GameAdapter();
        elvFootball.setAdapter(adapter);
        int savedType = appSharedPreferences.getInt("BASKETBALL_TYPE", R.string.basketball_type_1);
        // A stored id that is not among the five falls back to the first type. showType runs
        // before any games load, so it walks an empty gameGroups and shows the empty view until
        // loadGames fills the list.
        showType(types.contains(String.valueOf(savedType)) ? savedType : R.string.basketball_type_1);
        loadGames();
        return view;
    }

    protected void loadGames() {
        ApiRequests.fetchBasketballNewLottery(getActivity(), new HttpSubscriber<List<BN_Game_Of_Day>>(getActivity(), true) {
            @Override
            protected void _onNext(List<BN_Game_Of_Day> days) {
                titles.clear();
                gameGroups.clear();
                for (BN_Game_Of_Day day : days) {
                    BN_Title title = new BN_Title();
                    title.setWeek(day.getWkName());
                    title.setDate(day.getData());
                    title.setCount(day.getMatchCount());
                    titles.add(title);
                    // A day with no item list gets an empty one, so the adapter and the loops over
                    // every game never meet null.
                    gameGroups.add(day.getItem() == null ? new ArrayList<BN_Football_Game_Info>() : day.getItem());
                }
                refreshList();
            }

            @Override
            protected void _onError(BN_Exception e) {
                // On error the earlier lists are kept and redrawn.
                toast(e.getErrorDesc());
                refreshList();
            }
        }, false, mLifeCycleEvents);
    }

    protected void showType(int type) {
        gameType = type;
        mHeadViewRelativeLayout.setTv_slide_down(getResources().getString(type));
        mHeadViewRelativeLayout.setSelectedId(type);
        // Picks are cleared on every type change, because each type shows different options and
        // leftover picks would not be visible.
        clearSelections();
    }

    protected void refreshList() {
        adapter.notifyDataSetChanged();
        boolean empty = gameGroups.size() == 0;
        ll_nothing.setVisibility(empty ? View.VISIBLE : View.GONE);
        ll_lottery_content.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Every group is expanded after each refresh so that all games stay visible.
        for (int i = 0; i < gameGroups.size(); i++) {
            elvFootball.expandGroup(i);
        }
        refreshBuyHint();
    }

    protected void clearSelections() {
        for (List<BN_Football_Game_Info> games : gameGroups) {
            for (BN_Football_Game_Info game : games) {
                // The five pick lists are assumed non-null for every game; a null list would throw
                // here and in getSelectedGames.
                game.getSfList().clear();
                game.getRsfList().clear();
                game.getDxList().clear();
                game.getSfcGuestList().clear();
                game.getSfcMajorList().clear();
            }
        }
        refreshList();
    }

    protected List<BN_Football_Game_Info> getSelectedGames() {
        List<BN_Football_Game_Info> selected = new ArrayList<>();
        for (List<BN_Football_Game_Info> games : gameGroups) {
            for (BN_Football_Game_Info game : games) {
                // A game counts as selected when any of its five pick lists is non-empty. The
                // result keeps day order, then list order within each day.
                if (game.getSfList().size() + game.getRsfList().size() + game.getDxList().size()
                        + game.getSfcGuestList().size() + game.getSfcMajorList().size() > 0) {
                    selected.add(game);
                }
            }
        }
        return selected;
    }

    protected void refreshBuyHint() {
        int count = getSelectedGames().size();
        // With nothing picked, the bar shows the basketball hint instead of a count of picked
        // games.
        tvBuyResult.setText(count == 0 ? getResources().getString(R.string.basketball_hint)
                : getResources().getString(R.string.football_had_selected_hint_2, count));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Stored as false so the hint stays hidden on later visits.
                appSharedPreferences.put("FIRST_BASKETBALL_HINT", Boolean.valueOf(false));
                ll_hint.setVisibility(View.GONE);
                view_hint_line.setVisibility(View.GONE);
                break;
            case R.id.ll_clean:
                clearSelections();
                break;
            case R.id.btn_shuangse_ball:
                PrefStore prefStore = new PrefStore(CommonApplication.getAppContext(), "sugarBean");
                // With no saved text under this key, the ball picker opens with id 3, the same
                // value as FG_Shuangse_Ball's default. Otherwise the number order opens in history
                // mode. This screen finishes in either case.
                if (TextUtils.isEmpty(prefStore.getString("shuangse_ball_bet", ""))) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Shuangse_Ball.class.getName(), "", FG_Shuangse_Ball.newArguments(3)));
                } else {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryNumberConfirmOrder.class.getName(), "",
                            FG_LotteryNumberConfirmOrder.newHistoryArguments(true, 3)));
                }
                finishActivity();
                break;
            case R.id.btn_sure:
                // A return of 0 means no game is picked, and -1 means the picks break the
                // single-game rule. Any other value lets the bet through.
                int count = LotteryUtil.checkBasketballGameCount(gameGroups);
                if (count == 0) {
                    toast(getResources().getString(R.string.basketball_hint));
                } else if (count == -1) {
                    toast(getResources().getString(R.string.basketball_single_hint));
                } else {
                    BN_JC_Bet bet = new BN_JC_Bet();
                    // The picked games go to the order as JSON, together with lotteryId and the
                    // current gameType.
                    bet.setBets(getSelectedGames());
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_LotteryBasketBall_ConfirmOrder.class.getName(), "",
                            FG_LotteryBasketBall_ConfirmOrder.newBetBundle(new Gson().toJson(bet), lotteryId, gameType)));
                }
                break;
        }
    }

    @Override
    public void onMessageForward(int event) {
        super.onMessageForward(event);
        if (event == R.string.basketball_type_1 || event == R.string.basketball_type_2 || event == R.string.basketball_type_3
                || event == R.string.basketball_type_4 || event == R.string.basketball_type_5) {
            // Saved before showType so the same type comes back on the next visit.
            appSharedPreferences.put("BASKETBALL_TYPE", Integer.valueOf(event));
            showType(event);
        }
    }

    /**
     * 全部玩法弹窗确定后刷新；投注单改动后按比赛编号套回所选
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_JC_LotteryDetail_SpecialLogic event) {
        // TASKID_REFRESH carries one game from the all-plays dialog, and only that game's picks
        // change.
        if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH && event.getGame_info() != null) {
            applySelection(event.getGame_info());
            refreshList();
        } else if (event.taskId == ET_JC_LotteryDetail_SpecialLogic.TASKID_BASKETBALL_MODIFY_REFRESH) {
            List<BN_Football_Game_Info> games = new Gson().fromJson(event.jsonContent, new TypeToken<List<BN_Football_Game_Info>>() {
            }.getType());
            // For an order update, every pick is cleared first, so a game dropped from the order
            // ends up unselected once the remaining games are written back.
            for (List<BN_Football_Game_Info> group : gameGroups) {
                for (BN_Football_Game_Info game : group) {
                    game.getSfList().clear();
                    game.getRsfList().clear();
                    game.getDxList().clear();
                    game.getSfcGuestList().clear();
                    game.getSfcMajorList().clear();
                }
            }
            for (BN_Football_Game_Info game : games) {
                applySelection(game);
            }
            refreshList();
        }
    }

    protected void applySelection(BN_Football_Game_Info source) {
        for (List<BN_Football_Game_Info> group : gameGroups) {
            for (BN_Football_Game_Info game : group) {
                // Games are matched by getID. A source with no matching game in the loaded lists
                // changes nothing.
                if (game.getID() == source.getID()) {
                    game.setSfList(source.getSfList());
                    game.setRsfList(source.getRsfList());
                    game.setDxList(source.getDxList());
                    game.setSfcGuestList(source.getSfcGuestList());
                    game.setSfcMajorList(source.getSfcMajorList());
                }
            }
        }
    }

    /**
     * 胜分差和混合过关的其余玩法在全部玩法弹窗里选
     */
    protected void openAllDialog(BN_Football_Game_Info game) {
        // The dialog receives the four odds strings and PSState in the SP bean, along with the
        // game itself and the current gameType.
        BN_Score_Bqc_SP sp = new BN_Score_Bqc_SP();
        sp.setSPSF(game.getSPSF());
        sp.setSPRFSF(game.getSPRFSF());
        sp.setSPDXF(game.getSPDXF());
        sp.setSPSFC(game.getSPSFC());
        sp.setPSState(game.getPSState());
        FG_Lottery_Basketball_All_Dialog dialog = new FG_Lottery_Basketball_All_Dialog();
        dialog.setArguments(FG_Lottery_Basketball_All_Dialog.createArguments(sp, game, 0, gameType));
        dialog.show(getChildFragmentManager(), "FG_Lottery_Basketball_All_Dialog");
    }

    class GameAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return gameGroups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return gameGroups.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return titles.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return gameGroups.get(groupPosition).get(childPosition);
        }

        /**
         * Group and child ids are just positions, which is why hasStableIds returns false.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses convertView when one is given; only the title text is rebound.
            View view = convertView != null ? convertView : LayoutInflater.from(getActivity()).inflate(R.layout.item_basketball_title, parent, false);
            BN_Title title = titles.get(groupPosition);
            ((TextView) view.findViewById(R.id.tv_title)).setText(title.getWeek() + " " + title.getDate() + " "
                    + getResources().getString(R.string.total_games, getChildrenCount(groupPosition)));
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : LayoutInflater.from(getActivity()).inflate(R.layout.item_basketball_game, parent, false);
            final BN_Football_Game_Info game = gameGroups.get(groupPosition).get(childPosition);
            ((TextView) view.findViewById(R.id.tv_week)).setText(game.getWkName() + " " + game.getMNo() + " " + game.getLeagueName());
            ((TextView) view.findViewById(R.id.tv_end_time)).setText(game.getEndTime() + " " + getResources().getString(R.string.stop));
            ((TextView) view.findViewById(R.id.tv_guest_name)).setText(game.getVTeam());
            ((TextView) view.findViewById(R.id.tv_major_name)).setText(game.getHTeam());
            LinearLayout options = (LinearLayout) view.findViewById(R.id.ll_play_options);
            // Option views are rebuilt on every bind, because a recycled row still holds the views
            // of the game it showed before.
            options.removeAllViews();
            String[] sfNames = getResources().getStringArray(R.array.basketball_sf_names);
            String[] dxNames = getResources().getStringArray(R.array.basketball_dx_names);
            String ps = game.getPSState();
            // Type_1 shows win/loss, handicap win/loss and the more button. Type_2 shows only
            // win/loss, type_3 only handicap, type_4 only the more button and type_5 only total
            // points. Each inline group is also hidden when isBasketballPsStateEnabled is false
            // for its index in PSState.
            if ((gameType == R.string.basketball_type_1 || gameType == R.string.basketball_type_2)
                    && LotteryUtil.isBasketballPsStateEnabled(ps, LotteryUtil.BASKETBALL_SF_INDEX)) {
                addOptions(options, sfNames, game.getSPSF(), game.getSfList());
            }
            if ((gameType == R.string.basketball_type_1 || gameType == R.string.basketball_type_3)
                    && LotteryUtil.isBasketballPsStateEnabled(ps, LotteryUtil.BASKETBALL_RSF_INDEX)) {
                addOptions(options, sfNames, game.getSPRFSF(), game.getRsfList());
            }
            if (gameType == R.string.basketball_type_5 && LotteryUtil.isBasketballPsStateEnabled(ps, LotteryUtil.BASKETBALL_DX_INDEX)) {
                addOptions(options, dxNames, game.getSPDXF(), game.getDxList());
            }
            if (gameType == R.string.basketball_type_1 || gameType == R.string.basketball_type_4) {
                // The more button is highlighted when there are picks the row does not show
                // inline: point-spread picks for type_4, and total-points or point-spread picks
                // for type_1. Example: in type_1, a game with one dxList pick shows the button
                // highlighted.
                TextView more = optionView(getResources().getString(R.string.basketball_more_play), gameType == R.string.basketball_type_4
                        ? game.getSfcGuestList().size() + game.getSfcMajorList().size() > 0
                        : game.getDxList().size() + game.getSfcGuestList().size() + game.getSfcMajorList().size() > 0);
                options.addView(more, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAllDialog(game);
                    }
                });
            }
            return view;
        }

        /**
         * 两个选项，赔率 "主负,主胜[,让分或总分]"，第三项附在标签后
         */
        protected void addOptions(LinearLayout options, String[] names, String sp, final List<Integer> selected) {
            // Odds come as comma-separated text. A null string gives empty odds instead of
            // failing.
            String[] sps = sp == null ? new String[0] : sp.split(",");
            // Exactly two options are drawn, indices 0 and 1, and these are the values stored in
            // the pick list.
            for (int i = 0; i < 2; i++) {
                final int option = i;
                // Example: sp "1.80,1.95,-5.5" gives names[0] plus "(-5.5)" over 1.80 for option
                // 0, and names[1] over 1.95 for option 1. With only two values, no bracket is
                // added. names must hold at least two entries.
                String label = names[i] + (sps.length > 2 && i == 0 ? "(" + sps[2] + ")" : "") + "\n" + (sps.length > i ? sps[i] : "");
                TextView view = optionView(label, selected.contains(option));
                options.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selected.contains(option)) {
                            // Integer.valueOf makes remove drop the value rather than the element
                            // at that index; remove with a plain int would remove by position.
                            selected.remove(Integer.valueOf(option));
                        } else {
                            selected.add(option);
                        }
                        // Redrawing the whole list recolors the option, and refreshBuyHint updates
                        // the count of picked games.
                        notifyDataSetChanged();
                        refreshBuyHint();
                    }
                });
            }
        }

        protected TextView optionView(String text, boolean selected) {
            TextView view = new TextView(getActivity());
            view.setGravity(Gravity.CENTER);
            // setPadding takes pixels, not dp.
            view.setPadding(4, 12, 4, 12);
            view.setText(text);
            // Selected options use color_06 behind color_05 text; unselected ones use color_05
            // behind color_01 text.
            view.setBackgroundColor(getResources().getColor(selected ? R.color.color_06 : R.color.color_05));
            view.setTextColor(getResources().getColor(selected ? R.color.color_05 : R.color.color_01));
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
