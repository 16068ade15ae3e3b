/*
 * Checks the day-count and weekday helpers with dates built relative to today in yyyy-MM-dd form.
 * dateDiff gives the days until a date, and reads "0" for today and for past dates. dateDiffOut
 * gives the days since a past date. The two weekday helpers name the day of the week.
 */
package com.example.a14409.countdownday.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private static String fromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    @Test
    public void daysLeftSinceAndWeekday() {
        assertEquals("3", Utils.dateDiff(fromToday(3)));
        assertEquals("0", Utils.dateDiff(fromToday(0)));
        // A date five days past still gives "0" from dateDiff, while dateDiffOut gives "5".
        assertEquals("0", Utils.dateDiff(fromToday(-5)));
        assertEquals("5", Utils.dateDiffOut(fromToday(-5)));
        assertEquals("400", Utils.dateDiff(fromToday(400)));
        assertEquals("星期一", Utils.getDayOfWeek("2024-01-01"));
        // 1 January 2024 is a Monday, and the day before is a Sunday.
        assertEquals("星期日", DateUtil.getWeekOfDate("2023-12-31"));
    }
}
