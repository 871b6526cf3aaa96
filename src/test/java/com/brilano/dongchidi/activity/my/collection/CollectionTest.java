package com.brilano.dongchidi.activity.my.collection;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.view.ViewPager;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.my.Tap;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    /** M9: the collected news of user 1. */
    @Test
    public void collectedNews() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_NewCollection.class, null);
        Screens.awaitText(page, "Five lunch boxes that travel well");
    }

    /** M9: my news comments; one deleted (after the confirm dialog) leaves the list and the server. */
    @Test
    public void myCommentsAndDelete() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_NewComment.class, null);
        Screens.awaitText(page, "Tried the third one, it works");
        page.findViewById(R.id.iv_delete).performClick();
        Tap.dialogButton(app.getString(R.string.sure));
        TestServer.await(() -> TestServer.store().list("newsComments").size() == 0);
        TestServer.await(() -> Screens.findText(page.getWindow().getDecorView(), "Tried the third one") == null);
    }

    /** M9: my follows: the people tab lists the darens from the server; the stores tab (whose list asks the server nothing) opens. */
    @Test
    public void follows() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_MyFollow_Page.class, null);
        Screens.awaitText(page, "Chef Wang");
        Screens.awaitText(page, "Lily eats");
        Screens.awaitText(page, app.getResources().getStringArray(R.array.my_follow)[1]).performClick();
        assertEquals(1, ((ViewPager) page.findViewById(R.id.tab1ViewPager)).getCurrentItem());
    }
}
