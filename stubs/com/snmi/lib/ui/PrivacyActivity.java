// Stand-in for the maker's privacy page: a plain page showing the title it is given.
package com.snmi.lib.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PrivacyActivity extends Activity {
    public static final String TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(TITLE);
        setTitle(title);
        TextView tv = new TextView(this);
        tv.setTextSize(20);
        tv.setPadding(40, 40, 40, 40);
        tv.setText(title);
        setContentView(tv);
    }
}
