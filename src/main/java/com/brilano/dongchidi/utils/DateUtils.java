package com.brilano.dongchidi.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析
 */
public class DateUtils {

    /** Server date-time, e.g. "2018-06-01 20:10:00". */
    public static final String FULL_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /** A day, e.g. "2018-06-01". */
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    /** A time of day, e.g. "10:30". */
    public static final String TIME_PATTERN = "HH:mm";
    /** An issue name's day part, e.g. "20180601". */
    public static final String ISSUE_PATTERN = "yyyyMMdd";
    /** A short deadline or draw time, e.g. "06-01 20:10". */
    public static final String DISPLAY_PATTERN = "MM-dd HH:mm";

    private DateUtils() {
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatMillis(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    /**
     * Null when the text does not start with the pattern.
     */
    public static Date parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long parseToMillis(String text, String pattern) {
        return parseDate(text, pattern).getTime();
    }

    /**
     * The parsed date moved by whole days, e.g. "2018-06-01 23:50:00" with 1 gives 2018-06-02 23:50.
     */
    public static Date parseWithDayOffset(String text, String pattern, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate(text, pattern));
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }
}
