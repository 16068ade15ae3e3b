/*
 * Hosts the library's CalendarFragment full-screen in the content view. The fragment is added only
 * on a first create; after recreation the fragment manager restores the existing one, so no second
 * copy is stacked.
 */
package com.example.a14409.countdownday.ui.activity.util;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.haibin.calendarview.calendar.calendar.fragment.CalendarFragment;

/**
 * 日历 from the tools tab: the calendar of the calendar tab.
 */
public class CalendarActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, CalendarFragment.newInstance()).commit();
        }
    }
}
