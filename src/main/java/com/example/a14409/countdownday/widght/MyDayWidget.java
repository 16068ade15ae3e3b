/*
 * Draws each home-screen widget from one countdown. chosen reads all rows through countdowns and
 * picks the one whose compileid is stored under KEY_COMPILEID, falling back to the first row. days
 * turns that row's date into a label and a count. onUpdate and onDeleted keep DBOperateDao's list
 * of widget ids in step with the placed widgets, and updateAll redraws from that list.
 */
package com.example.a14409.countdownday.widght;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.db.DBOperateDao;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SqlGain;
import com.example.a14409.countdownday.utils.Utils;

import java.util.List;

/**
 * Home-screen widget: the countdown chosen in DesktopConfigActivity (else the first of the list)
 * with its days; a tap opens the app.
 */
public class MyDayWidget extends AppWidgetProvider {
    /** compileid of the countdown the widgets show (SPUtil). */
    public static final String KEY_COMPILEID = "widget_compileid";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            // Recording the id here is what lets updateAll find this widget later.
            DBOperateDao.getInstance(context).add(id);
            updateAppWidget(context, appWidgetManager, id);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            DBOperateDao.getInstance(context).remove(id);
        }
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.my_day_widget);
        CompileData data = chosen(context);
        if (data == null) {
            views.setTextViewText(R.id.widget_name, "暂无倒计时");
            views.setTextViewText(R.id.widget_day_s, "");
            views.setTextViewText(R.id.widget_day, "");
        } else {
            String[] days = days(data);
            views.setTextViewText(R.id.widget_name, data.headline);
            views.setTextViewText(R.id.widget_day_s, days[0]);
            views.setTextViewText(R.id.widget_day, days[1] + " 天");
        }
        // Newer Android versions require a PendingIntent to declare its mutability; FLAG_IMMUTABLE
        // exists from API 23.
        int flags = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
        views.setOnClickPendingIntent(R.id.widget_root,
                PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), flags));
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /** Redraws every placed widget. */
    public static void updateAll(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (WidgetBean bean : DBOperateDao.getInstance(context).alterAllWidgetData()) {
            updateAppWidget(context, manager, bean.getWidgetId());
        }
    }

    /** {"还有", days left} or, once passed ("0"), {"已过去", days since}, as the list counts them. */
    public static String[] days(CompileData data) {
        String left = Utils.dateDiff(data.date);
        // dateDiff gives 0 for today and for past dates, so a date 3 days away gives {"还有", "3"},
        // today gives {"已过去", "0"} and 2 days ago gives {"已过去", "2"}.
        return left.equals("0") ? new String[]{"已过去", Utils.dateDiffOut(data.date)} : new String[]{"还有", left};
    }

    /** The countdowns in list order (the helper is closed after reading). */
    public static List<CompileData> countdowns(Context context) {
        SQLCreate sql = new SQLCreate(context, "Compile");
        List<CompileData> list = SqlGain.getSqlGain().OvertimeSqlGain(sql, "", "");
        // The list is fully built before close, so closing does not affect the returned rows.
        sql.close();
        return list;
    }

    private static CompileData chosen(Context context) {
        List<CompileData> list = countdowns(context);
        // The Integer default makes the result an Integer for the cast; with nothing stored, -1
        // matches no row, since AUTOINCREMENT ids start at 1.
        int id = (int) SPUtil.get(context, KEY_COMPILEID, -1);
        for (CompileData data : list) {
            if (data.compileid == id) {
                return data;
            }
        }
        // An empty table returns null, which updateAppWidget shows as 暂无倒计时.
        return list.isEmpty() ? null : list.get(0);
    }
}
