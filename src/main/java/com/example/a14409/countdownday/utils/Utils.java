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

    // Both days are read as UTC midnights, so summer time cannot shift the count; bad text counts as today.
    private static long daysFromToday(String date) {
        SimpleDateFormat f = new SimpleDateFormat(DateUtil.FORMAT_TYPE_DATE, Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long today = f.parse(DateUtil.getCurrentDateStr(DateUtil.FORMAT_TYPE_DATE)).getTime();
            return (f.parse(date).getTime() - today) / 86400000L;
        } catch (ParseException e) {
            return 0;
        }
    }
}
