/*
 * Follows a WeChat recharge from the H5 page to the app's pay answer. The page asks to pay 20 by
 * type 11, and TestServer records payment P00000001 with code wx and money 20. The pay screen then
 * shows the cancel-pay warning. The test marks the payment paid, starts WXPayEntryActivity and
 * hands it a PayResp with errCode 0 whose extData begins with that pay number. The entry activity
 * must finish, the recharge screen must close with order_pay_success, and the user's balance must
 * become 20.
 */
package com.brilano.dongchidi.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.h5.ui.activity.home.FG_OrgianPayWebviewPage;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** C8: WeChat's pay answer reaches the page that paid, which asks the server and closes. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void weChatsAnswerReachesTheRechargePage() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        H5_PageForward.h5ForwardToOrgianlPayH5Page(host, "http://127.0.0.1/h5/recharge.html", "Recharge", 2005, true);
        // The container is started from the intent the forward call queued on host, so it carries
        // the FG_OrgianPayWebviewPage name.
        AC_WebViewContainBase screen = Screens.start(AC_WebViewContainBase.class, shadowOf(host).getNextStartedActivity());
        FG_OrgianPayWebviewPage page = Screens.fragment(screen, FG_OrgianPayWebviewPage.class);

        // the page asks to pay 20 by WeChat: the server prepares the payment; no WeChat on this phone
        page.exec("App", "", "cb1", "[{\"type\":11,\"params\":{\"money\":\"20\"}}]");
        // The payment record is written after a server round trip, so it is awaited before it is
        // read.
        TestServer.await(() -> TestServer.store().find("payments", "PayNumber", "P00000001") != null);
        JsonObject payment = TestServer.store().find("payments", "PayNumber", "P00000001");
        assertEquals("wx", payment.get("Code").getAsString());
        assertEquals(20.0, payment.get("Money").getAsDouble(), 0.001);
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.str_cancel_pay_warning)) != null);

        // paid after all (WeChat's notice to the server), and WeChat answers the app
        payment.addProperty("Paid", true);
        // The Paid flag is set on the stored record before WeChat's answer is delivered, so the
        // server check that follows the answer finds the payment paid.
        WXPayEntryActivity answer = Screens.start(WXPayEntryActivity.class, new Intent());
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // extData starts with the pay number the server stored above, and that is how the answer
        // reaches this payment.
        resp.extData = "P00000001_#QZSP#_0";
        answer.onResp(resp);
        assertTrue(answer.isFinishing());
        // The recharge screen closes only after its own server check, so its finish is awaited
        // while the entry activity's finish is checked at once.
        TestServer.await(screen::isFinishing);
        assertEquals(screen.getString(R.string.order_pay_success), ShadowToast.getTextOfLatestToast());
        // The balance equals the 20 paid, which shows the recharge was counted once for user
        // token-1001.
        assertEquals(20.0, TestServer.store().find("users", "Token", "token-1001").get("Balance").getAsDouble(), 0.001);
    }
}
