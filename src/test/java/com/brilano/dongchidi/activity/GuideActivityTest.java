/*
 * Follows a first start of this app version. The splash forwards to GuideActivity, which has three
 * pages and ignores the back key. It shows its enter button only on the last page. Entering opens
 * AC_Main, stores versionCode 1 and finishes both the guide and the splash, without the boot-ad
 * skip bar showing.
 */
package com.brilano.dongchidi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C2: the first start of this version shows the guide, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void firstRunPagesThroughTheGuideIntoMain() throws Exception {
        TestServer.start();
        LaunchActivity splash = Screens.start(LaunchActivity.class, new Intent());
        // Nothing is written to the "VERSION" store in this test, so the splash takes the
        // first-run path to the guide.
        Intent toGuide = Steps.nextScreen(splash);
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());

        GuideActivity guide = Screens.start(GuideActivity.class, toGuide);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.guidePages);
        View enter = guide.findViewById(R.id.tv_quick_into);
        assertEquals(3, pages.getAdapter().getCount());
        // onKeyDown returning true means the back key is consumed and the guide stays open.
        assertTrue("back does not leave the guide", guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        pages.setCurrentItem(1);
        // The enter button stays hidden on the middle page and appears only on the last of the
        // three.
        assertEquals(View.GONE, enter.getVisibility());
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());

        enter.performClick();
        assertEquals(AC_Main.class.getName(), Steps.nextScreen(guide).getComponent().getClassName());
        // Saving versionCode 1 marks this version as seen; the splash tests seed the same value to
        // skip the guide.
        assertEquals(1, new PrefStore(guide, "VERSION").getInt("versionCode", 0));
        assertTrue(guide.isFinishing());
        assertTrue("the splash behind closes", splash.isFinishing());
        // The splash's skip bar must not become visible while the guide path is taken.
        assertFalse("no boot ad over the guide", splash.findViewById(R.id.ll_jump_over).getVisibility() == View.VISIBLE);
    }
}
