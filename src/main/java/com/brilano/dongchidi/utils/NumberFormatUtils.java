package com.brilano.dongchidi.utils;

import java.util.Locale;

/**
 * 数量格式化
 */
public class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    /**
     * Counts below ten thousand as they are; from there in units of 万 with one decimal, e.g.
     * 9999 gives "9999" and 12345 gives "1.2万".
     */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.US, "%.1f万", count / 10000.0);
    }
}
