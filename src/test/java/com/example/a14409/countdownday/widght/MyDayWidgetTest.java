/*
 * Widget tests, plus helpers other tests share. add stores a countdown dated today plus a number
 * of days and returns its id. place creates a MyDayWidget with the my_day_widget layout through
 * Robolectric's AppWidgetManager shadow. shown reads the widget's name, label and day count. The
 * tests check three things: what a placed widget shows, that DBOperateDao records it and forgets
 * it on onDeleted, and that updateAll redraws it.
 */
package com.example.a14409.countdownday.widght;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.db.DBOperateDao;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.utils.SQLCreate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyDayWidgetTest {
    /** Adds a countdown dated today + days; returns its compileid. */
    public static int add(String headline, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        CompileData d = new CompileData();
        d.headline = headline;
        // The same yyyy-MM-dd form as the other stored dates; a negative count gives a past date.
        d.date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
        d.bgcolor = "#F44336";
        SQLCreate sql = new SQLCreate(MyApplication.getAppContext(), "Compile");
        int id = (int) sql.Insert(d);
        sql.close();
        return id;
    }

    public static int place() {
        return shadowOf(manager()).createWidget(MyDayWidget.class, R.layout.my_day_widget);
    }

    /** The widget's headline, label and days. */
    public static String shown(int id) {
        View v = shadowOf(manager()).getViewFor(id);
        // With no countdown, the label and days are empty; the trim leaves just "暂无倒计时", without
        // trailing spaces.
        return (text(v, R.id.widget_name) + " " + text(v, R.id.widget_day_s) + " " + text(v, R.id.widget_day)).trim();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static AppWidgetManager manager() {
        return AppWidgetManager.getInstance(MyApplication.getAppContext());
    }

    @Test
    public void placedWidgetShowsCountdownAndIsForgottenWhenDeleted() {
        add("考试", 10);
        int id = place();
        assertEquals("考试 还有 10 天", shown(id));
        DBOperateDao dao = DBOperateDao.getInstance(MyApplication.getAppContext());
        // Placing a widget stores its id in the widget table.
        assertEquals(id, dao.alterAllWidgetData().get(0).getWidgetId());
        // onDeleted is called directly with the placed id; afterwards no widget rows remain.
        new MyDayWidget().onDeleted(MyApplication.getAppContext(), new int[]{id});
        assertTrue(dao.alterAllWidgetData().isEmpty());
    }

    @Test
    public void passedAndMissingCountdowns() {
        int id = place();
        assertEquals("暂无倒计时", shown(id));
        add("生日", -3);
        MyDayWidget.updateAll(MyApplication.getAppContext());
        // Once updateAll has run, a date three days past shows 已过去 with a positive count of 3.
        assertEquals("生日 已过去 3 天", shown(id));
    }
}
