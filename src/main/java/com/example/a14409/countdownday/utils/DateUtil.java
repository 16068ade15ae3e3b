/*
 * Date helpers on the yyyy-MM-dd pattern, each making a fresh SimpleDateFormat in Locale.CHINA,
 * plus a check of whether the app was first installed within the last 30 days.
 */
package com.example.a14409.countdownday.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static final String FORMAT_TYPE_DATE = "yyyy-MM-dd";
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getCurrentDateStr(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /** 星期一..星期日 of a "yyyy-MM-dd" date. */
    public static String getWeekOfDate(String date) {
        Calendar c = Calendar.getInstance();
        c.setTime(str2Date(date));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so minus one indexes WEEK from
        // 星期日.
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The "yyyy-MM-dd" date, null when the text is not one. */
    public static Date str2Date(String date) {
        try {
            return new SimpleDateFormat(FORMAT_TYPE_DATE, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            // A parse failure yields null instead of an exception, so callers that pass the result
            // on must handle null.
            return null;
        }
    }

    /** True within 30 days of the app's first install. */
    public static boolean isOnOneMonth(Context context) {
        try {
            long first = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            // 30L keeps the product a long: 30 × 86400000 = 2592000000, which is beyond the int
            // range.
            return System.currentTimeMillis() - first < 30L * 86400000L;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
