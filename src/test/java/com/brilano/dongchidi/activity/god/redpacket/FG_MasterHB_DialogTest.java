/*
 * Covers experts' red packets end to end against the local test server. A fan draws the packet
 * that pops up on an expert's page, then opens its draw details and the expert's packet history.
 * The expert sends fan, goal and follow-bet packets through the send forms, whose checks refuse
 * bad input before any request is made. A list page shows an app-wide packet pop-up. The tests
 * seed or change balances and packet records straight in the server's store and read the store
 * back, so each assertion covers both the screen and what the server recorded.
 */
package com.brilano.dongchidi.activity.god.redpacket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.god.Experts;
import com.brilano.dongchidi.activity.god.FG_GodList_RecycleView;
import com.brilano.dongchidi.activity.god.FG_MasterDetail;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** G4: an expert's red packet, drawn from the pop-up of his page; its draws; his packets. */
@RunWith(RobolectricTestRunner.class)
public class FG_MasterHB_DialogTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void drawThenDetailAndHistory() throws Exception {
        // User 1 is a fan who has not drawn packet 1, so opening expert 7's page makes the packet
        // dialog appear by itself.
        Screens.logIn("token-1001", 1);
        AC_ContainFGBase page = Screens.open(FG_MasterDetail.class, FG_MasterDetail.buildArgs(7, ""));
        // the packet the fan has not drawn pops up with the page
        TestServer.await(() -> Screens.fragment(page, FG_MasterHB_Dialog.class) != null);
        FG_MasterHB_Dialog packet = Screens.fragment(page, FG_MasterHB_Dialog.class);
        // Opening the packet sends the draw; the amount appears in the dialog once the reply is
        // back.
        packet.getDialog().findViewById(R.id.iv_open).performClick();
        // 45.50 left for 117 fans: 0.38 each
        TestServer.await(() -> "0.38".equals(packet.hbValueText.getText().toString()));
        // The draw is stored under the fan's uid with the same money and credited to his balance,
        // and packet 1's count of picked fans rises to 4.
        JsonObject drawn = TestServer.store().find("redpacketDraws", "uid", 1);
        assertEquals("0.38", drawn.get("money").getAsString());
        assertEquals(0.38, TestServer.store().find("users", "UserID", 1).get("Balance").getAsDouble(), 0.001);
        assertEquals(4, TestServer.store().find("redpackets", "id", 1).get("pickedFans").getAsInt());

        packet.getDialog().findViewById(R.id.tv_query_detail).performClick();
        // The detail page starts as a new activity; Screens.start builds it from the intent that
        // the tap recorded.
        AC_ContainFGBase detail = Screens.start(AC_ContainFGBase.class, shadowOf(page).getNextStartedActivity());
        Screens.awaitText(detail, "Lunch on Chef Wang");
        // Worked figures: packet 1 holds 50.0 for 120 fans. 50.00 less the 45.50 left means three
        // earlier fans drew 4.50, and this draw brings the total to 4.88 across 4 fans.
        Screens.awaitText(detail, detail.getString(R.string.packet_hint_9, 4, 120, detail.getString(R.string.packet_hint_10, 4.88, 50.0)));
        ListView draws = (ListView) detail.findViewById(R.id.lv_refresh);
        // Experts.awaitRow returns the name's view; two levels up is the draw row, whose money
        // view shows the drawn amount.
        assertEquals("0.38元", ((TextView) ((View) Experts.awaitRow(draws, "Foodie Lin").getParent().getParent()).findViewById(R.id.tv_money)).getText().toString());

        // the master's packets, from the head bar of his page
        page.findViewById(R.id.custom_text).performClick();
        // The head bar's custom text opens the expert's packet history: 50.00 sent in all, a count
        // of 1, and this packet's title.
        AC_ContainFGBase history = Screens.start(AC_ContainFGBase.class, shadowOf(page).getNextStartedActivity());
        Screens.awaitText(history, "50.00");
        Screens.awaitText(history, history.getString(R.string.ge_hint, 1));
        Screens.awaitText(history, "Lunch on Chef Wang");
    }

    @Test
    public void sendingNeedsTheBalance() throws Exception {
        // User 7 is expert 7 himself, logged in so that he can send.
        Screens.logIn("token-1007", 7);
        AC_ContainFGBase page = Screens.open(FG_MasterDetail.class, FG_MasterDetail.buildArgs(7, ""));
        // The send button on his own page starts the send screen as a new activity.
        Screens.awaitText(page, page.getString(R.string.send_redpacket)).performClick();
        AC_ContainFGBase send = Screens.start(AC_ContainFGBase.class, shadowOf(page).getNextStartedActivity());
        TestServer.await(() -> Screens.fragment(send, FG_SendRedpacket_Content.class) != null);
        FG_SendRedpacket_Content fans = Screens.fragment(send, FG_SendRedpacket_Content.class);
        fans.etInputValue.setText("10");
        fans.etPacketCount.setText("5");
        fans.tvPacketDesc.setText("Dinner on me");
        fans.btnSendPacket.performClick();
        // The form asks for confirmation in a dialog, and only its sure button sends the request.
        Experts.exact(fans.dialog.getWindow().getDecorView(), send.getString(R.string.sure)).performClick();
        // The server refuses with a toast at the fixture balance and creates no packet, so the
        // store still holds only packet 1.
        TestServer.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, TestServer.store().list("redpackets").size());

        // Raising the balance to 25.00 lets the same form, still filled in, be sent again.
        TestServer.store().find("users", "UserID", 7).addProperty("Balance", "25.00");
        fans.btnSendPacket.performClick();
        Experts.exact(fans.dialog.getWindow().getDecorView(), send.getString(R.string.sure)).performClick();
        // A successful send closes the send screen.
        TestServer.await(() -> send.isFinishing());
        // The new packet gets id 2, type fans, 5 shares and 10.0 in total. The balance falls from
        // 25.00 to 15.0, and the earlier packet 1 is marked inactive.
        JsonObject sent = TestServer.store().find("redpackets", "id", 2);
        assertEquals("fans", sent.get("type").getAsString());
        assertEquals(5, sent.get("fans").getAsInt());
        assertEquals(10.0, sent.get("totalMoney").getAsDouble(), 0.001);
        assertEquals(15.0, TestServer.store().find("users", "UserID", 7).get("Balance").getAsDouble(), 0.001);
        assertEquals(false, TestServer.store().find("redpackets", "id", 1).get("active").getAsBoolean());
        // The history started after the send now totals 60.00, the earlier 50.00 plus this 10.
        AC_ContainFGBase history = Screens.start(AC_ContainFGBase.class, shadowOf(send).getNextStartedActivity());
        Screens.awaitText(history, "60.00");
        Screens.awaitText(history, "Dinner on me");
    }

    @Test
    public void goalPacketOnAPickedMatch() throws Exception {
        Screens.logIn("token-1007", 7);
        TestServer.store().find("users", "UserID", 7).addProperty("Balance", "25.00");
        // The send screen is opened directly with expert 7's id; its goal form is polled for
        // because its fragments appear after the screen starts.
        AC_ContainFGBase send = Screens.open(FG_SendRedPacket.class, FG_SendRedPacket.newArguments(7));
        TestServer.await(() -> Screens.fragment(send, FG_GoalRedpacket.class) != null);
        FG_GoalRedpacket goal = Screens.fragment(send, FG_GoalRedpacket.class);
        // Entries of 2, 3 and 2 give a maximum of 4.0 in the hint and, once sent, 6 fans and 4.0
        // in total, matching 2 × 2 and 3 × 2.
        goal.etBallMoney.setText("2");
        goal.etPacketCount.setText("3");
        goal.etSendBallCount.setText("2");
        assertEquals(send.getString(R.string.max_send_money_hint, "4.0"), goal.tvMaxSendMoneyValue.getText().toString());
        // Without a picked match the form stops at a toast and sends nothing.
        goal.btnSendPacket.performClick();
        assertEquals(send.getString(R.string.send_goal_hint_3), ShadowToast.getTextOfLatestToast());
        // Running the main looper lets the refused tap's queued work settle before the next tap.
        shadowOf(Looper.getMainLooper()).idle();

        // The match name view opens a match picker as its own activity.
        goal.tvGameNames.performClick();
        AC_ContainFGBase games = Screens.start(AC_ContainFGBase.class, shadowOf(send).getNextStartedActivity());
        ListView list = (ListView) games.findViewById(R.id.lv_refresh);
        // The team name's view is nested inside the row; climbing until the parent is the list
        // itself yields the row view, whose list position performItemClick needs.
        View row = (View) Experts.awaitRow(list, "曼城").getParent();
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        list.performItemClick(row, list.getPositionForView(row), 0);
        // Picking a match closes the picker and writes the two teams back into the form.
        TestServer.await(() -> games.isFinishing());
        assertEquals("曼城 VS 热刺", goal.tvGameNames.getText().toString());
        // Tapping the major team's name picks that side, which is then sent as side 1.
        goal.tvMajorName.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        goal.btnSendPacket.performClick();
        Experts.exact(goal.dialog.getWindow().getDecorView(), send.getString(R.string.sure)).performClick();
        TestServer.await(() -> send.isFinishing());
        // The stored packet carries the goal type together with the picked match's issue number
        // and side.
        JsonObject sent = TestServer.store().find("redpackets", "id", 2);
        assertEquals("goal", sent.get("type").getAsString());
        assertEquals(6, sent.get("fans").getAsInt());
        assertEquals(4.0, sent.get("totalMoney").getAsDouble(), 0.001);
        assertEquals("001", sent.get("issueNo").getAsString());
        assertEquals(1, sent.get("side").getAsInt());
    }

    @Test
    public void aPacketGoneBeforeOpeningShowsWhy() throws Exception {
        Screens.logIn("token-1001", 1);
        AC_ContainFGBase page = Screens.open(FG_MasterDetail.class, FG_MasterDetail.buildArgs(7, ""));
        TestServer.await(() -> Screens.fragment(page, FG_MasterHB_Dialog.class) != null);
        FG_MasterHB_Dialog packet = Screens.fragment(page, FG_MasterHB_Dialog.class);
        // The packet is switched off on the server after the dialog has appeared, so the draw
        // request meets a packet that is already finished.
        TestServer.store().find("redpackets", "id", 1).addProperty("active", false);
        packet.getDialog().findViewById(R.id.iv_open).performClick();
        // The dialog switches to its failed layout and shows the server's reason, and no draw is
        // recorded for user 1.
        TestServer.await(() -> packet.openLoseLayout.getVisibility() == View.VISIBLE);
        assertEquals("红包已经领完了", packet.errorText.getText().toString());
        assertEquals(0, TestServer.store().select("redpacketDraws", "uid", 1).size());
    }

    @Test
    public void theFormsRefuseTooLittleMoneyAndALowBetLimit() throws Exception {
        Screens.logIn("token-1007", 7);
        TestServer.store().find("users", "UserID", 7).addProperty("Balance", "25.00");
        AC_ContainFGBase send = Screens.open(FG_SendRedPacket.class, FG_SendRedPacket.newArguments(7));
        // Both forms live on this screen; the test waits for the follow-bet one before using
        // either of them.
        TestServer.await(() -> Screens.fragment(send, FG_SendRedpacket_Content_2.class) != null);
        // under 0.01 a packet
        FG_SendRedpacket_Content fans = Screens.fragment(send, FG_SendRedpacket_Content.class);
        // 0.04 over 5 packets is 0.008 each, under the 0.01 floor, so the form refuses with a
        // toast before any request.
        fans.etInputValue.setText("0.04");
        fans.etPacketCount.setText("5");
        fans.btnSendPacket.performClick();
        assertEquals(send.getString(R.string.red_packet_money_null), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // a follow-bet packet needs a bet of at least 2 yuan
        FG_SendRedpacket_Content followBet = Screens.fragment(send, FG_SendRedpacket_Content_2.class);
        followBet.etInputValue.setText("5");
        followBet.etPacketCount.setText("5");
        // A bet limit of 1 is below the 2 needed, so the form refuses it; 20 then passes.
        followBet.et_packet_limit.setText("1");
        followBet.btnSendPacket.performClick();
        assertEquals(send.getString(R.string.red_packet_limit_null), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        followBet.et_packet_limit.setText("20");
        followBet.btnSendPacket.performClick();
        Experts.exact(followBet.dialog.getWindow().getDecorView(), send.getString(R.string.sure)).performClick();
        TestServer.await(() -> TestServer.store().find("redpackets", "id", 2) != null);
        assertEquals("followBet", TestServer.store().find("redpackets", "id", 2).get("type").getAsString());
        // The stored packet has the follow-bet type and the bet limit as entered.
        assertEquals(20, TestServer.store().find("redpackets", "id", 2).get("betMoneyLimit").getAsInt());
    }

    /** A pasted amount with a second dot, or past two decimals, leaves the amount as it was. */
    @Test
    public void aPastedAmountKeepsOneDotAndTwoDecimals() throws Exception {
        Screens.logIn("token-1007", 7);
        AC_ContainFGBase send = Screens.open(FG_SendRedPacket.class, FG_SendRedPacket.newArguments(7));
        TestServer.await(() -> Screens.fragment(send, FG_SendRedpacket_Content.class) != null);
        FG_SendRedpacket_Content fans = Screens.fragment(send, FG_SendRedpacket_Content.class);
        fans.etInputValue.setText("1.2");
        // "1.2" plus "0.5" would read 1.20.5, which has a second dot, so the edit is dropped.
        fans.etInputValue.getText().append("0.5");
        assertEquals("1.2", fans.etInputValue.getText().toString());
        // "1.2" plus "34" would read 1.234, which has three decimals, so this edit is dropped as
        // well.
        fans.etInputValue.getText().append("34");
        assertEquals("1.2", fans.etInputValue.getText().toString());
    }

    @Test
    public void anEmptyBetLimitShowsTheHint() throws Exception {
        Screens.logIn("token-1007", 7);
        AC_ContainFGBase send = Screens.open(FG_SendRedPacket.class, FG_SendRedPacket.newArguments(7));
        TestServer.await(() -> Screens.fragment(send, FG_SendRedpacket_Content_2.class) != null);
        FG_SendRedpacket_Content followBet = Screens.fragment(send, FG_SendRedpacket_Content_2.class);
        followBet.etInputValue.setText("5");
        followBet.etPacketCount.setText("5");
        // An empty bet limit gives the same toast as a limit that is too low.
        followBet.btnSendPacket.performClick();
        assertEquals(send.getString(R.string.red_packet_limit_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appWidePopupLeadsToTheExpert() throws Exception {
        Screens.logIn("token-1001", 1);
        // The CAB_BUY value is stored in the USER_INFO preferences before the page opens and reads
        // them.
        new PrefStore(RuntimeEnvironment.getApplication(), "USER_INFO").put("CAB_BUY", 1);
        AC_ContainFGBase page = Screens.open(FG_GodList_RecycleView.class, null);
        // a tab host shows its page again: the active packet of any expert pops up once
        FG_GodList_RecycleView list = Screens.fragment(page, FG_GodList_RecycleView.class);
        // commitNow runs the hide and the show at once, so the fragment gets the same visibility
        // change a tab host gives it on returning.
        page.getSupportFragmentManager().beginTransaction().hide(list).commitNow();
        page.getSupportFragmentManager().beginTransaction().show(list).commitNow();
        TestServer.await(() -> Screens.fragment(page, FG_MasterHB_All_Dialog.class) != null);
        FG_MasterHB_All_Dialog popup = Screens.fragment(page, FG_MasterHB_All_Dialog.class);
        // The pop-up names the expert whose packet is active.
        assertEquals("Chef Wang", ((TextView) popup.getDialog().findViewById(R.id.tv_master_remark)).getText().toString());
        // Its detail link opens FG_MasterDetail with masterId 7 in the container's arguments.
        popup.getDialog().findViewById(R.id.tv_query_detail).performClick();
        Intent master = shadowOf(page).getNextStartedActivity();
        assertEquals(FG_MasterDetail.class.getName(), master.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
        assertEquals(7, master.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getInt("masterId"));
    }
}
