/*
 * Shows a list of master plans as recycler rows and lets the caller replace or extend that list.
 * setData clears the list and hands off to appendData, which chooses between a ranged insert
 * notice and a full refresh. Each bind first resets the shared header row. It then either hides
 * the bet rows behind a private-scheme panel or fills up to three match rows through
 * bindMatchInfo. Money, deadline, follow button and result badge come last, chosen by the plan's
 * state string. Tapping the free icon requests the plan's tip from the server and shows it in a
 * dialog kept in the dialog field.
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
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_Master_MatchInfo;
import com.brilano.dongchidi.bean.god.BN_Tip;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rows are bound from masterPlans by position. The state strings tested during binding are begin,
 * end, won and lost; won, lost and any other value fall into the not-in-progress branch of the
 * money section.
 */
public class RecommendOrderRecycleAdapter extends RecyclerView.Adapter<RecommendOrderViewHolder> {
    /**
     * Backing list for every row. Through the adapter only setData and appendData change it, and
     * both notify the RecyclerView afterwards.
     */
    private List<BN_MasterPlan> masterPlans;
    private Context context;
    private OnItemActionListener itemClickListener;
    /**
     * Viewer id, read once when the adapter is built and compared with a plan owner's uid to
     * decide whether a private plan is hidden. A later change to the stored value is not seen by
     * this adapter.
     */
    private String userId;

    public RecommendOrderRecycleAdapter(Context context, OnItemActionListener listener) {
        this.context = context;
        masterPlans = new ArrayList<>();
        itemClickListener = listener;
        PrefStore prefStore = new PrefStore(context, "USER_INFO");
        // A missing key yields the empty string rather than null, so the equals call made during
        // binding cannot fail on userId.
        userId = prefStore.getString("ENCRYPT_USER_ID", "");
    }

    /**
     * Clearing first makes appendData see a start of 0, so replacing always ends in
     * notifyDataSetChanged. The list passed in must not be null.
     */
    public void setData(List<BN_MasterPlan> list) {
        masterPlans.clear();
        appendData(list);
    }

    /**
     * Adds a batch at the end. A ranged insert is only sent when both the old list and the batch
     * are non-empty; for example, 20 rows plus 10 gives notifyItemRangeInserted(20, 10). An empty
     * old list or an empty batch falls back to a full refresh. A null list throws
     * NullPointerException at list.size().
     */
    public void appendData(List<BN_MasterPlan> list) {
        int start = masterPlans.size();
        int itemCount = list.size();
        masterPlans.addAll(list);
        if (start > 0 && itemCount > 0) {
            notifyItemRangeInserted(start, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecommendOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the root's layout params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_master_recommend_order, parent, false);
        // Every holder gets the same listener, which reports taps on the whole row.
        return new RecommendOrderViewHolder(itemView, itemClickListener);
    }

    /**
     * The tip dialog shown most recently; each dialog's button dismisses that dialog itself.
     */
    CustomDialog dialog;

    @Override
    public void onBindViewHolder(final RecommendOrderViewHolder holder, final int position) {
        // Holders are reused, so each view touched below is set on every path, clearing whatever a
        // previous plan left in it.
        holder.position = position;
        final BN_MasterPlan plan = masterPlans.get(position);
        if (plan.isFree()) {
            holder.freeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.freeIcon.setVisibility(View.GONE);
        }
        // The match table's header row gets its fixed labels and colors again on every bind.
        holder.gameContentLayout.setBackgroundColor(context.getResources().getColor(R.color.color_11));
        holder.gameNoText.setTextColor(context.getResources().getColor(R.color.color_03));
        holder.gameTeamNameText.setTextColor(context.getResources().getColor(R.color.color_03));
        holder.buyBetText.setTextColor(context.getResources().getColor(R.color.color_03));
        holder.resultText.setTextColor(context.getResources().getColor(R.color.color_03));
        holder.gameNoText.setText(context.getResources().getString(R.string.game_no_head));
        holder.gameTeamNameText.setText(context.getResources().getString(R.string.game_team_head));
        holder.buyBetText.setText(context.getResources().getString(R.string.game_buy_bet_head));
        holder.resultText.setText(context.getResources().getString(R.string.game_result_2));
        // A private plan (recommend type 3) that is still in state begin is hidden from any viewer
        // whose stored id differs from the plan owner's uid. The owner, or anyone viewing a plan
        // in another state, sees the bet rows. The uid is turned into a string by concatenation
        // before the comparison.
        if (plan.getRecommendType() == 3 && plan.getState().equals("begin") && !userId.equals(plan.getDi().getUid() + "")) {
            holder.privateSchemeLayout.setVisibility(View.VISIBLE);
            holder.bet1Layout.setVisibility(View.GONE);
            holder.bet2Layout.setVisibility(View.GONE);
            holder.bet3Layout.setVisibility(View.GONE);
        } else {
            holder.privateSchemeLayout.setVisibility(View.GONE);
            holder.bet1Layout.setVisibility(View.VISIBLE);
            holder.bet2Layout.setVisibility(View.VISIBLE);
            holder.bet3Layout.setVisibility(View.VISIBLE);
            // All three bet rows end up hidden at this point; the loop below makes visible only
            // the rows that receive a match.
            holder.bet1Layout.setVisibility(View.GONE);
            holder.bet2Layout.setVisibility(View.GONE);
            holder.bet3Layout.setVisibility(View.GONE);
            // Only the first three matches get a row and any further ones are ignored. isLastOne
            // hides the divider under the final match; the third row, the last one shown, never
            // has one.
            for (int j = 0; j < plan.getMatches().size(); j++) {
                BN_Master_MatchInfo matchInfo = plan.getMatches().get(j);
                GradientDrawable shape = DrawableUtils.DrawableUtil.createShapeDrawable(context, DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05),
                        context.getResources().getColor(R.color.color_12), 1, 0);
                holder.gameDetailLayout.setBackgroundDrawable(shape);
                if (j == 0) {
                    // With a single match, row 1 counts as the last row and loses its divider;
                    // with two matches, row 2 does.
                    boolean isLastOne = false;
                    if (j == plan.getMatches().size() - 1) {
                        isLastOne = true;
                    }
                    holder.bet1Layout.setVisibility(View.VISIBLE);
                    bindMatchInfo(context, matchInfo, holder.game1NoText, holder.game1TeamNameText, holder.game1BuyBetText, holder.game1ResultText, holder.line1, isLastOne);
                } else if (j == 1) {
                    boolean isLastOne = false;
                    if (j == plan.getMatches().size() - 1) {
                        isLastOne = true;
                    }
                    holder.bet2Layout.setVisibility(View.VISIBLE);
                    bindMatchInfo(context, matchInfo, holder.game2NoText, holder.game2TeamNameText, holder.game2BuyBetText, holder.game2ResultText, holder.line2, isLastOne);
                } else if (j == 2) {
                    // Row 3 is always the last row shown, so its divider is hidden.
                    holder.bet3Layout.setVisibility(View.VISIBLE);
                    bindMatchInfo(context, matchInfo, holder.game3NoText, holder.game3TeamNameText, holder.game3BuyBetText, holder.game3ResultText, holder.line3, true);
                }
            }
        }

        // Plans in state begin or end show only the viewer's followed total, in myFollowMoneyText.
        // Every other state shows the follow time, the followed total and the won total instead,
        // in the win-or-lose section.
        if (plan.getState().equals("begin") || plan.getState().equals("end")) {
            //进行中
            holder.followTimeLayout.setVisibility(View.GONE);
            holder.myFollowMoneyText.setVisibility(View.VISIBLE);
            // The same formatted amount is used both inside the text and to measure the span, so
            // the two stay in step.
            String followMoneyStr = PriceFormatter.formatAmount(plan.getBet().getTotalFollowedBetAmount(), false);
            String followMoneyText = context.getResources().getString(R.string.had_follow_money, followMoneyStr);
            SpannableStringBuilder followMoneySpan = new SpannableStringBuilder(followMoneyText);
            // The span colors the amount on the assumption that the formatted resource puts
            // exactly one character after it. For example, a 10-character text with a 5-character
            // amount gets the range [4, 9). If the resource layout changes, these offsets must
            // change with it.
            followMoneySpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)),
                    followMoneyText.length() - 1 - followMoneyStr.length(), followMoneyText.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.myFollowMoneyText.setText(followMoneySpan);
            holder.beginOrEndLayout.setVisibility(View.VISIBLE);
            holder.winOrLoseLayout.setVisibility(View.GONE);
            // The result column header is shown once the plan is in end and hidden while it is in
            // begin.
            if (plan.getState().equals("end")) {
                holder.resultText.setVisibility(View.VISIBLE);
            } else {
                holder.resultText.setVisibility(View.GONE);
            }
        } else {
            //非进行中
            holder.beginOrEndLayout.setVisibility(View.GONE);
            holder.winOrLoseLayout.setVisibility(View.VISIBLE);
            holder.followTimeLayout.setVisibility(View.VISIBLE);
            holder.myFollowMoneyText.setVisibility(View.GONE);
            holder.resultText.setVisibility(View.VISIBLE);
            holder.followTimeText.setText(plan.getBet().getDiBetTime());
            // Same span arithmetic as above, applied to the had_follow_money_2 text. formatAmount
            // is called again with the same argument to get the amount's length.
            String followMoneyStr = context.getResources().getString(R.string.had_follow_money_2, PriceFormatter.formatAmount(plan.getBet().getTotalFollowedBetAmount(), false));
            SpannableStringBuilder followMoneySpan = new SpannableStringBuilder(followMoneyStr);
            followMoneySpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)),
                    followMoneyStr.length() - 1 - PriceFormatter.formatAmount(plan.getBet().getTotalFollowedBetAmount(), false).length(), followMoneyStr.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.followMoneyText.setText(followMoneySpan);

            // The won total uses had_follow_money_3 and the same assumption of one trailing
            // character when placing its span.
            String winMoneyStr = context.getResources().getString(R.string.had_follow_money_3, PriceFormatter.formatAmount(plan.getBet().getTotalFollowedBetWonAmount(), false));
            SpannableStringBuilder winMoneySpan = new SpannableStringBuilder(winMoneyStr);
            winMoneySpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)),
                    winMoneyStr.length() - 1 - PriceFormatter.formatAmount(plan.getBet().getTotalFollowedBetWonAmount(), false).length(), winMoneyStr.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.winMoneyText.setText(winMoneySpan);
        }
        GradientDrawable shape = DrawableUtils.DrawableUtil.createShapeDrawable(context, DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05),
                context.getResources().getColor(R.color.color_12), 1, 0);
        holder.gameDetailLayout.setBackgroundDrawable(shape);

        // The deadline is put into the stop_follow_order text for every state.
        holder.endTimeText.setText(context.getResources().getString(R.string.stop_follow_order, plan.getBet().getDeadline()));

        // Only begin plans get an enabled quick-follow button on a color_06 background. Every
        // other state shows the stop text on a color_12 background and disables the button.
        if (plan.getState().equals("begin")) {
            holder.quickFollowText.setText(context.getResources().getString(R.string.quick_follow));
            holder.quickFollowText.setEnabled(true);
            GradientDrawable shape2 = DrawableUtils.DrawableUtil.createShapeDrawable(context, DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_06),
                    context.getResources().getColor(R.color.color_06), 0, 13);
            holder.quickFollowText.setBackgroundDrawable(shape2);
            holder.quickFollowText.setTextColor(context.getResources().getColor(R.color.color_05));
        } else {
            GradientDrawable shape2 = DrawableUtils.DrawableUtil.createShapeDrawable(context, DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_12),
                    context.getResources().getColor(R.color.color_12), 0, 13);
            holder.quickFollowText.setBackgroundDrawable(shape2);
            holder.quickFollowText.setText(context.getResources().getString(R.string.order_stop_follow_2));
            holder.quickFollowText.setTextColor(context.getResources().getColor(R.color.color_03));
            holder.quickFollowText.setEnabled(false);
        }
        // won shows badge bq1 together with the profit rate text, passing -30 to setmDegrees. lost
        // shows badge bq2 with the rate hidden. Any other state hides the whole badge frame.
        if (plan.getState().equals("won")) {
            holder.resultFrame.setVisibility(View.VISIBLE);
            holder.winRateText.setText(plan.getProfitRate());
            holder.winRateText.setmDegrees(-30);
            holder.resultIcon.setImageResource(R.drawable.bq1);
            holder.winRateText.setVisibility(View.VISIBLE);
        } else if (plan.getState().equals("lost")) {
            holder.resultFrame.setVisibility(View.VISIBLE);
            holder.resultIcon.setImageResource(R.drawable.bq2);
            holder.winRateText.setVisibility(View.GONE);
        } else {
            holder.resultFrame.setVisibility(View.GONE);
        }

        // The listener is set on every bind, but the icon is GONE for non-free plans, so only free
        // plans can be tapped here. plan is captured per bind, so a reused holder always asks for
        // the tip of the plan it currently shows.
        holder.freeIcon.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the tip for this plan id. _onNext casts the result to BN_Tip, and a
                // failure only shows a toast.
                HmRequestApi.getPlanTip(context, plan.getPlanId(), new HttpSubscriber(context) {
                    @Override
                    protected void _onNext(Object o) {
                        showTip((BN_Tip) o);
                    }

                    protected void showTip(BN_Tip tip) {
                        // A one-slot array gives the anonymous button listener a final reference
                        // to the dialog that this same call returns.
                        final CustomDialog[] shown = new CustomDialog[1];
                        shown[0] = DialogHelper.getInstance(context).showStyledDialog(null, null, tip.getTip(), null, context.getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shown[0].dismiss();
                            }
                        });
                        dialog = shown[0];
                        dialog.show();
                    }

                    @Override
                    protected void _onError(BN_Exception e) {
                        // The toast uses the application context and shows the error description
                        // carried by the exception.
                        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                    }
                }, false, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return masterPlans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so all rows share one layout and one holder type.
        return super.getItemViewType(position);
    }

    /**
     * Fills one match row. When the match status is anything other than begin, it shows the
     * results and colors each bet by whether it appears among the comma-separated results. When
     * the status is begin, it hides the result and shows the bets in plain color_01.
     */
    protected void bindMatchInfo(Context context, BN_Master_MatchInfo matchInfo, TextView gameNoText, TextView gameTeamNameText,
                                 TextView buyBetText, TextView resultText, View bottomLineView, boolean isLastOne) {
        // Only the divider under the last row shown is hidden; the caller decides which row that
        // is.
        if (isLastOne) {
            bottomLineView.setVisibility(View.GONE);
        } else {
            bottomLineView.setVisibility(View.VISIBLE);
        }
        gameNoText.setText(matchInfo.getNo());
        // A score containing a colon goes on its own line between the two team names. Otherwise
        // the compare_big string joins the names on one line.
        if (!TextUtils.isEmpty(matchInfo.getScore()) && matchInfo.getScore().contains(":")) {
            gameTeamNameText.setText(matchInfo.getHomeName() + "\n" + matchInfo.getScore() + "\n" + matchInfo.getVisitingName());
        } else {
            gameTeamNameText.setText(matchInfo.getHomeName() + context.getResources().getString(R.string.compare_big) + matchInfo.getVisitingName());
        }
        if (!matchInfo.getStatus().equals("begin")) {
            resultText.setVisibility(View.VISIBLE);
            // Several results are stacked one per line by turning each comma into a newline.
            if (!TextUtils.isEmpty(matchInfo.getResult()) && matchInfo.getResult().contains(",")) {
                resultText.setText(matchInfo.getResult().replaceAll(",", "\n"));
            } else {
                resultText.setText(matchInfo.getResult());
            }
            resultText.setTextColor(context.getResources().getColor(R.color.color_01));
            // color_06 is the default bet color here. The branches below override it per bet or
            // for a single bet, while the branch for an empty bet or result keeps it.
            buyBetText.setTextColor(context.getResources().getColor(R.color.color_06));
            // Per-bet coloring needs both a bet and a result. When either is empty, the bets are
            // shown one per line without per-bet coloring.
            if (!TextUtils.isEmpty(matchInfo.getBet()) && !TextUtils.isEmpty(matchInfo.getResult())) {
                if (matchInfo.getBet().contains(",")) {
                    // For example, bet "3,1,0" with result "1" gives the text "3\n1\n0" and the
                    // spans [0,1) in color_01, [2,3) in color_06 and [4,5) in color_01.
                    String[] bets = matchInfo.getBet().split(",");
                    String[] results = null;
                    if (matchInfo.getResult().contains(",")) {
                        results = matchInfo.getResult().split(",");
                    } else {
                        results = new String[1];
                        results[0] = matchInfo.getResult();
                    }
                    SpannableStringBuilder builder = null;
                    String text = matchInfo.getBet().replaceAll(",", "\n");
                    builder = new SpannableStringBuilder(text);
                    // temp is the start offset, within text, of the bet currently being colored.
                    int temp = 0;
                    for (int i = 0; i < bets.length; i++) {
                        boolean isHappen = false;
                        for (int j = 0; j < results.length; j++) {
                            // Matching is exact string equality with no trimming, so a space next
                            // to a comma stops a bet from matching.
                            if (bets[i].equals(results[j])) {
                                isHappen = true;
                                break;
                            }
                        }
                        builder.setSpan(new ForegroundColorSpan(isHappen ? context.getResources().getColor(R.color.color_06) : context.getResources().getColor(R.color.color_01)),
                                temp, temp + bets[i].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // The extra 1 skips the newline that replaced the comma after this bet.
                        // This works because the split and the replaceAll use the same comma
                        // separator.
                        temp += bets[i].length() + 1;
                    }
                    buyBetText.setText(builder);
                } else {
                    // A single bet is colored as a whole, by exact equality with any one result.
                    if (Arrays.asList(matchInfo.getResult().split(",")).contains(matchInfo.getBet())) {
                        buyBetText.setTextColor(context.getResources().getColor(R.color.color_06));
                    } else {
                        buyBetText.setTextColor(context.getResources().getColor(R.color.color_01));
                    }
                    buyBetText.setText(matchInfo.getBet());
                }
            } else {
                // An empty or null bet is set unchanged; any other bet has its commas turned into
                // newlines.
                buyBetText.setText(TextUtils.isEmpty(matchInfo.getBet()) ? matchInfo.getBet() : matchInfo.getBet().replaceAll(",", "\n"));
            }
        } else {
            // While the match is still begin, the result is hidden and both colors go back to
            // color_01, because the holder may still carry the colors of a finished match.
            resultText.setVisibility(View.GONE);
            resultText.setTextColor(context.getResources().getColor(R.color.color_01));
            buyBetText.setTextColor(context.getResources().getColor(R.color.color_01));
            // Multiple bets are shown one per line; a single bet is set as it is.
            if (!TextUtils.isEmpty(matchInfo.getBet()) && matchInfo.getBet().contains(",")) {
                String text = matchInfo.getBet().replaceAll(",", "\n");
                buyBetText.setText(text);
            } else {
                buyBetText.setText(matchInfo.getBet());
            }
        }
    }

    /**
     * Returns the adapter's own backing list rather than a copy. A caller that modifies it must
     * call a notify method itself.
     */
    public List<BN_MasterPlan> getData() {
        return masterPlans;
    }
}
