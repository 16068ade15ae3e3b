// Stand-in for Android-PickerView's OptionsPickerView (not served): a dialog listing the items by
// toString(); OK hands the chosen index to the listener.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder b;
    private CharSequence[] items = {};
    private int selected;

    private OptionsPickerView(Builder b) {
        this.b = b;
    }

    public void setPicker(List<?> list) {
        items = new CharSequence[list.size()];
        for (int i = 0; i < items.length; i++) items[i] = String.valueOf(list.get(i));
    }

    public void setSelectOptions(int option1) {
        selected = option1;
    }

    /**
     * Only one list of options is offered here. OK always passes 0 for the second and third
     * options and a null view, unlike the library, whose wheels report the second and third
     * choices too.
     */
    public void show() {
        new AlertDialog.Builder(b.context)
                .setTitle(b.title)
                .setSingleChoiceItems(items, selected, (d, which) -> selected = which)
                .setPositiveButton("确定", (d, w) -> b.listener.onOptionsSelect(selected, 0, 0, null))
                .setNegativeButton("取消", null)
                .show();
    }

    public static class Builder {
        final Context context;
        final OnOptionsSelectListener listener;
        String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
