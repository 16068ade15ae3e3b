/*
 * Tests the date calculator and the stopwatch through three helpers. text reads a TextView. click
 * clicks a view and idles the main looper so posted work runs. pick opens a DatePickerDialog by
 * clicking, sets a date and confirms it. Months given to pick go to DatePickerDialog.updateDate,
 * which counts them from zero, so 2 means March and 9 means October.
 */
package com.example.a14409.countdownday.ui.activity.util;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.example.a14409.countdownday.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilScreensTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * For example, pick(a, R.id.date, 2024, 2, 5) picks 5 March 2024; the dialog must be the
     * latest one shown after the click.
     */
    private static void pick(android.app.Activity a, int id, int y, int m, int d) {
        click(a, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(y, m, d);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void dateCalculator() {
        DateComputeActivity a = Robolectric.buildActivity(DateComputeActivity.class).setup().get();
        pick(a, R.id.date, 2024, 2, 5);
        // 5 March 2024 is a Tuesday.
        assertEquals("星期二", text(a, R.id.week));
        ((EditText) a.findViewById(R.id.before_day)).setText("10");
        ((EditText) a.findViewById(R.id.after_day)).setText("10");
        // Typing alone updates both results, with no click. Ten days before 5 March 2024 crosses
        // 29 February and gives 24 February, a Saturday. Ten days after gives 15 March, a Friday.
        assertEquals("2024-02-24 星期六 2024-03-15 星期五", text(a, R.id.before_date) + " " + text(a, R.id.week_before)
                + " " + text(a, R.id.after_date) + " " + text(a, R.id.week_after));

        // getDays switches to the difference mode, whose end and start dates are picked
        // separately.
        click(a, R.id.getDays);
        pick(a, R.id.dst_date, 2024, 2, 15);
        pick(a, R.id.ll_src, 2024, 9, 27); // after the end date, across the change from summer time
        assertEquals("2024-10-27 星期日", text(a, R.id.src_date) + " " + text(a, R.id.week_src));
        // 226 is the calendar-day count from 15 March to 27 October: 16 days to the end of March,
        // plus 30+31+30+31+31+30 for April through September, plus 27.
        assertEquals("相差 226 天", text(a, R.id.days));

        click(a, R.id.back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void stopwatch() {
        TimerCountActivity a = Robolectric.buildActivity(TimerCountActivity.class).setup().get();
        // The display is minutes:seconds.hundredths, starting from zero.
        assertEquals("00:00.00", text(a, R.id.tv_time));
        click(a, R.id.btn_start);
        // While running, the start button's label changes to 暂停; paused or stopped, it reads 开始.
        assertEquals("暂停", text(a, R.id.btn_start));
        ShadowLooper.idleMainLooper(61500, TimeUnit.MILLISECONDS); // (a click moves the clock a few ms)
        assertTrue(text(a, R.id.tv_time).startsWith("01:01."));
        // A second click pauses. The five idle seconds that follow must not move the time, and the
        // label returns to 开始.
        click(a, R.id.btn_start);
        String paused = text(a, R.id.tv_time);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(paused + " 开始", text(a, R.id.tv_time) + " " + text(a, R.id.btn_start));
        click(a, R.id.btn_start);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One more running second after resuming gives 01:02, so the paused five seconds are not
        // counted.
        assertTrue(text(a, R.id.tv_time).startsWith("01:02."));
        // Reset clears both the time and the button label, even though the stopwatch was running.
        click(a, R.id.btn_reset);
        assertEquals("00:00.00 开始", text(a, R.id.tv_time) + " " + text(a, R.id.btn_start));
    }
}
