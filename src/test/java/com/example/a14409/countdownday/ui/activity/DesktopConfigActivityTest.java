/*
 * Checks that choosing a countdown on the desktop configuration screen writes it to a placed
 * widget and closes the screen. MyDayWidgetTest seeds two countdowns and places the widget.
 */
package com.example.a14409.countdownday.ui.activity;

import android.widget.ListView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.widght.MyDayWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DesktopConfigActivityTest {
    @Test
    public void chosenCountdownIsShownByTheWidget() {
        MyDayWidgetTest.add("甲", 5);
        MyDayWidgetTest.add("乙", 8);
        int id = MyDayWidgetTest.place();
        DesktopConfigActivity activity = Robolectric.setupActivity(DesktopConfigActivity.class);
        ListView list = activity.findViewById(R.id.desktop_list);
        // The test does not rely on the list's order, so it finds the row that starts with the
        // chosen headline; with two rows the other one is index 1.
        int position = list.getAdapter().getItem(0).toString().startsWith("乙") ? 0 : 1;
        list.performItemClick(null, position, 0);
        assertEquals("乙 还有 8 天", MyDayWidgetTest.shown(id));
        assertTrue(activity.isFinishing());
    }
}
