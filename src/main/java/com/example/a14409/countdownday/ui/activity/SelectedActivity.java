package com.example.a14409.countdownday.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.utils.ConstantCode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The preset backgrounds; a tap copies the chosen image into the app's files and answers its path
 * with ConstantCode.IMAGE_RESULE_CODE.
 */
public class SelectedActivity extends Activity {
    private static final int[] VIEWS = {R.id.selected_0, R.id.selected_1, R.id.selected_2, R.id.selected_3};
    private static final int[] IMAGES = {R.drawable.show_preset_0, R.drawable.show_preset_1,
            R.drawable.show_preset_2, R.drawable.show_preset_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected);
        for (int i = 0; i < VIEWS.length; i++) {
            final int image = IMAGES[i];
            findViewById(VIEWS[i]).setOnClickListener(v -> select(image));
        }
    }

    private void select(int image) {
        File file = new File(getFilesDir(), "preset_" + image + ".png");
        try (InputStream in = getResources().openRawResource(image);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            setResult(ConstantCode.IMAGE_RESULE_CODE,
                    new Intent().putExtra(ConstantCode.IMAGE_RESULE_STRING, file.getAbsolutePath()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
