package com.example.a14409.countdownday.ui.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.utils.SPUtil;

/**
 * The launcher: the onboarding (res/xml/nav_start) on the first launch, MainActivity once that has run.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainActivity counts its launches in "times", starting from 1.
        if ((int) SPUtil.get(this, "times", 1) > 1) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_start);
        Navigation.setViewNavController(findViewById(R.id.start_host),
                new NavController(this, R.id.start_host, R.xml.nav_start));
    }
}
