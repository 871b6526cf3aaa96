/*
 * Calls two request methods against the test server and checks what reaches the HttpSubscriber
 * callbacks: the decoded kitchen, the server's error code and text, and the thread they run on.
 * Callbacks write their result into the answer array and the thread field, and each test polls
 * that array until it is filled. One test throws from _onNext to check that the error callback
 * stays unused and the loading dialog is closed.
 */
package com.brilano.dongchidi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.chi.food.HM_LAT_LNG;
import com.brilano.dongchidi.bean.chi.kitchen.BN_Kitchen;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DialogUtil;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {
    /**
     * Filled by whichever callback runs; a final array lets the anonymous subscribers and the
     * await lambdas share one slot.
     */
    private final Object[] answer = new Object[1];
    /**
     * The thread that ran the last callback, compared with the main looper's thread.
     */
    private Thread thread;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        TestServer.start();
    }

    @Test
    public void nearestKitchenComesBackOnTheMainThread() throws Exception {
        ApiRequests.fetchKitchensByLatLng(context, new HM_LAT_LNG("30.27", "120.16"), subscriber(), false, null);
        TestServer.await(() -> answer[0] != null);

        assertEquals("Xihu Kitchen", ((BN_Kitchen) answer[0]).getName());
        assertSame(Looper.getMainLooper().getThread(), thread);
    }

    @Test
    public void errorCodeReachesOnError() throws Exception {
        // Empties the kitchens list one item at a time, so the lookup finds no kitchen and the
        // server answers with error code 1, "no kitchen".
        JsonArray kitchens = TestServer.store().list("kitchens");
        while (kitchens.size() > 0) {
            kitchens.remove(0);
        }

        ApiRequests.fetchKitchensByLatLng(context, new HM_LAT_LNG("30.27", "120.16"), subscriber(), false, null);
        TestServer.await(() -> answer[0] != null);

        assertEquals(1, ((BN_Exception) answer[0]).getErrorCode());
        assertEquals("no kitchen", ((BN_Exception) answer[0]).getErrorDesc());
        assertSame(Looper.getMainLooper().getThread(), thread);
    }

    @Test
    public void aThrowingOnNextStillClosesTheLoadingDialog() throws Exception {
        // A real set-up activity as context, as this subscriber is built with true and the test
        // then checks the loading dialog.
        Context screen = Robolectric.buildActivity(Activity.class).setup().get();
        ApiRequests.fetchKitchensByLatLng(screen, new HM_LAT_LNG("30.27", "120.16"), new HttpSubscriber<BN_Kitchen>(screen, true) {
            @Override
            protected void _onNext(BN_Kitchen kitchen) {
                answer[0] = kitchen;
                // The throw comes after answer is set; the assertion below shows that _onError did
                // not overwrite it.
                throw new IllegalStateException("the screen fails to show it");
            }

            @Override
            protected void _onError(BN_Exception e) {
                answer[0] = e;
            }
        }, false, null);
        TestServer.await(() -> answer[0] != null);

        assertEquals("Xihu Kitchen", ((BN_Kitchen) answer[0]).getName());    // no _onError for a request that succeeded
        assertFalse(DialogUtil.loadingDialog.isShowing());
    }

    @Test
    public void theMasterCheckByUidReachesTheServer() throws Exception {
        HmRequestApi.checkMasterValidByUid(context, new HttpSubscriber<BN_BaseObj>(context) {
            @Override
            protected void _onNext(BN_BaseObj result) {
                answer[0] = result;
            }

            @Override
            protected void _onError(BN_Exception e) {
                answer[0] = e;
            }
        }, false, null);
        TestServer.await(() -> answer[0] != null);

        // Any BN_BaseObj passes; a BN_Exception here would mean the request failed.
        assertTrue(answer[0] instanceof BN_BaseObj);
    }

    private HttpSubscriber<BN_Kitchen> subscriber() {
        // Both callbacks record the thread first, so the tests can check where success and error
        // are delivered.
        return new HttpSubscriber<BN_Kitchen>(context) {
            @Override
            protected void _onNext(BN_Kitchen kitchen) {
                thread = Thread.currentThread();
                answer[0] = kitchen;
            }

            @Override
            protected void _onError(BN_Exception e) {
                thread = Thread.currentThread();
                answer[0] = e;
            }
        };
    }
}
