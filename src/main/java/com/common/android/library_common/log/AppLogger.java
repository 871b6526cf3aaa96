/*
 * Writes debug and info lines to logcat, using a fixed tag when none is given.
 */
package com.common.android.library_common.log;

import android.util.Log;

/**
 * The library's logcat writer.
 */
public class AppLogger {

    private static final String TAG = "AppLogger";

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        // String.valueOf turns a null message into "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
