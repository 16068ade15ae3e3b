/*
 * Tests SQLCreate on the "Compile" table. Inserts return row ids, queryData reads a row back by
 * id, updateCompileData changes a row, and delete removes one. The listing read through SqlGain
 * follows the order saved by SearchOrderE. heads() turns that listing into headlines for each
 * check.
 */
package com.example.a14409.countdownday.utils;

import com.example.a14409.countdownday.entity.original.SearchOrderE;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.ui.MyApplication;
import com.google.common.collect.Lists;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SQLCreateTest {
    private final SQLCreate sql = new SQLCreate(MyApplication.getAppContext(), "Compile");

    private int insert(String headline, String date, long created) {
        CompileData d = new CompileData();
        d.headline = headline;
        d.date = date;
        d.bgcolor = "#F44336";
        d.createDate = new Date(created);
        // Insert returns the new row id as a long; it is cast to int for queryData.
        return (int) sql.Insert(d);
    }

    private List<String> heads() {
        return Lists.transform(SqlGain.getSqlGain().OvertimeSqlGain(sql, "", ""), d -> d.headline);
    }

    @Test
    public void roundTripAndOrder() {
        int a = insert("甲", "2030-05-01", 2000);
        int b = insert("乙", "2020-01-01", 1000);
        insert("丙", "2025-03-03", 3000);

        CompileData got = sql.queryData(a);
        assertEquals("2030-05-01", got.date);
        // createDate comes back exact to the millisecond.
        assertEquals(2000, got.createDate.getTime());
        got.remark = "改";
        sql.updateCompileData(got);
        assertEquals("改", sql.queryData(a).remark);

        // With no order saved, the listing is by date, oldest first: 乙 2020, 丙 2025, 甲 2030.
        assertEquals(Arrays.asList("乙", "丙", "甲"), heads());
        SearchOrderE.saveSp(SearchOrderE.DATE_DESC);
        assertEquals(Arrays.asList("甲", "丙", "乙"), heads());
        SearchOrderE.saveSp(SearchOrderE.CREATE_DESC);
        // CREATE_DESC sorts by creation time, newest first: 丙 3000, 甲 2000, 乙 1000.
        assertEquals(Arrays.asList("丙", "甲", "乙"), heads());

        // Deletes by the "compileid" column, using the row read back by id; after that the id
        // reads as null.
        sql.delete("compileid", sql.queryData(b));
        assertNull(sql.queryData(b));
        assertEquals(Arrays.asList("丙", "甲"), heads());
    }
}
