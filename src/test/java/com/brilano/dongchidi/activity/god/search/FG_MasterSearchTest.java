/*
 * Opens the expert search without a login and checks that an expert shows before any search.
 * Searching with the key li then keeps the matching expert and drops the others.
 */
package com.brilano.dongchidi.activity.god.search;

import static org.junit.Assert.assertNull;

import com.brilano.dongchidi.Screens;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G7: searching the experts by name. */
@RunWith(RobolectricTestRunner.class)
public class FG_MasterSearchTest {

    @Test
    public void findsTheExpertsNamedLikeTheKey() throws Exception {
        TestServer.start();
        AC_ContainFGBase page = Screens.open(FG_MasterSearch.class, null);
        // all the experts before a search
        Screens.awaitText(page, "Chef Wang");
        FG_MasterSearch search = Screens.fragment(page, FG_MasterSearch.class);
        search.search_et.setText("li");
        search.search_btn.performClick();
        // Waiting first for a non-matching expert to vanish proves the list reloaded; the match
        // was already on screen before the search, so checking it alone would pass too early.
        TestServer.await(() -> Screens.findText(page.getWindow().getDecorView(), "Chef Wang") == null);
        Screens.awaitText(page, "Chef Li");
        // A third expert whose name lacks the key is gone as well.
        assertNull(Screens.findText(page.getWindow().getDecorView(), "Auntie Zhou"));
    }
}
