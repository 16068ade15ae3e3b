package com.example.a14409.countdownday.utils;

import com.example.a14409.countdownday.entity.original.SearchOrderE;
import com.example.a14409.countdownday.entity.ui.CompileData;

import java.util.List;

public class SqlGain {
    private static final SqlGain sqlGain = new SqlGain();

    public static SqlGain getSqlGain() {
        return sqlGain;
    }

    /** Every row, in the order the SearchOrderE setting names (the two strings are unused). */
    public List<CompileData> OvertimeSqlGain(SQLCreate sql, String a, String b) {
        return sql.query(null, null, SearchOrderE.instanceSp().order);
    }
}
