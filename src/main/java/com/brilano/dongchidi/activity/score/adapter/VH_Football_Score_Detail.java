/*
 * Binds one score-list row from a BN_Score_Detail: team logos, names, card counts, title, follow
 * star, and score and status text. In homeMode it also fills a row of three values taken from
 * getSpfsp(), coloured by rank or by match result. setData forwards to bindDetail, which picks
 * colours through colorByOutcome, colorBySortedRank and resetColors, then wires the click
 * listeners. The homeMode flag, fixed at construction, decides which views show, which team sits
 * in the major views, and the lottery id and event task id that toggleFollow uses. Following is
 * optimistic: the star flips at once, and the server callbacks confirm or undo the change on the
 * same detail object.
 */
package com.brilano.dongchidi.activity.score.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_imageloader.ImageLoader;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.eventtypes.ET_ScoreSpecialLogic;
import com.brilano.dongchidi.bean.score.BN_Score_Detail;
import com.brilano.dongchidi.bean.score.hm.HM_ScoreFollow;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.LotteryUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 文件描述：记分主页 cell
 */
public class VH_Football_Score_Detail extends ImageViewHolder {

    /**
     * The major and guest groups are not tied to a fixed team. bindDetail puts the home name in
     * the major views when homeMode is set and the visiting name there otherwise.
     */
    @BindView(R.id.tv_time_and_league)
    TextView tv_time_and_league;
    @BindView(R.id.tv_living_status)
    TextView tv_living_status;
    @BindView(R.id.iv_star)
    ImageView iv_star;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.tv_major_hint)
    TextView tv_major_hint;
    @BindView(R.id.tv_major_red)
    TextView tv_major_red;
    @BindView(R.id.tv_major_yellow)
    TextView tv_major_yellow;
    /**
     * Shows compare_big before the start, the running score (two-coloured on goal rows), or the
     * final score, chosen by detail.getState().
     */
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_guest_name)
    TextView tv_guest_name;
    @BindView(R.id.tv_guest_hint)
    TextView tv_guest_hint;
    @BindView(R.id.tv_guest_red)
    TextView tv_guest_red;
    @BindView(R.id.tv_guest_yellow)
    TextView tv_guest_yellow;
    @BindView(R.id.iv_arror)
    ImageView iv_arror;
    @BindView(R.id.ll_score_root)
    LinearLayout ll_score_root;
    /**
     * The three value views hold the win, flat and lose parts of getSpfsp() in that order; they
     * are shown only in homeMode.
     */
    @BindView(R.id.tv_win_sp)
    TextView tv_win_sp;
    @BindView(R.id.tv_flat_sp)
    TextView tv_flat_sp;
    @BindView(R.id.tv_lose_sp)
    TextView tv_lose_sp;

    @BindView(R.id.iv_major_icon)
    ImageView iv_major_icon;
    @BindView(R.id.iv_guest_icon)
    ImageView iv_guest_icon;

    /**
     * Shown only under the preference and goal-activity conditions checked in bindDetail; its
     * click opens a page for the issue or calls LotteryUtil.goLogin.
     */
    @BindView(R.id.iv_grab_hb)
    ImageView iv_grab_hb;

    /**
     * Used for every resource lookup, preference read, image load and request in this holder.
     */
    protected Context context;
    /**
     * When set, the value views and arrow show, the major views show the home name and follow
     * requests use lottery id 1. When clear, those views are hidden, the names swap and id 2 is
     * used.
     */
    protected boolean homeMode;

    /**
     * Casts the item without a check, so an object of another type throws ClassCastException
     * before any view changes.
     */
    @Override
    public void setData(int position, Object object) {
        bindDetail(position, (BN_Score_Detail) object);
    }

    /**
     * Both values are kept for the holder's life; bindDetail reads homeMode on every bind.
     */
    public VH_Football_Score_Detail(Context context,boolean homeMode) {
        this.context = context;
        this.homeMode = homeMode;
    }


    /**
     * Highlights indx1 as the result view (color_07 background, color_05 text) and sets indx2 and
     * indx3 to the neutral color_12/color_02 pair. Only the first argument gets the highlight; the
     * order of the other two has no effect.
     */
    protected void resetColors(TextView indx1, TextView indx2, TextView indx3) {
        indx1.setBackgroundColor(context.getResources().getColor(R.color.color_07));
        indx1.setTextColor(context.getResources().getColor(R.color.color_05));
        indx2.setBackgroundColor(context.getResources().getColor(R.color.color_12));
        indx2.setTextColor(context.getResources().getColor(R.color.color_02));
        indx3.setBackgroundColor(context.getResources().getColor(R.color.color_12));
        indx3.setTextColor(context.getResources().getColor(R.color.color_02));
    }

    /**
     * Colours the result view chosen by targetIndx (0 is txv1, 1 is txv2, any other value txv3)
     * and sets the other two to neutral; analysisVal is that view's own value in data. If any two
     * values are equal, ranking is skipped: the target gets color_07 when its value is the
     * smallest and color_16 otherwise. If all three differ, the work goes to colorBySortedRank.
     */
    protected void colorByOutcome(List<Double> data,TextView txv1,TextView txv2,TextView txv3, double analysisVal, int targetIndx){
        if (data.get(0).compareTo(data.get(1)) == 0 || data.get(0).compareTo(data.get(2)) == 0 || data.get(1).compareTo(data.get(2))==0) {
            if (targetIndx == 0) {
                // Example: for data [1.5, 1.5, 3.0] with targetIndx 0 and analysisVal 1.5, the
                // value equals the minimum, so txv1 gets color_07; target 2 with 3.0 would get
                // color_16.
                if (Collections.min(data).compareTo(analysisVal) == 0) {
                    txv1.setBackgroundColor(context.getResources().getColor(R.color.color_07));
                    txv1.setTextColor(context.getResources().getColor(R.color.color_05));
                } else {
                    txv1.setBackgroundColor(context.getResources().getColor(R.color.color_16));
                    txv1.setTextColor(context.getResources().getColor(R.color.color_05));
                }
                txv2.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                txv2.setTextColor(context.getResources().getColor(R.color.color_02));
                txv3.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                txv3.setTextColor(context.getResources().getColor(R.color.color_02));
            } else if (targetIndx == 1) {
                txv1.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                txv1.setTextColor(context.getResources().getColor(R.color.color_02));
                if (Collections.min(data).compareTo(analysisVal) == 0) {
                    txv2.setBackgroundColor(context.getResources().getColor(R.color.color_07));
                    txv2.setTextColor(context.getResources().getColor(R.color.color_05));
                } else {
                    txv2.setBackgroundColor(context.getResources().getColor(R.color.color_16));
                    txv2.setTextColor(context.getResources().getColor(R.color.color_05));
                }
                txv3.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                txv3.setTextColor(context.getResources().getColor(R.color.color_02));
            } else {
                txv1.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                txv1.setTextColor(context.getResources().getColor(R.color.color_02));
                txv2.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                txv2.setTextColor(context.getResources().getColor(R.color.color_02));
                if (Collections.min(data).compareTo(analysisVal) == 0) {
                    txv3.setBackgroundColor(context.getResources().getColor(R.color.color_07));
                    txv3.setTextColor(context.getResources().getColor(R.color.color_05));
                } else {
                    txv3.setBackgroundColor(context.getResources().getColor(R.color.color_16));
                    txv3.setTextColor(context.getResources().getColor(R.color.color_05));
                }
            }
        } else {
            // All values differ here. The target view is passed first because colorBySortedRank
            // ranks only its first view and resets the other two in either order.
            if (targetIndx == 0) {
                colorBySortedRank(data, txv1, txv2, txv3, analysisVal);
            } else if (targetIndx == 1) {
                colorBySortedRank(data, txv2, txv1, txv3, analysisVal);
            } else {
                colorBySortedRank(data, txv3, txv2, txv1, analysisVal);
            }
        }
    }

    /**
     * Colours txv1 by where analysisVal ranks among the three values: lowest color_07, middle
     * color_16, otherwise color_06, always with color_05 text; txv2 and txv3 become neutral. It
     * sorts data in place, so the caller's list is reordered afterwards. Example: [2.1, 3.2, 1.5]
     * with 3.2 sorts to [1.5, 2.1, 3.2], binarySearch returns 2, and txv1 gets color_06.
     */
    protected void colorBySortedRank(List<Double> data,TextView txv1,TextView txv2,TextView txv3,double analysisVal){
        Collections.sort(data);
        // binarySearch relies on the sort above. Every shown caller passes a value taken from the
        // list itself, so the index that comes back is not negative.
        int targetIndx = Collections.binarySearch(data, analysisVal);
        if (targetIndx == 0) {
            txv1.setBackgroundColor(context.getResources().getColor(R.color.color_07));
        } else if (targetIndx == 1) {
            txv1.setBackgroundColor(context.getResources().getColor(R.color.color_16));
        } else {
            txv1.setBackgroundColor(context.getResources().getColor(R.color.color_06));
        }
        txv1.setTextColor(context.getResources().getColor(R.color.color_05));
        txv2.setBackgroundColor(context.getResources().getColor(R.color.color_12));
        txv2.setTextColor(context.getResources().getColor(R.color.color_02));
        txv3.setBackgroundColor(context.getResources().getColor(R.color.color_12));
        txv3.setTextColor(context.getResources().getColor(R.color.color_02));
    }

    /**
     * Writes the whole row from detail: logos, the value views, button and arrow, background,
     * title, star, names, card counts, then score and status by getState(), and finally the two
     * click listeners. Each branch sets colours and visibility explicitly, so nothing from an
     * earlier bind on the same views carries over.
     */
    public void bindDetail(int position, final BN_Score_Detail detail) {
        // Logos go to the same views in both modes: the home logo to iv_major_icon and the
        // visiting logo to iv_guest_icon.
        ImageLoader.getInstance().getLoader().displayImage(context, detail.getHomeLogo(), iv_major_icon, R.drawable.tu3_default_2);
        ImageLoader.getInstance().getLoader().displayImage(context, detail.getVisitingLogo(), iv_guest_icon, R.drawable.tu3_default_2);
        if(homeMode){
            tv_win_sp.setVisibility(View.VISIBLE);
            tv_flat_sp.setVisibility(View.VISIBLE);
            tv_lose_sp.setVisibility(View.VISIBLE);

            // For exception rows only the flat value is ranked, whatever the score; win and lose
            // stay neutral.
            if (detail.isException()) {
                // Values are shown only when getSpfsp() is non-empty and contains a comma;
                // anything else gets the placeholder text and neutral colours.
                if (!TextUtils.isEmpty(detail.getSpfsp()) && detail.getSpfsp().contains(",")) {
                    String result[] = LotteryUtil.splitComma(detail.getSpfsp());

                    // The first three parts are read as win, flat and lose; each must parse as a
                    // double, or Double.parseDouble throws NumberFormatException. Example:
                    // "1.85,3.40,4.20" gives 1.85, 3.4 and 4.2.
                    double winAnalysisVal = Double.parseDouble(result[0]);
                    double flatAnalysisVal = Double.parseDouble(result[1]);
                    double lostAnalysisVal = Double.parseDouble(result[2]);
                    // The label is joined to the double's own string form, so 3.40 displays as
                    // "3.4" and 2 would display as "2.0".
                    tv_win_sp.setText(context.getResources().getString(R.string.win) + winAnalysisVal);
                    tv_flat_sp.setText(context.getResources().getString(R.string.flat) + flatAnalysisVal);
                    tv_lose_sp.setText(context.getResources().getString(R.string.lose_2) + lostAnalysisVal);

                    List<Double> data = new ArrayList<>();
                    data.add(winAnalysisVal);
                    data.add(flatAnalysisVal);
                    data.add(lostAnalysisVal);
                    // tv_flat_sp goes first, so it is the view that gets the rank colour. With
                    // 1.85, 3.4 and 4.2 the flat value is the middle one, so tv_flat_sp gets
                    // color_16.
                    colorBySortedRank(data,tv_flat_sp,tv_win_sp,tv_lose_sp,flatAnalysisVal);
                } else {
                    // Placeholder case: each label is followed by null_content and all three views
                    // are neutral.
                    tv_win_sp.setText(context.getResources().getString(R.string.win) + context.getResources().getString(R.string.null_content));
                    tv_flat_sp.setText(context.getResources().getString(R.string.flat) + context.getResources().getString(R.string.null_content));
                    tv_lose_sp.setText(context.getResources().getString(R.string.lose_2) + context.getResources().getString(R.string.null_content));
                    tv_win_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                    tv_win_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                    tv_flat_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                    tv_flat_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                    tv_lose_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                    tv_lose_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                }
            } else {
                // Regular rows colour the view of the actual result rather than the flat value.
                if (!TextUtils.isEmpty(detail.getSpfsp()) && detail.getSpfsp().contains(",")) {
                    String result[] = LotteryUtil.splitComma(detail.getSpfsp());
                    double winAnalysisVal = Double.parseDouble(result[0]);
                    double flatAnalysisVal = Double.parseDouble(result[1]);
                    double lostAnalysisVal = Double.parseDouble(result[2]);
                    tv_win_sp.setText(context.getResources().getString(R.string.win) + winAnalysisVal);
                    tv_flat_sp.setText(context.getResources().getString(R.string.flat) + flatAnalysisVal);
                    tv_lose_sp.setText(context.getResources().getString(R.string.lose_2) + lostAnalysisVal);
                    tv_win_sp.setVisibility(View.VISIBLE);
                    tv_flat_sp.setVisibility(View.VISIBLE);
                    tv_lose_sp.setVisibility(View.VISIBLE);
                    // State 0 (shown below as not_begin) has no result, so no view is highlighted.
                    if (detail.getState() == 0) {
                        tv_win_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                        tv_win_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                        tv_flat_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                        tv_flat_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                        tv_lose_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                        tv_lose_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                    } else {
                        // A score without a colon cannot be split into two sides, so it falls
                        // through to the neutral colours.
                        if (detail.getScore().contains(":")) {
                            List<Double> data = new ArrayList<>();
                            data.add(winAnalysisVal);
                            data.add(flatAnalysisVal);
                            data.add(lostAnalysisVal);
                            String [] score = detail.getScore().split(":");
                            // Both sides must be integers: "2:1" parses to 2 and 1, while a
                            // non-numeric side throws NumberFormatException.
                            int homeScore = Integer.parseInt(score[0]);
                            int visitScore = Integer.parseInt(score[1]);
                            // Equal scores target the flat view (index 1), a higher home score the
                            // win view (0), and anything else the lose view (2). For "2:1" with
                            // values 1.85, 3.4 and 4.2, all values differ, so tv_win_sp is ranked;
                            // it holds the lowest value and gets color_07.
                            if(homeScore == visitScore){
                                colorByOutcome(data,tv_win_sp,tv_flat_sp,tv_lose_sp,flatAnalysisVal,1);
                            }else if (homeScore > visitScore){
                                colorByOutcome(data,tv_win_sp,tv_flat_sp,tv_lose_sp,winAnalysisVal,0);
                            }else{
                                colorByOutcome(data,tv_win_sp,tv_flat_sp,tv_lose_sp,lostAnalysisVal,2);
                            }
                        } else {
                            tv_win_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                            tv_win_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                            tv_flat_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                            tv_flat_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                            tv_lose_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                            tv_lose_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                        }
                    }
                } else {
                    // No values: the placeholder labels are shown, but a match that has a score
                    // still has its result view marked through resetColors.
                    tv_win_sp.setText(context.getResources().getString(R.string.win) + context.getResources().getString(R.string.null_content));
                    tv_flat_sp.setText(context.getResources().getString(R.string.flat) + context.getResources().getString(R.string.null_content));
                    tv_lose_sp.setText(context.getResources().getString(R.string.lose_2) + context.getResources().getString(R.string.null_content));
                    // Not started: there is no result to mark, so all three views are neutral.
                    if (detail.getState() == 0) {
                        tv_win_sp.setText(context.getResources().getString(R.string.win) + context.getResources().getString(R.string.null_content));
                        tv_flat_sp.setText(context.getResources().getString(R.string.flat) + context.getResources().getString(R.string.null_content));
                        tv_lose_sp.setText(context.getResources().getString(R.string.lose_2) + context.getResources().getString(R.string.null_content));
                        tv_win_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                        tv_win_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                        tv_flat_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                        tv_flat_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                        tv_lose_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                        tv_lose_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                    } else {
                        if (detail.getScore().contains(":")) {
                            String [] score = detail.getScore().split(":");
                            int homeScore = Integer.parseInt(score[0]);
                            int visitScore = Integer.parseInt(score[1]);
                            // resetColors highlights its first argument, so each call lists the
                            // result view first: "0:0" marks tv_flat_sp, "3:1" marks tv_win_sp and
                            // "0:2" marks tv_lose_sp.
                            if(homeScore == visitScore){
                                resetColors(tv_flat_sp,tv_win_sp,tv_lose_sp);
                            }else if (homeScore > visitScore){
                                resetColors(tv_win_sp,tv_flat_sp,tv_lose_sp);
                            }else{
                                resetColors(tv_lose_sp,tv_flat_sp,tv_win_sp);
                            }
                        } else {
                            tv_win_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                            tv_win_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                            tv_flat_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                            tv_flat_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                            tv_lose_sp.setBackgroundColor(context.getResources().getColor(R.color.color_12));
                            tv_lose_sp.setTextColor(context.getResources().getColor(R.color.color_02));
                        }
                    }
                    tv_win_sp.setVisibility(View.VISIBLE);
                    tv_flat_sp.setVisibility(View.VISIBLE);
                    tv_lose_sp.setVisibility(View.VISIBLE);
                }
            }
        }else{
            // Outside homeMode the three value views are GONE and take no space in the layout.
            tv_win_sp.setVisibility(View.GONE);
            tv_flat_sp.setVisibility(View.GONE);
            tv_lose_sp.setVisibility(View.GONE);
        }
        if(homeMode) {
            // The button is hidden whenever the sugarBean preference VERIFY_TURN is true;
            // otherwise it follows detail.isGoalActivity(). The preference is read again on every
            // bind.
            PrefStore store = new PrefStore(context, "sugarBean");
            if (store.getBoolean("VERIFY_TURN", false)) {
                iv_grab_hb.setVisibility(View.GONE);
            } else {
                if (detail.isGoalActivity()) {
                    iv_grab_hb.setVisibility(View.VISIBLE);
                } else {
                    iv_grab_hb.setVisibility(View.GONE);
                }
            }
            // The arrow shows only in homeMode. Outside homeMode the button is hidden as well,
            // whatever the preferences say.
            iv_arror.setVisibility(View.VISIBLE);
        }else{
            iv_arror.setVisibility(View.GONE);
            iv_grab_hb.setVisibility(View.GONE);
        }
        // Rows where isGoalStatus() is true get the color_08 background and all others color_05,
        // so a later bind clears an earlier highlight.
        if (detail.isGoalStatus()){
            ll_score_root.setBackgroundColor(context.getResources().getColor(R.color.color_08));
        }else {
            ll_score_root.setBackgroundColor(context.getResources().getColor(R.color.color_05));
        }
        // football_title_hint_2 is formatted with getNo(), getLeague() and getBegin() in that
        // order, so the string's placeholders must keep that order.
        String title = context.getResources().getString(R.string.football_title_hint_2, detail.getNo(), detail.getLeague(), detail.getBegin());
        tv_time_and_league.setText(title);
        if (detail.isFollow()) {
            iv_star.setImageResource(R.drawable.icon_star_2);
        } else {
            iv_star.setImageResource(R.drawable.icon_star);
        }

        // In homeMode the hint views are hidden and the major view shows the home name. Otherwise
        // the hints show and the names swap, with the visiting name in the major view.
        if(homeMode){
            tv_major_hint.setVisibility(View.GONE);
            tv_guest_hint.setVisibility(View.GONE);
            tv_guest_name.setText(detail.getVisitingName());
            tv_major_name.setText(detail.getHomeName());
        }else {
            tv_major_hint.setVisibility(View.VISIBLE);
            tv_guest_hint.setVisibility(View.VISIBLE);
            tv_guest_name.setText(detail.getHomeName());
            tv_major_name.setText(detail.getVisitingName());
        }
        //球队红黄牌
        setCardCount(detail.getHomeRed(), tv_major_red);
        // Card counts do not swap with the names: in both modes the home counts fill the major
        // views and the visiting counts fill the guest views.
        setCardCount(detail.getHomeYellow(), tv_major_yellow);
        setCardCount(detail.getVisitingRed(), tv_guest_red);
        setCardCount(detail.getVisitingYellow(), tv_guest_yellow);

        // getState() picks the block: 0 before the start, 1 while running, and any other value
        // treated as finished. tv_living_status is INVISIBLE in every branch, so it keeps its
        // space.
        if (detail.getState() == 0) {
            tv_score.setText(context.getResources().getString(R.string.compare_big));
            tv_status.setText(context.getResources().getString(R.string.not_begin));
            tv_living_status.setVisibility(View.INVISIBLE);
            tv_score.setTextColor(context.getResources().getColor(R.color.color_03));
            tv_status.setTextColor(context.getResources().getColor(R.color.color_03));
        } else if (detail.getState() == 1) {
            String score = detail.getScore();
            // Only a goal row whose score contains a colon gets the two-colour span; otherwise the
            // plain score is shown in color_17.
            if (detail.isGoalStatus()){
                if(score.contains(":")){
                    int index = score.indexOf(":");
                    int homeColor;
                    int visitColor;
                    // The part before the colon gets color_06 exactly when isHomeGoal() equals
                    // homeMode; in the other cases the part after it does, and the remaining part
                    // is color_17. Example: outside homeMode with a home goal, "1:0" shows "1" in
                    // color_17 and "0" in color_06.
                    if(detail.isHomeGoal()){
                        if(homeMode){
                            homeColor = context.getResources().getColor(R.color.color_06);
                            visitColor = context.getResources().getColor(R.color.color_17);
                        }else{
                            homeColor = context.getResources().getColor(R.color.color_17);
                            visitColor = context.getResources().getColor(R.color.color_06);
                        }
                    }else{
                        if(homeMode) {
                            homeColor = context.getResources().getColor(R.color.color_17);
                            visitColor = context.getResources().getColor(R.color.color_06);
                        }else{
                            homeColor = context.getResources().getColor(R.color.color_06);
                            visitColor = context.getResources().getColor(R.color.color_17);
                        }
                    }
                    tv_score.setTextColor(context.getResources().getColor(R.color.color_17));
                    SpannableStringBuilder builder = new SpannableStringBuilder(score);
                    ForegroundColorSpan homeSpan = new ForegroundColorSpan(homeColor);
                    // For "2:1" the index is 1. The first span covers "2" and the second starts at
                    // 2 to skip the colon, which takes the view's text colour, color_17.
                    builder.setSpan(homeSpan, 0, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan visitSpan = new ForegroundColorSpan(visitColor);
                    builder.setSpan(visitSpan, index+1, score.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_score.setText(builder);
                }else{
                    tv_score.setText(score);
                    tv_score.setTextColor(context.getResources().getColor(R.color.color_17));
                }
            }else{
                tv_score.setText(score);
                tv_score.setTextColor(context.getResources().getColor(R.color.color_17));
            }
            // While running, the status shows getStep() in color_06.
            tv_status.setText(detail.getStep());
            tv_status.setTextColor(context.getResources().getColor(R.color.color_06));
            tv_living_status.setVisibility(View.INVISIBLE);
        } else {
            // Finished, meaning any state other than 0 or 1: the raw score is shown in color_06.
            tv_living_status.setVisibility(View.INVISIBLE);
            tv_score.setText(detail.getScore());
            // homeMode appends middle_game, formatted with getHalfScore(), to game_end; the other
            // mode shows game_end alone.
            if (homeMode) {
                String fullTime = context.getResources().getString(R.string.game_end) + context.getResources().getString(R.string.middle_game, detail.getHalfScore());
                tv_status.setText(fullTime);
            } else {
                tv_status.setText(context.getResources().getString(R.string.game_end));
            }
            tv_score.setTextColor(context.getResources().getColor(R.color.color_06));
            tv_status.setTextColor(context.getResources().getColor(R.color.color_03));
        }

        // Listeners are replaced on every bind, so each anonymous class captures the detail that
        // is currently shown and a click acts on the latest bound item.
        iv_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFollow(detail);
            }
        });

        iv_grab_hb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked from the USER_INFO preference when the click happens, not at
                // bind time.
                PrefStore store = new PrefStore(context, "USER_INFO");
                if (store.getBoolean("isLogin", false)) {
                    // The page path ends with detail.getIssueNo(); the title string, 2023 and true
                    // are passed to H5_PageForward as they are.
                    H5_PageForward.h5ForwardToH5Page(context,
                            AppConstants.H5_DOMAIN_API + "tg/#/scoreRedbag/index/" + detail.getIssueNo(),
                            context.getResources().getString(R.string.score_grab_hb), 2023, true);
                } else {
                    // When not logged in, LotteryUtil.goLogin is called and no page is opened.
                    LotteryUtil.goLogin(context);
                }
            }
        });
    }

    /**
     * Flips the follow flag and the star at once, then asks the server to follow or unfollow. The
     * callbacks re-apply the new state on success or restore the previous one on error. The flag
     * is stored on detail, so a later bind of the same item shows whatever the last callback left.
     */
    protected void toggleFollow(final BN_Score_Detail detail) {
        if (detail.isFollow()) {
            detail.setFollow(false);
            iv_star.setImageResource(R.drawable.icon_star);
        } else {
            detail.setFollow(true);
            iv_star.setImageResource(R.drawable.icon_star_2);
        }
        HM_ScoreFollow follow = new HM_ScoreFollow();
        // lotteryId is "1" in homeMode and "2" otherwise.
        follow.setLotteryId(String.valueOf(homeMode ? 1 : 2));
        follow.setIssueNo(detail.getIssueNo());
        // The flag was already flipped above, so true here means the user has just asked to
        // follow.
        if (detail.isFollow()) {
            HmRequestApi.followScore(context, follow, new HttpSubscriber(context, true) {
                @Override
                protected void _onNext(Object o) {
                    onFollowSuccess((BN_BaseObj) o);
                }

                // Success re-applies the followed state and posts ET_ScoreSpecialLogic on the
                // default EventBus, with TASKID_FOOTBALL_FOLLOW in homeMode and
                // TASKID_BASKETBALL_FOLLOW otherwise.
                protected void onFollowSuccess(BN_BaseObj responsParam) {
                    detail.setFollow(true);
                    iv_star.setImageResource(R.drawable.icon_star_2);
                    ET_ScoreSpecialLogic data = homeMode
                            ? new ET_ScoreSpecialLogic(ET_ScoreSpecialLogic.TASKID_FOOTBALL_FOLLOW)
                            : new ET_ScoreSpecialLogic(ET_ScoreSpecialLogic.TASKID_BASKETBALL_FOLLOW);
                    EventBus.getDefault().post(data);
                }

                @Override
                protected void _onError(BN_Exception e) {
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                    detail.setFollow(false);
                    iv_star.setImageResource(R.drawable.icon_star);
                }
            }, false, null);
        } else {
            // Unfollowing mirrors the follow path, and its success posts the same event, so
            // subscribers get the same task id for both directions.
            HmRequestApi.unfollowScore(context, follow, new HttpSubscriber(context, true) {
                @Override
                protected void _onNext(Object o) {
                    onFollowSuccess((BN_BaseObj) o);
                }

                protected void onFollowSuccess(BN_BaseObj responsParam) {
                    detail.setFollow(false);
                    iv_star.setImageResource(R.drawable.icon_star);
                    ET_ScoreSpecialLogic data = homeMode
                            ? new ET_ScoreSpecialLogic(ET_ScoreSpecialLogic.TASKID_FOOTBALL_FOLLOW)
                            : new ET_ScoreSpecialLogic(ET_ScoreSpecialLogic.TASKID_BASKETBALL_FOLLOW);
                    EventBus.getDefault().post(data);
                }

                @Override
                protected void _onError(BN_Exception e) {
                    // The error restores the followed state that was shown before the click.
                    ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                    detail.setFollow(true);
                    iv_star.setImageResource(R.drawable.icon_star_2);
                }
            }, false, null);
        }
    }

    /**
     * Zero hides the view with GONE; any other value, negatives included, is shown as its decimal
     * text, so 2 shows "2".
     */
    protected void setCardCount(int count, TextView textView) {
        if (count == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(String.valueOf(count));
            textView.setVisibility(View.VISIBLE);
        }
    }
}
