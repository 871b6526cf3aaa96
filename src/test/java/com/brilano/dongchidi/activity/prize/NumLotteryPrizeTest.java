/*
 * Robolectric tests that follow a tap from a draw list into its issue detail, using the data
 * TestServer serves. Each test opens a list, waits for a row's text, taps that row and checks
 * which screen the intent from SeedUsers.started names. It then opens that intent with
 * SeedUsers.open and waits for figures or labels on the detail. The number-lottery test also
 * switches the detail's two tabs and follows its buy button into the ball picker.
 */
package com.brilano.dongchidi.activity.prize;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.my.SeedUsers;
import com.brilano.dongchidi.activity.lottery.FG_Shuangse_Ball;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Y10: the draws of a number lottery, one draw's detail with its two tabs and its buy button. */
@RunWith(RobolectricTestRunner.class)
public class NumLotteryPrizeTest {

    @Before
    public void setUp() throws Exception {
        // The server is started before any screen opens, because every list and detail in these
        // tests loads its rows from it.
        TestServer.start();
    }

    @Test
    public void drawListOpensTheDrawsDetailAndItsPicker() throws Exception {
        // Lottery id 3 is the same LotteryID that FG_HomeTest expects in the random-pick order
        // placed from the home tab.
        FragmentActivity list = Screens.open(FG_NumLotteryListPrize.class, FG_NumLotteryListPrize.newArguments(3));
        // Waiting for the older draw first confirms the list has loaded before the newer row is
        // looked up and tapped.
        Screens.awaitText(list, "2024056");
        ResultsScreens.tapItem(Screens.awaitText(list, "2024057"));
        Intent next = SeedUsers.started(list);
        assertEquals(FG_NumLotteryDetailPrize.class.getName(), SeedUsers.screen(next));

        // CAB_BUY is written into the USER_INFO preferences before SeedUsers.open, so the value is
        // present from the moment the detail is created.
        new PrefStore(RuntimeEnvironment.getApplication(), "USER_INFO").put("CAB_BUY", 1);
        FragmentActivity detail = SeedUsers.open(next);
        Screens.awaitText(detail, "362,014,118");
        Screens.awaitText(detail, "183,562");
        // This first tap on the detail uses a plain performClick; the later taps go through
        // ResultsScreens.click, which idles the main looper first so ButterKnife accepts another
        // click.
        detail.findViewById(R.id.tv_prize_mapped).performClick();
        // Picking the mapped tab hides the prize grid and shows the mapped layout in its place.
        assertEquals(View.GONE, detail.findViewById(R.id.gv_prize).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_prize_mapped).getVisibility());
        ResultsScreens.click(detail.findViewById(R.id.tv_prize_detail));
        // The detail tab brings the grid back, so the two tabs swap the same pair of views.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.gv_prize).getVisibility());
        ResultsScreens.click(detail.findViewById(R.id.tv_buy_lottery));
        assertEquals(FG_Shuangse_Ball.class.getName(), SeedUsers.screen(SeedUsers.started(detail)));
    }

    @Test
    public void ren14ListOpensTheIssuesDetail() throws Exception {
        // Lottery id 11 opens the Ren 14 list, whose issue numbers have five digits rather than
        // seven.
        FragmentActivity list = Screens.open(FG_Ren14LotteryListPrize.class, FG_Ren14LotteryListPrize.newArguments(11));
        ResultsScreens.tapItem(Screens.awaitText(list, "24075"));
        Intent next = SeedUsers.started(list);
        assertEquals(FG_Ren14PrizeDetail.class.getName(), SeedUsers.screen(next));
        FragmentActivity detail = SeedUsers.open(next);
        Screens.awaitText(detail, "28,412,066");                 // Ren 14 sales
        Screens.awaitText(detail, "3,506");                      // the Ren 9 prize
        Screens.awaitText(detail, "亚特兰大");                    // the 14th game
    }
}
