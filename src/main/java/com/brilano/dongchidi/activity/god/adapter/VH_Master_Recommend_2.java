/*
 * Fills one reused list row from a BN_MasterPlan: a header with the person's avatar, nickname,
 * state and followed amount, a table of up to three matches, the row's amounts and deadline, a
 * follow button and click handlers. setData casts its argument and hands it to bindPlan, which
 * sets the header and table views and then calls bindMatchInfo once per shown match, passing that
 * row's own views. The view fields must already be assigned by VH_Master_Recommend_2_ViewBinding
 * before any bind call. userId is read once when the holder is built and is compared in each
 * bindPlan call with the plan owner's uid.
 */
package com.brilano.dongchidi.activity.god.adapter;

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

import java.util.Arrays;

import butterknife.BindView;

import com.common.android.library_common.util_common.DrawableUtils;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.god.FG_MasterDetail;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_Master_MatchInfo;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.PriceFormatter;
import com.hedgehog.ratingbar.RatingBar;

public class VH_Master_Recommend_2 extends ImageViewHolder {
    @BindView(R.id.ll_god_detail)
    LinearLayout ll_god_detail;
    @BindView(R.id.iv_god_icon)
    ImageView iv_god_icon;
    @BindView(R.id.tv_god_name)
    TextView tv_god_name;
    @BindView(R.id.iv_official)
    ImageView iv_official;
    @BindView(R.id.iv_free)
    ImageView iv_free;
    @BindView(R.id.tv_hit_status)
    TextView tv_hit_status;
    @BindView(R.id.tv_follow_value)
    TextView tv_follow_value;
    @BindView(R.id.iv_order_free)
    ImageView iv_order_free;
    @BindView(R.id.ll_game_detail)
    LinearLayout ll_game_detail;
    @BindView(R.id.ll_game_content)
    LinearLayout ll_game_content;

    /**
     * These four views form the table's column header, and bindPlan writes fixed titles into them,
     * while each numbered _1, _2 and _3 set below holds one match.
     */
    @BindView(R.id.tv_game_no)
    TextView tv_game_no;
    @BindView(R.id.tv_game_team_name)
    TextView tv_game_team_name;
    @BindView(R.id.tv_buy_bet)
    TextView tv_buy_bet;
    @BindView(R.id.tv_result)
    TextView tv_result;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.iv_quick_follow)
    ImageView iv_quick_follow;
    @BindView(R.id.view_line_1)
    View view_line_1;
    @BindView(R.id.view_line_2)
    View view_line_2;
    @BindView(R.id.view_line_3)
    View view_line_3;
    @BindView(R.id.ll_games)
    LinearLayout ll_games;
    @BindView(R.id.tv_buy_money)
    TextView tv_buy_money;
    @BindView(R.id.tv_game_no_1)
    TextView tv_game_no_1;
    @BindView(R.id.tv_game_team_name_1)
    TextView tv_game_team_name_1;
    @BindView(R.id.tv_buy_bet_1)
    TextView tv_buy_bet_1;
    @BindView(R.id.tv_result_1)
    TextView tv_result_1;
    /**
     * One container per match row, and bindPlan hides all three before showing as many as there
     * are matches.
     */
    @BindView(R.id.ll_bet_1)
    LinearLayout ll_bet_1;
    @BindView(R.id.ll_bet_2)
    LinearLayout ll_bet_2;
    @BindView(R.id.ll_bet_3)
    LinearLayout ll_bet_3;
    @BindView(R.id.tv_game_no_2)
    TextView tv_game_no_2;
    @BindView(R.id.tv_game_team_name_2)
    TextView tv_game_team_name_2;
    @BindView(R.id.tv_buy_bet_2)
    TextView tv_buy_bet_2;
    @BindView(R.id.tv_result_2)
    TextView tv_result_2;
    @BindView(R.id.tv_game_no_3)
    TextView tv_game_no_3;
    @BindView(R.id.tv_game_team_name_3)
    TextView tv_game_team_name_3;
    @BindView(R.id.tv_buy_bet_3)
    TextView tv_buy_bet_3;
    @BindView(R.id.tv_result_3)
    TextView tv_result_3;
    @BindView(R.id.rating_index)
    RatingBar rating_index;
    @BindView(R.id.ll_rating)
    LinearLayout ll_rating;
    @BindView(R.id.ll_scheme_type_private)
    LinearLayout ll_scheme_type_private;

    /**
     * Supplies resources and colors for every bind, shows the free-info dialog and starts the
     * detail screen.
     */
    private Context context;
    /**
     * Holds the dialog from the latest free-icon click so that its own button listener can dismiss
     * it, and each click replaces it.
     */
    CustomDialog dialog;
    /**
     * Stored user id, with an empty string when none is stored, compared in bindPlan with the plan
     * owner's uid.
     */
    private String userId;

    /**
     * Data must be a BN_MasterPlan, otherwise the cast throws ClassCastException.
     */
    @Override
    public void setData(int position, Object data) {
        bindPlan(position, (BN_MasterPlan) data);
    }

    public VH_Master_Recommend_2(Context context) {
        this.context = context;
        // Read once here, so a change to the stored id is seen only by holders created afterwards.
        this.userId=new PrefStore(context,"USER_INFO").getString("ENCRYPT_USER_ID","");
    }

    /**
     * Fills one match row. isLastMatch hides that row's divider, and the bet column is colored by
     * how the bet compares with the result once the match status is no longer "begin".
     */
    protected void bindMatchInfo(BN_Master_MatchInfo data, TextView tv_game_no, TextView tv_game_team_name, TextView tv_buy_bet, TextView tv_result, View view_line_1, boolean isLastMatch) {

        if (isLastMatch) {
            view_line_1.setVisibility(View.GONE);
        } else {
            view_line_1.setVisibility(View.VISIBLE);
        }
        tv_game_no.setText(data.getNo());
        // A score containing ':' goes between the team names, for example home "A", score "2:1"
        // and visiting "B" give "A2:1B", and otherwise a separator string from resources is used.
        if(!TextUtils.isEmpty(data.getScore()) && data.getScore().contains(":")){
            tv_game_team_name.setText(data.getHomeName() + data.getScore() + data.getVisitingName());
        }else {
            tv_game_team_name.setText(data.getHomeName() + context.getResources().getString(R.string.compare_big) + data.getVisitingName());
        }

        // getStatus() must be non-null here, or the equals call throws.
        if (!data.getStatus().equals("begin")) {
            tv_result.setVisibility(View.GONE);
            // Several comma-separated results are shown one per line.
            if(!TextUtils.isEmpty(data.getResult()) && data.getResult().contains(",")){
                tv_result.setText(data.getResult().replaceAll(",","\n"));
            }else {
                tv_result.setText(data.getResult());
            }
            tv_result.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_06));
            // Multiple selections are shown one per line, and when both bet and result are
            // non-empty this text is replaced below.
            tv_buy_bet.setText(TextUtils.isEmpty(data.getBet()) ? data.getBet() : data.getBet().replaceAll(",","\n"));
            if (!TextUtils.isEmpty(data.getBet()) && !TextUtils.isEmpty(data.getResult())) {
                // Several selections are colored one by one, with color_06 for each selection
                // found in the results and color_01 for the rest.
                if(data.getBet().contains(",")){
                    String [] betArr=data.getBet().split(",");
                    String [] resultArr;
                    if(data.getResult().contains(",")){
                         resultArr=data.getResult().split(",");
                    }else{
                         resultArr=new String[1];
                        resultArr[0]=data.getResult();
                    }
                    // In the joined text each selection takes betArr[i].length() characters plus
                    // one newline, so startPosition moves by length plus one. For example, bet
                    // "3,1,0" with result "1" gives "3\n1\n0", where [0,1) is color_01, [2,3) is
                    // color_06 and [4,5) is color_01.
                    String allBet=data.getBet().replaceAll(",","\n");
                    SpannableStringBuilder betBuilder=new SpannableStringBuilder(allBet);
                    int startPosition=0;
                    for(int i=0;i<betArr.length;i++){
                        boolean isEquals=false;
                        for(int j=0;j<resultArr.length;j++){
                            // Matching is exact string equality, with no trimming or case folding.
                            if(betArr[i].equals(resultArr[j])){
                                isEquals=true;
                                break;
                            }
                        }
                        betBuilder.setSpan(new ForegroundColorSpan(isEquals?context.getResources().getColor(R.color.color_06):context.getResources().getColor(R.color.color_01)), startPosition, startPosition+betArr[i].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        startPosition+=betArr[i].length()+1;
                    }
                    tv_buy_bet.setText(betBuilder);
                }else {
                    // A single selection colors the whole text color_06 when it equals any
                    // comma-separated result entry.
                    if (Arrays.asList(data.getResult().split(",")).contains(data.getBet())) {
                        tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_06));
                    } else {
                        tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_01));
                    }
                    tv_buy_bet.setText(data.getBet());
                }
            }
        } else {
            // While the status is "begin" nothing is settled, so the bet and result use the plain
            // color_01 and selections are only split onto lines.
            tv_result.setVisibility(View.GONE);
            tv_result.setTextColor(context.getResources().getColor(R.color.color_01));
            tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_01));
            if(!TextUtils.isEmpty(data.getBet()) && data.getBet().contains(",")){
                tv_buy_bet.setText(data.getBet().replaceAll(",","\n"));
            }else {
                tv_buy_bet.setText(data.getBet());
            }

        }
    }

    /**
     * Rows are reused, so each visibility is set in both branches to keep the previous item's
     * state from carrying over.
     */
    public void bindPlan(int position, BN_MasterPlan data) {
        if (data.isFree()) {
            iv_order_free.setVisibility(View.VISIBLE);
        } else {
            iv_order_free.setVisibility(View.GONE);
        }
        // The private banner shows only for recommend type 3 in state "begin" when the stored user
        // is not the owner. INVISIBLE keeps its space in the layout, and getState() and getDi()
        // must be non-null.
        if (data.getRecommendType()==3 && data.getState().equals("begin") &&  !userId.equals(""+data.getDi().getUid())){
            ll_scheme_type_private.setVisibility(View.VISIBLE);
        }else{
            ll_scheme_type_private.setVisibility(View.INVISIBLE);
        }
        // An index of 0 hides the rating, and any other index becomes half as many stars, for
        // example 7 gives 3.5.
        int index = data.getIndex();
        if (index == 0) {
            ll_rating.setVisibility(View.GONE);
        } else {
            ll_rating.setVisibility(View.VISIBLE);
            rating_index.setStar((float) (index/2.0));
        }

        // All three rows are hidden first so that a plan with fewer matches than the previous item
        // shows no leftover rows, and matches after the third are not shown.
        ll_bet_1.setVisibility(View.GONE);
        ll_bet_2.setVisibility(View.GONE);
        ll_bet_3.setVisibility(View.GONE);
        for (int i = 0; i < data.getMatches().size(); i++) {
            BN_Master_MatchInfo matchInfo = data.getMatches().get(i);
            if (i == 0) {
                ll_bet_1.setVisibility(View.VISIBLE);
                // The divider is hidden only for the last match, so with two matches row 1 keeps
                // its divider and row 2 hides it.
                bindMatchInfo(matchInfo, tv_game_no_1, tv_game_team_name_1, tv_buy_bet_1, tv_result_1,view_line_1, i == data.getMatches().size() - 1 ? true : false);
            } else if (i == 1) {
                ll_bet_2.setVisibility(View.VISIBLE);
                bindMatchInfo(matchInfo, tv_game_no_2, tv_game_team_name_2, tv_buy_bet_2, tv_result_2,view_line_2, i == data.getMatches().size() - 1 ? true : false);
            } else if (i == 2) {
                ll_bet_3.setVisibility(View.VISIBLE);
                // Row 3 is always the last row shown, so its divider is hidden.
                bindMatchInfo(matchInfo, tv_game_no_3, tv_game_team_name_3, tv_buy_bet_3, tv_result_3,view_line_3, true);
            }
        }
        GradientDrawable table = DrawableUtils.DrawableUtil.createShapeDrawable(context, DrawableUtils.DrawableUtil.ShapeType.RECTANGLE, context.getResources().getColor(R.color.color_05), context.getResources().getColor(R.color.color_12), 1.0F, 0.0F);
        ll_game_detail.setBackgroundDrawable(table);

        ll_game_content.setBackgroundColor(context.getResources().getColor(R.color.color_12));

        // Column titles for the table header row, with the three title views colored color_03.
        tv_game_no.setText(context.getResources().getString(R.string.game_no_head));
        tv_game_team_name.setText(context.getResources().getString(R.string.game_team_head));
        tv_buy_bet.setText(context.getResources().getString(R.string.game_buy_bet_head));
        tv_result.setText(context.getResources().getString(R.string.game_result_2));

        tv_game_no.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_game_team_name.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_buy_bet.setTextColor(context.getResources().getColor(R.color.color_03));

        final BN_MasterDetailBody detail = data.getDi();
        ImageLoader.getInstance().getLoader().displayImage(context, detail.getAvatar(), iv_god_icon, R.drawable.img_head);
        tv_god_name.setText(detail.getNick());
        tv_hit_status.setText(detail.getState());
        // The span runs from nums.length() - 1 - amountLength to the end, so it colors the last
        // amountLength + 1 characters. For example, a 12-character string with a 5-character
        // amount gives [6,12), which covers the amount plus one character only when the resource
        // places exactly one character after it.
        String nums = context.getResources().getString(R.string.had_follow_money, PriceFormatter.formatAmount(data.getBet().getTotalFollowedBetAmount(),false));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(nums);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), nums.length() - 1 - PriceFormatter.formatAmount(data.getBet().getTotalFollowedBetAmount(),false).length(), nums.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_follow_value.setText(spannableStringBuilder);

        if (detail.isCertified()) {
            iv_official.setVisibility(View.GONE);
        } else {
            iv_official.setVisibility(View.GONE);

        }

        if (detail.isFree()) {
            iv_free.setVisibility(View.GONE);
        } else {
            iv_free.setVisibility(View.GONE);
        }

        // The deadline is inserted into the stop_follow_order resource string.
        tv_end_time.setText(context.getResources().getString(R.string.stop_follow_order, data.getBet().getDeadline()));

        // Following is possible only in state "begin", and otherwise the button gets the alternate
        // image and stops taking clicks.
        if (data.getState().equals("begin")) {
            iv_quick_follow.setImageResource(R.drawable.bt_gd);
            iv_quick_follow.setEnabled(true);
        } else {
            iv_quick_follow.setImageResource(R.drawable.bt_gd2);
            iv_quick_follow.setEnabled(false);
        }

        if (!data.getState().equals("begin")) {
            tv_result.setVisibility(View.GONE);
        } else {
            tv_result.setVisibility(View.GONE);
        }
        tv_buy_money.setText(context.getResources().getString(R.string.yuan_hint, PriceFormatter.formatAmount(data.getBet().getDiBetAmount(),false)));

        // The listener is set on every bind, so a reused row never keeps the previous item's
        // handler.
        iv_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single-button dialog whose button dismisses it through the dialog field.
                dialog=DialogHelper.getInstance(context).showStyledDialog(null, null, context.getResources().getString(R.string.tips_free_info_dialog),
                        null, context.getResources().getString(R.string.sure), null, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            }
        });


        // detail is final so that this listener opens the detail screen for the plan bound in this
        // call.
        ll_god_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = AC_ContainFGBase.createIntent(context,FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(detail.getUid()));
                context.startActivity(intent);
            }
        });

    }
}
