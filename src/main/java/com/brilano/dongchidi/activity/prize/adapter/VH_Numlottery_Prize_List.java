/*
 * Fills one row of a numbered-draw prize list from a BN_NumLotteryListPrize. setData casts the
 * item and hands it to bindPrize. bindPrize picks the row layout by position, writes the issue
 * header from the name and end time, then branches on the item's quickFlag and, for quickFlag 0,
 * on the gameType given to the constructor. Each branch decides how many of the seven ball views
 * show, styles them through LotteryUtil, splits the win number string and writes the balls and a
 * result line; two branches also colour the prize-count and jackpot text with spans. The context
 * passed at construction supplies every string, colour and style used.
 */
package com.brilano.dongchidi.activity.prize.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.bean.prize.BN_NumLotteryListPrize;
import com.brilano.dongchidi.customview.base.ImageViewHolder;
import com.brilano.dongchidi.utils.DateUtils;
import com.brilano.dongchidi.utils.LotteryUtil;

public class VH_Numlottery_Prize_List extends ImageViewHolder {

    @BindView(R.id.tv_lottery_issue_time)
    TextView tv_lottery_issue_time;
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
    @BindView(R.id.tv_prize_num_and_money)
    TextView tv_prize_num_and_money;
    @BindView(R.id.tv_prize_jackpot)
    TextView tv_prize_jackpot;
    @BindView(R.id.tv_prize_result)
    TextView tv_prize_result;
    @BindView(R.id.ll_prize_num_money)
    LinearLayout ll_prize_num_money;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;

    /**
     * Source of all strings, colours and ball styles in bindPrize; a null context fails on the
     * first resource lookup.
     */
    private Context context;
    //玩法标志(属于哪个彩种)
    protected int gameType;

    /**
     * Casts the list item to BN_NumLotteryListPrize, so any other item type throws
     * ClassCastException here.
     */
    @Override
    public void setData(int position, Object obj) {
        bindPrize(position, (BN_NumLotteryListPrize) obj);

    }

    /**
     * 传递gameType进行赋值 gameType为玩法标志 判断所属彩种
     *
     * @param context
     * @param gameType
     */
    public VH_Numlottery_Prize_List(Context context, int gameType) {
        // Both values are kept for the holder's lifetime; gameType only matters for items whose
        // quickFlag is 0.
        this.context = context;
        this.gameType = gameType;
    }

    /**
     * The item must be non-null with its end time and win number present, as both are read before
     * any branch. Only position 0 shows the ball row and hides the result line, in header colour
     * color_01; later rows do the opposite with color_03. QuickFlag or gameType values matched by
     * no branch leave the ball views and result text as a previous bind left them.
     */
    public void bindPrize(int position, BN_NumLotteryListPrize bn_numLotteryListPrize) {
        //每一个彩种期号以上的开奖状态和其他的不一样
        if (position == 0) {//如果position=0 balls设置为显示
            ll_balls.setVisibility(View.VISIBLE);
            tv_prize_result.setVisibility(View.GONE);
            tv_lottery_issue_time.setTextColor(context.getResources().getColor(R.color.color_01));
        } else {
            ll_balls.setVisibility(View.GONE);
            tv_prize_result.setVisibility(View.VISIBLE);
            tv_lottery_issue_time.setTextColor(context.getResources().getColor(R.color.color_03));
        }


        // The end time must match FULL_DATE_TIME_FORMAT. It is reformatted to DISPLAY_PATTERN before it
        // goes into the title string together with the name.
        String str_time = DateUtils.formatDate(DateUtils.parseDate(bn_numLotteryListPrize.getEndTime(), DateUtils.FULL_DATE_TIME_FORMAT), DateUtils.DISPLAY_PATTERN);
        // The num_lottery_time format takes the item name and then the reformatted time as its two
        // arguments.
        String strFormat = context.getResources().getString(R.string.num_lottery_time, bn_numLotteryListPrize.getName(), str_time);
        tv_lottery_issue_time.setText(strFormat);

        // The comma-split parts are used by gameType 5 and 6 and by quickFlag 1; gameType 3 and 4
        // parse the raw string by "+" and spaces instead, and quickFlag 2 splits by spaces.
        String[] win_number = LotteryUtil.splitComma(bn_numLotteryListPrize.getWinNumber());
        // QuickFlag 0 chooses the layout from gameType, while quickFlags 1 and 2 ignore gameType.
        if (bn_numLotteryListPrize.getQuickFlag() == 0) {
            if (gameType == 3) {//双色球
                iv_arrow.setVisibility(View.VISIBLE);
                ll_prize_num_money.setVisibility(View.VISIBLE);

                // Each branch sets every ball's visibility, so the number of balls shown depends
                // only on this bind and not on what the holder displayed before.
                tv_ball_1.setVisibility(View.VISIBLE);
                tv_ball_2.setVisibility(View.VISIBLE);
                tv_ball_3.setVisibility(View.VISIBLE);
                tv_ball_4.setVisibility(View.VISIBLE);
                tv_ball_5.setVisibility(View.VISIBLE);
                tv_ball_6.setVisibility(View.VISIBLE);
                tv_ball_7.setVisibility(View.VISIBLE);
                LotteryUtil.styleBetButton(context, true, tv_ball_1);
                LotteryUtil.styleBetButton(context, true, tv_ball_2);
                LotteryUtil.styleBetButton(context, true, tv_ball_3);
                LotteryUtil.styleBetButton(context, true, tv_ball_4);
                LotteryUtil.styleBetButton(context, true, tv_ball_5);
                LotteryUtil.styleBetButton(context, true, tv_ball_6);
                // The seventh ball gets the false style while the first six get true, so it stands
                // apart from the others.
                LotteryUtil.styleBetButton(context, false, tv_ball_7);
                if (bn_numLotteryListPrize.getWinNumber().contains("+")) {
                    // Expects six space-separated numbers before "+" and one after, as in "01 02
                    // 03 04 05 06+07", giving key of six entries and other of {"07"}; fewer than
                    // six before "+" throws ArrayIndexOutOfBoundsException at key[5].
                    String[] str = bn_numLotteryListPrize.getWinNumber().split("\\+");

                    String[] key = str[0].split(" ");
                    String[] other = {str[1]};
                    tv_ball_1.setText(key[0]);
                    tv_ball_2.setText(key[1]);
                    tv_ball_3.setText(key[2]);
                    tv_ball_4.setText(key[3]);
                    tv_ball_5.setText(key[4]);
                    tv_ball_6.setText(key[5]);
                    tv_ball_7.setText(other[0]);

                    String result = context.getResources().getString(R.string.lottery_result, key[0], key[1], key[2], key[3], key[4], key[5], other[0]);
                    SpannableStringBuilder sp_red = new SpannableStringBuilder(result);
                    // Red runs from the start up to one character before the last number, and blue
                    // covers the last number itself; for a 20-character result ending in "07", red
                    // spans 0 to 17, index 17 stays uncoloured and blue spans 18 to 20. This
                    // relies on the lottery_result format ending with its seventh argument.
                    sp_red.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), 0, result.length() - other[0].length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sp_red.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_13)), result.length() - other[0].length(), result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_prize_result.setText(sp_red);
                }
                String nums_and_money = context.getResources().getString(R.string.nums_and_money, bn_numLotteryListPrize.getAmount(), bn_numLotteryListPrize.getMoney());
                SpannableStringBuilder sp_red_num = new SpannableStringBuilder(nums_and_money);
                // The amount is coloured from index 0, so the nums_and_money format must start
                // with its first argument.
                sp_red_num.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), 0, bn_numLotteryListPrize.getAmount().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The money span stops one character before the end, relying on exactly one
                // character following the money in the format; for money "500" in a 12-character
                // string the span is 8 to 11.
                sp_red_num.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), nums_and_money.length() - bn_numLotteryListPrize.getMoney().length() - 1, nums_and_money.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_prize_num_and_money.setText(sp_red_num);

                String prize_money = context.getResources().getString(R.string.prize_money, bn_numLotteryListPrize.getTotalMoney());
                SpannableStringBuilder sp_red_total = new SpannableStringBuilder(prize_money);
                // Only the leading totalMoney characters are coloured, so the prize_money format
                // must begin with that value.
                sp_red_total.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), 0, bn_numLotteryListPrize.getTotalMoney().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_prize_jackpot.setText(sp_red_total);
            } else if (gameType == 4) {//大乐透
                iv_arrow.setVisibility(View.VISIBLE);
                ll_prize_num_money.setVisibility(View.VISIBLE);

                tv_ball_1.setVisibility(View.VISIBLE);
                tv_ball_2.setVisibility(View.VISIBLE);
                tv_ball_3.setVisibility(View.VISIBLE);
                tv_ball_4.setVisibility(View.VISIBLE);
                tv_ball_5.setVisibility(View.VISIBLE);
                tv_ball_6.setVisibility(View.VISIBLE);
                tv_ball_7.setVisibility(View.VISIBLE);
                LotteryUtil.styleBetButton(context, true, tv_ball_1);
                LotteryUtil.styleBetButton(context, true, tv_ball_2);
                LotteryUtil.styleBetButton(context, true, tv_ball_3);
                LotteryUtil.styleBetButton(context, true, tv_ball_4);
                LotteryUtil.styleBetButton(context, true, tv_ball_5);
                // Balls six and seven both get the false style, matching the two numbers after
                // "+".
                LotteryUtil.styleBetButton(context, false, tv_ball_6);
                LotteryUtil.styleBetButton(context, false, tv_ball_7);
                if (bn_numLotteryListPrize.getWinNumber().contains("+")) {//判断是否包含“+”
                    // Expects five space-separated numbers before "+" and two after, as in "01 02
                    // 03 04 05+06 07"; fewer parts make key[4] or other[1] throw.
                    String[] str = bn_numLotteryListPrize.getWinNumber().split("\\+");
                    String[] key = str[0].split(" ");
                    String[] other = str[1].split(" ");
                    tv_ball_1.setText(key[0]);
                    tv_ball_2.setText(key[1]);
                    tv_ball_3.setText(key[2]);
                    tv_ball_4.setText(key[3]);
                    tv_ball_5.setText(key[4]);
                    tv_ball_6.setText(other[0]);
                    tv_ball_7.setText(other[1]);

                    String result = context.getResources().getString(R.string.lottery_result, key[0], key[1], key[2], key[3], key[4], other[0], other[1]);
                    SpannableStringBuilder sp_red = new SpannableStringBuilder(result);
                    // Both spans meet at one index that leaves room for the two back numbers plus
                    // two characters before the end; with back numbers "06" and "07" in a
                    // 24-character result, red spans 0 to 18 and blue 18 to 24.
                    sp_red.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), 0, result.length() - other[0].length() - other[1].length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sp_red.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_13)), result.length() - other[0].length() - other[1].length() - 2, result.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_prize_result.setText(sp_red);
                }
                tv_prize_num_and_money.setText(context.getResources().getString(R.string.nums_and_money, bn_numLotteryListPrize.getAmount(),bn_numLotteryListPrize.getMoney()));
                tv_prize_jackpot.setText(context.getResources().getString(R.string.prize_money,bn_numLotteryListPrize.getTotalMoney()));

                // This replaces the plain text set just above with the same strings plus red
                // spans, using the same offsets as the gameType 3 branch.
                String nums_and_money = context.getResources().getString(R.string.nums_and_money, bn_numLotteryListPrize.getAmount(), bn_numLotteryListPrize.getMoney());
                SpannableStringBuilder sp_red_num = new SpannableStringBuilder(nums_and_money);
                sp_red_num.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), 0, bn_numLotteryListPrize.getAmount().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp_red_num.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), nums_and_money.length() - bn_numLotteryListPrize.getMoney().length() - 1, nums_and_money.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_prize_num_and_money.setText(sp_red_num);

                String prize_money = context.getResources().getString(R.string.prize_money, bn_numLotteryListPrize.getTotalMoney());
                SpannableStringBuilder sp_red_total = new SpannableStringBuilder(prize_money);
                sp_red_total.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), 0, bn_numLotteryListPrize.getTotalMoney().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_prize_jackpot.setText(sp_red_total);
            } else if (gameType == 5) {//排列三
                iv_arrow.setVisibility(View.VISIBLE);
                // The prize count and money row is hidden and only three balls show.
                ll_prize_num_money.setVisibility(View.GONE);
                tv_ball_1.setVisibility(View.VISIBLE);
                tv_ball_2.setVisibility(View.VISIBLE);
                tv_ball_3.setVisibility(View.VISIBLE);
                tv_ball_4.setVisibility(View.GONE);
                tv_ball_5.setVisibility(View.GONE);
                tv_ball_6.setVisibility(View.GONE);
                tv_ball_7.setVisibility(View.GONE);
                LotteryUtil.styleBetButton(context, true, tv_ball_1);
                LotteryUtil.styleBetButton(context, true, tv_ball_2);
                LotteryUtil.styleBetButton(context, true, tv_ball_3);
                // Balls and the result line are written only when the comma split gives exactly
                // three parts; otherwise they keep their earlier text.
                if (win_number != null && win_number.length == 3) {
                    tv_ball_1.setText(win_number[0]);
                    tv_ball_2.setText(win_number[1]);
                    tv_ball_3.setText(win_number[2]);
                    String str = context.getResources().getString(R.string.lottery_result_3, win_number[0], win_number[1], win_number[2]);
                    tv_prize_result.setText(str);
                    // The whole result line gets one colour through setTextColor rather than
                    // spans.
                    tv_prize_result.setTextColor(context.getResources().getColor(R.color.color_06));
                }
            } else if (gameType == 6) {
                iv_arrow.setVisibility(View.VISIBLE);
                ll_prize_num_money.setVisibility(View.GONE);
                tv_ball_1.setVisibility(View.VISIBLE);
                tv_ball_2.setVisibility(View.VISIBLE);
                tv_ball_3.setVisibility(View.VISIBLE);
                tv_ball_4.setVisibility(View.GONE);
                tv_ball_5.setVisibility(View.GONE);
                tv_ball_6.setVisibility(View.GONE);
                tv_ball_7.setVisibility(View.GONE);
                LotteryUtil.styleBetButton(context, true, tv_ball_1);
                LotteryUtil.styleBetButton(context, true, tv_ball_2);
                LotteryUtil.styleBetButton(context, true, tv_ball_3);
                if (win_number != null && win_number.length == 3) {
                    tv_ball_1.setText(win_number[0]);
                    tv_ball_2.setText(win_number[1]);
                    tv_ball_3.setText(win_number[2]);
                    String str = context.getResources().getString(R.string.lottery_result_3, win_number[0], win_number[1], win_number[2]);
                    tv_prize_result.setText(str);
                    tv_prize_result.setTextColor(context.getResources().getColor(R.color.color_06));
                }
            }

        } else if (bn_numLotteryListPrize.getQuickFlag() == 1) {//五个号码的历史开奖
            // INVISIBLE keeps the arrow's space in the layout, unlike GONE, so these rows stay
            // aligned with rows that show it.
            iv_arrow.setVisibility(View.INVISIBLE);
            ll_prize_num_money.setVisibility(View.GONE);

            tv_ball_1.setVisibility(View.VISIBLE);
            tv_ball_2.setVisibility(View.VISIBLE);
            tv_ball_3.setVisibility(View.VISIBLE);
            tv_ball_4.setVisibility(View.VISIBLE);
            tv_ball_5.setVisibility(View.VISIBLE);
            tv_ball_6.setVisibility(View.GONE);
            tv_ball_7.setVisibility(View.GONE);
            LotteryUtil.styleBetButton(context, true, tv_ball_1);
            LotteryUtil.styleBetButton(context, true, tv_ball_2);
            LotteryUtil.styleBetButton(context, true, tv_ball_3);
            LotteryUtil.styleBetButton(context, true, tv_ball_4);
            LotteryUtil.styleBetButton(context, true, tv_ball_5);
            // Exactly five comma-separated parts are required; any other count leaves the five
            // balls and the result line as they were.
            if (win_number != null && win_number.length == 5) {
                tv_ball_1.setText(win_number[0]);
                tv_ball_2.setText(win_number[1]);
                tv_ball_3.setText(win_number[2]);
                tv_ball_4.setText(win_number[3]);
                tv_ball_5.setText(win_number[4]);
                String str = context.getResources().getString(R.string.lottery_result_5, win_number[0], win_number[1], win_number[2], win_number[3], win_number[4]);
                tv_prize_result.setText(str);
                tv_prize_result.setTextColor(context.getResources().getColor(R.color.color_06));
            }
        }else if (bn_numLotteryListPrize.getQuickFlag() == 2) {//三个号码、以空格分隔的历史开奖
            iv_arrow.setVisibility(View.INVISIBLE);
            // Unlike the other branches, this one splits the raw win number by spaces, so "1 2 3"
            // fills three balls.
            String[] win_num = LotteryUtil.splitBy(bn_numLotteryListPrize.getWinNumber()," ");
            ll_prize_num_money.setVisibility(View.GONE);

            tv_ball_1.setVisibility(View.VISIBLE);
            tv_ball_2.setVisibility(View.VISIBLE);
            tv_ball_3.setVisibility(View.VISIBLE);
            tv_ball_4.setVisibility(View.GONE);
            tv_ball_5.setVisibility(View.GONE);
            tv_ball_6.setVisibility(View.GONE);
            tv_ball_7.setVisibility(View.GONE);
            LotteryUtil.styleBetButton(context, true, tv_ball_1);
            LotteryUtil.styleBetButton(context, true, tv_ball_2);
            LotteryUtil.styleBetButton(context, true, tv_ball_3);
            // Only an exact three-part split fills the balls and the lottery_result_3 line.
            if (win_num != null && win_num.length == 3) {
                tv_ball_1.setText(win_num[0]);
                tv_ball_2.setText(win_num[1]);
                tv_ball_3.setText(win_num[2]);
                String str = context.getResources().getString(R.string.lottery_result_3, win_num[0], win_num[1], win_num[2]);
                tv_prize_result.setText(str);
                tv_prize_result.setTextColor(context.getResources().getColor(R.color.color_06));
            }
        }

    }
}
