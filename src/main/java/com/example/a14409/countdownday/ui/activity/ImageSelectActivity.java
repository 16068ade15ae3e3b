package com.example.a14409.countdownday.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.a14409.countdownday.utils.ConstantCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the system image picker; the picked image is copied into the app's files and its path
 * answered with ConstantCode.IMAGE_RESULE_CODE. A cancelled pick just closes.
 */
public class ImageSelectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                answer(this, getContentResolver().openInputStream(data.getData()),
                        new File(getFilesDir(), "bg_" + System.currentTimeMillis() + ".jpg"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    /**
     * Copies the image into file and answers its path; SelectedActivity answers the same way.
     */
    static void answer(Activity activity, InputStream image, File file) throws Exception {
        try (InputStream in = image; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        activity.setResult(ConstantCode.IMAGE_RESULE_CODE,
                new Intent().putExtra(ConstantCode.IMAGE_RESULE_STRING, file.getAbsolutePath()));
    }
}
