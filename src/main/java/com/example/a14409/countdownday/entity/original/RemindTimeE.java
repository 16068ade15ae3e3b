package com.example.a14409.countdownday.entity.original;

import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.utils.SPUtil;

/**
 * When to remind before a countdown's date; stored in preferences under its enum name.
 */
public enum RemindTimeE {
    SAME_DAY("当天"), ONE_DAY("提前1天"), THREE_DAYS("提前3天"), SEVEN_DAYS("提前7天");

    private final String show;

    RemindTimeE(String show) {
        this.show = show;
    }

    public String getShow() {
        return show;
    }

    @Override
    public String toString() {
        return show;
    }

    public static void saveSp(RemindTimeE e) {
        SPUtil.put(MyApplication.getAppContext(), "RemindTimeE", e.name());
    }

    /** The stored value, or the first constant. */
    public static RemindTimeE instanceSp() {
        String sp = (String) SPUtil.get(MyApplication.getAppContext(), "RemindTimeE", "");
        for (RemindTimeE e : values()) {
            if (e.name().equals(sp)) return e;
        }
        return values()[0];
    }
}
