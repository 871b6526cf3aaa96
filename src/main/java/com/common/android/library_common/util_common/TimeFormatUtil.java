package com.common.android.library_common.util_common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as shown on screen: a refresh-time label and the parts of a countdown.
 */
public class TimeFormatUtil {

    /** The given epoch milliseconds (as text) as "MM-dd HH:mm". */
    public static String formatTime(String millis) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }

    /** A duration as two-digit days, hours, minutes and seconds. */
    public static String[] splitTime(long millis) {
        long seconds = millis / 1000;
        return new String[]{
                String.format(Locale.US, "%02d", seconds / 86400),
                String.format(Locale.US, "%02d", seconds % 86400 / 3600),
                String.format(Locale.US, "%02d", seconds % 3600 / 60),
                String.format(Locale.US, "%02d", seconds % 60)};
    }
}
