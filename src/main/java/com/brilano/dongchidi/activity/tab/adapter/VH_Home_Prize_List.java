/*
 * Binds one home-screen prize entry to a reused row view whose widgets are injected from the
 * layout ids in the ButterKnife annotations. The base holder calls setData, which casts the
 * payload and passes it to bindPrize. The Context given to the constructor supplies every string
 * and is passed to each LotteryUtil styling call. bindPrize first writes the name and reformatted
 * end time and resets the seven ball labels. It then uses the quick flag and lottery ID to pick
 * one of three containers: a score panel, a fourteen-label grid, or the ball row. Because a row is
 * reused for different entries, each branch sets the visibility of the containers itself, and any
 * view a branch does not touch keeps its state from the previous binding.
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

/**
 * Holds one field per widget in the row layout. The fields are package-private because ButterKnife
 * assigns them directly and cannot write private fields.
 */
public class VH_Home_Prize_List extends ImageViewHolder {

    /**
     * Background image. It is assigned only in the score-panel branches for lottery IDs 1 and 2,
     * each with its own drawable.
     */
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_lottery_name)
    TextView tv_lottery_name;
    @BindView(R.id.tv_lottery_issue_time)
    TextView tv_lottery_issue_time;
    /**
     * The seven ball labels live inside ll_balls. A branch makes three, five or all seven of them
     * visible, and every bind first resets their text to the placeholder.
     */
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
     * Fourteen labels inside ll_ren14, filled in order from the comma-separated win number for
     * lottery ID 11. Label n shows token n-1.
     */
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
    /**
     * Score panel. It is made visible only for IDs 1 and 2 in the non-quick branch, and the score
     * text is written to tv_score at the same time.
     */
    @BindView(R.id.ll_jc)
    RelativeLayout ll_jc;
    @BindView(R.id.ll_balls)
    LinearLayout ll_balls;
    @BindView(R.id.ll_ren14)
    LinearLayout ll_ren14;
    /**
     * Filled from the prize_score format string with three arguments, taken in order from
     * getHTeam, getRz and getVTeam.
     */
    @BindView(R.id.tv_score)
    TextView tv_score;


    /**
     * Set in the constructor and used for every resource lookup and style call, so it must be
     * non-null before the first bind.
     */
    private Context context;

    /**
     * Entry point from the base holder. The cast requires data to be a BN_HomePrize; any other
     * type throws ClassCastException before any view is touched.
     */
    @Override
    public void setData(int position, Object data) {
        bindPrize(position, (BN_HomePrize)data);
    }

    /**
     * Stores only the context. The annotated view fields must already be bound when bindPrize
     * runs, because every path dereferences them.
     */
    public VH_Home_Prize_List(Context context) {
        this.context = context;
    }

    /**
     * Name and end time are set for every entry. What follows depends on quickFlag: 0 means not
     * quick-draw, 1 means quick-draw with five balls, 2 means quick-draw with three balls. Any
     * other flag leaves the containers and ball layout as the previous binding left them.
     */
    public void bindPrize(int position, final BN_HomePrize prizeEntry) {

        // wn is shared across branches: the splitComma result fills it for ball rows, and for IDs
        // 9 and 10 it is replaced by a space split. The other three arrays are used only by the ID
        // 3 and ID 4 parsing.
        String[] wn = null,resultsSplit = null,resultLef = null,resultRight = null;
        // The end time is parsed with FULL_DATE_TIME_FORMAT and re-rendered with DISPLAY_PATTERN, so the
        // displayed text always follows the display pattern rather than the raw server string.
        String endTime = DateUtils.formatDate(DateUtils.parseDate(prizeEntry.getEndTime(),DateUtils.FULL_DATE_TIME_FORMAT),DateUtils.DISPLAY_PATTERN);
        // Name and end time are written before any branching, so even a quick flag outside 0 to 2
        // refreshes these two texts.
        tv_lottery_name.setText(prizeEntry.getLotteryName());
        tv_lottery_issue_time.setText(endTime);
        // Balls start as the placeholder, so a row without a usable win number shows no numbers
        // of the row this holder bound before.
        for (TextView ball : new TextView[] {tv_ball_1, tv_ball_2, tv_ball_3, tv_ball_4, tv_ball_5, tv_ball_6, tv_ball_7}) {
            ball.setText(context.getResources().getString(R.string.null_content_2));
        }

        // With quick flag 0 the lottery ID picks the layout: 1 and 2 get the score panel, 11 gets
        // the fourteen-label grid, and every other ID gets the ball row.
        if(prizeEntry.getQuickFlag() == 0) {
            //非快开彩种
            if(prizeEntry.getLotteryID()==2){
                // The score panel replaces both other containers. The balls keep the placeholder
                // text set above but are hidden along with ll_balls.
                ll_jc.setVisibility(View.VISIBLE);
                ll_balls.setVisibility(View.GONE);
                iv_bg.setImageResource(R.drawable.bsktbbg);
                ll_ren14.setVisibility(View.GONE);
                //篮球
                String score = context.getResources().getString(R.string.prize_score,
                        prizeEntry.getHTeam(),prizeEntry.getRz(),prizeEntry.getVTeam());
                tv_score.setText(score);
            } else if(prizeEntry.getLotteryID()==1){
                ll_jc.setVisibility(View.VISIBLE);
                ll_balls.setVisibility(View.GONE);
                iv_bg.setImageResource(R.drawable.footbbg);
                ll_ren14.setVisibility(View.GONE);
                //足球
                String score = context.getResources().getString(R.string.prize_score,
                        prizeEntry.getHTeam(),prizeEntry.getRz(),prizeEntry.getVTeam());
                tv_score.setText(score);
            } else if(prizeEntry.getLotteryID() == 11){
                //任14
                ll_ren14.setVisibility(View.VISIBLE);
                ll_jc.setVisibility(View.GONE);
                ll_balls.setVisibility(View.GONE);
                String winNumber = prizeEntry.getWinNumber();
                // The split runs only when a comma is present. An empty or null value, or a single
                // value without commas, goes to the else branch, where every label shows the
                // placeholder. Example: "3,1,0,3,1,0,3,1,0,3,1,0,3,1" gives fourteen tokens, one
                // per label.
                if(!TextUtils.isEmpty(winNumber)&&winNumber.contains(",")) {
                    String[] s = winNumber.split(",");
                    // Only as many labels are written as there are tokens. A token at index 14 or
                    // higher matches no case and is dropped.
                    for (int i = 0; i < s.length; i++) {
                        if (i == 0) {
                            // Each label is passed to styleRen9Button just before its text is set,
                            // so only labels that receive a token are restyled in this bind.
                            LotteryUtil.styleRen9Button(context,tv_ren14_1);
                            tv_ren14_1.setText(s[i]);
                        } else if (i == 1) {
                            LotteryUtil.styleRen9Button(context,tv_ren14_2);
                            tv_ren14_2.setText(s[i]);
                        } else if (i == 2) {
                            LotteryUtil.styleRen9Button(context,tv_ren14_3);
                            tv_ren14_3.setText(s[i]);
                        } else if (i == 3) {
                            LotteryUtil.styleRen9Button(context,tv_ren14_4);
                            tv_ren14_4.setText(s[i]);
                        } else if (i == 4) {
                            LotteryUtil.styleRen9Button(context,tv_ren14_5);
                            tv_ren14_5.setText(s[i]);
                        } else if (i == 5) {
                            LotteryUtil.styleRen9Button(context,tv_ren14_6);
                            tv_ren14_6.setText(s[i]);
                        } else if (i == 6) {
                            LotteryUtil.styleRen9Button(context,tv_ren14_7);
                            tv_ren14_7.setText(s[i]);
                        } else if (i == 7) {
                            LotteryUtil.styleRen9Button(context,tv_ren14_8);
                            tv_ren14_8.setText(s[i]);
                        } else if (i == 8) {
                            LotteryUtil.styleRen9Button(context,tv_ren14_9);
                            tv_ren14_9.setText(s[i]);
                        } else if (i == 9) {
                            LotteryUtil.styleRen9Button(context,tv_ren14_10);
                            tv_ren14_10.setText(s[i]);
                        } else if (i == 10) {
                            LotteryUtil.styleRen9Button(context,tv_ren14_11);
                            tv_ren14_11.setText(s[i]);
                        } else if (i == 11) {
                            LotteryUtil.styleRen9Button(context,tv_ren14_12);
                            tv_ren14_12.setText(s[i]);
                        } else if (i == 12) {
                            LotteryUtil.styleRen9Button(context,tv_ren14_13);
                            tv_ren14_13.setText(s[i]);
                        } else if (i == 13) {
                            LotteryUtil.styleRen9Button(context,tv_ren14_14);
                            tv_ren14_14.setText(s[i]);
                        }
                    }
                } else {
                    // The placeholder path sets text only and calls no style method, so each label
                    // keeps the style from its last bind.
                    tv_ren14_1.setText(context.getResources().getString(
                            R.string.null_content_2));
                    tv_ren14_2.setText(context.getResources().getString(
                            R.string.null_content_2));
                    tv_ren14_3.setText(context.getResources().getString(
                            R.string.null_content_2));
                    tv_ren14_4.setText(context.getResources().getString(
                            R.string.null_content_2));
                    tv_ren14_5.setText(context.getResources().getString(
                            R.string.null_content_2));
                    tv_ren14_6.setText(context.getResources().getString(
                            R.string.null_content_2));
                    tv_ren14_7.setText(context.getResources().getString(
                            R.string.null_content_2));
                    tv_ren14_8.setText(context.getResources().getString(
                            R.string.null_content_2));
                    tv_ren14_9.setText(context.getResources().getString(
                            R.string.null_content_2));
                    tv_ren14_10.setText(context.getResources().getString(
                            R.string.null_content_2));
                    tv_ren14_11.setText(context.getResources().getString(
                            R.string.null_content_2));
                    tv_ren14_12.setText(context.getResources().getString(
                            R.string.null_content_2));
                    tv_ren14_13.setText(context.getResources().getString(
                            R.string.null_content_2));
                    tv_ren14_14.setText(context.getResources().getString(
                            R.string.null_content_2));
                }

            } else {
                //其他彩种
                ll_jc.setVisibility(View.GONE);
                // Only the ball row is shown here. Which balls inside it are visible is decided
                // below by lottery ID.
                ll_balls.setVisibility(View.VISIBLE);
                ll_ren14.setVisibility(View.GONE);

                // Computed for every ID in this branch. IDs 3 and 4 ignore it and parse the raw
                // string themselves, and IDs 9 and 10 overwrite it further down.
                wn = LotteryUtil.splitComma(prizeEntry.getWinNumber());
                // ID 3 shows seven balls: six values before the plus sign and one after it.
                if(prizeEntry.getLotteryID()==3) {
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_2.setVisibility(View.VISIBLE);
                    tv_ball_3.setVisibility(View.VISIBLE);
                    tv_ball_4.setVisibility(View.VISIBLE);
                    tv_ball_5.setVisibility(View.VISIBLE);
                    tv_ball_6.setVisibility(View.VISIBLE);
                    tv_ball_7.setVisibility(View.VISIBLE);

                    // Balls 1 to 6 are styled with true and ball 7 with false. ID 4 instead passes
                    // false for both balls 6 and 7.
                    LotteryUtil.styleBetButton(context,true,tv_ball_1);
                    LotteryUtil.styleBetButton(context,true,tv_ball_2);
                    LotteryUtil.styleBetButton(context,true,tv_ball_3);
                    LotteryUtil.styleBetButton(context,true,tv_ball_4);
                    LotteryUtil.styleBetButton(context,true,tv_ball_5);
                    LotteryUtil.styleBetButton(context,true,tv_ball_6);
                    LotteryUtil.styleBetButton(context,false,tv_ball_7);

                    // If there is no "+", visibility and styling are still set but the ball texts
                    // keep the placeholder. An empty or null win number is treated the same way.
                    if (!TextUtils.isEmpty(prizeEntry.getWinNumber()) && prizeEntry.getWinNumber().contains("+")) {
                        // The plus is escaped because split takes a regex. Example: "01 02 03 04
                        // 05 06+07" splits into "01 02 03 04 05 06" and "07"; the left part splits
                        // on single spaces into six tokens for balls 1 to 6.
                        resultsSplit = prizeEntry.getWinNumber().split("\\+");
                        resultLef = resultsSplit[0].split(" ");
                        // The right part is wrapped rather than split, so its whole text, spaces
                        // included, goes to ball 7.
                        resultRight = new String[] { resultsSplit[1] };

                        tv_ball_1.setText(resultLef[0]);
                        tv_ball_2.setText(resultLef[1]);
                        tv_ball_3.setText(resultLef[2]);
                        tv_ball_4.setText(resultLef[3]);
                        tv_ball_5.setText(resultLef[4]);
                        tv_ball_6.setText(resultLef[5]);
                        tv_ball_7.setText(resultRight[0]);
                    }
                } else if(prizeEntry.getLotteryID()==4) {
                    tv_ball_1.setVisibility(View.VISIBLE);
                    tv_ball_2.setVisibility(View.VISIBLE);
                    tv_ball_3.setVisibility(View.VISIBLE);
                    tv_ball_4.setVisibility(View.VISIBLE);
                    tv_ball_5.setVisibility(View.VISIBLE);
                    tv_ball_6.setVisibility(View.VISIBLE);
                    tv_ball_7.setVisibility(View.VISIBLE);

                    LotteryUtil.styleBetButton(context,true,tv_ball_1);
                    LotteryUtil.styleBetButton(context,true,tv_ball_2);
                    LotteryUtil.styleBetButton(context,true,tv_ball_3);
                    LotteryUtil.styleBetButton(context,true,tv_ball_4);
                    LotteryUtil.styleBetButton(context,true,tv_ball_5);
                    LotteryUtil.styleBetButton(context,false,tv_ball_6);
                    LotteryUtil.styleBetButton(context,false,tv_ball_7);

                    if (!TextUtils.isEmpty(prizeEntry.getWinNumber()) && prizeEntry.getWinNumber().contains("+")) {
                        resultsSplit = prizeEntry.getWinNumber().split("\\+");
                        resultLef = resultsSplit[0].split(" ");
                        // Example: "01 02 03 04 05+06 07" gives five left tokens for balls 1 to 5,
                        // then "06" and "07" for balls 6 and 7.
                        resultRight = resultsSplit[1].split(" ");

                        tv_ball_1.setText(resultLef[0]);
                        tv_ball_2.setText(resultLef[1]);
                        tv_ball_3.setText(resultLef[2]);
                        tv_ball_4.setText(resultLef[3]);
                        tv_ball_5.setText(resultLef[4]);
                        tv_ball_6.setText(resultRight[0]);
                        tv_ball_7.setText(resultRight[1]);
                    }
                } else {
                    // IDs 5, 6, 9 and 10 show three balls. IDs 7 and 8 show five balls. Other IDs
                    // reach no case and keep the previous ball layout.
                    if(prizeEntry.getLotteryID()==5 || prizeEntry.getLotteryID()==6 ||
                            prizeEntry.getLotteryID()==9 || prizeEntry.getLotteryID()==10) {
                        tv_ball_1.setVisibility(View.VISIBLE);
                        tv_ball_2.setVisibility(View.VISIBLE);
                        tv_ball_3.setVisibility(View.VISIBLE);
                        // Balls 4 to 7 are hidden explicitly because a reused row may have shown
                        // all seven.
                        tv_ball_4.setVisibility(View.GONE);
                        tv_ball_5.setVisibility(View.GONE);
                        tv_ball_6.setVisibility(View.GONE);
                        tv_ball_7.setVisibility(View.GONE);

                        LotteryUtil.styleBetButton(context,true,tv_ball_1);
                        LotteryUtil.styleBetButton(context,true,tv_ball_2);
                        LotteryUtil.styleBetButton(context,true,tv_ball_3);

                        // For IDs 9 and 10 the splitComma result is replaced by
                        // LotteryUtil.splitBy on a space, so "1 2 3" fills three balls. IDs 5 and
                        // 6 keep the splitComma result.
                        if(prizeEntry.getLotteryID()==9 || prizeEntry.getLotteryID()==10) {
                            wn = LotteryUtil.splitBy(prizeEntry.getWinNumber()," ");
                        }
                        // The texts are only set when the split yields exactly three values;
                        // otherwise the balls keep the placeholder set above.
                        if (wn != null && wn.length == 3) {
                            tv_ball_1.setText(wn[0]);
                            tv_ball_2.setText(wn[1]);
                            tv_ball_3.setText(wn[2]);
                        }
                    } else if(prizeEntry.getLotteryID()==7 || prizeEntry.getLotteryID()==8){
                        tv_ball_1.setVisibility(View.VISIBLE);
                        tv_ball_2.setVisibility(View.VISIBLE);
                        tv_ball_3.setVisibility(View.VISIBLE);
                        tv_ball_4.setVisibility(View.VISIBLE);
                        tv_ball_5.setVisibility(View.VISIBLE);
                        tv_ball_6.setVisibility(View.GONE);
                        tv_ball_7.setVisibility(View.GONE);

                        LotteryUtil.styleBetButton(context,true,tv_ball_1);
                        LotteryUtil.styleBetButton(context,true,tv_ball_2);
                        LotteryUtil.styleBetButton(context,true,tv_ball_3);
                        LotteryUtil.styleBetButton(context,true,tv_ball_4);
                        LotteryUtil.styleBetButton(context,true,tv_ball_5);

                        // Any other count, or a null array, leaves all five balls showing the
                        // placeholder.
                        if (wn != null && wn.length == 5) {
                            tv_ball_1.setText(wn[0]);
                            tv_ball_2.setText(wn[1]);
                            tv_ball_3.setText(wn[2]);
                            tv_ball_4.setText(wn[3]);
                            tv_ball_5.setText(wn[4]);
                        }
                    }
                }
            }
        } else if(prizeEntry.getQuickFlag() == 1) {
            ll_jc.setVisibility(View.GONE);
            ll_balls.setVisibility(View.VISIBLE);
            ll_ren14.setVisibility(View.GONE);

            //快开彩种5球彩
            wn = LotteryUtil.splitComma(prizeEntry.getWinNumber());
            tv_ball_1.setVisibility(View.VISIBLE);
            tv_ball_2.setVisibility(View.VISIBLE);
            tv_ball_3.setVisibility(View.VISIBLE);
            tv_ball_4.setVisibility(View.VISIBLE);
            tv_ball_5.setVisibility(View.VISIBLE);
            tv_ball_6.setVisibility(View.GONE);
            tv_ball_7.setVisibility(View.GONE);

            LotteryUtil.styleBetButton(context,true,tv_ball_1);
            LotteryUtil.styleBetButton(context,true,tv_ball_2);
            LotteryUtil.styleBetButton(context,true,tv_ball_3);
            LotteryUtil.styleBetButton(context,true,tv_ball_4);
            LotteryUtil.styleBetButton(context,true,tv_ball_5);

            // A null array or a count other than five leaves the placeholders in place, as in the
            // non-quick five-ball case.
            if (wn != null && wn.length == 5) {
                tv_ball_1.setText(wn[0]);
                tv_ball_2.setText(wn[1]);
                tv_ball_3.setText(wn[2]);
                tv_ball_4.setText(wn[3]);
                tv_ball_5.setText(wn[4]);
            }
        }
        else if(prizeEntry.getQuickFlag() == 2) {
            ll_jc.setVisibility(View.GONE);
            ll_balls.setVisibility(View.VISIBLE);
            ll_ren14.setVisibility(View.GONE);

            //快开彩种3球彩
            wn = LotteryUtil.splitComma(prizeEntry.getWinNumber());
            tv_ball_1.setVisibility(View.VISIBLE);
            tv_ball_2.setVisibility(View.VISIBLE);
            tv_ball_3.setVisibility(View.VISIBLE);
            tv_ball_4.setVisibility(View.GONE);
            tv_ball_5.setVisibility(View.GONE);
            tv_ball_6.setVisibility(View.GONE);
            tv_ball_7.setVisibility(View.GONE);

            LotteryUtil.styleBetButton(context,true,tv_ball_1);
            LotteryUtil.styleBetButton(context,true,tv_ball_2);
            LotteryUtil.styleBetButton(context,true,tv_ball_3);

            // Repeats the non-quick rule, so a quick three-ball entry with ID 9 or 10 is also
            // parsed on spaces instead of through splitComma.
            if(prizeEntry.getLotteryID()==9 || prizeEntry.getLotteryID()==10) {
                wn = LotteryUtil.splitBy(prizeEntry.getWinNumber()," ");
            }
            // Exactly three values are required, matching the three visible balls; for example "4
            // 7 2" under ID 9 fills balls 1, 2 and 3 in order.
            if (wn != null && wn.length == 3) {
                tv_ball_1.setText(wn[0]);
                tv_ball_2.setText(wn[1]);
                tv_ball_3.setText(wn[2]);
            }
        }
    }
}
