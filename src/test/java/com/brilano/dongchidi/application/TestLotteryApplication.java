package com.brilano.dongchidi.application;

import com.common.android.library_common.http.TestServer;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.robolectric.TestLifecycleApplication;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The app as every test runs it: Robolectric takes this class in place of the manifest's
 * LotteryApplication ("Test" + its name) and calls afterTest when each test ends, before it resets
 * the window manager and the loopers. The screens the test left open leave the window then, the
 * stand-in server stops, and the requests still running (the app sends each on Schedulers.io(), here
 * one pool per test) end, so that no answer or layout pass of theirs runs in the next test's setup.
 */
public class TestLotteryApplication extends LotteryApplication implements TestLifecycleApplication {
    private static ExecutorService requests = Executors.newCachedThreadPool();

    static {
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.from(requests));
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        TestServer.stop();
        requests.shutdownNow();
        try {
            if (!requests.awaitTermination(30, TimeUnit.SECONDS)) {
                throw new IllegalStateException("a request of " + method.getName() + " still runs");
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        requests = Executors.newCachedThreadPool();
    }
}
