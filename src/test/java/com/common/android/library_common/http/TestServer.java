package com.common.android.library_common.http;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.common.android.library_common.util_common.AppConfig;
import com.common.android.library_common.util_common.AppManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import org.greenrobot.eventbus.EventBus;
import server.Store;
import server.StubServer;

/**
 * For tests: starts the stand-in server (stubs/server) on a free port with fresh records from
 * seed.json, and points the app's hosts (AppConfig.DOMAIN_*, RetrofitHelper.baseUrl) at it.
 * <pre>
 *   &#64;Before public void setUp() throws IOException { TestServer.start(); }
 *   ... ApiRequests.x(ctx, ..., subscriber, false, null);
 *   TestServer.await(() -> answer[0] != null);   // runs the main looper until the answer is in
 * </pre>
 */
public final class TestServer {
    /** A host address on this machine: strings_api.xml's port, or the one of the test before. */
    private static final String LOCAL = "^http://127\\.0\\.0\\.1:\\d+/";
    private static StubServer server;

    private TestServer() {
    }

    /** Starts a new server (stopping the one before) and returns its port. */
    public static synchronized int start() throws IOException {
        stop();
        server = StubServer.start(0);
        String address = "http://127.0.0.1:" + server.port() + "/";
        try {
            for (Field field : AppConfig.class.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                        && field.getType() == String.class && field.get(null) != null) {
                    field.set(null, ((String) field.get(null)).replaceFirst(LOCAL, address));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        RetrofitHelper.baseUrl = RetrofitHelper.baseUrl.replaceFirst(LOCAL, address);
        // createService(clazz) reuses the Retrofit the last createService(clazz, url) built: build it here
        RetrofitHelper.createService(Runnable.class, RetrofitHelper.baseUrl);
        clicksOn();
        newEventBus();
        return server.port();
    }

    /**
     * Takes the open screens off the window and stops the server. Each test ends here
     * (TestLotteryApplication.afterTest), while the window manager still holds those screens.
     */
    public static synchronized void stop() {
        closeScreens();
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * ButterKnife turns every click off until a task it posts on the main looper has run; a test that
     * ended before that left clicks off for the next one.
     */
    private static void clicksOn() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The screens the tests before left open (the app's AppManager still holds them) leave the window,
     * so that no layout pass of theirs runs in this test, and the app forgets them.
     */
    @SuppressWarnings("unchecked")
    private static void closeScreens() {
        try {
            Field open = AppManager.class.getDeclaredField("activities");
            open.setAccessible(true);
            for (Activity screen : (List<Activity>) open.get(AppManager.getInstance())) {
                try {
                    screen.getWindowManager().removeViewImmediate(screen.getWindow().getDecorView());
                } catch (RuntimeException notShown) {
                    // a screen that never showed its window
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppManager.getInstance().exitApp(false);
        AppManager.getInstance().setCurrentActivity(null);
    }

    /** A new default EventBus: the screens of the tests before are never destroyed, so they stay registered. */
    private static void newEventBus() {
        try {
            Field instance = EventBus.class.getDeclaredField("defaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The running server's records, to arrange a test's data or check what a job left there. */
    public static Store store() {
        return server.store();
    }

    /** Runs the main looper until the condition holds; fails after 30 seconds (a slow machine). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 30 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
