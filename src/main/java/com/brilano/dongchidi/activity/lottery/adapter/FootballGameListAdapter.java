/*
 * Adapts football lottery match data to a two-level expandable list, where each group is a day or
 * "hot" heading and each child is one match row. Group headings come from titles and the rows come
 * from gameGroups, matched by index. Each row shows team names, odds for a plain and a handicap
 * three-way market, analysis stats, sale state and the selection toggles. A toggle edits the
 * selection lists held on the game object itself, caps how many distinct games may carry picks,
 * and posts EventBus events. Other screens observe those events and then read the same game
 * objects.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_NormalWebview;
import com.brilano.dongchidi.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.bean.lottery.blend.BN_Title;
import com.brilano.dongchidi.utils.LotteryUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseExpandableListAdapter whose groups are BN_Title entries and whose children are
 * BN_Football_Game_Info entries. It holds no selection state of its own: every pick lives in the
 * game objects' lists, so what is shown always comes from those shared objects.
 */
public class FootballGameListAdapter extends BaseExpandableListAdapter {

    /**
     * One heading per group; its size alone decides getGroupCount, so it must have the same length
     * and order as gameGroups.
     */
    private List<BN_Title> titles;
    /**
     * Games per group, indexed in step with titles; the click handlers change the selection lists
     * of these game objects in place.
     */
    private List<List<BN_Football_Game_Info>> gameGroups;
    /**
     * Used to inflate rows, resolve strings and colours, and start the web page activity, so it
     * must be able to start activities.
     */
    private Context context;
    /**
     * When true, a tap on a row header whose game has no analysis link asks for the analysis
     * through an event instead of expanding; the three-argument constructor leaves it false.
     */
    private boolean detailEnabled;

    /**
     * Reports whether the game with this id already has at least one plain or handicap pick.
     * bindOptionClick uses it to let a game that is already counted take further picks after the
     * cap is reached. A null gameGroups gives false.
     */
    public boolean isGameIdAvailable(int gameId) {
        boolean result = false;
        List<Integer> gameIdList = new ArrayList<Integer>();
        if (null != this.gameGroups) {
            for (List<BN_Football_Game_Info> it : gameGroups) {
                for (BN_Football_Game_Info gameInfo : it) {
                    // Only the plain and handicap lists count as a pick here; picks in the other
                    // lists of a game do not add its id.
                    if (gameInfo.getSpfList().size() > 0 || gameInfo.getRqspfList().size() > 0) {
                        int gameId1 = gameInfo.getID();
                        gameIdList.add(gameId1);
                    }
                }
            }
        }
        // The loop has no break, but once a match sets result to true the ternary keeps it true
        // for the rest of the ids.
        for (Integer id : gameIdList) {
            result = id == gameId ? true : result;
        }
        return result;
    }

    /**
     * Counts the games, across all groups, that have a non-empty plain or handicap selection list;
     * a game with picks in both still counts once. Null gameGroups gives 0.
     */
    public int countAvailableGames() {
        int result = 0;
        if (null != this.gameGroups) {
            for (List<BN_Football_Game_Info> it : gameGroups) {
                for (BN_Football_Game_Info gameInfo : it) {
                    // For example, three games with one pick each give 3, and bindOptionClick then
                    // refuses the first pick on any fourth game.
                    if (gameInfo.getSpfList().size() > 0 || gameInfo.getRqspfList().size() > 0) {
                        result++;
                    }
                }
            }
        }
        return result;
    }

    /**
     * detailEnabled keeps its default of false, so header taps always toggle the detail panel.
     */
    public FootballGameListAdapter(Context context,
                                   List<BN_Title> titles,
                                   List<List<BN_Football_Game_Info>> gameGroups) {
        super();
        this.context = context;
        this.titles = titles;
        this.gameGroups = gameGroups;
    }

    /**
     * Same as the other constructor, but lets the caller turn on the fetch-before-expand header
     * behaviour.
     */
    public FootballGameListAdapter(Context context,
                                   List<BN_Title> titles,
                                   List<List<BN_Football_Game_Info>> gameGroups,
                                   boolean enableDetailEnabled) {
        super();
        this.context = context;
        this.titles = titles;
        this.gameGroups = gameGroups;
        this.detailEnabled = enableDetailEnabled;
    }

    /**
     * Group count comes from titles alone, even when gameGroups is null or empty; in that case
     * getChildrenCount reports 0 children for every group.
     */
    @Override
    public int getGroupCount() {
        return titles.size();
    }

    /**
     * Returns 0 when there are no game groups at all. Otherwise gameGroups needs an entry at
     * groupPosition, because it is read without a range check.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int result = 0;
        // This guard covers only a null or empty outer list; a non-empty list that is shorter than
        // titles still fails on the get below.
        if (null == gameGroups || gameGroups.size() == 0) {
            return result;
        }
        else {
            List<BN_Football_Game_Info> gameList = gameGroups.get(groupPosition);
            result = gameList.size();
            return result;
        }
    }

    /**
     * Returns the BN_Title at this position; getGroupView casts it back to read the hot flag, week
     * and date.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    /**
     * Returns null when there are no game groups, matching the 0 children that getChildrenCount
     * reports in that case.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        BN_Football_Game_Info resultGame = null;
        if (null == gameGroups || gameGroups.size() == 0) {
            return resultGame;
        }
        else {
            List<BN_Football_Game_Info> gameList = gameGroups.get(groupPosition);
            resultGame = gameList.get(childPosition);
            return resultGame;
        }
    }

    /**
     * Group ids are the positions themselves, so an id refers to a slot and not to a particular
     * title.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Only childPosition is used, so the first child of every group gets the same id.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Declares ids stable even though they are positions, so the list treats position as identity
     * across data changes.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Binds a group heading: the arrow follows the expanded state, and the text and decorations
     * depend on whether the title is marked as top.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder = null;
        // A new heading view is inflated and its lookups cached in a GroupViewHolder tag only when
        // the list has none to recycle; recycled views reuse the cached holder.
        if (null == convertView) {
            viewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.expend_list_title, null);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_arrow);
            viewHolder.hotImage = (ImageView) convertView.findViewById(R.id.iv_hot);
            viewHolder.redLineView = convertView.findViewById(R.id.view_red_line);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Both branches set the arrow, so a recycled heading never keeps the arrow from its
        // previous group.
        if (isExpanded) {
            viewHolder.arrowImage.setImageResource(R.drawable.img_arrow_above_5);
        }
        else {
            viewHolder.arrowImage.setImageResource(R.drawable.img_arrow_above_6);
        }
        BN_Title title = (BN_Title) getGroup(groupPosition);
        // A top heading shows the hot icon and hides the red line. Its text is the hot title
        // string with this group's game count, for example 5 when the group holds five games.
        if (title.isTop()) {
            viewHolder.hotImage.setVisibility(View.VISIBLE);
            viewHolder.redLineView.setVisibility(View.GONE);
            viewHolder.titleText
                    .setText(context.getResources().getString(R.string.hot_game_title,
                             getChildrenCount(groupPosition)));
        }
        else {
            viewHolder.hotImage.setVisibility(View.GONE);
            viewHolder.redLineView.setVisibility(View.VISIBLE);
            // A normal heading reads week, a space, date, a space, then the total-games string
            // holding this group's child count.
            viewHolder.titleText.setText(title.getWeek()
                    + " "
                    + title.getDate()
                    + " "
                    + context.getResources().getString(R.string.total_games,
                            getChildrenCount(groupPosition)));
        }
        return convertView;
    }

    /**
     * Fully rebinds one match row on every call: detail panel, analysis texts, names, odds with
     * result colours, selection styling, sale state, markers, and all click listeners. Every
     * visual property that varies by game is set on each path, because the view may be recycled
     * from another match.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Read directly from gameGroups without the null checks getChild uses, so this is only
        // reached when the group holds this child.
        final BN_Football_Game_Info game = gameGroups.get(groupPosition).get(childPosition);
        ChildViewHolder viewHolder = null;
        // On first inflation every sub-view is looked up once and cached in a ChildViewHolder
        // stored as the view's tag.
        if (null == convertView) {
            viewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.expend_list_child_all, null);
            viewHolder.headInfoLayout = (LinearLayout) convertView.findViewById(R.id.ll_game_headinfo);
            viewHolder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_arrow);
            viewHolder.vsText = (TextView) convertView.findViewById(R.id.tv_vs);
            viewHolder.historyResultText = (TextView) convertView.findViewById(R.id.tv_history_result);
            viewHolder.recentHomeResultText = (TextView) convertView.findViewById(R.id.tv_newstmajor_result);
            viewHolder.recentGuestResultText = (TextView) convertView.findViewById(R.id.tv_newestguest_result);
            viewHolder.middleHomeResultText = (TextView) convertView.findViewById(R.id.tv_middlemajor_result);
            viewHolder.middleDrawResultText = (TextView) convertView.findViewById(R.id.tv_middlemiddle_result);
            viewHolder.middleGuestResultText = (TextView) convertView.findViewById(R.id.tv_middleguest_result);
            viewHolder.detailDataLayout = (LinearLayout) convertView.findViewById(R.id.ll_game_detail_data);
            viewHolder.detailLayout = (RelativeLayout) convertView.findViewById(R.id.rl_game_detail);
            viewHolder.danImage = (ImageView) convertView.findViewById(R.id.iv_dan);
            viewHolder.homeRankText = (TextView) convertView.findViewById(R.id.tv_major_ranking);
            viewHolder.homeNameText = (TextView) convertView.findViewById(R.id.tv_major_name);
            viewHolder.guestNameText = (TextView) convertView.findViewById(R.id.tv_guest_name);
            viewHolder.guestRankText = (TextView) convertView.findViewById(R.id.tv_guest_ranking);
            viewHolder.leagueNameText = (TextView) convertView.findViewById(R.id.tv_game_name);
            viewHolder.weekText = (TextView) convertView.findViewById(R.id.tv_week);
            viewHolder.endTimeText = (TextView) convertView.findViewById(R.id.tv_time_end);
            viewHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);
            viewHolder.handicapText = (TextView) convertView.findViewById(R.id.tv_rang_qiu);
            viewHolder.homeOddsText = (TextView) convertView.findViewById(R.id.tv_major_sp);
            viewHolder.drawOddsText = (TextView) convertView.findViewById(R.id.tv_flat_sp);
            viewHolder.guestOddsText = (TextView) convertView.findViewById(R.id.tv_guest_sp);
            viewHolder.handicapText2 = (TextView) convertView.findViewById(R.id.tv_rang_qiu_2);
            viewHolder.homeOddsText2 = (TextView) convertView.findViewById(R.id.tv_major_sp_2);
            viewHolder.drawOddsText2 = (TextView) convertView.findViewById(R.id.tv_flat_sp_2);
            viewHolder.guestOddsText2 = (TextView) convertView.findViewById(R.id.tv_guest_sp_2);
            viewHolder.selectedGamesText = (TextView) convertView.findViewById(R.id.tv_selected_games);
            viewHolder.spfOption0Layout = (LinearLayout) convertView.findViewById(R.id.ll_num_0);
            viewHolder.spfOption1Layout = (LinearLayout) convertView.findViewById(R.id.ll_num_1);
            viewHolder.spfOption2Layout = (LinearLayout) convertView.findViewById(R.id.ll_num_2);
            viewHolder.rqspfOption0Layout = (LinearLayout) convertView.findViewById(R.id.ll_num_3);
            viewHolder.rqspfOption1Layout = (LinearLayout) convertView.findViewById(R.id.ll_num_4);
            viewHolder.rqspfOption2Layout = (LinearLayout) convertView.findViewById(R.id.ll_num_5);
            viewHolder.spfOption0Text = (TextView) convertView.findViewById(R.id.tv_num_0);
            viewHolder.spfOption1Text = (TextView) convertView.findViewById(R.id.tv_num_1);
            viewHolder.spfOption2Text = (TextView) convertView.findViewById(R.id.tv_num_2);
            viewHolder.rqspfOption0Text = (TextView) convertView.findViewById(R.id.tv_num_3);
            viewHolder.rqspfOption1Text = (TextView) convertView.findViewById(R.id.tv_num_4);
            viewHolder.rqspfOption2Text = (TextView) convertView.findViewById(R.id.tv_num_5);
            // Each option layout's tag is its outcome index 0, 1 or 2, which bindOptionClick reads
            // to know which id to add to or remove from the selection list. The handicap row
            // reuses the same 0 to 2 indices in its own list.
            viewHolder.spfOption0Layout.setTag(0);
            viewHolder.spfOption1Layout.setTag(1);
            viewHolder.spfOption2Layout.setTag(2);
            viewHolder.rqspfOption0Layout.setTag(0);
            viewHolder.rqspfOption1Layout.setTag(1);
            viewHolder.rqspfOption2Layout.setTag(2);
            viewHolder.spfLayout = (LinearLayout) convertView.findViewById(R.id.ll_spf);
            viewHolder.rqspfLayout = (LinearLayout) convertView.findViewById(R.id.ll_rqspf);
            viewHolder.spfSelectedView = (TextView) convertView.findViewById(R.id.view_selected);
            viewHolder.rqspfSelectedView = (TextView) convertView.findViewById(R.id.view_selected_2);
            viewHolder.spfNotSaleText = (TextView) convertView.findViewById(R.id.tv_not_sale);
            viewHolder.rqspfNotSaleText = (TextView) convertView.findViewById(R.id.tv_not_sale_2);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        // The detail panel and the arrow follow the game's own flag, which the header click
        // handler toggles before calling notifyDataSetChanged.
        if (game.isShowDetailData()) {
            viewHolder.arrowImage.setImageResource(R.drawable.upbta);
            viewHolder.detailDataLayout.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.arrowImage.setImageResource(R.drawable.downbta);
            viewHolder.detailDataLayout.setVisibility(View.GONE);
        }
        // Without analysis data every analysis text falls back to the no-data string. This matters
        // because a recycled row would otherwise keep another match's stats.
        if (null != game.getFootballAnalyse()) {
            String history = game.getFootballAnalyse().getHistoryScore();
            String historyWin = "0";
            String historyDraw = "0";
            String historyLose = "0";
            // Counts default to "0" unless the string contains a comma; once it does, the split
            // must produce at least three parts or the index reads throw.
            if (!TextUtils.isEmpty(history) && history.contains(",")) {
                String[] historyArray = history.split(",");
                historyWin = historyArray[0];
                historyDraw = historyArray[1];
                historyLose = historyArray[2];
            }
            // The three counts are first formatted into a result phrase, and that phrase is then
            // appended to the home team name inside the description that also holds the hit count.
            history = context.getResources().getString(R.string.game_win_flat_lose_result, historyWin, historyDraw, historyLose);
            history = context.getResources().getString(R.string.newest_game_desc, game.getFootballAnalyse().getHisHitCount(), game.getHTeam() + history);
            SpannableStringBuilder builder = new SpannableStringBuilder(history);
            // With counts "3", "1", "2" and a final text of length 20, the lose span covers 18 to
            // 20, the draw span 15 to 18 and the win span 12 to 15. Each span takes its digits
            // plus the separator characters after them: two for win and draw, one for lose.
            // Multi-digit counts move the starts further left.
            ForegroundColorSpan historyWinSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
            ForegroundColorSpan historyDrawSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_07));
            ForegroundColorSpan historyLoseSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_15));
            // the win, draw and lose counts sit at the end of the text, so the spans are measured from there
            builder.setSpan(historyWinSpan, history.length() - historyLose.length() - 1 - historyDraw.length() - 2 - historyWin.length() - 2, history.length() - historyLose.length() - 1 - historyDraw.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The draw span ends exactly where the lose span begins, so the three colours cover a
            // continuous stretch at the tail of the text.
            builder.setSpan(historyDrawSpan, history.length() - historyLose.length() - 1 - historyDraw.length() - 2, history.length() - historyLose.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(historyLoseSpan, history.length() - historyLose.length() - 1, history.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.historyResultText.setText(builder);
            // Home and away recent form use the same comma-split rule with "0" defaults, but they
            // are shown as plain formatted strings without colour spans.
            String home = game.getFootballAnalyse().getHostRecent();
            String homeWin = "0";
            String homeDraw = "0";
            String homeLose = "0";
            if (!TextUtils.isEmpty(home) && home.contains(",")) {
                String[] homeArray = home.split(",");
                homeWin = homeArray[0];
                homeDraw = homeArray[1];
                homeLose = homeArray[2];
            }
            viewHolder.recentHomeResultText.setText(context.getResources().getString(R.string.major_result,
                    homeWin, homeDraw, homeLose));
            String guest = game.getFootballAnalyse().getVisitRecent();
            String guestWin = "0";
            String guestDraw = "0";
            String guestLose = "0";
            if (!TextUtils.isEmpty(guest) && guest.contains(",")) {
                String[] guestArray = guest.split(",");
                guestWin = guestArray[0];
                guestDraw = guestArray[1];
                guestLose = guestArray[2];
            }
            viewHolder.recentGuestResultText.setText(context.getResources().getString(R.string.guest_result,
                    guestWin, guestDraw, guestLose));
            // The three middle texts show the analysis odds fields in home, draw, away order, read
            // from getOdds3, getOdds1 and getOdds0 in that order.
            viewHolder.middleHomeResultText.setText(game.getFootballAnalyse().getOdds3());
            viewHolder.middleDrawResultText.setText(game.getFootballAnalyse().getOdds1());
            viewHolder.middleGuestResultText.setText(game.getFootballAnalyse().getOdds0());
        }
        else {
            viewHolder.historyResultText.setText(context.getResources().getString(R.string.no_data));
            viewHolder.recentHomeResultText.setText(context.getResources().getString(R.string.no_data));
            viewHolder.recentGuestResultText.setText(context.getResources().getString(R.string.no_data));
            viewHolder.middleHomeResultText.setText(context.getResources().getString(R.string.no_data));
            viewHolder.middleDrawResultText.setText(context.getResources().getString(R.string.no_data));
            viewHolder.middleGuestResultText.setText(context.getResources().getString(R.string.no_data));
        }
        // Ranks stay empty when there is no analysis, so the names are shown without rank text.
        String homeRank = "";
        String guestRank = "";
        if (null != game.getFootballAnalyse()) {
            homeRank = game.getFootballAnalyse().getHostRank();
            guestRank = game.getFootballAnalyse().getVisitorRank();
        }
        // Only the home rank decides whether ranks are shown. If it is present, both names get
        // rank text: the home rank goes before the home name and the guest rank goes after the
        // guest name.
        if (!TextUtils.isEmpty(homeRank)) {
            viewHolder.homeNameText.setText(context.getResources().getString(R.string.team_rank,
                    homeRank) + game.getHTeam());
            viewHolder.guestNameText.setText(game.getVTeam() + context.getResources().getString(R.string.team_rank,
                    guestRank));
        }
        else {
            viewHolder.homeNameText.setText(game.getHTeam());
            viewHolder.guestNameText.setText(game.getVTeam());
        }
        viewHolder.leagueNameText.setText(game.getLeagueName());
        viewHolder.weekText.setText(game.getWkName() + " " + game.getMNo());
        viewHolder.endTimeText.setText(game.getEndTime() + " " + context.getResources().getString(R.string.stop));
        // The plain market row has no handicap, so its handicap cell always shows 0.
        viewHolder.handicapText.setText(String.valueOf(0));
        // The centre text shows the score when one exists, otherwise the comparison placeholder
        // string.
        if (!TextUtils.isEmpty(game.getScore())) {
            viewHolder.vsText.setText(game.getScore());
        }
        else {
            viewHolder.vsText.setText(context.getResources().getString(R.string.compare));
        }
        // All six options are first reset to unselected, so that styling left on a recycled row
        // from another game is cleared before this game's own selections are applied.
        setOptionStyleForGame(false, viewHolder.spfOption0Layout, viewHolder.spfOption0Text, viewHolder.homeOddsText, game);
        setOptionStyleForGame(false, viewHolder.spfOption1Layout, viewHolder.spfOption1Text, viewHolder.drawOddsText, game);
        setOptionStyleForGame(false, viewHolder.spfOption2Layout, viewHolder.spfOption2Text, viewHolder.guestOddsText, game);
        setOptionStyleForGame(false, viewHolder.rqspfOption0Layout, viewHolder.rqspfOption0Text, viewHolder.homeOddsText2, game);
        setOptionStyleForGame(false, viewHolder.rqspfOption1Layout, viewHolder.rqspfOption1Text, viewHolder.drawOddsText2, game);
        setOptionStyleForGame(false, viewHolder.rqspfOption2Layout, viewHolder.rqspfOption2Text, viewHolder.guestOddsText2, game);
        // getSPSPF must return a string, because it is split without a null check; exactly three
        // comma-separated odds are needed to show the row, and any other count blanks the three
        // texts.
        String[] sps = game.getSPSPF().split(",");
        if (sps.length == 3) {
            viewHolder.homeOddsText.setText(sps[0]);
            viewHolder.drawOddsText.setText(sps[1]);
            viewHolder.guestOddsText.setText(sps[2]);
            // A handicap of 0 is passed for the plain market. A result of 0, 1 or 2 highlights the
            // home, draw or away odds with color_22; any other result leaves the colours from the
            // earlier reset.
            int score = LotteryUtil.getScoreResult(game.getScore(), 0);
            if (score == 0) {
                viewHolder.homeOddsText.setTextColor(context.getResources().getColor(R.color.color_22));
                viewHolder.drawOddsText.setTextColor(context.getResources().getColor(R.color.color_03));
                viewHolder.guestOddsText.setTextColor(context.getResources().getColor(R.color.color_03));
            }
            else if (score == 1) {
                viewHolder.homeOddsText.setTextColor(context.getResources().getColor(R.color.color_03));
                viewHolder.drawOddsText.setTextColor(context.getResources().getColor(R.color.color_22));
                viewHolder.guestOddsText.setTextColor(context.getResources().getColor(R.color.color_03));
            }
            else if (score == 2) {
                viewHolder.homeOddsText.setTextColor(context.getResources().getColor(R.color.color_03));
                viewHolder.drawOddsText.setTextColor(context.getResources().getColor(R.color.color_03));
                viewHolder.guestOddsText.setTextColor(context.getResources().getColor(R.color.color_22));
            }
            // These resets run after the result colours. When LotteryUtil.hasScore is true
            // they only repaint the background, so the result colour stays. When it is false they
            // overwrite the odds text colours, and the result colour is lost.
            setOptionStyleForGame(false, viewHolder.spfOption0Layout, viewHolder.spfOption0Text, viewHolder.homeOddsText, game);
            setOptionStyleForGame(false, viewHolder.spfOption1Layout, viewHolder.spfOption1Text, viewHolder.drawOddsText, game);
            setOptionStyleForGame(false, viewHolder.spfOption2Layout, viewHolder.spfOption2Text, viewHolder.guestOddsText, game);
            // Each id in the game's plain list restyles the matching option as selected; ids other
            // than 0, 1 and 2 are ignored.
            for (Integer id : game.getSpfList()) {
                if (id.intValue() == 0) {
                    setOptionStyleForGame(true, viewHolder.spfOption0Layout, viewHolder.spfOption0Text, viewHolder.homeOddsText, game);
                }
                else if (id.intValue() == 1) {
                    setOptionStyleForGame(true, viewHolder.spfOption1Layout, viewHolder.spfOption1Text, viewHolder.drawOddsText, game);
                }
                else if (id.intValue() == 2) {
                    setOptionStyleForGame(true, viewHolder.spfOption2Layout, viewHolder.spfOption2Text, viewHolder.guestOddsText, game);
                }
            }
        }
        else {
            viewHolder.homeOddsText.setText("");
            viewHolder.drawOddsText.setText("");
            viewHolder.guestOddsText.setText("");
        }
        // The handicap string must hold four comma-separated parts: home, draw and away odds, then
        // the handicap value. Any other count blanks all four texts.
        String[] rqspfs = game.getSPRQS().split(",");
        if (rqspfs.length == 4) {
            viewHolder.homeOddsText2.setText(rqspfs[0]);
            viewHolder.drawOddsText2.setText(rqspfs[1]);
            viewHolder.guestOddsText2.setText(rqspfs[2]);
            viewHolder.handicapText2.setText(rqspfs[3]);
            // A leading plus sign is removed before integer parsing, so "+1" becomes 1 while "-1"
            // stays -1. The value must be a whole number, or Integer.valueOf throws.
            String temp = rqspfs[3];
            if (rqspfs[3].contains("+")) {
                temp = rqspfs[3].replace("+", "");
            }
            // The result is computed with the handicap applied and coloured with the same 0, 1, 2
            // mapping as the plain row.
            int score = LotteryUtil.getScoreResult(game.getScore(), Integer.valueOf(temp).intValue());
            if (score == 0) {
                viewHolder.homeOddsText2.setTextColor(context.getResources().getColor(R.color.color_22));
                viewHolder.drawOddsText2.setTextColor(context.getResources().getColor(R.color.color_03));
                viewHolder.guestOddsText2.setTextColor(context.getResources().getColor(R.color.color_03));
            }
            else if (score == 1) {
                viewHolder.homeOddsText2.setTextColor(context.getResources().getColor(R.color.color_03));
                viewHolder.drawOddsText2.setTextColor(context.getResources().getColor(R.color.color_22));
                viewHolder.guestOddsText2.setTextColor(context.getResources().getColor(R.color.color_03));
            }
            else if (score == 2) {
                viewHolder.homeOddsText2.setTextColor(context.getResources().getColor(R.color.color_03));
                viewHolder.drawOddsText2.setTextColor(context.getResources().getColor(R.color.color_03));
                viewHolder.guestOddsText2.setTextColor(context.getResources().getColor(R.color.color_22));
            }
            setOptionStyleForGame(false, viewHolder.rqspfOption0Layout, viewHolder.rqspfOption0Text, viewHolder.homeOddsText2, game);
            setOptionStyleForGame(false, viewHolder.rqspfOption1Layout, viewHolder.rqspfOption1Text, viewHolder.drawOddsText2, game);
            setOptionStyleForGame(false, viewHolder.rqspfOption2Layout, viewHolder.rqspfOption2Text, viewHolder.guestOddsText2, game);
            // Selections from the game's handicap list are applied after the reset, in the same
            // way as for the plain row.
            for (Integer id : game.getRqspfList()) {
                if (id.intValue() == 0) {
                    setOptionStyleForGame(true, viewHolder.rqspfOption0Layout, viewHolder.rqspfOption0Text, viewHolder.homeOddsText2, game);
                }
                else if (id.intValue() == 1) {
                    setOptionStyleForGame(true, viewHolder.rqspfOption1Layout, viewHolder.rqspfOption1Text, viewHolder.drawOddsText2, game);
                }
                else if (id.intValue() == 2) {
                    setOptionStyleForGame(true, viewHolder.rqspfOption2Layout, viewHolder.rqspfOption2Text, viewHolder.guestOddsText2, game);
                }
            }
            // The original string is parsed as a float, so "+1" gives 1.0 and a color_06
            // background, while "0" or "-1" gives color_13.
            if (Float.valueOf(rqspfs[3]) > 0) {
                viewHolder.handicapText2.setBackgroundColor(context.getResources().getColor(R.color.color_06));
            }
            else {
                viewHolder.handicapText2.setBackgroundColor(context.getResources().getColor(R.color.color_13));
            }
            viewHolder.handicapText2.setTextColor(context.getResources().getColor(R.color.color_05));
        }
        else {
            // Without handicap odds the handicap cell is emptied and given the neutral color_05
            // background, so a recycled row shows no stale handicap colour.
            viewHolder.homeOddsText2.setText("");
            viewHolder.drawOddsText2.setText("");
            viewHolder.guestOddsText2.setText("");
            viewHolder.handicapText2.setText("");
            viewHolder.handicapText2.setBackgroundColor(context.getResources().getColor(R.color.color_05));
        }
        // The two markets are checked separately in the game's PSState: index 0 for the plain
        // market and 1 for the handicap market.
        boolean isHadOpenedSPF = LotteryUtil.isPsStateEnabled(game.getPSState(), 0);
        boolean isHadOpenedRQSPF = LotteryUtil.isPsStateEnabled(game.getPSState(), 1);
        // A market is open only when its PSState flag is on and the game state is 1. Otherwise the
        // not-sale overlay shows and the option layouts are disabled, which stops their click
        // listeners from firing on taps.
        if (isHadOpenedSPF && game.getState() == 1) {
            viewHolder.spfNotSaleText.setVisibility(View.GONE);
            viewHolder.spfOption0Layout.setEnabled(true);
            viewHolder.spfOption1Layout.setEnabled(true);
            viewHolder.spfOption2Layout.setEnabled(true);
        }
        else {
            viewHolder.spfNotSaleText.setText(context.getResources().getString(R.string.not_sale));
            viewHolder.spfNotSaleText.setTextColor(context.getResources().getColor(R.color.color_02));
            viewHolder.spfNotSaleText.setBackgroundColor(context.getResources().getColor(R.color.color_05));
            viewHolder.spfNotSaleText.setVisibility(View.VISIBLE);
            viewHolder.spfOption0Layout.setEnabled(false);
            viewHolder.spfOption1Layout.setEnabled(false);
            viewHolder.spfOption2Layout.setEnabled(false);
        }
        if (isHadOpenedRQSPF && game.getState() == 1) {
            viewHolder.rqspfNotSaleText.setVisibility(View.GONE);
            viewHolder.rqspfOption0Layout.setEnabled(true);
            viewHolder.rqspfOption1Layout.setEnabled(true);
            viewHolder.rqspfOption2Layout.setEnabled(true);
        }
        else {
            viewHolder.rqspfNotSaleText.setText(context.getResources().getString(R.string.not_sale));
            viewHolder.rqspfNotSaleText.setTextColor(context.getResources().getColor(R.color.color_02));
            viewHolder.rqspfNotSaleText.setBackgroundColor(context.getResources().getColor(R.color.color_05));
            viewHolder.rqspfNotSaleText.setVisibility(View.VISIBLE);
            viewHolder.rqspfOption0Layout.setEnabled(false);
            viewHolder.rqspfOption1Layout.setEnabled(false);
            viewHolder.rqspfOption2Layout.setEnabled(false);
        }
        // DGState is used only when it splits into exactly five parts, and only the first two are
        // read: part 0 for the plain market and part 1 for the handicap market.
        String[] dgs = game.getDGState().split(",");
        if (dgs.length == 5) {
            String dgState0 = dgs[0];
            String dgState1 = dgs[1];
            // If either part is "1" the marker image is shown, and each market's selected view
            // shows only when its own part is "1".
            if ("1".equals(dgState0) || "1".equals(dgState1)) {
                viewHolder.danImage.setVisibility(View.VISIBLE);
                if ("1".equals(dgState0)) {
                    viewHolder.spfSelectedView.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.spfSelectedView.setVisibility(View.GONE);
                }
                if ("1".equals(dgState1)) {
                    viewHolder.rqspfSelectedView.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.rqspfSelectedView.setVisibility(View.GONE);
                }
            }
            else {
                // INVISIBLE keeps the image's space in the layout, unlike the GONE used for the
                // two selected views.
                viewHolder.danImage.setVisibility(View.INVISIBLE);
                viewHolder.rqspfSelectedView.setVisibility(View.GONE);
                viewHolder.spfSelectedView.setVisibility(View.GONE);
            }
        }
        else {
            viewHolder.danImage.setVisibility(View.INVISIBLE);
            viewHolder.rqspfSelectedView.setVisibility(View.GONE);
            viewHolder.spfSelectedView.setVisibility(View.GONE);
        }
        // Click listeners are bound again on every bind, so a recycled row acts on the game it now
        // shows. Each option gets the game's list for its market, and the shared hint view is
        // refreshed after every toggle.
        bindOptionClick(viewHolder.spfOption0Layout,
                        viewHolder.spfOption0Text,
                        viewHolder.homeOddsText,
                        game,
                        viewHolder.selectedGamesText,
                        game.getSpfList());
        bindOptionClick(viewHolder.spfOption1Layout,
                        viewHolder.spfOption1Text,
                        viewHolder.drawOddsText,
                        game,
                        viewHolder.selectedGamesText,
                        game.getSpfList());
        bindOptionClick(viewHolder.spfOption2Layout,
                        viewHolder.spfOption2Text,
                        viewHolder.guestOddsText,
                        game,
                        viewHolder.selectedGamesText,
                        game.getSpfList());
        bindOptionClick(viewHolder.rqspfOption0Layout,
                        viewHolder.rqspfOption0Text,
                        viewHolder.homeOddsText2,
                        game,
                        viewHolder.selectedGamesText,
                        game.getRqspfList());
        bindOptionClick(viewHolder.rqspfOption1Layout,
                        viewHolder.rqspfOption1Text,
                        viewHolder.drawOddsText2,
                        game,
                        viewHolder.selectedGamesText,
                        game.getRqspfList());
        bindOptionClick(viewHolder.rqspfOption2Layout,
                        viewHolder.rqspfOption2Text,
                        viewHolder.guestOddsText2,
                        game,
                        viewHolder.selectedGamesText,
                        game.getRqspfList());
        // Sets the hint from the game's current selections across all five lists on every bind.
        updateSelectedCountHint(viewHolder.selectedGamesText, game);
        // Tapping the hint posts a blend event carrying this game; games whose state is not 1
        // ignore the tap.
        viewHolder.selectedGamesText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The event carries the game object itself, so whoever receives it works on the
                // same shared instance this adapter displays.
                if (game.getState() == 1) {
                    ET_JC_LotteryDetail_SpecialLogic eT_2D3D_LotteryDetail_SpecialLogic = new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_BLEND);
                    eT_2D3D_LotteryDetail_SpecialLogic.setGame_info(game);
                    EventBus.getDefault().post(eT_2D3D_LotteryDetail_SpecialLogic);
                }
            }
        });
        // Header tap: with detailEnabled set and the panel closed, a game lacking analysis or its
        // link gets a refresh event instead of opening. Every other case flips the flag and
        // rebinds the list.
        viewHolder.headInfoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With detailEnabled false, the header only toggles the panel and never requests
                // analysis.
                if (detailEnabled) {
                    if (!game.isShowDetailData()) {
                        // Null analysis and an empty link are treated the same way, so a game with
                        // analysis but no link still triggers the refresh request.
                        if (null == game.getFootballAnalyse()
                                || TextUtils.isEmpty(game.getFootballAnalyse().getOriginAnalyseDetailHref())) {
                            ET_JC_LotteryDetail_SpecialLogic eT_JC_LotteryDetail_SpecialLogic = new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_END_ANAYLSE_REFRESH);
                            eT_JC_LotteryDetail_SpecialLogic.game_info = game;
                            EventBus.getDefault().post(eT_JC_LotteryDetail_SpecialLogic);
                        }
                        else {
                            // Flipping the game's flag and calling notifyDataSetChanged makes
                            // getChildView redraw the arrow and panel from the new value.
                            game.setShowDetailData(game.isShowDetailData() ? false : true);
                            notifyDataSetChanged();
                        }
                    }
                    else {
                        game.setShowDetailData(game.isShowDetailData() ? false : true);
                        notifyDataSetChanged();
                    }
                }
                else {
                    game.setShowDetailData(game.isShowDetailData() ? false : true);
                    notifyDataSetChanged();
                }
            }
        });
        // The detail area opens the analysis link in a web view screen, or shows a toast when
        // there is no link.
        viewHolder.detailLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The same null-or-empty link test as the header handler decides between opening
                // the page and showing the toast.
                if (null != game.getFootballAnalyse()
                        && !TextUtils.isEmpty(game.getFootballAnalyse().getOriginAnalyseDetailHref())) {
                    // The screen title is home team, the comparison string, then the away team;
                    // the fragment arguments carry the link and the issue number.
                    Intent intent = AC_ContainFGBase.createIntent(context,
                            FG_NormalWebview.class.getName(),
                            game.getHTeam()
                                    + context.getResources().getString(R.string.compare_big)
                                    + game.getVTeam(),
                            FG_NormalWebview.buildArguments(game.getFootballAnalyse()
                                    .getOriginAnalyseDetailHref(), game.getIssueNo()));
                    context.startActivity(intent);
                }
                else {
                    // Shown when there is nothing to open, for example for a game whose analysis
                    // was never loaded.
                    ToastUtil.showToast(context, context.getResources().getString(R.string.no_detail_data));
                }
            }
        });
        return convertView;
    }

    /**
     * Child rows report themselves as selectable, so the list also forwards child clicks.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the heading's sub-views in the inflated view's tag, so recycled headings skip
     * findViewById.
     */
    class GroupViewHolder {

        public TextView titleText;
        public ImageView arrowImage;
        public ImageView hotImage;
        public View redLineView;
    }

    /**
     * Caches every sub-view of a match row. Fields without a number suffix belong to the plain
     * market and those ending in 2 to the handicap market.
     */
    class ChildViewHolder {

        public TextView homeNameText;
        public TextView guestNameText;
        public ImageView danImage;
        public LinearLayout headInfoLayout;
        public TextView vsText;
        public ImageView arrowImage;
        public TextView leagueNameText;
        public TextView weekText;
        public TextView endTimeText;
        public TextView historyResultText;
        public TextView recentHomeResultText;
        public TextView recentGuestResultText;
        public TextView middleHomeResultText;
        public TextView middleDrawResultText;
        public TextView middleGuestResultText;
        public LinearLayout detailDataLayout;
        public RelativeLayout detailLayout;
        public LinearLayout contentLayout;
        public TextView handicapText;
        public TextView homeOddsText;
        public TextView drawOddsText;
        public TextView guestOddsText;
        public TextView handicapText2;
        public TextView homeOddsText2;
        public TextView drawOddsText2;
        public TextView guestOddsText2;
        public TextView homeRankText;
        public TextView guestRankText;
        public TextView selectedGamesText;
        public LinearLayout rqspfLayout;
        public LinearLayout spfLayout;
        public TextView spfSelectedView;
        public TextView rqspfSelectedView;
        public TextView spfNotSaleText;
        public TextView rqspfNotSaleText;
        public LinearLayout spfOption0Layout;
        public LinearLayout spfOption1Layout;
        public LinearLayout spfOption2Layout;
        public LinearLayout rqspfOption0Layout;
        public LinearLayout rqspfOption1Layout;
        public LinearLayout rqspfOption2Layout;
        public TextView spfOption0Text;
        public TextView spfOption1Text;
        public TextView spfOption2Text;
        public TextView rqspfOption0Text;
        public TextView rqspfOption1Text;
        public TextView rqspfOption2Text;
    }

    /**
     * Sets one option's look from the selected flag alone: color_06 background with color_05 texts
     * when selected, otherwise a color_05 background with color_01 number and color_03 odds text.
     */
    private void setOptionStyle(boolean isSelected, LinearLayout layout, TextView numberText, TextView oddsText) {
        if (isSelected) {
            layout.setBackgroundColor(context.getResources().getColor(R.color.color_06));
            numberText.setTextColor(context.getResources().getColor(R.color.color_05));
            oddsText.setTextColor(context.getResources().getColor(R.color.color_05));
        }
        else {
            layout.setBackgroundColor(context.getResources().getColor(R.color.color_05));
            numberText.setTextColor(context.getResources().getColor(R.color.color_01));
            oddsText.setTextColor(context.getResources().getColor(R.color.color_03));
        }
    }

    /**
     * Styles one option and also takes the game into account: once the game has a score only the
     * background changes, leaving text colours alone.
     */
    private void setOptionStyleForGame(boolean isSelected, LinearLayout layout, TextView numberText, TextView oddsText, BN_Football_Game_Info game) {
        // hasScore decides which branch runs, which also decides whether the result colours set
        // earlier in getChildView survive this call.
        boolean isGameAvailable = LotteryUtil.hasScore(game);
        // With a score, selection is shown by a color_04 versus color_05 background, so the
        // color_22 result highlight on the odds text stays visible.
        if (isGameAvailable) {
            if (isSelected) {
                layout.setBackgroundColor(context.getResources().getColor(R.color.color_04));
            }
            else {
                layout.setBackgroundColor(context.getResources().getColor(R.color.color_05));
            }
        }
        else {
            // Without a score, the same colours as setOptionStyle are applied, overwriting both
            // text colours.
            if (isSelected) {
                layout.setBackgroundColor(context.getResources().getColor(R.color.color_06));
                numberText.setTextColor(context.getResources().getColor(R.color.color_05));
                oddsText.setTextColor(context.getResources().getColor(R.color.color_05));
            }
            else {
                layout.setBackgroundColor(context.getResources().getColor(R.color.color_05));
                numberText.setTextColor(context.getResources().getColor(R.color.color_01));
                oddsText.setTextColor(context.getResources().getColor(R.color.color_03));
            }
        }
    }

    /**
     * Wires one option so that a tap toggles its outcome index in the given selection list,
     * enforces the cap, updates the hint, and posts a bottom-count refresh event. The list is
     * captured at bind time and is the game's own list, so the change shows up wherever that game
     * is read.
     */
    private void bindOptionClick(final LinearLayout layout, final TextView numberText, final TextView oddsText,
                                 final BN_Football_Game_Info game, final TextView hintText, final List<Integer> ids) {
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tag set at inflation gives 0, 1 or 2 for this option within its market.
                int currentId = (Integer) layout.getTag();
                boolean isExist = false;
                // Searches the list for this index; finding it means the tap deselects.
                for (int i = 0; i < ids.size(); i++) {
                    if (ids.get(i).intValue() == currentId) {
                        // ids.remove(i) with an int removes by position, not by value, which is
                        // why the loop keeps the index i.
                        ids.remove(i);
                        isExist = true;
                        setOptionStyleForGame(false, layout, numberText, oddsText, game);
                        break;
                    }
                }
                // For a new pick, the cap applies only once three or more games already have
                // picks, and a game already among them may still add more.
                if (!isExist) {
                    // Counts plain and handicap picks over every group; a game's picks in other
                    // lists do not count toward the cap.
                    int count = countAvailableGames();
                    // With games A, B and C already picked, a first pick on game D gives count 3
                    // and D not present, so a toast is shown and nothing changes.
                    if (count >= 3) {
                        boolean isAvailable = isGameIdAvailable(game.getID());
                        if (!isAvailable) {
                            ToastUtil.showToast(CommonApplication.getAppContext(),
                                                    context.getResources().getString(R.string.max_recommend_count));
                            return;
                        }
                    }
                    // The index is added at the end of the list, so the list keeps the order in
                    // which picks were made.
                    ids.add(currentId);
                    setOptionStyleForGame(true, layout, numberText, oddsText, game);
                }
                else {
                    setOptionStyleForGame(false, layout, numberText, oddsText, game);
                }
                // The hint is refreshed before the event is posted, so the row is already up to
                // date when listeners recount.
                updateSelectedCountHint(hintText, game);
                // The event carries no game; its receivers must recount from the shared game lists
                // themselves.
                EventBus.getDefault()
                        .post(new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT));
            }
        });
    }

    /**
     * Totals the picks across all five of the game's selection lists, each of which must be
     * non-null. A positive total shows a highlighted count; zero shows the more-rules prompt.
     */
    protected void updateSelectedCountHint(TextView hintText, BN_Football_Game_Info game) {
        List<Integer> ids1 = game.getSpfList();
        List<Integer> ids2 = game.getRqspfList();
        List<Integer> ids3 = game.getBfList();
        List<Integer> ids4 = game.getTotalScore();
        List<Integer> ids5 = game.getBqcList();
        // For example, two plain picks and one handicap pick give a total of 3.
        int totalCount = ids1.size() + ids2.size() + ids3.size()
                + ids4.size() + ids5.size();
        if (totalCount > 0) {
            String temp = context.getResources().getString(R.string.selected_num_hint, totalCount);
            SpannableStringBuilder builder = new SpannableStringBuilder(temp);
            ForegroundColorSpan numberSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
            // The span covers the count's digits and assumes the formatted text ends with the
            // count followed by one character. For total 12 and text length 10, the span covers 7
            // to 9.
            builder.setSpan(numberSpan, temp.length() - 1 - String.valueOf(totalCount).length(), temp.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            hintText.setText(builder);
            // A rectangle shape drawable built from color_08 and color_10 replaces the plain
            // background set in the zero case.
            hintText.setBackgroundDrawable(DrawableUtil.createShapeDrawable(context,
                    DrawableUtil.ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_08),
                    context.getResources().getColor(R.color.color_10), 1.0F, 0.0F));
            hintText.setTextColor(context.getResources().getColor(R.color.color_03));
        }
        else {
            // With no picks the hint goes back to a flat color_05 background, clearing any shape
            // left from an earlier bind.
            hintText.setBackgroundColor(context.getResources().getColor(R.color.color_05));
            hintText.setTextColor(context.getResources().getColor(R.color.color_03));
            hintText.setText(context.getResources().getString(R.string.more_play_rule));
        }
    }

    /**
     * Returns the live list the adapter reads, not a copy, so changes made through it show up in
     * later binds.
     */
    public List<List<BN_Football_Game_Info>> getGameGroups() {
        return gameGroups;
    }

    /**
     * Only replaces the reference: titles are left as they are and no refresh is triggered, so the
     * caller keeps the two lists aligned and calls notifyDataSetChanged.
     */
    public void setGameGroups(List<List<BN_Football_Game_Info>> gameGroups) {
        this.gameGroups = gameGroups;
    }
}
