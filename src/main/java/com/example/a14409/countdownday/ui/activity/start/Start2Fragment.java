/*
 * Second onboarding step, where the user picks an identity from a two-arrow picker that wraps
 * around. It inflates fragment_start1, relabels the first child of start_next as "下一步" and hides
 * start_state_1. The names of all Identity constants fill identitys in declaration order. Each
 * change writes the chosen name to SPUtil under "identity" and logs an analytics event. The next
 * button navigates to the third start fragment. onClick finds its current position by looking up
 * the displayed text in identitys, so the label and the list must stay in step.
 */
package com.example.a14409.countdownday.ui.activity.start;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.blankj.utilcode.util.MapUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class Start2Fragment  extends Fragment implements View.OnClickListener {

    /**
     * Each constant carries a display name plus four titles and four dates held as text. Only
     * mName is read in this file.
     */
    protected enum Identity {
        STUDENT("学生", "2021年高考","2021年中考","2021年寒假","2021年暑假",
                "2021年06月07日", "2021年06月15日", "2021年02月01日", "2021年06月25日"),
        WOTK("上班族", "2021年情人节","2021年劳动节","2020年圣诞节","2021年春节",
                "2021年02月14日", "2021年05月01日", "2020年12月25日", "2021年02月12日");

        public String mName;
        public String mTitle1;
        public String mTitle2;
        public String mTitle3;
        public String mTitle4;
        public String mTime1;
        public String mTime2;
        public String mTime3;
        public String mTime4;

        Identity(String name,String title1, String title2, String title3, String title4,
                 String time1,String time2, String time3, String time4) {
            mName = name;
            mTitle1 = title1;
            mTitle2 = title2;
            mTitle3 = title3;
            mTitle4 = title4;
            mTime1 = time1;
            mTime2 = time2;
            mTime3 = time3;
            mTime4 = time4;
        }
    }
    /**
     * Filled in onViewCreated; the picker index is always a position in this list.
     */
    ArrayList<String> identitys = new ArrayList<>();
    TextView stateSelect;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_start1, container, false);

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup startNext = view.findViewById(R.id.start_next);
        // start_next's first child must be a TextView, or this cast throws ClassCastException.
        TextView textView = (TextView) startNext.getChildAt(0);
        textView.setText("下一步");
        view.findViewById(R.id.start_state_1).setVisibility(View.GONE);
        view.findViewById(R.id.start_next).setOnClickListener(v -> {
            Navigation.findNavController(view).navigate(R.id.action_start2Fragment_to_start3Fragment);
            MobclickAgent.onEvent(MyApplication.getAppContext(), "P2_finish");
        });

        view.findViewById(R.id.state_2_select_top).setOnClickListener(this);
        view.findViewById(R.id.state_2_select_next).setOnClickListener(this);
        stateSelect = view.findViewById(R.id.state_2_select);

        for (Identity identity : Identity.values()) {
            identitys.add(identity.mName);
        }
        // The first name, STUDENT's "学生", is stored at once, so the preference holds a value even
        // if the user never taps an arrow.
        SPUtil.put(MyApplication.getAppContext(), "identity", identitys.get(0));
        stateSelect.setText(identitys.get(0));
        MobclickAgent.onEvent(MyApplication.getAppContext(), "P2_num");

    }

    @Override
    public void onClick(View v) {
        // If the label isn't in the list, indexOf returns -1. "top" then wraps to the last entry
        // and "next" goes to 0.
        int index = identitys.indexOf(stateSelect.getText().toString());
        if (v.getId() == R.id.state_2_select_top) {
            // With two names, pressing top at index 0 gives -1, which wraps to 1. Pressing next at
            // index 1 gives 2, which wraps to 0.
            --index;
            if (index < 0) {
                index = identitys.size() - 1;
            }
        } else if (v.getId() == R.id.state_2_select_next) {
            ++index;
            if (index >= identitys.size()) {
                index = 0;
            }
        }
        String s = identitys.get(index);
        stateSelect.setText(s);
        SPUtil.put(MyApplication.getAppContext(), "identity", s);
        // The event payload is a one-entry map, "select" to the chosen name.
        MobclickAgent.onEvent(MyApplication.getAppContext(), "num_user_type", MapUtils.newHashMap(new Pair<String, String>("select", s)));

    }
}
