/*
 * Keeps a foreground service running that opens SetScreenActivity each time the screen turns off.
 * onCreate registers the receiver for the whole life of the service, onStartCommand puts the
 * service in the foreground with notification id 1, and onDestroy unregisters the receiver.
 */
package com.example.a14409.countdownday.ui.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.example.a14409.countdownday.ui.activity.screen.SetScreenActivity;
import com.example.a14409.countdownday.widght.UpdateWidgetService;

/**
 * Foreground service opening the lock-screen page each time the screen goes off.
 */
public class LockService extends Service {
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent screen = new Intent(LockService.this, SetScreenActivity.class);
            // Required to start an activity from a service context, which has no task of its own.
            screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(screen);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(1, UpdateWidgetService.notification(this, "lock", "锁屏倒计时"));
        // START_STICKY asks the system to recreate the service after it is killed, which registers
        // the receiver again through onCreate.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
