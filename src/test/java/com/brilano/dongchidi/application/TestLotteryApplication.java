package com.brilano.dongchidi.application;

import com.common.android.library_common.http.TestServer;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The app as every test runs it: Robolectric takes this class in place of the manifest's
 * LotteryApplication ("Test" + its name) and calls afterTest when each test ends, before it resets
 * the window manager. The screens the test left open leave the window then, and the stand-in server
 * stops, so that no answer or layout pass of theirs runs in the next test's setup.
 */
public class TestLotteryApplication extends LotteryApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        TestServer.stop();
    }
}
