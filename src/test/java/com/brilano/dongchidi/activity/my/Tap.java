package com.brilano.dongchidi.activity.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brilano.dongchidi.Screens;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

/** For the account tests: a user's taps and typing on the shown screen, and waits for what comes back. */
public final class Tap {
    private Tap() {
    }

    /**
     * Runs the main looper until the condition holds, letting the clock move on as on a phone, so
     * that changed views (list rows) are laid out again; fails after 30 seconds.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 30 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** Waits (as await) until a shown view of the screen has this text; returns it. */
    public static TextView awaitText(Activity page, String text) throws Exception {
        final TextView[] found = new TextView[1];
        await(() -> (found[0] = Screens.findText(page.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** Clicks the view, then lets the main looper run (ButterKnife takes one click per loop). */
    public static void on(Activity page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown view of the latest dialog whose whole text is this (a dialog's button). */
    public static void dialogButton(String text) {
        View button = exact(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View exact(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = exact(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * After a test: takes every open screen's fragments down (views unbound, requests ended), as
     * leaving them does, so that no late answer or code-countdown tick (those threads tick for 60 s
     * whatever happens) touches a window in a later test.
     */
    public static void closeAll() {
        for (Stage stage : Stage.values()) {
            for (Activity page : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (page instanceof FragmentActivity) {
                    FragmentManager fragments = ((FragmentActivity) page).getSupportFragmentManager();
                    FragmentTransaction remove = fragments.beginTransaction();
                    for (Fragment fragment : fragments.getFragments()) {
                        if (fragment != null) {
                            remove.remove(fragment);
                        }
                    }
                    remove.commitNowAllowingStateLoss();
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }
}
