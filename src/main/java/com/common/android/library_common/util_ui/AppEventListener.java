package com.common.android.library_common.util_ui;

import android.content.Intent;

/**
 * What a hosting activity hands on to the fragment that registered for it: permission answers,
 * activity results and the back event. Each is optional.
 */
public interface AppEventListener {

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    default void activityForResultHandler(int requestCode, int resultCode, Intent data) {
    }

    default void onBackEvent() {
    }
}
