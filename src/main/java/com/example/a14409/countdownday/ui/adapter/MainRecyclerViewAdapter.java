/*
 * Renders each CompileData as a list card showing its remark or "无备注", "date/headline", a day
 * count coloured by bgcolor, and a clock line. The day-count and clock logic both depend on
 * Utils.dateDiff for the item's date. The clock line is hidden whenever the stored count type
 * contains "ONLY_DAY". Clicks and long clicks on the child view "right" are passed to the base
 * adapter's child listeners.
 */
package com.example.a14409.countdownday.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.original.CountType;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainRecyclerViewAdapter extends BaseQuickAdapter<CompileData, BaseViewHolder> {
  public void setData(List<CompileData> data) {
    this.data = data;
  }

  private List<CompileData> data;

  public MainRecyclerViewAdapter() {
    // The base adapter starts with an empty, mutable list. convert renders whatever that base list
    // holds.
    super(R.layout.recycler_main_item, new ArrayList<>());
  }

  @Override
  protected void convert(BaseViewHolder helper, CompileData item) {
    // isEmpty is true for both null and "", so either shows the placeholder.
    if (TextUtils.isEmpty(item.remark)) {
      helper.setText(R.id.widget_time, "无备注");

    } else {
      helper.setText(R.id.widget_time, item.remark);
    }
    Log.d("dateeeeeee", item.date);
    // One Calendar snapshot is read, so hour, minute and second all come from the same instant.
    Calendar calendar = Calendar.getInstance();
    helper.setText(R.id.widget_name, item.date + "/" + item.headline);
    // A dateDiff of "0" counts as already passed: elapsed days and the current clock time are
    // shown. Otherwise remaining days are shown, with the time left until midnight; at 14:20:05
    // that gives 09时39分55秒.
    if (Utils.dateDiff(item.date).equals("0")) {
      helper.setText(R.id.widget_day_s, "已过去");
      helper.setText(R.id.widget_day, Utils.dateDiffOut(item.date));
      helper.setText(R.id.widget_time_end, String.format("%02d时%02d分%02d秒", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)));
    } else {
      helper.setText(R.id.widget_day_s, "还有");
      helper.setText(R.id.widget_day, Utils.dateDiff(item.date));
      // At midnight 00:00:00, left is 86400, which formats as 24时00分00秒. The value always lies
      // between 1 and 86400.
      int left = 86400 - calendar.get(Calendar.HOUR_OF_DAY) * 3600 - calendar.get(Calendar.MINUTE) * 60 - calendar.get(Calendar.SECOND);
      helper.setText(R.id.widget_time_end, String.format("%02d时%02d分%02d秒", left / 3600, left / 60 % 60, left % 60));
    }

    Log.d("adapterrrrr", CountType.getSp());

    // Matching is by substring, so any stored value containing "ONLY_DAY" hides the clock line.
    if (CountType.getSp().indexOf("ONLY_DAY") == -1) {
      helper.setVisible(R.id.widget_time_end, true);
    } else {
      helper.setVisible(R.id.widget_time_end, false);
    }
    // bgcolor must be a string Color.parseColor accepts, such as "#RRGGBB", or this call throws.
    helper.setTextColor(R.id.widget_day, Color.parseColor(item.bgcolor));
    helper.addOnClickListener(R.id.right);
    helper.addOnLongClickListener(R.id.right);
  }


}
