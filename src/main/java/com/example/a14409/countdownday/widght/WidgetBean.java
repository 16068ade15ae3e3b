package com.example.a14409.countdownday.widght;

/**
 * One placed home-screen widget (a row of DBOperateDao).
 */
public class WidgetBean {
    private final int widgetId;

    public WidgetBean(int widgetId) {
        this.widgetId = widgetId;
    }

    public int getWidgetId() {
        return widgetId;
    }

    @Override
    public String toString() {
        return "WidgetBean{" + widgetId + "}";
    }
}
