/*
 * Creates or edits one countdown. In add mode onCreate fills defaults (today's date, the first
 * swatch colour, not pinned, empty remind and background); in edit mode it takes the passed
 * record; either way the screen is then filled from data. Taps on headline, colour and remind open
 * dialogs through open, while date and type go straight to CompileDialog, and all of them write
 * into the shared data object. save checks the headline, stores data and flags the list for
 * reload.
 */
package com.example.a14409.countdownday.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.original.CompileType;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.utils.CompileDialog;
import com.example.a14409.countdownday.utils.DateUtil;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.SmToast;

import java.util.Date;

/**
 * Adds (extra type "0", optional defType) or edits (type "1" with the CompileData extra) one
 * countdown. The dialogs of CompileDialog write their choices into data; save stores it.
 */
public class CompileActivity extends AppCompatActivity {
    private CompileData data;
    private boolean edit;
    private View header;
    private TextView headlineTv, dateTv, typeTv, remindTv;
    private EditText remarkEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compile);
        header = findViewById(R.id.compile_header);
        headlineTv = findViewById(R.id.compile_headline);
        dateTv = findViewById(R.id.compile_date);
        typeTv = findViewById(R.id.compile_type);
        remindTv = findViewById(R.id.compile_remind);
        remarkEt = findViewById(R.id.compile_remark);

        // Any type other than "1", including a missing extra, means a new countdown.
        edit = "1".equals(getIntent().getStringExtra("type"));
        if (edit) {
            // Changes made by the dialogs stay in this object until save writes it to the table.
            data = (CompileData) getIntent().getSerializableExtra("CompileData");
            ((TextView) findViewById(R.id.compile_title)).setText("编辑倒计时");
        } else {
            data = new CompileData();
            data.date = DateUtil.getCurrentDateStr(DateUtil.FORMAT_TYPE_DATE);
            data.bgcolor = Constents.BgColor[0];
            data.stick = "0";
            data.bg_path = "";
            data.remind = "";
            data.createDate = new Date();
            String defType = getIntent().getStringExtra("defType");
            data.type = defType != null ? defType : CompileType.values()[0].getName();
        }
        headlineTv.setText(data.headline);
        dateTv.setText(data.date);
        typeTv.setText(data.type);
        remindTv.setText(data.remind);
        remarkEt.setText(data.remark);
        // Color.parseColor throws on a malformed string, so an edited record needs a bgcolor in
        // the "#F44336" form.
        header.setBackgroundColor(Color.parseColor(data.bgcolor));

        CompileDialog cd = CompileDialog.getCompileDialog();
        // The title dialog's field is prefilled with the current headline after CompileDialog has
        // wired the dialog.
        headlineTv.setOnClickListener(v -> ((EditText) open(R.layout.dialog_compile_title, 1)
                .findViewById(R.id.edit_title)).setText(data.headline));
        dateTv.setOnClickListener(v -> cd.getDatePickerDialog(this, data, dateTv));
        typeTv.setOnClickListener(v -> cd.getSingleChoiceDialog(data, typeTv, getFragmentManager()));
        findViewById(R.id.compile_color).setOnClickListener(v -> open(R.layout.dialog_compile_color, 2));
        remindTv.setOnClickListener(v -> open(R.layout.dialog_compile_remind, 3));
        findViewById(R.id.compile_back).setOnClickListener(v -> finish());
        findViewById(R.id.compile_save).setOnClickListener(v -> save());
    }

    /** Shows layout in a dialog wired by CompileDialog case i; returns the layout's view. */
    private View open(int layout, int i) {
        View view = getLayoutInflater().inflate(layout, null);
        Dialog dialog = new Dialog(this, R.style.image_dialog);
        dialog.setContentView(view);
        // Wiring happens before show, so the controls are set up before the user sees them;
        // header, remindTv and headlineTv are passed so the wiring can reach the screen's views.
        CompileDialog.getCompileDialog().getDialog(this, header, data, remindTv, headlineTv, dialog, view, i);
        dialog.show();
        return view;
    }

    private void save() {
        // A null or empty headline stops the save with a toast, and nothing is written.
        if (TextUtils.isEmpty(data.headline)) {
            SmToast.toast("请输入标题");
            return;
        }
        // The remark is typed straight into an EditText rather than set by a dialog, so it is
        // copied into data here, just before storing.
        data.remark = remarkEt.getText().toString();
        SQLCreate sql = new SQLCreate(this, "Compile");
        if (edit) {
            sql.updateCompileData(data);
        } else {
            sql.Insert(data);
            // MainFragment reads this count of adds.
            SPUtil.put(this, "addSize", (int) SPUtil.get(this, "addSize", 0) + 1);
        }
        // Set for both adds and edits so the list reloads when shown again.
        Constents.ISRESU = true;
        finish();
    }
}
