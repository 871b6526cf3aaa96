package com.brilano.dongchidi.activity.diba;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilano.dongchidi.Screens;
import com.brilano.dongchidi.activity.diba.caidi.FG_Caidi_Home;
import com.brilano.dongchidi.activity.diba.home.FG_Home_Diba;
import com.brilano.dongchidi.activity.diba.home.FG_Caidi_Live_Page;
import com.brilano.dongchidi.activity.diba.my.FG_MyFollowMaster_New;
import com.common.android.library_common.http.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        Screens.logIn("token-1001", 1);
    }

    static void dump(View v, String indent) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(indent + (v.getVisibility() == View.VISIBLE ? "" : "[hidden] ") + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + (v.getVisibility() == View.VISIBLE ? " " : " [h]"));
    }

    void show(Class c, android.os.Bundle b) throws Exception {
        System.out.println("===== " + c.getSimpleName());
        FragmentActivity page = Screens.open(c, b);
        for (int i = 0; i < 30; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30); }
        dump(page.getWindow().getDecorView(), "");
    }

    @Test public void followedLives() throws Exception {
        FragmentActivity page = Screens.open(FG_Caidi_Live_Page.class, null);
        for (int i = 0; i < 30; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30); }
        com.brilano.dongchidi.activity.diba.home.FG_MasterLive_Followed_List f = Screens.fragment(page, com.brilano.dongchidi.activity.diba.home.FG_MasterLive_Followed_List.class);
        System.out.println("FOLLOWED " + f + " " + f.getView().getWidth() + "x" + f.getView().getHeight());
        dump(f.getView(), "F ");
    }
    @Test public void diba() throws Exception { show(FG_Home_Diba.class, null); }
    @Test public void caidi() throws Exception { show(FG_Caidi_Home.class, null); }
    @Test public void live() throws Exception { show(FG_Caidi_Live_Page.class, null); }
    @Test public void follow() throws Exception { show(FG_MyFollowMaster_New.class, FG_MyFollowMaster_New.buildArguments(true)); }
}
