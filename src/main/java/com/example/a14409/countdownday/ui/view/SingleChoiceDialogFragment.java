/*
 * Shows a titled single-choice list of CompileType items through an AlertDialog. show() stores the
 * title, items and both listeners before attaching the fragment, and onCreateDialog reads those
 * fields to build the list.
 */
package com.example.a14409.countdownday.ui.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import com.example.a14409.countdownday.entity.original.CompileType;

/**
 * A titled single-choice list: a row tap calls onItem with its index, 确定 calls onOk.
 */
public class SingleChoiceDialogFragment extends DialogFragment {
    private String title;
    private CompileType[] items;
    private DialogInterface.OnClickListener onItem, onOk;

    public void show(String title, CompileType[] items, DialogInterface.OnClickListener onItem,
                     DialogInterface.OnClickListener onOk, FragmentManager fragmentManager) {
        this.title = title;
        this.items = items;
        this.onItem = onItem;
        this.onOk = onOk;
        show(fragmentManager, "SingleChoiceDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] names = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            // Row labels are each item's toString in array order, so the index passed to onItem
            // also indexes items.
            names[i] = items[i].toString();
        }
        // Checked index -1 starts with no row selected; the positive button reports no index, so
        // the caller keeps the last one from onItem; 取消 only closes.
        return new AlertDialog.Builder(getActivity()).setTitle(title)
                .setSingleChoiceItems(names, -1, onItem)
                .setPositiveButton("确定", onOk)
                .setNegativeButton("取消", null)
                .create();
    }
}
