/*
 * Wires the pickers and pop-ups of an event edit screen. Each confirmed choice is shown in a
 * TextView or view and also written into a CompileData field: headline, bgcolor, remind, date or
 * type. getDialog takes a dialog whose layout the caller has already inflated and attaches
 * listeners chosen by its last argument. The date, single-choice and view dialogs are created and
 * shown here. One lazily created instance is shared through getCompileDialog, and the listeners
 * read and write its fields after the method that set them has returned.
 */
package com.example.a14409.countdownday.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.original.CompileType;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.view.SingleChoiceDialogFragment;
import com.example.a14409.countdownday.ui.view.ViewDialogFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

/**
 * Builds the edit-screen dialogs and writes choices into the given CompileData. index, hourOfday
 * and minutes live in the one shared instance; index and hourOfday are reset when their dialog
 * opens, so an earlier dialog's choice never carries over.
 */
public class CompileDialog {
    private int mYear, mMonth, mDay;
    /**
     * Created on the first getCompileDialog call and reused afterwards.
     */
    private static CompileDialog compileDialog;

    /**
     * Checks for null both before and inside the lock; the inner check stops a thread that waited
     * on the lock from creating a second instance.
     */
    public static CompileDialog getCompileDialog() {
        if (compileDialog == null) {
            synchronized (CompileDialog.class){
                if (compileDialog == null) {
                    compileDialog = new CompileDialog();
                }
            }
        }
        return compileDialog;
    }

    /**
     * i picks the layout the listeners are for: 1 is the title edit, 2 the colour swatches, 3 the
     * reminder, and any other value attaches nothing. view must hold that case's ids.
     */
    public void getDialog(Context context, View mCompileHeadImgbgColor, CompileData compileData, TextView mCompileRemind, TextView mCompileHeadline, Dialog dialog, View view, int i) {
        switch (i) {
            case 1:
                TextView mDialogSave = view.findViewById(R.id.dialog_save);
                TextView mCancel = view.findViewById(R.id.cancel);
                EditText mEditTitle = view.findViewById(R.id.edit_title);
                mDialogSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty text keeps the old headline but still closes the dialog.
                        if (!TextUtils.isEmpty(mEditTitle.getText().toString())) {
                            mCompileHeadline.setText(mEditTitle.getText().toString());
                            compileData.headline = mEditTitle.getText().toString();
                        }
                        dialog.dismiss();
                    }
                });
                mCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case 2:
                // Swatch n sets bgcolor to Constents.BgColor[n], so that array needs at least
                // seven entries.
                setOnClick(mCompileHeadImgbgColor, compileData, dialog, view.findViewById(R.id.color0), 0);
                setOnClick(mCompileHeadImgbgColor, compileData, dialog, view.findViewById(R.id.color1), 1);
                setOnClick(mCompileHeadImgbgColor, compileData, dialog, view.findViewById(R.id.color2), 2);
                setOnClick(mCompileHeadImgbgColor, compileData, dialog, view.findViewById(R.id.color3), 3);
                setOnClick(mCompileHeadImgbgColor, compileData, dialog, view.findViewById(R.id.color4), 4);
                setOnClick(mCompileHeadImgbgColor, compileData, dialog, view.findViewById(R.id.color5), 5);
                setOnClick(mCompileHeadImgbgColor, compileData, dialog, view.findViewById(R.id.color6), 6);
                break;
            case 3:
                TextView mTvComplete = view.findViewById(R.id.dialog_classify);
                TextView mTvCancel = view.findViewById(R.id.cancel_classify);
                TextView mTvClassifyText = view.findViewById(R.id.classify_text);
                EditText mEtClassify = view.findViewById(R.id.classify_edit);
                // -1 marks that no time has been picked yet in this dialog; the picker callback
                // overwrites it.
                hourOfday = -1;
                mTvComplete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no time picked in this dialog, 09:00 is shown. Hour and minute are
                        // joined as plain numbers, so 9 and 5 show as "9:5". The day count is used
                        // as typed.
                        if (hourOfday != -1) {
                            mCompileRemind.setText("于" + mEtClassify.getText().toString() + "天后" + hourOfday + ":" + minutes + "提醒");
                        }else {
                            mCompileRemind.setText("于" + mEtClassify.getText().toString() + "天后" + "09:00提醒");
                        }
                        // The stored remind value is the displayed sentence, not separate day and
                        // time numbers.
                        compileData.remind = mCompileRemind.getText().toString();
                        dialog.dismiss();
                    }
                });
                mTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                mTvClassifyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The time picker opens at the current time in 24-hour mode.
                        final Calendar c = Calendar.getInstance();
                        TimePickerDialog timePickerDialog = new TimePickerDialog(context, TimePickerDialog.THEME_HOLO_DARK, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                // Saved to shared fields because the complete button reads them
                                // later, after this callback has returned.
                                hourOfday = hourOfDay;
                                minutes = minute;
                                // The label also joins raw numbers, so hour 14 and minute 5 appear
                                // as 14:5.
                                mTvClassifyText.setText("于" + hourOfDay + ":" + minute + " （点击此处修改）");
                            }
                        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
                        timePickerDialog.show();
                    }
                });
                break;
        }

    }


    /**
     * Opens a date picker at today and, on confirm, puts the date into both the TextView and
     * compileData.date.
     */
    public void getDatePickerDialog(Context context, CompileData compileData, TextView mCompileDate) {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

            @Override

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month is zero-based, so monthOfYear 0 is written as 01; the year is
                // padded to four digits, and month and day to two.
                String dat = String.format("%04d-%02d-%02d", year, monthOfYear+1, dayOfMonth);
                mCompileDate.setText(dat);
                compileData.date = dat;
            }

        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
    /**
     * Holds the chosen row between the row-tap listener and the confirm listener.
     */
    private int index;
    /**
     * A row tap stores index and the confirm button reads it. Confirming without a tap keeps the
     * event's current type, or the first type if it has none.
     */
    public void getSingleChoiceDialog(CompileData compileData, TextView mCompileClassify, FragmentManager fragmentManager) {
        SingleChoiceDialogFragment fragment = new SingleChoiceDialogFragment();
        // Rows are matched by getName against compileData.type; if several share a name, the last
        // one wins.
        final CompileType[] values = CompileType.values();
        index = 0;
        for (int i = 0; i < values.length; i++) {
            if (values[i].getName().equals(compileData.type)) {
                index = i;
            }
        }
        fragment.show("选择分类", values, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                index = which;
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The label shows toString while the stored type is getName, so the two may
                // differ.
                mCompileClassify.setText(values[index].toString());
                compileData.type = values[index].getName();
                // Reports the chosen type to Umeng analytics under the event id data_type.
                MobclickAgent.onEvent(MyApplication.getAppContext(), "data_type", compileData.type);
            }
        }, fragmentManager);
    }


    /**
     * Shows a ViewDialogFragment that inflates layoutId with style styleId; nothing is read back
     * from it.
     */
    public void getViewDialogFragment(int layoutId, int styleId, FragmentManager fragmentManager) {
        ViewDialogFragment dialogFragment = new ViewDialogFragment();
        dialogFragment.setInflate(layoutId, styleId);
        dialogFragment.show(fragmentManager);
    }
    /**
     * Hour and minute picked in the reminder dialog; hourOfday stays -1 until a time is picked
     * after the dialog opens.
     */
    private int hourOfday;
    private int minutes;
    private void setOnClick(View mCompileHeadImgbgColor, CompileData compileData, Dialog dialog, View swatch, int num) {
        swatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header takes the swatch's own background, so the shown colour comes from the
                // layout while the stored one comes from Constents.BgColor; both must list colours
                // in the same order.
                mCompileHeadImgbgColor.setBackground(swatch.getBackground());
                compileData.bgcolor = Constents.BgColor[num];
                dialog.dismiss();

            }
        });
    }

    /**
     * Same picker and format as the other overload, but it only updates the TextView and has no
     * CompileData to change.
     */
    public void getDatePickerDialog(Context context, TextView mCompileDate) {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

            @Override

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String dat = String.format("%04d-%02d-%02d", year, monthOfYear+1, dayOfMonth);
                mCompileDate.setText(dat);
                DateUtil.str2Date(dat);
            }

        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
}
