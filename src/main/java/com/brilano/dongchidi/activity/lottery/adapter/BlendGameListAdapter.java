/*
 * Drives a two-level expandable list of football games: each group is a header built from a
 * BN_Title and each child is one game from the inner list at the same index in gameLists. A child
 * row shows the game's analysis, its spf and rqspf option rows with odds, sale state and a hint
 * counting the options picked. Tapping an option adds or removes its index (0, 1 or 2) in the
 * game's own spf or rqspf list, so selection state lives in the game objects and survives view
 * recycling. Across all games at most two may hold spf or rqspf picks at once. Other screens learn
 * of changes through EventBus events, and detail expansion is a per-game flag followed by
 * notifyDataSetChanged.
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
 * Each bind rebuilds a recycled row entirely from the game object, so every visual property it
 * changes has to be reset on every call; otherwise a recycled view would keep the previous game's
 * look.
 */
public class BlendGameListAdapter extends BaseExpandableListAdapter {

	/**
	 * 当前是否已被选中
	 *
	 * @param id 被切换的那场id
	 */
	public boolean hasPlayableGame(int id) {
		// Gathers the ID of every game in every group whose spf or rqspf list is non-empty, then
		// checks whether the given ID is among them; a null gameLists leaves the list empty and
		// the result false.
		List<Integer> ids = new ArrayList<>();
		if (gameLists != null) {
			for (List<BN_Football_Game_Info> childList : gameLists) {
				for (BN_Football_Game_Info child : childList) {
					if (child.getSpfList().size() > 0 || child.getRqspfList().size() > 0) {
						ids.add(child.getID());
					}
				}
			}
		}
		boolean selected = false;
		for (Integer current : ids) {
			// Comparing an Integer with an int unboxes it, so this compares values, not object
			// references.
			if (current == id) {
				selected = true;
			}
		}
		return selected;
	}

	/**
	 * 统计当前已有选项的场次
	 */
	public int countPlayableGames() {
		// Counts games, not options: a game with two spf picks and one rqspf pick adds only 1. The
		// bf, total-score and bqc lists are not looked at here, unlike in updateSelectedCountText.
		int count = 0;
		if (gameLists != null) {
			for (List<BN_Football_Game_Info> childList : gameLists) {
				for (BN_Football_Game_Info child : childList) {
					if (child.getSpfList().size() > 0 || child.getRqspfList().size() > 0) {
						count++;
					}
				}
			}
		}
		return count;
	}

	/**
	 * Outer index matches the group position in titles; each inner list holds that group's games.
	 * The adapter mutates these game objects in place (selection lists, detail flag), and the
	 * getter hands out this same reference.
	 */
	private List<List<BN_Football_Game_Info>> gameLists;
	private List<BN_Title> titles;
	private Context context;
	/**
	 * Only set by the four-argument constructor; when true, opening the detail of a game without
	 * an analysis link posts a refresh event instead of expanding it.
	 */
	private boolean detailToggleEnabled;

	/**
	 * Leaves detailToggleEnabled false, so a head tap always just toggles the detail flag.
	 */
	public BlendGameListAdapter(Context context, List<BN_Title> titles, List<List<BN_Football_Game_Info>> gameLists) {
		this.context = context;
		this.titles = titles;
		this.gameLists = gameLists;
	}

	public BlendGameListAdapter(Context context, List<BN_Title> titles, List<List<BN_Football_Game_Info>> gameLists, boolean detailToggleEnabled) {
		this.context = context;
		this.titles = titles;
		this.gameLists = gameLists;
		this.detailToggleEnabled = detailToggleEnabled;
	}

	@Override
	public int getGroupCount() {
		// Group count comes from titles while child data comes from gameLists, so both must line
		// up index for index and titles must not be null.
		return titles.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns 0 when gameLists is null or empty; otherwise it indexes by group position, which
		// needs at least one inner list per title.
		return gameLists == null || gameLists.size() == 0 ? 0 : gameLists.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return titles.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Same guard as getChildrenCount; with data present, out-of-range positions fail in
		// List.get.
		return gameLists == null || gameLists.size() == 0 ? null : gameLists.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// IDs are plain positions, so two children in different groups can share an ID.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Standard holder pattern: on first inflation the views are looked up once and stored as
		// the tag, and recycled views reuse them.
		GroupViewHolder holder;
		if (convertView == null) {
			holder = new GroupViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.expend_list_title, null);
			holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_arrow);
			holder.hotImage = (ImageView) convertView.findViewById(R.id.iv_hot);
			holder.redLineView = convertView.findViewById(R.id.view_red_line);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		// The arrow image is chosen on every bind because a recycled header may come from a group
		// in the opposite state.
		if (isExpanded) {
			holder.arrowImage.setImageResource(R.drawable.img_arrow_above_5);
		} else {
			holder.arrowImage.setImageResource(R.drawable.img_arrow_above_6);
		}
		BN_Title title = titles.get(groupPosition);
		// A top group shows the hot icon and hides the red line, and its title is the
		// hot_game_title string filled with the child count. Any other group shows the red line
		// and builds week, a space, date, a space, then total_games filled with the count; for
		// example, a group with 5 games ends in total_games formatted with 5.
		if (title.isTop()) {
			holder.hotImage.setVisibility(View.VISIBLE);
			holder.redLineView.setVisibility(View.GONE);
			holder.titleText.setText(context.getResources().getString(R.string.hot_game_title, getChildrenCount(groupPosition)));
		} else {
			holder.hotImage.setVisibility(View.GONE);
			holder.redLineView.setVisibility(View.VISIBLE);
			holder.titleText.setText(title.getWeek() + " " + title.getDate() + " " + context.getResources().getString(R.string.total_games, getChildrenCount(groupPosition)));
		}
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		// Read first so every listener below captures this game. The method is only reached for
		// existing children, and getChildrenCount reports none when gameLists is null, so
		// gameLists is non-null here.
		final BN_Football_Game_Info game = gameLists.get(groupPosition).get(childPosition);

		final ChildViewHolder holder;
		if (convertView == null) {
			holder = new ChildViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.expend_list_child_all, null);

			holder.headInfoLayout = (LinearLayout) convertView.findViewById(R.id.ll_game_headinfo);
			holder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_arrow);
			holder.vsText = (TextView) convertView.findViewById(R.id.tv_vs);
			holder.historyResultText = (TextView) convertView.findViewById(R.id.tv_history_result);
			holder.latestHostResultText = (TextView) convertView.findViewById(R.id.tv_newstmajor_result);
			holder.latestGuestResultText = (TextView) convertView.findViewById(R.id.tv_newestguest_result);
			holder.middleHostResultText = (TextView) convertView.findViewById(R.id.tv_middlemajor_result);
			holder.middleDrawResultText = (TextView) convertView.findViewById(R.id.tv_middlemiddle_result);
			holder.middleGuestResultText = (TextView) convertView.findViewById(R.id.tv_middleguest_result);

			holder.detailDataLayout = (LinearLayout) convertView.findViewById(R.id.ll_game_detail_data);

			holder.detailLayout = (RelativeLayout) convertView.findViewById(R.id.rl_game_detail);

			holder.danImage = (ImageView) convertView.findViewById(R.id.iv_dan);

			holder.hostRankText = (TextView) convertView.findViewById(R.id.tv_major_ranking);
			holder.hostNameText = (TextView) convertView.findViewById(R.id.tv_major_name);
			holder.guestNameText = (TextView) convertView.findViewById(R.id.tv_guest_name);
			holder.guestRankText = (TextView) convertView.findViewById(R.id.tv_guest_ranking);
			holder.leagueNameText = (TextView) convertView.findViewById(R.id.tv_game_name);
			holder.weekText = (TextView) convertView.findViewById(R.id.tv_week);
			holder.endTimeText = (TextView) convertView.findViewById(R.id.tv_time_end);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);
			holder.handicapText = (TextView) convertView.findViewById(R.id.tv_rang_qiu);
			holder.hostOddsText = (TextView) convertView.findViewById(R.id.tv_major_sp);
			holder.drawOddsText = (TextView) convertView.findViewById(R.id.tv_flat_sp);
			holder.guestOddsText = (TextView) convertView.findViewById(R.id.tv_guest_sp);
			holder.handicapText2 = (TextView) convertView.findViewById(R.id.tv_rang_qiu_2);
			holder.hostOddsText2 = (TextView) convertView.findViewById(R.id.tv_major_sp_2);
			holder.drawOddsText2 = (TextView) convertView.findViewById(R.id.tv_flat_sp_2);
			holder.guestOddsText2 = (TextView) convertView.findViewById(R.id.tv_guest_sp_2);
			holder.selectedGamesText = (TextView) convertView.findViewById(R.id.tv_selected_games);

			holder.spfOption0Layout = (LinearLayout) convertView.findViewById(R.id.ll_num_0);
			holder.spfOption1Layout = (LinearLayout) convertView.findViewById(R.id.ll_num_1);
			holder.spfOption2Layout = (LinearLayout) convertView.findViewById(R.id.ll_num_2);
			holder.rqspfOption0Layout = (LinearLayout) convertView.findViewById(R.id.ll_num_3);
			holder.rqspfOption1Layout = (LinearLayout) convertView.findViewById(R.id.ll_num_4);
			holder.rqspfOption2Layout = (LinearLayout) convertView.findViewById(R.id.ll_num_5);

			holder.spfOption0Text = (TextView) convertView.findViewById(R.id.tv_num_0);
			holder.spfOption1Text = (TextView) convertView.findViewById(R.id.tv_num_1);
			holder.spfOption2Text = (TextView) convertView.findViewById(R.id.tv_num_2);
			holder.rqspfOption0Text = (TextView) convertView.findViewById(R.id.tv_num_3);
			holder.rqspfOption1Text = (TextView) convertView.findViewById(R.id.tv_num_4);
			holder.rqspfOption2Text = (TextView) convertView.findViewById(R.id.tv_num_5);

			// Tags give each option layout its index, which bindOptionClick reads with getTag.
			// Both rows reuse 0, 1 and 2, so an index only has meaning together with the list (spf
			// or rqspf) it is stored in.
			holder.spfOption0Layout.setTag(0);
			holder.spfOption1Layout.setTag(1);
			holder.spfOption2Layout.setTag(2);
			holder.rqspfOption0Layout.setTag(0);
			holder.rqspfOption1Layout.setTag(1);
			holder.rqspfOption2Layout.setTag(2);

			holder.spfLayout = (LinearLayout) convertView.findViewById(R.id.ll_spf);
			holder.rqspfLayout = (LinearLayout) convertView.findViewById(R.id.ll_rqspf);

			holder.spfSelectedView = (TextView) convertView.findViewById(R.id.view_selected);
			holder.rqspfSelectedView = (TextView) convertView.findViewById(R.id.view_selected_2);

			holder.spfNotSaleText = (TextView) convertView.findViewById(R.id.tv_not_sale);
			holder.rqspfNotSaleText = (TextView) convertView.findViewById(R.id.tv_not_sale_2);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		// Detail visibility and arrow follow the game's own flag, which the head click toggles, so
		// expansion survives scrolling and recycling.
		if (game.isShowDetailData()) {
			holder.arrowImage.setImageResource(R.drawable.upbta);
			holder.detailDataLayout.setVisibility(View.VISIBLE);
		} else {
			holder.arrowImage.setImageResource(R.drawable.downbta);
			holder.detailDataLayout.setVisibility(View.GONE);
		}
		if (game.getFootballAnalyse() != null) {//添加近期赛果数据
			String historyResult = game.getFootballAnalyse().getHistoryScore();
			String win0 = "0", win1 = "0", win2 = "0";
			// The history score is taken as comma-separated counts, and the first three parts are
			// used. When it is empty or has no comma, all three stay "0".
			if (!TextUtils.isEmpty(historyResult) && historyResult.contains(",")) {
				String[] result = historyResult.split(",");
				win0 = result[0];
				win1 = result[1];
				win2 = result[2];
			}
			String imptionResult = context.getResources().getString(R.string.game_win_flat_lose_result, win0, win1, win2);
			// The second argument is the home team name directly followed by the formatted
			// win/draw/lose string.
			String showText = context.getResources().getString(R.string.newest_game_desc, game.getFootballAnalyse().getHisHitCount(), game.getHTeam() + imptionResult);
			SpannableStringBuilder builder1 = new SpannableStringBuilder(showText);
			//创建前景颜色
			ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
			// The three spans are measured back from the end of showText, so the text must end
			// with win0, two characters, win1, two characters, win2, one character. Example: win0
			// "3", win1 "10", win2 "2" and length L give spans [L-9, L-6), [L-6, L-2) and [L-2,
			// L).
			builder1.setSpan(foregroundColorSpan1, showText.length() - win2.length() - 1 - win1.length() - 2 - win0.length() - 2, showText.length() - win2.length() - 1 - win1.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_07));
			builder1.setSpan(foregroundColorSpan2, showText.length() - win2.length() - 1 - win1.length() - 2, showText.length() - win2.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_15));
			builder1.setSpan(foregroundColorSpan3, showText.length() - win2.length() - 1, showText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			holder.historyResultText.setText(builder1);


			// Same rule as the history score: a missing or comma-free value shows three zeros.
			String newestHostResult = game.getFootballAnalyse().getHostRecent(); //主队最近主场战绩
			String win10 = "0", win11 = "0", win12 = "0";
			if (!TextUtils.isEmpty(newestHostResult) && newestHostResult.contains(",")) {
				String[] result = newestHostResult.split(",");
				win10 = result[0];
				win11 = result[1];
				win12 = result[2];
			}
			holder.latestHostResultText.setText(context.getResources().getString(R.string.major_result, win10, win11, win12));

			String newestGuestResult = game.getFootballAnalyse().getVisitRecent(); // 客队最近客场战绩
			String win20 = "0", win21 = "0", win22 = "0";
			if (!TextUtils.isEmpty(newestGuestResult) && newestGuestResult.contains(",")) {
				String[] result = newestGuestResult.split(",");
				win20 = result[0];
				win21 = result[1];
				win22 = result[2];
			}
			holder.latestGuestResultText.setText(context.getResources().getString(R.string.guest_result, win20, win21, win22));

			// Odds3, odds1 and odds0 fill the host, draw and guest cells in that order.
			holder.middleHostResultText.setText(game.getFootballAnalyse().getOdds3());
			holder.middleDrawResultText.setText(game.getFootballAnalyse().getOdds1());
			holder.middleGuestResultText.setText(game.getFootballAnalyse().getOdds0());

		} else {

			// All six analysis texts are overwritten with no_data, because a recycled row would
			// otherwise still show the previous game's analysis.
			holder.historyResultText.setText(context.getResources().getString(R.string.no_data));
			holder.latestHostResultText.setText(context.getResources().getString(R.string.no_data));
			holder.latestGuestResultText.setText(context.getResources().getString(R.string.no_data));
			holder.middleHostResultText.setText(context.getResources().getString(R.string.no_data));
			holder.middleDrawResultText.setText(context.getResources().getString(R.string.no_data));
			holder.middleGuestResultText.setText(context.getResources().getString(R.string.no_data));
		}


		// Whether ranks are shown depends only on the host rank; when it is non-empty, the guest
		// name is formatted with whatever guest rank value is present.
		String hostRank = "";
		String guestRank = "";
		if (game.getFootballAnalyse() != null) {
			hostRank = game.getFootballAnalyse().getHostRank();
			guestRank = game.getFootballAnalyse().getVisitorRank();
		}
		if (!TextUtils.isEmpty(hostRank)) {
			holder.hostNameText.setText(context.getResources().getString(R.string.team_rank, hostRank) + game.getHTeam());
			holder.guestNameText.setText(game.getVTeam() + context.getResources().getString(R.string.team_rank, guestRank));
		} else {
			holder.hostNameText.setText(game.getHTeam());
			holder.guestNameText.setText(game.getVTeam());
		}
		holder.leagueNameText.setText(game.getLeagueName());
		holder.weekText.setText(game.getWkName() + " " + game.getMNo());

		holder.endTimeText.setText(game.getEndTime() + " " + context.getResources().getString(R.string.stop));
		// The first row's handicap label is always "0"; only the rqspf row shows a handicap from
		// data.
		holder.handicapText.setText(String.valueOf(0));

		// Shows the score when one exists; otherwise the compare string stands in the middle.
		if (!TextUtils.isEmpty(game.getScore())) {
			holder.vsText.setText(game.getScore());
		} else {
			holder.vsText.setText(context.getResources().getString(R.string.compare));
		}

		// First resets all six option rows to unselected and clears the spf odds, so nothing from
		// a previously bound game remains if the odds below are missing.
		styleOptionRowForGame(false, holder.spfOption0Layout, holder.spfOption0Text, holder.hostOddsText, game);
		styleOptionRowForGame(false, holder.spfOption1Layout, holder.spfOption1Text, holder.drawOddsText, game);
		styleOptionRowForGame(false, holder.spfOption2Layout, holder.spfOption2Text, holder.guestOddsText, game);
		styleOptionRowForGame(false, holder.rqspfOption0Layout, holder.rqspfOption0Text, holder.hostOddsText2, game);
		styleOptionRowForGame(false, holder.rqspfOption1Layout, holder.rqspfOption1Text, holder.drawOddsText2, game);
		styleOptionRowForGame(false, holder.rqspfOption2Layout, holder.rqspfOption2Text, holder.guestOddsText2, game);
		holder.hostOddsText.setText("");
		holder.drawOddsText.setText("");
		holder.guestOddsText.setText("");
		//胜平负
		String[] sp = game.getSPSPF().split(",");
		if (sp.length == 3) {
			holder.hostOddsText.setText(sp[0]);
			holder.drawOddsText.setText(sp[1]);
			holder.guestOddsText.setText(sp[2]);

			// A handicap of 0 asks LotteryUtil which outcome the score gives. Results 0, 1 and 2
			// tint the host, draw or guest odds with color_22 and the other two with color_03. Any
			// other result leaves the colors as they are.
			int scoreResult = LotteryUtil.getScoreResult(game.getScore(), 0);
			if (scoreResult == 0) {//赢
				holder.hostOddsText.setTextColor(context.getResources().getColor(R.color.color_22));
				holder.drawOddsText.setTextColor(context.getResources().getColor(R.color.color_03));
				holder.guestOddsText.setTextColor(context.getResources().getColor(R.color.color_03));
			} else if (scoreResult == 1) {//平
				holder.hostOddsText.setTextColor(context.getResources().getColor(R.color.color_03));
				holder.drawOddsText.setTextColor(context.getResources().getColor(R.color.color_22));
				holder.guestOddsText.setTextColor(context.getResources().getColor(R.color.color_03));
			} else if (scoreResult == 2) {//负
				holder.hostOddsText.setTextColor(context.getResources().getColor(R.color.color_03));
				holder.drawOddsText.setTextColor(context.getResources().getColor(R.color.color_03));
				holder.guestOddsText.setTextColor(context.getResources().getColor(R.color.color_22));
			}

			// Runs after the result tinting. For a game without a score, styleOptionRowForGame
			// rewrites the odds text colors. For a scored game it changes only the background, so
			// the tint stays visible. Each stored index 0, 1 or 2 is then drawn as selected.
			styleOptionRowForGame(false, holder.spfOption0Layout, holder.spfOption0Text, holder.hostOddsText, game);
			styleOptionRowForGame(false, holder.spfOption1Layout, holder.spfOption1Text, holder.drawOddsText, game);
			styleOptionRowForGame(false, holder.spfOption2Layout, holder.spfOption2Text, holder.guestOddsText, game);
			for (Integer option : game.getSpfList()) {
				if (option == 0) {
					styleOptionRowForGame(true, holder.spfOption0Layout, holder.spfOption0Text, holder.hostOddsText, game);
				} else if (option == 1) {
					styleOptionRowForGame(true, holder.spfOption1Layout, holder.spfOption1Text, holder.drawOddsText, game);
				} else if (option == 2) {
					styleOptionRowForGame(true, holder.spfOption2Layout, holder.spfOption2Text, holder.guestOddsText, game);
				}
			}
		}

		// Resets the rqspf odds, the handicap text and its background before parsing, for the same
		// recycling reason as the spf row.
		holder.hostOddsText2.setText("");
		holder.drawOddsText2.setText("");
		holder.guestOddsText2.setText("");
		holder.handicapText2.setText("");
		holder.handicapText2.setBackgroundColor(context.getResources().getColor(R.color.color_05));
		//让球胜平负
		String[] rsp = game.getSPRQS().split(",");
		if (rsp.length == 4) {
			holder.hostOddsText2.setText(rsp[0]);
			holder.drawOddsText2.setText(rsp[1]);
			holder.guestOddsText2.setText(rsp[2]);
			holder.handicapText2.setText(rsp[3]);

			// A leading "+" is stripped before the handicap is parsed as an int for
			// getScoreResult; "+1" becomes 1 and "-1" stays -1. The handicap has to be a whole
			// number for Integer.valueOf to accept it.
			String handicapStr = rsp[3];
			if (handicapStr.contains("+")) {
				handicapStr = handicapStr.replace("+", "");
			}
			int scoreResult = LotteryUtil.getScoreResult(game.getScore(), Integer.valueOf(handicapStr));
			if (scoreResult == 0) {//赢
				holder.hostOddsText2.setTextColor(context.getResources().getColor(R.color.color_22));
				holder.drawOddsText2.setTextColor(context.getResources().getColor(R.color.color_03));
				holder.guestOddsText2.setTextColor(context.getResources().getColor(R.color.color_03));
			} else if (scoreResult == 1) {//平
				holder.hostOddsText2.setTextColor(context.getResources().getColor(R.color.color_03));
				holder.drawOddsText2.setTextColor(context.getResources().getColor(R.color.color_22));
				holder.guestOddsText2.setTextColor(context.getResources().getColor(R.color.color_03));
			} else if (scoreResult == 2) {//负
				holder.hostOddsText2.setTextColor(context.getResources().getColor(R.color.color_03));
				holder.drawOddsText2.setTextColor(context.getResources().getColor(R.color.color_03));
				holder.guestOddsText2.setTextColor(context.getResources().getColor(R.color.color_22));
			}

			// Same order as the spf row: reset, then mark each stored rqspf index as selected, so
			// result tints on a scored game are kept.
			styleOptionRowForGame(false, holder.rqspfOption0Layout, holder.rqspfOption0Text, holder.hostOddsText2, game);
			styleOptionRowForGame(false, holder.rqspfOption1Layout, holder.rqspfOption1Text, holder.drawOddsText2, game);
			styleOptionRowForGame(false, holder.rqspfOption2Layout, holder.rqspfOption2Text, holder.guestOddsText2, game);
			for (Integer option : game.getRqspfList()) {
				if (option == 0) {
					styleOptionRowForGame(true, holder.rqspfOption0Layout, holder.rqspfOption0Text, holder.hostOddsText2, game);
				} else if (option == 1) {
					styleOptionRowForGame(true, holder.rqspfOption1Layout, holder.rqspfOption1Text, holder.drawOddsText2, game);
				} else if (option == 2) {
					styleOptionRowForGame(true, holder.rqspfOption2Layout, holder.rqspfOption2Text, holder.guestOddsText2, game);
				}
			}

			// The handicap badge uses color_06 when the value parses above zero (for example "+1"
			// gives 1.0) and color_13 for zero or below, with color_05 text either way.
			float handicap = Float.valueOf(rsp[3]);
			if (handicap > 0) {
				holder.handicapText2.setBackgroundColor(context.getResources().getColor(R.color.color_06));
			} else {
				holder.handicapText2.setBackgroundColor(context.getResources().getColor(R.color.color_13));
			}
			holder.handicapText2.setTextColor(context.getResources().getColor(R.color.color_05));
		}


		// Index 0 of the PS state governs the spf row and index 1 governs the rqspf row.
		boolean showSpf = LotteryUtil.isPsStateEnabled(game.getPSState(), 0);
		boolean showRqpsf = LotteryUtil.isPsStateEnabled(game.getPSState(), 1);
		//胜平负停售
		if (!showSpf || game.getState() != 1) {//停售
			holder.spfNotSaleText.setText(context.getResources().getString(R.string.not_sale));
			holder.spfNotSaleText.setTextColor(context.getResources().getColor(R.color.color_02));
			holder.spfNotSaleText.setBackgroundColor(context.getResources().getColor(R.color.color_05));
			holder.spfNotSaleText.setVisibility(View.VISIBLE);
			holder.spfOption0Layout.setEnabled(false);
			holder.spfOption1Layout.setEnabled(false);
			holder.spfOption2Layout.setEnabled(false);
		} else {
			// Both branches set visibility and enabled state, because the view may have been
			// blocked for an earlier game.
			holder.spfNotSaleText.setVisibility(View.GONE);
			holder.spfOption0Layout.setEnabled(true);
			holder.spfOption1Layout.setEnabled(true);
			holder.spfOption2Layout.setEnabled(true);
		}

		//让球胜平负停售
		if (!showRqpsf || game.getState() != 1) {
			holder.rqspfNotSaleText.setText(context.getResources().getString(R.string.not_sale));
			holder.rqspfNotSaleText.setTextColor(context.getResources().getColor(R.color.color_02));
			holder.rqspfNotSaleText.setBackgroundColor(context.getResources().getColor(R.color.color_05));
			holder.rqspfNotSaleText.setVisibility(View.VISIBLE);
			holder.rqspfOption0Layout.setEnabled(false);
			holder.rqspfOption1Layout.setEnabled(false);
			holder.rqspfOption2Layout.setEnabled(false);
		} else {
			holder.rqspfNotSaleText.setVisibility(View.GONE);
			holder.rqspfOption0Layout.setEnabled(true);
			holder.rqspfOption1Layout.setEnabled(true);
			holder.rqspfOption2Layout.setEnabled(true);
		}

		// DG state is used only when it splits into exactly five parts. Part 0 applies to spf and
		// part 1 to rqspf, and a "1" in either shows the dan image and that row's marker. In every
		// other case the image is INVISIBLE, which keeps its space, and both markers are GONE.
		String[] dan = game.getDGState().split(",");//单关状态
		if (dan.length == 5) {
			String spfDan = dan[0];
			String rqspfDan = dan[1];
			if ("1".equals(spfDan) || "1".equals(rqspfDan)) {
				holder.danImage.setVisibility(View.VISIBLE);
				if ("1".equals(spfDan)) {
					holder.spfSelectedView.setVisibility(View.VISIBLE);
				}else {
					holder.spfSelectedView.setVisibility(View.GONE);
				}
				if ("1".equals(rqspfDan)) {
					holder.rqspfSelectedView.setVisibility(View.VISIBLE);
				}else {
					holder.rqspfSelectedView.setVisibility(View.GONE);
				}
			} else {
				holder.danImage.setVisibility(View.INVISIBLE);
				holder.rqspfSelectedView.setVisibility(View.GONE);
				holder.spfSelectedView.setVisibility(View.GONE);
			}
		} else {
			holder.danImage.setVisibility(View.INVISIBLE);
			holder.rqspfSelectedView.setVisibility(View.GONE);
			holder.spfSelectedView.setVisibility(View.GONE);
		}

		//胜
		bindOptionClick(holder.spfOption0Layout, holder.spfOption0Text, holder.hostOddsText, game, holder.selectedGamesText, game.getSpfList());
		//平
		bindOptionClick(holder.spfOption1Layout, holder.spfOption1Text, holder.drawOddsText, game, holder.selectedGamesText, game.getSpfList());
		//负
		bindOptionClick(holder.spfOption2Layout, holder.spfOption2Text, holder.guestOddsText, game, holder.selectedGamesText, game.getSpfList());
		//让球胜
		bindOptionClick(holder.rqspfOption0Layout, holder.rqspfOption0Text, holder.hostOddsText2, game, holder.selectedGamesText, game.getRqspfList());
		//让球平
		bindOptionClick(holder.rqspfOption1Layout, holder.rqspfOption1Text, holder.drawOddsText2, game, holder.selectedGamesText, game.getRqspfList());
		//让球负
		bindOptionClick(holder.rqspfOption2Layout, holder.rqspfOption2Text, holder.guestOddsText2, game, holder.selectedGamesText, game.getRqspfList());

		// The six option listeners bound just above replace any listeners left on the recycled
		// views, so each one captures this game and its live list. The hint is then set from this
		// game's current selection count.
		updateSelectedCountText(holder.selectedGamesText, game);

		// Only a game with state 1 posts the BLEND event carrying the game; in any other state the
		// tap does nothing.
		holder.selectedGamesText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (game.getState() == 1) {//销售中
					ET_JC_LotteryDetail_SpecialLogic et = new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_BLEND);
					et.setGame_info(game);
					EventBus.getDefault().post(et);
				}
			}
		});

		// With detailToggleEnabled set, opening a game that has no analysis or an empty detail
		// link posts a refresh event carrying the game and leaves the flag false. Opening a game
		// that has the link, or closing any game, flips the flag. Without detailToggleEnabled
		// every tap flips it. notifyDataSetChanged then rebinds so the row redraws.
		holder.headInfoLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (detailToggleEnabled) {
					if (!game.isShowDetailData()) {
						if (game.getFootballAnalyse() == null || TextUtils.isEmpty(game.getFootballAnalyse().getOriginAnalyseDetailHref())) {
							ET_JC_LotteryDetail_SpecialLogic et = new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_FOOTBALL_END_ANAYLSE_REFRESH);
							et.game_info = game;
							EventBus.getDefault().post(et);
						} else {
							game.setShowDetailData(!game.isShowDetailData());
							notifyDataSetChanged();
						}
					} else {//已显示
						game.setShowDetailData(!game.isShowDetailData());
						notifyDataSetChanged();
					}
				} else {
					game.setShowDetailData(!game.isShowDetailData());
					notifyDataSetChanged();
				}
			}
		});

		// Without an analysis detail link, a toast is shown. Otherwise the link and issue number
		// go to a web view fragment titled with the host name, the compare_big string and the
		// guest name.
		holder.detailLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (game.getFootballAnalyse() == null || TextUtils.isEmpty(game.getFootballAnalyse().getOriginAnalyseDetailHref())) {
					ToastUtil.showToast(context, context.getResources().getString(R.string.no_detail_data));

				} else {
					Intent intent = AC_ContainFGBase.createIntent(context, FG_NormalWebview.class.getName(),
							game.getHTeam() + context.getResources().getString(R.string.compare_big) + game.getVTeam(),
							FG_NormalWebview.buildArguments(game.getFootballAnalyse().getOriginAnalyseDetailHref(), game.getIssueNo()));
					context.startActivity(intent);
				}
			}
		});

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are selectable, so the list's own child click handling can still apply to the
		// rows.
		return true;
	}


	/**
	 * 设置选项背景[赔率]
	 *
	 * @param textView 赔率
	 */
	private void styleOptionRow(boolean isSelected, LinearLayout layout, TextView num, TextView textView) {
		// Gives the same colors as the unscored branch of styleOptionRowForGame, with no score
		// check: color_06 background and color_05 texts when selected, otherwise color_05
		// background, color_01 label and color_03 odds.
		if (isSelected) {
			layout.setBackgroundColor(context.getResources().getColor(R.color.color_06));
			num.setTextColor(context.getResources().getColor(R.color.color_05));
			textView.setTextColor(context.getResources().getColor(R.color.color_05));
		} else {
			layout.setBackgroundColor(context.getResources().getColor(R.color.color_05));
			num.setTextColor(context.getResources().getColor(R.color.color_01));
			textView.setTextColor(context.getResources().getColor(R.color.color_03));
		}
	}

	/**
	 * 已出比分界面
	 */
	private void styleOptionRowForGame(boolean isSelected, LinearLayout layout, TextView num, TextView textView, BN_Football_Game_Info game) {
		// For a game that has a score, only the background changes (color_04 selected, color_05
		// not), so the outcome tint on the odds set in getChildView is kept.
		if (LotteryUtil.hasScore(game)) {
			if (isSelected) {
				layout.setBackgroundColor(context.getResources().getColor(R.color.color_04));
			} else {
				layout.setBackgroundColor(context.getResources().getColor(R.color.color_05));
			}
		} else {

			// For a game without a score, both the background and the two text colors are set,
			// which overwrites any earlier text color on the odds.
			if (isSelected) {//被选中
				layout.setBackgroundColor(context.getResources().getColor(R.color.color_06));
				num.setTextColor(context.getResources().getColor(R.color.color_05));
				textView.setTextColor(context.getResources().getColor(R.color.color_05));
			} else {
				layout.setBackgroundColor(context.getResources().getColor(R.color.color_05));
				num.setTextColor(context.getResources().getColor(R.color.color_01));
				textView.setTextColor(context.getResources().getColor(R.color.color_03));
			}
		}
	}

	private void bindOptionClick(final LinearLayout layout, final TextView num, final TextView textView, final BN_Football_Game_Info game, final TextView hintText, final List<Integer> selectedList) {
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 最多可选2场比赛
				int option = (int) layout.getTag();
				boolean isSelected = false; //该按钮是否被选中
				// The loop is by index because List.remove(int) removes by position; after the
				// first match it stops, so it removes at most one entry per tap.
				for (int i = 0; i < selectedList.size(); i++) {
					if ((int) selectedList.get(i) == option) {
						isSelected = true;
						selectedList.remove(i);
						styleOptionRowForGame(false, layout, num, textView, game);
						break;
					}
				}
				//未被选中
				if (!isSelected) {
					// The count is taken before adding, so a game's first pick is refused only
					// when two other games already hold picks. Example: games A and B have picks;
					// a tap on game C shows the toast and changes nothing, while a further tap on
					// A or B goes through.
					int playableGamesCount = countPlayableGames();
					if (playableGamesCount >= 2 && !hasPlayableGame(game.getID())) {

						ToastUtil.showToast(CommonApplication.getAppContext(), context.getResources().getString(R.string.max_recommend_count_2));
						return;
					}
					selectedList.add(option);
					styleOptionRowForGame(true, layout, num, textView, game);
				} else {
					styleOptionRowForGame(false, layout, num, textView, game);
				}
				// The row is styled directly instead of through notifyDataSetChanged. The hint is
				// refreshed and the bottom-count event is posted after both additions and
				// removals.
				updateSelectedCountText(hintText, game);
				EventBus.getDefault().post(new ET_JC_LotteryDetail_SpecialLogic(ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT));
			}
		});
	}

	/**
	 * 更新view内文字
	 */
	protected void updateSelectedCountText(TextView view, BN_Football_Game_Info game) {
		// Adds the sizes of all five selection lists, so picks made elsewhere (bf, total score,
		// bqc) are counted too; for example, 2 spf plus 1 rqspf picks give 3.
		int totalSelectedCount = game.getSpfList().size() + game.getRqspfList().size() + game.getBfList().size() + game.getTotalScore().size() + game.getBqcList().size();

		if (totalSelectedCount > 0) {
			String hintStr = context.getResources().getString(R.string.selected_num_hint, totalSelectedCount);
			SpannableStringBuilder builder = new SpannableStringBuilder(hintStr);

			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
			// The span colors the count's digits, assuming the formatted hint ends with the count
			// followed by one character. For a count of 12 and hint length L, it covers [L-3,
			// L-1).
			builder.setSpan(foregroundColorSpan, hintStr.length() - 1 - String.valueOf(totalSelectedCount).length(), hintStr.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			view.setText(builder);
			// Selected games get a rectangle shape drawable from DrawableUtil built from color_08
			// and color_10.
			view.setBackgroundDrawable(DrawableUtil.createShapeDrawable(
					context, DrawableUtil.ShapeType.RECTANGLE,
					context.getResources().getColor(R.color.color_08), context.getResources().getColor(R.color.color_10), 1.0F, 0.0F));
			view.setTextColor(context.getResources().getColor(R.color.color_03));
		} else {
			// With no picks, the hint falls back to a flat color_05 background and the
			// more_play_rule text.
			view.setBackgroundColor(context.getResources().getColor(R.color.color_05));
			view.setTextColor(context.getResources().getColor(R.color.color_03));
			view.setText(context.getResources().getString(R.string.more_play_rule));
		}

	}

	/**
	 * Caches the header's views on the inflated view's tag so recycled headers skip findViewById.
	 */
	class GroupViewHolder {
		public TextView titleText;
		public ImageView arrowImage;
		public ImageView hotImage;
		public View redLineView;
	}

	/**
	 * Created once per inflated child view and stored as its tag; getChildView rebinds every field
	 * it uses on each call.
	 */
	class ChildViewHolder {
		public TextView vsText;
		public LinearLayout headInfoLayout;
		public ImageView arrowImage;
		public TextView historyResultText;
		public TextView latestHostResultText;
		public TextView latestGuestResultText;
		public TextView middleHostResultText;
		public TextView middleDrawResultText;
		public TextView middleGuestResultText;

		public RelativeLayout detailLayout;
		public LinearLayout detailDataLayout;
		public ImageView danImage;
		public TextView hostRankText;
		public TextView hostNameText;
		public TextView guestNameText;
		public TextView guestRankText;
		public TextView leagueNameText;
		public TextView weekText;
		public TextView endTimeText;
		public LinearLayout contentLayout;

		public TextView handicapText;
		/**
		 * Odds cells of the spf row, filled from SPSPF and tinted by the result when a score
		 * exists.
		 */
		public TextView hostOddsText;
		public TextView drawOddsText;
		public TextView guestOddsText;

		/**
		 * Handicap badge and odds cells of the rqspf row, filled from SPRQS.
		 */
		public TextView handicapText2;
		public TextView hostOddsText2;
		public TextView drawOddsText2;
		public TextView guestOddsText2;

		public TextView selectedGamesText;

		/**
		 * Option layouts of the two rows; tags 0 to 2 tell bindOptionClick which index to add to
		 * or remove from the game's list.
		 */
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

		public LinearLayout spfLayout;
		public LinearLayout rqspfLayout;

		public TextView spfSelectedView;
		public TextView rqspfSelectedView;

		public TextView spfNotSaleText;
		public TextView rqspfNotSaleText;
	}

	/**
	 * Returns the live list the adapter binds and mutates, not a copy.
	 */
	public List<List<BN_Football_Game_Info>> getGameLists() {
		return gameLists;
	}

	/**
	 * Swaps the data only; titles stay as they were, so the new lists must match them by index.
	 * Nothing is redrawn until the caller triggers notifyDataSetChanged.
	 */
	public void setGameLists(List<List<BN_Football_Game_Info>> gameLists) {
		this.gameLists = gameLists;
	}

}
