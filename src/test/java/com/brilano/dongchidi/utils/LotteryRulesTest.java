package com.brilano.dongchidi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brilano.dongchidi.bean.lottery.BN_LotteryResult;
import com.brilano.dongchidi.bean.lottery.BN_Lottery_Js;

import org.junit.Test;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The lottery rules the pickers and orders rest on: bet counts, prize tables, pass types. */
public class LotteryRulesTest {

    private static void assertBets(int count, BN_LotteryResult result) {
        assertEquals(count, result.getCount());
        assertEquals(count * 2, result.getAccountMoney());
    }

    @Test
    public void numberLotteryBetCounts() {
        // double-colour ball: C(red, 6) x blue; dan-tuo: C(tuo, 6 - dan) x blue
        assertBets(56, LotteryUtil.calcPick6Result(8, 2, 2));
        assertNull(LotteryUtil.calcPick6Result(5, 1, 2));
        assertNull(LotteryUtil.calcPick6Result(6, 0, 2));
        assertBets(15, LotteryUtil.calcPick6DantuoResult(2, 5, 3, 2));
        assertNull(LotteryUtil.calcPick6DantuoResult(6, 5, 1, 2));          // at most 5 dan
        assertNull(LotteryUtil.calcPick6DantuoResult(1, 5, 1, 2));          // dan + tuo under 7
        assertNull(LotteryUtil.calcPick6DantuoResult(2, 5, 0, 2));
        // Super Lotto: C(front, 5) x C(back, 2); dan-tuo front C(tuo, 5 - dan), back C(tuo, 2 - dan)
        assertBets(18, LotteryUtil.calcFrontBackResult(6, 3, 2));
        assertEquals(54, LotteryUtil.calcFrontBackResult(6, 3, 3).getAccountMoney());   // add-on: 3 a bet
        assertNull(LotteryUtil.calcFrontBackResult(4, 2, 2));
        assertNull(LotteryUtil.calcFrontBackResult(5, 1, 2));
        assertBets(12, LotteryUtil.calcFrontBackDantuoResult(3, 4, 1, 2, 2));
        assertBets(18, LotteryUtil.calcFrontBackDantuoResult(3, 4, 0, 3, 2));
        assertNull(LotteryUtil.calcFrontBackDantuoResult(5, 4, 0, 3, 2));
        assertNull(LotteryUtil.calcFrontBackDantuoResult(3, 4, 2, 3, 2));
        // 3D / Pailie 3: direct is the product, group three n(n - 1), group six C(n, 3)
        assertBets(24, LotteryUtil.calcTripleProduct(2, 3, 4, 2));
        assertNull(LotteryUtil.calcTripleProduct(2, 0, 4, 2));
        assertBets(12, LotteryUtil.calcPairResult(4, 2));
        assertNull(LotteryUtil.calcPairResult(1, 2));
        assertBets(4, LotteryUtil.calcTripleResult(4, 2));
        assertNull(LotteryUtil.calcTripleResult(2, 2));
        // 11-choose-5: any-N C(n, N); first two / three in order: the product
        assertBets(21, LotteryUtil.calcXuan5Result(7, 5, 2));
        assertNull(LotteryUtil.calcXuan5Result(4, 5, 2));
        assertBets(6, LotteryUtil.calcPick5Pair(2, 3, 2));
        assertBets(6, LotteryUtil.calcTripleCombo(1, 2, 3, 2));
    }

    @Test
    public void kuai3BetCountsAndOdds() {
        assertBets(3, LotteryUtil.calculateLotteryResult(1, 3, 0, 0));       // three sums
        assertBets(3, LotteryUtil.calculateLotteryResult(3, 2, 1, 0));       // two triples + all triples
        assertBets(5, LotteryUtil.calculateLotteryResult(4, 4, 1, 0));       // C(4,3) + straight
        assertBets(7, LotteryUtil.calculateLotteryResult(7, 2, 3, 1));       // 2 pairs x 3 singles + 1
        assertBets(1, LotteryUtil.calculateLotteryResult(7, 2, 0, 1));       // no single: the pair-any only
        assertBets(6, LotteryUtil.calculateLotteryResult(8, 4, 0, 0));       // C(4,2)
        assertBets(6, LotteryUtil.calcKuai3Result(7, 2, 3));
        assertBets(0, LotteryUtil.calcKuai3Result(7, 2, 0));
        assertBets(4, LotteryUtil.calcKuai3Result(4, 4, 0));
        assertEquals(240, LotteryUtil.getKuai3Odds(1, 3));
        assertEquals(240, LotteryUtil.getKuai3Odds(1, 18));
        assertEquals(9, LotteryUtil.getKuai3Odds(1, 10));
        assertEquals(80, LotteryUtil.getKuai3Odds(1, 17));
        assertEquals(0, LotteryUtil.getKuai3Odds(1, 2));
        assertEquals(240, LotteryUtil.getKuai3Odds(3, 0));
        assertEquals(8, LotteryUtil.getKuai3Odds(8, 0));
    }

    /** The smart chase prices 11-choose-5 by getXuan5Count: it must pay what the prize table pays. */
    @Test
    public void elevenChooseFiveChasePricesAsThePrizeTable() {
        for (int play = 9; play <= 13; play++) {
            assertEquals("play " + play, LotteryUtil.getXuan5Prize(0, play), LotteryUtil.getXuan5Count(play));
        }
        assertEquals(130, LotteryUtil.getXuan5Count(10));                   // first two in order
        assertEquals(195, LotteryUtil.getXuan5Count(13));                   // first three, any order
        assertEquals(190, LotteryUtil.getXuan5Prize(7, 3));                 // any-3 with 7 balls: C(5,3) x 19
        assertEquals(78, LotteryUtil.getXuan5Prize(8, 7));                  // any-7 with 8 balls: C(3,2) x 26
    }

    @Test
    public void passTypeCounts() {
        assertEquals(6, LotteryUtil.calcPassTypeCount("2串1", Arrays.asList(2, 3)));
        assertEquals(5, LotteryUtil.calcPassTypeCount("3串3", Arrays.asList(2, 1, 1)));
        assertEquals(7, LotteryUtil.calcPassTypeCount("3串4", Arrays.asList(2, 1, 1)));
        assertEquals(5, LotteryUtil.calcPassTypeCount("4串5", Arrays.asList(1, 1, 1, 1)));
        assertEquals(11, LotteryUtil.calcPassTypeCount("4串11", Arrays.asList(1, 1, 1, 1)));
        assertEquals(247, LotteryUtil.calcPassTypeCount("8串247", Arrays.asList(1, 1, 1, 1, 1, 1, 1, 1)));
        assertEquals(0, LotteryUtil.calcPassTypeCount("9串9", Arrays.asList(1, 1)));
        // Ren 9 over ten games, one of them with two results: 1 + 9 x 2
        BN_Lottery_Js ren9 = new BN_Lottery_Js();
        ren9.setPassType("9串1");
        ren9.setArrCount("2,1,1,1,1,1,1,1,1,1");
        assertEquals(19, LotteryUtil.calcJsBetCount(ren9));
        BN_Lottery_Js twoOfThree = new BN_Lottery_Js();
        twoOfThree.setPassType("2串1");
        twoOfThree.setArrCount("2,1,3");
        assertEquals(11, LotteryUtil.calcJsBetCount(twoOfThree));            // 2 + 6 + 3
    }

    /** The JC orders count bets on the arithmetic page (lottery_arith.html): it must count as LotteryUtil does. */
    @Test
    public void arithmeticPageCountsAsLotteryUtil() throws Exception {
        String html = new String(Files.readAllBytes(Paths.get("src/main/assets/lottery_arith.html")), StandardCharsets.UTF_8);
        String script = html.substring(html.indexOf("<script>") + 8, html.indexOf("</script>"));
        Integer[] counts = {2, 1, 3, 1, 2, 1, 1, 2, 1};
        Context js = Context.enter();
        try {
            js.setOptimizationLevel(-1);
            Scriptable page = js.initStandardObjects();
            js.evaluateString(page, script, "lottery_arith.html", 1, null);
            for (String passType : new String[]{"1串1", "2串1", "3串1", "3串3", "3串4", "4串1", "4串4", "4串5", "4串6", "4串11",
                    "5串1", "5串5", "5串6", "5串10", "5串16", "5串20", "5串26", "6串1", "6串6", "6串7", "6串15", "6串20", "6串22",
                    "6串35", "6串42", "6串50", "6串57", "7串1", "7串7", "7串8", "7串21", "7串35", "7串120", "8串1", "8串8",
                    "8串9", "8串28", "8串56", "8串70", "8串247", "9串1"}) {
                int games = Integer.parseInt(passType.split("串")[0]);
                Integer[] picked = Arrays.copyOf(counts, games);
                Object answer = js.evaluateString(page, "countBets('" + passType + "', parseList('" + Arrays.toString(picked) + "'))", passType, 1, null);
                assertEquals(passType, LotteryUtil.calcPassTypeCount(passType, Arrays.asList(picked)), ((Number) answer).intValue());
            }
        } finally {
            Context.exit();
        }
    }

    /** Random picks are distinct and within range; a range too small for the count gives none (and ends). */
    @Test(timeout = 5000)
    public void randomPicksAreDistinctAndGuarded() {
        int[] all = LotteryUtil.randomDistinct(1, 11, 11);
        Set<Integer> seen = new HashSet<>();
        for (int ball : all) {
            seen.add(ball);
        }
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11)), seen);
        assertNull(LotteryUtil.randomDistinct(1, 11, 12));
    }
}
