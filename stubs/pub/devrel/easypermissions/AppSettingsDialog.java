// Stand-in for easypermissions' AppSettingsDialog: a dialog whose OK opens the app's settings page.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {
    private final Builder b;

    private AppSettingsDialog(Builder b) {
        this.b = b;
    }

    public void show() {
        Activity a = b.activity;
        // OK opens settings with startActivity, so no result comes back. The library instead
        // returns to onActivityResult with its settings request code. The message is also fixed
        // here, where the library's builder lets it be set.
        new AlertDialog.Builder(a, b.theme)
                .setTitle(b.title)
                .setMessage("没有所需权限，应用的部分功能无法使用，请在设置中打开权限")
                .setPositiveButton("去设置", (d, w) -> a.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", a.getPackageName(), null))))
                .setNegativeButton("取消", null)
                .show();
    }

    public static class Builder {
        final Activity activity;
        int theme;
        String title = "需要权限";

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setThemeResId(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
