package com.brilano.dongchidi.activity.god.home;

import com.brilano.dongchidi.Screens;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G8: the football experts' list (opened by class name) shows the liao on sale. */
@RunWith(RobolectricTestRunner.class)
public class FG_Football_God_RecycleTest {

    @Test
    public void showsTheLiaoOnSale() throws Exception {
        TestServer.start();
        AC_ContainFGBase page = Screens.open(FG_Football_God_Recycle.class, null);
        Screens.awaitText(page, "Saturday double: two home wins");
    }
}
