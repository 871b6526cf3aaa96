/*
 * Tests two pager bases. FG_MyHongbao is a tab strip over three pages, where a tapped tab moves
 * the pager and takes the highlight colour. ThreePages is a minimal FG_ViewPager filled with three
 * text pages. It logs every index handed to onPageChosen, so the test can see the first page
 * reported at creation and each later change, along with the current index and one indicator point
 * per page.
 */
package com.brilano.dongchidi.activity;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.my.hongbao.FG_MyHongbao;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** C10: the tab pager (tabs over pages) and the view pager (pages with their indicator bars). */
@RunWith(RobolectricTestRunner.class)
public class FG_TabPagerTest {

    @Test
    public void aTappedTabShowsItsPage() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        AC_ContainFGBase screen = Screens.open(FG_MyHongbao.class, null);
        FG_MyHongbao tabs = Screens.fragment(screen, FG_MyHongbao.class);
        // "已过期" is the third of the three tabs, so tapping it must select page index 2 and colour
        // its label oragle_color.
        assertEquals(3, tabs.viewPager.getAdapter().getCount());
        Screens.findText(tabs.tabStrip, "已过期").performClick();
        assertEquals(2, tabs.viewPager.getCurrentItem());
        assertEquals(screen.getResources().getColor(R.color.oragle_color), Screens.findText(tabs.tabStrip, "已过期").getCurrentTextColor());
    }

    @Test
    public void theViewPagerMarksThePageShown() {
        AC_ContainFGBase screen = Screens.open(ThreePages.class, null);
        ThreePages pages = Screens.fragment(screen, ThreePages.class);
        // The first page is reported once as soon as the pager is built, before any swipe.
        assertEquals(Arrays.asList(0), pages.chosen);
        pages.viewPager.setCurrentItem(2);
        // Moving to page 2 appends exactly one entry and updates currentIndex. The indicator row
        // holds one point per page, three here.
        assertEquals(Arrays.asList(0, 2), pages.chosen);
        assertEquals(2, pages.currentIndex);
        assertEquals(3, pages.pointsLayout.getChildCount());
    }

    /** A view pager of three pages, as a screen built on FG_ViewPager fills it. */
    public static class ThreePages extends FG_ViewPager {
        /**
         * Every index passed to onPageChosen, in call order.
         */
        final List<Integer> chosen = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The base layout is built by super.onCreateView first; the pages are handed over with
            // setViews after it, and the base view is what is returned.
            View view = super.onCreateView(inflater, container, savedInstanceState);
            List<View> pages = new ArrayList<>();
            for (String text : new String[]{"Breakfast", "Lunch", "Dinner"}) {
                TextView page = new TextView(getActivity());
                page.setText(text);
                pages.add(page);
            }
            setViews(pages);
            return view;
        }

        @Override
        protected void onPageChosen(int index) {
            // Only records the index, so the assertions see exactly what the base reported.
            chosen.add(index);
        }
    }
}
