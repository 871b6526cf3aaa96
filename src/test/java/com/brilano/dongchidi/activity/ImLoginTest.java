/*
 * Checks that AC_Main logs the live rooms' IM client in at three points: at start when a user is
 * already signed in, when a TASKID_CHECK_TENCENT_LOGIN event is posted after a sign-in, and again
 * once five seconds of looper time pass after a failed attempt. getLoginUser returns "" while no
 * one is logged in and "1", the user id, afterwards. LiveTests.reset clears the live-room state
 * between tests.
 */
package com.brilano.dongchidi.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brilano.dongchidi.bean.eventtypes.ET_AC_Main_Base;
import com.common.android.library_common.http.TestServer;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.xiaozhibo.LiveTests;
import com.tencent.qcloud.xiaozhibo.LiveTests.Member;
import com.tencent.qcloud.xiaozhibo.common.TCLiveRoomMgr;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** L8: the main screen keeps the live rooms' IM login (TCUserMgr): on start, after a sign-in, and again every 5 s after a failure. */
@RunWith(RobolectricTestRunner.class)
public class ImLoginTest {

    @Before
    public void setUp() throws Exception {
        // Clears the shared live-room state so a login from one test cannot carry over to the
        // next.
        LiveTests.reset();
    }

    /**
     * Starts the main screen with an explicit intent aimed at AC_Main.
     */
    private static AC_Main main() {
        return com.brilano.dongchidi.Screens.start(AC_Main.class, new Intent(RuntimeEnvironment.getApplication(), AC_Main.class));
    }

    @Test
    public void signedInUserIsLoggedInWhenTheMainScreenStarts() throws Exception {
        LiveTests.logIn("token-1001", 1, "Foodie Lin");
        main();
        TestServer.await(() -> "1".equals(TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void signInLogsInAndTheRoomSpeaksUnderTheUsersName() throws Exception {
        main();
        // An empty login user means starting the main screen with no signed-in user logs nothing
        // in.
        assertEquals("", TIMManager.getInstance().getLoginUser());

        LiveTests.logIn("token-1001", 1, "Foodie Lin");
        // After the sign-in, this event is what prompts the main screen to log the IM client in.
        EventBus.getDefault().post(new ET_AC_Main_Base(ET_AC_Main_Base.TASKID_CHECK_TENCENT_LOGIN));
        TestServer.await(() -> "1".equals(TIMManager.getInstance().getLoginUser()));

        // A viewer in group g-L1001 waits for the room's custom message. What it hears must carry
        // the signed-in id 1 and the name Foodie Lin, so the message goes out under that user.
        Member viewer = new Member("9", "Auntie Zhou", "g-L1001");
        LiveTests.enter(TCLiveRoomMgr.getLiveRoom(RuntimeEnvironment.getApplication()), "g-L1001");
        TCLiveRoomMgr.getLiveRoom(RuntimeEnvironment.getApplication()).sendRoomCustomMsg("4", "", null);
        viewer.awaitHeard("g-L1001, 1, Foodie Lin, , 4, ]");
    }

    @Test
    public void failedLoginIsTriedAgainFiveSecondsLater() throws Exception {
        LiveTests.logIn("token-1001", 1, "Foodie Lin");
        JsonObject user = TestServer.store().find("users", "Token", "token-1001");
        // With the user's record removed the login request fails; the record is kept so it can be
        // put back later.
        TestServer.store().remove("users", "Token", "token-1001");
        main();
        EventBus.getDefault().post(new ET_AC_Main_Base(ET_AC_Main_Base.TASKID_CHECK_TENCENT_LOGIN));
        // About one second of wall time with plain idle calls, which never advance the looper
        // clock, so the five-second retry cannot fire yet.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("", TIMManager.getInstance().getLoginUser());

        // The record is restored before the clock is moved five seconds, so the retry that then
        // runs succeeds.
        TestServer.store().list("users").add(user);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestServer.await(() -> "1".equals(TIMManager.getInstance().getLoginUser()));
    }
}
