/*
 * Checks two lists of football expert plans, each opened by fragment class with no arguments. The
 * plain list shows a plan on sale without any login. The tabbed list, logged in as user 1,
 * switches its filter to followed plans through a pop-up menu.
 */
package com.brilano.dongchidi.activity.god.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.god.FG_GodListTab_RecycleView;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** G8: the football experts' list (opened by class name) shows the liao on sale. */
@RunWith(RobolectricTestRunner.class)
public class FG_Football_God_RecycleTest {

    @Test
    public void showsTheLiaoOnSale() throws Exception {
        TestServer.start();
        AC_ContainFGBase page = Screens.open(FG_Football_God_Recycle.class, null);
        Screens.awaitText(page, "Saturday double: two home wins");
    }

    @Test
    public void filterSwitchesToTheFollowedPlans() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
        AC_ContainFGBase page = Screens.open(FG_GodListTab_RecycleView.class, null);
        Screens.awaitText(page, "Saturday double: two home wins");
        page.findViewById(R.id.ll_filter).performClick();
        // The filter opens a PopupWindow; Robolectric's shadow of the application keeps the latest
        // one, so its menu rows can be tapped.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(1).performClick();                                        // the second entry: followed
        // Running the main looper lets the tap's queued work finish, so the filter label has been
        // updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.master_order_followed_2), ((TextView) page.findViewById(R.id.tv_filter)).getText().toString());
    }
}
