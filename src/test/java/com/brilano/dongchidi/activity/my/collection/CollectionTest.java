package com.brilano.dongchidi.activity.my.collection;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.brilano.dongchidi.R;
import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.chi.home.FoodScreens;
import com.brilano.dongchidi.activity.chi.my.FG_PersonInfo;
import com.brilano.dongchidi.activity.chi.my.SeedUsers;
import com.brilano.dongchidi.activity.my.Tap;
import com.common.android.library_common.http.TestServer;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    @After
    public void closeScreens() {
        Tap.closeAll();
    }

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
        Tap.awaitText(page, "Five lunch boxes that travel well");
    }

    /** M9: my news comments; one deleted (after the confirm dialog) leaves the list and the server. */
    @Test
    public void myCommentsAndDelete() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_NewComment.class, null);
        Tap.awaitText(page, "Tried the third one, it works");
        // the list asks for its next page once laid out; that answer is awaited before the delete
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Tap.await(() -> Screens.findText(page.getWindow().getDecorView(), app.getString(R.string.xlist_loading)) == null);
        ListView list = (ListView) page.findViewById(R.id.lv_refresh);
        int rows = list.getAdapter().getCount();
        page.findViewById(R.id.iv_delete).performClick();
        Tap.dialogButton(app.getString(R.string.sure));
        Tap.await(() -> TestServer.store().list("newsComments").size() == 0);
        Tap.await(() -> list.getAdapter().getCount() == rows - 1);
    }

    /** M9: my follows: the people tab lists the darens from the server; the stores tab (whose list asks the server nothing) opens. */
    @Test
    public void follows() throws Exception {
        AC_ContainFGBase page = Screens.open(FG_MyFollow_Page.class, null);
        Tap.awaitText(page, "Chef Wang");
        Tap.awaitText(page, "Lily eats");
        Tap.awaitText(page, app.getResources().getStringArray(R.array.my_follow)[1]).performClick();
        assertEquals(1, ((ViewPager) page.findViewById(R.id.tab1ViewPager)).getCurrentItem());
    }

    /** M9: my follows: the signed-in daren's own row (row and card) opens the own profile, not by the account type (Chef Wang's is 1). */
    @Test
    public void ownDarenRowOpensTheOwnProfile() throws Exception {
        SeedUsers.logIn("token-1007");
        AC_ContainFGBase page = Screens.open(FG_MyFollow_Page.class, null);
        FoodScreens.pick((ListView) page.findViewById(R.id.lv_refresh), "Chef Wang");
        FoodScreens.nextIntent(page, FG_PersonInfo.class);
        View card = Tap.awaitText(page, "Chef Wang");
        while (card.getId() != R.id.cv_daren) {
            card = (View) card.getParent();
        }
        FoodScreens.tap(card);
        FoodScreens.nextIntent(page, FG_PersonInfo.class);
    }
}
