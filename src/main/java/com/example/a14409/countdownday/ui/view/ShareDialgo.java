/*
 * Bottom sheet dialog in the image_dialog style whose three share rows run one listener; it closes
 * the dialog and then hands the tapped view to the caller's OnClick.
 */
package com.example.a14409.countdownday.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.example.a14409.countdownday.R;

/**
 * Bottom dialog with the share targets (views weixin, friends, qq); a tap closes it and reports the view.
 */
public class ShareDialgo extends Dialog {

    public interface OnClick {
        void onClick(View v);
    }

    private final OnClick onClick;

    public ShareDialgo(Context context, OnClick onClick) {
        super(context, R.style.image_dialog);
        this.onClick = onClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int id : new int[]{R.id.weixin, R.id.friends, R.id.qq}) {
            findViewById(id).setOnClickListener(v -> {
                dismiss();
                // The caller tells the targets apart by v.getId(), which is one of R.id.weixin,
                // R.id.friends or R.id.qq.
                onClick.onClick(v);
            });
        }
    }
}
