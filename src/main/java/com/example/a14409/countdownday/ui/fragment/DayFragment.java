/*
 * Shows two dates, each with its weekday, and the absolute number of days between them; both start
 * as today. onCreateView builds and seeds the view once. A tap on either date row opens a
 * DatePickerDialog, and the pick rewrites that row's text. update then recomputes the weekdays and
 * the count from the two texts, so the shown text is the only place the dates are kept. The
 * background follows the theme event bus from onViewCreated until onDestroyView.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.utils.DateUtil;
import com.example.a14409.countdownday.utils.Utils;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.google.common.eventbus.Subscribe;

import java.util.Calendar;
import java.util.Locale;

/**
 * 间隔天数: the days between two picked dates.
 */
public class DayFragment extends Fragment {
    @BindView(R.id.src_date)
    TextView srcDate;
    @BindView(R.id.dst_date)
    TextView dstDate;
    @BindView(R.id.days)
    TextView days;
    @BindView(R.id.week_src)
    TextView weekSrc;
    @BindView(R.id.week_dst)
    TextView weekDst;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_src)
    LinearLayout llSrc;
    @BindView(R.id.ll_dst)
    LinearLayout llDst;
    /**
     * Set by each bind in onCreateView and released in onDestroyView, so every created view gets
     * its own binding.
     */
    Unbinder unbinder;
    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Like DateFrament, the root view (and so the picked dates) is kept across view recreation.
        boolean first = mRootView == null;
        if (first) {
            mRootView = inflater.inflate(R.layout.fragment_day, container, false);
        }
        // Binding runs on every view creation, not only the first, because onDestroyView unbinds
        // the fields even though mRootView survives.
        unbinder = ButterKnife.bind(this, mRootView);
        if (first) {
            // Both dates start as today, so the first count reads 相差 0 天.
            String today = DateUtil.getCurrentDateStr(DateUtil.FORMAT_TYPE_DATE);
            srcDate.setText(today);
            dstDate.setText(today);
            update();
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LocalEvent.theme.register(this);
        // Called once by hand so the stored background appears without waiting for a theme event;
        // the null argument is not read.
        onEvent(null);
    }

    @Subscribe
    public void onEvent(String e) {
        // Guards against an event that arrives before the first onCreateView has inflated the
        // root.
        if (mRootView != null) {
            ViewUtils.setBg(mRootView.findViewById(R.id.ll_main));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onViewCreated, so each view lifetime holds one subscription.
        LocalEvent.theme.unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.src_date, R.id.dst_date, R.id.ll_src, R.id.ll_dst})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The source date's text or its surrounding row picks srcDate; every other bound id picks
        // dstDate.
        showDatePicker(id == R.id.src_date || id == R.id.ll_src ? srcDate : dstDate);
    }

    /** Opens on the date shown and puts the picked one into textView. */
    private void showDatePicker(final TextView textView) {
        Calendar c = Calendar.getInstance();
        c.setTime(DateUtil.str2Date(textView.getText().toString()));
        new DatePickerDialog(getActivity(), (picker, year, month, dayOfMonth) -> {
            // DatePicker months run 0 to 11, hence month + 1; the zero-padded pattern matches
            // yyyy-MM-dd so str2Date and daysBetween can parse the text back.
            textView.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            update();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void update() {
        String src = srcDate.getText().toString();
        String dst = dstDate.getText().toString();
        weekSrc.setText(DateUtil.getWeekOfDate(src));
        weekDst.setText(DateUtil.getWeekOfDate(dst));
        // Math.abs makes the order irrelevant: a destination five days before or after the source
        // both show 相差 5 天.
        days.setText("相差 " + Math.abs(Utils.daysBetween(src, dst)) + " 天");
    }
}
