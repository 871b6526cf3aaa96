/*
 * Opens the lottery home tab and checks its banners against the dibaNotices records in the test
 * server's store. The top banner's slides and the bottom ad open a page with the record's link,
 * read back from the next started screen's url argument. The slides turn only while the banner
 * view is attached. A refresh event after the server drops the banners leaves one placeholder
 * picture. Two helpers find a view by type in the view tree and poll for the next started screen.
 */
package com.brilano.dongchidi.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.Steps;
import com.brilano.dongchidi.activity.tab.FG_Home;
import com.brilano.dongchidi.bean.eventtypes.ET_BannerSpecialLogic;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** M12: the lottery home tab's banners (FG_HomePageBanner, FG_HomeMiddleBanner) and bottom ads. */
@RunWith(RobolectricTestRunner.class)
public class FG_HomePageBannerTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    private static String openedUrl(AC_ContainFGBase page) throws Exception {
        // A one-element array carries the intent out of the lambda, which can only capture
        // effectively final variables.
        Intent[] next = new Intent[1];
        // Polls until Steps.nextScreen yields a started screen, then reads that screen's url
        // argument.
        TestServer.await(() -> (next[0] = Steps.nextScreen(page)) != null);
        return next[0].getBundleExtra(AC_ContainFGBase.EXTRA_ARGS).getString("url");
    }

    /**
     * Depth-first search: it returns the root when it matches, otherwise the first match among the
     * children in order, otherwise null.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // Views that are not groups skip the loop, so a leaf that does not match returns null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void bannersAndTheBottomAdShowTheServersAndOpenTheirPages() throws Exception {
        // The links are set in the store before the page loads, so the first banner (notice 3) and
        // the bottom ad (notice 5) take them from the first reply.
        TestServer.store().find("dibaNotices", "id", 3).addProperty("link", "http://127.0.0.1/h5/news/3");
        TestServer.store().find("dibaNotices", "id", 5).addProperty("link", "http://127.0.0.1/h5/experts");
        AC_ContainFGBase page = Screens.open(FG_Home.class, null);
        FG_HomePageBanner top = Screens.fragment(page, FG_HomePageBanner.class);
        // The fixtures hold two banners, and the wait ends once both are bound.
        TestServer.await(() -> top.banners.size() == 2);
        ViewPager slides = find(top.getView(), ViewPager.class);
        // ViewPager keeps neighbouring slides as children too; the one whose left edge equals the
        // scroll offset is the one on screen.
        for (int i = 0; i < slides.getChildCount(); i++) {
            if (slides.getChildAt(i).getLeft() == slides.getScrollX()) {
                slides.getChildAt(i).performClick();            // the slide on screen: the first banner
            }
        }
        assertEquals("http://127.0.0.1/h5/news/3", openedUrl(page));
        TestServer.await(() -> page.findViewById(R.id.ll_bottom_ad).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.iv_ad_1).performClick();
        assertEquals("http://127.0.0.1/h5/experts", openedUrl(page));
        // With no middle banners the middle ad area is hidden.
        TestServer.await(() -> page.findViewById(R.id.rl_ad).getVisibility() == View.GONE);    // no middle banners kept
    }

    /** The banner turns its slides only while it is on the screen, and again once it is back. */
    @Test
    public void theBannerTurnsOnlyWhileShown() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_Home.class, null);
        FG_HomePageBanner top = Screens.fragment(page, FG_HomePageBanner.class);
        TestServer.await(() -> top.banners.size() == 2);
        ViewPager slides = find(top.getView(), ViewPager.class);
        // rlScrlooView holds the banner view; removing it from this box is how being off screen is
        // simulated.
        ViewGroup box = (ViewGroup) top.getView().findViewById(R.id.rlScrlooView);
        View banner = box.getChildAt(0);
        int shown = slides.getCurrentItem();
        box.removeView(banner);
        // Twelve seconds pass while the banner is detached, and the slide must not change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(shown, slides.getCurrentItem());
        box.addView(banner);
        // Six seconds after the banner is attached again, the slide has moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNotEquals(shown, slides.getCurrentItem());
    }

    @Test
    public void bannersTheServerDropsLeaveOnlyThePlaceholder() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_Home.class, null);
        FG_HomePageBanner top = Screens.fragment(page, FG_HomePageBanner.class);
        TestServer.await(() -> top.banners.size() == 2);
        // Moving both banner notices to another slot makes the next load return no banners.
        TestServer.store().find("dibaNotices", "id", 3).addProperty("slot", "old");
        TestServer.store().find("dibaNotices", "id", 4).addProperty("slot", "old");
        // The refresh event makes the banner ask the server again.
        EventBus.getDefault().post(new ET_BannerSpecialLogic(ET_BannerSpecialLogic.TASKID_REFRESH));
        TestServer.await(() -> top.banners.isEmpty());
        ViewGroup box = top.getView().findViewById(R.id.rlScrlooView);
        assertEquals(1, box.getChildCount());                  // the old slides are gone, one placeholder
        assertTrue(box.getChildAt(0) instanceof ImageView);
    }
}
