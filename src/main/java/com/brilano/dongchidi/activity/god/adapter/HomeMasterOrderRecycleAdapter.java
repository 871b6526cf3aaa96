/*
 * Shows a RecyclerView list of master betting plans for the home screen. Plans come in through
 * setPlans or appendPlans. fillViewHolder binds each row, calling bindMatchInfo for up to three
 * matches per plan, and wires click handlers that open a master's detail page or show info
 * dialogs. The stored user id decides whether the private-scheme badge shows, and the shared
 * dialog field holds whichever info dialog was opened last.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.god.FG_MasterDetail;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_Master_MatchInfo;
import com.brilano.dongchidi.bean.god.BN_Tip;
import com.brilano.dongchidi.customview.OnItemActionListener;
import com.brilano.dongchidi.utils.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 - 大神推单
 */


public class HomeMasterOrderRecycleAdapter extends RecyclerView.Adapter {

    /**
     * Used for resources, image loading, dialogs and starting the detail activity, so it must be
     * an Activity-capable context for startActivity to work.
     */
    private Context context;
    /**
     * Owned by the adapter: setPlans and appendPlans copy the given items into this list instead
     * of keeping the caller's list.
     */
    private List<BN_MasterPlan> plans;
    private OnItemActionListener callback;
    /**
     * Read once in the constructor and defaults to "" when nothing is stored. It is compared with
     * each plan author's uid to decide whether the private badge shows.
     */
    private String userId;
    /**
     * Shared by all click handlers; each new dialog replaces the reference, and its own sure
     * button dismisses it through this field.
     */
    CustomDialog dialog;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates HomeMasterOrderViewHolder
        // instances.
        fillViewHolder((HomeMasterOrderViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public HomeMasterOrderRecycleAdapter(Context context, OnItemActionListener callback) {
        this.context = context;
        this.plans = new ArrayList<>();
        this.callback = callback;
        userId = new PrefStore(context, "USER_INFO").getString("ENCRYPT_USER_ID", "");
    }

    /**
     * After clear, appendPlans sees an old size of 0 and so calls notifyDataSetChanged.
     */
    public void setPlans(List<BN_MasterPlan> plans) {
        this.plans.clear();
        appendPlans(plans);
    }

    /**
     * Appending to a non-empty list with at least one new item sends a range insert. For example,
     * 10 existing plus 5 new gives notifyItemRangeInserted(10, 5). Every other case, including an
     * empty argument, triggers a full refresh; a null list throws at plans.size().
     */
    public void appendPlans(List<BN_MasterPlan> plans) {
        int oldPos = this.plans.size();
        int appendCount = plans.size();
        this.plans.addAll(plans);
        if (oldPos > 0 && appendCount > 0) {
            notifyItemRangeInserted(oldPos, appendCount);
        } else {
            notifyDataSetChanged();
        }
    }

    public HomeMasterOrderViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_master_recommend_2, parent, false);
        // The callback is handed to every holder, so row actions reach the listener given to the
        // constructor.
        HomeMasterOrderViewHolder holder = new HomeMasterOrderViewHolder(view, callback);
        return holder;
    }

    /**
     * Every visibility and text is set on each bind, in both branches, because holders are reused
     * and would otherwise keep the previous plan's state.
     */
    public void fillViewHolder(HomeMasterOrderViewHolder holder, final int position) {
        // Records the adapter position on the holder; a later insert or removal without a rebind
        // leaves this value stale.
        holder.position = position;
        final BN_MasterPlan plan = plans.get(position);
        if (plan.isFree()) {
            holder.orderFreeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.orderFreeIcon.setVisibility(View.GONE);
        }
        // The private-scheme badge shows only when recommend type is 3, the plan state is "begin"
        // and the plan's author uid differs from the stored user id. In every other case it is
        // made INVISIBLE, so it still takes up its space.
        if (plan.getRecommendType() == 3) {
            if (plan.getState().equals("begin")) {
                if (!userId.equals(plan.getDi().getUid() + "")) {
                    holder.schemeTypePrivateLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.schemeTypePrivateLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.schemeTypePrivateLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.schemeTypePrivateLayout.setVisibility(View.INVISIBLE);
        }
        int index = plan.getIndex();
        // An index of 0 hides the rating. Otherwise it is halved into stars, so an index of 7
        // shows 3.5 stars.
        if (index == 0) {
            holder.ratingLayout.setVisibility(View.GONE);
        } else {
            holder.ratingLayout.setVisibility(View.VISIBLE);
            holder.ratingBar.setStar((float) (index / 2.0));
        }
        // All three match rows are hidden first, and the loop shows only the ones with data.
        // Matches after the third are never displayed.
        holder.bet1Layout.setVisibility(View.GONE);
        holder.bet2Layout.setVisibility(View.GONE);
        holder.bet3Layout.setVisibility(View.GONE);
        for (int matchIndex = 0; matchIndex < plan.getMatches().size(); matchIndex++) {
            BN_Master_MatchInfo matchInfo = plan.getMatches().get(matchIndex);
            if (matchIndex == 0) {
                boolean isDivide = false;
                // The last shown match gets isDivide true, which hides its divider line, so a plan
                // with two matches hides line2 but keeps line1.
                if (matchIndex == plan.getMatches().size() - 1) {
                    isDivide = true;
                }
                holder.bet1Layout.setVisibility(View.VISIBLE);
                this.bindMatchInfo(matchInfo, holder.gameNo1, holder.gameTeamName1,
                        holder.buyBet1, holder.result1, holder.line1,
                        isDivide);
            } else if (matchIndex == 1) {
                boolean isDivide = false;
                if (matchIndex == plan.getMatches().size() - 1) {
                    isDivide = true;
                }
                holder.bet2Layout.setVisibility(View.VISIBLE);
                this.bindMatchInfo(matchInfo, holder.gameNo2, holder.gameTeamName2,
                        holder.buyBet2, holder.result2, holder.line2,
                        isDivide);
            } else if (matchIndex == 2) {
                boolean isDivide = false;
                if (matchIndex == plan.getMatches().size() - 1) {
                    isDivide = true;
                }
                holder.bet3Layout.setVisibility(View.VISIBLE);
                this.bindMatchInfo(matchInfo, holder.gameNo3, holder.gameTeamName3,
                        holder.buyBet3, holder.result3, holder.line3,
                        isDivide);
            }
        }
        // A solid color_12 rectangle with a 1-pixel color_05 border, rebuilt on every bind.
        GradientDrawable stateDrawable = DrawableUtil
                .createShapeDrawable(this.context, DrawableUtil.ShapeType.RECTANGLE,
                        this.context.getResources().getColor(R.color.color_05),
                        this.context.getResources().getColor(R.color.color_12), 1f, 0);
        holder.gameDetailLayout.setBackgroundDrawable(stateDrawable);
        holder.gameContentLayout.setBackgroundColor(this.context.getResources().getColor(R.color.color_12));
        // Header texts and colours are reset on each bind instead of once in the layout.
        holder.gameNo.setText(this.context.getResources().getString(R.string.game_no_head));
        holder.gameTeamName.setText(this.context.getResources().getString(R.string.game_team_head));
        holder.buyBet.setText(this.context.getResources().getString(R.string.game_buy_bet_head));
        holder.result.setText(this.context.getResources().getString(R.string.game_result_2));
        holder.gameNo.setTextColor(this.context.getResources().getColor(R.color.color_03));
        holder.gameTeamName.setTextColor(this.context.getResources().getColor(R.color.color_03));
        holder.buyBet.setTextColor(this.context.getResources().getColor(R.color.color_03));
        final BN_MasterDetailBody detail = plan.getDi();
        ImageLoader.getInstance().getLoader().displayImage(this.context, detail.getAvatar(), holder.godIcon,
                R.drawable.img_head);
        holder.godName.setText(detail.getNick());//昵称
        holder.hitStatus.setText(detail.getState());//个性签名

        String followMoney = this.context.getResources()
                .getString(R.string.had_follow_money,
                        PriceFormatter.formatAmount(plan.getBet().getTotalFollowedBetAmount(), false));
        // The span runs from length − 1 − amountLength to the end, which is the formatted amount
        // plus one more character. For example, amount "250" in an 8-character string colours
        // chars 4 to 8. This only matches the amount if the format string puts exactly one
        // character before it ends.
        SpannableStringBuilder spannableMoney = new SpannableStringBuilder(followMoney);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(this.context.getResources().getColor(R.color.color_06));
        spannableMoney.setSpan(redSpan, followMoney.length()
                        - 1
                        - PriceFormatter.formatAmount(plan.getBet().getTotalFollowedBetAmount(), false)
                        .length(), followMoney.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.followValue.setText(spannableMoney);//跟单情况
        if (detail.isCertified()) {
            holder.officialIcon.setVisibility(View.VISIBLE);
        } else {
            holder.officialIcon.setVisibility(View.GONE);
        }
        if (detail.isFree()) {
            holder.freeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.freeIcon.setVisibility(View.GONE);
        }
        holder.endTime.setText(this.context.getResources()
                .getString(R.string.stop_follow_order, plan.getBet().getDeadline()));//截止时间
        // Quick follow is enabled, with the active image, only while the plan state is "begin";
        // otherwise it shows bt_gd2 and ignores clicks.
        if (plan.getState().equals("begin")) {
            holder.quickFollowIcon.setImageResource(R.drawable.bt_gd);
            holder.quickFollowIcon.setEnabled(true);
        } else {
            holder.quickFollowIcon.setImageResource(R.drawable.bt_gd2);
            holder.quickFollowIcon.setEnabled(false);
        }
        if (!plan.getState().equals("begin")) {
            holder.result.setVisibility(View.GONE);
        } else {
            holder.result.setVisibility(View.GONE);// 比赛情况
        }
        holder.buyMoney.setText(this.context.getResources().getString(R.string.yuan_hint,
                PriceFormatter.formatAmount(plan.getBet().getDiBetAmount(), false)));
        // Shows a fixed free-plan explanation with a single sure button that closes the dialog.
        holder.freeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = DialogHelper.getInstance(context).showStyledDialog(null, null,
                        context.getResources().getString(R.string.tips_free_info_dialog), null,
                        context.getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            }
        });

        // Opens FG_MasterDetail in the container activity, passing the author's uid through
        // buildArgs.
        holder.godDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = AC_ContainFGBase
                        .createIntent(context, FG_MasterDetail.class.getName(), "",
                                FG_MasterDetail.buildArgs(detail.getUid()));
                context.startActivity(intent);
            }
        });

        // Fetches the plan's tip from the server on every click and shows it in a dialog. Errors
        // show the server's error description as a toast.
        holder.orderFreeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // planId is widened to long here because getPlanTip takes a long id.
                HmRequestApi.getPlanTip(context, (long) plan.getPlanId(), new HttpSubscriber(context) {
                    @Override
                    protected void _onNext(Object o) {
                        handleTip((BN_Tip) o);
                    }

                    protected void handleTip(BN_Tip bn_tip) {
                        dialog = DialogHelper.getInstance(context).showStyledDialog(null, null,
                                bn_tip.getTip(), null,
                                context.getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                        dialog.show();
                    }

                    @Override
                    protected void _onError(BN_Exception bn_exception) {
                        ToastUtil.showToast(CommonApplication.getAppContext(),
                                bn_exception.getErrorDesc());
                    }
                }, false, null);
            }
        });
    }


    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, because the base implementation is used unchanged.
        return super.getItemViewType(position);
    }

    /**
     * Fills one match row: the match number, a team line, the bet text and the result text. When
     * the match has ended, bets that appear in the result are coloured color_06 and the others
     * color_01.
     */
    protected void bindMatchInfo(BN_Master_MatchInfo matchInfo, TextView no, TextView team,
                                 TextView bBuy, TextView Result, View lineView,
                                 boolean isdivide) {
        // isdivide marks the last shown match, whose divider is hidden.
        if (isdivide) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        no.setText(matchInfo.getNo());
        if (!TextUtils.isEmpty(matchInfo.getScore())) {
            // A score that contains ":", such as "2:1", is put between the team names. Any other
            // non-empty score, or an empty one, is replaced by the compare_big string.
            if (matchInfo.getScore().contains(":")) {
                team.setText(matchInfo.getHomeName() + matchInfo.getScore()
                        + matchInfo.getVisitingName());
            } else {
                team.setText(matchInfo.getHomeName()
                        + this.context.getResources().getString(R.string.compare_big)
                        + matchInfo.getVisitingName());
            }
        } else {
            team.setText(matchInfo.getHomeName()
                    + this.context.getResources().getString(R.string.compare_big)
                    + matchInfo.getVisitingName());
        }
        // Before the match ends ("begin"), every bet is drawn in color_01, with each comma turned
        // into a line break: "3,1" becomes "3\n1".
        if (matchInfo.getStatus().equals("begin")) {
            Result.setVisibility(View.GONE);
            Result.setTextColor(this.context.getResources().getColor(R.color.color_01));
            bBuy.setTextColor(this.context.getResources().getColor(R.color.color_01));
            if (!TextUtils.isEmpty(matchInfo.getBet())) {
                if (matchInfo.getBet().contains(",")) {
                    bBuy.setText(matchInfo.getBet().replaceAll(",", "\n"));
                } else {
                    bBuy.setText(matchInfo.getBet());
                }
            } else {
                bBuy.setText(matchInfo.getBet());
            }
        } else {
            Result.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(matchInfo.getResult())) {
                if (matchInfo.getResult().contains(",")) {
                    Result.setText(matchInfo.getResult().replaceAll(",", "\n"));
                } else {
                    Result.setText(matchInfo.getResult());
                }
            } else {
                Result.setText(matchInfo.getResult());
            }
            Result.setTextColor(this.context.getResources().getColor(R.color.color_01));
            bBuy.setTextColor(this.context.getResources().getColor(R.color.color_06));
            // Ended matches start with all bets in color_06; the block below may recolour them per
            // bet.
            bBuy.setText(TextUtils.isEmpty(matchInfo.getBet()) ? matchInfo.getBet()
                    : matchInfo.getBet().replaceAll(",", "\n"));
            // Bets are coloured against the result only when both are non-empty. Otherwise the bet
            // text keeps the colour set above.
            if (!TextUtils.isEmpty(matchInfo.getBet())
                    && !TextUtils.isEmpty(matchInfo.getResult())) {
                // Several bets are each matched exactly against the comma-split result list, and
                // each bet's own span gets its colour.
                if (matchInfo.getBet().contains(",")) {
                    String[] bet = matchInfo.getBet().split(",");
                    String[] mResult = null;
                    if (matchInfo.getResult().contains(",")) {
                        mResult = matchInfo.getResult().split(",");
                    } else {
                        mResult = new String[]{matchInfo.getResult()};
                    }
                    boolean isContain = false;
                    int length = 0;
                    String preBetStriing = matchInfo.getBet().replaceAll(",", "\n");
                    SpannableStringBuilder spannableBet = new SpannableStringBuilder(
                            preBetStriing);
                    for (int i = 0; i < bet.length; i++) {
                        isContain = false;
                        for (int j = 0; j < mResult.length; j++) {
                            if (bet[i].equals(mResult[j])) {
                                isContain = true;
                                break;
                            }else {
                                isContain = false;
                            }
                        }
                        if (isContain) {
                            ForegroundColorSpan redSpan = new ForegroundColorSpan(
                                    this.context.getResources().getColor(R.color.color_06));
                            spannableBet.setSpan(redSpan, length, length + bet[i].length(),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            ForegroundColorSpan blueSpan = new ForegroundColorSpan(
                                    this.context.getResources().getColor(R.color.color_01));
                            spannableBet.setSpan(blueSpan, length, length + bet[i].length(),
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        // Each bet is followed by one newline in the text, so the offset moves by
                        // its length plus 1. With bet "3,1" and result "3", chars 0–1 get color_06
                        // and chars 2–3 get color_01.
                        length += bet[i].length() + 1;
                    }
                    bBuy.setText(spannableBet);
                } else {
                    // With a single bet, the whole text is coloured color_06 on an exact match
                    // with the result and color_01 otherwise.
                    if (matchInfo.getBet().equals(matchInfo.getResult())) {
                        bBuy.setTextColor(this.context.getResources().getColor(R.color.color_06));
                    } else {
                        bBuy.setTextColor(this.context.getResources().getColor(R.color.color_01));
                    }
                    bBuy.setText(matchInfo.getBet());
                }
            }
        }
    }

    /**
     * Returns the adapter's own list, so changes made through it skip the notify calls and the
     * view will not update.
     */
    public List<BN_MasterPlan> getPlans() {
        return plans;
    }

}
