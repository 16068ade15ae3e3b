// Stand-in for the maker's online-parameter / lock-screen ad SDK: logs only.
package com.snmi.sdk_3;

import android.content.Context;
import android.util.Log;

public class Hs {
    public static void config(Context context, String appId, String adId) {
        Log.d("Hs", "config " + appId + " " + adId);
    }

    public static void clear(Context context) {
        Log.d("Hs", "clear");
    }
}
