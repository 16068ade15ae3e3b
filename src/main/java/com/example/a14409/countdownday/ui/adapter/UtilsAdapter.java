/*
 * Shows a list of tool entries, each with a name and an icon taken from its UtilBean. The adapter
 * registers itself as its own item-click listener. A click reads the tapped UtilBean, matches its
 * display name against three literal Chinese names and starts the matching activity from the
 * stored context, logging an analytics event for each. A name that matches no case does nothing.
 */
package com.example.a14409.countdownday.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.util.UtilBean;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.activity.util.CalendarActivity;
import com.example.a14409.countdownday.ui.activity.util.DateComputeActivity;
import com.example.a14409.countdownday.ui.activity.util.TimerCountActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class UtilsAdapter extends BaseQuickAdapter<UtilBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Used both to load icons and to start activities. An Activity context avoids needing
     * FLAG_ACTIVITY_NEW_TASK for startActivity.
     */
    private Context context;

    public UtilsAdapter(Context context, List<UtilBean> data) {
        super(R.layout.item_util, data);
        this.context = context;
        // Self-registration means taps are handled here without the caller setting a listener.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, UtilBean item) {
        helper.setText(R.id.tv_title, item.getName());
        // getSrc must return a drawable resource id, or the resource lookup throws.
        helper.setImageDrawable(R.id.iv_logo, context.getResources().getDrawable(item.getSrc()));


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter passed in rather than a field, and assumes its items are
        // UtilBean.
        UtilBean utilBean = (UtilBean) adapter.getData().get(position);
        Intent intent = null;
        // A switch on a String throws NullPointerException if getName returns null. The match is
        // exact, so the names must equal the case labels.
        switch (utilBean.getName()) {
            case "日期计算器":
                intent = new Intent(context, DateComputeActivity.class);
                context.startActivity(intent);
                MobclickAgent.onEvent(MyApplication.getAppContext(), "btn_date_calculator");
                break;
            case "计时器":
                MobclickAgent.onEvent(MyApplication.getAppContext(), "btn_timer");

                intent = new Intent(context, TimerCountActivity.class);
                context.startActivity(intent);
                break;
            case "日历":
                MobclickAgent.onEvent(MyApplication.getAppContext(), "btn_calendar");

                intent = new Intent(context, CalendarActivity.class);
                context.startActivity(intent);
                break;
        }
    }
}
