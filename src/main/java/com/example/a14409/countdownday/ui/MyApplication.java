/*
 * Holds the application context in a static field from onCreate on, for code with no context at
 * hand; before that it is null.
 */
package com.example.a14409.countdownday.ui;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    private static Context context;

    public static Context getAppContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
