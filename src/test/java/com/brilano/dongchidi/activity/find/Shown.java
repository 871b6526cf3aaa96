package com.brilano.dongchidi.activity.find;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.brilano.dongchidi.Screens;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import java.time.Duration;
import java.util.concurrent.Callable;

/** For the find tests: waits with the clock running, since lists lay out their rows on frames. */
public final class Shown {

    private Shown() {
    }

    /** Runs frames until the condition holds; fails after 30 seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not shown within 30 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    /** Runs frames until a shown view of the activity has this text; returns it. */
    public static TextView text(Activity activity, String text) throws Exception {
        final TextView[] found = new TextView[1];
        await(() -> (found[0] = Screens.findText(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** Scrolls the list down as a finger would until a row shows this text; returns the text view. */
    public static TextView scrolledTo(ViewGroup list, String text) throws Exception {
        final TextView[] found = new TextView[1];
        await(() -> {
            found[0] = Screens.findText(list, text);
            if (found[0] == null && list instanceof AbsListView) {
                ((AbsListView) list).scrollListBy(list.getHeight() / 3);
            } else if (found[0] == null) {
                list.scrollBy(0, list.getHeight() / 3);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The next screen the activity started (waiting for it). */
    public static Intent started(Activity from) throws Exception {
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The fragment an AC_ContainFGBase intent hosts, and the arguments it gives it. */
    public static String screen(Intent intent) {
        return intent.getStringExtra(AC_ContainFGBase.EXTRA_FRAGMENT);
    }

    public static Bundle args(Intent intent) {
        return intent.getBundleExtra(AC_ContainFGBase.EXTRA_ARGS);
    }
}
