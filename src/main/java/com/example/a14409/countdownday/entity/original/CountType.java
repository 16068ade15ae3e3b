package com.example.a14409.countdownday.entity.original;

import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.utils.SPUtil;

/**
 * How the list shows a countdown; stored in preferences under its enum name.
 */
public enum CountType {
    ALL_MINS("显示时分秒"), ONLY_DAY("只显示天数");

    private final String show;

    CountType(String show) {
        this.show = show;
    }

    public String getShow() {
        return show;
    }

    @Override
    public String toString() {
        return show;
    }

    /** The stored enum name, ALL_MINS when none is stored. */
    public static String getSp() {
        return (String) SPUtil.get(MyApplication.getAppContext(), "CountType", ALL_MINS.name());
    }

    public static void saveSp(CountType type) {
        SPUtil.put(MyApplication.getAppContext(), "CountType", type.name());
    }

    public static CountType instanceSp() {
        for (CountType t : values()) {
            if (t.name().equals(getSp())) return t;
        }
        return ALL_MINS;
    }
}
