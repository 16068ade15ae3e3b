/*
 * Shows four preset images; each view in VIEWS is tied to the drawable at the same index in
 * IMAGES, and a tap hands that raw resource to ImageSelectActivity.answer to copy and return. The
 * loop reads IMAGES by VIEWS' indexes, so both arrays must keep the same length and order.
 */
package com.example.a14409.countdownday.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.example.a14409.countdownday.R;

import java.io.File;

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
        try {
            ImageSelectActivity.answer(this, getResources().openRawResource(image),
                    new File(getFilesDir(), "preset_" + image + ".png"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
