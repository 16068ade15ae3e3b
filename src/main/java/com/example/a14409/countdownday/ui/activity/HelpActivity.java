/*
 * Shows a fixed help layout; its back view only calls finish, and the page reads or stores
 * nothing.
 */
package com.example.a14409.countdownday.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.a14409.countdownday.R;

/**
 * Tells how to add the home-screen widget.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        findViewById(R.id.help_back).setOnClickListener(v -> finish());
    }
}
