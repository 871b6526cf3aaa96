/*
 * Renders one BN_FootballBetMatch as a list row: team names, card counts, logos, a result icon, a
 * nested list of the individual bets, and a score and status line chosen by match state. setData
 * casts the item and hands it to bindData, which rewrites the row's views on each call and
 * installs fresh click listeners that capture the current match. One listener asks HmRequestApi
 * for a match analysis and opens it in FG_NormalWebview. The other opens a web page for the match,
 * or sends the user to login. The @BindView fields are assigned by VH_Order_Score_ViewBinding and
 * are null again after it unbinds.
 */
package com.brilano.dongchidi.activity.score.adapter;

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
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_common.view.MyListView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.FG_NormalWebview;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.score.BN_FootballAnalyse;
import com.brilano.dongchidi.bean.score.BN_FootballBetMatch;
import com.brilano.dongchidi.bean.score.BN_Score_Detail;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.LotteryUtil;

public class VH_Order_Score extends ImageViewHolder {

    @BindView(R.id.tv_time_and_league)
    TextView tv_time_and_league;
    @BindView(R.id.tv_major_yellow)
    TextView tv_major_yellow;
    @BindView(R.id.tv_major_red)
    TextView tv_major_red;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.tv_guest_red)
    TextView tv_guest_red;
    @BindView(R.id.tv_guest_yellow)
    TextView tv_guest_yellow;
    @BindView(R.id.ll_score_root)
    LinearLayout ll_score_root;
    @BindView(R.id.tv_living_status)
    TextView tv_living_status;
    @BindView(R.id.ll_game_detail)
    LinearLayout ll_game_detail;
    @BindView(R.id.ll_game_detail_head)
    LinearLayout ll_game_detail_head;
    @BindView(R.id.tv_game_type_content)
    TextView tv_game_type_content;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.ll_game_content)
    LinearLayout ll_game_content;
    @BindView(R.id.lv_game_detail)
    MyListView lv_game_detail;
    @BindView(R.id.iv_result)
    ImageView iv_result;
    @BindView(R.id.score_view_line)
    View score_view_line;
    @BindView(R.id.tv_query_score_detail)
    TextView tv_query_score_detail;
    @BindView(R.id.iv_marjor)
    ImageView iv_marjor;
    @BindView(R.id.iv_guest)
    ImageView iv_guest;
    @BindView(R.id.iv_grab_hb)
    ImageView iv_grab_hb;

    /**
     * Kept for the holder's life and used for resources, preferences, image loading, toasts and
     * starting activities from the click handlers.
     */
    protected Context context;
    /**
     * Replaced on every bind, so it always holds the bets of the match bound last.
     */
    protected OrderScoreGameItemAdapter detailAdapter;

    public VH_Order_Score(Context context) {
        this.context = context;
    }

    /**
     * The cast throws ClassCastException if any other item type is passed in.
     */
    @Override
    public void setData(int position, Object obj) {
        bindData(position, (BN_FootballBetMatch) obj);
    }

    /**
     * betMatch.getScore() is dereferenced without a null check, so every item must carry a score
     * detail. Visibilities and colours are set on both sides of each condition, so no state from
     * an earlier bind of this holder carries over.
     */
    public void bindData(int position, final BN_FootballBetMatch betMatch) {
        /**
         * 首先判断抢红包的条件
         * */
        PrefStore sp = new PrefStore(context, "sugarBean");
        // A true VERIFY_TURN flag in the sugarBean preferences hides iv_grab_hb whatever the match
        // says. Only when that flag is false or absent does isGoalActivity decide. A new PrefStore
        // is created on every bind.
        if(sp.getBoolean("VERIFY_TURN", false)){
            iv_grab_hb.setVisibility(View.GONE);
        }else{
            if(betMatch.getScore().isGoalActivity()){
                iv_grab_hb.setVisibility(View.VISIBLE);
            }else{
                iv_grab_hb.setVisibility(View.GONE);
            }
        }
        // The background drawable is built again from color_05 and color_12 on each bind rather
        // than shared between rows.
        GradientDrawable shape = DrawableUtil.createShapeDrawable(context, DrawableUtil.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_05),
                context.getResources().getColor(R.color.color_12), 1.0F, 0.0F);
        ll_game_detail.setBackgroundDrawable(shape);
        final BN_Score_Detail detail = betMatch.getScore();

        // Only the home logo is tested. When it is non-empty, both images are shown and loaded,
        // each with fx_ico_default passed as the default drawable, even if the visiting logo is
        // empty.
        if(TextUtils.isEmpty(detail.getHomeLogo())){
            iv_marjor.setVisibility(View.GONE);
            iv_guest.setVisibility(View.GONE);
        }else{
            iv_marjor.setVisibility(View.VISIBLE);
            iv_guest.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().getLoader().displayImage(context, detail.getHomeLogo(), iv_marjor, R.drawable.fx_ico_default);
            ImageLoader.getInstance().getLoader().displayImage(context, detail.getVisitingLogo(), iv_guest, R.drawable.fx_ico_default);
        }

        // A hit wins over state. A hit match shows mza in any state, a miss shows mz only in state
        // 2, and every other case hides the icon.
        if (betMatch.isHit()) {
            iv_result.setVisibility(View.VISIBLE);
            iv_result.setImageResource(R.drawable.mza);
        } else if(detail.getState() == 2){
            iv_result.setVisibility(View.VISIBLE);
            iv_result.setImageResource(R.drawable.mz);
        }else{
            iv_result.setVisibility(View.GONE);
        }

        // A new adapter is set on every bind, so the nested list is filled only from this match's
        // getBetMatch() list.
        detailAdapter = new OrderScoreGameItemAdapter(context);
        lv_game_detail.setAdapter(detailAdapter);
        detailAdapter.setDatas(betMatch.getBetMatch());
        ll_game_content.setBackgroundColor(context.getResources().getColor(R.color.color_11));
        tv_game_type_content.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_result.setTextColor(context.getResources().getColor(R.color.color_03));
        tv_game_type_content.setText(context.getResources().getString(R.string.buy_type_title));

        // isGoalStatus picks color_08 for the score strip instead of color_05, and in state 1 it
        // also turns on the per-side colouring of the score.
        if (detail.isGoalStatus()) {
            ll_score_root.setBackgroundColor(context.getResources().getColor(R.color.color_08));
        } else {
            ll_score_root.setBackgroundColor(context.getResources().getColor(R.color.color_05));
        }

        // Empty or null league and begin values become empty strings, so the formatted title never
        // shows the word null for them; weekNo is passed as it is.
        String mTitleStr = context.getResources().getString(R.string.football_title_hint_2, detail.getWeekNo(),
                TextUtils.isEmpty(detail.getLeague())? "" : detail.getLeague(),
                TextUtils.isEmpty(detail.getBegin())? "" : detail.getBegin());

        tv_time_and_league.setText(mTitleStr);
        tv_guest_name.setText(detail.getVisitingName());
        tv_major_name.setText(detail.getHomeName());
        // A card count of zero hides its label instead of showing 0. For example, homeRed 2 shows
        // "2", while homeYellow 0 removes that label from the layout.
        setScoreText(detail.getHomeRed(), tv_major_red);
        setScoreText(detail.getHomeYellow(), tv_major_yellow);
        setScoreText(detail.getVisitingRed(), tv_guest_red);
        setScoreText(detail.getVisitingYellow(), tv_guest_yellow);

        // Only states 0 and 1 are tested. Every other value, 2 or any unknown one, falls through
        // to the last branch.
        if (detail.getState() == 0) {// 未开始
            tv_score.setText(context.getResources().getString(R.string.compare_big));
            tv_status.setText(context.getResources().getString(R.string.not_begin));
            tv_living_status.setVisibility(View.INVISIBLE);
            tv_score.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_status.setTextColor(context.getResources().getColor(R.color.color_03));
        } else if (detail.getState() == 1) {// 进行中
            String score = detail.getScore();

            if (detail.isGoalStatus()) {
                // The two sides of the first ':' are coloured separately, and the colon takes the
                // view's text colour, color_17. Example: "2:1" gives index 1, home span [0,1) and
                // guest span [2,3).
                if (score.contains(":")) {
                    int index = score.indexOf(":");

                    int marjor;
                    int guest;

                    // isHomeGoal decides which side gets color_06. The other side keeps color_17,
                    // the same colour as the colon.
                    if (detail.isHomeGoal()) {
                        marjor = context.getResources().getColor(R.color.color_06);
                        guest = context.getResources().getColor(R.color.color_17);
                    } else {
                        marjor = context.getResources().getColor(R.color.color_17);
                        guest = context.getResources().getColor(R.color.color_06);
                    }

                    tv_score.setTextColor(context.getResources().getColor(R.color.color_17));
                    SpannableStringBuilder ssb = new SpannableStringBuilder(score);
                    // indexOf finds the first ':' only, so any later colon stays inside the guest
                    // span.
                    ssb.setSpan(new ForegroundColorSpan(marjor), 0,
                            index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new ForegroundColorSpan(guest), index + 1,
                            score.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_score.setText(ssb);
                } else {
                    // A score without a colon is shown plain in color_17, the same as when goal
                    // status is off.
                    tv_score.setText(score);
                    tv_score.setTextColor(context.getResources().getColor(R.color.color_17));
                }
            } else {
                tv_score.setText(score);
                tv_score.setTextColor(context.getResources().getColor(R.color.color_17));
            }
            // While the match is in play, the status line shows the step text from the detail in
            // color_06.
            tv_status.setText(detail.getStep());
            tv_status.setTextColor(context.getResources().getColor(R.color.color_06));
            // INVISIBLE rather than GONE keeps the living-status label's space in the layout, and
            // every state branch does the same.
            tv_living_status.setVisibility(View.INVISIBLE);

        } else {// 已结束
            tv_living_status.setVisibility(View.INVISIBLE);
            tv_score.setText(detail.getScore());

            // The half-time part is appended only when a half score exists. With a half score of
            // "1:0", middle_game is formatted with "1:0" and added after the game_end text.
            if (TextUtils.isEmpty(detail.getHalfScore())) {
                tv_status.setText(context.getResources().getString(R.string.game_end));
            } else {
                tv_status.setText(context.getResources().getString(R.string.game_end)
                        + context.getResources().getString(R.string.middle_game, detail.getHalfScore()));
            }
            tv_score.setTextColor(context.getResources().getColor(R.color.color_06));
            tv_status.setTextColor(context.getResources().getColor(R.color.color_03));
        }

        // setOnClickListener replaces the listener from the previous bind, and the final betMatch
        // captured here ties each click to the match bound last.
        tv_query_score_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is keyed by the match's issue number. Its result arrives in _onNext
                // as an Object and is cast to BN_FootballAnalyse.
                HmRequestApi.getFootballAnalyse(context, betMatch.getIssueNo(), new HttpSubscriber(context, true) {
                    @Override
                    protected void _onNext(Object object) {
                        showAnalyse((BN_FootballAnalyse) object);
                    }

                    protected void showAnalyse(BN_FootballAnalyse analyse) {
                        // A null result or an empty detail link shows the no_detail_data toast
                        // instead of opening a page.
                        if(analyse != null &&
                                !TextUtils.isEmpty(analyse.getOriginAnalyseDetailHref())){
                            // The page title joins the home and visiting names with compare_big,
                            // the same string shown as the score before kickoff. The detail link
                            // and the issue number become the fragment's arguments.
                            Intent intent = AC_ContainFGBase.createIntent(context,
                                    FG_NormalWebview.class.getName(),
                                    betMatch.getScore().getHomeName()
                                            + context.getResources().getString(R.string.compare_big)
                                            + betMatch.getScore().getVisitingName(),
                                    FG_NormalWebview.buildArguments(analyse.getOriginAnalyseDetailHref(), betMatch.getIssueNo()));

                            context.startActivity(intent);
                        }else{
                            ToastUtil.showToast(context, context.getResources().getString(R.string.no_detail_data));
                        }
                    }

                    @Override
                    protected void _onError(BN_Exception e) {
                        // Errors are shown as a toast through the application context, with the
                        // description the exception carries.
                        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                    }
                }, false, null);
            }
        });

        iv_grab_hb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read from the USER_INFO preferences at click time, so a login
                // made after binding takes effect without a rebind.
                PrefStore sp = new PrefStore(context, "USER_INFO");
                if(sp.getBoolean("isLogin", false)){
                    // The page address is H5_DOMAIN_API followed by a fixed path and the issue
                    // number, and the page title comes from score_grab_hb.
                    H5_PageForward.h5ForwardToH5Page(context, AppConstants.H5_DOMAIN_API + "tg/#/scoreRedbag/index/"+betMatch.getIssueNo(), context.getResources().getString(R.string.score_grab_hb), 2023, true);
                }else{
                    LotteryUtil.goLogin(context);
                }
            }
        });
    }

    /**
     * Any non-zero count, negative ones included, is shown. Zero hides the view with GONE and
     * leaves its old text in place.
     */
    protected void setScoreText(int count, TextView tv) {
        if (count != 0) {
            tv.setText(String.valueOf(count));
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }
}
