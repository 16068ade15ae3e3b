/*
 * Drives StartActivity through the first-launch flow and the later-launch shortcut, checking three
 * things: the shared preferences, the "Compile" table and the intent started. The first test
 * changes the identity with the selector's next button and moves on to Start3Fragment through
 * start_next. It then begins and reads every stored event back through SqlGain. The second test
 * sets the "times" preference before setup. Both end in one helper, which checks that MainActivity
 * was started and that the start screen is finishing.
 */
package com.example.a14409.countdownday.ui.activity.start;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SqlGain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchStoresThePickedIdentitysEvents() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView select = activity.findViewById(R.id.state_2_select);
        // Right after setup, 学生 is both shown and saved under "identity", so the default choice is
        // stored before any click.
        assertEquals("学生", select.getText().toString());
        assertEquals("学生", SPUtil.get(app, "identity", ""));

        activity.findViewById(R.id.state_2_select_next).performClick();
        assertEquals("上班族", select.getText().toString());
        assertEquals("上班族", SPUtil.get(app, "identity", ""));

        // The fragment swap from start_next is a committed transaction, so the looper is idled
        // before the container is queried.
        activity.findViewById(R.id.start_next).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.start_host) instanceof Start3Fragment);
        LinearLayout events = activity.findViewById(R.id.start3_events);
        assertEquals(4, events.getChildCount());
        // Rows here use the 年/月/日 form joined by two spaces, while the stored dates read below are
        // yyyy-MM-dd joined by one space.
        assertEquals("2021年情人节  2021年02月14日", ((TextView) events.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.start3_begin).performClick();
        Set<String> stored = new HashSet<>();
        // Both string arguments are empty, and every stored event is collected into a set, so the
        // comparison below ignores row order.
        for (CompileData d : SqlGain.getSqlGain().OvertimeSqlGain(new SQLCreate(app, "Compile"), "", "")) {
            stored.add(d.headline + " " + d.date);
        }
        // The four expected events are the ones listed for 上班族, the identity picked above, not
        // those for the default 学生.
        assertEquals(new HashSet<>(Arrays.asList("2021年情人节 2021-02-14", "2021年劳动节 2021-05-01",
                "2020年圣诞节 2020-12-25", "2021年春节 2021-02-12")), stored);
        assertMainStartedAndFinishing(activity);
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        // With "times" already at 2, setup alone must start MainActivity and finish, without any
        // click.
        SPUtil.put(app, "times", 2);
        assertMainStartedAndFinishing(Robolectric.buildActivity(StartActivity.class).setup().get());
    }

    /**
     * Reads the last intent the activity started and expects MainActivity, with the start screen
     * finishing after it.
     */
    private static void assertMainStartedAndFinishing(StartActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
