/*
 * Shows a start date with its weekday, plus the dates a typed number of days before and after it,
 * each with its weekday. onCreateView inflates the layout only once and keeps it in mRootView, so
 * initView, which sets the start date to today and attaches the two text watchers, runs only for
 * the first view; later calls only rebind the fields. Each edit of a day field goes through
 * compute, which reads the start date back from the date view's text, shifts it with a Calendar
 * and writes the result and its weekday. Tapping the date or its row opens a picker that replaces
 * the start date, and the theme bus calls onEvent to repaint the background between the register
 * in onViewCreated and the unregister in onDestroyView.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.utils.DateUtil;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.google.common.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 功能：日期加减
 */

public class DateFrament extends Fragment {
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.before_day)
    EditText beforeDay;
    @BindView(R.id.before_date)
    TextView beforeDate;
    @BindView(R.id.after_day)
    EditText afterDay;
    @BindView(R.id.after_date)
    TextView afterDate;
    /**
     * Set by the bind in onCreateView and released in onDestroyView; it is replaced on each view
     * creation, so each unbind matches the latest bind.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    /**
     * Kept after onDestroyView, so a recreated view reuses the same inflated layout, its text and
     * its watchers instead of inflating again.
     */
    private View mRootView;
    private TimePickerView dateCustomTime;//日期控件
    @BindView(R.id.week_before)
    TextView weekBefore;
    @BindView(R.id.ll_date_before)
    LinearLayout llDateBefore;
    @BindView(R.id.week_after)
    TextView weekAfter;
    @BindView(R.id.ll_date_after)
    LinearLayout llDateAfter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_data_compute, null);
            ButterKnife.bind(this, mRootView);
            initView(mRootView);
        }
        // Binding on every call restores the fields that the previous unbind in onDestroyView set
        // to null.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocalEvent.theme.register(this);
        // Called with null to paint the current background right away; the argument is never read.
        onEvent(null);
    }

    @Subscribe
    public void onEvent(String e) {
        // mRootView is null before the first onCreateView, and then nothing is painted.
        if (null != mRootView)
            ViewUtils.setBg(mRootView.findViewById(R.id.ll_main));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated, keeping one registration per view lifetime.
        LocalEvent.theme.unregister(this);
        unbinder.unbind();
    }

    private void initView(View mRootView) {
        date = mRootView.findViewById(R.id.date);
        beforeDay = mRootView.findViewById(R.id.before_day);
        afterDay = mRootView.findViewById(R.id.after_day);
        beforeDate = mRootView.findViewById(R.id.before_date);
        afterDate = mRootView.findViewById(R.id.after_date);
        week = mRootView.findViewById(R.id.week);
        llDate = mRootView.findViewById(R.id.ll_date);
        weekBefore = mRootView.findViewById(R.id.week_before);
        weekAfter = mRootView.findViewById(R.id.week_after);

        // The weekday is derived from the same text just written, so the two always match.
        date.setText(DateUtil.getCurrentDateStr(DateUtil.FORMAT_TYPE_DATE));
        week.setText(DateUtil.getWeekOfDate(date.getText().toString()));
        TextWatcher beforeWatcher = new TextWatcher() {
            // Fixed direction passed to compute: 0 subtracts the typed count from the start date.
            int type = 0;//前一天

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Empty text is skipped, so clearing the field leaves the last computed date on
                // screen.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    compute(Integer.parseInt(charSequence.toString()), type);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        TextWatcher afterWatcher = new TextWatcher() {
            // Fixed direction passed to compute: 1 adds the typed count to the start date.
            int type = 1;//之后一天

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    compute(Integer.parseInt(charSequence.toString()), type);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        beforeDay.addTextChangedListener(beforeWatcher);
        afterDay.addTextChangedListener(afterWatcher);
    }

    /**
     * @param days 天数
     * @param type 0表示计算前一天，1之后一天
     */
    private void compute(int days, int type) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Any exception from parsing or formatting is swallowed, and both result views then stay
        // as they were.
        try {
            // The start date is read from the view's text rather than stored, so it reflects the
            // last picker choice.
            Date selectedDate = DateUtil.str2Date(date.getText().toString());
            Calendar c = Calendar.getInstance();//获得一个日历的实例
            c.setTime(selectedDate);//设置日历时间
            int day = c.get(Calendar.DATE);
            if (type == 0) {
                // Calendar is lenient by default, so a day below 1 rolls back into earlier months:
                // day 5 minus 10 sets DATE to -5, which lands five days before the last day of the
                // previous month.
                c.set(Calendar.DATE, day - days);
                String dateBefore = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                beforeDate.setText(dateBefore);
                weekBefore.setText(DateUtil.getWeekOfDate(dateBefore));
            } else {
                // Days past the month's end roll forward the same way: day 28 plus 10 sets DATE to
                // 38, which lands in a following month.
                c.set(Calendar.DATE, day + days);
                String dateAfter = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
                afterDate.setText(dateAfter);
                weekAfter.setText(DateUtil.getWeekOfDate(dateAfter));
            }
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.date, R.id.ll_date})
    public void onViewClicked(View view) {
        // The date text and its surrounding row both open the same picker for the start date.
        if (view.getId() == R.id.date || view.getId() == R.id.ll_date) {
            showDatePicker(date);
        }
    }

    private void showDatePicker(final TextView textView) {
        // 使用Calendar获取到当前的年月日
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date, not on the start date currently shown.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year,
                                  int month, int dayOfMonth) {
                // 设置最新的日期
                String date = String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth);
                // DatePicker months are 0-based, hence month + 1 in the format: month 0 with day 5
                // becomes "-01-05" after the year. The before and after results are not recomputed
                // here; they refresh when a day field next changes.
                textView.setText(date);
                week.setText(DateUtil.getWeekOfDate(date));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
