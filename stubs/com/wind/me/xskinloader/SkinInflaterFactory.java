// Stand-in for XSkinLoader's inflater factory: does nothing (a factory installed before AppCompat's
// would break AppCompat's inflation).
package com.wind.me.xskinloader;

import android.app.Activity;

public class SkinInflaterFactory {
    public static void setFactory(Activity activity) {
    }
}
