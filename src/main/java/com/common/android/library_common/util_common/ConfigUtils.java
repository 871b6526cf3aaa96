package com.common.android.library_common.util_common;

import android.app.Activity;
import android.os.SystemClock;

import com.common.android.library_common.log.AppLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Page statistics: how long each screen stays in front, written to the log when it leaves.
 */
public class ConfigUtils {

    private static final Map<String, Long> resumedAt = new HashMap<>();

    public static void onResume(Activity activity) {
        resumedAt.put(activity.getClass().getName(), SystemClock.elapsedRealtime());
    }

    public static void onPause(Activity activity) {
        Long start = resumedAt.remove(activity.getClass().getName());
        if (start != null) {
            AppLogger.info("page", activity.getClass().getSimpleName() + " shown " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
