/*
 * Tests the count tab, MainFragment inside MainActivity, against the "Compile" table. setUp resets
 * Constents.ISRESU and inserts a future 考试 with a remark and a past 毕业 without one. It then builds
 * MainActivity and takes the fragment from fl_content. rows() lays out the RecyclerView and reads
 * each row, row() finds a row's clickable "right" view by headline, and compile() drives
 * CompileActivity through a save. backToList pauses and resumes MainActivity, and the tests read
 * the rows only after that to see what other activities saved.
 */
package com.example.a14409.countdownday.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.activity.CompileActivity;
import com.example.a14409.countdownday.ui.activity.CompileTypeChangeActivity;
import com.example.a14409.countdownday.ui.activity.MainActivity;
import com.example.a14409.countdownday.ui.activity.ShowActivity;
import com.example.a14409.countdownday.utils.SQLCreate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The count tab's jobs, run through MainActivity and CompileActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * Kept as a controller, not just the activity, so backToList can move it through pause and
     * resume.
     */
    private ActivityController<MainActivity> main;
    private MainFragment fragment;

    @Before
    public void setUp() {
        // This static flag is reset before the activity is built, so every test starts from the
        // same value.
        Constents.ISRESU = false;
        SQLCreate sql = new SQLCreate(RuntimeEnvironment.getApplication(), "Compile");
        sql.Insert(data("考试", "2099-01-01", "学习", "带笔"));
        // The empty remark is what makes this row show 无备注 in the list.
        sql.Insert(data("毕业", "2000-01-01", "生活", ""));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        fragment = (MainFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private static CompileData data(String headline, String date, String type, String remark) {
        CompileData d = new CompileData();
        d.headline = headline;
        d.date = date;
        d.type = type;
        d.remark = remark;
        d.bgcolor = "#4CAF50";
        return d;
    }

    /** Each shown row (a first launch adds the sample 新年 to the two rows of setUp) as "name|remark|还有 or 已过去". */
    private List<String> rows() {
        // Idles pending work first. A RecyclerView has no child views until it is measured and
        // laid out, and the tall 1000x4000 area lets all rows of these small lists become
        // children.
        ShadowLooper.idleMainLooper();
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_main);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each name view reads "date/headline", for example "2099-01-01/考试"; the label reads
            // 还有 or 已过去.
            rows.add(text(list.getChildAt(i), R.id.widget_name) + "|" + text(list.getChildAt(i), R.id.widget_time)
                    + "|" + text(list.getChildAt(i), R.id.widget_day_s));
        }
        return rows;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private View row(String headline) {
        rows();
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_main);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matching by suffix skips the date prefix of the name view.
            if (text(list.getChildAt(i), R.id.widget_name).endsWith(headline)) {
                return list.getChildAt(i).findViewById(R.id.right);
            }
        }
        // An absent headline fails the test, with that headline as the message.
        throw new AssertionError(headline);
    }

    /** Runs CompileActivity with intent, types title into the title dialog (if not null) and saves. */
    private Activity compile(Intent intent, String title) {
        Activity a = Robolectric.buildActivity(CompileActivity.class, intent).setup().get();
        // A null title skips the title dialog, so the save below runs with no title.
        if (title != null) {
            a.findViewById(R.id.compile_headline).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.edit_title)).setText(title);
            // dialog_save moves the typed title into the editor; compile_save then saves and
            // finishes the activity unless it refuses.
            d.findViewById(R.id.dialog_save).performClick();
        }
        a.findViewById(R.id.compile_save).performClick();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private void backToList() {
        main.pause().resume();
    }

    @Test
    public void listShowsRows() {
        List<String> rows = rows();
        assertEquals(3, rows.size());
        // The future row shows its remark and 还有; the past row shows 无备注 and 已过去.
        assertTrue(rows.contains("2099-01-01/考试|带笔|还有"));
        assertTrue(rows.contains("2000-01-01/毕业|无备注|已过去"));
        // A future row counts down the time left today: shown time plus clock time make one day.
        Calendar now = Calendar.getInstance();
        // The remaining time reads like "13时29分59秒", and splitting on 时, 分 and 秒 gives hours,
        // minutes and seconds. At 10:30:01 the row should show 13时29分59秒, and 48599 + 37801 =
        // 86400. Two seconds of slack covers the clock ticking between the two reads.
        String[] left = text(row("考试"), R.id.widget_time_end).split("[时分秒]");
        int sum = Integer.parseInt(left[0]) * 3600 + Integer.parseInt(left[1]) * 60 + Integer.parseInt(left[2])
                + now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        assertTrue(sum + "", Math.abs(sum - 86400) <= 2);
    }

    @Test
    public void addTwo() {
        fragment.getView().findViewById(R.id.iv_add).performClick();
        // iv_add starts CompileActivity. The same intent is reused for two saves, and each save
        // must finish its editor.
        Intent add = shadowOf(main.get()).getNextStartedActivity();
        assertTrue(compile(add, "旅行").isFinishing());
        assertTrue(compile(add, "搬家").isFinishing());
        backToList();
        // Five rows: the three from before plus 旅行 and 搬家.
        assertEquals(5, rows().size());
        row("旅行");
        row("搬家");
    }

    @Test
    public void editOne() {
        // Type "1", together with the CompileData that the list itself passes on, opens the editor
        // for an existing row.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), CompileActivity.class)
                .putExtra("type", "1").putExtra("CompileData", adapterItem("考试"));
        Activity a = compile(edit, "期末考试");
        // Only the title changes; the remark loaded from the row stays 带笔.
        assertEquals("带笔", text(a.getWindow().getDecorView(), R.id.compile_remark));
        backToList();
        // The count stays at 3, so the edit replaced the row instead of adding a new one.
        assertEquals(3, rows().size());
        assertTrue(rows().contains("2099-01-01/期末考试|带笔|还有"));
    }

    private CompileData adapterItem(String headline) {
        // Tapping a row starts ShowActivity with the row's CompileData, which is reused here as
        // the editor's input.
        row(headline).performClick();
        return (CompileData) shadowOf(main.get()).getNextStartedActivity().getSerializableExtra("CompileData");
    }

    @Test
    public void longPressDeletes() {
        row("毕业").performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming the long-press dialog deletes the row, and the list updates with no pause and
        // resume.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        List<String> rows = rows();
        assertEquals(2, rows.size());
        assertFalse(rows.toString().contains("毕业"));
    }

    @Test
    public void filterByCategory() {
        fragment.getView().findViewById(R.id.title_tv).performClick();
        Activity chooser = Robolectric.buildActivity(CompileTypeChangeActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        ListView types = (ListView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        types.performItemClick(null, 3, 3); // 倒计时, 生活, 工作, 学习
        assertTrue(chooser.isFinishing());
        // The code and intent the chooser set as its result are handed to the fragment directly,
        // with request code 100.
        fragment.onActivityResult(100, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("学习", ((TextView) fragment.getView().findViewById(R.id.title_tv)).getText().toString());
        assertEquals(1, rows().size());
        // Only 考试 has the type 学习, so it is the single row shown under that filter.
        assertTrue(rows().get(0).contains("考试"));
        fragment.getView().findViewById(R.id.iv_add).performClick();
        // While a filter is on, iv_add passes the current type to the editor as "defType".
        assertEquals("学习", shadowOf(main.get()).getNextStartedActivity().getStringExtra("defType"));
        // Sending 倒计时, the first choice, brings back all three rows.
        fragment.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("text", "倒计时"));
        assertEquals(3, rows().size());
    }

    /** The editor's reminder dialog starts from no picked time, not from an earlier dialog's. */
    @Test
    public void reminderDialog() {
        // Type "0" opens an empty editor for a new entry.
        Activity a = Robolectric.buildActivity(CompileActivity.class, new Intent().putExtra("type", "0")).setup().get();
        assertEquals("于3天后10:30提醒", remind(a, 10, 30));
        // With no time picked, the text shows 09:00, not the 10:30 of the dialog before, while the
        // typed 3 days still apply.
        assertEquals("于3天后09:00提醒", remind(a, -1, 0));
    }

    /** Opens the reminder dialog, picks hour:minute unless hour is -1, types 3 days and completes it. */
    private static String remind(Activity a, int hour, int minute) {
        // classify_text opens a TimePickerDialog, classify_edit takes the number of days, and
        // dialog_classify closes the dialog. The helper returns the editor's compile_remind text.
        a.findViewById(R.id.compile_remind).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        if (hour >= 0) {
            d.findViewById(R.id.classify_text).performClick();
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(hour, minute);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ((EditText) d.findViewById(R.id.classify_edit)).setText("3");
        d.findViewById(R.id.dialog_classify).performClick();
        return text(a.getWindow().getDecorView(), R.id.compile_remind);
    }

    @Test
    public void emptyTitleRefused() {
        Activity a = compile(new Intent().putExtra("type", "0"), null);
        // Saving with no title keeps the editor open and shows 请输入标题, and the list still has three
        // rows.
        assertFalse(a.isFinishing());
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        backToList();
        assertEquals(3, rows().size());
    }

    @Test
    public void tapOpensShow() {
        row("毕业").performClick();
        Intent show = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), show.getComponent().getClassName());
        // The ShowActivity intent carries the tapped row as a serialized CompileData.
        assertEquals("毕业", ((CompileData) show.getSerializableExtra("CompileData")).headline);
    }
}
