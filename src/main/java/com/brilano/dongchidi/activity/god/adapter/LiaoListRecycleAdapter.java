/*
 * Shows a list of BN_LiaoDetail entries in a RecyclerView, each inflated from
 * item_home_master_liao into a LiaoListViewHolder. Callers fill it through setData, which clears
 * the list and then calls appendData, and appendData picks either a range-insert or a full refresh
 * notification. bindViewHolder resets every reused view before filling it: the author header, up
 * to three match rows through bindMatchRow, the read or back button chosen by time state and back
 * flag, the price label and the win badge. The adapter never calls the click listener itself; it
 * hands the listener to each holder, which reports taps.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil.ShapeType;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.expert.BN_ExpertPlanMatch;
import com.brilano.dongchidi.bean.expert.BN_ExpertPlanMatchBet;
import com.brilano.dongchidi.bean.god.liao.BN_LiaoDetail;
import com.brilano.dongchidi.customview.OnItemActionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LiaoListRecycleAdapter extends RecyclerView.Adapter {

    /**
     * Used in every bind for resources, colours and drawables, and passed to the image loader.
     */
    private Context context;
    /**
     * Backing list, created empty and owned by the adapter; setData and appendData change it in
     * place, and getItems exposes it.
     */
    private List<BN_LiaoDetail> items;
    /**
     * Forwarded to every holder made in inflateViewHolder; the holder checks for null, so a null
     * listener just makes taps do nothing.
     */
    private OnItemActionListener clickListener;

    public LiaoListRecycleAdapter(Context context, OnItemActionListener clickListener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.clickListener = clickListener;
    }

    /**
     * Because the list is cleared first, appendData sees a start of 0 and always falls back to
     * notifyDataSetChanged, which also covers the rows that were removed.
     */
    public void setData(List<BN_LiaoDetail> data) {
        items.clear();
        appendData(data);
    }

    /**
     * A range insert is reported only when the list already had rows and the batch is non-empty;
     * for example, 20 existing plus 10 new gives notifyItemRangeInserted(20, 10). An empty start
     * or an empty batch triggers a full refresh instead.
     */
    public void appendData(List<BN_LiaoDetail> data) {
        int positionStart = items.size();
        int itemCount = data.size();
        items.addAll(data);
        if (positionStart > 0 && itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same layout, and inflateViewHolder does not use viewType to
        // choose one.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LiaoListViewHolder.
        bindViewHolder((LiaoListViewHolder) holder, position);
    }

    public LiaoListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_master_liao, parent, false);
        return new LiaoListViewHolder(itemView, clickListener);
    }

    /**
     * Every view state is set on every path below, because holders are recycled and would
     * otherwise keep values from an earlier item.
     */
    public void bindViewHolder(LiaoListViewHolder holder, final int position) {
        // Stored on the holder, though its click handler reports getPosition() rather than this
        // field.
        holder.position = position;
        final BN_LiaoDetail model = items.get(position);

        holder.titleText.setText(model.getTitle());

        // Without an author, the avatar falls back to the default drawable and the name and state
        // are blanked, so a recycled row does not show the previous author.
        if (model.getAuthor() != null) {
            ImageLoader.getInstance().getLoader().displayCircleImage(context, model.getAuthor().getAvatar(), holder.godIcon, R.drawable.tu3_default_2);
            holder.godNameText.setText(model.getAuthor().getNick());
            GradientDrawable gd = DrawableUtil.createShapeDrawable(context, ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_06), 1, 10);
            holder.hitStatusText.setBackgroundDrawable(gd);
            holder.hitStatusText.setText(model.getAuthor().getState());
        } else {
            holder.godIcon.setImageResource(R.drawable.tu3_default_2);
            holder.godNameText.setText("");
            holder.hitStatusText.setText("");
        }

        // The header row is restored to its default colours and labels on each bind; only its
        // visibility changes later, according to the win state.
        holder.gameContentLayout.setBackgroundColor(context.getResources().getColor(R.color.color_11));
        holder.gameNoText.setTextColor(context.getResources().getColor(R.color.color_03));
        holder.gameTeamNameText.setTextColor(context.getResources().getColor(R.color.color_03));
        holder.buyBetText.setTextColor(context.getResources().getColor(R.color.color_03));
        holder.resultText.setTextColor(context.getResources().getColor(R.color.color_03));
        holder.gameNoText.setText(context.getResources().getString(R.string.game_no_head));
        holder.gameTeamNameText.setText(context.getResources().getString(R.string.game_team_head));
        holder.buyBetText.setText(context.getResources().getString(R.string.master_selling_hint));
        holder.resultText.setText(context.getResources().getString(R.string.game_result_2));

        // All three match rows start hidden, and the loop reveals only as many as the item has
        // matches, so an item with one match never shows a stale second or third row.
        holder.bet1Layout.setVisibility(View.GONE);
        holder.bet2Layout.setVisibility(View.GONE);
        holder.bet3Layout.setVisibility(View.GONE);

        // Only indices 0 to 2 are drawn, and any further matches are ignored. lastBool hides the
        // divider under the final match. Example: two matches show rows 1 and 2, and line2 is
        // hidden. Row 3, the last one shown, never has a divider.
        for (int i = 0; i < model.getMatches().size(); i++) {

            BN_ExpertPlanMatch bn = model.getMatches().get(i);
            GradientDrawable gd = DrawableUtil.createShapeDrawable(context, ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_12), 1, 0);
            holder.gameDetailLayout.setBackgroundDrawable(gd);
            if (i == 0) {
                boolean lastBool = false;
                if (i == model.getMatches().size() - 1) {
                    lastBool = true;
                }
                holder.bet1Layout.setVisibility(View.VISIBLE);
                bindMatchRow(bn, holder.gameNoText1, holder.gameTeamNameText1, holder.buyBetText1, holder.resultText1, holder.line1, lastBool, holder.gameDetailLayout);
            } else if (i == 1) {
                boolean lastBool = false;
                if (i == model.getMatches().size() - 1) {
                    lastBool = true;
                }
                holder.bet2Layout.setVisibility(View.VISIBLE);
                bindMatchRow(bn, holder.gameNoText2, holder.gameTeamNameText2, holder.buyBetText2, holder.resultText2, holder.line2, lastBool, holder.gameDetailLayout);
            } else if (i == 2) {
                holder.bet3Layout.setVisibility(View.VISIBLE);
                bindMatchRow(bn, holder.gameNoText3, holder.gameTeamNameText3, holder.buyBetText3, holder.resultText3, holder.line3, true, holder.gameDetailLayout);
            }

        }

        // There are two styles per time state. State 0 uses read2bt or readbt with color_02 and
        // color_05 text, and any other value uses read1bt or readbta with color_03. Within each
        // style, isBack shows the back layout and hides the plain read text, or the reverse, so
        // exactly one of the two is visible.
        if (model.getTimeState() == 0) {
            if (model.isBack()) {
                holder.backLayout.setVisibility(View.VISIBLE);
                holder.readText.setVisibility(View.GONE);
                holder.moneyBackText.setTextColor(context.getResources().getColor(R.color.color_02));
                holder.backReadText.setTextColor(context.getResources().getColor(R.color.color_05));
                holder.backLayout.setBackgroundResource(R.drawable.read2bt);
            } else {
                holder.backLayout.setVisibility(View.GONE);
                holder.readText.setVisibility(View.VISIBLE);
                holder.readText.setBackgroundResource(R.drawable.readbt);
                holder.readText.setTextColor(context.getResources().getColor(R.color.color_05));
            }
        } else {
            if (model.isBack()) {
                holder.backLayout.setVisibility(View.VISIBLE);
                holder.readText.setVisibility(View.GONE);
                holder.moneyBackText.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.backReadText.setTextColor(context.getResources().getColor(R.color.color_03));
                holder.backLayout.setBackgroundResource(R.drawable.read1bt);
            } else {
                holder.backLayout.setVisibility(View.GONE);
                holder.readText.setVisibility(View.VISIBLE);
                holder.readText.setBackgroundResource(R.drawable.readbta);
                holder.readText.setTextColor(context.getResources().getColor(R.color.color_03));
            }
        }

        // Both buttons get the same label, since either may be the visible one. A price of 0 uses
        // liao_hint_3; any other price is turned into a string and formatted into liao_hint_2, so
        // a price of 8 becomes the argument "8".
        if (model.getPrice() == 0) {
            holder.backReadText.setText(context.getResources().getString(R.string.liao_hint_3));
            holder.readText.setText(context.getResources().getString(R.string.liao_hint_3));
        } else {
            holder.backReadText.setText(context.getResources().getString(R.string.liao_hint_2, "" + model.getPrice() + ""));
            holder.readText.setText(context.getResources().getString(R.string.liao_hint_2, "" + model.getPrice() + ""));
        }
        // The bet and result header columns appear only for win state 1 or 2; any other value
        // hides them.
        if (model.getWinState() == 1 || model.getWinState() == 2) {
            holder.resultText.setVisibility(View.VISIBLE);
            holder.buyBetText.setVisibility(View.VISIBLE);
        } else {
            holder.resultText.setVisibility(View.GONE);
            holder.buyBetText.setVisibility(View.GONE);
        }

        // Sets the detail background again after the loop, so an item with no matches, where the
        // loop body never runs, still gets it.
        GradientDrawable gd = DrawableUtil.createShapeDrawable(context, ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_12), 1, 0);
        holder.gameDetailLayout.setBackgroundDrawable(gd);
        // The deadline is formatted into stop_follow_order exactly as the model gives it, with no
        // parsing.
        holder.endTimeText.setText(context.getResources().getString(R.string.stop_follow_order, model.getDeadline()));

        // The badge uses redz for 1 and redj for 2, and it is hidden for every other value, which
        // matches the header visibility rule above.
        if (model.getWinState() == 1) {
            holder.resultFrame.setVisibility(View.VISIBLE);
            holder.resultIcon.setImageResource(R.drawable.redz);
        } else if (model.getWinState() == 2) {
            holder.resultFrame.setVisibility(View.VISIBLE);
            holder.resultIcon.setImageResource(R.drawable.redj);
        } else {
            holder.resultFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base value, which is 0 for every position, so there is one view type and one
        // layout.
        return super.getItemViewType(position);
    }

    /**
     * Fills one match row: number, teams or score, and the bet remark coloured by the match results.
     */
    protected void bindMatchRow(BN_ExpertPlanMatch info, TextView noText, TextView teamText, TextView resultState, TextView resultText,
                                View line, boolean lastBool, LinearLayout gameDetailLayout) {
        GradientDrawable gd = DrawableUtil.createShapeDrawable(context, ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_12), 1, 0);
        gameDetailLayout.setBackgroundDrawable(gd);

        // The divider under this row is shown unless the caller marks this row as the last one
        // visible.
        if (lastBool) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        noText.setText(info.getNo());
        // A score counts only when it is non-empty and contains a colon; then the teams and score
        // stack on three lines, so a score of "2:1" gives home, "2:1", visitor. Otherwise home and
        // visitor are joined on one line by the compare_big string.
        if (!TextUtils.isEmpty(info.getScore()) && info.getScore().contains(":")) {
            teamText.setText(info.getHome() + "\n" + info.getScore() + "\n" + info.getVisitor());
        } else {
            teamText.setText(info.getHome() + context.getResources().getString(R.string.compare_big) + info.getVisitor());
        }
        try {
            // Collects one label per bet into a comma-separated string. Bets with rq "0" use the
            // major_win, flat and guest_win strings, and any other rq uses the rang_qiu strings.
            // Codes 3, 1, 0 and -1 map to labels, while any other or empty code adds nothing.
            String resultStr = "";
            for (BN_ExpertPlanMatchBet bl : info.getBet()) {
                if ("0".equals(bl.getRq())) {
                    if (!TextUtils.isEmpty(bl.getResult())) {
                        if (bl.getResult().equals("3")) resultStr += context.getResources().getString(R.string.major_win) + ",";
                        if (bl.getResult().equals("1")) resultStr += context.getResources().getString(R.string.flat) + ",";
                        if (bl.getResult().equals("0")) resultStr += context.getResources().getString(R.string.guest_win) + ",";
                        if (bl.getResult().equals("-1")) resultStr += context.getResources().getString(R.string.cancel) + ",";
                    }
                } else {
                    if (!TextUtils.isEmpty(bl.getResult())) {
                        if (bl.getResult().equals("3")) resultStr += context.getResources().getString(R.string.rang_qiu_sheng) + ",";
                        if (bl.getResult().equals("1")) resultStr += context.getResources().getString(R.string.rang_qiu_ping) + ",";
                        if (bl.getResult().equals("0")) resultStr += context.getResources().getString(R.string.rang_qiu_fu) + ",";
                        if (bl.getResult().equals("-1")) resultStr += context.getResources().getString(R.string.cancel) + ",";
                    }
                }
            }
            // Drops the trailing comma, so "A,B," becomes "A,B"; an empty string skips this step,
            // so substring never runs on it.
            if (!TextUtils.isEmpty(resultStr)) {
                resultStr = resultStr.substring(0, resultStr.length() - 1);
            }
            // When the match win state is 1 or 2, the remark is coloured against the results.
            // resultText is hidden in both branches, but its text and colour are still set.
            if (info.getWinState() == 1 || info.getWinState() == 2) {
                resultText.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(resultStr) && resultStr.contains(",")) {
                    resultText.setText(resultStr.replaceAll(",", "\n"));
                } else {
                    resultText.setText(resultStr);
                }
                resultText.setTextColor(context.getResources().getColor(R.color.color_01));
                resultState.setTextColor(context.getResources().getColor(R.color.color_06));
                // Per-entry colouring needs both a remark and at least one result label; otherwise
                // the remark is shown plain below.
                if (!TextUtils.isEmpty(info.getBetRemark()) && !TextUtils.isEmpty(resultStr)) {
                    if (info.getBetRemark().contains(",")) {
                        // The remark is split into entries, and each entry is coloured color_06 if
                        // it equals any result label, or color_01 if not.
                        String[] betStr = info.getBetRemark().split(",");
                        String[] resultStr01 = null;
                        if (resultStr.contains(",")) {
                            resultStr01 = resultStr.split(",");
                        } else {
                            resultStr01 = new String[1];
                            resultStr01[0] = resultStr;
                        }
                        // Commas are swapped one for one with newlines, so each entry keeps its
                        // offset in the displayed text, and the cursor moves by the entry length
                        // plus 1 to skip the newline. Example: remark "X,Y" with result "Y" shows
                        // "X\nY", with span 0-1 in color_01 and span 2-3 in color_06.
                        String currentBetStr = info.getBetRemark().replaceAll(",", "\n");
                        SpannableStringBuilder style = new SpannableStringBuilder(currentBetStr);
                        int currentLocation = 0;
                        for (int i = 0; i < betStr.length; i++) {
                            boolean contentBool = false;
                            for (int j = 0; j < resultStr01.length; j++) {
                                if (betStr[i].equals(resultStr01[j])) {
                                    contentBool = true;
                                    break;
                                }
                            }
                            if (contentBool) {
                                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), currentLocation, currentLocation + betStr[i].length(),
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            } else {
                                style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_01)), currentLocation, currentLocation + betStr[i].length(),
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                            currentLocation = currentLocation + betStr[i].length() + 1;
                        }
                        resultState.setText(style);
                    } else {
                        // A remark without commas is a single entry. The whole text is coloured by
                        // exact equality with any one result label.
                        if (Arrays.asList(resultStr.split(",")).contains(info.getBetRemark())) {
                            resultState.setTextColor(context.getResources().getColor(R.color.color_06));
                        } else {
                            resultState.setTextColor(context.getResources().getColor(R.color.color_01));
                        }
                        resultState.setText(info.getBetRemark());
                    }
                } else if (!TextUtils.isEmpty(info.getBetRemark()) && info.getBetRemark().contains(",")) {
                    resultState.setText(info.getBetRemark().replaceAll(",", "\n"));
                } else {
                    resultState.setText(info.getBetRemark());
                }
            } else {
                // Other win states get no result colouring: the text is color_01, and remark
                // entries still go one per line.
                resultText.setVisibility(View.GONE);
                resultText.setTextColor(context.getResources().getColor(R.color.color_01));
                resultState.setTextColor(context.getResources().getColor(R.color.color_01));
                if (!TextUtils.isEmpty(info.getBetRemark()) && info.getBetRemark().contains(",")) {
                    resultState.setText(info.getBetRemark().replaceAll(",", "\n"));
                } else {
                    resultState.setText(info.getBetRemark());
                }
            }
        } catch (Exception e) {
            // Any exception while building labels or spans is printed and swallowed, and the row
            // keeps whatever was set before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Returns the backing list itself; this adapter does not report changes made through it to the
     * RecyclerView.
     */
    public List<BN_LiaoDetail> getItems() {
        return items;
    }

}
