/*
 * Shows over the lock screen the current time, the date with weekday and up to four countdowns.
 * onCreate asks to appear above the lock screen before setting the layout; onResume refreshes
 * everything each time the page comes back and raises the isScreenActivity flag, which onDestroy
 * clears. onClick closes the page for any view, opening MainActivity first only for the icon or
 * head_sub.
 */
package com.example.a14409.countdownday.ui.activity.screen;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.widght.MyDayWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * Lock-screen page opened by LockService: time, date with weekday and the first countdowns.
 * While it is shown the "isScreenActivity" preference is true, so MainActivity opens no splash.
 */
public class SetScreenActivity extends AppCompatActivity {
    TextView screen_now_time;
    TextView screen_now_date;
    TextView screen_msg_1_1;
    TextView screen_msg_2;
    TextView screen_msg_3;
    TextView screen_msg_4;
    View rl_head;
    View screen_icon;
    HorizontalScrollView screen_scroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setShowWhenLocked exists from API 27 (O_MR1); older versions use the window flag
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        setContentView(R.layout.activity_set_screen);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SPUtil.put(this, "isScreenActivity", true);
        Date now = new Date();
        // Locale.CHINA keeps the month, day and weekday in Chinese form whatever the device
        // language is.
        screen_now_time.setText(new SimpleDateFormat("HH:mm", Locale.CHINA).format(now));
        screen_now_date.setText(new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA).format(now));
        List<CompileData> list = MyDayWidget.countdowns(this);
        TextView[] views = {screen_msg_1_1, screen_msg_2, screen_msg_3, screen_msg_4};
        // Slots beyond the list size are cleared and hidden, so with two countdowns only the first
        // two views show, each as headline, a line break and the days text.
        for (int i = 0; i < views.length; i++) {
            if (i < list.size()) {
                String[] days = MyDayWidget.days(list.get(i));
                views[i].setText(list.get(i).headline + "\n" + days[0] + " " + days[1] + " 天");
            } else {
                views[i].setText("");
            }
            views[i].setVisibility(i < list.size() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so MainActivity opens its splash again once this page is
        // gone.
        SPUtil.put(this, "isScreenActivity", false);
        super.onDestroy();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.screen_icon || view.getId() == R.id.head_sub) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
