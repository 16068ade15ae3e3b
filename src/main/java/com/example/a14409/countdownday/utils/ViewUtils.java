package com.example.a14409.countdownday.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

/**
 * The background picture chosen in settings (SaveShare key "image"), decoded once and shared by the screens.
 */
public class ViewUtils {
    private static String path;
    private static Bitmap bitmap;

    public static void setBg(View view) {
        String p = SaveShare.getValue(view.getContext(), "image");
        if (TextUtils.isEmpty(p)) return;
        // The cache is kept for its path only: "change" is posted before upBg runs.
        if (bitmap == null || !p.equals(path)) {
            bitmap = BitmapFactory.decodeFile(p);
            path = p;
        }
        if (bitmap != null) {
            // a drawable per view: one drawable has one set of bounds
            view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        }
    }

    /** Drops the cache so the next setBg reads the stored picture again. */
    public static void upBg() {
        bitmap = null;
        path = null;
    }
}
