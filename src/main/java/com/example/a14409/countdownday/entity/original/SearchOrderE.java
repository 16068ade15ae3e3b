package com.example.a14409.countdownday.entity.original;

import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.utils.SPUtil;

/**
 * The order of the countdown list; stored in preferences under its enum name.
 */
public enum SearchOrderE {
    DATE_ASC("日期从早到晚", "date ASC, compileid ASC"),
    DATE_DESC("日期从晚到早", "date DESC, compileid DESC"),
    CREATE_DESC("最近添加在前", "createDate DESC, compileid DESC");

    private final String show;
    /** ORDER BY clause of the list query */
    public final String order;

    SearchOrderE(String show, String order) {
        this.show = show;
        this.order = order;
    }

    public String getShow() {
        return show;
    }

    @Override
    public String toString() {
        return show;
    }

    public static void saveSp(SearchOrderE e) {
        SPUtil.put(MyApplication.getAppContext(), "SearchOrderE", e.name());
    }

    /** The stored value, or the first constant. */
    public static SearchOrderE instanceSp() {
        String sp = (String) SPUtil.get(MyApplication.getAppContext(), "SearchOrderE", "");
        for (SearchOrderE e : values()) {
            if (e.name().equals(sp)) return e;
        }
        return values()[0];
    }
}
