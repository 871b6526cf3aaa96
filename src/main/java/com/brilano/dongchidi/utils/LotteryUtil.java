/*
 * Static helpers for lottery betting screens: they count bets and cost for number draws through
 * the recursive combinations, return Kuai3 and Xuan5 odds and prizes, draw distinct random balls
 * into an AD_LotteryBallRecycle list, render selected balls and prize hints as colored spans,
 * check single-game play from comma-separated state strings, build and recompute smart zhuihao
 * plans, count sports pass-type bets, parse scores and style buttons. calcJsBetCount passes
 * combinationsOf subsets to calcPassTypeCount, and the Kuai3 hints read positions written by
 * filterSelected. The only changing shared state is the static confirmDialog, set by
 * checkUserInfoComplete and read by its cancel listener.
 */
package com.brilano.dongchidi.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.PropertyUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil;
import com.common.android.library_common.util_common.DrawableUtils.DrawableUtil.ShapeType;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.lottery.adapter.AD_LotteryBallRecycle;
import com.brilano.dongchidi.activity.my.login.FG_Login_New;
import com.brilano.dongchidi.activity.my.personinfo.FG_CompanyInfo;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyAddress;
import com.brilano.dongchidi.bean.lottery.BN_LotteryIssue;
import com.brilano.dongchidi.bean.lottery.BN_LotteryResult;
import com.brilano.dongchidi.bean.lottery.BN_Lottery_Js;
import com.brilano.dongchidi.bean.lottery.BN_Num;
import com.brilano.dongchidi.bean.lottery.Xuan5_of_11_Enum;
import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.bean.lottery.kuai3.BN_Kuai3_BetNum;
import com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum;
import com.brilano.dongchidi.bean.lottery.smartzhuihao.BN_SmartZhuihao;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every declared field and method is static, so any screen holding a Context can call these
 * helpers directly. confirmDialog is the only field whose value changes while the app runs.
 */
public class LotteryUtil {

    public static final int GROUP_SIZE_2 = 2;
    public static final int GROUP_SIZE_3 = 3;
    public static final int PRIZE_1040 = 1040;
    public static final int PRIZE_346 = 346;
    public static final int PRIZE_173 = 173;
    /**
     * The prizes that getXuan5Count, getXuan5BallCount and getXuan5Prize work with.
     */
    public static final int XUAN5_PRIZE_6 = 6;
    public static final int XUAN5_PRIZE_19 = 19;
    public static final int XUAN5_PRIZE_78 = 78;
    public static final int XUAN5_PRIZE_540 = 540;
    public static final int XUAN5_PRIZE_90 = 90;
    public static final int XUAN5_PRIZE_26 = 26;
    public static final int XUAN5_PRIZE_9 = 9;
    public static final int XUAN5_PRIZE_13 = 13;
    public static final int XUAN5_PRIZE_130 = 130;
    public static final int XUAN5_PRIZE_1170 = 1170;
    public static final int XUAN5_PRIZE_65 = 65;
    public static final int XUAN5_PRIZE_195 = 195;
    /**
     * The odds getKuai3Odds returns. Its starting 240, kept for sums 3 and 18 and for type 3, is
     * a literal.
     */
    public static final int KUAI3_SUM_3_PRIZE = 240;
    public static final int KUAI3_SUM_4_PRIZE = 80;
    public static final int KUAI3_SUM_5_PRIZE = 40;
    public static final int KUAI3_SUM_6_PRIZE = 25;
    public static final int KUAI3_SUM_7_PRIZE = 16;
    public static final int KUAI3_SUM_8_PRIZE = 12;
    public static final int KUAI3_SUM_9_PRIZE = 10;
    public static final int KUAI3_SUM_10_PRIZE = 9;
    public static final int KUAI3_SUM_11_PRIZE = 9;
    /**
     * Index into the five-field state string split by isPsStateEnabled and isDgStateEnabled.
     * countFootballMatchesWithState reads field 0 for spf, 1 for rqspf, 2 for total score, 3 for
     * bqc and 4 for bf.
     */
    public static final int FOOTBALL_SPF_INDEX = 0;
    /**
     * The planMode values of buildZhuihaoPlan.
     */
    public static final int ZHUIHAO_MODE_INCOME = 1;
    public static final int ZHUIHAO_MODE_RATE = 2;
    public static final int VALUE_30 = 30;
    public static final int KUAI3_SUM_12_PRIZE = 10;
    public static final int KUAI3_SUM_13_PRIZE = 12;
    public static final int KUAI3_SUM_14_PRIZE = 16;
    public static final int KUAI3_SUM_15_PRIZE = 25;
    public static final int KUAI3_SUM_16_PRIZE = 40;
    public static final int KUAI3_SUM_17_PRIZE = 80;
    public static final int KUAI3_SUM_18_PRIZE = 240;
    public static final int KUAI3_TYPE_2_PRIZE = 40;
    public static final int KUAI3_TYPE_3_PRIZE = 240;
    public static final int KUAI3_TYPE_4_PRIZE = 40;
    public static final int KUAI3_TYPE_5_PRIZE = 10;
    public static final int KUAI3_TYPE_6_PRIZE = 15;
    public static final int KUAI3_TYPE_7_PRIZE = 80;
    public static final int KUAI3_TYPE_8_PRIZE = 8;
    /**
     * getXuan5BallCount and getXuan5Prize switch on the literals 2 to 13, which are the values
     * these constants hold. Renumbering a constant therefore does not change either switch.
     */
    public static final int XUAN5_PLAY_2 = 2;
    public static final int XUAN5_PLAY_3 = 3;
    public static final int XUAN5_PLAY_4 = 4;
    public static final int XUAN5_PLAY_5 = 5;
    public static final int XUAN5_PLAY_6 = 6;
    public static final int XUAN5_PLAY_7 = 7;
    public static final int XUAN5_PLAY_8 = 8;
    public static final int XUAN5_PLAY_9 = 9;
    public static final int XUAN5_PLAY_10 = 10;
    public static final int XUAN5_PLAY_11 = 11;
    public static final int XUAN5_PLAY_12 = 12;
    public static final int XUAN5_PLAY_13 = 13;
    public static final int FOOTBALL_RQSPF_INDEX = 1;
    public static final int FOOTBALL_TOTAL_SCORE_INDEX = 2;
    public static final int FOOTBALL_BQC_INDEX = 3;
    public static final int FOOTBALL_BF_INDEX = 4;
    /**
     * Index into the four-field state string split by isBasketballPsStateEnabled and
     * isBasketballDgStateEnabled. In checkBasketballGameCount, fields 0 to 3 cover the sf, rsf, dx
     * and sfc plays.
     */
    public static final int BASKETBALL_SF_INDEX = 0;
    public static final int BASKETBALL_RSF_INDEX = 1;
    public static final int BASKETBALL_DX_INDEX = 2;
    public static final int BASKETBALL_SFC_INDEX = 3;
    /**
     * The minimums checked in calcPairResult and calcTripleResult.
     */
    public static final int PAIR_MIN_COUNT = 2;
    public static final int TRIPLE_MIN_COUNT = 3;
    /**
     * The limits checked in calcPick6Result and calcPick6DantuoResult.
     */
    public static final int PICK6_RED_MIN = 6;
    public static final int PICK6_BLUE_MIN = 1;
    /**
     * Even with at least one dan and at least two tuo, dan plus tuo must reach 7 before
     * calcPick6DantuoResult counts any bets. For example, one dan with five tuo is rejected.
     */
    public static final int PICK6_DANTUO_TOTAL_MIN = 7;
    public static final int PICK6_DAN_MIN = 1;
    public static final int PICK6_DAN_MAX = 5;
    public static final int PICK6_TUO_MIN = 2;
    /**
     * The limits checked in calcFrontBackResult and calcFrontBackDantuoResult.
     */
    public static final int PICK5_FRONT_MIN = 5;
    public static final int PICK5_BACK_MIN = 2;
    /**
     * calcFrontBackDantuoResult also needs frontDan + frontTuo to be at least 6. Two dan with
     * three tuo fail this check, while two dan with four tuo pass it.
     */
    public static final int PICK5_DANTUO_FRONT_TOTAL_MIN = 6;
    public static final int PICK5_FRONT_DAN_MIN = 1;
    public static final int PICK5_FRONT_DAN_MAX = 4;
    public static final int PICK5_FRONT_TUO_MIN = 2;
    /**
     * The back dan count is only bounded from above by this value. The back-area check also
     * requires backDan + backTuo to be at least 2.
     */
    public static final int PICK5_BACK_DAN_MAX = 1;
    public static final int PICK5_BACK_TUO_MIN = 2;
    public static final int PICK5_BACK_DAN_MIN = 1;

    /**
     * Builds "[" + elements joined by "," + "]" from each element's string form, so [3, 7] gives
     * "[3,7]". An empty list gives "[]", and a null list throws NullPointerException at
     * list.size().
     */
    public static <T>  String  joinList(List<T> list) {

        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                buffer.append(list.get(i));
            } else {
                buffer.append(list.get(i) + ",");
            }
        }

        buffer.append("]");
        return buffer.toString();
    }

    /**
     * Uses Pascal's rule C(n, k) = C(n-1, k-1) + C(n-1, k), with base cases k > n giving 0 and k
     * == 0 giving 1; for example C(4, 2) = C(3, 1) + C(3, 2) = 3 + 3 = 6. Each call branches
     * twice, so the work grows quickly with n. combinations(n, 1) equals n for n of 1 or more,
     * which the single-position counters below rely on.
     */
    public static int combinations(int n, int k) {

        if (k > n) {
            return 0;
        } else if (k == 0) {
            return 1;
        }

        return combinations(n - 1, k - 1) + combinations(n - 1, k);
    }

    /**
     * n * C(n - 1, k - 1)
     */
    private static int combinationsWeighted(int n, int k) {

        if (k > n) {
            return 0;
        } else if (k == 0) {
            return 1;
        }

        // Multiplies instead of adding: for n = 4 and k = 2 it returns C(3, 1) * 4 = 12, the
        // number of ordered pairs of distinct items. calcPairResult uses this as its bet count.
        return combinations(n - 1, k - 1) * n;
    }

    /**
     * 数字彩票的注数和金额计算
     *
     * @param unitCoin 单价
     */
    public static BN_LotteryResult calcPick6Result(int total, int pick, int unitCoin) {

        BN_LotteryResult result = new BN_LotteryResult();
        int red = total;
        int blue = pick;

        // Fewer than six reds or no blue cannot form a ticket, so the method returns null rather
        // than a zero result. Callers must check for null.
        if (red >= PICK6_RED_MIN && blue >= PICK6_BLUE_MIN) {
            int count;
            // Example: 7 reds and 2 blues give C(7, 6) = 7 times C(2, 1) = 2, so 14 bets costing
            // 14 * unitCoin.
            int count1 = combinations(red, 6);
            int count2 = combinations(blue, 1);
            count = count1 * count2;
            result.setCount(count);
            result.setAccountMoney(count * unitCoin);
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Counts dan-tuo bets for the six-red draw. pick is the dan count (1 to 5), total is the tuo
     * count, and count multiplies the result. If any bound is broken or count is below 1, the
     * method returns null.
     */
    public static BN_LotteryResult calcPick6DantuoResult(int pick, int total, int count, int unitCoin) {

        BN_LotteryResult result = new BN_LotteryResult();

        if (pick < PICK6_DAN_MIN || pick > PICK6_DAN_MAX) {
            result = null;
        } else if (total < PICK6_TUO_MIN) {
            result = null;
        } else if (pick + total < PICK6_DANTUO_TOTAL_MIN) {
            result = null;
        } else if (count < 1) {
            result = null;
        } else {

            // The tuo fill the remaining 6 - pick places, and since pick is at most 5 here, spread
            // is at least 1. Example: pick 2, total 5 and count 2 give C(5, 4) = 5, then 5 * 2 =
            // 10 bets costing 10 * unitCoin.
            int spread = 6 - pick;
            int each;

            int wrongCount;
            each = combinations(total, spread > 0 ? spread : 1);
            wrongCount = each * count;

            result.setCount(wrongCount);
            result.setAccountMoney(wrongCount * unitCoin);
        }

        return result;
    }

    public static BN_LotteryResult calcFrontBackResult(int front, int back, int unitCoin) {

        BN_LotteryResult result = new BN_LotteryResult();

        // Needs five front and two back numbers. Example: front 6 and back 3 give C(6, 5) = 6
        // times C(3, 2) = 3, which is 18 bets.
        if (front >= PICK5_FRONT_MIN && back >= PICK5_BACK_MIN) {
            int count1 = combinations(front, 5);
            int count2 = combinations(back, 2);
            result.setCount(count1 * count2);
            result.setAccountMoney(count1 * count2 * unitCoin);
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Counts dan-tuo bets with five front and two back numbers. The result stays null unless every
     * bound in the condition holds; only then is the calculated object returned.
     */
    public static BN_LotteryResult calcFrontBackDantuoResult(int frontDan, int frontTuo, int backDan, int backTuo,
            int unitCoin) {

        BN_LotteryResult result = null;
        BN_LotteryResult calculated = new BN_LotteryResult();

        if (frontDan >= PICK5_FRONT_DAN_MIN && frontDan <= PICK5_FRONT_DAN_MAX && frontTuo >= PICK5_FRONT_TUO_MIN
                && frontDan + frontTuo >= PICK5_DANTUO_FRONT_TOTAL_MIN && backDan <= PICK5_BACK_DAN_MAX
                && backTuo >= PICK5_BACK_TUO_MIN && backDan + backTuo >= 2) {
            // The front tuo fill 5 - frontDan places. On the back, 1 - backDan > 0 means there is
            // no back dan, so two back numbers come from the tuo; otherwise one does. Example:
            // frontDan 2, frontTuo 4, backDan 1 and backTuo 3 give C(4, 3) = 4 times C(3, 1) = 3,
            // which is 12 bets.
            int spread = 5 - frontDan;
            int count1 = combinations(frontTuo, spread <= 0 ? 1 : spread);
            int count2 = combinations(backTuo, 1 - backDan > 0 ? 2 : 1);
            calculated.setCount(count1 * count2);
            calculated.setAccountMoney(count1 * count2 * unitCoin);
            result = calculated;
        }

        return result;
    }

    /**
     * Counts ordered pairs of distinct selections through combinationsWeighted, so 4 selections
     * give 4 * 3 = 12 bets. Fewer than 2 selections return null.
     */
    public static BN_LotteryResult calcPairResult(int pairCount, int unitCoin) {

        BN_LotteryResult result = new BN_LotteryResult();

        if (pairCount < PAIR_MIN_COUNT) {
            result = null;
        } else {
            int count = combinationsWeighted(pairCount, 2);
            result.setCount(count);
            result.setAccountMoney(count * unitCoin);
        }

        return result;
    }

    /**
     * Counts unordered triples: 4 selections give C(4, 3) = 4 bets. Fewer than 3 selections return
     * null.
     */
    public static BN_LotteryResult calcTripleResult(int tripleCount, int unitCoin) {

        BN_LotteryResult result = new BN_LotteryResult();

        if (tripleCount < TRIPLE_MIN_COUNT) {
            result = null;
        } else {
            int count = combinations(tripleCount, 3);
            result.setCount(count);
            result.setAccountMoney(count * unitCoin);
        }

        return result;
    }

    /**
     * The bet count is C(total, choose), so 7 numbers for a 5-number play give 21 bets. If total
     * is below choose the method returns null, and a choose of 0 gives 1 bet.
     */
    public static BN_LotteryResult calcXuan5Result(int total, int choose, int unitCoin) {

        BN_LotteryResult result = new BN_LotteryResult();

        if (total < choose) {
            result = null;
        } else {
            int count = combinations(total, choose);
            result.setCount(count);
            result.setAccountMoney(count * unitCoin);
        }

        return result;
    }

    /**
     * Each digit position needs at least one number. Since C(x, 1) = x, the count is the plain
     * product; for example 2, 3 and 1 numbers give 6 bets.
     */
    public static BN_LotteryResult calcTripleProduct(int hundred, int ten, int one, int unitCoin) {

        BN_LotteryResult result = new BN_LotteryResult();

        if (hundred < 1 || ten < 1 || one < 1) {
            result = null;
        } else {

            int count1 = combinations(hundred, 1);
            int count2 = combinations(ten, 1);
            int count3 = combinations(one, 1);

            result.setCount(count1 * count2 * count3);
            result.setAccountMoney(count1 * count2 * count3 * unitCoin);
        }

        return result;
    }

    /**
     * Uses the same arithmetic and null rule as calcTripleProduct: the bet count is bil * ten *
     * one.
     */
    public static BN_LotteryResult calcTripleCombo(int bil, int ten, int one, int unitCoin) {

        BN_LotteryResult result = new BN_LotteryResult();

        if (bil < 1 || ten < 1 || one < 1) {
            result = null;
        } else {

            int count1 = combinations(bil, 1);
            int count2 = combinations(ten, 1);
            int count3 = combinations(one, 1);

            result.setCount(count1 * count2 * count3);
            result.setAccountMoney(count1 * count2 * count3 * unitCoin);
        }

        return result;
    }

    /**
     * The bet count is front * behind, so 3 and 4 numbers give 12 bets. If either side is empty
     * the method returns null.
     */
    public static BN_LotteryResult calcPick5Pair(int front, int behind, int unitCoin) {

        BN_LotteryResult result = new BN_LotteryResult();

        if (front < 1 || behind < 1) {
            result = null;
        } else {

            int count1 = combinations(front, 1);
            int count2 = combinations(behind, 1);

            result.setCount(count1 * count2);
            result.setAccountMoney(count1 * count2 * unitCoin);
        }

        return result;
    }

    /**
     * Returns the odds for a Kuai3 play type. For KUAI3_TYPE_1 the odds depend on the sum, so a
     * sum of 10 gives KUAI3_SUM_10_PRIZE = 9. Types or sums missing from the tables give 0.
     */
    public static int getKuai3Odds(int type, int sum) {
        int odds = 240;

        if (type == Kuai3_Enum.KUAI3_TYPE_1.value()) {

            switch (sum) {
                case 3:
                case 18:
                    break;
                case 4:
                    odds = KUAI3_SUM_4_PRIZE;
                    break;
                case 5:
                    odds = KUAI3_SUM_5_PRIZE;
                    break;
                case 6:
                    odds = KUAI3_SUM_6_PRIZE;
                    break;
                case 7:
                    odds = KUAI3_SUM_7_PRIZE;
                    break;
                case 8:
                    odds = KUAI3_SUM_8_PRIZE;
                    break;
                case 9:
                    odds = KUAI3_SUM_9_PRIZE;
                    break;
                case 10:
                    odds = KUAI3_SUM_10_PRIZE;
                    break;
                case 11:
                    odds = KUAI3_SUM_11_PRIZE;
                    break;
                case 12:
                    odds = KUAI3_SUM_12_PRIZE;
                    break;
                case 13:
                    odds = KUAI3_SUM_13_PRIZE;
                    break;
                case 14:
                    odds = KUAI3_SUM_14_PRIZE;
                    break;
                case 15:
                    odds = KUAI3_SUM_15_PRIZE;
                    break;
                case 16:
                    odds = KUAI3_SUM_16_PRIZE;
                    break;
                case 17:
                    odds = KUAI3_SUM_17_PRIZE;
                    break;
                // Any sum outside 3 to 18 has no entry and yields 0.
                default:
                    odds = 0;
                    break;
            }
        } else if (type == Kuai3_Enum.KUAI3_TYPE_2.value()) {

            odds = KUAI3_TYPE_2_PRIZE;

        } else if (type != Kuai3_Enum.KUAI3_TYPE_3.value()) {
            // KUAI3_TYPE_3 保持 240

            if (type == Kuai3_Enum.KUAI3_TYPE_4.value()) {
                odds = KUAI3_TYPE_4_PRIZE;
            } else if (type == Kuai3_Enum.KUAI3_TYPE_5.value()) {
                odds = KUAI3_TYPE_5_PRIZE;
            } else if (type == Kuai3_Enum.KUAI3_TYPE_6.value()) {
                odds = KUAI3_TYPE_6_PRIZE;
            } else if (type == Kuai3_Enum.KUAI3_TYPE_7.value()) {
                odds = KUAI3_TYPE_7_PRIZE;
            } else if (type == Kuai3_Enum.KUAI3_TYPE_8.value()) {
                odds = KUAI3_TYPE_8_PRIZE;
            } else {
                odds = 0;
            }
        }

        return odds;
    }

    /**
     * Compares pick with the enum values in order and returns the prize for the first match, or 0
     * if none matches. XUAN_5_OF_11_1 to _12 pair with 6, 19, 78, 540, 90, 26, 9, 13, 130, 65,
     * 1170 and 195.
     */
    public static int getXuan5Count(int pick) {

        return pick == Xuan5_of_11_Enum.XUAN_5_OF_11_1.value() ? XUAN5_PRIZE_6
                : pick == Xuan5_of_11_Enum.XUAN_5_OF_11_2.value() ? XUAN5_PRIZE_19
                : pick == Xuan5_of_11_Enum.XUAN_5_OF_11_3.value() ? XUAN5_PRIZE_78
                : pick == Xuan5_of_11_Enum.XUAN_5_OF_11_4.value() ? XUAN5_PRIZE_540
                : pick == Xuan5_of_11_Enum.XUAN_5_OF_11_5.value() ? XUAN5_PRIZE_90
                : pick == Xuan5_of_11_Enum.XUAN_5_OF_11_6.value() ? XUAN5_PRIZE_26
                : pick == Xuan5_of_11_Enum.XUAN_5_OF_11_7.value() ? XUAN5_PRIZE_9
                : pick == Xuan5_of_11_Enum.XUAN_5_OF_11_8.value() ? XUAN5_PRIZE_13
                : pick == Xuan5_of_11_Enum.XUAN_5_OF_11_9.value() ? XUAN5_PRIZE_130
                : pick == Xuan5_of_11_Enum.XUAN_5_OF_11_10.value() ? XUAN5_PRIZE_65
                : pick == Xuan5_of_11_Enum.XUAN_5_OF_11_11.value() ? XUAN5_PRIZE_1170
                : pick == Xuan5_of_11_Enum.XUAN_5_OF_11_12.value() ? XUAN5_PRIZE_195 : 0;
    }

    /**
     * For picks 2 and 3, m = 5 - (11 - ballType) = ballType - 6 sets the multiple. When m is at
     * least pick, the prize is C(m, pick) times the base; otherwise it is the base alone. Example:
     * ballType 9 with pick 2 gives m = 3, C(3, 2) = 3 and a bonus of 18. ballType 10 with pick 3
     * gives m = 4 and 4 * 19 = 76. Picks 4 to 13 return fixed prizes, and any other pick returns
     * 0.
     */
    public static int getXuan5BallCount(int ballType, int pick) {

        int bonus = 0;

        switch (pick) {
        case 2:

            if ((5 - (11 - ballType)) >= 2) {
                bonus = combinations(5 - (11 - ballType), 2) * XUAN5_PRIZE_6;
            } else {
                bonus = XUAN5_PRIZE_6;
            }

            break;
        case 3:

            if ((5 - (11 - ballType)) >= 3) {
                bonus = combinations(5 - (11 - ballType), 3) * XUAN5_PRIZE_19;
            } else {
                bonus = XUAN5_PRIZE_19;
            }

            break;
        case 4:

            bonus = XUAN5_PRIZE_78;

            break;
        case 5:

            bonus = XUAN5_PRIZE_540;

            break;
        case 6:

            bonus = XUAN5_PRIZE_90;

            break;
        case 7:

            bonus = XUAN5_PRIZE_26;

            break;
        case 8:

            bonus = XUAN5_PRIZE_9;

            break;
        case 9:

            bonus = XUAN5_PRIZE_13;

            break;
        case 10:

            bonus = XUAN5_PRIZE_130;

            break;
        case 11:

            bonus = XUAN5_PRIZE_65;

            break;
        case 12:

            bonus = XUAN5_PRIZE_1170;

            break;
        case 13:

            bonus = XUAN5_PRIZE_195;

            break;

        }

        return bonus;
    }

    /**
     * For picks 2 to 5, ballType is capped at 5 and the prize is C(capped, pick) times the base.
     * For example, ballType 7 with pick 2 gives C(5, 2) * 6 = 60, while ballType 3 with pick 4
     * gives C(3, 4) = 0. Picks 6 to 8 use the balls above five: ballType 8 with pick 6 gives C(3,
     * 1) * 90 = 270. Picks 9 to 13 are fixed, and other picks return 0.
     */
    public static int getXuan5Prize(int ballType, int pick) {

        int bonus = 0;

        switch (pick) {
        case 2:

            if (ballType > 5) {
                bonus = combinations(5, 2) * XUAN5_PRIZE_6;
            } else {
                bonus = combinations(ballType, 2) * XUAN5_PRIZE_6;
            }

            break;
        case 3:

            if (ballType > 5) {
                bonus = combinations(5, 3) * XUAN5_PRIZE_19;
            } else {
                bonus = combinations(ballType, 3) * XUAN5_PRIZE_19;
            }

            break;
        case 4:

            if (ballType > 5) {
                bonus = combinations(5, 4) * XUAN5_PRIZE_78;
            } else {
                bonus = combinations(ballType, 4) * XUAN5_PRIZE_78;
            }

            break;
        case 5:

            if (ballType > 5) {
                bonus = combinations(5, 5) * XUAN5_PRIZE_540;
            } else {
                bonus = combinations(ballType, 5) * XUAN5_PRIZE_540;
            }

            break;
        case 6:

            // A ballType of 5 or less makes C(ballType - 5, 1) zero, because k exceeds n, so the
            // bonus is 0.
            bonus = combinations(ballType - 5, 1) * XUAN5_PRIZE_90;

            break;
        case 7:

            bonus = combinations(ballType - 5, 2) * XUAN5_PRIZE_26;

            break;
        case 8:

            bonus = combinations(ballType - 5, 3) * XUAN5_PRIZE_9;

            break;
        case 9:

            bonus = XUAN5_PRIZE_13;

            break;
        case 10:

            bonus = XUAN5_PRIZE_130;

            break;
        case 11:

            bonus = XUAN5_PRIZE_65;

            break;
        case 12:

            bonus = XUAN5_PRIZE_1170;

            break;
        case 13:

            bonus = XUAN5_PRIZE_195;

            break;

        }

        return bonus;
    }

    /**
     * Returns count distinct integers from start to max inclusive, in draw order. It returns null
     * when the range holds fewer than count values or when max + 1 < start. Unfilled slots hold
     * -1, and each draw is compared against every slot, so only a new value is kept. Draws repeat
     * until one is accepted, which slows as count nears the range size. A count of 0 yields an
     * empty array.
     */
    public static int[] randomDistinct(int start, int max, int count) {

        int[] data = null;
        int end = max + 1;

        if (count <= (end - start) && end >= start) {

            data = new int[count];

            for (int i = 0; i < count; i++) {
                data[i] = -1;
            }

            int num;

            for (int i = 0; i < count;) {

                // Math.random returns a value in [0, 1), so scaling by end - start and truncating
                // gives 0 to max - start. Adding start shifts this to start through max; for
                // example, start 1 and max 11 give 1 to 11.
                num = (int) (Math.random() * (end - start)) + start;

                boolean flag = true;
                for (int j = 0; j < count; j++) {
                    if (num == data[j]) {
                        flag = false;
                        break;
                    }
                }

                if (flag) {
                    data[i] = num;
                    i++;
                }
            }
        }

        return data;
    }

    /**
     * Returns true only when the string splits into exactly four comma fields and the field at
     * option is not "0". A null string gives false.
     */
    public static boolean isBasketballPsStateEnabled(String string, int option) {

        return checkFieldNotZero(string, 4, option);
    }

    /**
     * Has the opposite default: null, or any field count other than four, gives true. Only a
     * four-field string whose field at option is "0" gives false.
     */
    public static boolean isBasketballDgStateEnabled(String string, int option) {

        return checkFieldNotZeroOrUnknown(string, 4, option);
    }

    /**
     * Same as isBasketballPsStateEnabled, but expects five fields, which is the football layout.
     */
    public static boolean isPsStateEnabled(String string, int option) {

        return checkFieldNotZero(string, 5, option);
    }

    /**
     * Same as isBasketballDgStateEnabled, but with five fields.
     */
    public static boolean isDgStateEnabled(String string, int option) {

        return checkFieldNotZeroOrUnknown(string, 5, option);
    }

    private static boolean checkFieldNotZero(String string, int length, int option) {

        if (string == null) {
            return false;
        }
        // String.split drops trailing empty strings, so "1,1,0," counts as three fields, not four.
        // The length test runs first, so array[option] is read only when the count matches, and
        // option must be below length. Example: "1,0,1,1" with length 4 and option 1 gives false.
        String[] array = string.split(",");
        return array.length == length && !"0".equals(array[option]);
    }

    private static boolean checkFieldNotZeroOrUnknown(String string, int length, int option) {

        if (string == null) {
            return true;
        }
        // Example: "1,0,1,1,1" with length 5 and option 1 gives false. "1,0" gives true because
        // its length differs.
        String[] array = string.split(",");
        return array.length != length || !"0".equals(array[option]);
    }

    /**
     * Joins ball numbers with single spaces and wraps them in the dantuo_append string resource. A
     * null or empty list, or numbers that are all blank, give "".
     */
    private static String formatDantuoNums(Context context, List<BN_Num> list) {

        String nums = "";

        if (list != null && list.size() > 0) {
            String text = "";
            for (BN_Num num : list) {
                text = text + num.getBallNum() + " ";
            }

            if (TextUtils.isEmpty(text.trim())) {
                nums = "";
            } else {
                nums = context.getResources().getString(R.string.dantuo_append, text.trim());
            }
        }

        return nums;
    }

    /**
     * Joins ball numbers with single spaces and trims the trailing space. A null or empty list
     * gives "".
     */
    private static String formatNums(Context context, List<BN_Num> list) {

        String nums = "";

        if (list != null && list.size() > 0) {

            String text = "";
            for (BN_Num num : list) {
                text = text + num.getBallNum() + " ";
            }

            nums = text.trim();
        }

        return nums;
    }

    /**
     * When list2 is non-empty, the first part is list1 formatted as dan followed by list2;
     * otherwise it is list1 alone. The text is nums1, one space, then nums2, so the first span
     * covers nums1 in color_06 and the second starts one character later in color_13. Example:
     * nums1 "01 02" and nums2 "07" give "01 02 07" with spans 0-5 and 6-8.
     */
    public static void showPick6Balls(Context context, TextView view, List<BN_Num> list1,
            List<BN_Num> list2, List<BN_Num> list3) {

        String nums1 = "";
        String nums2 = "";

        if (list2 != null && list2.size() > 0) {
            nums1 = formatDantuoNums(context, list1);
            nums1 = nums1 + " " + formatNums(context, list2);
            nums2 = formatNums(context, list3);
        } else {
            nums1 = formatNums(context, list1);
            nums2 = formatNums(context, list3);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(nums1 + " " + nums2);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), 0,
                nums1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_13)),
                nums1.length() + 1, nums1.length() + nums2.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(builder);
    }

    /**
     * A non-empty list2 switches to the dan-tuo layout: list1 and list3 are wrapped with
     * dantuo_append and joined to list2 and list4. Otherwise list1 and list3 are shown and list4
     * is ignored. text1 ends in a space that stays inside the color_06 span, so the color_13 span
     * starts right at text1.length().
     */
    public static void showFrontBackBalls(Context context, TextView view, List<BN_Num> list1,
            List<BN_Num> list2, List<BN_Num> list3, List<BN_Num> list4) {

        String text1;
        String text2;

        if (list2 != null && list2.size() > 0) {

            text1 = formatDantuoNums(context, list1) + " " + formatNums(context, list2) + " ";
            text2 = formatDantuoNums(context, list3) + " " + formatNums(context, list4);
        } else {
            text1 = formatNums(context, list1) + " ";
            text2 = formatNums(context, list3);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(text1 + text2);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_06)), 0,
                text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_13)),
                text1.length(), text1.length() + text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(builder);
    }

    /**
     * Joins ball numbers with spaces and trims the trailing space. The list must be non-null.
     */
    public static String joinNums(List<BN_Num> list) {

        StringBuffer buffer = new StringBuffer();
        for (BN_Num num : list) {
            buffer.append(num.getBallNum() + " ");
        }
        return buffer.toString().trim();
    }

    public static String joinKuai3Nums(List<BN_Kuai3_BetNum> list) {

        StringBuffer buffer = new StringBuffer();
        for (BN_Kuai3_BetNum kuai3BetNum : list) {
            buffer.append(kuai3BetNum.getBetNumContent() + " ");
        }
        return buffer.toString().trim();
    }

    /**
     * Returns new BN_Num objects only for the selected balls, each marked selected with its red
     * flag and ball number copied. No other field is copied, and later changes to the copies leave
     * the source untouched. A null or empty list gives an empty list.
     */
    public static List<BN_Num> copySelectedBalls(List<BN_Num> list) {

        List<BN_Num> copy = new ArrayList<>();

        if (list != null && list.size() > 0) {
            BN_Num ball;
            for (BN_Num b : list) {
                if (b.isSelected()) {
                    ball = new BN_Num();
                    ball.setSelected(true);
                    ball.setRedBall(b.isRedBall());
                    ball.setBallNum(b.getBallNum());
                    copy.add(ball);
                }
            }
        }

        return copy;
    }

    /**
     * Writes each element's list index into its position, whether or not it is selected. It then
     * returns the selected elements themselves, not copies, in index order. The positions compared
     * by the Kuai3 hint methods are set here.
     */
    public static List<BN_Kuai3_BetNum> filterSelected(List<BN_Kuai3_BetNum> list) {

        List<BN_Kuai3_BetNum> copy = new ArrayList<>();

        for (int n = 0; n < list.size(); n++) {

            BN_Kuai3_BetNum kuai3BetNum = list.get(n);
            kuai3BetNum.setPosition(n);

            if (kuai3BetNum.isSelected()) {
                copy.add(kuai3BetNum);
            }
        }

        return copy;
    }

    /**
     * Counts the balls whose selected flag is set. The list must be non-null.
     */
    public static int countSelected(List<BN_Num> list) {

        int result = 0;

        for (BN_Num b : list) {
            if (b.isSelected()) {
                result++;
            }
        }

        return result;
    }

    /**
     * Marks every source ball whose number equals a target ball's number as selected. It never
     * clears a selection, so earlier marks remain. Every comparison is logged, producing target
     * size times source size log lines. Ball numbers in source must be non-null for equals to
     * work.
     */
    public static void markSelectedBalls(List<BN_Num> source, List<BN_Num> target) {

        for (BN_Num b : target) {
            Log.i("selectedball", b.getBallNum());
            for (BN_Num bn : source) {
                Log.i("ball", bn.getBallNum());
                if (bn.getBallNum().equals(b.getBallNum())) {
                    Log.i("ball status", "true");
                    bn.setSelected(true);
                }
            }
        }
    }

    /**
     * Marks matches the same way, comparing by bet content and without logging. Existing
     * selections are kept.
     */
    public static void markSelectedKuai3(List<BN_Kuai3_BetNum> source, List<BN_Kuai3_BetNum> target) {

        for (BN_Kuai3_BetNum b : target) {
            for (BN_Kuai3_BetNum bn : source) {
                if (bn.getBetNumContent().equals(b.getBetNumContent())) {
                    bn.setSelected(true);
                }
            }
        }
    }

    /**
     * option is the lower bound and start the upper bound passed to randomDistinct, so count must
     * fit within start - option + 1 values. With option 0 the drawn values are list indices;
     * otherwise they are 1-based and shifted down by one. Example: option 1, start 33 and count 6
     * mark six distinct indices in 0 to 32. Existing selections are not cleared.
     */
    public static void randomSelectBalls(AD_LotteryBallRecycle adapter, int option, int start, int count) {

        int[] data;

        data = randomDistinct(option, start, count);

        for (int i = 0; i < data.length; i++) {
            Log.i("ball", data[i] + "");
        }

        List<BN_Num> list = adapter.getBalls();
        for (int i = 0; i < data.length; i++) {
            if (option == 0) {
                list.get(data[i]).setSelected(true);
            } else {
                list.get(data[i] - 1).setSelected(true);
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Marks one ball as selected by index and refreshes the adapter. An index outside the list
     * makes List.get throw IndexOutOfBoundsException.
     */
    public static void selectBall(AD_LotteryBallRecycle adapter, int ballOption) {

        List<BN_Num> ballNumArr = adapter.getBalls();
        ballNumArr.get(ballOption).setSelected(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * The result starts with split, then adds each id's property from fileName followed by "/",
     * and finally cuts off the last "/". Example: split "A:" with ids 1 and 2 mapping to "x" and
     * "y" gives "A:x/y". An empty id list gives "" without the prefix.
     */
    public static String joinLocalizedIds(Context context, List<Integer> ids, String origin, String fileName, String split) {

        String desc = "";
        if (ids.size() == 0) {
            desc = "";
        } else {
            StringBuffer data = new StringBuffer();
            desc = split;
            for (int item : ids) {
                desc += PropertyUtil
                        .getProperty(context, item
                                        + "",
                                fileName);
                desc += "/";
            }

            desc = data.append(desc.substring(0, desc.length() - 1)).toString();
        }

        return desc;
    }

    /**
     * Concatenates the property value for each id from path with no separator. An empty list gives
     * "".
     */
    public static String joinLocalized(Context context, List<Integer> ids, String path) {

        String result = "";

        if (ids.size() == 0) {
            result = "";
        } else {
            StringBuffer data = new StringBuffer();
            for (int id : ids) {
                data.append(PropertyUtil.getProperty(context, id + "", path));
            }

            result = data.toString();
        }

        return result;
    }

    /**
     * Looks up number as a key in the property file at path and returns append followed by the
     * value.
     */
    public static String localizeWithPrefix(Context context, int number, String path, String append) {

        String data = PropertyUtil.getProperty(context, number + "", path);
        return append + data;
    }

    /**
     * Null or empty input gives null rather than an empty array. A string without a comma comes
     * back as a single element. String.split drops trailing empty fields, so "a,b," gives two
     * elements.
     */
    public static String[] splitComma(String string) {

        if (TextUtils.isEmpty(string)) {
            return null;
        } else if (!string.contains(",")) {
            return new String[] { string };
        } else {
            return string.split(",");
        }
    }

    /**
     * contains checks splitter as plain text, but String.split treats it as a regular expression.
     * Splitters containing metacharacters such as "." or "|" therefore act as patterns in split.
     * Null or empty input gives null.
     */
    public static String[] splitBy(String string, String splitter) {

        if (TextUtils.isEmpty(string)) {
            return null;
        } else if (!string.contains(splitter)) {
            return new String[] { string };
        } else {
            return string.split(splitter);
        }
    }

    /**
     * Uses the default-locale NumberFormat, which groups thousands and keeps at most three
     * fraction digits by default. For example, 1234.5678 becomes "1,234.568" in an English locale.
     */
    public static String formatNumber(double number) {

        NumberFormat format = NumberFormat.getInstance();
        String result = format.format(number);
        return result;
    }

    /**
     * Values up to 9 get a leading zero, so 7 gives "07" and 12 gives "12".
     */
    public static String padTwoDigits(int number) {

        if (number <= 9) {
            return "0" + number;
        } else {
            return String.valueOf(number);
        }
    }

    /**
     * Counts games, across all groups, that have any selection in the five basketball play lists;
     * all of those lists must be non-null. It returns that count, or 0 when nothing is chosen.
     * When exactly one game is chosen, it returns -1 if any selected play has a "0" in its field
     * of a four-field DG state.
     */
    public static int checkBasketballGameCount(List<List<BN_Football_Game_Info>> list) {

        List<BN_Football_Game_Info> selectedGames = new ArrayList<>();
        for (List<BN_Football_Game_Info> games : list) {
            for (BN_Football_Game_Info info : games) {
                List<Integer> sfList = info.getSfList();
                List<Integer> rsfList = info.getRsfList();
                List<Integer> dxList = info.getDxList();
                List<Integer> sfcGuestList = info.getSfcGuestList();
                List<Integer> sfcMajorList = info.getSfcMajorList();
                if (sfList.size() + rsfList.size() + dxList.size() + sfcGuestList.size() + sfcMajorList.size() > 0) {
                    selectedGames.add(info);
                }
            }
        }

        int size = selectedGames.size();
        // 只选了一场时，检查所选玩法是否支持单关
        if (size == 1) {
            BN_Football_Game_Info info = selectedGames.get(0);
            List<Integer> sfList = info.getSfList();
            List<Integer> rsfList = info.getRsfList();
            List<Integer> dxList = info.getDxList();
            List<Integer> sfcGuestList = info.getSfcGuestList();
            List<Integer> sfcMajorList = info.getSfcMajorList();
            String dgState = info.getDGState();
            // !isBasketballDgStateEnabled is true only when dgState has exactly four fields and the
            // named field is "0". Both SFC lists use field 3, in line with BASKETBALL_SFC_INDEX.
            if (sfList.size() > 0 && !isBasketballDgStateEnabled(dgState, BASKETBALL_SF_INDEX)) {
                size = -1;
            }
            if (rsfList.size() > 0 && !isBasketballDgStateEnabled(dgState, BASKETBALL_RSF_INDEX)) {
                size = -1;
            }
            if (dxList.size() > 0 && !isBasketballDgStateEnabled(dgState, BASKETBALL_DX_INDEX)) {
                size = -1;
            }
            if (sfcGuestList.size() > 0 && !isBasketballDgStateEnabled(dgState, BASKETBALL_SFC_INDEX)) {
                size = -1;
            }
            if (sfcMajorList.size() > 0 && !isBasketballDgStateEnabled(dgState, BASKETBALL_SFC_INDEX)) {
                size = -1;
            }
        }

        return size;
    }

    /**
     * Counts games with any entry in the five football play lists, without a single-game check.
     * All of those lists must be non-null.
     */
    public static int countFootballGames(List<List<BN_Football_Game_Info>> list) {

        List<BN_Football_Game_Info> selectedGames = new ArrayList<>();
        for (List<BN_Football_Game_Info> games : list) {
            for (BN_Football_Game_Info info : games) {
                List<Integer> bqcList = info.getBqcList();
                List<Integer> bfList = info.getBfList();
                List<Integer> rqspfList = info.getRqspfList();
                List<Integer> spfList = info.getSpfList();
                List<Integer> totalScore = info.getTotalScore();
                if (bqcList.size() + bfList.size() + rqspfList.size() + spfList.size() + totalScore.size() > 0) {
                    selectedGames.add(info);
                }
            }
        }

        return selectedGames.size();
    }

    /**
     * Counts games the same way as countFootballGames. A lone selected game returns -1 if any
     * chosen play has a "0" in its field of a five-field DG state. Example: DG state "1,1,0,1,1"
     * with only total score chosen reads field 2 as "0" and gives -1, while a null state keeps 1.
     */
    public static int countFootballMatchesWithState(List<List<BN_Football_Game_Info>> list) {

        List<BN_Football_Game_Info> selectedGames = new ArrayList<>();
        for (List<BN_Football_Game_Info> games : list) {
            for (BN_Football_Game_Info info : games) {
                List<Integer> bqcList = info.getBqcList();
                List<Integer> bfList = info.getBfList();
                List<Integer> rqspfList = info.getRqspfList();
                List<Integer> spfList = info.getSpfList();
                List<Integer> totalScore = info.getTotalScore();
                if (bqcList.size() + bfList.size() + rqspfList.size() + spfList.size() + totalScore.size() > 0) {
                    selectedGames.add(info);
                }
            }
        }

        int size = selectedGames.size();
        // 只选了一场时，检查所选玩法是否支持单关
        if (size == 1) {
            BN_Football_Game_Info info = selectedGames.get(0);
            List<Integer> bqcList = info.getBqcList();
            List<Integer> bfList = info.getBfList();
            List<Integer> rqspfList = info.getRqspfList();
            List<Integer> spfList = info.getSpfList();
            List<Integer> totalScore = info.getTotalScore();
            String dgState = info.getDGState();
            if (bqcList.size() > 0 && !isDgStateEnabled(dgState, FOOTBALL_BQC_INDEX)) {
                size = -1;
            }
            if (bfList.size() > 0 && !isDgStateEnabled(dgState, FOOTBALL_BF_INDEX)) {
                size = -1;
            }
            if (spfList.size() > 0 && !isDgStateEnabled(dgState, FOOTBALL_SPF_INDEX)) {
                size = -1;
            }
            if (rqspfList.size() > 0 && !isDgStateEnabled(dgState, FOOTBALL_RQSPF_INDEX)) {
                size = -1;
            }
            if (totalScore.size() > 0 && !isDgStateEnabled(dgState, FOOTBALL_TOTAL_SCORE_INDEX)) {
                size = -1;
            }
        }

        return size;
    }

    /**
     * Builds one plan row per issue, searching for each issue the smallest multiple, starting from
     * the given one, that meets the goal. ZHUIHAO_MODE_INCOME compares cumulative income with
     * minBonus, and ZHUIHAO_MODE_RATE compares the truncated income percentage with minIncomeRate;
     * any other mode never selects. Each multiple costs 2, and costs accumulate over chosen
     * issues. The search stops once the multiple passes 999, so the plan can have fewer rows than
     * issues, and none for an unknown mode.
     */
    public static List<BN_SmartZhuihao> buildZhuihaoPlan(int planMode, List<BN_LotteryIssue> list, int multiple, int awardCoin,
            int minBonus, int minIncomeRate) {

        List<BN_SmartZhuihao> result = new ArrayList<>();
        BN_SmartZhuihao info;

        int multipleStart = multiple;
        int incomeRate;
        boolean selected;
        int castMoney = multiple * 2;
        int awardMoney = multiple * awardCoin;
        int income = multiple * awardCoin - castMoney;
        int multiplyElement = multiple;
        int index = 1;
        // Truncated percentage of income over cost; for example, income 8 over cost 2 gives 400.
        incomeRate = (int) ((1.0F * income / castMoney) * 100);
        // 当前倍数已计入 castIncrease 的投入
        int newMultiply = castMoney;
        int castIncrease = castMoney;
        int incomeIncrease = income;
        int issue = 0;

        while (index <= list.size()) {

            info = new BN_SmartZhuihao();

            if (planMode == ZHUIHAO_MODE_INCOME) {
                if (incomeIncrease >= minBonus) {
                    selected = true;
                } else {
                    selected = false;
                }
            } else if (planMode == ZHUIHAO_MODE_RATE) {
                if (incomeRate >= minIncomeRate) {
                    selected = true;
                } else {
                    selected = false;
                }
            } else {
                selected = false;
            }

            // On a hit, the row records the cumulative cost and income so far and the search moves
            // to the next issue. The multiple is set one below the start, so the increment below
            // brings it back to the start. newMultiply is zeroed so the recorded cost stays
            // committed.
            if (selected) {

                String issueName = list.get(issue).getIssueName();
                String issueNo = list.get(issue).getIssueNo();

                info.setPerAward(awardCoin);
                info.setIssueName(issueName);
                info.setIssueNo(issueNo);
                info.setIncome(incomeIncrease);
                info.setCastMoney(castIncrease);
                info.setMultiple(multiplyElement);
                info.setIncomeRate(String.valueOf(incomeRate));

                result.add(info);

                index++;
                issue++;

                multiplyElement = multipleStart - 1;
                newMultiply = 0;
            }

            multiplyElement++;
            if (multiplyElement > 999) {
                break;
            }

            // Swaps the current issue's trial cost for the new one: the previous trial cost
            // (newMultiply) is removed and the new multiple times 2 is added. Trace with multiple
            // 1, awardCoin 10, income mode and minBonus 5: issue one at multiple 1 costs 2 with
            // income 8, and issue two at 1 costs 4 with income 6. Issue three at 1 would cost 6
            // with income 4, so multiple 2 is tried: cost 6 - 2 + 4 = 8, income 20 - 8 = 12, and
            // that row is recorded.
            castIncrease = castIncrease - newMultiply + multiplyElement * 2;
            newMultiply = multiplyElement * 2;
            awardMoney = multiplyElement * awardCoin;
            incomeIncrease = multiplyElement * awardCoin - castIncrease;

            incomeRate = (int) ((1.0F * incomeIncrease / castIncrease) * 100);
        }

        return result;
    }

    /**
     * Recomputes rows in place from index start to the end after a multiple changes, and returns
     * the same list. Cost starts from the previous row's cumulative cost, or 0 when start is 0,
     * and grows by multiple * 2 per row. Income is multiple * perAward minus that cost, and the
     * rate is its truncated percentage. Example: previous cost 4, multiple 2 and perAward 10 give
     * cost 8, income 12 and rate "150". A start above the list size throws.
     */
    public static List<BN_SmartZhuihao> recalcZhuihao(List<BN_SmartZhuihao> list, int start) {

        int parentCast = start == 0 ? 0 : list.get(start - 1).getCastMoney();

        while (start < list.size()) {
            BN_SmartZhuihao item = list.get(start);
            parentCast += item.getMultiple() * 2;
            int income = item.getMultiple() * item.getPerAward() - parentCast;
            item.setCastMoney(parentCast);
            item.setIncome(income);
            item.setIncomeRate((int) (income * 1.0F / parentCast * 100) + "");
            start++;
        }

        return list;
    }

    /**
     * Hides the view for a null or empty bet list. Otherwise it takes the lowest and highest bet
     * prizes and fills the first placeholder of kuai3_hint_9 with the prize or prize range. The
     * second placeholder gets that value minus the cost of 2 per bet. Subtypes other than 1, 2, 3
     * and 8 leave both strings empty but still show the view.
     */
    public static void showKuai3Hint(Context context, int subType, List<BN_Kuai3_BetNum> betList, TextView textView) {

        if (betList == null || betList.size() == 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        List<Integer> prizeArr = new ArrayList<>();
        for (BN_Kuai3_BetNum betNum : betList) {
            prizeArr.add(betNum.getPrize());
        }
        int minBonus = (int) Collections.min(prizeArr);
        int maxBonus = (int) Collections.max(prizeArr);
        String maxEarn = "";
        String minEarn = "";
        // Example: three bets with prizes 80, 40 and 25 cost 6, giving "25~80" and "19~74".
        if (subType == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            int costMoney = betList.size() * 2;
            if (minBonus == maxBonus) {
                maxEarn = String.valueOf(minBonus);
                minEarn = String.valueOf(minBonus - costMoney);
            } else {
                maxEarn = minBonus + "~" + maxBonus;
                minEarn = (minBonus - costMoney) + "~" + (maxBonus - costMoney);

            }
        } else if (subType == Kuai3_Enum.KUAI3_TYPE_2.value() || subType == Kuai3_Enum.KUAI3_TYPE_3.value()) {
            int costMoney = betList.size() * 2;
            if (minBonus == maxBonus) {
                maxEarn = String.valueOf(minBonus);
                minEarn = String.valueOf(minBonus - costMoney);

            } else {
                // With exactly seven bets, the two prizes are added into a single value instead of
                // forming a range.
                if (betList.size() == 7) {
                    maxEarn = String.valueOf(minBonus + maxBonus);
                    minEarn = String.valueOf(minBonus + maxBonus - costMoney);

                } else {
                    maxEarn = minBonus + "~" + (minBonus + maxBonus);
                    minEarn = (minBonus - costMoney) + "~" + (minBonus + maxBonus - costMoney);

                }
            }
        } else if (subType == Kuai3_Enum.KUAI3_TYPE_8.value()) {
            // Needs at least two bets, and countMul = C(n, 2) is the bet count. With two bets
            // countMul is 1, so subtracting betList.size() matches the cost of 2 * 1. Example:
            // three bets with a lowest prize of 8 give countMul 3, "8~24" and "2~18".
            if (betList.size() < 2) {
                textView.setVisibility(View.GONE);
                return;
            }

            int countMul = combinations(betList.size(), 2);
            if (countMul == 1) {
                maxEarn = String.valueOf(minBonus);
                minEarn = String.valueOf(minBonus - betList.size());

            } else {
                maxEarn = minBonus + "~" + (3 * minBonus);
                minEarn = (minBonus - countMul * 2) + "~" + ((3 * minBonus) - countMul * 2);

            }
        }

        Resources res = context.getResources();
        String hint = res.getString(R.string.kuai3_hint_9, maxEarn, minEarn);
        SpannableStringBuilder builder = new SpannableStringBuilder(hint);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
        // These offsets assume the formatted kuai3_hint_9 text puts the first argument at index 6
        // and ends exactly one character after the second argument. Changing that resource
        // requires changing these offsets.
        builder.setSpan(colorSpan, 6, 6 + maxEarn.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
        builder.setSpan(colorSpan2, hint.length() - 1 - minEarn.length(), hint.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(builder);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the view when sameList has fewer than three entries and duiList is empty. sameTwoNum
     * is C(sameList size, 3), the number of combination bets, and each dui entry counts as one
     * more bet. The hint ranges use only the first element's prize from each list.
     */
    public static void showKuai3ThreeDifferentHint(Context context, List<BN_Kuai3_BetNum> sameList, List<BN_Kuai3_BetNum> duiList, TextView textView) {
        if (sameList.size() < 3 && duiList.size() == 0) {
            textView.setVisibility(View.GONE);
            return;
        }

        // Starts at -2, so the first element, after the increment, cannot match a real position.
        // Each later element is compared with the previous position plus one. The list must be in
        // ascending position order, as filterSelected assigns it.
        int lianhaoNum = -2;
        boolean sameNumofTwo = false;

        // Example with sameList positions 0 to 3 and one dui: sameTwoNum is 4, duiNum is 1, and
        // the cost is 2 * 5 = 10.
        int sameTwoNum = combinations(sameList.size(), 3);
        int duiNum = duiList.size();

        // 判断是否有连续的号码
        if (sameTwoNum > 0) {
            int consecutive = 0;
            // Counts elements whose position is one past the previous element's position. Once
            // that count reaches 2, the flag is set and the count is reset to -2.
            for (int i = 0; i < sameList.size(); i++) {
                BN_Kuai3_BetNum kuai3BetNum = sameList.get(i);
                lianhaoNum++;
                boolean sameT = false;
                if (lianhaoNum == kuai3BetNum.getPosition()) {
                    sameT = true;
                    consecutive++;
                }
                lianhaoNum = kuai3BetNum.getPosition();

                if (sameT && consecutive >= 2) {
                    sameNumofTwo = true;
                    consecutive = -2;

                }

            }
        }

        String minEarn;
        String maxEarn;
        // When dui and combination bets are both present, the upper end adds the first dui prize
        // and the first same prize. The lower end is the same prize when sameList has six entries,
        // and the dui prize otherwise. Without the consecutive flag, the range runs from the dui
        // prize to the same prize. The subtracted cost is 2 times the number of bets.
        if (duiNum > 0) {
            if (sameTwoNum > 0) {
                if (sameNumofTwo) {
                    if (sameList.size() == 6) {
                        int winMax = duiList.get(0).getPrize() + sameList.get(0).getPrize();
                        maxEarn = sameList.get(0).getPrize() + "~" + winMax;
                        minEarn = (sameList.get(0).getPrize() - 2 * (sameTwoNum + duiNum)) + "~" + (winMax - 2 * (sameTwoNum + duiNum));

                    } else {
                        int winMax = duiList.get(0).getPrize() + sameList.get(0).getPrize();
                        maxEarn = duiList.get(0).getPrize() + "~" + winMax;

                        minEarn = (duiList.get(0).getPrize() - 2 * (sameTwoNum + duiNum)) + "~" + (winMax - 2 * (sameTwoNum + duiNum));

                    }
                } else {
                    maxEarn = duiList.get(0).getPrize() + "~" + sameList.get(0).getPrize();

                    int winMin = sameList.get(0).getPrize() - 2 * (sameTwoNum + duiNum);
                    minEarn = (duiList.get(0).getPrize() - 2 * (sameTwoNum + duiNum)) + "~" + winMin;
                }
            } else {
                // With dui bets only, the second value subtracts a fixed 2.
                maxEarn = String.valueOf(duiList.get(0).getPrize());
                minEarn = String.valueOf(duiList.get(0).getPrize() - 2);
            }
        } else {
            // With combination bets only, the subtracted cost is 2 * sameTwoNum.
            maxEarn = String.valueOf(sameList.get(0).getPrize());
            minEarn = String.valueOf(sameList.get(0).getPrize() - 2 * sameTwoNum);
        }

        Resources res = context.getResources();
        String hint = res.getString(R.string.kuai3_hint_9, maxEarn, minEarn);
        SpannableStringBuilder builder = new SpannableStringBuilder(hint);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
        builder.setSpan(colorSpan, 6, 6 + maxEarn.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
        builder.setSpan(colorSpan2, hint.length() - 1 - minEarn.length(), hint.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(builder);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the hint when threeList and twoList are both non-empty, or when threeSameList is
     * non-empty; otherwise it hides the view. threeTwoNum is the product of the first two list
     * sizes, and each threeSameList entry adds one more bet. Every bet costs 2.
     */
    public static void showKuai3TwoSameHint(Context context, List<BN_Kuai3_BetNum> threeList, List<BN_Kuai3_BetNum> twoList, List<BN_Kuai3_BetNum>
            threeSameList, TextView textView) {

        if ((threeList.size() > 0 && twoList.size() > 0) || threeSameList.size() != 0) {
            int threeTwoNum = 0;
            int threeSameNum = 0;

            if (threeList.size() > 0 && twoList.size() > 0) {
                threeTwoNum = threeList.size() * twoList.size();
            }
            threeSameNum = threeSameList.size();

            String minEarn = "";
            String maxEarn = "";
            if (threeTwoNum > 0 && threeSameNum > 0) {
                boolean equalTwo = false;
                // Looks for any threeSameList entry that shares a position with a twoList entry.
                // The pair of breaks leaves both loops on the first match.
                for (BN_Kuai3_BetNum same : threeSameList) {
                    for (BN_Kuai3_BetNum two : twoList) {
                        if (same.getPosition() == two.getPosition()) {
                            equalTwo = true;
                            break;
                        }
                    }

                    if (equalTwo) {
                        break;
                    }
                }


                // On a match, the upper prize is the first threeList prize plus the first
                // threeSameList prize. Example without a match: two three entries, one two entry
                // and one same entry, with a first threeSameList prize of 15 and a first threeList
                // prize of 80, cost 2 * (2 + 1) = 6, giving "15~80" and "9~74".
                if (equalTwo) {
                    int outTwo = threeList.get(0).getPrize() + threeSameList.get(0).getPrize();
                    maxEarn = threeSameList.get(0).getPrize() + "~" + outTwo;
                    minEarn = (threeSameList.get(0).getPrize() - 2 * (threeTwoNum + threeSameNum)) + "~" + (outTwo - 2 * (threeTwoNum + threeSameNum));


                } else {
                    maxEarn = threeSameList.get(0).getPrize() + "~" + threeList.get(0).getPrize();
                    minEarn = (threeSameList.get(0).getPrize() - 2 * (threeTwoNum + threeSameNum)) + "~" + (threeList.get(0).getPrize() - 2 * (threeTwoNum +
                            threeSameNum));
                }
            } else if (threeTwoNum > 0 && threeSameNum == 0) {
                maxEarn = String.valueOf(threeList.get(0).getPrize());
                minEarn = String.valueOf(threeList.get(0).getPrize() - 2 * threeTwoNum);

            } else {
                maxEarn = String.valueOf(threeSameList.get(0).getPrize());
                minEarn = String.valueOf(threeSameList.get(0).getPrize() - 2 * threeSameNum);

            }

            Resources res = context.getResources();

            String hint = res.getString(R.string.kuai3_hint_9, maxEarn, minEarn);

            SpannableStringBuilder builder = new SpannableStringBuilder(hint);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
            builder.setSpan(colorSpan, 6, 6 + maxEarn.length(), Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.color_06));
            builder.setSpan(colorSpan2, hint.length() - 1 - minEarn.length(), hint.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            textView.setText(builder);
            textView.setVisibility(View.VISIBLE);


        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Counts Kuai3 bets by play type, with cost at 2 per bet. Type 1 uses threeCount, types 2 and
     * 3 add twoCount, and types 4 and 5 add twoCount to C(threeCount, 3). Types 6 and 7 add
     * sameCount to threeCount times twoCount, and type 8 uses C(threeCount, 2). Any other type
     * returns an object with no count or money set. Example: type 4 with threeCount 4 and twoCount
     * 1 gives 5 bets costing 10.
     */
    public static BN_LotteryResult calculateLotteryResult(int oddsType, int threeCount, int twoCount, int sameCount) {
        BN_LotteryResult result = new BN_LotteryResult();

        if (oddsType == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            result.setCount(threeCount);
            result.setAccountMoney(threeCount * 2);

        } else if (oddsType == Kuai3_Enum.KUAI3_TYPE_2.value() || oddsType == Kuai3_Enum.KUAI3_TYPE_3.value()) {
            result.setCount(threeCount + twoCount);
            result.setAccountMoney((threeCount + twoCount) * 2);

        } else if (oddsType == Kuai3_Enum.KUAI3_TYPE_4.value() || oddsType == Kuai3_Enum.KUAI3_TYPE_5.value()) {
            int count = combinations(threeCount, 3);
            result.setCount(count + twoCount);
            result.setAccountMoney((count + twoCount) * 2);
        } else if (oddsType == Kuai3_Enum.KUAI3_TYPE_6.value() || oddsType == Kuai3_Enum.KUAI3_TYPE_7.value()) {
            int unSameNum = 0;
            if (threeCount > 0 && twoCount > 0) {
                unSameNum = threeCount * twoCount;
            }

            result.setCount(unSameNum + sameCount);
            result.setAccountMoney((unSameNum + sameCount) * 2);
        } else if (oddsType == Kuai3_Enum.KUAI3_TYPE_8.value()) {
            int count = combinations(threeCount, 2);
            result.setCount(count);
            result.setAccountMoney(count * 2);
        }

        return result;
    }

    /**
     * A variant driven by bottomCount: types 1, 2, 3, 5 and 6 count each selection as one bet, and
     * type 4 uses C(bottomCount, 3). Type 7 multiplies bottomCount by dantuoCount, and type 8 uses
     * C(bottomCount, 2); cost is 2 per bet. Example: type 8 with 4 selections gives 6 bets costing
     * 12. Other types leave the result unset.
     */
    public static BN_LotteryResult calcKuai3Result(int oddsType, int bottomCount, int dantuoCount) {
        BN_LotteryResult result = new BN_LotteryResult();

        if (oddsType == Kuai3_Enum.KUAI3_TYPE_1.value()) {
            result.setCount(bottomCount);
            result.setAccountMoney(bottomCount * 2);

        } else if (oddsType == Kuai3_Enum.KUAI3_TYPE_2.value() || oddsType == Kuai3_Enum.KUAI3_TYPE_3.value() || oddsType == Kuai3_Enum.KUAI3_TYPE_5
                .value() || oddsType == Kuai3_Enum.KUAI3_TYPE_6.value()) {
            result.setCount(bottomCount);
            result.setAccountMoney(bottomCount * 2);

        } else if (oddsType == Kuai3_Enum.KUAI3_TYPE_4.value()) {
            int count = combinations(bottomCount, 3);
            result.setCount(count);
            result.setAccountMoney(count * 2);

        } else if (oddsType == Kuai3_Enum.KUAI3_TYPE_7.value()) {
            int unSameNum = 0;
            if (bottomCount > 0 && dantuoCount > 0) {
                unSameNum = bottomCount * dantuoCount;
            }
            result.setCount(unSameNum);
            result.setAccountMoney(unSameNum * 2);


        } else if (oddsType == Kuai3_Enum.KUAI3_TYPE_8.value()) {
            int count = combinations(bottomCount, 2);
            result.setCount(count);
            result.setAccountMoney(count * 2);
        }

        return result;
    }

    /**
     * Maps the strings "1" to "6" to the matching sesmall drawable, and anything else to 0.
     * homecolor must be non-null, because a switch on a null String throws NullPointerException.
     */
    public static int getSesmallDrawable(String homecolor) {


        int resource = 0;
        switch (homecolor) {
            case "1":
                resource = R.drawable.sesmall1;
                break;
            case "2":
                resource = R.drawable.sesmall2;
                break;
            case "3":
                resource = R.drawable.sesmall3;
                break;
            case "4":
                resource = R.drawable.sesmall4;
                break;
            case "5":
                resource = R.drawable.sesmall5;
                break;
            case "6":
                resource = R.drawable.sesmall6;
                break;
        }
        return resource;
    }

    /**
     * Uses this build's app_type string as the key and reads its value from ui_types.properties.
     */
    public static String getUiTypeProperty(Context context) {
        return PropertyUtil.getProperty(context, context.getResources().getString(R.string.app_type), "ui_types.properties");
    }

    /**
     * Reads the "isLogin" flag from the USER_INFO store, which is false if it was never written.
     */
    public static boolean isLoggedIn(Context context) {
        PrefStore prefStore = new PrefStore(context, "USER_INFO");
        boolean isLogin = prefStore.getBoolean("isLogin", false);
        return isLogin;
    }

    public static void goLogin(Context context) {
        FG_Login_New.startLogin(context);

    }

    /**
     * The shape uses ren9_bg for both colors, with 0 and 3 as the numeric arguments, and replaces
     * the view's background.
     */
    public static void styleRen9Button(Context context, TextView letOneBtn) {
        letOneBtn.setBackgroundDrawable(DrawableUtil.createShapeDrawable(context,
                DrawableUtil.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.ren9_bg),
                context.getResources().getColor(R.color.ren9_bg), 0,
                3));
    }

    /**
     * Builds the same shape as styleRen9Button, but with color_05 as the first color and 0.5f as
     * the float argument.
     */
    public static void styleRen9Text(Context context, TextView letOneBtn) {
        letOneBtn.setBackgroundDrawable(DrawableUtil.createShapeDrawable(context,
                DrawableUtil.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_05),
                context.getResources().getColor(R.color.ren9_bg), 0.5f,
                3));

    }

    /**
     * Sets the text color to color_22, which is also the second shape color.
     */
    public static void styleGreenOutline(Context context, TextView btn) {
        GradientDrawable drawable = DrawableUtil.createShapeDrawable(context,
                DrawableUtil.ShapeType.RECTANGLE,
                context.getResources().getColor(R.color.color_05),
                context.getResources().getColor(R.color.color_22), 0.5f,
                3);
        btn.setTextColor(context.getResources().getColor(R.color.color_22));
        btn.setBackgroundDrawable(drawable);
    }

    /**
     * The shape color is color_06 when selected and color_07 otherwise. The text stays color_05 in
     * both states.
     */
    public static void styleBetButton(Context context, boolean selected, TextView playOneBtn) {
        GradientDrawable drawable;
        if (selected) {
            drawable = DrawableUtil.createShapeDrawable(context,
                    ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_06),
                    context.getResources().getColor(R.color.color_06),
                    0.5f, 16);
            playOneBtn.setTextColor(context.getResources().getColor(R.color.color_05));
        } else {
            drawable = DrawableUtil.createShapeDrawable(context,
                    ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_07),
                    context.getResources().getColor(R.color.color_07),
                    0.5f, 16);
            playOneBtn.setTextColor(context.getResources().getColor(R.color.color_05));
        }

        playOneBtn.setBackgroundDrawable(drawable);
    }

    /**
     * The first shape color is color_05 in both states. The second color and the text color follow
     * the state: color_06 when selected and color_07 otherwise.
     */
    public static void styleToggleButton(Context context, boolean selected, TextView playOneBtn) {
        GradientDrawable drawable;
        if (selected) {
            drawable = DrawableUtil.createShapeDrawable(context,
                    ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_05),
                    context.getResources().getColor(R.color.color_06),
                    0.5f, 16);
            playOneBtn.setTextColor(context.getResources().getColor(R.color.color_06));
        } else {
            drawable = DrawableUtil.createShapeDrawable(context,
                    ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_05),
                    context.getResources().getColor(R.color.color_07),
                    0.5f, 16);
            playOneBtn.setTextColor(context.getResources().getColor(R.color.color_07));
        }
        playOneBtn.setBackgroundDrawable(drawable);
    }

    /**
     * The text is always color_05; only the background resource changes, to hong when selected and
     * lan otherwise.
     */
    public static void styleBgResource(Context context, boolean selected, TextView textView) {
        textView.setTextColor(context.getResources().getColor(R.color.color_05));

        if (selected) {
            textView.setBackgroundResource(R.drawable.hong);
        } else {
            textView.setBackgroundResource(R.drawable.lan);
        }
    }


    /**
     * Works like styleBetButton, except that the selected color is color_32.
     */
    public static void styleSmallButton(Context context, boolean selected, TextView playOneBtn) {
        GradientDrawable drawable;
        if (selected) {
            drawable = DrawableUtil.createShapeDrawable(context,
                    ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_32),
                    context.getResources().getColor(R.color.color_32),
                    0.5f, 16);
            playOneBtn.setTextColor(context.getResources().getColor(R.color.color_05));
        } else {
            drawable = DrawableUtil.createShapeDrawable(context,
                    ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_07),
                    context.getResources().getColor(R.color.color_07),
                    0.5f, 16);
            playOneBtn.setTextColor(context.getResources().getColor(R.color.color_05));
        }
        playOneBtn.setBackgroundDrawable(drawable);
    }

    /**
     * Uses ui_7_red when selected and ui_7_blue otherwise, with 13 as the last argument. The text
     * is color_05 either way.
     */
    public static void styleRedBlueButton(Context context, boolean selected, TextView playOneBtn) {
        GradientDrawable drawable;
        if (selected) {
            //选中
            drawable = DrawableUtil.createShapeDrawable(context,
                    ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.ui_7_red),
                    context.getResources().getColor(R.color.ui_7_red),
                    0.5f, 13);
            playOneBtn.setTextColor(context.getResources().getColor(R.color.color_05));
        } else {
            //正常
            drawable = DrawableUtil.createShapeDrawable(context,
                    ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.ui_7_blue),
                    context.getResources().getColor(R.color.ui_7_blue),
                    0.5f, 13);
            playOneBtn.setTextColor(context.getResources().getColor(R.color.color_05));
        }
        playOneBtn.setBackgroundDrawable(drawable);
    }

    /**
     * Uses color_32 when selected and color_07 otherwise, with 12 as the last argument.
     */
    public static void styleOrangeBlueButton(Context context, boolean selected, TextView playOneBtn) {
        GradientDrawable drawable;
        if (selected) {
            //选中
            drawable = DrawableUtil.createShapeDrawable(context,
                    ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_32),
                    context.getResources().getColor(R.color.color_32),
                    0.5f, 12);
            playOneBtn.setTextColor(context.getResources().getColor(R.color.color_05));
        } else {
            //正常
            drawable = DrawableUtil.createShapeDrawable(context,
                    ShapeType.RECTANGLE,
                    context.getResources().getColor(R.color.color_07),
                    context.getResources().getColor(R.color.color_07),
                    0.5f, 12);
            playOneBtn.setTextColor(context.getResources().getColor(R.color.color_05));
        }

        playOneBtn.setBackgroundDrawable(drawable);
    }

    /**
     * The background stays color_14; only the text color shows the state.
     */
    public static void styleTextBackground(Context context, boolean selected, TextView playOneBtn) {
        if (selected) {
            //选中
            playOneBtn.setTextColor(context.getResources().getColor(R.color.color_32));
            playOneBtn.setBackgroundColor(context.getResources().getColor(R.color.color_14));
        } else {
            //正常
            playOneBtn.setTextColor(context.getResources().getColor(R.color.color_07));
            playOneBtn.setBackgroundColor(context.getResources().getColor(R.color.color_14));
        }

    }

    /**
     * Same as styleTextBackground, but with ui_7_red and ui_7_blue as the text colors.
     */
    public static void styleTextRedBlue(Context context, boolean selected, TextView playOneBtn) {
        if (selected) {
            //选中
            playOneBtn.setTextColor(context.getResources().getColor(R.color.ui_7_red));
            playOneBtn.setBackgroundColor(context.getResources().getColor(R.color.color_14));
        } else {
            //正常
            playOneBtn.setTextColor(context.getResources().getColor(R.color.ui_7_blue));
            playOneBtn.setBackgroundColor(context.getResources().getColor(R.color.color_14));
        }
    }

    /**
     * 判断是否是特殊版本----标识
     */

    public static boolean isSpecialAppType(Context context) {
        boolean isSpecial = false;
        // Compares the app_type resource string exactly against the listed values. Any other
        // value, including one with surrounding spaces, gives false.
        String type = context.getResources().getString(R.string.app_type);
        if (type.equals("52") || type.equals("55") || type.equals("3")
                || type.equals("49") || type.equals("1") || type.equals("56") || type.equals("2") || type.equals("57") || type.equals
                ("58")
                || type.equals("60") || type.equals("61") || type.equals("62") || type.equals("65") || type.equals("69") || type
                .equals("10") || type.equals("21")) {
            isSpecial = true;

        }
        return isSpecial;
    }


    /**
     * 比分是否录入
     */
    public static boolean hasScore(BN_Football_Game_Info info) {
        return !TextUtils.isEmpty(info.getScore());
    }

    /**
     * Splits "a:b" and returns a + b, so "2:1" gives 3; empty input or input without a colon gives
     * -1. Parts after a second colon are ignored, and non-numeric parts throw
     * NumberFormatException.
     */
    public static int parseScoreSum(String score) {
        if (TextUtils.isEmpty(score) || !score.contains(":")) {
            return -1;
        }

        String[] nums = score.split(":");
        String a = nums[0];
        String b = nums[1];
        int data1 = Integer.parseInt(a);
        int data2 = Integer.parseInt(b);
        return data1 + data2;

    }

    /**
     * Judges both strings with a handicap of 0, maps each to the win, flat or lose_2 text, and
     * joins the two. An invalid score (-1) also maps to lose_2. The rqscore string is the first
     * score judged, not a handicap value.
     */
    public static String getWinFlatLose(Context context, String rqscore, String score) {
        int homeresult = getScoreResult(rqscore, 0);
        int guestresult = getScoreResult(score, 0);

        String home = (homeresult == 0) ? context.getResources().getString(R.string
                .win) : (homeresult == 1) ? context.getResources().getString(R.string.flat) :
                context.getResources().getString(R.string.lose_2);

        String guest = (guestresult == 0) ? context.getResources().getString(R.string
                .win) : (guestresult == 1) ? context.getResources().getString(R.string.flat) :
                context.getResources().getString(R.string.lose_2);

        return home + guest;
    }

    /**
     * 比分结果：-1 无效，0 胜，1 平，2 负
     */
    public static int getScoreResult(String score, int rqscore) {

        if (TextUtils.isEmpty(score) || !score.contains(":")) {
            return -1;
        }

        String[] nums = score.split(":");
        String a = nums[0];
        String b = nums[1];
        int data1 = Integer.parseInt(a);
        int data2 = Integer.parseInt(b);
        int result;
        // rqscore is added to the first number before comparing. Example: "1:2" with rqscore 1
        // gives 2 == 2, so the result is 1.
        if (data1 + rqscore > data2) {
            return 0;
        } else if (data1 + rqscore == data2) {
            result = 1;
        } else {
            result = 2;
        }

        return result;
    }

    /**
     * Reads M from the pass type text before 串 (so "2串1" gives 2) and reads the comma-separated
     * option counts per match from getArrCount. Each M-sized subset of those counts from
     * combinationsOf goes to calcPassTypeCount, and the results are summed. Example: "2串1" with
     * "2,3,1" forms [1,2], [1,3] and [2,3], giving 2 + 3 + 6 = 11. Non-numeric parts throw
     * NumberFormatException.
     */
    public static int calcJsBetCount(BN_Lottery_Js bnlottery_js) {
        String arr = bnlottery_js.getPassType();
        String count = bnlottery_js.getArrCount();
        int icount = Integer.parseInt(arr.split("串")[0]);
        String[] a = count.split(",");
        List<Integer> data = new ArrayList<>();
        for (int i = 0; i < a.length; i++) {
            data.add(Integer.parseInt(a[i]));
        }
        List<List<Integer>> result = combinationsOf(data, icount);

        int totalcount = 0;
        for (int i = 0; i < result.size(); i++) {
            List<Integer> list = result.get(i);
            List<Integer> args = new ArrayList<>();
            // Copies the subset into args so it has exactly icount entries, filling any missing
            // ones with 0.
            for (int j = 0; j < icount; j++) {
                if (list.size() - 1 < j) {
                    args.add(0);
                } else {
                    args.add(list.get(j));
                }
            }
            args = args.subList(0, icount);

            if (args.size() == 0) {
                break;
            }
            totalcount += calcPassTypeCount(arr, args);

        }

        return totalcount;
    }



    /**
     * Returns every minSize-element subset of items, each sorted ascending. items is sorted in
     * place first, so the caller's list changes order. The recursion fixes each element i, takes
     * subsets of size minSize - 1 from the elements after it, and adds i to each. The result is
     * empty when items has fewer than minSize elements or minSize is below 1. When the sizes are
     * equal, the input list itself is the single subset, not a copy.
     */
    public static List<List<Integer>> combinationsOf(List<Integer> items, int minSize) {
        List<List<Integer>> result = new ArrayList<>();
        int count = 1;
        for (int i = 0; i < items.size(); i++) {
            count *= items.get(i);
        }
        Collections.sort(items);
        if (items.size() < minSize) return result;
        if (minSize < 1) return result;

        if (items.size() == minSize) {
            result.add(0, items);
        } else if (minSize == 1) {
            for (int i = 0; i < items.size(); i++) {
                List<Integer> childResult = new ArrayList<>();
                result.add(childResult);
                childResult.add(0, items.get(i));
            }
        } else if (minSize > 1) {
            for (int i = 0; i < items.size(); i++) {
                List<Integer> tempItems = new ArrayList<Integer>();
                for (int j = 0; j < items.size(); j++) {
                    if (j > i) {
                        tempItems.add(items.get(j));
                    }
                }

                List<List<Integer>> childResult = combinationsOf(tempItems, minSize - 1);
                if (childResult.size() > 0) {
                    for (int m = 0; m < childResult.size(); m++) {
                        List<Integer> item = childResult.get(m);
                        item.add(items.get(i));
                        Collections.sort(item);
                        result.add(item);
                    }
                }
            }
        }
        return result;

    }

    /**
     * These pass types are the values calcPassTypeCount switches on. The number before 串 is what
     * calcJsBetCount parses as the subset size.
     */
    private static final String PASS_TYPE_1_L_1 = "1串1";
    private static final String PASS_TYPE_2_L_1 = "2串1";
    private static final String PASS_TYPE_3_L_1 = "3串1";
    private static final String PASS_TYPE_4_L_1 = "4串1";
    private static final String PASS_TYPE_5_L_1 = "5串1";
    private static final String PASS_TYPE_6_L_1 = "6串1";
    private static final String PASS_TYPE_7_L_1 = "7串1";
    private static final String PASS_TYPE_8_L_1 = "8串1";
    private static final String PASS_TYPE_9_L_1 = "9串1";
    private static final String PASS_TYPE_3_L_3 = "3串3";
    private static final String PASS_TYPE_3_L_4 = "3串4";
    private static final String PASS_TYPE_4_L_4 = "4串4";
    private static final String PASS_TYPE_4_L_5 = "4串5";
    private static final String PASS_TYPE_4_L_6 = "4串6";
    private static final String PASS_TYPE_4_L_11 = "4串11";
    private static final String PASS_TYPE_5_L_5 = "5串5";
    private static final String PASS_TYPE_5_L_6 = "5串6";
    private static final String PASS_TYPE_5_L_10 = "5串10";
    private static final String PASS_TYPE_5_L_16 = "5串16";
    private static final String PASS_TYPE_5_L_20 = "5串20";
    private static final String PASS_TYPE_5_L_26 = "5串26";
    private static final String PASS_TYPE_6_L_6 = "6串6";
    private static final String PASS_TYPE_6_L_7 = "6串7";
    private static final String PASS_TYPE_6_L_15 = "6串15";
    private static final String PASS_TYPE_6_L_20 = "6串20";
    private static final String PASS_TYPE_6_L_22 = "6串22";
    private static final String PASS_TYPE_6_L_35 = "6串35";
    private static final String PASS_TYPE_6_L_42 = "6串42";
    private static final String PASS_TYPE_6_L_50 = "6串50";
    private static final String PASS_TYPE_6_L_57 = "6串57";
    private static final String PASS_TYPE_7_L_7 = "7串7";
    private static final String PASS_TYPE_7_L_8 = "7串8";
    private static final String PASS_TYPE_7_L_21 = "7串21";
    private static final String PASS_TYPE_7_L_35 = "7串35";
    private static final String PASS_TYPE_7_L_120 = "7串120";
    private static final String PASS_TYPE_8_L_8 = "8串8";
    private static final String PASS_TYPE_8_L_9 = "8串9";
    private static final String PASS_TYPE_8_L_28 = "8串28";
    private static final String PASS_TYPE_8_L_56 = "8串56";
    private static final String PASS_TYPE_8_L_70 = "8串70";
    private static final String PASS_TYPE_8_L_247 = "8串247";

    /**
     * a to i are the first nine counts, each 0 when absent or when count is null. "M串1" multiplies
     * the first M counts; the other types sum products over subsets of given sizes. Unknown pass
     * types give 0, and a null passType throws in the switch.
     */
    public static int calcPassTypeCount(String passType, List<Integer> count) {
        int a = (count != null && count.size() != 0 && count.size() >= 1) ? count.get(0) : 0;
        int b = (count != null && count.size() != 0 && count.size() >= 2) ? count.get(1) : 0;
        int c = (count != null && count.size() != 0 && count.size() >= 3) ? count.get(2) : 0;
        int d = (count != null && count.size() != 0 && count.size() >= 4) ? count.get(3) : 0;
        int e = (count != null && count.size() != 0 && count.size() >= 5) ? count.get(4) : 0;
        int f = (count != null && count.size() != 0 && count.size() >= 6) ? count.get(5) : 0;
        int g = (count != null && count.size() != 0 && count.size() >= 7) ? count.get(6) : 0;
        int h = (count != null && count.size() != 0 && count.size() >= 8) ? count.get(7) : 0;
        int i = (count != null && count.size() != 0 && count.size() >= 9) ? count.get(8) : 0;

        int betCount = 0;
        switch (passType) {
            case PASS_TYPE_1_L_1:
                betCount = a;
                break;
            case PASS_TYPE_2_L_1:
                betCount = a * b;
                break;
            case PASS_TYPE_3_L_1:
                betCount = a * b * c;
                break;
            case PASS_TYPE_3_L_3:
                betCount = a * b + a * c + b * c;
                break;
            case PASS_TYPE_3_L_4:
                // Example with counts 2, 1 and 3: 2*1*3 + 2*1 + 2*3 + 1*3 = 6 + 2 + 6 + 3 = 17.
                betCount = a * b * c + a * b + a * c + b * c;
                break;
            case PASS_TYPE_4_L_1:
                betCount = a * b * c * d;
                break;
            case PASS_TYPE_4_L_4:
                betCount = a * b * c + a * b * d + a * c * d + b * c * d;
                break;
            case PASS_TYPE_4_L_5:
                // Expanding the product of (x + 1) terms gives every subset's product. The
                // subtracted term covers the empty set, the single counts and all pairs, so 4串5
                // counts the subsets of size 3 and 4: 4 + 1 = 5.
                betCount = (a + 1) * (b + 1) * (c + 1) * (d + 1) - (a * (b + c + d + 1) + (c + d + 1) * b + (c + 1) * (d + 1));

                break;
            case PASS_TYPE_4_L_6:
                betCount = a * b + a * c + a * d + b * c + b * d + c * d;
                break;
            case PASS_TYPE_4_L_11:
                // Subtracting the empty set and the single counts leaves every subset of size 2 or
                // more: 6 + 4 + 1 = 11 for four matches. 5串26, 6串57, 7串120 and 8串247 use the same
                // form.
                betCount = (a + 1) * (b + 1) * (c + 1) * (d + 1) - (a + b + c + d + 1);
                break;
            case PASS_TYPE_5_L_1:
                betCount = a * b * c * d * e;
                break;
            case PASS_TYPE_5_L_5:
                betCount = a * b * c * d + a * b * c * e + a * b * d * e + a * c * d * e + b * c * d * e;
                break;
            case PASS_TYPE_5_L_6:
                betCount = a * b * c * d * e + a * b * c * d + a * b * c * e + a * b * d * e + a * c * d * e + b * c * d * e;
                break;
            case PASS_TYPE_5_L_10:
                betCount = a * b + a * c + a * d + a * e + b * c + b * d + b * e + c * d + c * e + d * e;
                break;
            case PASS_TYPE_5_L_16:
                betCount = (a + 1) * (b + 1) * (c + 1) * (d + 1) * (e + 1) - (a * (b + c + d + e + 1) + (c + d + e + 1) * b + (d + e + 1) * c +
                        (d + 1) * (e + 1));

                break;
            case PASS_TYPE_5_L_20:
                betCount = a * b * c + a * b * d + a * b * e + a * c * d + a * c * e + a * d * e + b * c * d + b * c * e + b * d * e + c * d * e +
                        a * b + a * c + a * d + a * e + b * c + b * d + b * e + c * d + c * e + d * e;
                break;
            case PASS_TYPE_5_L_26:
                betCount = (a + 1) * (b + 1) * (c + 1) * (d + 1) * (e + 1) - (a + b + c + d + e + 1);
                break;
            case PASS_TYPE_6_L_1:
                betCount = a * b * c * d * e * f;
                break;
            case PASS_TYPE_6_L_6:
                betCount = a * b * c * d * e + a * b * c * d * f + a * b * c * e * f + a * b * d * e * f + a * c * d * e * f + b * c * d * e * f;
                break;
            case PASS_TYPE_6_L_7:
                betCount = a * b * c * d * e * f + a * b * c * d * e + a * b * c * d * f + a * b * c * e * f + a * b * d * e * f + a * c * d * e * f
                        + b * c * d * e * f;
                break;
            case PASS_TYPE_6_L_15:
                betCount = a * b + a * c + a * d + a * e + a * f + b * c + b * d + b * e + b * f + c * d + c * e + c * f + d * e + d * f + e * f;
                break;
            case PASS_TYPE_6_L_20:
                betCount = a * b * c + a * b * d + a * b * e + a * b * f + a * c * d + a * c * e + a * c * f + a * d * e + a * d * f + a * e * f +
                        b * c * d + b * c * e + b * c * f + b * d * e + b * d * f + b * e * f + c * d * e + c * d * f + c * e * f + d * e * f;
                break;
            case PASS_TYPE_6_L_22:
                betCount = a * b * c * d * e * f + a * b * c * d * e + a * b * c * d * f + a * b * c * e * f + a * b * d * e * f + a * c * d * e * f
                        + b * c * d * e * f + a * b * c * d + a * b * c * e + a * b * c * f + a * b * d * e + a * b * d * f + a * b * e * f + a * c * d
                        * e + a * c * d * f + a * c * e * f + a * d * e * f + b * c * d * e + b * c * d * f + b * c * e * f + b * d * e * f + c * d * e
                        * f;
                break;
            case PASS_TYPE_6_L_35:
                betCount = a * b * c + a * b * d + a * b * e + a * b * f + a * c * d + a * c * e + a * c * f + a * d * e + a * d * f + a * e * f +
                        b * c * d + b * c * e + b * c * f + b * d * e + b * d * f + b * e * f + c * d * e + c * d * f + c * e * f + d * e * f + a * b +
                        a * c + a * d + a * e + a * f + b * c + b * d + b * e + b * f + c * d + c * e + c * f + d * e + d * f + e * f;
                break;
            case PASS_TYPE_6_L_42:
                betCount = (a + 1) * (b + 1) * (c + 1) * (d + 1) * (e + 1) * (f + 1) - (a * (b + c + d + e + f + 1) + (c + d + e + f + 1) * b + (d +
                        e + f + 1) * c + (e + f + 1) * d + (e + 1) * (f + 1));

                break;
            case PASS_TYPE_6_L_50:
                // Removes the empty set, the singles, the full set and all five-element subsets,
                // which leaves the pairs, triples and quadruples: 15 + 20 + 15 = 50.
                betCount = (a + 1) * (b + 1) * (c + 1) * (d + 1) * (e + 1) * (f + 1) - (a + b + c + d + e + f + 1) - (a * b * c * d * e * f + (a * b
                        * c * d * e + a * b * c * d * f + a * b * c * e * f + a * b * d * e * f + a * c * d * e * f + b * c * d * e * f));

                break;
            case PASS_TYPE_6_L_57:
                betCount = (a + 1) * (b + 1) * (c + 1) * (d + 1) * (e + 1) * (f + 1) - (a + b + c + d + e + f + 1);

                break;
            case PASS_TYPE_7_L_1:
                betCount = a * b * c * d * e * f * g;
                break;
            case PASS_TYPE_7_L_7:
                betCount = a * b * c * d * e * f + a * b * c * d * e * g + a * b * c * d * f * g + a * b * c * e * f * g + a * b * d * e * f * g + a
                        * c * d * e * f * g + b * c * d * e * f * g;
                break;
            case PASS_TYPE_7_L_8:
                betCount = a * b * c * d * e * f * g + a * b * c * d * e * f + a * b * c * d * e * g + a * b * c * d * f * g + a * b * c * e * f * g + a
                        * b * d * e * f * g + a * c * d * e * f * g + b * c * d * e * f * g;
                break;
            case PASS_TYPE_7_L_21:
                betCount = a * b * c * d * e + a * b * c * d * f + a * b * c * d * g + a * b * c * e * f + a * b * c * e * g + a * b * c * f * g + a
                        * b * d * e * f + a * b * d * e * g + a * b * d * f * g + a * b * e * f * g + a * c * d * e * f + a * c * d * e * g + a * c * d * f
                        * g + a * c * e * f * g + a * d * e * f * g + b * c * d * e * f + b * c * d * e * g + b * c * d * f * g + b * c * e * f * g + b *
                        d * e * f * g + c * d * e * f * g;
                break;
            case PASS_TYPE_7_L_35:
                betCount = a * b * c * d + a * b * c * e + a * b * c * f + a * b * c * g + a * b * d * e + a * b * d * f + a * b * d * g + a * b * e *
                        f + a * b * e * g + a * b * f * g + a * c * d * e + a * c * d * f + a * c * d * g + a * c * e * f + a * c * e * g + a * c * f * g +
                        a * d * e * f + a * d * e * g + a * d * f * g + a * e * f * g + b * c * d * e + b * c * d * f + b * c * d * g + b * c * e * f + b
                        * c * e * g + b * c * f * g + b * d * e * f + b * d * e * g + b * d * f * g + b * e * f * g + c * d * e * f + c * d * e * g + c *
                        d * f * g + c * e * f * g + d * e * f * g;
                break;
            case PASS_TYPE_7_L_120:
                betCount = (a + 1) * (b + 1) * (c + 1) * (d + 1) * (e + 1) * (f + 1) * (g + 1) - (a + b + c + d + e + f + g + 1);

                break;
            case PASS_TYPE_8_L_1:
                betCount = a * b * c * d * e * f * g * h;
                break;
            case PASS_TYPE_8_L_8:
                betCount = a * b * c * d * e * f * g + a * b * c * d * e * f * h + a * b * c * d * e * g * h + a * b * c * d * f * g * h + a * b * c
                        * e * f * g * h + a * b * d * e * f * g * h + a * c * d * e * f * g * h + b * c * d * e * f * g * h;
                break;
            case PASS_TYPE_8_L_9:
                betCount = a * b * c * d * e * f * g * h + a * b * c * d * e * f * g + a * b * c * d * e * f * h + a * b * c * d * e * g * h + a * b
                        * c * d * f * g * h + a * b * c * e * f * g * h + a * b * d * e * f * g * h + a * c * d * e * f * g * h + b * c * d * e * f * g *
                        h;
                break;
            case PASS_TYPE_8_L_28:
                betCount = a * b * c * d * e * f + a * b * c * d * e * g + a * b * c * d * e * h + a * b * c * d * f * g + a * b * c * d * f * h + a
                        * b * c * d * g * h + a * b * c * e * f * g + a * b * c * e * f * h + a * b * c * e * g * h + a * b * c * f * g * h + a * b * d *
                        e * f * g + a * b * d * e * f * h + a * b * d * e * g * h + a * b * d * f * g * h + a * b * e * f * g * h + a * c * d * e * f *
                        g + a * c * d * e * f * h + a * c * d * e * g * h + a * c * d * f * g * h + a * c * e * f * g * h + a * d * e * f * g * h + b *
                        c * d * e * f * g + b * c * d * e * f * h + b * c * d * e * g * h + b * c * d * f * g * h + b * c * e * f * g * h + b * d * e *
                        f * g * h + c * d * e * f * g * h;
                break;
            case PASS_TYPE_8_L_56:
                betCount = a * b * c * d * e + a * b * c * d * f + a * b * c * d * g + a * b * c * d * h + a * b * c * e * f + a * b * c * e * g + a
                        * b * c * e * h + a * b * c * f * g + a * b * c * f * h + a * b * c * g * h + a * b * d * e * f + a * b * d * e * g + a * b * d *
                        e * h + a * b * d * f * g + a * b * d * f * h + a * b * d * g * h + a * b * e * f * g + a * b * e * f * h + a * b * e * g * h +
                        a * b * f * g * h + a * c * d * e * f + a * c * d * e * g + a * c * d * e * h + a * c * d * f * g + a * c * d * f * h + a * c *
                        d * g * h + a * c * e * f * g + a * c * e * f * h + a * c * e * g * h + a * c * f * g * h + a * d * e * f * g + a * d * e * f *
                        h + a * d * e * g * h + a * d * f * g * h + a * e * f * g * h + b * c * d * e * f + b * c * d * e * g + b * c * d * e * h + b *
                        c * d * f * g + b * c * d * f * h + b * c * d * g * h + b * c * e * f * g + b * c * e * f * h + b * c * e * g * h + b * c * f *
                        g * h + b * d * e * f * g + b * d * e * f * h + b * d * e * g * h + b * d * f * g * h + b * e * f * g * h + c * d * e * f * g +
                        c * d * e * f * h + c * d * e * g * h + c * d * f * g * h + c * e * f * g * h + d * e * f * g * h;
                break;
            case PASS_TYPE_8_L_70:
                betCount = a * b * c * d + a * b * c * e + a * b * c * f + a * b * c * g + a * b * c * h + a * b * d * e + a * b * d * f + a * b * d *
                        g + a * b * d * h + a * b * e * f + a * b * e * g + a * b * e * h + a * b * f * g + a * b * f * h + a * b * g * h + a * c * d *
                        e + a * c * d * f + a * c * d * g + a * c * d * h + a * c * e * f + a * c * e * g + a * c * e * h + a * c * f * g + a * c * f *
                        h + a * c * g * h + a * d * e * f + a * d * e * g + a * d * e * h + a * d * f * g + a * d * f * h + a * d * g * h + a * e * f *
                        g + a * e * f * h + a * e * g * h + a * f * g * h + b * c * d * e + b * c * d * f + b * c * d * g + b * c * d * h + b * c * e *
                        f + b * c * e * g + b * c * e * h + b * c * f * g + b * c * f * h + b * c * g * h + b * d * e * f + b * d * e * g + b * d * e *
                        h + b * d * f * g + b * d * f * h + b * d * g * h + b * e * f * g + b * e * f * h + b * e * g * h + b * f * g * h + c * d * e *
                        f + c * d * e * g + c * d * e * h + c * d * f * g + c * d * f * h + c * d * g * h + c * e * f * g + c * e * f * h + c * e * g *
                        h + c * f * g * h + d * e * f * g + d * e * f * h + d * e * g * h + d * f * g * h + e * f * g * h;
                break;
            case PASS_TYPE_8_L_247:
                betCount = (a + 1) * (b + 1) * (c + 1) * (d + 1) * (e + 1) * (f + 1) * (g + 1) * (h + 1) - (a + b + c + d + e + f + g + h + 1);

                break;
            case PASS_TYPE_9_L_1:
                // Multiplying i by the product of a to h gives the product of all nine counts.
                betCount = i * (a * b * c * d * e * f * g * h);
                break;
        }
        return betCount;
    }

    /**
     * Parses the JSON stored under COMPANY_ADDRESS in USER_INFO with Gson. An empty or missing
     * value gives null, and malformed JSON makes Gson throw JsonSyntaxException.
     */
    protected static BN_CompanyAddress getCompanyAddress(Context context) {
        PrefStore prefStore = new PrefStore(context, "USER_INFO");
        String info = prefStore.getString("COMPANY_ADDRESS", "");
        if (!TextUtils.isEmpty(info)) {
            BN_CompanyAddress address = new Gson().fromJson(info, BN_CompanyAddress.class);
            return address;
        }

        return null;
    }

    /**
     * Returns true only when the stored address has a mobile, reaName and sex, and a non-zero
     * DCID. Otherwise it shows a dialog and returns false immediately, without waiting for the
     * user. The cancel button dismisses the dialog; the other button opens FG_CompanyInfo inside
     * AC_ContainFGBase.
     */
    public static boolean checkUserInfoComplete(final Context context) {

        BN_CompanyAddress bnCompanyAddress = getCompanyAddress(context);

        if (bnCompanyAddress == null || TextUtils.isEmpty(bnCompanyAddress.getMobile()) || TextUtils.isEmpty(bnCompanyAddress.getReaName())
                || TextUtils.isEmpty(bnCompanyAddress.getSex()) || bnCompanyAddress.getDCID() == 0) {

            String msg = context.getResources().getString(R.string.update_user_info_hint);
            confirmDialog = DialogHelper.getInstance(context).showStyledDialog(null, null, msg,
                    context.getResources().getString(R.string
                            .cancel),
                    context.getResources().getString(R.string
                            .update_user_info_hint_2), null, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Reads the static field at click time, so it dismisses whichever
                            // dialog checkUserInfoComplete stored last.
                            confirmDialog.dismiss();
                        }
                    }, new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            Intent intent = AC_ContainFGBase.createIntent(context, FG_CompanyInfo.class.getName(), "");
                            context.startActivity(intent);
                        }
                    });

            confirmDialog.show();
            return false;
        }

        return true;
    }

    /**
     * Set by checkUserInfoComplete before show is called, and read by the cancel listener.
     */
    static CustomDialog confirmDialog;
}
