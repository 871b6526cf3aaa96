/*
 * Renders one recommended plan as a list row: a header line, up to three match rows, the follow
 * amounts or follow time, the quick-follow button and a won or lost badge. setData casts the item
 * and hands it to bindPlan, which toggles the section visibility from the plan state and calls
 * bindMatch once for each of the first three matches. bindMatch colours each bet by comparing it
 * with that match's results. Every view is set again on each bind, so a recycled row keeps nothing
 * from the plan it showed before. Tapping the free icon loads a tip for the plan and shows it in a
 * dialog.
 */
package com.brilano.dongchidi.activity.god.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_custom_dialog.CustomDialog;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_Master_MatchInfo;
import com.brilano.dongchidi.bean.god.BN_Tip;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.LeanTextView;
import com.brilano.dongchidi.utils.PriceFormatter;

public class VH_Master_Recommend_Orders extends ImageViewHolder {

    @BindView(R.id.fl_result)
    FrameLayout fl_result;

    @BindView(R.id.iv_order_free)
    ImageView iv_order_free;

    @BindView(R.id.tv_result_1)
    TextView tv_result_1;

    @BindView(R.id.tv_result_2)
    TextView tv_result_2;

    @BindView(R.id.tv_game_team_name_1)
    TextView tv_game_team_name_1;

    @BindView(R.id.tv_game_team_name_2)
    TextView tv_game_team_name_2;

    @BindView(R.id.tv_game_team_name_3)
    TextView tv_game_team_name_3;

    @BindView(R.id.tv_buy_bet_1)
    TextView tv_buy_bet_1;

    @BindView(R.id.tv_buy_bet_2)
    TextView tv_buy_bet_2;

    @BindView(R.id.tv_buy_bet_3)
    TextView tv_buy_bet_3;

    @BindView(R.id.iv_result)
    ImageView iv_result;

    @BindView(R.id.tv_result_3)
    TextView tv_result_3;

    @BindView(R.id.view_line_1)
    View view_line_1;

    @BindView(R.id.view_line_2)
    View view_line_2;

    @BindView(R.id.view_line_3)
    View view_line_3;

    @BindView(R.id.ll_follow_time)
    LinearLayout ll_follow_time;

    @BindView(R.id.tv_follow_money)
    TextView tv_follow_money;

    @BindView(R.id.tv_win_money)
    TextView tv_win_money;

    @BindView(R.id.tv_follow_time)
    TextView tv_follow_time;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    @BindView(R.id.tv_quick_follow)
    TextView tv_quick_follow;

    @BindView(R.id.tv_game_team_name)
    TextView tv_game_team_name;

    @BindView(R.id.tv_buy_bet)
    TextView tv_buy_bet;

    @BindView(R.id.tv_result)
    TextView tv_result;

    @BindView(R.id.ll_game_content)
    LinearLayout ll_game_content;

    @BindView(R.id.tv_game_no)
    TextView tv_game_no;

    @BindView(R.id.tv_game_no_1)
    TextView tv_game_no_1;

    @BindView(R.id.tv_game_no_2)
    TextView tv_game_no_2;

    @BindView(R.id.tv_game_no_3)
    TextView tv_game_no_3;

    @BindView(R.id.ll_game_detail)
    LinearLayout ll_game_detail;

    @BindView(R.id.tv_myfollow_money)
    TextView tv_myfollow_money;

    @BindView(R.id.ll_order_begin_or_end)
    LinearLayout ll_order_begin_or_end;

    @BindView(R.id.ll_order_win_or_lose)
    LinearLayout ll_order_win_or_lose;

    @BindView(R.id.ll_games)
    LinearLayout ll_games;

    @BindView(R.id.ll_scheme_type_private)
    LinearLayout ll_scheme_type_private;

    @BindView(R.id.ll_bet_1)
    LinearLayout ll_bet_1;

    @BindView(R.id.ll_bet_2)
    LinearLayout ll_bet_2;

    @BindView(R.id.ll_bet_3)
    LinearLayout ll_bet_3;

    @BindView(R.id.lv_win_rate)
    LeanTextView lv_win_rate;

    /**
     * Holds the most recently shown tip dialog; it is reassigned each time a tip loads.
     */
    CustomDialog dialog;
    private Context context;
    /**
     * Read once per holder; compared as a string with the uid of the plan's getDi() result to
     * decide whether a type 3 plan counts as the viewer's own.
     */
    private String userId;

    @Override
    public void setData(int position, Object obj){
        bindPlan(position, (BN_MasterPlan) obj);
    }

    public VH_Master_Recommend_Orders(Context con) {
        context = con;
        // If no id is stored the default is an empty string, which never equals the string form of
        // a uid, so open type 3 plans then always show as private.
        userId = new PrefStore(context, "USER_INFO").getString("ENCRYPT_USER_ID", "");
    }


    /**
     * Fills one match row. isSecond hides the row's divider; callers pass true for the last row
     * shown. The match's status and, where used, its bet and result are comma-separated strings,
     * and each comma becomes a line break on screen.
     */
    protected void bindMatch(BN_Master_MatchInfo mat, TextView tv_game_no, TextView tv_game_team_name,
                             TextView tv_buy_bet, TextView tv_result, View view_line, boolean isSecond){
        // Builds the bordered rectangle for the detail box; bindPlan sets the same drawable again
        // later.
        GradientDrawable gradientDrawable= DrawableUtil.createShapeDrawable(context,
                DrawableUtil.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_05),
                context.getResources().getColor(R.color.color_12), 1.0f, 0.0f);

        ll_game_detail.setBackgroundDrawable(gradientDrawable);

        if(isSecond) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }


        tv_game_no.setText(mat.getNo());
        // A score containing ":" is stacked between the two team names on three lines; otherwise
        // the names are joined by the compare_big string.
        if(!TextUtils.isEmpty(mat.getScore()) && mat.getScore().contains(":")) {
            tv_game_team_name.setText(mat.getHomeName()+"\n"+mat.getScore()+"\n"+mat.getVisitingName());
        } else {

            tv_game_team_name.setText(mat.getHomeName()+context.getResources().getString(R.string.compare_big)+mat.getVisitingName());
        }



        // getStatus must not be null, since equals is called on it. Any status other than "begin"
        // shows the result column and colours the bets against it.
        if(!mat.getStatus().equals("begin")) {
            tv_result.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(mat.getResult()) && mat.getResult().contains(",")) {
                tv_result.setText(mat.getResult().replaceAll(",", "\n"));
            } else {
                tv_result.setText(mat.getResult());
            }

            // These are the default colours; multi-bet spans or the single-bet branch below
            // override the bet colour.
            tv_result.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_06));

            // Bets are compared only when both bet and result are present. Without a result, a bet
            // is just split onto lines with no highlighting.
            if(!TextUtils.isEmpty(mat.getBet()) && !TextUtils.isEmpty(mat.getResult())) {
                if(mat.getBet().contains(",")) {
                    String[] betTxts = mat.getBet().split(",");

                    // A result with no comma becomes a one-element array, so the matching loop
                    // below works the same for one or many results.
                    String[] resultTxts;
                    if(mat.getResult().contains(",")) {
                        resultTxts =mat.getResult().split(",");
                    } else {
                        resultTxts = new String[1];
                        resultTxts[0] = mat.getResult();
                    }
                    // Replacing each one-character comma with a one-character newline keeps every
                    // bet at the same offset, so spans computed from betTxts line up with this
                    // text.
                    String betNFontTxt = mat.getBet().replaceAll(",", "\n");

                    // Colour each bet line by whether it appears among the results
                    SpannableStringBuilder tips = new SpannableStringBuilder(betNFontTxt);
                    // Start offset of the current bet in betNFontTxt. Example: bet "A,B,C" and
                    // result "B" give the text "A\nB\nC". A gets 0..1 in color_01, B gets 2..3 in
                    // color_06 and C gets 4..5 in color_01.
                    int firstLength = 0;
                    for(int i = 0; i < betTxts.length; i++) {
                        boolean isEqual = false;
                        for(int j = 0; j < resultTxts.length; j++) {
                            if(betTxts[i].equals(resultTxts[j])) {
                                isEqual = true;
                                break;
                            }
                        }
                        if(isEqual) {
                            tips.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), firstLength, firstLength + betTxts[i].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            tips.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_01)), firstLength, firstLength + betTxts[i].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                        // The +1 skips the newline that stands in place of the comma.
                        firstLength = firstLength + betTxts[i].length() + 1;

                    }
                    tv_buy_bet.setText(tips);
                } else {
                    // A single bet is coloured as a whole, by exact match against any one result.
                    if(Arrays.asList(mat.getResult().split(",")).contains(mat.getBet())) {
                        tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_06));
                    } else {
                        tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_01));
                    }
                    tv_buy_bet.setText(mat.getBet());
                }
            } else if(!TextUtils.isEmpty(mat.getBet())) {
                // Reached when the result is empty but a bet exists; the bet is only split onto
                // lines.
                tv_buy_bet.setText(mat.getBet().replaceAll(",", "\n"));
            } else {
                tv_buy_bet.setText(mat.getBet());
            }
        } else {
            // While a match is at "begin" no result shows and every bet line uses the neutral
            // color_01.
            tv_result.setVisibility(View.GONE);
            tv_result.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_01));
            if(!TextUtils.isEmpty(mat.getBet()) && mat.getBet().contains(",")) {
                tv_buy_bet.setText(mat.getBet().replaceAll(",", "\n"));
            } else {
                tv_buy_bet.setText(mat.getBet());
            }
        }



    }

    /**
     * Must run on the main thread because it changes views. It resets the private notice, the
     * match rows, the header, the follow area, the button, the badge and the click listener, in
     * that order. getState, getBet and getMatches must not be null, since each is used without a
     * check.
     */
    public void bindPlan(int position, final BN_MasterPlan plan) {

        // The free icon is also the tap target for the tip request attached at the end of this
        // method.
        if(plan.isFree()) {
            iv_order_free.setVisibility(View.VISIBLE);
        } else {
            iv_order_free.setVisibility(View.GONE);
        }

        // Type 3 plans hide their bets from other users while still open
        if(plan.getRecommendType() == 3
                && plan.getState().equals("begin")
                && !userId.equals(plan.getDi().getUid() + "")) {
            ll_scheme_type_private.setVisibility(View.VISIBLE);
            ll_bet_1.setVisibility(View.GONE);
            ll_bet_2.setVisibility(View.GONE);
            ll_bet_3.setVisibility(View.GONE);
        } else {
            // All three rows are hidden first, and the loop then shows one row for each match
            // present.
            ll_scheme_type_private.setVisibility(View.GONE);
            ll_bet_1.setVisibility(View.VISIBLE);
            ll_bet_2.setVisibility(View.VISIBLE);
            ll_bet_3.setVisibility(View.VISIBLE);

            ll_bet_1.setVisibility(View.GONE);
            ll_bet_2.setVisibility(View.GONE);
            ll_bet_3.setVisibility(View.GONE);

            // Only indexes 0 to 2 have rows, so a fourth or later match is never shown. With two
            // matches, row 1 keeps its divider and row 2 hides it; with one match, row 1 hides it.
            for(int i = 0; i < plan.getMatches().size(); i++) {
                BN_Master_MatchInfo mat = plan.getMatches().get(i);

                if(i == 0) {
                    boolean isSecond = false;
                    if(i == plan.getMatches().size() - 1) {
                        isSecond = true;
                    }
                    ll_bet_1.setVisibility(View.VISIBLE);
                    bindMatch(mat, tv_game_no_1, tv_game_team_name_1, tv_buy_bet_1, tv_result_1, view_line_1, isSecond);
                } else if(i == 1) {
                    boolean isSecond = false;
                    if(i == plan.getMatches().size() - 1) {
                        isSecond = true;
                    }
                    ll_bet_2.setVisibility(View.VISIBLE);
                    bindMatch(mat, tv_game_no_2, tv_game_team_name_2, tv_buy_bet_2, tv_result_2, view_line_2, isSecond);
                } else if(i == 2) {
                    // Row 3 is always the last row shown, so its divider is hidden.
                    ll_bet_3.setVisibility(View.VISIBLE);
                    bindMatch(mat, tv_game_no_3, tv_game_team_name_3, tv_buy_bet_3, tv_result_3, view_line_3, true);
                }
            }
        }

        // The header line sits above the match rows and is restyled on every bind.
        ll_game_content.setBackgroundColor(context.getResources().getColor(R.color.color_11));

        tv_game_no.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_game_team_name.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_result.setTextColor(context.getResources().getColor(R.color.color_03));

        // These unsuffixed views are column headings, not match data, so they get fixed strings.
        tv_game_no.setText(context.getResources().getString(R.string.game_no_head));
        tv_game_team_name.setText(context.getResources().getString(R.string.game_team_head));
        tv_buy_bet.setText(context.getResources().getString(R.string.game_buy_bet_head));
        tv_result.setText(context.getResources().getString(R.string.game_result_2));

        // "begin" and "end" show only the total followed amount. Every other state shows the
        // follow time plus the followed and won amounts.
        if(plan.getState().equals("begin") || plan.getState().equals("end")) {
            ll_follow_time.setVisibility(View.GONE);
            tv_myfollow_money.setVisibility(View.VISIBLE);
            // The formatted amount is reused to find where it sits inside the larger string.
            String remainMoneyTxt = PriceFormatter.formatAmount(plan.getBet().getTotalFollowedBetAmount(), false);
            String allMoneyTxt = context.getResources().getString(R.string.had_follow_money, remainMoneyTxt);
            SpannableStringBuilder spannable = new SpannableStringBuilder(allMoneyTxt);
            // The highlight assumes the amount ends just before the last character of the
            // formatted resource string. Example: a 14-character string and a 5-character amount
            // colour indices 8 to 13.
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)),
                    allMoneyTxt.length()-1- remainMoneyTxt.length(), allMoneyTxt.length()-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_myfollow_money.setText(spannable);

            ll_order_begin_or_end.setVisibility(View.VISIBLE);
            ll_order_win_or_lose.setVisibility(View.GONE);

            // The header result column shows for "end" and is hidden while the plan is still
            // "begin".
            if(plan.getState().equals("end")) {
                tv_result.setVisibility(View.VISIBLE);
            } else {
                tv_result.setVisibility(View.GONE);
            }

        } else {
            ll_order_begin_or_end.setVisibility(View.GONE);
            ll_order_win_or_lose.setVisibility(View.VISIBLE);
            ll_follow_time.setVisibility(View.VISIBLE);
            tv_myfollow_money.setVisibility(View.GONE);
            tv_result.setVisibility(View.VISIBLE);
            // The follow time text comes straight from the bet with no formatting.
            tv_follow_time.setText(plan.getBet().getDiBetTime());

            String followAmountTxt = context.getResources().getString(R.string.had_follow_money_2, PriceFormatter.formatAmount(plan.getBet().getTotalFollowedBetAmount(), false));
            SpannableStringBuilder followAmountSpannable = new SpannableStringBuilder(followAmountTxt);
            // The amount is formatted again only to get its length; the same last-character offset
            // rule as above places the span.
            followAmountSpannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), followAmountTxt.length() - 1 - PriceFormatter.formatAmount(plan.getBet().getTotalFollowedBetAmount(), false).length(), followAmountTxt.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_follow_money.setText(followAmountSpannable);

            // The won amount is highlighted in the same way, using its own formatted length.
            String wonAmountTxt = context.getResources().getString(R.string.had_follow_money_3, PriceFormatter.formatAmount(plan.getBet().getTotalFollowedBetWonAmount(), false));
            SpannableStringBuilder wonAmountSpannable = new SpannableStringBuilder(wonAmountTxt);
            wonAmountSpannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), wonAmountTxt.length() - 1 - PriceFormatter.formatAmount(plan.getBet().getTotalFollowedBetWonAmount(), false).length(), wonAmountTxt.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_win_money.setText(wonAmountSpannable);

        }

        GradientDrawable gradientDrawable= DrawableUtil.createShapeDrawable(context,
                DrawableUtil.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_05),
                context.getResources().getColor(R.color.color_12), 1.0f, 0.0f);

        ll_game_detail.setBackgroundDrawable(gradientDrawable);

        // The deadline is inserted into the stop_follow_order format string as given.
        tv_end_time.setText(context.getResources().getString(R.string.stop_follow_order, plan.getBet().getDeadline()));

        // The button is enabled only for "begin", with a filled color_06 pill and a 13 corner
        // radius. Every other state disables it and changes its label.
        if(plan.getState().equals("begin")) {
            tv_quick_follow.setText(context.getResources().getString(R.string.quick_follow));
            tv_quick_follow.setEnabled(true);

            GradientDrawable stopBg = DrawableUtil.createShapeDrawable(context,
                    DrawableUtil.ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_06),
                    context.getResources().getColor(R.color.color_06), 0.0f, 13.0f);


            tv_quick_follow.setBackgroundDrawable(stopBg);
            tv_quick_follow.setTextColor(context.getResources().getColor(R.color.color_05));
        } else {
            // Same pill shape in color_12, so the button looks inactive as well as being disabled.
            GradientDrawable stopBg=DrawableUtil.createShapeDrawable(context,
                    DrawableUtil.ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_12),
                    context.getResources().getColor(R.color.color_12), 0.0f, 13.0f);

            tv_quick_follow.setBackgroundDrawable(stopBg);
            tv_quick_follow.setText(context.getResources().getString(R.string.order_stop_follow_2));
            tv_quick_follow.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_quick_follow.setEnabled(false);
        }



        // "won" shows the bq1 badge with the profit rate drawn at -30 degrees. "lost" shows bq2
        // without a rate, and any other state hides the whole badge.
        if(plan.getState().equals("won")) {
            fl_result.setVisibility(View.VISIBLE);
            lv_win_rate.setText(plan.getProfitRate());
            lv_win_rate.setmDegrees(-30);
            iv_result.setImageResource(R.drawable.bq1);
            lv_win_rate.setVisibility(View.VISIBLE);
        } else if(plan.getState().equals("lost")) {
            fl_result.setVisibility(View.VISIBLE);
            iv_result.setImageResource(R.drawable.bq2);
            lv_win_rate.setVisibility(View.GONE);
        } else {
            // Hiding the frame also covers a recycled row that showed a badge for an earlier plan.
            fl_result.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so a tap always uses the plan bound most
        // recently, not one from an earlier use of this holder.
        iv_order_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request goes out on every tap. The response arrives in _onNext or _onError
                // on the subscriber created here.
                HmRequestApi.getPlanTip(context, plan.getPlanId(), new HttpSubscriber(context) {
                    @Override
                    protected void _onNext(Object data) {
                        // The response data is assumed to be a BN_Tip; any other type makes the
                        // cast throw.
                        BN_Tip redPacketInfo = (BN_Tip) data;
                        showTip(redPacketInfo);
                    }

                    // Shows the tip text in a styled dialog with only a confirm button and no
                    // title.
                    protected void showTip(BN_Tip tip) {
                        // Each dialog's button dismisses that dialog; the field keeps the latest.
                        final CustomDialog[] shown = new CustomDialog[1];
                        shown[0] = DialogHelper.getInstance(context).showStyledDialog(null, null, tip.getTip(),null,
                                context.getResources().getString(R.string.sure), null,
                                null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        shown[0].dismiss();

                                    }
                                });
                        // The dialog is stored before show() is called, so the field already
                        // points at it while it is visible.
                        dialog = shown[0];
                        dialog.show();
                    }

                    @Override
                    protected void _onError(BN_Exception ex) {
                        // Uses the application context so the toast does not depend on the row's
                        // context.
                        ToastUtil.showToast(CommonApplication.getAppContext(), ex.getErrorDesc());
                    }
                }, false, null);
            }
        });
    }
}
