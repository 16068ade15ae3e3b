package com.example.a14409.countdownday.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.a14409.countdownday.ui.MyApplication;

/**
 * A short toast, shown on the main thread whatever thread calls.
 */
public class SmToast {
    public static void toast(String msg) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show());
    }
}
