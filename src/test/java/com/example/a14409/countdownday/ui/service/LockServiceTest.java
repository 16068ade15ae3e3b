/*
 * Stores a countdown four days out, starts LockService and sends a screen-off broadcast, which
 * must launch SetScreenActivity. It then builds that page from the launched intent and checks its
 * texts. The "isScreenActivity" preference must be true while the page lives and false once it is
 * destroyed. Clicking head_sub on the page must open MainActivity and finish the page.
 */
package com.example.a14409.countdownday.ui.service;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.ui.activity.screen.SetScreenActivity;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.widght.MyDayWidgetTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    @Test
    public void screenOffOpensLockPageWithCountdowns() {
        Application app = RuntimeEnvironment.getApplication();
        MyDayWidgetTest.add("甲", 4);
        // Flags 0 and start id 1; after the start command the service must have posted a
        // foreground notification.
        LockService service = Robolectric.buildService(LockService.class).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Broadcast receivers run on the main looper, so it is idled before looking for a started
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SetScreenActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<SetScreenActivity> page = Robolectric.buildActivity(SetScreenActivity.class, started).setup();
        SetScreenActivity activity = page.get();
        // The first slot shows the headline and "还有 4 天" on two lines; with only one countdown
        // stored, the second slot is empty.
        assertEquals("甲\n还有 4 天", text(activity, R.id.screen_msg_1_1));
        assertEquals("", text(activity, R.id.screen_msg_2));
        // The date line must include a weekday name, so its exact day is not compared.
        assertTrue(text(activity, R.id.screen_now_date).contains("星期"));
        assertTrue((Boolean) SPUtil.get(app, "isScreenActivity", false));

        activity.findViewById(R.id.head_sub).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The page is taken through pause, stop and destroy, which must clear the flag it set.
        page.pause().stop().destroy();
        assertFalse((Boolean) SPUtil.get(app, "isScreenActivity", true));
    }

    private static String text(SetScreenActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
