/*
 * Places a widget and stores a countdown two days out, then starts UpdateWidgetService. The
 * service must run in the foreground and redraw the widget at start. Next, the id of a new one-day
 * countdown is saved under MyDayWidget.KEY_COMPILEID and ACTION_DATE_CHANGED is broadcast. After
 * the main looper is idled, the widget must show the countdown that key points at.
 */
package com.example.a14409.countdownday.widght;

import android.content.Intent;
import android.os.Looper;

import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.example.a14409.countdownday.widght.MyDayWidgetTest.add;
import static com.example.a14409.countdownday.widght.MyDayWidgetTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateWidgetServiceTest {
    @Test
    public void runsInForegroundAndRedrawsOnStartAndDateChange() {
        int id = MyDayWidgetTest.place();
        add("甲", 2);
        UpdateWidgetService service = Robolectric.buildService(UpdateWidgetService.class).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals("甲 还有 2 天", shown(id));

        // The id saved under KEY_COMPILEID selects the row the widget shows, so the redraw below
        // switches from 甲 to 乙.
        SPUtil.put(service, MyDayWidget.KEY_COMPILEID, add("乙", 1));
        MyApplication.getAppContext().sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        // The date-change broadcast is delivered only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("乙 还有 1 天", shown(id));
    }
}
