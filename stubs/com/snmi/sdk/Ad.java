// Stand-in for the maker's ad SDK: logs only, no ads.
package com.snmi.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Ad {
    private static final String TAG = "Ad";

    public static void configAD(Context context) {
        Log.d(TAG, "configAD");
    }

    public static void initLockerAd(Context context, String appId, String adId) {
        Log.d(TAG, "initLockerAd " + appId + " " + adId);
    }

    public static void prepareSplashAd(Activity activity, String appId, String adId) {
        Log.d(TAG, "prepareSplashAd " + appId + " " + adId);
    }
}
