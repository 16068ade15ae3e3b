/*
 * Drives MoreActivity's settings rows through their views and checks both the stored preference
 * and the text shown. click performs a click and then drains the looper. value returns child 1 of
 * a row, where its current value or switch sits. pick opens a row's list dialog, finds the item by
 * its text, selects it and confirms with OK. Stored values are written with each enum's saveSp
 * before the activity opens, so the screen must show them when it is created.
 */
package com.example.a14409.countdownday.ui.activity.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.PathUtils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.original.*;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.activity.*;
import com.example.a14409.countdownday.ui.view.ImageDialog;
import com.example.a14409.countdownday.utils.*;
import com.snmi.lib.ui.FeedBackActivity;
import com.snmi.lib.ui.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The settings rows, each driven through its view. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    private static MoreActivity open() {
        return Robolectric.setupActivity(MoreActivity.class);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife's debounce take the next click
    }

    /** The value shown at child 1 of a settings row. */
    private static View value(Activity a, int row) {
        return ((ViewGroup) a.findViewById(row)).getChildAt(1);
    }

    private static String text(Activity a, int row) {
        return ((TextView) value(a, row)).getText().toString();
    }

    /** Opens the row's picker, chooses item in its list and presses OK. */
    private static void pick(Activity a, int row, String item) {
        click(a, row);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = d.getListView();
        int i = 0;
        while (!item.equals(list.getItemAtPosition(i).toString())) i++;
        // Clicking the item only selects it; the OK button applies the choice.
        list.performItemClick(null, i, i);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsStoredValues() {
        SearchOrderE.saveSp(SearchOrderE.DATE_DESC);
        RemindTimeE.saveSp(RemindTimeE.ONE_DAY);
        CountType.saveSp(CountType.ONLY_DAY);
        MoreActivity a = open();
        assertEquals(SearchOrderE.DATE_DESC.getShow(), text(a, R.id.more_order));
        assertEquals(RemindTimeE.ONE_DAY.getShow(), text(a, R.id.more_remind_time));
        // No font size has been chosen in this test, and the middle size is shown.
        assertEquals("中", text(a, R.id.more_fontsize));
        assertEquals(CountType.ONLY_DAY.getShow(), ((TextView) a.findViewById(R.id.style_selected)).getText());
    }

    @Test
    public void remindSwitchKept() {
        MoreActivity a = open();
        // The switch starts off; one click stores true, and a new instance then shows it on.
        assertFalse(((SwitchCompat) value(a, R.id.more_remind_state)).isChecked());
        value(a, R.id.more_remind_state).performClick();
        assertEquals(true, SPUtil.get(a, "remind_state", false));
        a.finish();
        assertTrue(((SwitchCompat) value(open(), R.id.more_remind_state)).isChecked());
    }

    @Test
    public void remindTime() {
        MoreActivity a = open();
        pick(a, R.id.more_remind_time, RemindTimeE.THREE_DAYS.getShow());
        // The choice is read back through instanceSp, showing it was persisted rather than only
        // displayed.
        assertEquals(RemindTimeE.THREE_DAYS, RemindTimeE.instanceSp());
        assertEquals(RemindTimeE.THREE_DAYS.getShow(), text(a, R.id.more_remind_time));
    }

    /** Order and count style reach the list: from its menu, back to it, rows reloaded. */
    @Test
    public void orderAndStyleOnTheList() {
        SQLCreate sql = new SQLCreate(RuntimeEnvironment.getApplication(), "Compile");
        for (String day : new String[]{"2098-01-01", "2099-01-01"}) {
            CompileData d = new CompileData();
            d.headline = "H" + day;
            d.date = day;
            d.bgcolor = "#4CAF50";
            sql.Insert(d);
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The list's menu starts MoreActivity, and its intent is reused so the settings open as
        // they would from the list.
        click(main.get(), R.id.title_menu);
        Intent more = shadowOf(main.get()).getNextStartedActivity();
        MoreActivity a = Robolectric.buildActivity(MoreActivity.class, more).setup().get();
        // Cleared first, so the next assertion proves that changing the order set the reload flag.
        Constents.ISRESU = false;
        pick(a, R.id.more_order, SearchOrderE.DATE_DESC.getShow());
        assertTrue(Constents.ISRESU);
        pick(a, R.id.count_style, CountType.ONLY_DAY.getShow());
        // The stored value contains the enum constant's name.
        assertTrue(CountType.getSp().contains("ONLY_DAY"));

        // Pausing and resuming the main screen, with the flag set, makes it reload its rows.
        main.pause().resume(); // back on the list
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.get().findViewById(R.id.recycler_main);
        // Measured and laid out by hand at 1000 by 4000 px so the RecyclerView creates child views
        // for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        String rows = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows += ((TextView) row.findViewById(R.id.widget_name)).getText();
            // With the days-only style, the end-time view in each row is not visible.
            assertNotEquals(View.VISIBLE, row.findViewById(R.id.widget_time_end).getVisibility());
        }
        // Descending date order puts the 2099 headline before the 2098 one in the joined text.
        assertTrue(rows, rows.matches(".*2099.*2098.*"));
    }

    @Test
    public void fontSize() {
        MoreActivity a = open();
        pick(a, R.id.more_fontsize, "大");
        // Choosing the large size writes theme/big.apk into the internal cache, and a new instance
        // shows the same size.
        assertTrue(new File(PathUtils.getInternalAppCachePath(), "theme/big.apk").exists());
        assertEquals("大", text(a, R.id.more_fontsize));
        assertEquals("大", text(open(), R.id.more_fontsize));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void background() throws Exception {
        MoreActivity a = open();
        click(a, R.id.more_theme);
        // The first click only requests permissions; the image dialog does not open until they are
        // granted.
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertFalse(ShadowDialog.getLatestDialog() instanceof ImageDialog);
        shadowOf(a.getApplication()).grantPermissions(asked);
        // Request code 100 with an all-zero results array, meaning every permission is granted,
        // opens the dialog.
        a.onRequestPermissionsResult(100, asked, new int[asked.length]);
        ImageDialog dialog = (ImageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.image_album).performClick();
        // The album is opened for a result, so it is read from the for-result queue.
        Intent album = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectActivity.class.getName(), album.getComponent().getClassName());
        File png = new File(a.getCacheDir(), "bg.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 8 by 8 PNG, so decoding it under native graphics yields a BitmapDrawable.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers with the result code and extra that ImageSelectActivity itself uses.
        shadowOf(a).receiveResult(album, ConstantCode.IMAGE_RESULE_CODE,
                new Intent().putExtra(ConstantCode.IMAGE_RESULE_STRING, png.getPath()));
        // The path is stored under "image", and the page background becomes that bitmap.
        assertEquals(png.getPath(), SaveShare.getValue(a, "image"));
        assertTrue(a.findViewById(R.id.more_space).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void links() {
        MoreActivity a = open();
        // rows and screens are parallel arrays: each row must start the screen at the same index.
        int[] rows = {R.id.more_desktop, R.id.more_desktop_config, R.id.more_feedback};
        Class<?>[] screens = {HelpActivity.class, DesktopConfigActivity.class, FeedBackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        click(a, R.id.more_agreement_user);
        assertEquals("用户协议", shadowOf(a).getNextStartedActivity().getStringExtra(PrivacyActivity.TITLE));
        click(a, R.id.more_agreement_server);
        assertEquals("隐私政策", shadowOf(a).getNextStartedActivity().getStringExtra(PrivacyActivity.TITLE));
        click(a, R.id.more_server);
        // With the messaging app absent, the service row shows a toast instead of starting
        // anything.
        assertEquals("检查到您手机没有安装QQ客户端，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
        // Clicked only to show the handler runs without throwing.
        click(a, R.id.more_check_update);
        click(a, R.id.iv_back);
        assertTrue(a.isFinishing());

        // The help page's own back button closes it.
        HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
        help.findViewById(R.id.help_back).performClick();
        assertTrue(help.isFinishing());
    }
}
