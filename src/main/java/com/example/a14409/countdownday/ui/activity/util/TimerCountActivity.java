/*
 * Hosts a new TimingFragment full-screen; it is added only when there is no saved state, since
 * after recreation the fragment manager brings back the existing one.
 */
package com.example.a14409.countdownday.ui.activity.util;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.a14409.countdownday.ui.fragment.TimingFragment;

/**
 * 计时器 from the tools tab: the stopwatch of the time tab.
 */
public class TimerCountActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new TimingFragment()).commit();
        }
    }
}
