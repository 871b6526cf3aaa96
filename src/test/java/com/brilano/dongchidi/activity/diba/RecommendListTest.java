/*
 * Robolectric tests for an expert's recommendation flow, logged in as token-1007. On the football
 * list two JC games are picked, and the server's check then starts FG_SetMasterRecommend. Form
 * tests build its bundle directly and check the price and forecast lines, the event posted on
 * submit and the number keyboard. In one test the class subscribes itself to EventBus to capture
 * that event in submitted.
 */
package com.brilano.dongchidi.activity.diba;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.my.SeedUsers;
import com.brilano.dongchidi.activity.diba.home.FG_Football_Recommend_List;
import com.brilano.dongchidi.activity.lottery.FG_SetMasterRecommend;
import com.brilano.dongchidi.activity.prize.ResultsScreens;
import com.brilano.dongchidi.bean.eventtypes.ET_LotteryBetSpecialLogic;
import com.brilano.dongchidi.bean.god.BN_PlanBetProfitRateVaild;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Y13: an expert picks two JC games on the recommend list; the server's check leads to the recommendation form with its rates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")               // the game rows of the lottery layouts are tall
public class RecommendListTest {

    /**
     * Server first, then login as the expert, before every test.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1007", 7);
    }

    @Test
    public void twoPickedGamesLeadToTheRecommendationForm() throws Exception {
        FragmentActivity games = Screens.open(FG_Football_Recommend_List.class, null);
        Screens.awaitText(games, "热刺");
        PrefStore app = new PrefStore(RuntimeEnvironment.getApplication(), "sugarBean");
        TestServer.await(() -> !app.getBoolean("FIRST_OPEN_FOOTBALL", true));   // the list is rebuilt with the analyses
        // ll_num_0 is the first option of the 热刺 row; the 赫塔费 row is awaited over frames before it
        // is tapped.
        ResultsScreens.click(ResultsScreens.row(games, "热刺").findViewById(R.id.ll_num_0));
        SeedUsers.awaitFrames(() -> Screens.findText(games.getWindow().getDecorView(), "赫塔费") != null);
        ResultsScreens.click(ResultsScreens.row(games, "赫塔费").findViewById(R.id.ll_num_0));
        // With two games picked, btn_sure leads to FG_SetMasterRecommend.
        ResultsScreens.click(games.findViewById(R.id.btn_sure));
        Intent next = SeedUsers.started(games);
        assertEquals(FG_SetMasterRecommend.class.getName(), SeedUsers.screen(next));

        FragmentActivity form = SeedUsers.open(next);
        Screens.awaitText(form, "8%");                                          // a commission rate of the server's
    }

    @Test
    public void aPickInTheOffSaleViewKeepsEveryGameForTheDefaultView() throws Exception {
        // The game 4 row is edited before the list opens, so its first load already carries the
        // new PSState.
        TestServer.store().find("jcFootballGames", "ID", 4).addProperty("PSState", "1,0,1,1,1");
        FragmentActivity games = Screens.open(FG_Football_Recommend_List.class, null);
        Screens.awaitText(games, "热刺");
        PrefStore app = new PrefStore(RuntimeEnvironment.getApplication(), "sugarBean");
        TestServer.await(() -> !app.getBoolean("FIRST_OPEN_FOOTBALL", true));
        FG_Football_Recommend_List list = Screens.fragment(games, FG_Football_Recommend_List.class);
        // The view is switched by calling onMessageForward directly with the string resource id.
        list.onMessageForward(R.string.football_type_2);                     // 拜仁 is not on sale there
        ResultsScreens.click(ResultsScreens.row(games, "热刺").findViewById(R.id.ll_num_0));
        list.onMessageForward(R.string.football_type_1);
        ExpandableListAdapter shown = ((ExpandableListView) games.findViewById(R.id.elv_football)).getExpandableListAdapter();
        // Back in the default view the two groups hold four games together, so a pick made in the
        // other view keeps every game here.
        assertEquals(4, shown.getChildrenCount(0) + shown.getChildrenCount(1));
    }

    @Test
    public void theFormForecastsThePrizeAtTheShownMultiple() throws Exception {
        FragmentActivity form = Screens.open(FG_SetMasterRecommend.class,
                FG_SetMasterRecommend.buildProfitRateBundle(new BN_PlanBetProfitRateVaild(), 1.5f, 4.0f, "", "2串1", 1));
        assertEquals("1注 10倍 共20元", ((TextView) form.findViewById(R.id.tv_price_num)).getText().toString());
        assertEquals("预计奖金：15.0～40.0元", ((TextView) form.findViewById(R.id.tv_pre_price)).getText().toString());
    }

    /**
     * Holds the last event received; it is only set while the test has registered this instance.
     */
    private ET_LotteryBetSpecialLogic submitted;

    /**
     * EventBus's default posting mode delivers on the posting thread, so the event arrives within
     * the click before the assertions run.
     */
    @Subscribe
    public void onEvent(ET_LotteryBetSpecialLogic event) {
        submitted = event;
    }

    @Test
    public void theChosenSchemeTabIsSentAsThePlansType() throws Exception {
        FragmentActivity form = Screens.open(FG_SetMasterRecommend.class,
                FG_SetMasterRecommend.buildProfitRateBundle(new BN_PlanBetProfitRateVaild(), 1.5f, 4.0f, "", "2串1", 1));
        // Registered after the form opens and unregistered before the assertions; onEvent supplies
        // the @Subscribe method that register needs.
        EventBus.getDefault().register(this);
        ResultsScreens.click(form.findViewById(R.id.fl_scheme_public));
        ((TextView) form.findViewById(R.id.et_scheme_content)).setText("热刺主场状态好，赫塔费客场难胜");
        // An ACTION_DOWN at (1,1) near the bar's left edge picks the lowest rating.
        form.findViewById(R.id.rating_index).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ResultsScreens.click(form.findViewById(R.id.tv_lottery_buy));
        EventBus.getDefault().unregister(this);
        assertEquals(1, submitted.recommondType);                               // 1 public, 2 secret, 3 private
        assertEquals(2, submitted.index);                                       // one star
    }

    @Test
    public void aZeroTypedAfterClearingTheMultipleBecomesOne() throws Exception {
        FragmentActivity form = Screens.open(FG_SetMasterRecommend.class,
                FG_SetMasterRecommend.buildProfitRateBundle(new BN_PlanBetProfitRateVaild(), 1.5f, 4.0f, "", "2串1", 1));
        // The click opens the keyboard dialog, and idling the looper shows it before its keys are
        // looked up.
        form.findViewById(R.id.et_bei).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View keys = ShadowDialog.getLatestDialog().findViewById(R.id.ll_keyboard);
        for (String key : new String[]{"5", "\u232B", "0", "\u2713"}) {           // 5, delete, 0, confirm
            Screens.findText(keys, key).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmed "0" becomes a multiple of 1, so 1 × 1 × 2 = 2 yuan.
        assertEquals("1注 1倍 共2元", ((TextView) form.findViewById(R.id.tv_price_num)).getText().toString());
    }
}
