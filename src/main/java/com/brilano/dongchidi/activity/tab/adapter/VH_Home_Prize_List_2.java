/*
 * Renders one home-screen prize row. setData casts the item to BN_HomePrize and hands it to
 * showPrize, which writes the lottery name and end date and then shows one of three view groups.
 * quickFlag and lotteryID pick the group: ll_jc with a formatted score, ll_ren14 with up to
 * fourteen comma-separated results, or ll_balls with three, five or seven numbered cells. The view
 * fields are assigned by VH_Home_Prize_List_2_ViewBinding and the context comes from the
 * constructor, so both must be set before setData runs. A holder may be bound again with a
 * different item, so most branches set visibility for every group and ball cell they touch.
 */
package com.brilano.dongchidi.activity.tab.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.prize.BN_HomePrize;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.DateUtils;
import com.brilano.dongchidi.utils.LotteryUtil;

public class VH_Home_Prize_List_2 extends ImageViewHolder {
    /**
     * Container and its fourteen text cells, shown only when quickFlag is 0 and lotteryID is 11.
     * Cell n shows the n-th comma-separated entry of the win number, or a placeholder string when
     * there is no comma.
     */
    @BindView(R.id.ll_ren14)
    LinearLayout ll_ren14;
    @BindView(R.id.tv_ren14_1)
    TextView tv_ren14_1;
    @BindView(R.id.tv_ren14_2)
    TextView tv_ren14_2;
    @BindView(R.id.tv_ren14_3)
    TextView tv_ren14_3;
    @BindView(R.id.tv_ren14_4)
    TextView tv_ren14_4;
    @BindView(R.id.tv_ren14_5)
    TextView tv_ren14_5;
    @BindView(R.id.tv_ren14_6)
    TextView tv_ren14_6;
    @BindView(R.id.tv_ren14_7)
    TextView tv_ren14_7;
    @BindView(R.id.tv_ren14_8)
    TextView tv_ren14_8;
    @BindView(R.id.tv_ren14_9)
    TextView tv_ren14_9;
    @BindView(R.id.tv_ren14_10)
    TextView tv_ren14_10;
    @BindView(R.id.tv_ren14_11)
    TextView tv_ren14_11;
    @BindView(R.id.tv_ren14_12)
    TextView tv_ren14_12;
    @BindView(R.id.tv_ren14_13)
    TextView tv_ren14_13;
    @BindView(R.id.tv_ren14_14)
    TextView tv_ren14_14;

    public VH_Home_Prize_List_2(Context context) {
        this.context = context;
    }

    @Override
    public void setData(int i, Object data) {
        // The cast assumes every item given to this holder is a BN_HomePrize. Any other type
        // throws ClassCastException before anything is drawn.
        BN_HomePrize prize = (BN_HomePrize) data;
        showPrize(i, prize);
    }

    /**
     * Used only for string resources and the LotteryUtil styling calls, so it must be non-null
     * before showPrize runs.
     */
    private Context context;
    @BindView(R.id.tv_lottery_name)
    TextView tv_lottery_name;
    @BindView(R.id.tv_lottery_issue_time)
    TextView tv_lottery_issue_time;

    /**
     * Seven ball cells shared by every ball layout. Each ball branch shows the cells it fills and
     * sets the rest to GONE, so a short layout does not leave cells from a longer one on screen.
     */
    @BindView(R.id.ll_balls)
    LinearLayout ll_balls;
    @BindView(R.id.tv_ball_1)
    TextView tv_ball_1;
    @BindView(R.id.tv_ball_2)
    TextView tv_ball_2;
    @BindView(R.id.tv_ball_3)
    TextView tv_ball_3;
    @BindView(R.id.tv_ball_4)
    TextView tv_ball_4;
    @BindView(R.id.tv_ball_5)
    TextView tv_ball_5;
    @BindView(R.id.tv_ball_6)
    TextView tv_ball_6;
    @BindView(R.id.tv_ball_7)
    TextView tv_ball_7;


    /**
     * Score layout, shown for lotteryID 1 and 2 when quickFlag is 0. iv_bg sits inside this
     * group's set of views and is hidden by both of those branches.
     */
    @BindView(R.id.ll_jc)
    RelativeLayout ll_jc;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    public void showPrize(int position, BN_HomePrize prize) {
        // endTime is parsed with FULL_DATE_TIME_FORMAT and written back out with DATE_PATTERN.
        // What appears when endTime does not match that format depends on DateUtils.
        String time = DateUtils.formatDate(DateUtils
                .parseDate(prize.getEndTime(), DateUtils.FULL_DATE_TIME_FORMAT), DateUtils.DATE_PATTERN);
        tv_lottery_name.setText(prize.getLotteryName());
        tv_lottery_issue_time.setText(time);
        // quickFlag 0 branches again on lotteryID. Flags 1 and 2 use fixed five-cell and
        // three-cell layouts. Any other flag sets only the name and date, so the groups keep the
        // visibility left by the previous bind.
        if (prize.getQuickFlag() == 0) {
            if (prize.getLotteryID() == 2) {
                ll_jc.setVisibility(View.VISIBLE);
                ll_balls.setVisibility(View.GONE);
                iv_bg.setImageResource(R.drawable.bsktbbg);
                iv_bg.setVisibility(View.GONE);
                ll_ren14.setVisibility(View.GONE);
                // prize_score receives the home team, rz and the visiting team in that order, so
                // the resource must take three format arguments in that order.
                String score = context.getResources().getString(R.string.prize_score, prize.getHTeam(), prize.getRz(), prize.getVTeam());
                tv_score.setText(score);
            } else if (prize.getLotteryID() == 1) {
                ll_jc.setVisibility(View.VISIBLE);
                ll_balls.setVisibility(View.GONE);
                iv_bg.setImageResource(R.drawable.footbbg);
                ll_ren14.setVisibility(View.GONE);
                iv_bg.setVisibility(View.GONE);
                String score = context.getResources().getString(R.string.prize_score, prize.getHTeam(), prize.getRz(), prize.getVTeam());
                tv_score.setText(score);
            } else if (prize.getLotteryID() == 11) {
                ll_ren14.setVisibility(View.VISIBLE);
                ll_jc.setVisibility(View.GONE);
                ll_balls.setVisibility(View.GONE);
                String winNumber = prize.getWinNumber();
                // An empty or null win number, and one with no comma at all, falls to the
                // placeholder branch. A single value such as "3" therefore shows placeholders
                // instead of filling one cell.
                if (!TextUtils.isEmpty(winNumber) && winNumber.contains(",")) {
                    String[] array = winNumber.split(",");
                    // Index i goes to cell i+1. For example, "3,1,0,3,1,1,0,0,3,1,3,0,1,1" splits
                    // into 14 entries and fills every cell. Entries after the 14th are ignored,
                    // and with fewer entries the later cells keep their earlier text.
                    for (int i = 0; i < array.length; i++) {
                        if (i == 0) {
                            LotteryUtil.styleRen9Text(context, tv_ren14_1);
                            tv_ren14_1.setText(array[i]);
                        } else if (i == 1) {
                            LotteryUtil.styleRen9Text(context, tv_ren14_2);
                            tv_ren14_2.setText(array[i]);
                        } else if (i == 2) {
                            LotteryUtil.styleRen9Text(context, tv_ren14_3);
                            tv_ren14_3.setText(array[i]);
                        } else if (i == 3) {
                            LotteryUtil.styleRen9Text(context, tv_ren14_4);
                            tv_ren14_4.setText(array[i]);
                        } else if (i == 4) {
                            LotteryUtil.styleRen9Text(context, tv_ren14_5);
                            tv_ren14_5.setText(array[i]);
                        } else if (i == 5) {
                            LotteryUtil.styleRen9Text(context, tv_ren14_6);
                            tv_ren14_6.setText(array[i]);
                        } else if (i == 6) {
                            LotteryUtil.styleRen9Text(context, tv_ren14_7);
                            tv_ren14_7.setText(array[i]);
                        } else if (i == 7) {
                            LotteryUtil.styleRen9Text(context, tv_ren14_8);
                            tv_ren14_8.setText(array[i]);
                        } else if (i == 8) {
                            LotteryUtil.styleRen9Text(context, tv_ren14_9);
                            tv_ren14_9.setText(array[i]);
                        } else if (i == 9) {
                            LotteryUtil.styleRen9Text(context, tv_ren14_10);
                            tv_ren14_10.setText(array[i]);
                        } else if (i == 10) {
                            LotteryUtil.styleRen9Text(context, tv_ren14_11);
                            tv_ren14_11.setText(array[i]);
                        } else if (i == 11) {
                            LotteryUtil.styleRen9Text(context, tv_ren14_12);
                            tv_ren14_12.setText(array[i]);
                        } else if (i == 12) {
                            LotteryUtil.styleRen9Text(context, tv_ren14_13);
                            tv_ren14_13.setText(array[i]);
                        } else if (i == 13) {
                            LotteryUtil.styleRen9Text(context, tv_ren14_14);
                            tv_ren14_14.setText(array[i]);
                        }
                    }
                } else {
                    // All fourteen cells get null_content_2. Unlike the filled path, styleRen9Text
                    // is not applied here, so the cells keep whatever style they already had.
                    tv_ren14_1.setText(context.getResources().getString(R.string.null_content_2));
                    tv_ren14_2.setText(context.getResources().getString(R.string.null_content_2));
                    tv_ren14_3.setText(context.getResources().getString(R.string.null_content_2));
                    tv_ren14_4.setText(context.getResources().getString(R.string.null_content_2));
                    tv_ren14_5.setText(context.getResources().getString(R.string.null_content_2));
                    tv_ren14_6.setText(context.getResources().getString(R.string.null_content_2));
                    tv_ren14_7.setText(context.getResources().getString(R.string.null_content_2));
                    tv_ren14_8.setText(context.getResources().getString(R.string.null_content_2));
                    tv_ren14_9.setText(context.getResources().getString(R.string.null_content_2));
                    tv_ren14_10.setText(context.getResources().getString(R.string.null_content_2));
                    tv_ren14_11.setText(context.getResources().getString(R.string.null_content_2));
                    tv_ren14_12.setText(context.getResources().getString(R.string.null_content_2));
                    tv_ren14_13.setText(context.getResources().getString(R.string.null_content_2));
                    tv_ren14_14.setText(context.getResources().getString(R.string.null_content_2));
                }
            } else {
                // Ball layouts for every quickFlag-0 lotteryID other than 1, 2 and 11. IDs outside
                // 3 to 10 show ll_balls but change no cell's visibility or text.
                ll_jc.setVisibility(View.GONE);
                ll_balls.setVisibility(View.VISIBLE);
                ll_ren14.setVisibility(View.GONE);
                // Used as-is by IDs 5 to 8, replaced by a space split for 9 and 10, and ignored by
                // IDs 3 and 4, which parse getWinNumber themselves.
                String[] ball = LotteryUtil.splitComma(prize.getWinNumber());
                if (prize.getLotteryID() == 3) {
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_2.setVisibility(View.VISIBLE);
                    tv_ball_3.setVisibility(View.VISIBLE);
                    tv_ball_4.setVisibility(View.VISIBLE);
                    tv_ball_5.setVisibility(View.VISIBLE);
                    tv_ball_6.setVisibility(View.VISIBLE);
                    tv_ball_7.setVisibility(View.VISIBLE);
                    // Six cells are styled with true and the seventh with false. This matches the
                    // six numbers before '+' and the one after it.
                    LotteryUtil.styleToggleButton(context, true, tv_ball_1);
                    LotteryUtil.styleToggleButton(context, true, tv_ball_2);
                    LotteryUtil.styleToggleButton(context, true, tv_ball_3);
                    LotteryUtil.styleToggleButton(context, true, tv_ball_4);
                    LotteryUtil.styleToggleButton(context, true, tv_ball_5);
                    LotteryUtil.styleToggleButton(context, true, tv_ball_6);
                    LotteryUtil.styleToggleButton(context, false, tv_ball_7);

                    // Without '+', no cell text is set, so the cells keep their previous numbers.
                    if (prize.getWinNumber().contains("+")) {// six numbers before '+', one after
                        // For "01 02 03 04 05 06+07", temp is ["01 02 03 04 05 06", "07"], balls1
                        // holds six numbers and balls2 holds "07". Indexing needs at least six
                        // space-separated numbers before '+' and something after it.
                        String[] temp = prize.getWinNumber().split("\\+");
                        String[] balls1 = temp[0].split(" ");
                        String[] balls2 = new String[]{temp[1]};
                        tv_ball_1.setText(balls1[0]);
                        tv_ball_2.setText(balls1[1]);
                        tv_ball_3.setText(balls1[2]);
                        tv_ball_4.setText(balls1[3]);
                        tv_ball_5.setText(balls1[4]);
                        tv_ball_6.setText(balls1[5]);
                        tv_ball_7.setText(balls2[0]);
                    }
                } else if (prize.getLotteryID() == 4) {
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_2.setVisibility(View.VISIBLE);
                    tv_ball_3.setVisibility(View.VISIBLE);
                    tv_ball_4.setVisibility(View.VISIBLE);
                    tv_ball_5.setVisibility(View.VISIBLE);
                    tv_ball_6.setVisibility(View.VISIBLE);
                    tv_ball_7.setVisibility(View.VISIBLE);
                    LotteryUtil.styleToggleButton(context, true, tv_ball_1);
                    LotteryUtil.styleToggleButton(context, true, tv_ball_2);
                    LotteryUtil.styleToggleButton(context, true, tv_ball_3);
                    LotteryUtil.styleToggleButton(context, true, tv_ball_4);
                    LotteryUtil.styleToggleButton(context, true, tv_ball_5);
                    // Here five cells use true and two use false, matching five numbers before '+'
                    // and two after.
                    LotteryUtil.styleToggleButton(context, false, tv_ball_6);
                    LotteryUtil.styleToggleButton(context, false, tv_ball_7);

                    if (prize.getWinNumber().contains("+")) {// five numbers before '+', two after
                        // For "01 02 03 04 05+06 07", balls1 is five numbers and balls2 is ["06",
                        // "07"]. The part after '+' must hold two space-separated numbers.
                        String[] temp = prize.getWinNumber().split("\\+");
                        String[] balls1 = temp[0].split(" ");
                        String[] balls2 = temp[1].split(" ");
                        tv_ball_1.setText(balls1[0]);
                        tv_ball_2.setText(balls1[1]);
                        tv_ball_3.setText(balls1[2]);
                        tv_ball_4.setText(balls1[3]);
                        tv_ball_5.setText(balls1[4]);
                        tv_ball_6.setText(balls2[0]);
                        tv_ball_7.setText(balls2[1]);
                    }
                } else if (prize.getLotteryID() == 5
                        || prize.getLotteryID() == 6
                        || prize.getLotteryID() == 9
                        || prize.getLotteryID() == 10) {
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_2.setVisibility(View.VISIBLE);
                    tv_ball_3.setVisibility(View.VISIBLE);
                    tv_ball_4.setVisibility(View.GONE);
                    tv_ball_5.setVisibility(View.GONE);
                    tv_ball_6.setVisibility(View.GONE);
                    tv_ball_7.setVisibility(View.GONE);
                    LotteryUtil.styleToggleButton(context, true, tv_ball_1);
                    LotteryUtil.styleToggleButton(context, true, tv_ball_2);
                    LotteryUtil.styleToggleButton(context, true, tv_ball_3);
                    // For IDs 9 and 10 the win number is split on spaces instead, so "1 2 3" gives
                    // three entries.
                    if (prize.getLotteryID() == 9 || prize.getLotteryID() == 10) {
                        ball = LotteryUtil.splitBy(prize.getWinNumber(), " ");
                    }
                    // Cells are written only when exactly three entries result. Any other count,
                    // or null, leaves the earlier text in place.
                    if (ball != null && ball.length == 3) {
                        tv_ball_1.setText(ball[0]);
                        tv_ball_2.setText(ball[1]);
                        tv_ball_3.setText(ball[2]);
                    }
                } else if (prize.getLotteryID() == 7 || prize.getLotteryID() == 8) {
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_2.setVisibility(View.VISIBLE);
                    tv_ball_3.setVisibility(View.VISIBLE);
                    tv_ball_4.setVisibility(View.VISIBLE);
                    tv_ball_5.setVisibility(View.VISIBLE);
                    tv_ball_6.setVisibility(View.GONE);
                    tv_ball_7.setVisibility(View.GONE);
                    LotteryUtil.styleToggleButton(context, true, tv_ball_1);
                    LotteryUtil.styleToggleButton(context, true, tv_ball_2);
                    LotteryUtil.styleToggleButton(context, true, tv_ball_3);
                    LotteryUtil.styleToggleButton(context, true, tv_ball_4);
                    LotteryUtil.styleToggleButton(context, true, tv_ball_5);

                    // Only an exact five-entry comma split is written. Any other count keeps the
                    // previous numbers.
                    if (ball != null && ball.length == 5) {
                        tv_ball_1.setText(ball[0]);
                        tv_ball_2.setText(ball[1]);
                        tv_ball_3.setText(ball[2]);
                        tv_ball_4.setText(ball[3]);
                        tv_ball_5.setText(ball[4]);
                    }
                }
            }
        } else if (prize.getQuickFlag() == 1) {
            // quickFlag 1 always uses five cells from the comma split, whatever the lotteryID.
            ll_jc.setVisibility(View.GONE);
            ll_balls.setVisibility(View.VISIBLE);
            ll_ren14.setVisibility(View.GONE);
            String[] ball = LotteryUtil.splitComma(prize.getWinNumber());
            tv_ball_1.setVisibility(View.VISIBLE);
            tv_ball_2.setVisibility(View.VISIBLE);
            tv_ball_3.setVisibility(View.VISIBLE);
            tv_ball_4.setVisibility(View.VISIBLE);
            tv_ball_5.setVisibility(View.VISIBLE);
            tv_ball_6.setVisibility(View.GONE);
            tv_ball_7.setVisibility(View.GONE);
            LotteryUtil.styleToggleButton(context, true, tv_ball_1);
            LotteryUtil.styleToggleButton(context, true, tv_ball_2);
            LotteryUtil.styleToggleButton(context, true, tv_ball_3);
            LotteryUtil.styleToggleButton(context, true, tv_ball_4);
            LotteryUtil.styleToggleButton(context, true, tv_ball_5);
            // As in the other ball branches, only exactly five entries are written. Otherwise the
            // cells keep their earlier text.
            if (ball != null && ball.length == 5) {
                tv_ball_1.setText(ball[0]);
                tv_ball_2.setText(ball[1]);
                tv_ball_3.setText(ball[2]);
                tv_ball_4.setText(ball[3]);
                tv_ball_5.setText(ball[4]);
            }
        } else if (prize.getQuickFlag() == 2) {
            // quickFlag 2 uses three cells and follows the same 9/10 space-split rule as the
            // quickFlag 0 path.
            ll_jc.setVisibility(View.GONE);
            ll_balls.setVisibility(View.VISIBLE);
            ll_ren14.setVisibility(View.GONE);
            String[] ball = LotteryUtil.splitComma(prize.getWinNumber());
            tv_ball_1.setVisibility(View.VISIBLE);
            tv_ball_2.setVisibility(View.VISIBLE);
            tv_ball_3.setVisibility(View.VISIBLE);
            tv_ball_4.setVisibility(View.GONE);
            tv_ball_5.setVisibility(View.GONE);
            tv_ball_6.setVisibility(View.GONE);
            tv_ball_7.setVisibility(View.GONE);
            LotteryUtil.styleToggleButton(context, true, tv_ball_1);
            LotteryUtil.styleToggleButton(context, true, tv_ball_2);
            LotteryUtil.styleToggleButton(context, true, tv_ball_3);
            if (prize.getLotteryID() == 9 || prize.getLotteryID() == 10) {
                ball = LotteryUtil.splitBy(prize.getWinNumber(), " ");
            }
            if (ball != null && ball.length == 3) {
                tv_ball_1.setText(ball[0]);
                tv_ball_2.setText(ball[1]);
                tv_ball_3.setText(ball[2]);
            }
        }
    }
}
