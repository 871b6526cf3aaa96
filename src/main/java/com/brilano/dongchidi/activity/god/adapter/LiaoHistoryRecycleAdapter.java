/*
 * Shows a list of BN_LiaoDetail history entries in a RecyclerView, each row held by a
 * LiaoHistoryViewHolder. Data enters through setData or appendData, which share one internal list
 * and choose a RecyclerView notify call; onCreateViewHolder and onBindViewHolder delegate to
 * inflateViewHolder and bindItem. bindItem sets the title, the follow-time status, up to three
 * match rows, the read or refund button, the price text, the deadline and the result badge, and
 * hands each match to bindMatch. bindMatch turns each bet's result codes into labels and colours
 * the suggested bets that appear among those labels.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.util_common.DrawableUtils;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.expert.BN_ExpertPlanMatch;
import com.brilano.dongchidi.bean.expert.BN_ExpertPlanMatchBet;
import com.brilano.dongchidi.bean.god.liao.BN_LiaoDetail;
import com.brilano.dongchidi.customview.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

public class LiaoHistoryRecycleAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Passed unchanged to every holder, which calls it on row taps.
     */
    final private OnItemActionListener itemClickListener;
    /**
     * Created empty in the constructor and never reassigned; only its contents change, so getData
     * always returns this same list.
     */
    private List<BN_LiaoDetail> data;

    public LiaoHistoryRecycleAdapter(Context context, OnItemActionListener itemClickListener) {
        this.context = context;
        this.data = new ArrayList<>();
        this.itemClickListener = itemClickListener;
    }


    /**
     * Replaces the contents; because the list is empty after clear, appendData always takes the
     * notifyDataSetChanged branch. Passing null throws NullPointerException at data.size().
     */
    public void setData(List<BN_LiaoDetail> data) {
        this.data.clear();
        appendData(data);
    }

    /**
     * Adds items to the end and notifies RecyclerView. A range insert is used only when rows
     * already existed and new ones arrive: 10 existing plus 5 new gives
     * notifyItemRangeInserted(10, 5), while 0 existing or 0 new gives a full refresh.
     */
    public void appendData(List<BN_LiaoDetail> data) {
        // Read before addAll because the old size is the index of the first inserted item.
        int lastPosition = this.data.size();
        int newDataSize = data.size();
        this.data.addAll(data);
        if (lastPosition > 0 && newDataSize > 0) {
            notifyItemRangeInserted(lastPosition, newDataSize);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * viewType is ignored; every row uses item_master_betting_liao and the same holder class.
     */
    public LiaoHistoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_master_betting_liao, parent, false);
        return new LiaoHistoryViewHolder(convertView, itemClickListener);
    }

    /**
     * Stores position on the holder, then fills the row from data.get(position).
     */
    public void bindItem(final LiaoHistoryViewHolder holder, int position) {
        holder.position = position;
        final BN_LiaoDetail bean = data.get(position);
        holder.liaoTitle.setText(bean.getTitle());
        // With winState 0, timeState 0 gives the time1 icon and begining text in orange, while 1
        // or 2 give time2 with master_order_end in color_03; any non-zero winState shows time3
        // with the entry's create value in color_01.
        if (bean.getWinState() == 0) {
            if (bean.getTimeState() == 0) {//在跟单时间范围内
                holder.followTimeIcon.setImageResource(R.drawable.time1);
                holder.followTime.setText(context.getResources().getString(R.string.begining));
                holder.followTime.setTextColor(context.getResources().getColor(R.color.oragle_color));
            } else if (bean.getTimeState() == 1 || bean.getTimeState() == 2) {
                holder.followTimeIcon.setImageResource(R.drawable.time2);
                holder.followTime.setText(context.getResources().getString(R.string.master_order_end));
                holder.followTime.setTextColor(context.getResources().getColor(R.color.color_03));
            }

        } else {
            holder.followTimeIcon.setImageResource(R.drawable.time3);
            holder.followTime.setText(bean.getCreate());
            holder.followTime.setTextColor(context.getResources().getColor(R.color.color_01));
        }
        // The header line of the match table gets fixed colours and titles on every bind.
        holder.gameContentLayout.setBackgroundColor(context.getResources().getColor(R.color.color_11));
        holder.gameNo.setTextColor(context.getResources().getColor(R.color.color_03));
        holder.gameTeamName.setTextColor(context.getResources().getColor(R.color.color_03));
        holder.buyBet.setTextColor(context.getResources().getColor(R.color.color_03));
        holder.result.setTextColor(context.getResources().getColor(R.color.color_03));
        holder.gameNo.setText(context.getResources().getString(R.string.game_no_head));
        holder.gameTeamName.setText(context.getResources().getString(R.string.game_team_head));
        holder.buyBet.setText(context.getResources().getString(R.string.master_selling_hint));
        holder.result.setText(context.getResources().getString(R.string.game_result_2));
        // All three bet rows are hidden first, so a recycled row that showed three matches does
        // not keep extra rows for an entry with fewer.
        holder.bet1Layout.setVisibility(View.GONE);
        holder.bet2Layout.setVisibility(View.GONE);
        holder.bet3Layout.setVisibility(View.GONE);
        // Only the first three matches get a row and later ones are skipped; an empty match list
        // leaves all three rows hidden.
        for (int i = 0; i < bean.getMatches().size(); i++) {
            final BN_ExpertPlanMatch match = bean.getMatches().get(i);
            // The same border background is built here for each match, again inside bindMatch and
            // again after the loop; the last assignment is the one shown.
            GradientDrawable drawable = DrawableUtils.DrawableUtil.createShapeDrawable(context, DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_05),
                    context.getResources().getColor(R.color.color_12), 1.0F, 0.0F);
            holder.gameDetailLayout.setBackgroundDrawable(drawable);

            // isLine is true only for the last match, and bindMatch then hides that row's divider;
            // with two matches line1 stays visible and line2 is hidden.
            if (i == 0) {
                boolean isLine = false;
                if (i == bean.getMatches().size() - 1) {
                    isLine = true;
                }
                holder.bet1Layout.setVisibility(View.VISIBLE);
                bindMatch(match, holder.gameNo1, holder.gameTeamName1, holder.buyBet1, holder.result1,
                        holder.line1, isLine, holder.gameDetailLayout);
            } else if (i == 1) {
                boolean isLine = false;
                if (i == bean.getMatches().size() - 1) {
                    isLine = true;
                }
                holder.bet2Layout.setVisibility(View.VISIBLE);
                bindMatch(match, holder.gameNo2, holder.gameTeamName2, holder.buyBet2, holder.result2,
                        holder.line2, isLine, holder.gameDetailLayout);
            } else if (i == 2) {
                boolean isLine = false;
                if (i == bean.getMatches().size() - 1) {
                    isLine = true;
                }
                holder.bet3Layout.setVisibility(View.VISIBLE);
                bindMatch(match, holder.gameNo3, holder.gameTeamName3, holder.buyBet3, holder.result3,
                        holder.line3, isLine, holder.gameDetailLayout);
            }
        }
        // timeState 0 uses the brighter styling (color_02 and color_05 text, read2bt or readbt),
        // and any other value uses color_03 with read1bt or readbta. isBack picks between the
        // refund layout and the plain read button, and exactly one of the two is made visible.
        if (bean.getTimeState() == 0) {//在购买时间范围内
            if (bean.isBack()) {//退款
                holder.backReadLayout.setVisibility(View.VISIBLE);
                holder.readText.setVisibility(View.GONE);
                holder.moneyBack.setTextColor(context.getResources().getColor(R.color.color_02));
                holder.backReadText.setTextColor(context.getResources().getColor(R.color.color_05));
                holder.backReadLayout.setBackgroundResource(R.drawable.read2bt);
            } else {//未退款
                holder.backReadLayout.setVisibility(View.GONE);
                holder.readText.setVisibility(View.VISIBLE);
                holder.readText.setBackgroundResource(R.drawable.readbt);
                holder.readText.setTextColor(context.getResources().getColor(R.color.color_05));
            }
        } else {//在购买时间范围外
            if (bean.isBack()) {//退款
                holder.backReadLayout.setVisibility(View.VISIBLE);
                holder.readText.setVisibility(View.GONE);
                holder.moneyBack.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.backReadText.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.backReadLayout.setBackgroundResource(R.drawable.read1bt);
            } else {//未退款
                holder.backReadLayout.setVisibility(View.GONE);
                holder.readText.setVisibility(View.VISIBLE);
                holder.readText.setBackgroundResource(R.drawable.readbta);
                holder.readText.setTextColor(context.getResources().getColor(R.color.color_03));
            }
        }
        // A price of 0 shows liao_hint_3; any other price is formatted into liao_hint_2. Both
        // buttons get the same text, so whichever one is visible is correct.
        if (bean.getPrice() == 0) {
            holder.backReadText.setText(context.getResources().getString(R.string.liao_hint_3));
            holder.readText.setText(context.getResources().getString(R.string.liao_hint_3));
        } else {
            holder.backReadText.setText(context.getResources().getString(R.string.liao_hint_2, "" + bean.getPrice()));
            holder.readText.setText(context.getResources().getString(R.string.liao_hint_2, "" + bean.getPrice()));
        }

        // The header result column is shown only for winState 1 or 2, the same values bindMatch
        // checks on each match before showing its result.
        if (bean.getWinState() == 1 || bean.getWinState() == 2) {
            holder.result.setVisibility(View.VISIBLE);
        } else {
            holder.result.setVisibility(View.GONE);
        }
        GradientDrawable drawable = DrawableUtils.DrawableUtil.createShapeDrawable(context, DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_05),
                context.getResources().getColor(R.color.color_12), 1.0F, 0.0F);
        holder.gameDetailLayout.setBackgroundDrawable(drawable);
        // The deadline value is formatted into the stop_follow_order string.
        holder.endTime.setText(context.getResources().getString(R.string.stop_follow_order, bean.getDeadline()));
        // winState 1 shows the redz badge, 2 shows redj, and any other value hides the badge
        // frame.
        if (bean.getWinState() == 1) {
            holder.resultFrame.setVisibility(View.VISIBLE);
            holder.resultIcon.setImageResource(R.drawable.redz);
        } else if (bean.getWinState() == 2) {
            holder.resultFrame.setVisibility(View.VISIBLE);
            holder.resultIcon.setImageResource(R.drawable.redj);
        } else {
            holder.resultFrame.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * The cast holds because every holder is created by inflateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((LiaoHistoryViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the default type, so the list has a single view type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Fills one match row; isDraw true hides that row's divider. It builds a comma-joined string
     * of result labels from the match's bets. When the match winState is 1 or 2, it shows those
     * labels and colours each suggested bet in betRemark color_06 if it equals a label and
     * color_01 otherwise. Any exception is printed and leaves the row partly bound.
     */
    protected void bindMatch(BN_ExpertPlanMatch match, TextView gameNo, TextView gameTeamName, TextView buyBet, TextView result,
                             View line, boolean isDraw, LinearLayout gameDetailLayout) {
        gameDetailLayout.setBackgroundDrawable(
                DrawableUtils.DrawableUtil.createShapeDrawable(this.context, DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
                        this.context.getResources().getColor(R.color.color_05),
                        this.context.getResources().getColor(R.color.color_12), 1.0F, 0.0F));
        if (isDraw) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        gameNo.setText(match.getNo());
        // A score containing ':' is placed between the home and visitor names on three lines;
        // otherwise the two names are joined with compare_big.
        if (!TextUtils.isEmpty(match.getScore()) && match.getScore().contains(":")) {
            gameTeamName.setText(match.getHome() + "\n" + match.getScore() + "\n" + match.getVisitor());//主队 比分 客队
        } else {
            gameTeamName.setText(match.getHome() + this.context.getResources().getString(R.string.compare_big) + match.getVisitor());
        }
        try {
            String win = "";
            // Each bet adds one label when its result is "3", "1", "0" or "-1". rq "0" uses
            // major_win, flat, guest_win or cancel, any other rq uses the rang_qiu labels or
            // cancel, and other or empty results add nothing. For example, bets (rq "0", result
            // "3") and (rq "1", result "0") give the major_win text, a comma, the rang_qiu_fu text
            // and a trailing comma.
            for (BN_ExpertPlanMatchBet bet : match.getBet()) {
                if ("0".equals(bet.getRq())) {
                    if (!TextUtils.isEmpty(bet.getResult())) {
                        if (bet.getResult().equals("3"))
                            win = win + this.context.getResources().getString(R.string.major_win) + ","; //主胜
                        if (bet.getResult().equals("1"))
                            win = win + this.context.getResources().getString(R.string.flat) + ",";//平局
                        if (bet.getResult().equals("0"))
                            win = win + this.context.getResources().getString(R.string.guest_win) + ",";//客胜
                        if (bet.getResult().equals("-1"))
                            win = win + this.context.getResources().getString(R.string.cancel) + ",";//取消
                    }
                } else {
                    if (!TextUtils.isEmpty(bet.getResult())) {
                        if (bet.getResult().equals("3"))
                            win = win + this.context.getResources().getString(R.string.rang_qiu_sheng) + ",";//让球主胜
                        if (bet.getResult().equals("1"))
                            win = win + this.context.getResources().getString(R.string.rang_qiu_ping) + ",";//让球平局
                        if (bet.getResult().equals("0"))
                            win = win + this.context.getResources().getString(R.string.rang_qiu_fu) + ",";//让球主负
                        if (bet.getResult().equals("-1"))
                            win = win + this.context.getResources().getString(R.string.cancel) + ",";//取消
                    }
                }
            }
            // Drops the trailing comma; an empty win means no bet had a known result.
            if (!TextUtils.isEmpty(win)) {

                win = win.substring(0, win.length() - 1);
            }
            if (match.getWinState() == 1 || match.getWinState() == 2) {
                result.setVisibility(View.VISIBLE);
                // Shows the result labels one per line.
                if (!TextUtils.isEmpty(win) && win.contains(",")) {
                    result.setText(win.replaceAll(",", "\n"));
                } else {
                    result.setText(win);
                }
                result.setTextColor(this.context.getResources().getColor(R.color.color_01));
                buyBet.setTextColor(this.context.getResources().getColor(R.color.color_06));
                // With no betRemark or no result labels there is nothing to compare, so the remark
                // is shown one item per line in color_06, and the method returns before any
                // per-item colouring.
                if (TextUtils.isEmpty(match.getBetRemark()) || TextUtils.isEmpty(win)) {
                    buyBet.setText(TextUtils.isEmpty(match.getBetRemark()) ? match.getBetRemark()
                            : match.getBetRemark().replaceAll(",", "\n"));
                    return;
                }
                // With several suggestions, each one is compared exactly against every result
                // label and coloured on its own span.
                if (match.getBetRemark().contains(",")) {
                    String[] buyArr = match.getBetRemark().split(",");
                    String[] resultArr = null;
                    if (win.contains(",")) {
                        resultArr = win.split(",");
                    } else {
                        resultArr = new String[]{win};
                    }
                    // Replacing ',' with '\n' keeps the length, so each item starts one past the
                    // end of the previous one; a remark "AB,CDE" gives spans [0,2) and [3,6).
                    String str = match.getBetRemark().replaceAll(",", "\n");
                    SpannableStringBuilder builder = new SpannableStringBuilder(str);
                    int lastIndex = 0;
                    for (int k = 0; k < buyArr.length; k++) {
                        boolean isEqual = false;
                        for (int j = 0; j < resultArr.length; j++) {
                            if (buyArr[k].equals(resultArr[j])) {
                                isEqual = true;
                                break;
                            }
                        }
                        ForegroundColorSpan span = null;
                        if (isEqual) {
                            span = new ForegroundColorSpan(this.context.getResources().getColor(R.color.color_06));
                        } else {
                            span = new ForegroundColorSpan(this.context.getResources().getColor(R.color.color_01));
                        }
                        builder.setSpan(span, lastIndex, lastIndex + buyArr[k].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        lastIndex += buyArr[k].length() + 1;//标记位置累加
                    }
                    buyBet.setText(builder);
                } else {
                    // A single suggestion is coloured color_06 only when it equals the whole
                    // result string, so a match with two result labels always leaves it in
                    // color_01.
                    if (match.getBetRemark().equals(win)) {
                        buyBet.setTextColor(this.context.getResources().getColor(R.color.color_06));
                    } else {
                        buyBet.setTextColor(this.context.getResources().getColor(R.color.color_01));
                    }
                    buyBet.setText(match.getBetRemark());
                }
            } else {
                // For undecided matches the result is hidden and the remark is shown in color_01,
                // one item per line.
                result.setVisibility(View.GONE);
                result.setTextColor(this.context.getResources().getColor(R.color.color_01));
                buyBet.setTextColor(this.context.getResources().getColor(R.color.color_01));
                if (!TextUtils.isEmpty(match.getBetRemark()) && match.getBetRemark().contains(","))
                    buyBet.setText(match.getBetRemark().replaceAll(",", "\n"));
                else
                    buyBet.setText(match.getBetRemark());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the internal list itself; changing it directly skips the notify calls in appendData.
     */
    public List<BN_LiaoDetail> getData() {
        return this.data;
    }
}
