/*
 * Ends onboarding by listing and saving the four preset events of the chosen identity. The
 * identity is found by its mName from the "identity" preference, falling back to the first
 * Identity; titles and times are paired by index both for the rows shown and for the rows stored.
 * Tapping begin inserts all four as countdowns, flags the list for reload and replaces this
 * activity with MainActivity.
 */
package com.example.a14409.countdownday.ui.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.original.CompileType;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;

import java.util.Date;

/**
 * Last onboarding step: shows the four events of the identity picked in Start2Fragment and stores
 * them as countdowns before opening MainActivity.
 */
public class Start3Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_start3, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Start2Fragment.Identity identity = Start2Fragment.Identity.values()[0];
        // The default is the first identity's name, so a missing preference resolves to that
        // identity.
        String name = (String) SPUtil.get(getContext(), "identity", identity.mName);
        // The loop has no break, so if two identities shared a name the last one would win; an
        // unknown stored name keeps the first identity.
        for (Start2Fragment.Identity i : Start2Fragment.Identity.values()) {
            if (i.mName.equals(name)) {
                identity = i;
            }
        }
        String[] titles = {identity.mTitle1, identity.mTitle2, identity.mTitle3, identity.mTitle4};
        String[] times = {identity.mTime1, identity.mTime2, identity.mTime3, identity.mTime4};
        LinearLayout events = view.findViewById(R.id.start3_events);
        for (int i = 0; i < titles.length; i++) {
            TextView row = new TextView(getContext());
            row.setText(titles[i] + "  " + times[i]);
            row.setTextSize(18);
            events.addView(row);
        }
        // Students' events are typed 学习, every other identity's 节日.
        String type = (identity == Start2Fragment.Identity.STUDENT ? CompileType.STUDY : CompileType.FESTIVAL).getName();
        view.findViewById(R.id.start3_begin).setOnClickListener(v -> {
            SQLCreate sql = new SQLCreate(getContext(), "Compile");
            // Nothing checks for existing rows; each run of this loop inserts four new countdowns.
            for (int i = 0; i < titles.length; i++) {
                CompileData data = new CompileData();
                data.headline = titles[i];
                // "2021年06月07日" -> "2021-06-07"
                data.date = times[i].replace("年", "-").replace("月", "-").replace("日", "");
                data.type = type;
                data.bgcolor = Constents.BgColor[0];
                data.stick = "0";
                data.remark = "";
                data.bg_path = "";
                data.createDate = new Date();
                sql.Insert(data);
            }
            // Set before MainActivity starts so its list loads the four new countdowns.
            Constents.ISRESU = true;
            startActivity(new Intent(getContext(), MainActivity.class));
            getActivity().finish();
        });
    }
}
