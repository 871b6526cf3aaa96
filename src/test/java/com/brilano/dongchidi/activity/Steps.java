package com.brilano.dongchidi.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * For the start area's tests: runs the main looper with its clock (delayed messages, timers),
 * and reads the screens an activity started.
 */
public final class Steps {

    private Steps() {
    }

    /** Runs the main looper, its clock going on, until the condition holds; fails after 30 s. */
    public static void awaitTimed(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not within 30 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The next activity of this app the activity started (the system's screens skipped), or null. */
    public static Intent nextScreen(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                return next;
            }
        }
        return null;
    }
}
