package com.brilano.dongchidi.utils.jpush;

import android.content.Context;

import com.common.android.library_common.util_common.PrefStore;

/**
 * Push landing state: whether the app was left (true when the user exits from the main screen,
 * false while it runs), so a tapped push knows whether the main screen must start first.
 */
public class Jpush_constants_to_page {

    public static final String SP_FILE = "JPUSH";
    public static final String SP_KEY_APP_EXITED = "APP_EXITED";

    public static void setSPKey(Context context, boolean exited) {
        new PrefStore(context, SP_FILE).put(SP_KEY_APP_EXITED, exited);
    }
}
