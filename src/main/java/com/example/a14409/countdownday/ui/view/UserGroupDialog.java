package com.example.a14409.countdownday.ui.view;

import android.app.Dialog;
import android.content.Context;

import com.example.a14409.countdownday.R;

/**
 * 用户群: how to join the users' group, with a close button.
 */
public class UserGroupDialog extends Dialog {
    public UserGroupDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_user_group);
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
    }
}
