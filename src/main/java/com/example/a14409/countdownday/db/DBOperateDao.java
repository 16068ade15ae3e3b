/*
 * Keeps the ids of placed home-screen widgets in a one-column SQLite table in widget.db, through
 * one shared helper per application context. add and remove change single rows, and
 * alterAllWidgetData reads every stored id back as a WidgetBean in the order the query returns
 * them.
 */
package com.example.a14409.countdownday.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.a14409.countdownday.widght.WidgetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the placed home-screen widgets, one row each.
 */
public class DBOperateDao extends SQLiteOpenHelper {
    private static DBOperateDao instance;
    private final Context context;

    private DBOperateDao(Context context) {
        super(context, "widget.db", null, 1);
        this.context = context;
    }

    /** One per application context (a new one after the application is recreated). */
    public static synchronized DBOperateDao getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A different application context replaces the helper, so an instance built on an earlier
        // context is not reused; any context may be passed in, since only its application context
        // is kept.
        if (instance == null || instance.context != app) {
            instance = new DBOperateDao(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE widget (widgetId INTEGER PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void add(int widgetId) {
        // INSERT OR IGNORE on the primary key makes adding an existing id a no-op, so a widget is
        // stored once however often add runs.
        getWritableDatabase().execSQL("INSERT OR IGNORE INTO widget (widgetId) VALUES (?)", new Object[]{widgetId});
    }

    public void remove(int widgetId) {
        getWritableDatabase().delete("widget", "widgetId = ?", new String[]{String.valueOf(widgetId)});
    }

    public List<WidgetBean> alterAllWidgetData() {
        List<WidgetBean> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT widgetId FROM widget", null)) {
            while (cursor.moveToNext()) {
                list.add(new WidgetBean(cursor.getInt(0)));
            }
        }
        return list;
    }
}
