// Stand-in for the maker's event report API: logs only.
package com.snmi.baselibrary.utils;

import android.util.Log;

public class ApiUtils {
    public static void report(String event) {
        Log.d("ApiUtils", "report " + event);
    }
}
