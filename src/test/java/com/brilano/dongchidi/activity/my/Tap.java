package com.brilano.dongchidi.activity.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

/** For the account tests: a user's tap and typing on a shown view of the screen. */
public final class Tap {
    private Tap() {
    }

    /** Clicks the view, then lets the main looper run (ButterKnife takes one click per loop). */
    public static void on(Activity page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }
}
