/*
 * Fills one home-page list row with a master's plan (BN_MasterPlan): the master's avatar, nickname
 * and state, a star rating, up to three match rows, the followed amount, the follow deadline and
 * the plan amount, and sets the row's click actions. setData casts the item and passes it to
 * bindPlan, which sets the row's views and calls bindMatch once for each shown match to fill one
 * bet row. The views are the @BindView fields, so they must be bound before setData runs. context
 * and encryptedUserId are fixed at construction, and the dialog field is shared by both click
 * dialogs.
 */
package com.brilano.dongchidi.activity.diba.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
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
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.PriceFormatter;
import com.hedgehog.ratingbar.RatingBar;

/**
 * 首页-方案列表
 */

public class VH_HomeMasterOrder_List extends ImageViewHolder {

    /**
     * Clicking this block opens the master's detail screen; its listener is set in bindPlan.
     */
    @BindView(R.id.ll_god_detail)
    LinearLayout ll_god_detail;//01
    @BindView(R.id.iv_god_icon)
    ImageView iv_god_icon;//大神头像02
    @BindView(R.id.tv_god_name)
    TextView tv_god_name;//昵称03
    @BindView(R.id.iv_official)
    ImageView iv_official;//官方标示04
    @BindView(R.id.iv_free)
    ImageView iv_free;//免费方案提示05
    @BindView(R.id.tv_hit_status)
    TextView tv_hit_status;//连中06
    @BindView(R.id.tv_follow_value)
    TextView tv_follow_value;//跟随价值07

    @BindView(R.id.ll_game_detail)
    LinearLayout ll_game_detail;//08
    @BindView(R.id.ll_game_content)
    LinearLayout ll_game_content;
    @BindView(R.id.tv_game_no)
    TextView tv_game_no;
    @BindView(R.id.tv_game_team_name)
    TextView tv_game_team_name;
    @BindView(R.id.tv_buy_bet)
    TextView tv_buy_bet;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;//截止跟单时间09
    @BindView(R.id.iv_quick_follow)
    ImageView iv_quick_follow;//快速跟单10

    @BindView(R.id.ll_games)
    LinearLayout ll_games;//11
    @BindView(R.id.tv_buy_money)
    TextView tv_buy_money;//原始方案金额12

    /**
     * Three fixed bet rows; bindPlan shows one row per match for the first three matches and
     * leaves the rest GONE.
     */
    @BindView(R.id.ll_bet_1)
    LinearLayout ll_bet_1;
    @BindView(R.id.tv_game_no_1)
    TextView tv_game_no_1;
    @BindView(R.id.tv_game_team_name_1)
    TextView tv_game_team_name_1;
    @BindView(R.id.tv_buy_bet_1)
    TextView tv_buy_bet_1;
    @BindView(R.id.tv_result_1)
    TextView tv_result_1;
    @BindView(R.id.view_line_1)
    View view_line_1;
    @BindView(R.id.ll_bet_2)
    LinearLayout ll_bet_2;
    @BindView(R.id.tv_game_no_2)
    TextView tv_game_no_2;
    @BindView(R.id.tv_game_team_name_2)
    TextView tv_game_team_name_2;
    @BindView(R.id.tv_buy_bet_2)
    TextView tv_buy_bet_2;
    @BindView(R.id.tv_result_2)
    TextView tv_result_2;
    @BindView(R.id.view_line_2)
    View view_line_2;
    @BindView(R.id.ll_bet_3)
    LinearLayout ll_bet_3;
    @BindView(R.id.tv_game_no_3)
    TextView tv_game_no_3;
    @BindView(R.id.tv_game_team_name_3)
    TextView tv_game_team_name_3;
    @BindView(R.id.tv_buy_bet_3)
    TextView tv_buy_bet_3;
    @BindView(R.id.tv_result_3)
    TextView tv_result_3;
    @BindView(R.id.view_line_3)
    View view_line_3;
    @BindView(R.id.rating_index)
    RatingBar rating_index;
    @BindView(R.id.ll_rating)
    LinearLayout ll_rating;
    @BindView(R.id.ll_scheme_type_private)
    LinearLayout ll_scheme_type_private;
    @BindView(R.id.iv_order_free)
    ImageView iv_order_free;


    /**
     * Used for resources, dialogs, the tip request and starting the detail activity.
     */
    private Context context;
    /**
     * Holds whichever dialog was shown last, from either the free-plan info or the tip; each
     * dialog's confirm button dismisses the value this field holds at that moment.
     */
    CustomDialog dialog;

    /**
     * Expects a BN_MasterPlan; any other item type fails the cast with ClassCastException.
     */
    @Override
    public void setData(int position, Object o) {
        BN_MasterPlan plan = (BN_MasterPlan) o;
        bindPlan(position, plan);
    }

    /**
     * The current user's id as stored in preferences, compared as a string with the master's uid
     * to decide on the private-plan badge.
     */
    private String encryptedUserId;

    /**
     * The id is read once here from the USER_INFO preferences, with an empty string when the key
     * is missing, so a value saved later is not seen by this holder.
     */
    public VH_HomeMasterOrder_List(Context context) {
        this.context = context;
        encryptedUserId = new PrefStore(context, "USER_INFO").getString("ENCRYPT_USER_ID", "");

    }


    /**
     * Rebinds the plan-driven views and listeners; calling it again on the same holder overwrites
     * the earlier state. plan.getState(), plan.getDi() and plan.getBet() are dereferenced without
     * checks, so they must be non-null.
     */
    public void bindPlan(int position, final BN_MasterPlan plan) {
        if (plan.isFree()) {
            iv_order_free.setVisibility(View.VISIBLE);
        } else {
            iv_order_free.setVisibility(View.GONE);
        }
        //新版判断是否是 你的派单，不是你的派单是私单，需要判断类型、状态和对比用户的，如果是，展示。key 未开始后显示
        if (plan.getRecommendType() == 3 && plan.getState().equals("begin")) {
            // The private-plan badge shows only when the recommend type is 3, the state is "begin"
            // and the master's uid as a string differs from the stored user id; every other case
            // makes it INVISIBLE, which keeps its space in the layout.
            if (!encryptedUserId.equals(plan.getDi().getUid() + "")) {
                ll_scheme_type_private.setVisibility(View.VISIBLE);
            } else {
                ll_scheme_type_private.setVisibility(View.INVISIBLE);
            }
        } else {
            ll_scheme_type_private.setVisibility(View.INVISIBLE);
        }
        // The index is shown at half scale: an index of 7 gives 3.5 stars; an index of 0 hides the
        // whole rating block.
        int index = plan.getIndex();
        if (index == 0) {
            ll_rating.setVisibility(View.GONE);
        } else {
            ll_rating.setVisibility(View.VISIBLE);
            rating_index.setStar((float) (index / 2.0));
        }

        // All three rows are hidden first, so a plan with fewer matches does not leave rows from
        // an earlier bind visible.
        ll_bet_1.setVisibility(View.GONE);
        ll_bet_2.setVisibility(View.GONE);
        ll_bet_3.setVisibility(View.GONE);
        // Only indices 0 to 2 are bound; later matches are ignored. The flag passed to bindMatch
        // is true for the last match, hiding its divider: with two matches, row 1 keeps its line,
        // row 2 loses it, and row 3 stays GONE.
        for (int i = 0; i < plan.getMatches().size(); i++) {
            BN_Master_MatchInfo masterMatchInfo = plan.getMatches().get(i);
            if (i == 0) {
                boolean bool = false;
                if (i == plan.getMatches().size() - 1) {
                    bool = true;
                }
                ll_bet_1.setVisibility(View.VISIBLE);
                bindMatch(masterMatchInfo, tv_game_no_1, tv_game_team_name_1, tv_buy_bet_1, tv_result_1, view_line_1, bool);
            } else if (i == 1) {
                boolean bool = false;
                if (i == plan.getMatches().size() - 1) {
                    bool = true;
                }
                ll_bet_2.setVisibility(View.VISIBLE);
                bindMatch(masterMatchInfo, tv_game_no_2, tv_game_team_name_2, tv_buy_bet_2, tv_result_2, view_line_2, bool);
            } else if (i == 2) {
                boolean bool = false;
                if (i == plan.getMatches().size() - 1) {
                    bool = true;
                }
                ll_bet_3.setVisibility(View.VISIBLE);
                bindMatch(masterMatchInfo, tv_game_no_3, tv_game_team_name_3, tv_buy_bet_3, tv_result_3, view_line_3, bool);
            }
        }


        //标题
        GradientDrawable mDrawable =
                //背景形状(矩形或者圆形)，背景色，边框色，边框线条宽度
                DrawableUtils.DrawableUtil.createShapeDrawable(context, DrawableUtils.DrawableUtil.ShapeType.RECTANGLE,
                        context.getResources().getColor(R.color.color_05),
                        context.getResources().getColor(R.color.color_12), 1f, 0f);
        // The bordered rectangle frames the match table; the header cells below get fixed heading
        // texts and color_03.
        ll_game_detail.setBackgroundDrawable(mDrawable);

        ll_game_content.setBackgroundColor(context.getResources().getColor(R.color.color_12));

        tv_game_no.setText(context.getResources().getString(R.string.game_no_head));
        tv_game_team_name.setText(context.getResources().getString(R.string.game_team_head));
        tv_buy_bet.setText(context.getResources().getString(R.string.game_buy_bet_head));
        tv_result.setText(context.getResources().getString(R.string.game_result_2));

        tv_game_no.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_game_team_name.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_03));

        // Kept final so the detail-screen click listener can read the master's uid.
        final BN_MasterDetailBody di = plan.getDi();
        ImageLoader.getInstance().getLoader().displayImage(context, di.getAvatar(), iv_god_icon, R.drawable.img_head);

        tv_god_name.setText(di.getNick());
        tv_hit_status.setText(di.getState());

        //计算跟随金额
        String temp = context.getResources().getString(R.string.had_follow_money, PriceFormatter.formatAmount(plan.getBet().getTotalFollowedBetAmount(), false));
        // The colored span is counted back from the end of the text: it starts one character
        // before the formatted amount's length and runs to the end. With a 12-character text and
        // an amount of "350", indices 8 to 12 get color_06.
        SpannableStringBuilder style = new SpannableStringBuilder(temp);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), temp.length() - 1 - PriceFormatter.formatAmount(plan.getBet().getTotalFollowedBetAmount(), false).length(), temp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_follow_value.setText(style);

        tv_end_time.setText(context.getResources().getString(R.string.stop_follow_order, plan.getBet().getDeadline()));
        //状态
        if (plan.getState().equals("begin")) {
            // Only the "begin" state enables quick follow with the bt_gd image; any other state
            // shows bt_gd2 and disables the button.
            iv_quick_follow.setImageResource(R.drawable.bt_gd);
            iv_quick_follow.setEnabled(true);
        } else {
            iv_quick_follow.setImageResource(R.drawable.bt_gd2);
            iv_quick_follow.setEnabled(false);
        }

        if (!plan.getState().equals("begin")) {
            tv_result.setVisibility(View.GONE);
        } else {
            tv_result.setVisibility(View.GONE);
        }

        // The plan's own amount from getDiBetAmount, formatted and placed into the yuan_hint
        // string.
        tv_buy_money.setText(context.getResources().getString(R.string.yuan_hint, PriceFormatter.formatAmount(plan.getBet().getDiBetAmount(), false)));

        // Each bind replaces the earlier listener; the info dialog has a single confirm button
        // that dismisses it.
        iv_free.setOnClickListener(v -> {
            dialog = DialogHelper.getInstance(context)
                    .showStyledDialog(null, null, context.getResources().getString(R.string.tips_free_info_dialog),
                            null, context.getResources().getString(R.string.sure), null, null, v1 -> {
                                dialog.dismiss();
                            });
            dialog.show();
        });

        iv_order_free.setOnClickListener(v -> {
            // Requests this plan's tip; on success the result is cast to BN_Tip and its text shown
            // in a one-button dialog, on failure the error description is shown as a toast using
            // the application context.
            HmRequestApi.getPlanTip(context, plan.getPlanId(), new HttpSubscriber(context) {
                @Override
                protected void _onNext(Object o) {
                    showTip((BN_Tip) o);
                }

                protected void showTip(BN_Tip info) {
                    dialog = DialogHelper.getInstance(context)
                            .showStyledDialog(null, null, info.getTip(),
                                    null, context.getResources().getString(R.string.sure), null, null, v1 -> {
                                        dialog.dismiss();
                                    });
                    dialog.show();
                }

                @Override
                protected void _onError(BN_Exception be) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), be.getErrorDesc());
                }
            }, false, null);

        });

        // Opens FG_MasterDetail inside the AC_ContainFGBase container activity, passing the
        // master's uid through buildArgs.
        ll_god_detail.setOnClickListener(v -> {
            Intent intent = AC_ContainFGBase.createIntent(context, FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(di.getUid()));
            context.startActivity(intent);
        });
    }

    /**
     * @param bn_master_matchInfo BN_Master_MatchInfo
     * @param tv_game_no_1        TextView
     * @param tv_game_team_name_1 TextView
     * @param tv_buy_bet_1        TextView
     * @param tv_result_1         TextView
     * @param view_line_1         View
     * @param bo                  true:表示有这么多投注，隐藏最后那条线，否则显示或者不管
     */
    protected void bindMatch(BN_Master_MatchInfo bn_master_matchInfo, TextView tv_game_no_1, TextView tv_game_team_name_1, TextView tv_buy_bet_1, TextView tv_result_1, View view_line_1, boolean bo) {
        // bo is true for the last bound match, so only that row's divider is hidden and the rows
        // above it keep theirs.
        if (bo) {
            view_line_1.setVisibility(View.GONE);
        } else {
            view_line_1.setVisibility(View.VISIBLE);
        }
        tv_game_no_1.setText(bn_master_matchInfo.getNo());
        // A score containing a colon is placed between the team names; otherwise the compare_big
        // string separates them.
        if (!TextUtils.isEmpty(bn_master_matchInfo.getScore()) && bn_master_matchInfo.getScore().contains(":")) {
            tv_game_team_name_1.setText(bn_master_matchInfo.getHomeName() + bn_master_matchInfo.getScore() + bn_master_matchInfo.getVisitingName());
        } else {
            tv_game_team_name_1.setText(bn_master_matchInfo.getHomeName() + context.getResources().getString(R.string.compare_big) + bn_master_matchInfo.getVisitingName());
        }
        // Matches in "begin" state show only the bet, in color_01, with each comma turned into a
        // line break; a null status compares false and takes the other branch.
        if ("begin".equals(bn_master_matchInfo.getStatus())) {
            //隐藏赛果
            tv_result_1.setVisibility(View.GONE);
            tv_result_1.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_buy_bet_1.setTextColor(context.getResources().getColor(R.color.color_01));
            if (!TextUtils.isEmpty(bn_master_matchInfo.getBet()) && bn_master_matchInfo.getBet().contains(",")) {
                tv_buy_bet_1.setText(bn_master_matchInfo.getBet().replaceAll(",", "\n"));
            } else {
                tv_buy_bet_1.setText(bn_master_matchInfo.getBet());
            }

        } else {
            // The result text is filled in but the view stays GONE; the bet defaults to color_06
            // in this branch.
            tv_result_1.setVisibility(View.GONE);
            //有内容的话
            if (!TextUtils.isEmpty(bn_master_matchInfo.getResult()) && bn_master_matchInfo.getResult().contains(",")) {
                tv_result_1.setText(bn_master_matchInfo.getResult().replaceAll(",", "\n"));
            } else {
                tv_result_1.setText(bn_master_matchInfo.getResult());
            }
            tv_result_1.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_buy_bet_1.setTextColor(context.getResources().getColor(R.color.color_06));

            // Bet coloring runs only when both bet and result are non-empty; otherwise this branch
            // sets no bet text.
            if ((!TextUtils.isEmpty(bn_master_matchInfo.getBet()) && !TextUtils.isEmpty(bn_master_matchInfo.getResult()))) {
                // 考虑多场投注
                if (bn_master_matchInfo.getBet().contains(",")) {
                    // Each bet choice gets color_06 if it equals any result choice, else color_01.
                    // Example: bet "3,1" with result "1" gives the text "3\n1", with span 0 to 1
                    // in color_01 and span 2 to 3 in color_06.
                    String[] bets = bn_master_matchInfo.getBet().split(",");

                    String[] results = null;
                    if (bn_master_matchInfo.getResult().contains(",")) {
                        results = bn_master_matchInfo.getResult().split(",");
                    } else {
                        // A single result is wrapped in a one-element array so the same matching
                        // loop works.
                        results = new String[]{bn_master_matchInfo.getResult()};
                    }
                    String str = bn_master_matchInfo.getBet().replaceAll(",", "\n");
                    SpannableStringBuilder style = new SpannableStringBuilder(str);
                    int count = 0;
                    for (int j = 0; j < bets.length; j++) {
                        boolean isHit = false;
                        for (int k = 0; k < results.length; k++) {
                            if (bets[j].equals(results[k])) {
                                isHit = true;
                                break;
                            }
                        }
                        if (isHit) {
                            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), count, count + bets[j].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_01)), count, count + bets[j].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        // Moves past this bet and its line break, since the shown text has one
                        // "\n" where each comma was.
                        count += bets[j].length() + 1;
                    }
                    tv_buy_bet_1.setText(style);
                } else {
                    // A single bet is colored as a whole: color_06 when it equals the result
                    // exactly, otherwise color_01.
                    if (bn_master_matchInfo.getBet().equals(bn_master_matchInfo.getResult())) {
                        tv_buy_bet_1.setTextColor(context.getResources().getColor(R.color.color_06));
                    } else {
                        tv_buy_bet_1.setTextColor(context.getResources().getColor(R.color.color_01));
                    }
                    tv_buy_bet_1.setText(bn_master_matchInfo.getBet());
                }
            }
        }
    }
}
