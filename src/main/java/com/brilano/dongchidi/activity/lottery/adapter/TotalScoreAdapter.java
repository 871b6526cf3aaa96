/*
 * Binds a two-level expandable list for a total-goals screen. Each group is a BN_Title heading,
 * and each child is one BN_Football_Game_Info row with eight selectable cells indexed 0 to 7.
 * titles and games are parallel lists: games.get(i) holds the rows shown under titles.get(i), and
 * both are read on every bind. getChildView fills a possibly recycled row, colours the cells from
 * the match result and the game's own selection list, then rebinds the click listeners. A click
 * toggles that cell's index inside info.getTotalScore(), restyles the cell at once, and posts an
 * EventBus event so the screen can recount its bottom summary.
 */
package com.brilano.dongchidi.activity.lottery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.eventtypes.ET_JC_LotteryDetail_SpecialLogic;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.bean.lottery.blend.BN_Title;
import com.brilano.dongchidi.utils.LotteryUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 总进球adapter
 *
 */
public class TotalScoreAdapter extends BaseExpandableListAdapter {

    /**
     * Used for every inflation and for every string and colour lookup in the bind methods.
     */
    private Context context;

    /**
     * One entry per group; getGroupCount reads only this list, so titles must not be null.
     */
    private List<BN_Title> titles;
    /**
     * Outer index matches a title position and inner index is the child position. It needs at
     * least as many inner lists as titles once it is non-empty, because getChildrenCount indexes
     * it by groupPosition.
     */
    private List<List<BN_Football_Game_Info>> games;

    /**
     * Stores the caller's list references as they are, so later changes the caller makes to these
     * lists appear on the next bind.
     */
    public TotalScoreAdapter(Context context,
                             List<BN_Title> titles, List<List<BN_Football_Game_Info>> games) {
        this.context = context;
        this.titles = titles;
        this.games = games;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 while games is null or empty, for example before data has loaded, so titles
        // can be drawn without rows. Otherwise it returns the size of the inner list for that
        // group.
        return (games == null || games.size() == 0) ? 0 : games.get(
                groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Mirrors getChildrenCount: null when there is no game data, else the row at that
        // position.
        return (games == null || games.size() == 0) ? null : games.get(
                groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are just positions, so an id belongs to whatever title currently sits at that
        // index.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids use only childPosition, so the first row of every group has id 0; ids are
        // unique only within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // View-holder pattern: the lookups run once per inflated view, and later binds read the
        // cached holder from the view's tag.
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.expend_list_title, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.hotImage = (ImageView) convertView.findViewById(R.id.iv_hot);
            holder.redLine = convertView.findViewById(R.id.view_red_line);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // The arrow is set on every bind because a recycled header may come from a group in the
        // other expansion state.
        if (isExpanded) {
            holder.arrowImage.setImageResource(R.drawable.img_arrow_above_5);
        } else {
            holder.arrowImage.setImageResource(R.drawable.img_arrow_above_6);
        }

        BN_Title title = titles.get(groupPosition);

        // A top title shows the hot icon and hides the red divider; other titles do the reverse.
        // Both branches set both views, so recycled headers never keep stale visibility.
        if (title.isTop()) {
            holder.hotImage.setVisibility(View.VISIBLE);
            holder.redLine.setVisibility(View.GONE);
            // The count passed to the format string comes from getChildrenCount, so a group with
            // 12 rows shows 12, and it shows 0 while games is empty.
            holder.titleText.setText(context.getResources().getString(R.string.hot_game_title, getChildrenCount(groupPosition)));
        } else {
            holder.hotImage.setVisibility(View.GONE);
            holder.redLine.setVisibility(View.VISIBLE);
            // Builds the text as week, a space, date, a space, then the formatted total_games
            // string with the row count.
            holder.titleText.setText(title.getWeek() + " " + title.getDate() + " " + context.getResources().getString(R.string.total_games, getChildrenCount(groupPosition)));
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;

        // The row is fetched before any view work, and this same instance is captured by the click
        // listeners bound further down.
        final BN_Football_Game_Info info = games.get(groupPosition).get(childPosition);

        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.expend_list_child_total_score, null);
            holder.danImage = (ImageView) convertView.findViewById(R.id.iv_dan);
            holder.majorRankingText = (TextView) convertView
                    .findViewById(R.id.tv_major_ranking);
            holder.majorNameText = (TextView) convertView.findViewById(R.id.tv_major_name);
            holder.guestNameText = (TextView) convertView.findViewById(R.id.tv_guest_name);
            holder.guestRankingText = (TextView) convertView
                    .findViewById(R.id.tv_guest_ranking);
            holder.gameNameText = (TextView) convertView.findViewById(R.id.tv_game_name);
            holder.weekText = (TextView) convertView.findViewById(R.id.tv_week);
            holder.endTimeText = (TextView) convertView.findViewById(R.id.tv_time_end);
            //赛果或者vs
            holder.vsText = (TextView) convertView.findViewById(R.id.tv_vs);

            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.ll_content);

            holder.numLayout0 = (LinearLayout) convertView.findViewById(R.id.ll_num_0);
            holder.numLayout1 = (LinearLayout) convertView.findViewById(R.id.ll_num_1);
            holder.numLayout2 = (LinearLayout) convertView.findViewById(R.id.ll_num_2);
            holder.numLayout3 = (LinearLayout) convertView.findViewById(R.id.ll_num_3);
            holder.numLayout4 = (LinearLayout) convertView.findViewById(R.id.ll_num_4);
            holder.numLayout5 = (LinearLayout) convertView.findViewById(R.id.ll_num_5);
            holder.numLayout6 = (LinearLayout) convertView.findViewById(R.id.ll_num_6);
            holder.numLayout7 = (LinearLayout) convertView.findViewById(R.id.ll_num_7);

            // Each cell layout carries its goal index as an Integer tag. The click handler reads
            // the tag back, so the index stays tied to the view position rather than to the data,
            // and stays valid when the row is reused for another game.
            holder.numLayout0.setTag(0);
            holder.numLayout1.setTag(1);
            holder.numLayout2.setTag(2);
            holder.numLayout3.setTag(3);
            holder.numLayout4.setTag(4);
            holder.numLayout5.setTag(5);
            holder.numLayout6.setTag(6);
            holder.numLayout7.setTag(7);

            holder.numText0 = (TextView) convertView.findViewById(R.id.tv_num_0);
            holder.numText1 = (TextView) convertView.findViewById(R.id.tv_num_1);
            holder.numText2 = (TextView) convertView.findViewById(R.id.tv_num_2);
            holder.numText3 = (TextView) convertView.findViewById(R.id.tv_num_3);
            holder.numText4 = (TextView) convertView.findViewById(R.id.tv_num_4);
            holder.numText5 = (TextView) convertView.findViewById(R.id.tv_num_5);
            holder.numText6 = (TextView) convertView.findViewById(R.id.tv_num_6);
            holder.numText7 = (TextView) convertView.findViewById(R.id.tv_num_7);

            holder.spText0 = (TextView) convertView.findViewById(R.id.tv_num_sp_0);
            holder.spText1 = (TextView) convertView.findViewById(R.id.tv_num_sp_1);
            holder.spText2 = (TextView) convertView.findViewById(R.id.tv_num_sp_2);
            holder.spText3 = (TextView) convertView.findViewById(R.id.tv_num_sp_3);
            holder.spText4 = (TextView) convertView.findViewById(R.id.tv_num_sp_4);
            holder.spText5 = (TextView) convertView.findViewById(R.id.tv_num_sp_5);
            holder.spText6 = (TextView) convertView.findViewById(R.id.tv_num_sp_6);
            holder.spText7 = (TextView) convertView.findViewById(R.id.tv_num_sp_7);

            holder.scoreLayout = (LinearLayout) convertView.findViewById(R.id.ll_score);
            holder.notSaleText = (TextView) convertView.findViewById(R.id.tv_not_sale);

            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // SPJQS is split on commas into one odds value per cell. For example, eight
        // comma-separated values fill spText0 to spText7 in order.
        String[] spjqs = info.getSPJQS().split(",");
        String hostRank = "";
        String visitorRank = "";
        // Ranks stay empty strings when there is no analysis object, which sends the name binding
        // to the plain branch below.
        if (info.getFootballAnalyse() != null) {
            hostRank = info.getFootballAnalyse().getHostRank();
            visitorRank = info.getFootballAnalyse().getVisitorRank();
        }
        // Only the host rank decides the branch. When it is present, both names get the team_rank
        // text: before the host name and after the visitor name, even if the visitor rank is
        // empty.
        if (!TextUtils.isEmpty(hostRank)) {
            holder.majorNameText.setText(context.getResources().getString(R.string.team_rank, hostRank) + info
                    .getHTeam());
            holder.guestNameText.setText(info.getVTeam() + context.getResources().getString(R.string.team_rank, visitorRank));
        }else{
            holder.majorNameText.setText(info.getHTeam());
            holder.guestNameText.setText(info
                    .getVTeam());
        }
        holder.gameNameText.setText(info
                .getLeagueName());
        // Shows the week name and the match number separated by a space.
        holder.weekText.setText(info
                .getWkName() + " " + info.getMNo());
        // The end time is followed by the stop string from resources.
        holder.endTimeText.setText(info.getEndTime() + " " + context.getResources().getString(R.string.stop));

        // Shows the score text once the game has one, otherwise the compare string.
        if (!TextUtils.isEmpty(info.getScore())) {
            holder.vsText.setText(info.getScore());
        } else {
            holder.vsText.setText(context.getResources().getString(R.string.compare));
        }

        //有赔率
        if (spjqs != null && spjqs.length == 8) {
            // Reached only when the split gives exactly eight parts. A string with seven or nine
            // parts goes to the else branch, where all odds texts are blanked.
            holder.spText0.setText(spjqs[0]);
            holder.spText1.setText(spjqs[1]);
            holder.spText2.setText(spjqs[2]);
            holder.spText3.setText(spjqs[3]);
            holder.spText4.setText(spjqs[4]);
            holder.spText5.setText(spjqs[5]);
            holder.spText6.setText(spjqs[6]);
            holder.spText7.setText(spjqs[7]);

            //赛果点亮情况（赛果）
            int scoreType = LotteryUtil.parseScoreSum(info.getScore());
            // The value from LotteryUtil.parseScoreSum picks one odds text to get color_22, and
            // the other seven get color_03. For example, 3 highlights spText3. If the value is
            // negative, no branch runs and the text colours stay as they were set on this view
            // before.
            if (scoreType == 0) {
                holder.spText0.setTextColor(context.getResources().getColor(R.color.color_22));
                holder.spText1.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText2.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText3.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText4.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText5.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText6.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText7.setTextColor(context.getResources().getColor(R.color.color_03));
            } else if (scoreType == 1) {
                holder.spText0.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText1.setTextColor(context.getResources().getColor(R.color.color_22));
                holder.spText2.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText3.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText4.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText5.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText6.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText7.setTextColor(context.getResources().getColor(R.color.color_03));
            } else if (scoreType == 2) {
                holder.spText0.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText1.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText2.setTextColor(context.getResources().getColor(R.color.color_22));
                holder.spText3.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText4.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText5.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText6.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText7.setTextColor(context.getResources().getColor(R.color.color_03));
            } else if (scoreType == 3) {
                holder.spText0.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText1.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText2.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText3.setTextColor(context.getResources().getColor(R.color.color_22));
                holder.spText4.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText5.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText6.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText7.setTextColor(context.getResources().getColor(R.color.color_03));
            } else if (scoreType == 4) {
                holder.spText0.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText1.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText2.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText3.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText4.setTextColor(context.getResources().getColor(R.color.color_22));
                holder.spText5.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText6.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText7.setTextColor(context.getResources().getColor(R.color.color_03));
            } else if (scoreType == 5) {
                holder.spText0.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText1.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText2.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText3.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText4.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText5.setTextColor(context.getResources().getColor(R.color.color_22));
                holder.spText6.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText7.setTextColor(context.getResources().getColor(R.color.color_03));
            } else if (scoreType == 6) {
                holder.spText0.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText1.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText2.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText3.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText4.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText5.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText6.setTextColor(context.getResources().getColor(R.color.color_22));
                holder.spText7.setTextColor(context.getResources().getColor(R.color.color_03));
            } else if (scoreType >= 7) {
                holder.spText0.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText1.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText2.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText3.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText4.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText5.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText6.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.spText7.setTextColor(context.getResources().getColor(R.color.color_22));
            }

            //初始化背景色
            setItemStyle(false, holder.numLayout0, holder.numText0, holder.spText0,info);
            // These resets set all eight cells to the unselected style before selections are
            // reapplied, because the row may be recycled from another game with other cells
            // picked. For a game with a result, setItemStyle changes only backgrounds, so the
            // result highlight above survives. For a game without one, it overwrites the text
            // colours with the plain ones.
            setItemStyle(false, holder.numLayout1, holder.numText1, holder.spText1,info);
            setItemStyle(false, holder.numLayout2, holder.numText2, holder.spText2,info);
            setItemStyle(false, holder.numLayout3, holder.numText3, holder.spText3,info);
            setItemStyle(false, holder.numLayout4, holder.numText4, holder.spText4,info);
            setItemStyle(false, holder.numLayout5, holder.numText5, holder.spText5,info);
            setItemStyle(false, holder.numLayout6, holder.numText6, holder.spText6,info);
            setItemStyle(false, holder.numLayout7, holder.numText7, holder.spText7,info);

            //选择后的样式--//总进球需要支持多选
            for (Integer anInt : info.getTotalScore()) {
                // Each stored index re-marks its own cell, and values outside 0 to 7 match
                // nothing. For example, totalScore [0, 4] highlights ll_num_0 and ll_num_4
                // together, since several cells may be chosen at once.
                if (anInt == 0){
                    setItemStyle(true, holder.numLayout0, holder.numText0, holder.spText0,info);
                }else if (anInt == 1){
                    setItemStyle(true, holder.numLayout1, holder.numText1, holder.spText1,info);
                }else if (anInt == 2){
                    setItemStyle(true, holder.numLayout2, holder.numText2, holder.spText2,info);
                }else if (anInt == 3){
                    setItemStyle(true, holder.numLayout3, holder.numText3, holder.spText3,info);
                }else if (anInt == 4){
                    setItemStyle(true, holder.numLayout4, holder.numText4, holder.spText4,info);
                }else if (anInt == 5){
                    setItemStyle(true, holder.numLayout5, holder.numText5, holder.spText5,info);
                }else if (anInt == 6){
                    setItemStyle(true, holder.numLayout6, holder.numText6, holder.spText6,info);
                }else if (anInt == 7){
                    setItemStyle(true, holder.numLayout7, holder.numText7, holder.spText7,info);
                }
            }

        } else {
            // Without eight odds values, every odds text is cleared so a recycled row shows no
            // stale numbers from another game.
            holder.spText0.setText("");
            holder.spText1.setText("");
            holder.spText2.setText("");
            holder.spText3.setText("");
            holder.spText4.setText("");
            holder.spText5.setText("");
            holder.spText6.setText("");
            holder.spText7.setText("");

            // All cells are drawn unselected here, and the stored selection list is not read in
            // this branch.
            setItemStyle(false, holder.numLayout0, holder.numText0, holder.spText0,info);
            setItemStyle(false, holder.numLayout1, holder.numText1, holder.spText1,info);
            setItemStyle(false, holder.numLayout2, holder.numText2, holder.spText2,info);
            setItemStyle(false, holder.numLayout3, holder.numText3, holder.spText3,info);
            setItemStyle(false, holder.numLayout4, holder.numText4, holder.spText4,info);
            setItemStyle(false, holder.numLayout5, holder.numText5, holder.spText5,info);
            setItemStyle(false, holder.numLayout6, holder.numText6, holder.spText6,info);
            setItemStyle(false, holder.numLayout7, holder.numText7, holder.spText7,info);
        }

        //胆控制
        String[] DGStateS = info.getDGState().split(",");
        // DGState must split into exactly five parts. Only then does a third part equal to "1"
        // show danImage; any other value hides it. INVISIBLE rather than GONE keeps the image's
        // space, so the row layout does not shift between games.
        if (DGStateS == null || DGStateS.length != 5) {
            holder.danImage.setVisibility(View.INVISIBLE);
        } else {
            if ("1".equals(DGStateS[2])) {
                holder.danImage.setVisibility(View.VISIBLE);
            } else {
                holder.danImage.setVisibility(View.INVISIBLE);
            }
        }

        // Listeners are rebound on every bind, not only at inflation. A recycled cell's old
        // listener would otherwise capture the info of the game the view was first built for and
        // toggle the wrong selection list.
        bindToggleClick(holder.numLayout0, holder.numText0, holder.spText0,info);
        bindToggleClick(holder.numLayout1, holder.numText1, holder.spText1,info);
        bindToggleClick(holder.numLayout2, holder.numText2, holder.spText2,info);
        bindToggleClick(holder.numLayout3, holder.numText3, holder.spText3,info);
        bindToggleClick(holder.numLayout4, holder.numText4, holder.spText4,info);
        bindToggleClick(holder.numLayout5, holder.numText5, holder.spText5,info);
        bindToggleClick(holder.numLayout6, holder.numText6, holder.spText6,info);
        bindToggleClick(holder.numLayout7, holder.numText7, holder.spText7,info);

        //游戏还未开售的样式

        if (info.getState() == 1) {
            // Only state 1 shows the eight cells. Any other state hides the whole score block and
            // shows notSaleText instead; the hidden cells keep their listeners but cannot be
            // tapped.
            holder.scoreLayout.setVisibility(View.VISIBLE);
            holder.notSaleText.setVisibility(View.GONE);
        } else {
            holder.scoreLayout.setVisibility(View.GONE);
            holder.notSaleText.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every row reports itself as selectable; item taps are handled per cell by the listeners,
        // not by the list.
        return true;
    }

    /**
     * Caches the header views from expend_list_title. It is stored as the header view's tag and
     * read back in getGroupView.
     */
    class GroupHolder {
        public TextView titleText;
        public ImageView arrowImage;
        public ImageView hotImage;
        //红色分割线
        public View redLine;
    }

    /**
     * Caches the child row views from expend_list_child_total_score. It is stored as the row
     * view's tag, so each inflated row pays for its findViewById calls once.
     */
    class ChildHolder {

        public ImageView danImage;
        public TextView vsText;

        public TextView majorRankingText;
        public TextView majorNameText;
        public TextView guestNameText;
        public TextView guestRankingText;
        public TextView gameNameText;
        public TextView weekText;
        public TextView endTimeText;
        //内容部分
        public LinearLayout contentLayout;
        /**
         * The eight cell containers are the click targets and carry Integer tags 0 to 7. The
         * numText and spText fields with the same suffix are the index label and odds text inside
         * the same cell.
         */
        public LinearLayout numLayout0;
        public LinearLayout numLayout1;
        public LinearLayout numLayout2;
        public LinearLayout numLayout3;
        public LinearLayout numLayout4;
        public LinearLayout numLayout5;
        public LinearLayout numLayout6;
        public LinearLayout numLayout7;

        public TextView numText0;
        public TextView numText1;
        public TextView numText2;
        public TextView numText3;
        public TextView numText4;
        public TextView numText5;
        public TextView numText6;
        public TextView numText7;

        public TextView spText0;
        public TextView spText1;
        public TextView spText2;
        public TextView spText3;
        public TextView spText4;
        public TextView spText5;
        public TextView spText6;
        public TextView spText7;

        /**
         * notSaleText and scoreLayout are swapped against each other by the game's state at the
         * end of getChildView.
         */
        public TextView notSaleText;
        public LinearLayout scoreLayout;

    }

    /**
     * The style depends on two things: whether LotteryUtil.hasScore(info) is true, and the
     * selected flag. With a result, only the background changes, color_04 when selected and
     * color_05 otherwise, and text colours are left to the result highlight. Without a result, a
     * selected cell gets a color_06 background with both texts in color_05. An unselected one gets
     * a color_05 background with the index text in color_01 and the odds text in color_03.
     */
    private void setItemStyle(boolean flag, LinearLayout linearLayout, TextView oneText, TextView twoText, BN_Football_Game_Info info) {
        if (LotteryUtil.hasScore(info)) {// 已有赛果
            if (flag) {
                linearLayout.setBackgroundColor(context.getResources()
                        .getColor(R.color.color_04));
            } else {
                linearLayout.setBackgroundColor(context.getResources()
                        .getColor(R.color.color_05));
            }
        } else {
            if (flag) {
                linearLayout.setBackgroundColor(context.getResources()
                        .getColor(R.color.color_06));
                oneText.setTextColor(context.getResources().getColor(
                        R.color.color_05));
                twoText.setTextColor(context.getResources().getColor(
                        R.color.color_05));
            } else {
                linearLayout.setBackgroundColor(context.getResources()
                        .getColor(R.color.color_05));
                oneText.setTextColor(context.getResources().getColor(
                        R.color.color_01));
                twoText.setTextColor(context.getResources().getColor(
                        R.color.color_03));
            }
        }
    }

    //点击事件
    private void bindToggleClick(LinearLayout linearLayout, TextView oneText, TextView twoText, BN_Football_Game_Info info) {
        // The anonymous listener captures the four arguments, so every call creates a fresh
        // listener bound to the current row's data.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unboxes the Integer tag set at inflation, giving the cell's index from 0 to 7.
                int tag = (int) linearLayout.getTag();
                boolean hasFound = false;

                // The list is changed in place on the model object. That is why a selection
                // survives scrolling and recycling, and it is the same list getChildView reads
                // back when it restores highlights.
                List<Integer> selections = info.getTotalScore();

                // Linear search for this cell's index. remove(i) is given an int, so it removes by
                // position, not by value. For example, with [2, 5], tapping cell 5 finds it at i =
                // 1 and leaves [2].
                for (int i = 0; i < selections.size(); i++) {
                    int saveTag = selections.get(i);
                    if (saveTag == tag) {
                        selections.remove(i);
                        setItemStyle(false, linearLayout, oneText, twoText, info);
                        hasFound = true;
                        break;
                    }
                }

                // An index that was not found is appended, so the list keeps click order: tapping
                // 3 then 1 gives [3, 1]. The event is posted after the list is updated, so
                // subscribers counting selections see the new state; it carries only the task id
                // and no selection data.
                if (!hasFound) {
                    selections.add(tag);
                    setItemStyle(true, linearLayout, oneText, twoText, info);
                }

                //点击之后发送事件，传递内容

                EventBus.getDefault().post(
                        new ET_JC_LotteryDetail_SpecialLogic(
                                ET_JC_LotteryDetail_SpecialLogic.TASKID_REFRESH_BOTTOM_COUNT
                        )
                );

            }
        });
    }

    /**
     * Returns the live list held by the adapter, not a copy.
     */
    public List<List<BN_Football_Game_Info>> getGames() {
        return games;
    }

    /**
     * Only replaces the reference. Group and child counts change on the next layout pass, and the
     * list redraws only when the caller notifies the adapter.
     */
    public void setGames(List<List<BN_Football_Game_Info>> games) {
        this.games = games;
    }
}
