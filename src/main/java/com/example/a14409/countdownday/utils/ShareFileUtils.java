/*
 * Sends an image file to a fixed activity of another installed app. share builds an explicit
 * ACTION_SEND intent and shows a toast and returns when the package is missing. Otherwise it
 * attaches a FileProvider content URI for the file and starts the activity.
 */
package com.example.a14409.countdownday.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Sends an image file to WeChat (chat, moments) or QQ; a message when the app isn't there.
 */
public class ShareFileUtils {
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";

    public static void shareImageToWeChat(Context context, String path) {
        share(context, path, WECHAT, "com.tencent.mm.ui.tools.ShareImgUI", "您还没有安装微信");
    }

    public static void shareImageToWeChatFriend(Context context, String path) {
        share(context, path, WECHAT, "com.tencent.mm.ui.tools.ShareToTimeLineUI", "您还没有安装微信");
    }

    public static void shareImageToQQ(Context context, String path) {
        share(context, path, QQ, "com.tencent.mobileqq.activity.JumpActivity", "您还没有安装QQ");
    }

    private static void share(Context context, String path, String pkg, String cls, String missing) {
        // The explicit component skips the chooser and targets one screen; the read grant lets
        // that app open the content URI, and NEW_TASK allows starting from a non-activity context.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setComponent(new ComponentName(pkg, cls))
                .setType("image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            SmToast.toast(missing);
            return;
        }
        // The authority must match the declared FileProvider and path must lie under a folder it
        // exposes, or getUriForFile throws IllegalArgumentException.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,
                "com.example.a14409.countdownday.provider", new File(path)));
        context.startActivity(intent);
    }
}
