/*
 * Exercises the countdown detail screen against the real Compile table. insert stores a row and
 * returns its id, and open starts ShowActivity for that id. await polls a condition, sleeping and
 * draining the main looper up to 200 times (about 5 seconds), so work finished on background
 * threads can be observed. The tests cover the day count and its colour, preset, camera and album
 * backgrounds, saving the card as a JPEG, and sharing to apps that may be missing.
 */
package com.example.a14409.countdownday.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.utils.ConstantCode;
import com.example.a14409.countdownday.utils.DPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowActivityTest {
    /**
     * Opens the same database on the application context that the activity uses, so rows inserted
     * here are the ones it reads.
     */
    private final SQLCreate sql = new SQLCreate(MyApplication.getAppContext(), "Compile");

    private int insert(LocalDate date) {
        CompileData d = new CompileData();
        d.headline = "考试";
        d.date = date.toString();
        d.bgcolor = "#4CAF50";
        // Insert returns the new row id as a long; it is narrowed to match compileid.
        return (int) sql.Insert(d);
    }

    /** Opens the row the way the list does; only compileid is read from the extra. */
    private ShowActivity open(int id) {
        CompileData d = new CompileData();
        d.compileid = id;
        ShowActivity a = Robolectric.buildActivity(ShowActivity.class,
                new Intent().putExtra("CompileData", d)).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 25 ms give about 5 seconds. Each round idles the looper so callbacks
        // posted from worker threads run.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // Checked once more so a timeout fails instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void showsStoredCountdown() {
        LocalDate date = LocalDate.now().plusDays(10);
        ShowActivity a = open(insert(date));
        assertEquals("考试", text(a, R.id.show_name));
        // getValue maps Monday to 1 and Sunday to 7, so subtracting 1 indexes the seven-character
        // weekday string; for example, a Sunday selects its last character. The date and weekday
        // are separated by four spaces.
        assertEquals(date + "    星期" + "一二三四五六日".charAt(date.getDayOfWeek().getValue() - 1),
                text(a, R.id.show_time));
        assertEquals("还有", text(a, R.id.show_day_state));
        assertEquals("10", text(a, R.id.show_day));
        assertEquals(Color.parseColor("#4CAF50"), ((TextView) a.findViewById(R.id.show_day)).getCurrentTextColor());

        // A date 3 days in the past shows the past-tense label with the positive count 3, not -3.
        a = open(insert(LocalDate.now().minusDays(3)));
        assertEquals("已过去", text(a, R.id.show_day_state));
        assertEquals("3", text(a, R.id.show_day));
    }

    @Test
    public void presetBackgroundIsShownAndStored() throws Exception {
        // Granting both permissions up front lets the background button open its dialog directly.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int id = insert(LocalDate.now().plusDays(1));
        ShowActivity a = open(id);
        a.findViewById(R.id.bg_modification).performClick();
        // The preset entry of the dialog leads to SelectedActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.image_selected).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectedActivity.class.getName(), pick.getComponent().getClassName());

        SelectedActivity s = Robolectric.buildActivity(SelectedActivity.class, pick).setup().get();
        // Choosing the second preset returns the path of a real file in the result intent.
        s.findViewById(R.id.selected_2).performClick();
        Intent result = shadowOf(s).getResultIntent();
        String path = result.getStringExtra(ConstantCode.IMAGE_RESULE_STRING);
        assertTrue(new File(path).isFile());

        // Delivering the result to ShowActivity stores the path in the row and shows the success
        // toast.
        shadowOf(a).receiveResult(pick, shadowOf(s).getResultCode(), result);
        ShadowLooper.idleMainLooper();
        assertEquals("背景更换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(path, sql.queryData(id).bg_path);
        ShowActivity again = open(id);
        // A fresh instance loads the stored background asynchronously, so the image is awaited
        // rather than checked at once.
        await(() -> ((ImageView) again.findViewById(R.id.show_bg)).getDrawable() != null);
    }

    /** A photo still becomes the background when the screen was recreated while the camera was open. */
    @Test
    public void cameraResultAfterRecreate() throws Exception {
        // FileProvider keeps the roots of its first use, and each test has its own storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // Clears the static map by reflection, so the provider reads its roots again from this
        // test's storage.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CompileData d = new CompileData();
        d.compileid = insert(LocalDate.now().plusDays(1));
        Intent intent = new Intent().putExtra("CompileData", d);
        // The controller is kept so the instance state can be saved while the camera is open.
        ActivityController<ShowActivity> c = Robolectric.buildActivity(ShowActivity.class, intent).setup();
        c.get().findViewById(R.id.bg_modification).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.image_camera).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(c.get()).getNextStartedActivity().getAction());
        Bundle state = new Bundle();
        // Captures what the open screen saved before the system would recreate it; the original
        // instance is not used again.
        c.saveInstanceState(state);
        // A new instance restored from that bundle receives request code 1 with a null data
        // intent, and its row must still end up with a .jpg background.
        Robolectric.buildActivity(ShowActivity.class, intent).setup(state).get().onActivityResult(1, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertTrue(sql.queryData(d.compileid).bg_path.endsWith(".jpg"));
    }

    @Test
    public void albumPickIsCopiedAndAnswered() throws Exception {
        // Only three bytes: the file is copied, never decoded, so it need not be an image.
        File picked = File.createTempFile("picked", ".png");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        // ImageSelectActivity opens the system content picker as soon as it is created.
        ImageSelectActivity a = Robolectric.buildActivity(ImageSelectActivity.class).setup().get();
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Answers with the app's own result code, not RESULT_OK.
        assertEquals(ConstantCode.IMAGE_RESULE_CODE, shadowOf(a).getResultCode());
        File copy = new File(shadowOf(a).getResultIntent().getStringExtra(ConstantCode.IMAGE_RESULE_STRING));
        // A length of 3 shows the bytes were copied whole; the next line shows the copy sits under
        // the app's files directory.
        assertEquals(3, copy.length());
        assertTrue(copy.getPath().startsWith(a.getFilesDir().getPath()));
    }

    @Test
    public void saveWritesCardImage() throws Exception {
        ShowActivity a = open(insert(LocalDate.now().plusDays(5)));
        a.findViewById(R.id.show_save).performClick();
        // The loading dialog is shown while the image is saved in the background.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Waits for both the toast and the dialog's dismissal, since they arrive after the worker
        // thread ends.
        await(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()) && !loading.isShowing());
        File[] saved = a.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file shows each save writes a single image into the app's external Pictures
        // directory.
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        Bitmap image = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The saved card carries a 20 dp margin on each side; if dip2px maps 20 dp to 20 px, each
        // dimension grows by 40 px.
        int border = 2 * DPUtil.dip2px(a, 20);
        assertEquals(a.findViewById(R.id.show_space).getWidth() + border, image.getWidth());
        assertEquals(a.findViewById(R.id.show_space).getHeight() + border, image.getHeight());
    }

    @Test
    public void shareNeedsTheApp() {
        ShowActivity a = open(insert(LocalDate.now().plusDays(5)));
        a.findViewById(R.id.show_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.qq).performClick();
        ShadowLooper.idleMainLooper();
        // When the target app is not installed, the dialog closes, a toast explains why, and no
        // activity is started.
        assertFalse(share.isShowing());
        assertEquals("您还没有安装QQ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        ComponentName moments = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        // Registers the share target so the package manager resolves it, and the next share starts
        // it.
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(moments);
        a.findViewById(R.id.show_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.friends).performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(moments, sent.getComponent());
        // The image is passed through the app's FileProvider authority, not as a file Uri.
        assertEquals("com.example.a14409.countdownday.provider",
                ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }
}
