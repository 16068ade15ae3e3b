/*
 * Runs a fixed screen setup from onCreate and keeps at most one loading dialog. Subclasses supply
 * each step; binding follows setContentView, so bindViews and every later step find the bound
 * views.
 */
package com.example.a14409.countdownday.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Screens with a fixed setup order: getContext, layout, binding, then the steps below.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout exists; its return value is not used here.
        getContext();
        setContentView(getContentId());
        ButterKnife.bind(this);
        bindViews();
        loadViewLayout();
        processLogic(savedInstanceState);
        setListener();
    }

    protected abstract void bindViews();

    protected abstract int getContentId();

    protected abstract void processLogic(Bundle savedInstanceState);

    protected abstract Activity getContext();

    protected abstract void loadViewLayout();

    protected abstract void setListener();

    public void showLoadingDialog(String msg) {
        dismissLoadingDialog();
        // Indeterminate and not cancelable, so only dismissLoadingDialog closes it; the call above
        // first drops any dialog already shown, so dialogs never stack.
        loadingDialog = ProgressDialog.show(this, null, msg, true, false);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
