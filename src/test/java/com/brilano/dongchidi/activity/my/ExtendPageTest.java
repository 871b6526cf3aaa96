/*
 * Drives the promotion page against the test server and checks what a user would see and what the
 * server ends up holding. The first visit waits for the short link and the reward text, then lets
 * the clock run until user 1's record gains a share picture, and checks that the copy button puts
 * the link on the clipboard. The second visit removes that picture first and holds the server's
 * store lock while it waits for two uploads. It then taps the picture-share button and expects the
 * share view to receive the third upload.
 */
package com.brilano.dongchidi.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.FG_Share_View;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExtendPageTest {
    @After
    public void closeScreens() {
        // Removes every open screen's fragments after the test, so a late answer cannot reach a
        // window in the next test.
        Tap.closeAll();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** M10: the promotion page: the user's share link shortened, the reward per friend, the share picture kept. */
    @Test
    public void promotionPage() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        AC_ContainFGBase page = Screens.open(FG_Extend_Page.class, null);
        // The page is expected to show a link ending in /s/1, matching the short-URL record with
        // ID 1 that is looked up next.
        Tap.awaitText(page, "/s/1");
        JsonObject link = TestServer.store().find("shortUrls", "ID", 1);
        assertTrue(link.get("Url").getAsString().contains("share?eid=1&"));
        Tap.awaitText(page, app.getString(R.string.example_title_hint, "5"));

        // Advances one second of main-looper time, so work the page posts with a delay can run
        // before the picture field is polled for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Tap.await(() -> TestServer.store().find("users", "UserID", 1).has("UnionImg"));
        assertTrue(TestServer.store().find("users", "UserID", 1).get("UnionImg").getAsString().endsWith("res/upload/1.jpg"));

        // Tap.on also idles the main looper, so the copy handler has run before the clipboard is
        // read.
        Tap.on(page, R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString().endsWith("/s/1"));

        // a visit before the server keeps a picture: "share the picture", tapped while the saved
        // screenshot's upload has not answered yet, uploads the screenshot itself and shares it
        TestServer.store().find("users", "UserID", 1).remove("UnionImg");
        AC_ContainFGBase again = Screens.open(FG_Extend_Page.class, null);
        // Uses the same 30-second limit as Tap.await, but holds the store's monitor while it
        // checks and runs the looper, and releases it only during the 10 ms sleep.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            synchronized (TestServer.store()) {   // the server takes no upload while the page runs
                // Exactly two stored uploads, the first visit's 1.jpg and the second visit's own,
                // make the share tap's upload the third, which the later assertion expects as
                // 3.jpg.
                if (TestServer.store().list("uploads").size() == 2) {
                    break;
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            // Fails the test if the second upload has not been recorded within 30 seconds.
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        // The click is made directly, without idling the looper, and the await below runs the
        // looper until the share view is attached.
        again.findViewById(R.id.btn_link_share_2).performClick();
        Tap.await(() -> Screens.fragment(again, FG_Share_View.class) != null);
        assertTrue(Screens.fragment(again, FG_Share_View.class).getArguments().getString("imageUrl").endsWith("res/upload/3.jpg"));
        // A nonzero size shows that the third upload carried an actual picture.
        assertTrue(TestServer.store().find("uploads", "ID", 3).get("Size").getAsInt() > 0);
    }
}
