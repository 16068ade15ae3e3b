package com.example.a14409.countdownday.entity.ui;

import java.io.Serializable;
import java.util.Date;

/**
 * One countdown, one row of the "Compile" table.
 */
public class CompileData implements Serializable {
    public int compileid;
    public String headline;
    /** "yyyy-MM-dd" */
    public String date;
    public String type;
    /** "#RRGGBB" */
    public String bgcolor;
    public String remark;
    public String remind;
    /** "0" = not pinned */
    public String stick;
    public String bg_path;
    public Date createDate;

    @Override
    public String toString() {
        return headline + " " + date;
    }
}
