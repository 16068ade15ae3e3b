/*
 * Runs a stopwatch whose elapsed time is base plus, while running, the time since startAt, both
 * measured with elapsedRealtime. The start button either folds the current run into base and stops
 * the tick, or records a new startAt and starts it. The tick runnable redraws every 10 ms while
 * running, and reset clears everything.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.a14409.countdownday.R;

import java.util.Locale;

/**
 * 计时: a stopwatch (minutes:seconds.hundredths) with start/pause and reset.
 */
public class TimingFragment extends Fragment {
    private TextView tvTime;
    private Button btnStart;
    private final Handler handler = new Handler();
    private boolean running;
    private long base;    // time counted before the current run
    private long startAt; // elapsedRealtime when the current run started

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            show();
            // Reposts itself, so it keeps drawing until removeCallbacks stops it on pause, reset
            // or view destruction.
            handler.postDelayed(this, 10);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_timing, container, false);
        tvTime = root.findViewById(R.id.tv_time);
        btnStart = root.findViewById(R.id.btn_start);
        btnStart.setOnClickListener(v -> {
            if (running) {
                // Taken while running is still true, so the current run is added into base before
                // the flag flips below.
                base = elapsed();
                handler.removeCallbacks(tick);
            } else {
                startAt = SystemClock.elapsedRealtime();
                handler.post(tick);
            }
            running = !running;
            show();
        });
        root.findViewById(R.id.btn_reset).setOnClickListener(v -> {
            handler.removeCallbacks(tick);
            running = false;
            base = 0;
            show();
        });
        show();
        return root;
    }

    private long elapsed() {
        return running ? base + SystemClock.elapsedRealtime() - startAt : base;
    }

    private void show() {
        long ms = elapsed();
        // Minutes are not wrapped at 60; 8250 ms gives 00:08.25 (8250/60000 = 0, 8250/1000 % 60 =
        // 8, 8250/10 % 100 = 25).
        tvTime.setText(String.format(Locale.US, "%02d:%02d.%02d", ms / 60000, ms / 1000 % 60, ms / 10 % 100));
        btnStart.setText(running ? "暂停" : "开始");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(tick);
    }
}
