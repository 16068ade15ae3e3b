/*
 * A bottom sheet of four rows. The album, camera and preset rows call the matching method of an
 * ImageInterface supplied by the caller, and cancel closes the dialog. After the content is set,
 * the window is pinned to the bottom of the screen at full width and wrap-content height.
 */
package com.example.a14409.countdownday.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.example.a14409.countdownday.R;

/**
 * Bottom dialog asking where a background comes from: album, camera or the presets.
 */
public class ImageDialog extends Dialog {

    public interface ImageInterface {
        void onImage();

        void onCamera();

        void onSelected();
    }

    /**
     * Read at tap time, so setImageInterface must be called before any of the three choice rows is
     * tapped; those rows do not dismiss the dialog themselves.
     */
    private ImageInterface imageInterface;

    public ImageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setImageInterface(ImageInterface imageInterface) {
        this.imageInterface = imageInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.image_album).setOnClickListener(v -> imageInterface.onImage());
        findViewById(R.id.image_camera).setOnClickListener(v -> imageInterface.onCamera());
        findViewById(R.id.image_selected).setOnClickListener(v -> imageInterface.onSelected());
        findViewById(R.id.image_cancel).setOnClickListener(v -> dismiss());
    }
}
