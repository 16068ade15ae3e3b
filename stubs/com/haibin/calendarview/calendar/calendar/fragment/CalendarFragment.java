// Stand-in for the haibin calendar library's CalendarFragment (not served): a month calendar
// made of the platform CalendarView.
package com.haibin.calendarview.calendar.calendar.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

public class CalendarFragment extends Fragment {

    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new CalendarView(inflater.getContext());
    }
}
