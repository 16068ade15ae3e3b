// Stand-in for XSkinLoader's skin manager: logs only, the skin is not changed.
package com.wind.me.xskinloader;

import android.util.Log;

public class SkinManager {
    private static final SkinManager INSTANCE = new SkinManager();

    public static SkinManager get() {
        return INSTANCE;
    }

    public void loadSkin(String path) {
        Log.d("SkinManager", "loadSkin " + path);
    }

    public void restoreToDefaultSkin() {
        Log.d("SkinManager", "restoreToDefaultSkin");
    }
}
