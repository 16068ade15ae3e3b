/*
 * Lets the user choose which countdown the home-screen widgets show. Rows are built from
 * MyDayWidget's countdown list in order, so a row's position is also its index in list; a tap
 * stores that countdown's compileid under MyDayWidget.KEY_COMPILEID and refreshes every widget
 * before closing.
 */
package com.example.a14409.countdownday.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.widght.MyDayWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Widget settings: lists the countdowns; the one tapped is shown by every home-screen widget.
 */
public class DesktopConfigActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desktop_config);
        findViewById(R.id.desktop_back).setOnClickListener(v -> finish());
        List<CompileData> list = MyDayWidget.countdowns(this);
        List<String> items = new ArrayList<>();
        for (CompileData data : list) {
            String[] days = MyDayWidget.days(data);
            // Each row joins the headline with the first two parts from days, in the same form the
            // lock-screen page uses.
            items.add(data.headline + "  " + days[0] + " " + days[1] + " 天");
        }
        ListView listView = findViewById(R.id.desktop_list);
        // With no countdowns the empty view is shown in place of the list.
        listView.setEmptyView(findViewById(R.id.desktop_empty));
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            SPUtil.put(this, MyDayWidget.KEY_COMPILEID, list.get(position).compileid);
            MyDayWidget.updateAll(this);
            finish();
        });
    }
}
