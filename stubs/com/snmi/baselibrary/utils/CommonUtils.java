// Stand-in for the maker's base library: package and intent checks ask the PackageManager; the
// privacy dialog and page are plain screens.
package com.snmi.baselibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.snmi.lib.ui.PrivacyActivity;

public class CommonUtils {

    public interface OnClick {
        void onRight();

        void onLeftClick();
    }

    public static void startPrivacyDialog(Activity activity, OnClick onClick) {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("请阅读并同意用户协议和隐私政策后使用本应用")
                .setPositiveButton("同意", (d, w) -> onClick.onRight())
                .setNegativeButton("不同意", (d, w) -> onClick.onLeftClick())
                .setCancelable(false)
                .show();
    }

    public static boolean isQQClientAvailable(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isValidIntent(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static void startPrivacyActivity(Activity activity, String title) {
        activity.startActivity(new Intent(activity, PrivacyActivity.class).putExtra(PrivacyActivity.TITLE, title));
    }
}
