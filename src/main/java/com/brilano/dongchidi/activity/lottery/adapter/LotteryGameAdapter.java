/*
 * Binds an expandable list where each group row is a day heading or a "hot" heading, and each
 * child row is one football game. Group i's children are at childList index i, so both lists must
 * line up by position. Each child row shows the teams, league, match number, end time and score,
 * plus a selection field. The scoreMode flag decides whether that field works on the game's bf
 * list or its bqc list. Tapping the field posts an EventBus message carrying the game, so the
 * selection is handled by whoever subscribes; the adapter only displays the lists stored on each
 * game.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.util_common.PropertyUtil;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.bean.lottery.blend.BN_Title;
import com.brilano.dongchidi.utils.LotteryUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class LotteryGameAdapter extends BaseExpandableListAdapter {
    private Activity activity;
    private List<BN_Title> titleList;
    private List<List<BN_Football_Game_Info>> childList;
    /**
     * Fixed at construction. It picks the list shown, the PS flag position checked (4 or 3), the
     * properties file used for labels and the task id sent on tap.
     */
    private boolean scoreMode;

    public LotteryGameAdapter(Activity activity, List<BN_Title> titleList, List<List<BN_Football_Game_Info>> childList, boolean scoreMode) {
        this.activity = activity;
        this.titleList = titleList;
        this.childList = childList;
        this.scoreMode = scoreMode;
    }

    @Override
    public int getGroupCount() {
        return titleList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty childList gives every group zero children even when titleList has
        // groups. Otherwise childList must hold an entry for every group index, or get() throws.
        return (childList == null || childList.size() == 0) ? 0 : childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titleList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null under the same empty-data rule that makes getChildrenCount return 0.
        return (this.childList == null || this.childList.size() == 0) ? null : this.childList.get(groupPosition).get(childPosition);
    }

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
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.expend_list_title, null);
            groupViewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            groupViewHolder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_arrow);
            groupViewHolder.hotImage = (ImageView) convertView.findViewById(R.id.iv_hot);
            groupViewHolder.redLine = convertView.findViewById(R.id.view_red_line);
            // The holder is kept in the view's tag so a recycled row skips the findViewById
            // lookups.
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The arrow is set on every bind, because a recycled view may still show the state of the
        // group it last displayed.
        if (isExpanded) {
            groupViewHolder.arrowImage.setImageResource(R.drawable.img_arrow_above_5);
        } else {
            groupViewHolder.arrowImage.setImageResource(R.drawable.img_arrow_above_6);
        }
        BN_Title bn_title = titleList.get(groupPosition);
        // A top group shows the hot icon and the hot_game_title text, formatted with this group's
        // child count. Any other group shows the red line and joins week, date and the total_games
        // text. For example, week "Mon" with 5 children gives "Mon <date> " followed by
        // total_games formatted with 5.
        if (bn_title.isTop()) {
            groupViewHolder.hotImage.setVisibility(View.VISIBLE);
            groupViewHolder.redLine.setVisibility(View.GONE);
            groupViewHolder.titleText.setText(activity.getResources().getString(R.string.hot_game_title, getChildrenCount(groupPosition)));
        } else {
            groupViewHolder.hotImage.setVisibility(View.GONE);
            groupViewHolder.redLine.setVisibility(View.VISIBLE);
            groupViewHolder.titleText.setText(bn_title.getWeek() + " " + bn_title.getDate() + " " + activity.getResources().getString(R.string.total_games, getChildrenCount(groupPosition)));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // This reads childList directly, unlike getChild. The list only asks for child positions
        // below getChildrenCount, which is 0 when childList is null or empty.
        final BN_Football_Game_Info game_info = childList.get(groupPosition).get(childPosition);
        final ChildViewHolder holder;
        if (null == convertView) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.expend_list_child_score_or_halfgame, null);
            holder.danImage = (ImageView) convertView.findViewById(R.id.iv_dan);
            holder.majorRankingText = (TextView) convertView.findViewById(R.id.tv_major_ranking);
            holder.majorNameText = (TextView) convertView.findViewById(R.id.tv_major_name);
            holder.guestNameText = (TextView) convertView.findViewById(R.id.tv_guest_name);
            holder.guestRankingText = (TextView) convertView.findViewById(R.id.tv_guest_ranking);
            holder.gameNameText = (TextView) convertView.findViewById(R.id.tv_game_name);
            holder.weekText = (TextView) convertView.findViewById(R.id.tv_week);
            holder.endTimeText = (TextView) convertView.findViewById(R.id.tv_time_end);
            holder.scoreText = (TextView) convertView.findViewById(R.id.tv_rangqiu);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);
            holder.selectedAreasText = (TextView) convertView.findViewById(R.id.tv_selected_areas);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Both ranks default to empty, and only the host rank is tested. When it is present, the
        // team_rank text goes before the host name and after the visitor name; otherwise only the
        // names are shown.
        String majorRanking = "";
        String guestRanking = "";
        if (null != game_info.getFootballAnalyse()) {
            majorRanking = game_info.getFootballAnalyse().getHostRank();
            guestRanking = game_info.getFootballAnalyse().getVisitorRank();
        }
        if (!TextUtils.isEmpty(majorRanking)) {
            holder.majorNameText.setText(activity.getResources().getString(R.string.team_rank, majorRanking) + game_info.getHTeam());
            holder.guestNameText.setText(game_info.getVTeam() + activity.getResources().getString(R.string.team_rank, guestRanking));
        } else {
            holder.majorNameText.setText(game_info.getHTeam());
            holder.guestNameText.setText(game_info.getVTeam());
        }
        holder.gameNameText.setText(game_info.getLeagueName());
        holder.weekText.setText(game_info.getWkName() + " " + game_info.getMNo());
        holder.endTimeText.setText(game_info.getEndTime() + " " + activity.getResources().getString(R.string.stop));
        // An empty or null score falls back to the compare string.
        if (!TextUtils.isEmpty(game_info.getScore())) {
            holder.scoreText.setText(game_info.getScore());
        } else {
            holder.scoreText.setText(activity.getResources().getString(R.string.compare));
        }
        // The field is only usable when the PS state passes LotteryUtil's check at position 4
        // (score mode) or 3 (otherwise) and getState() is 1. In every other case it shows not_sale
        // and is disabled, so the listener set below does not fire.
        if (scoreMode) {
            if (LotteryUtil.isPsStateEnabled(game_info.getPSState(), 4) && game_info.getState() == 1) {
                List<Integer> bfList = game_info.getBfList();
                bindSelectedAreas(holder.selectedAreasText, bfList, R.string.expand_score_hint, game_info);
                holder.selectedAreasText.setEnabled(true);
            } else {
                holder.selectedAreasText.setText(activity.getResources().getString(R.string.not_sale));
                holder.selectedAreasText.setEnabled(false);
            }
        } else {
            if (LotteryUtil.isPsStateEnabled(game_info.getPSState(), 3) && game_info.getState() == 1) {
                List<Integer> bqcList = game_info.getBqcList();
                bindSelectedAreas(holder.selectedAreasText, bqcList, R.string.expand_full_game_hint, game_info);
                holder.selectedAreasText.setEnabled(true);
            } else {
                holder.selectedAreasText.setText(activity.getResources().getString(R.string.not_sale));
                holder.selectedAreasText.setEnabled(false);
            }
        }
        // A new listener is set on every bind and captures this row's game_info, so a recycled
        // view always posts the game it currently shows. The task id is TASKID_SCORE in score
        // mode, otherwise TASKID_BQC.
        holder.selectedAreasText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ET_JC_LotteryDetail_SpecialLogic message = new ET_JC_LotteryDetail_SpecialLogic(scoreMode ? ET_JC_LotteryDetail_SpecialLogic.TASKID_SCORE : ET_JC_LotteryDetail_SpecialLogic.TASKID_BQC);
                message.setGame_info(game_info);
                EventBus.getDefault().post(message);
            }
        });
        // DGState must be non-null and is read as comma-separated fields. Only a string with
        // exactly five fields is checked. A "1" in field 3 or field 4 shows the dan icon:
        // "0,0,0,1,0" shows it, while "1,1,1" (three fields) hides it. INVISIBLE is used instead
        // of GONE, so the icon's space is kept and the row layout does not shift.
        String dgState = game_info.getDGState();
        String[] split = dgState.split(",");
        if (split.length == 5) {
            String rqDan = split[3];
            String bfDan = split[4];
            if ("1".equals(rqDan) || "1".equals(bfDan)) {
                holder.danImage.setVisibility(View.VISIBLE);
            } else {
                holder.danImage.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.danImage.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // Shows the chosen options, or the hint text when nothing is chosen yet
    protected void bindSelectedAreas(TextView tv, List<Integer> selectedList, int hintInfoRes, BN_Football_Game_Info game_info) {
        // selectedList must be non-null. An empty list shows the hint resource in color_02 on a
        // color_05 background. Otherwise each number is used as a key in bf_title.properties
        // (score mode) or bqc_title.properties, and the labels are joined with a trailing space.
        // For example, [3, 7] gives "<label for 3> <label for 7> ". The text is then color_05, on
        // color_03 when LotteryUtil.hasScore(game_info) is true and color_06 otherwise.
        if (selectedList.size() == 0) {
            tv.setText(activity.getResources().getString(hintInfoRes));
            tv.setTextColor(activity.getResources().getColor(R.color.color_02));
            tv.setBackgroundColor(activity.getResources().getColor(R.color.color_05));
        } else {
            String selected_Str = "";
            for (Integer number : selectedList) {
                if (scoreMode) {
                    selected_Str += PropertyUtil.getProperty(activity, "" + number.intValue(), "bf_title.properties") + " ";
                } else {
                    selected_Str += PropertyUtil.getProperty(activity, "" + number.intValue(), "bqc_title.properties") + " ";
                }
            }
            tv.setText(selected_Str);
            tv.setTextColor(activity.getResources().getColor(R.color.color_05));
            if (LotteryUtil.hasScore(game_info)) {
                tv.setBackgroundColor(activity.getResources().getColor(R.color.color_03));
            } else {
                tv.setBackgroundColor(activity.getResources().getColor(R.color.color_06));
            }
        }
    }

    /**
     * Holds the views of one group row, stored in the row's tag.
     */
    class GroupViewHolder {
        public TextView titleText;
        public ImageView arrowImage;
        public ImageView hotImage;
        public View redLine;
    }

    /**
     * Holds the views of one child row, stored in the row's tag; getChildView writes only some of
     * them.
     */
    class ChildViewHolder {
        public TextView scoreText;
        public ImageView danImage;//胆标志
        public TextView majorRankingText;//主队排名
        public TextView majorNameText;//主队名称
        public TextView guestNameText;//客队名称
        public TextView guestRankingText;//客队排名
        public TextView gameNameText;//赛事名称
        public TextView weekText;//周几
        public TextView endTimeText;//结束时间
        public LinearLayout contentLayout;
        public TextView selectedAreasText;
    }

    public List<List<BN_Football_Game_Info>> getChildList() {
        return childList;
    }

    /**
     * Only replaces the reference. The caller must still call notifyDataSetChanged for the list to
     * redraw, and the new list must line up with titleList by group index.
     */
    public void setChildList(List<List<BN_Football_Game_Info>> childList) {
        this.childList = childList;
    }
}
