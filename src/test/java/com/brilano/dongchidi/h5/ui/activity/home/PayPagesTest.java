/*
 * Checks that H5_PageForward's pay entry points start an AC_WebViewContainBase screen holding the
 * expected pay fragment, and that the fragment's Pay plugin calls lead where the test expects.
 * Each test starts TestServer, logs in and uses a bare Robolectric Activity as the launcher. The
 * open helper takes the intent the host started, checks its fragment name, starts the container
 * and confirms the web view holder exists. The first test follows a page through its pay-data
 * answer, a hand-off to a third-party pay page and the plain recharge page. The second sends a
 * quick-pay recharge string and waits for the screen to close with an error toast.
 */
package com.brilano.dongchidi.h5.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.Steps;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** C6: the pay pages H5_PageForward opens, and what their Pay plugin answers. */
@RunWith(RobolectricTestRunner.class)
public class PayPagesTest {

    /**
     * Both pay entry points get this address, but it is only carried in the intent and never
     * asserted.
     */
    private static final String PAY_URL = "http://127.0.0.1/h5/pay.html";
    /**
     * Every forward call starts from this activity, so its queue of started intents is what open
     * and Steps.nextScreen read.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // The login comes before any page opens, so the pay pages start in a logged-in session.
        Screens.logIn("token-1001", 1);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aPayPageHandsThePageItsPayDataAndOpensTheProvidersPage() throws Exception {
        // The last argument is the pay data, and the masterfollowpay call below must hand back
        // exactly this string under payResult.
        H5_PageForward.h5PayPage(host, PAY_URL, "Pay", 2006, true, "{\"orderNo\":\"F1001\"}");
        AC_WebViewContainBase screen = open(FG_PayWebviewPage.class);
        FG_PayWebviewPage page = Screens.fragment(screen, FG_PayWebviewPage.class);
        assertEquals("{\"orderNo\":\"F1001\"}", new JSONObject(page.exec("Pay", "masterfollowpay", "cb1", "[{}]")).getString("payResult"));

        // The zhangyifuPay result is not checked; instead the pay screen must start
        // FG_ThirdPayWebviewPage with the given url in its argument bundle.
        page.exec("Pay", "zhangyifuPay", "cb2", "[{\"url\":\"http://127.0.0.1/h5/zyf.html\"}]");
        // The intent is read from the pay screen, not from host, because the pay page itself
        // starts the third-party page.
        Intent third = Steps.nextScreen(screen);
        assertEquals(FG_ThirdPayWebviewPage.class.getName(), third.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
        assertEquals("http://127.0.0.1/h5/zyf.html", third.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("url"));

        // The recharge entry takes no pay data and is started from host, giving
        // FG_OrgianPayWebviewPage rather than FG_PayWebviewPage.
        H5_PageForward.h5ForwardToOrgianlPayH5Page(host, PAY_URL, "Recharge", 2005, true);
        assertEquals(FG_OrgianPayWebviewPage.class.getName(), Steps.nextScreen(host).getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
    }

    @Test
    public void aCancelledQuickAlipayIsReportedAndClosesThePage() throws Exception {
        H5_PageForward.h5PayPage(host, PAY_URL, "Recharge", 2005, true, "");
        AC_WebViewContainBase screen = open(FG_PayWebviewPage.class);
        FG_PayWebviewPage page = Screens.fragment(screen, FG_PayWebviewPage.class);
        // The expected outcome is the order_pay_error text followed by "6001" as a toast, with the
        // pay screen finishing.
        page.exec("Pay", "kj", "cb3", "[{\"rechargeUrl\":\"out_trade_no=R1&total_amount=20\"}]");
        // The close is awaited rather than asserted at once, so it does not have to happen inside
        // exec.
        TestServer.await(screen::isFinishing);
        assertEquals(screen.getString(R.string.order_pay_error) + "6001", ShadowToast.getTextOfLatestToast());
    }

    private AC_WebViewContainBase open(Class<?> page) {
        // getNextStartedActivity takes the intent off the queue, so each open call checks the next
        // started screen in order.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(page.getName(), intent.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT));
        // The container is started with that exact intent so the fragment name and arguments reach
        // it.
        AC_WebViewContainBase screen = Screens.start(AC_WebViewContainBase.class, intent);
        assertTrue(screen.findViewById(R.id.webview_contain) != null);
        return screen;
    }
}
