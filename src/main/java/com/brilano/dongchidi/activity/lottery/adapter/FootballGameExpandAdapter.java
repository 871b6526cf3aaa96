/*
 * Feeds an ExpandableListView of football matches: each group is a BN_Title heading, either a hot
 * heading or a week-and-date heading, and each child row shows one BN_Football_Game_Info with its
 * analysis, team names and three odds columns. The handicapMode flag set at construction decides
 * two things: whether the odds come from getSPRQS, with a trailing handicap, or from getSPSPF; and
 * which of the game's two selection lists, getRqspfList or getSpfList, the columns read and edit.
 * Column taps change that list in place and post a count-refresh event on EventBus. Header taps
 * flip the game's detail flag and call notifyDataSetChanged, so getChildView redraws from the
 * game's own state. The titles and gameLists must line up by group index.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_NormalWebview;
import com.brilano.dongchidi.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.bean.lottery.blend.BN_Title;
import com.brilano.dongchidi.utils.LotteryUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 足球赛事适配器
 */
public class FootballGameExpandAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate rows, read strings and colors, and start the detail page.
     */
    private Context context;
    private List<BN_Title> titles;
    /**
     * One list of games per title, at the same index as titles. setGameLists can swap it after
     * construction. A null or empty outer list makes every group report no children.
     */
    private List<List<BN_Football_Game_Info>> gameLists;
    /**
     * True selects the handicap columns (SPRQS and getRqspfList); false selects the plain
     * win/draw/lose columns (SPSPF and getSpfList).
     */
    private boolean handicapMode;
    /**
     * The four-argument constructor leaves this false, so a header tap then only toggles the
     * detail panel.
     */
    private boolean detailEnabled;

    /**
     * Leaves detailEnabled false. The list references are stored as given, so changes made to them
     * elsewhere show after notifyDataSetChanged.
     */
    public FootballGameExpandAdapter(Context context, List<BN_Title> titles, List<List<BN_Football_Game_Info>> gameLists, boolean handicapMode) {
        this.context = context;
        this.titles = titles;
        this.gameLists = gameLists;
        this.handicapMode = handicapMode;
    }

    /**
     * @param detailEnabled 展开时若没有赛事数据，是否先请求获取赛事数据
     */
    public FootballGameExpandAdapter(Context context, List<BN_Title> titles, List<List<BN_Football_Game_Info>> gameLists, boolean handicapMode, boolean detailEnabled) {
        this.context = context;
        this.titles = titles;
        this.gameLists = gameLists;
        this.handicapMode = handicapMode;
        this.detailEnabled = detailEnabled;
    }

    @Override
    public int getGroupCount() {
        // The group count comes from titles alone. Once gameLists is non-empty, each title needs a
        // matching inner list.
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty gameLists gives zero for every group, so titles can render before games
        // arrive. Otherwise the inner list at the same index must exist.
        return gameLists == null || gameLists.size() == 0 ? 0 : gameLists.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Follows the same null-or-empty rule as getChildrenCount and returns null in that case.
        return gameLists == null || gameLists.size() == 0 ? null : gameLists.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are child positions, so an id is unique only within its group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Reports stable ids even though the ids are list positions, so an id follows the position
        // rather than the game.
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // The view is inflated once and its lookups are cached in a GroupViewHolder kept as the
        // tag. Recycled views reuse that tag.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.expend_list_title, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.hotIcon = (ImageView) convertView.findViewById(R.id.iv_hot);
            holder.redLine = convertView.findViewById(R.id.view_red_line);
            convertView.setTag(holder);
        }else{
            holder = (GroupViewHolder)convertView.getTag();
        }

        // The arrow follows the isExpanded value passed in by the list, not any stored field.
        if(isExpanded){
            holder.arrowIcon.setImageResource(R.drawable.img_arrow_above_5);
        }else{
            holder.arrowIcon.setImageResource(R.drawable.img_arrow_above_6);
        }

        BN_Title title = titles.get(groupPosition);
        // A top title shows the hot icon and a count-only heading. Other titles show the red line
        // and week, date and count. With three games under a title the count reads 3, and it reads
        // 0 before gameLists is filled.
        if (title.isTop()) {
            holder.hotIcon.setVisibility(View.VISIBLE);
            holder.redLine.setVisibility(View.GONE);
            holder.titleText.setText(context.getResources().getString(R.string.hot_game_title, getChildrenCount(groupPosition)));
        } else {
            holder.hotIcon.setVisibility(View.GONE);
            holder.redLine.setVisibility(View.VISIBLE);
            holder.titleText.setText(title.getWeek() + " " + title.getDate() + " " + context.getResources().getString(R.string.total_games, getChildrenCount(groupPosition)));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Reads the game directly. The list calls this only for a non-zero getChildrenCount, which
        // requires a non-empty gameLists.
        final BN_Football_Game_Info game = gameLists.get(groupPosition).get(childPosition);

        GameChildViewHolder holder = null;
        // The child view is inflated and its lookups cached once per recycled view, as for the
        // group view.
        if (convertView == null) {
            holder = new GameChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.expend_list_child_win_flat_lose, null);

            holder.headInfoLayout = (LinearLayout) convertView.findViewById(R.id.ll_game_headinfo);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_arrow);

            holder.historyResult = (TextView) convertView.findViewById(R.id.tv_history_result);
            holder.recentMajorResult = (TextView) convertView.findViewById(R.id.tv_newstmajor_result);
            holder.recentGuestResult = (TextView) convertView.findViewById(R.id.tv_newestguest_result);

            holder.middleMajorResult = (TextView) convertView.findViewById(R.id.tv_middlemajor_result);
            holder.middleDrawResult = (TextView) convertView.findViewById(R.id.tv_middlemiddle_result);
            holder.middleGuestResult = (TextView) convertView.findViewById(R.id.tv_middleguest_result);

            holder.detailDataLayout = (LinearLayout) convertView.findViewById(R.id.ll_game_detail_data);
            holder.detailRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.rl_game_detail);

            holder.danIcon = (ImageView) convertView.findViewById(R.id.iv_dan);
            holder.majorRanking = (TextView) convertView.findViewById(R.id.tv_major_ranking);
            holder.majorName = (TextView) convertView.findViewById(R.id.tv_major_name);
            holder.guestName = (TextView) convertView.findViewById(R.id.tv_guest_name);
            holder.guestRanking = (TextView) convertView.findViewById(R.id.tv_guest_ranking);
            holder.leagueName = (TextView) convertView.findViewById(R.id.tv_game_name);
            holder.weekText = (TextView) convertView.findViewById(R.id.tv_week);
            holder.endTimeText = (TextView) convertView.findViewById(R.id.tv_time_end);

            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);
            holder.handicapText = (TextView) convertView.findViewById(R.id.tv_rangqiu);
            holder.majorOdds = (TextView) convertView.findViewById(R.id.tv_major_sp);
            holder.flatOdds = (TextView) convertView.findViewById(R.id.tv_flat_sp);
            holder.guestOdds = (TextView) convertView.findViewById(R.id.tv_guest_sp);

            holder.num0Layout = (LinearLayout) convertView.findViewById(R.id.ll_num_0);
            holder.num1Layout = (LinearLayout) convertView.findViewById(R.id.ll_num_1);
            holder.num2Layout = (LinearLayout) convertView.findViewById(R.id.ll_num_2);
            // The tags 0, 1 and 2 are the values bindSelectClick adds to or removes from the
            // selection list. They match the 0/1/2 checks used when selections are redrawn.
            holder.num0Layout.setTag(0);
            holder.num1Layout.setTag(1);
            holder.num2Layout.setTag(2);

            holder.num0Text = (TextView) convertView.findViewById(R.id.tv_num_0);
            holder.num1Text = (TextView) convertView.findViewById(R.id.tv_num_1);
            holder.num2Text = (TextView) convertView.findViewById(R.id.tv_num_2);

            holder.notSaleText = (TextView) convertView.findViewById(R.id.tv_not_sale);
            holder.spfLayout = (LinearLayout) convertView.findViewById(R.id.ll_spf);

            convertView.setTag(holder);
        }else{
            holder = (GameChildViewHolder) convertView.getTag();
        }

        // The arrow and detail panel follow the game's own showDetailData flag, so the state
        // survives row recycling.
        if(game.isShowDetailData()){
            holder.arrowIcon.setImageResource(R.drawable.upbta);
            holder.detailDataLayout.setVisibility(View.VISIBLE);
        }else{
            holder.arrowIcon.setImageResource(R.drawable.downbta);
            holder.detailDataLayout.setVisibility(View.GONE);
        }

        // Without analysis data, all six analysis texts fall back to the no_data string.
        if (game.getFootballAnalyse() != null) {

            String historyScore = game.getFootballAnalyse().getHistoryScore();
            String strength = "0";
            String draw = "0";
            String loser = "0";

            // historyScore is read as three comma-separated counts. When it is empty or has no
            // comma, the counts stay "0".
            if (!TextUtils.isEmpty(historyScore) && historyScore.contains(",")) {
                String[] arrays = historyScore.split(",");
                strength = arrays[0];
                draw = arrays[1];
                loser = arrays[2];
            }

            String scoreText = context.getResources().getString(R.string.game_win_flat_lose_result, strength, draw, loser);

            String historyText = context.getResources().getString(R.string.newest_game_desc, game.getFootballAnalyse().getHisHitCount(), game.getHTeam() + scoreText);

            SpannableStringBuilder builder = new SpannableStringBuilder(historyText);

            // Each span is located by counting back from the end of historyText. The loser span is
            // loser plus the last character, the draw span is draw plus two characters, and the
            // strength span is strength plus two characters before that. For a 20-character text
            // with strength "3", draw "1" and loser "2", the spans are [12,15), [15,18) and
            // [18,20). Changing either string resource moves these colored ranges.
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06))
                    , historyText.length() - loser.length() - 1 - draw.length() - 2 - strength.length() - 2, historyText.length() - loser.length() - 1 - draw.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_07))
                    , historyText.length() - loser.length() - 1 - draw.length() - 2, historyText.length() - loser.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_15))
                    , historyText.length() - loser.length() - 1, historyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            holder.historyResult.setText(builder);

            String[] hostResultArr;

            String hostWinCount = "0";
            String hostDogfallCount = "0";
            String hostLoseCount = "0";

            // The host and visitor recent records are parsed the same way as historyScore, and
            // each count defaults to "0".
            if (!TextUtils.isEmpty(game.getFootballAnalyse().getHostRecent()) && game.getFootballAnalyse().getHostRecent().contains(",")) {

                hostResultArr = game.getFootballAnalyse().getHostRecent().split(",");

                hostWinCount = hostResultArr[0];
                hostDogfallCount = hostResultArr[1];
                hostLoseCount = hostResultArr[2];
            }

            String majorResult = context.getResources().getString(R.string.major_result, hostWinCount, hostDogfallCount, hostLoseCount);
            holder.recentMajorResult.setText(majorResult);

            String[] visitResultArr;

            String visitWinCount = "0";
            String visitDogfallCount = "0";
            String visitLoseCount = "0";

            if (!TextUtils.isEmpty(game.getFootballAnalyse().getVisitRecent()) && game.getFootballAnalyse().getVisitRecent().contains(",")) {

                visitResultArr = game.getFootballAnalyse().getVisitRecent().split(",");

                visitWinCount = visitResultArr[0];
                visitDogfallCount = visitResultArr[1];
                visitLoseCount = visitResultArr[2];
            }

            String guestResult = context.getResources().getString(R.string.guest_result, visitWinCount, visitDogfallCount, visitLoseCount);
            holder.recentGuestResult.setText(guestResult);

            // The middle row shows odds 3, 1 and 0 as the host, draw and guest values.
            holder.middleMajorResult.setText(game.getFootballAnalyse().getOdds3());
            holder.middleDrawResult.setText(game.getFootballAnalyse().getOdds1());
            holder.middleGuestResult.setText(game.getFootballAnalyse().getOdds0());
        }else{
            holder.historyResult.setText(context.getResources().getString(R.string.no_data));
            holder.recentMajorResult.setText(context.getResources().getString(R.string.no_data));
            holder.recentGuestResult.setText(context.getResources().getString(R.string.no_data));
            holder.middleMajorResult.setText(context.getResources().getString(R.string.no_data));
            holder.middleDrawResult.setText(context.getResources().getString(R.string.no_data));
            holder.middleGuestResult.setText(context.getResources().getString(R.string.no_data));
        }

        // The ranks default to empty strings so the name-building code below can test them with
        // TextUtils.isEmpty.
        String majorRankString = "";
        String guestRankString = "";

        if (game.getFootballAnalyse() != null) {
            majorRankString = game.getFootballAnalyse().getHostRank();
            guestRankString = game.getFootballAnalyse().getVisitorRank();
        }

        holder.leagueName.setText(game.getLeagueName());
        // Week name followed by the match number.
        holder.weekText.setText(game.getWkName() + " " + game.getMNo());
        holder.endTimeText.setText(game.getEndTime() + " " + context.getResources().getString(R.string.stop));

        String handicap_string = "";

        // The odds, selection state and column clicks left by a recycled row are cleared first, so
        // an odds string of the wrong length leaves the columns empty.
        holder.majorOdds.setText("");
        holder.flatOdds.setText("");
        holder.guestOdds.setText("");
        // setColumnState(false) resets each column's background. For games without a score, it
        // also resets the text colors.
        setColumnState(false, holder.num0Layout, holder.num0Text, holder.majorOdds,game);
        setColumnState(false, holder.num1Layout, holder.num1Text, holder.flatOdds,game);
        setColumnState(false, holder.num2Layout, holder.num2Text, holder.guestOdds,game);
        // Clearing the listeners keeps a recycled row from editing a previous game's list when
        // this game's odds string does not split into the expected count.
        holder.num0Layout.setOnClickListener(null);
        holder.num1Layout.setOnClickListener(null);
        holder.num2Layout.setOnClickListener(null);
        if (handicapMode) {//让球模式
            // SPRQS must split into exactly four fields, three odds then the handicap; any other
            // count skips the odds, colors and click binding.
            String[] rqspfs = game.getSPRQS().split(",");

            // The last field is the handicap. A "+" is stripped before Integer.parseInt, so "+1"
            // becomes 1 and "-1" parses as -1. handicap_string keeps the original text for the
            // team-name label.
            if (rqspfs.length == 4) {
                holder.majorOdds.setText(rqspfs[0]);
                holder.flatOdds.setText(rqspfs[1]);
                holder.guestOdds.setText(rqspfs[2]);
                handicap_string = rqspfs[3];

                String handicap = rqspfs[3];

                if (handicap.contains("+")) {
                    handicap = handicap.replace("+", "");
                }

                // getScoreResult takes the score and the handicap. A result of 0, 1 or 2 marks the
                // host, draw or guest column in color_22 and the other two in color_03. Any other
                // value leaves the colors as they were.
                int sp_value = LotteryUtil.getScoreResult(game.getScore(), Integer.parseInt(handicap));

                if(sp_value == 0){
                    holder.majorOdds.setTextColor(context.getResources().getColor(R.color.color_22));
                    holder.flatOdds.setTextColor(context.getResources().getColor(R.color.color_03));
                    holder.guestOdds.setTextColor(context.getResources().getColor(R.color.color_03));
                }else if(sp_value == 1){
                    holder.majorOdds.setTextColor(context.getResources().getColor(R.color.color_03));
                    holder.flatOdds.setTextColor(context.getResources().getColor(R.color.color_22));
                    holder.guestOdds.setTextColor(context.getResources().getColor(R.color.color_03));
                }else if(sp_value == 2){
                    holder.majorOdds.setTextColor(context.getResources().getColor(R.color.color_03));
                    holder.flatOdds.setTextColor(context.getResources().getColor(R.color.color_03));
                    holder.guestOdds.setTextColor(context.getResources().getColor(R.color.color_22));
                }

                // These calls run after the result coloring. For games LotteryUtil.hasScore
                // rejects, they reset the odds text colors, so the result highlight stays only on
                // games with a score.
                setColumnState(false, holder.num0Layout, holder.num0Text, holder.majorOdds,game);
                setColumnState(false, holder.num1Layout, holder.num1Text, holder.flatOdds,game);
                setColumnState(false, holder.num2Layout, holder.num2Text, holder.guestOdds,game);

                // Each stored selection of 0, 1 or 2 turns its column on. Other values are
                // ignored.
                for (Integer s : game.getRqspfList()) {
                    if (s == 0) {
                        setColumnState(true, holder.num0Layout, holder.num0Text, holder.majorOdds,game);
                    } else if (s == 1) {
                        setColumnState(true, holder.num1Layout, holder.num1Text, holder.flatOdds,game);
                    } else if (s == 2) {
                        setColumnState(true, holder.num2Layout, holder.num2Text, holder.guestOdds,game);
                    }
                }

                // The handlers get the game's own list rather than a copy, so taps edit the same
                // selection the next redraw reads.
                bindSelectClick(holder.num0Layout, holder.num0Text, holder.majorOdds, game.getRqspfList(),game);
                bindSelectClick(holder.num1Layout, holder.num1Text, holder.flatOdds, game.getRqspfList(),game);
                bindSelectClick(holder.num2Layout, holder.num2Text, holder.guestOdds, game.getRqspfList(),game);
            }
        } else {//胜平负模式
            // The plain mode needs exactly three odds and uses a handicap of 0. handicap_string
            // stays empty here, so the names below carry no handicap label.
            String[] spfs = game.getSPSPF().split(",");

            if (spfs.length == 3) {
                holder.majorOdds.setText(spfs[0]);
                holder.flatOdds.setText(spfs[1]);
                holder.guestOdds.setText(spfs[2]);

                int sp_value = LotteryUtil.getScoreResult(game.getScore(), 0);

                if(sp_value == 0){
                    holder.majorOdds.setTextColor(context.getResources().getColor(R.color.color_22));
                    holder.flatOdds.setTextColor(context.getResources().getColor(R.color.color_03));
                    holder.guestOdds.setTextColor(context.getResources().getColor(R.color.color_03));
                }else if(sp_value == 1){
                    holder.majorOdds.setTextColor(context.getResources().getColor(R.color.color_03));
                    holder.flatOdds.setTextColor(context.getResources().getColor(R.color.color_22));
                    holder.guestOdds.setTextColor(context.getResources().getColor(R.color.color_03));
                }else if(sp_value == 2){
                    holder.majorOdds.setTextColor(context.getResources().getColor(R.color.color_03));
                    holder.flatOdds.setTextColor(context.getResources().getColor(R.color.color_03));
                    holder.guestOdds.setTextColor(context.getResources().getColor(R.color.color_22));
                }

                // Same order as in handicap mode: the result coloring survives only for games
                // LotteryUtil.hasScore accepts.
                setColumnState(false, holder.num0Layout, holder.num0Text, holder.majorOdds,game);
                setColumnState(false, holder.num1Layout, holder.num1Text, holder.flatOdds,game);
                setColumnState(false, holder.num2Layout, holder.num2Text, holder.guestOdds,game);

                // Same selection redraw as above, reading getSpfList.
                for (Integer s : game.getSpfList()) {
                    if (s == 0) {
                        setColumnState(true, holder.num0Layout, holder.num0Text, holder.majorOdds,game);
                    } else if (s == 1) {
                        setColumnState(true, holder.num1Layout, holder.num1Text, holder.flatOdds,game);
                    } else if (s == 2) {
                        setColumnState(true, holder.num2Layout, holder.num2Text, holder.guestOdds,game);
                    }
                }

                bindSelectClick(holder.num0Layout, holder.num0Text, holder.majorOdds, game.getSpfList(),game);
                bindSelectClick(holder.num1Layout, holder.num1Text, holder.flatOdds, game.getSpfList(),game);
                bindSelectClick(holder.num2Layout, holder.num2Text, holder.guestOdds, game.getSpfList(),game);
            }
        }

        // The center text shows the score when there is one, otherwise the compare string.
        if (!TextUtils.isEmpty(game.getScore())) {
            holder.handicapText.setText(game.getScore());
        } else {
            holder.handicapText.setText(context.getResources().getString(R.string.compare));
        }

        // A handicap label appears only in handicap mode with a four-field SPRQS. When the host
        // rank is non-empty, it prefixes the host name and the guest rank follows the guest name.
        if (!TextUtils.isEmpty(handicap_string)) {
            String major_team_name = "";
            String guest_team_name = "";

            if (!TextUtils.isEmpty(majorRankString)) {

                major_team_name = context.getResources().getString(R.string.team_rank, majorRankString) + game.getHTeam() + context.getResources().getString(R.string.team_rangfen, handicap_string);
                guest_team_name = game.getVTeam() + context.getResources().getString(R.string.team_rank, guestRankString);

                // The span covers the handicap plus two more characters, counted back from the end
                // of the host label; for "-1" the last four characters are colored. A value above
                // 0, such as "+1", uses color_06, and zero or below uses color_13.
                if (Float.valueOf(handicap_string) > 0) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(major_team_name);

                    builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06))
                            , major_team_name.length() - 2 - handicap_string.length(), major_team_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    holder.majorName.setText(builder);
                } else {
                    SpannableStringBuilder builder = new SpannableStringBuilder(major_team_name);

                    builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_13))
                            , major_team_name.length() - 2 - handicap_string.length(), major_team_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    holder.majorName.setText(builder);
                }

                holder.guestName.setText(guest_team_name);
            } else {
                // Without a host rank, the same label and color rule apply with no rank text on
                // either side.
                major_team_name = game.getHTeam() + context.getResources().getString(R.string.team_rangfen, handicap_string);
                guest_team_name = game.getVTeam();

                if (Float.valueOf(handicap_string) > 0) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(major_team_name);

                    builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06))
                            , major_team_name.length() - 2 - handicap_string.length(), major_team_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    holder.majorName.setText(builder);
                } else {
                    SpannableStringBuilder builder = new SpannableStringBuilder(major_team_name);

                    builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_13))
                            , major_team_name.length() - 2 - handicap_string.length(), major_team_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    holder.majorName.setText(builder);
                }

                holder.guestName.setText(guest_team_name);
            }
        } else {
            if (!TextUtils.isEmpty(majorRankString)) {
                holder.majorName.setText(context.getResources().getString(R.string.team_rank, majorRankString) + game.getHTeam());
                holder.guestName.setText(game.getVTeam() + context.getResources().getString(R.string.team_rank, guestRankString));
            } else {
                holder.majorName.setText(game.getHTeam());
                holder.guestName.setText(game.getVTeam());
            }
        }

        // DGState must split into exactly five fields. The dan icon shows when the first or second
        // field is "1". Any other count hides it, and INVISIBLE keeps its space in the layout.
        String[] danStates = game.getDGState().split(",");

        if (danStates.length == 5) {

            String majorDan = danStates[0];
            String guestDan = danStates[1];

            if ("1".equals(majorDan) || "1".equals(guestDan)) {
                holder.danIcon.setVisibility(View.VISIBLE);
            } else {
                holder.danIcon.setVisibility(View.INVISIBLE);
            }

        } else {
            holder.danIcon.setVisibility(View.INVISIBLE);
        }

        // Games whose state is not 1 hide the odds block and show the not-for-sale text. The odds
        // above are still filled in.
        if (game.getState() != 1) {//赛事是否在售(1：在售)
            holder.notSaleText.setVisibility(View.VISIBLE);
            holder.spfLayout.setVisibility(View.GONE);
        } else {
            holder.notSaleText.setVisibility(View.GONE);
            holder.spfLayout.setVisibility(View.VISIBLE);
        }

        // A new listener is set on every bind so it captures this row's game rather than one from
        // a recycled view.
        holder.headInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With detailEnabled, expanding a game that has no analysis detail link does not
                // open the panel. Instead it posts a TASKID_FOOTBALL_END_ANAYLSE_REFRESH event
                // carrying the game and leaves showDetailData false. Collapsing, or expanding when
                // the link exists, just flips the flag and redraws.
                if(detailEnabled){
                    if(!game.isShowDetailData()){//展开
                        if(game.getFootballAnalyse() != null && !TextUtils.isEmpty(game.getFootballAnalyse().getOriginAnalyseDetailHref())){
                            game.setShowDetailData(!game.isShowDetailData());
                            notifyDataSetChanged();
                        }else{
                            //获取比赛详细数据
                            ET_JC_LotteryDetail_SpecialLogic eventbusData = new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_END_ANAYLSE_REFRESH);
                            eventbusData.game_info = game;
                            EventBus.getDefault().post(eventbusData);
                        }
                    }else{
                        game.setShowDetailData(!game.isShowDetailData());
                        notifyDataSetChanged();
                    }
                }else{//直接切换赛事数据的展开状态
                    game.setShowDetailData(!game.isShowDetailData());
                    notifyDataSetChanged();
                }
            }
        });

        // Opens the analysis link in FG_NormalWebview, titled host + compare_big + guest and
        // passed the issue number. Without a link, it shows a toast.
        holder.detailRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(game.getFootballAnalyse() != null && !TextUtils.isEmpty(game.getFootballAnalyse().getOriginAnalyseDetailHref())){
                    //进入赛事明细资料页面
                    Intent intent = AC_ContainFGBase.createIntent(context, FG_NormalWebview.class.getName(),
                            game.getHTeam() + context.getResources().getString(R.string.compare_big) + game.getVTeam(),
                            FG_NormalWebview.buildArguments(game.getFootballAnalyse().getOriginAnalyseDetailHref(),game.getIssueNo()));
                    context.startActivity(intent);
                }else{
                    ToastUtil.showToast(context,context.getResources().getString(R.string.no_detail_data));

                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Draws one column as selected or plain. For games LotteryUtil.hasScore accepts, only the
     * background changes, so the result coloring from getChildView remains. Otherwise the
     * background and both texts switch between the selected and plain colors.
     */
    private void setColumnState(boolean selected, LinearLayout layout, TextView letterText, TextView oddsText, BN_Football_Game_Info game) {
        if (LotteryUtil.hasScore(game)) {//有比分的场次只改变背景色
            if (selected) {//已选中
                layout.setBackgroundColor(context.getResources().getColor(R.color.color_04));
            } else {//未选中
                layout.setBackgroundColor(context.getResources().getColor(R.color.color_05));
            }
        } else {
            if (selected) {//已选中
                layout.setBackgroundColor(context.getResources().getColor(R.color.color_06));
                letterText.setTextColor(context.getResources().getColor(R.color.color_05));
                oddsText.setTextColor(context.getResources().getColor(R.color.color_05));
            } else {//未选中
                layout.setBackgroundColor(context.getResources().getColor(R.color.color_05));
                letterText.setTextColor(context.getResources().getColor(R.color.color_01));
                oddsText.setTextColor(context.getResources().getColor(R.color.color_03));
            }
        }
    }

    /**
     * 绑定选择事件
     */
    private void bindSelectClick(final LinearLayout layout, final TextView letterText, final TextView oddsText, final List<Integer> selected, final BN_Football_Game_Info game) {

        // Each tap toggles the layout's tag value in the shared list. If the value is found, it is
        // removed by index and the column is drawn plain; if missing, it is appended and the
        // column is drawn selected. Every tap then posts TASKID_REFRESH_BOTTOM_COUNT.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isExists = false;
                int selectPossion = (Integer) layout.getTag();

                for (int i = 0; i < selected.size(); i++) {
                    // The Integer is unboxed for the comparison, and remove(i) takes the int
                    // index, not the value. The loop stops at the first match, so one tap removes
                    // at most one copy.
                    if (selected.get(i) == selectPossion) {
                        selected.remove(i);
                        isExists = true;
                        setColumnState(false, layout, letterText, oddsText,game);
                        break;
                    }
                }

                if (!isExists) {
                    selected.add(selectPossion);
                    setColumnState(true, layout, letterText, oddsText,game);
                }

                EventBus.getDefault().post(new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT));
            }
        });
    }

    public List<List<BN_Football_Game_Info>> getGameLists() {
        return gameLists;
    }

    /**
     * Replaces the reference only and does not notify the list, so rows change only after
     * notifyDataSetChanged.
     */
    public void setGameLists(List<List<BN_Football_Game_Info>> gameLists) {
        this.gameLists = gameLists;
    }

    /**
     * Cached views of one group heading, kept as the view's tag.
     */
    class GroupViewHolder {
        public TextView titleText;
        public ImageView arrowIcon;
        public ImageView hotIcon;
        public View redLine;
    }

    /**
     * Cached views of one child row, kept as its tag. num0 to num2 are the host, draw and guest
     * columns, matching tags 0 to 2.
     */
    class GameChildViewHolder {
        public LinearLayout num1Layout;
        public LinearLayout num2Layout;
        public TextView num0Text;
        public TextView num1Text;
        public TextView num2Text;
        public LinearLayout headInfoLayout;
        public ImageView arrowIcon;
        public TextView historyResult;
        public TextView recentMajorResult;
        public TextView recentGuestResult;
        public TextView middleMajorResult;
        public TextView middleDrawResult;
        public TextView middleGuestResult;
        public RelativeLayout detailRelativeLayout;
        public LinearLayout detailDataLayout;
        public ImageView danIcon;
        public TextView majorRanking;
        public TextView majorName;
        public TextView guestName;
        public TextView guestRanking;
        public TextView leagueName;
        public TextView weekText;
        public TextView endTimeText;
        public LinearLayout contentLayout;
        public TextView handicapText;
        public TextView majorOdds;
        public TextView flatOdds;
        public TextView guestOdds;
        public LinearLayout spfLayout;
        public TextView notSaleText;
        public LinearLayout num0Layout;
    }


}
