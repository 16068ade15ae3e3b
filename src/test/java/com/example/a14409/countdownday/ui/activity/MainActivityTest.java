/*
 * Runs MainActivity under Robolectric and checks its launch side effects, bottom tabs, tool list,
 * settings links, back-key exit, thread cleanup and splash re-entry. Each test gets a freshly
 * set-up activity from the field initializer. click performs a click and then drains the main
 * looper so posted work runs before the assertions. page returns the fragment now held in
 * fl_content. next returns the class name of the next started activity.
 */
package com.example.a14409.countdownday.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.ui.activity.util.CalendarActivity;
import com.example.a14409.countdownday.ui.activity.util.DateComputeActivity;
import com.example.a14409.countdownday.ui.activity.util.TimerCountActivity;
import com.example.a14409.countdownday.ui.fragment.*;
import com.example.a14409.countdownday.ui.service.LockService;
import com.example.a14409.countdownday.ui.view.UserGroupDialog;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SqlGain;
import com.haibin.calendarview.calendar.calendar.fragment.CalendarFragment;
import com.snmi.lib.ui.FeedBackActivity;
import com.snmi.lib.ui.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit creates a new instance for every test method, so each test starts with its own
     * activity.
     */
    private final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Fragment page() {
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String next() {
        // Consumes the next queued intent; with none started it returns null and this call throws.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launch() {
        assertTrue(page() instanceof MainFragment);
        // The default 1 is returned only when nothing is stored, so reading 2 shows the launch
        // wrote the counter.
        assertEquals(2, SPUtil.get(a, "times", 1));
        // The Compile table already holds a row on first launch, and its first headline is
        // checked.
        assertEquals("新年", SqlGain.getSqlGain().OvertimeSqlGain(new SQLCreate(a, "Compile"), "", "").get(0).headline);
        assertEquals(LockService.class.getName(), shadowOf(a.getApplication()).getNextStartedService().getComponent().getClassName());
        // Asked for the permissions; a permanent denial offers the settings page.
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        // A zeroed int array means every result is PERMISSION_GRANTED, so no settings prompt may
        // appear.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[req.requestedPermissions.length]);
        assertNotEquals("需要权限", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Each -1 is PERMISSION_DENIED, and the array has four entries to match the four requested
        // permissions.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{-1, -1, -1, -1});
        assertEquals("需要权限", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Tapping the mask hides it and stores show_square_tips, which is why a second instance
        // starts with the mask gone.
        click(R.id.mask);
        assertEquals(View.GONE, a.findViewById(R.id.mask).getVisibility());
        assertEquals(true, SPUtil.get(a, "show_square_tips", false));
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.mask).getVisibility());
    }

    @Test
    public void tabs() {
        // ids and pages are parallel arrays; rb_count comes last to show that returning to the
        // first tab brings back MainFragment.
        int[] ids = {R.id.rb_calender, R.id.rb_news, R.id.rb_time, R.id.rb_util, R.id.rb_square, R.id.rb_mine, R.id.rb_count};
        Class<?>[] pages = {CalendarFragment.class, WebFragment.class, TimingFragment.class, UtilsFragment.class,
                SquareFragment.class, MineFragment.class, MainFragment.class};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            assertEquals(pages[i], page().getClass());
            // The square page also passes this check, so its class is a WebFragment subclass. The
            // news tab (index 1) expects WebFragment.URL, and any other web page here expects
            // SquareFragment.URL.
            if (page() instanceof WebFragment) {
                String url = i == 1 ? WebFragment.URL : SquareFragment.URL;
                assertEquals(url, shadowOf((WebView) page().getView()).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void tools() {
        click(R.id.rb_util);
        RecyclerView list = a.findViewById(R.id.recycler_util);
        Class<?>[] screens = {DateComputeActivity.class, TimerCountActivity.class, CalendarActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Rows 0 to 2 must already be laid out; otherwise findViewHolderForAdapterPosition
            // returns null.
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(screens[i].getName(), next());
        }
    }

    @Test
    public void mine() {
        click(R.id.rb_mine);
        click(R.id.userGroup);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserGroupDialog);
        click(R.id.more_agreement_user);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("用户协议", i.getStringExtra(PrivacyActivity.TITLE));
        click(R.id.more_agreement_server);
        assertEquals("隐私政策", shadowOf(a).getNextStartedActivity().getStringExtra(PrivacyActivity.TITLE));
        click(R.id.more_feedback);
        assertEquals(FeedBackActivity.class.getName(), next());
        // Clicked only to show that the handler runs without throwing; nothing is asserted.
        click(R.id.more_check_update);
    }

    @Test
    public void backKey() throws InterruptedException {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and shows a hint toast instead of leaving.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the app reads the wall clock
        // More than a second later, the press counts as a first press again, so a second toast
        // appears and nothing moves.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(shadowOf(a).isTaskMovedToBack());
        // The third press falls within the window of the second, so the task moves to the back
        // without the activity finishing.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(shadowOf(a).isTaskMovedToBack());
        assertFalse(a.isFinishing());
    }

    /** Closing the home screen ends its refresh timer and, with ads on, its foreground watcher. */
    @Test
    public void destroyEndsThreads() throws InterruptedException {
        // Turning the ad flag on makes the next launch start its foreground watcher as well as the
        // refresh timer.
        SPUtil.put(a, "is_open_ad", true);
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // The difference between the thread sets before and after setup is exactly the threads
        // this launch started.
        Set<Thread> started = new HashSet<>(Thread.getAllStackTraces().keySet());
        started.removeAll(before);
        c.pause().stop().destroy();
        for (Thread t : started) {
            // Each thread gets up to 3 seconds to end after destroy; one still alive fails the
            // test under its own name.
            t.join(3000);
            assertFalse(t.getName(), t.isAlive());
        }
    }

    @Test
    public void splash() {
        shadowOf(a).clearNextStartedActivities();
        // With isStartSplash false, showSplash starts nothing.
        a.showSplash();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(a).getNextStartedActivity());
        a.isStartSplash = true; // set by the watcher while the app was in the background
        a.showSplash();
        // Advancing only 10 ms shows the splash is started after a delay of at most that long.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), i.getComponent().getClassName());
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class, i).setup().get();
        // Together with the next step, the splash finishes between 1900 and 2000 ms after setup.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertFalse(s.isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(s.isFinishing());
    }
}
