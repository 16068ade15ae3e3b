/*
 * Switches R.id.content between DateFrament, for shifting a date by days, and DayFragment, for
 * days between two dates. Both are created once per activity and swapped in by replace from
 * onViewClicked, starting with DateFrament.
 */
package com.example.a14409.countdownday.ui.activity.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.ui.fragment.DateFrament;
import com.example.a14409.countdownday.ui.fragment.DayFragment;

/**
 * 日期计算器: 日期推算 (a date plus or minus days) and 间隔天数 (days between two dates).
 */
public class DateComputeActivity extends AppCompatActivity {
    ImageView back;
    RadioButton getDate;
    RadioButton getDays;
    FrameLayout content;

    // Kept so each page keeps its entries when the other one is shown.
    private final DateFrament dateFrament = new DateFrament();
    private final DayFragment dayFragment = new DayFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_compute);
        ButterKnife.bind(this);
        // Runs on every create, including after recreation, replacing whatever fragment was
        // restored.
        show(dateFrament);
    }

    /**
     * Only the back, getDate and getDays ids act; any other view does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.getDate:
                show(dateFrament);
                break;
            case R.id.getDays:
                show(dayFragment);
                break;
        }
    }

    private void show(Fragment fragment) {
        // replace removes the fragment currently shown from the container, while the field still
        // holds its instance for the next switch.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
}
