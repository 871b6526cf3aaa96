package com.brilano.dongchidi.activity.god;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G8: the older expert and plan pages and an expert's share orders, which no route opens (opened by class name). */
@RunWith(RobolectricTestRunner.class)
public class OlderDetailPagesTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1008", 8);
    }

    @Test
    public void olderExpertPageFollows() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_MasterDetail_2.class, FG_MasterDetail_2.createArguments(7));
        Screens.awaitText(page, "Twenty years of Shanghai home cooking");
        FG_MasterDetail_2 detail = Screens.fragment(page, FG_MasterDetail_2.class);
        detail.tvFollow.performClick();
        TestServer.await(() -> Experts.follows("token-1008", 7) == 1);
        Screens.awaitText(page, page.getString(R.string.followed_content));
    }

    @Test
    public void olderPlanPageLikes() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_MasterOrderDetail_Old.class, FG_MasterOrderDetail_Old.newArguments(7, 101));
        Screens.awaitText(page, "Both home sides are unbeaten at home this season.");
        FG_MasterOrderDetail_Old plan = Screens.fragment(page, FG_MasterOrderDetail_Old.class);
        plan.rl_remark.performClick();
        TestServer.await(() -> TestServer.store().find("expertLikes", "target", 101) != null);
        Screens.awaitText(page, page.getString(R.string.report_count, 1));
    }

    @Test
    public void shareOrdersListTheExpertsOwn() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_MasterShareOrder.class, FG_MasterShareOrder.createArguments(7));
        Screens.awaitText(page, "Two reds short of the big one, still a good week");   // Chef Wang's share
        assertNull(Screens.findText(page.getWindow().getDecorView(), "Not this time"));   // user 1's
    }
}
