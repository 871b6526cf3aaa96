package com.brilano.dongchidi.activity.chi.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import android.widget.ListView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.home.FG_Daren_List;
import com.brilano.dongchidi.activity.chi.home.FoodScreens;
import com.brilano.dongchidi.activity.chi.my.FG_HisPersonInfo;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.zxing.client.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * F10: the search screens (opened by class name: nothing leads there). The code has no search
 * request: the box, the history kept on the phone, empty store and daren result lists; the hot
 * darens come from the server; the scanner runs on the camera stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FG_SearchTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        FoodScreens.logIn();
    }

    @Test
    public void searchHistoryAndResultLists() throws Exception {
        Screens.awaitText(Screens.open(FG_Search.class, null), "搜索店铺、达人");

        new PrefStore(RuntimeEnvironment.getApplication(), "sugarBean").put("HISTORY_SEARCH", "braised pork,milk tea");
        AC_ContainFGBase history = Screens.open(FG_Search_History.class, null);
        assertEquals(2, ((ViewGroup) history.findViewById(R.id.tag_layout)).getChildCount());
        Screens.awaitText(history, "milk tea");

        // no search request: no stores, no darens
        assertEquals(0, rows(Screens.open(FG_Search_Store_List.class, null)));
        assertEquals(0, rows(Screens.open(FG_Search_Daren_List.class, null)));
    }

    @Test
    public void hotDarensOpenTheirPage() throws Exception {
        AC_ContainFGBase darens = Screens.open(FG_Daren_List.class, null);
        Screens.awaitText(darens, "粉丝 2");   // Chef Wang: users 1 and 9 follow him
        Screens.awaitText(darens, "Lily eats");
        FoodScreens.pick((ListView) darens.findViewById(R.id.lv_refresh), "Chef Wang");
        Screens.awaitText(FoodScreens.next(darens, FG_HisPersonInfo.class), "Home cooking, live at lunch");
    }

    @Test
    public void scannerRunsOnTheCameraStandIn() throws Exception {
        AC_ContainFGBase scanner = Screens.open(FG_Sanner.class, null);
        Screens.awaitText(scanner, "扫一扫");
        assertNotNull(Screens.fragment(scanner, CaptureActivity.class).getView());
    }

    private static int rows(AC_ContainFGBase page) {
        ListView list = (ListView) page.findViewById(R.id.lv_refresh);
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
