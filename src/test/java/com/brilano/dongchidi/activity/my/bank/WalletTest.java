/*
 * Exercises the withdrawal screen and bank-card management against the test server. setUp starts
 * the server and opens the USER_INFO preferences, which logIn fills with the user's balance before
 * any screen opens. The helpers next, row, pickRow and bindCard follow started activities and list
 * rows as a user moves through them. The tests cover a zero balance, binding two cards and then
 * setting a default and deleting one, a withdrawal checked against a minimum, and a refusal by the
 * server when the stored balance is out of date.
 */
package com.brilano.dongchidi.activity.my.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.my.Tap;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The withdrawal screen reads the balance the "me" tabs store (DIST_BALANCE, from the person
 * card's DistillBalance) before they open it; the tests store it as they do. Money is only ever
 * given to a user here, in the server's records.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    @After
    public void closeScreens() {
        Tap.closeAll();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created in setUp; logIn and bindSetDefaultDelete write to it.
     */
    private PrefStore prefs;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        prefs = new PrefStore(app, "USER_INFO");
    }

    private JsonObject user(int id) {
        return TestServer.store().find("users", "UserID", id);
    }

    private void logIn(String token, int id) {
        Screens.logIn(token, id);
        // Copies the balance from the server record at this moment, or "0" when the record has
        // none. Later changes to the record are not seen by the screen, and
        // staleBalanceRefusedByServer relies on that.
        prefs.put("DIST_BALANCE", user(id).has("DistillBalance") ? user(id).get("DistillBalance").getAsString() : "0");
    }

    private AC_ContainFGBase next(AC_ContainFGBase from) {
        // getNextStartedActivity takes the intent off the given activity's queue, so each started
        // screen can be taken only once.
        return Screens.start(AC_ContainFGBase.class, shadowOf(from).getNextStartedActivity());
    }

    /** The list row showing this text, as a user sees and taps it. */
    private View row(AC_ContainFGBase page, String text) throws Exception {
        // Climbs from the matching text view up to the child of the ListView, the view whose
        // position the list knows. Text outside any ListView runs the climb off the top and ends
        // in an exception.
        View view = Tap.awaitText(page, text);
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private void pickRow(AC_ContainFGBase page, String text) throws Exception {
        View row = row(page, text);
        ListView list = (ListView) row.getParent();
        // Sends the row through the list's item-click path with its adapter position and an item
        // id of 0, as a real tap would.
        list.performItemClick(row, list.getPositionForView(row), 0);
    }

    /**
     * Follows the path add-card row, bind screen, bank picker, picked bank, typed number, bind. It
     * waits until the bind screen finishes, so the next call starts from the card list again.
     */
    private void bindCard(AC_ContainFGBase list, String bank, String number) throws Exception {
        Tap.on(list, R.id.rl_add_bank);
        AC_ContainFGBase bind = next(list);
        Tap.on(bind, R.id.ll_bank);
        AC_ContainFGBase banks = next(bind);
        pickRow(banks, bank);
        Tap.awaitText(bind, bank);
        Tap.type(bind, R.id.et_bank_number, number);
        Tap.on(bind, R.id.btn_bind);
        Tap.await(bind::isFinishing);
    }

    /** M11: a zero balance: the notice shows and the withdraw button stays off. */
    @Test
    public void zeroBalanceRefused() throws Exception {
        logIn("token-1001", 1);
        AC_ContainFGBase page = Screens.open(FG_Bank_Drawing.class, null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_no_money).getVisibility());
        assertFalse(page.findViewById(R.id.btn_drawing).isEnabled());
        // The hint is expected to contain 10.0, the same figure the below-minimum toast carries in
        // withdraw.
        Tap.await(() -> String.valueOf(((EditText) page.findViewById(R.id.et_bank_drawing_money)).getHint()).contains("10.0"));
    }

    /** M11: with no card, the card row leads to my cards; FG_Bind_Bank binds two, one is made default, the other deleted. */
    @Test
    public void bindSetDefaultDelete() throws Exception {
        logIn("token-1001", 1);
        user(1).addProperty("RealityName", "Lin Yi");
        prefs.put("REAL_NAME", "Lin Yi");
        AC_ContainFGBase drawing = Screens.open(FG_Bank_Drawing.class, null);
        Tap.on(drawing, R.id.ll_bank_number);
        AC_ContainFGBase list = next(drawing);
        bindCard(list, "ICBC", "6222020200001111");
        Tap.awaitText(list, "6222020200001111");
        // The drawing screen, still open beneath the list, is expected to show the bank name with
        // the number's last nine digits, so 6222020200001111 becomes 200001111.
        Tap.awaitText(drawing, "ICBC(200001111)");
        bindCard(list, "China Construction Bank", "6216610200002222");
        Tap.awaitText(list, "6216610200002222");

        // The default toggle sits inside the row and is clicked directly. The awaits that follow
        // run the looper until the server marks the card and the drawing screen switches to it,
        // with 6216610200002222 shown as 200002222.
        row(list, "6216610200002222").findViewById(R.id.ll_set_default).performClick();
        Tap.await(() -> TestServer.store().find("bankCards", "CardNumber", "6216610200002222").get("IsDefault").getAsBoolean());
        Tap.awaitText(drawing, "China Construction Bank(200002222)");
        row(list, "6222020200001111").findViewById(R.id.tv_delete).performClick();
        // The server count is awaited before the list, so the deletion is confirmed on both sides.
        Tap.await(() -> TestServer.store().select("bankCards", "UserID", 1).size() == 1);
        Tap.await(() -> Screens.findText(list.getWindow().getDecorView(), "6222020200001111") == null);
    }

    /** M11: a withdrawal: below the minimum is refused on the screen; 20 of 50 goes out from the picked card. */
    @Test
    public void withdraw() throws Exception {
        // The balance is set before logIn so that 50 is what gets stored for the screen.
        user(7).addProperty("DistillBalance", 50);
        logIn("token-1007", 7);
        AC_ContainFGBase page = Screens.open(FG_Bank_Drawing.class, null);
        Tap.awaitText(page, "China Merchants Bank(200001234)");
        Tap.on(page, R.id.ll_bank_number);
        AC_ContainFGBase select = next(page);
        pickRow(select, "China Merchants Bank");
        // Picking a card is expected to close the picker at once, without waiting.
        assertTrue(select.isFinishing());

        Tap.type(page, R.id.et_bank_drawing_money, "5");
        Tap.on(page, R.id.btn_drawing);
        // 5 is below the 10.0 minimum, so the toast is checked right after the click, with no wait
        // for any server answer.
        assertEquals(app.getString(R.string.drawing_less_1, "10.0"), ShadowToast.getTextOfLatestToast());
        Tap.type(page, R.id.et_bank_drawing_money, "20");
        Tap.on(page, R.id.btn_drawing);
        Tap.await(page::isFinishing);
        JsonArray drawings = TestServer.store().list("drawings");
        assertEquals(20, drawings.get(0).getAsJsonObject().get("Money").getAsInt());
        // 20 taken from a balance of 50 leaves 30 in the server record.
        assertEquals(30, user(7).get("DistillBalance").getAsInt());
        assertEquals(app.getString(R.string.drawing_success), ShadowToast.getTextOfLatestToast());
    }

    /** M11: a balance spent since the "me" tab read it: the server refuses and the screen says so. */
    @Test
    public void staleBalanceRefusedByServer() throws Exception {
        user(7).addProperty("DistillBalance", 50);
        logIn("token-1007", 7);
        // The record drops to 15 after 50 was stored, so 20 passes the screen's own check but not
        // the server's. No drawing is recorded and the button is enabled again.
        user(7).addProperty("DistillBalance", 15);
        AC_ContainFGBase page = Screens.open(FG_Bank_Drawing.class, null);
        Tap.awaitText(page, "China Merchants Bank(200001234)");
        Tap.type(page, R.id.et_bank_drawing_money, "20");
        Tap.on(page, R.id.btn_drawing);
        Tap.await(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, TestServer.store().list("drawings").size());
        assertTrue(page.findViewById(R.id.btn_drawing).isEnabled());
    }
}
