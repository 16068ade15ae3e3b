/*
 * Keeps the home-screen widgets redrawn from a foreground service. onCreate registers one receiver
 * for date and clock-change broadcasts. onStartCommand promotes the service with a
 * minimal-importance notification and redraws at once. onDestroy unregisters the receiver. Both
 * the receiver and the start path redraw through MyDayWidget.updateAll.
 */
package com.example.a14409.countdownday.widght;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.example.a14409.countdownday.R;

/**
 * Foreground service keeping the widgets current: redraws them on start and when the date or
 * the clock changes.
 */
public class UpdateWidgetService extends Service {
    /**
     * Held in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MyDayWidget.updateAll(context);
        }
    };

    /** The notification of a foreground service, its channel created on Android 8 and later. */
    public static Notification notification(Context context, String channelId, String text) {
        // Notification channels exist only from API 26; re-creating a channel with an existing id
        // does not add a second one, so calling this on each start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The text also becomes the channel name shown in the system's notification settings.
            manager.createNotificationChannel(new NotificationChannel(channelId, text, NotificationManager.IMPORTANCE_MIN));
        }
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        registerReceiver(receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, before the redraw, so a service started as a foreground
        // service is promoted promptly; the notification id must be non-zero.
        startForeground(2, notification(this, "widget", "桌面倒计时更新中"));
        MyDayWidget.updateAll(this);
        // Asks the system to recreate the service after it is killed, which calls onStartCommand
        // again with a null intent; this method never reads the intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
