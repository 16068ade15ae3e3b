package com.example.a14409.countdownday.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppMarketUtil {
    /** Opens this app's page in the installed market; does nothing without one. */
    public static void goThirdApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
