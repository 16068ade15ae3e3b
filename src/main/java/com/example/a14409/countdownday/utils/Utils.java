package com.example.a14409.countdownday.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Whole calendar days between today and a "yyyy-MM-dd" date.
 */
public class Utils {
    public static String getDayOfWeek(String date) {
        return DateUtil.getWeekOfDate(date);
    }

    /** Days left until date; "0" once the date is today or past. */
    public static String dateDiff(String date) {
        return String.valueOf(Math.max(0, daysFromToday(date)));
    }

    /** Days since date. */
    public static String dateDiffOut(String date) {
        return String.valueOf(-daysFromToday(date));
    }

    private static long daysFromToday(String date) {
        return daysBetween(DateUtil.getCurrentDateStr(DateUtil.FORMAT_TYPE_DATE), date);
    }

    /**
     * Whole days from one "yyyy-MM-dd" date to another, both read as UTC midnights so that summer
     * time cannot shift the count; bad text counts as 0 days.
     */
    public static long daysBetween(String from, String to) {
        SimpleDateFormat f = new SimpleDateFormat(DateUtil.FORMAT_TYPE_DATE, Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return (f.parse(to).getTime() - f.parse(from).getTime()) / 86400000L;
        } catch (ParseException e) {
            return 0;
        }
    }
}
