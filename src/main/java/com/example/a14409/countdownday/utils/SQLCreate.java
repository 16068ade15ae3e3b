/*
 * Maps CompileData objects to rows of one table in countdown.db. values turns an object into
 * columns for insert and update, and query turns cursor rows back into objects. The remaining
 * methods are thin wrappers keyed on compileid or on any field name. createDate is stored as epoch
 * milliseconds and read back as a Date, with null kept as null.
 */
package com.example.a14409.countdownday.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.a14409.countdownday.entity.ui.CompileData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The table of countdowns, one column per CompileData field (createDate in millis).
 */
public class SQLCreate extends SQLiteOpenHelper {
    private final String table;

    public SQLCreate(Context context, String table) {
        // All helpers share countdown.db at version 1; onCreate runs only when the file is first
        // created, so it makes the table named by whichever helper opens the file first.
        super(context, "countdown.db", null, 1);
        this.table = table;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + table + " (compileid INTEGER PRIMARY KEY AUTOINCREMENT, headline TEXT,"
                + " date TEXT, type TEXT, bgcolor TEXT, remark TEXT, remind TEXT, stick TEXT, bg_path TEXT, createDate INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds the row; returns its compileid. */
    public long Insert(CompileData data) {
        // compileid is not in values, so AUTOINCREMENT assigns it; SQLiteDatabase.insert returns
        // -1 on error.
        return getWritableDatabase().insert(table, null, values(data));
    }

    /** The row, or null. */
    public CompileData queryData(int compileid) {
        List<CompileData> list = query("compileid=?", new String[]{String.valueOf(compileid)}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public void updateCompileData(CompileData data) {
        // Every column except compileid is overwritten from data, nulls included.
        getWritableDatabase().update(table, values(data), "compileid=?", new String[]{String.valueOf(data.compileid)});
    }

    /** Deletes the rows whose column equals the value of data's field of that name. */
    public void delete(String column, CompileData data) {
        Object value;
        try {
            // column must name a public field of CompileData, else IllegalArgumentException;
            // delete("headline", d) removes every row whose headline equals d.headline.
            value = CompileData.class.getField(column).get(data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(column, e);
        }
        // createDate is stored as millis, so a Date is turned into its getTime value before
        // matching.
        if (value instanceof Date) value = ((Date) value).getTime();
        getWritableDatabase().delete(table, column + "=?", new String[]{String.valueOf(value)});
    }

    List<CompileData> query(String where, String[] args, String orderBy) {
        List<CompileData> list = new ArrayList<>();
        // A null where returns every row; try-with-resources closes the cursor even if mapping
        // fails.
        try (Cursor c = getReadableDatabase().query(table, null, where, args, null, null, orderBy)) {
            while (c.moveToNext()) {
                CompileData d = new CompileData();
                d.compileid = c.getInt(c.getColumnIndex("compileid"));
                d.headline = text(c, "headline");
                d.date = text(c, "date");
                d.type = text(c, "type");
                d.bgcolor = text(c, "bgcolor");
                d.remark = text(c, "remark");
                d.remind = text(c, "remind");
                d.stick = text(c, "stick");
                d.bg_path = text(c, "bg_path");
                int i = c.getColumnIndex("createDate");
                // A NULL createDate stays null instead of becoming the epoch.
                d.createDate = c.isNull(i) ? null : new Date(c.getLong(i));
                list.add(d);
            }
        }
        return list;
    }

    private static String text(Cursor c, String column) {
        return c.getString(c.getColumnIndex(column));
    }

    private static ContentValues values(CompileData d) {
        ContentValues v = new ContentValues();
        v.put("headline", d.headline);
        v.put("date", d.date);
        v.put("type", d.type);
        v.put("bgcolor", d.bgcolor);
        v.put("remark", d.remark);
        v.put("remind", d.remind);
        v.put("stick", d.stick);
        v.put("bg_path", d.bg_path);
        v.put("createDate", d.createDate == null ? null : d.createDate.getTime());
        return v;
    }
}
