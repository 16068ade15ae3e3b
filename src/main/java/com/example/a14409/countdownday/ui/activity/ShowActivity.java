/*
 * Shows one countdown entry, reloaded from the "Compile" table, with its title, date, weekday and
 * day count, and lets the user change its background, edit it, save a snapshot or share it.
 * getContext fills compileData, which loadViewLayout and every click handler then read. A
 * background change runs through the permission check, then ImageDialog, then the album, preset or
 * camera screen, and ends in onActivityResult, which shows the picture and writes bg_path back to
 * the table. Saving and sharing both go through saveShowData, which draws showSpace into a bitmap
 * and puts it in the gallery.
 */
package com.example.a14409.countdownday.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.view.ImageDialog;
import com.example.a14409.countdownday.ui.view.ShareDialgo;
import com.example.a14409.countdownday.utils.BitmapUtisl;
import com.example.a14409.countdownday.utils.ConstantCode;
import com.example.a14409.countdownday.utils.Contants;
import com.example.a14409.countdownday.utils.DPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.example.a14409.countdownday.utils.ShareFileUtils;
import com.example.a14409.countdownday.utils.SmToast;
import com.example.a14409.countdownday.utils.Utils;
import com.snmi.baselibrary.utils.ApiUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ShowActivity extends BaseActivity implements ImageDialog.ImageInterface, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.show_back)
    ImageView showBack;
    @BindView(R.id.modification)
    ImageView modification;
    @BindView(R.id.bg_modification)
    ImageView bgModification;
    @BindView(R.id.show_name)
    TextView showName;
    @BindView(R.id.show_day)
    TextView showDay;
    @BindView(R.id.show_time)
    TextView showTime;
    @BindView(R.id.show_day_state)
    TextView showDayState;
    @BindView(R.id.show_space)
    View showSpace;
    @BindView(R.id.show_bg)
    ImageView showBg;
    @BindView(R.id.show_save)
    View showSave;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.show_share)
    LinearLayout showShare;

    private CompileData compileData;
    private ImageDialog imageDialog;
    /**
     * Request code shared by the album and preset screens; onActivityResult tells their results
     * apart from the camera's request code 1 and only accepts them with
     * ConstantCode.IMAGE_RESULE_CODE.
     */
    private int START_IMG_REQUESTCODE = 10;

    @Override
    protected void bindViews() {

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_show;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Holds the camera output path from useCamera until the request-code-1 result comes back in
     * onActivityResult. It is kept in the instance state, since the camera app may outlive this
     * screen.
     */
    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            file = (File) savedInstanceState.getSerializable("file");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("file", file);
    }

    /**
     * Both permissions must be held before the background picker opens, since it offers both
     * camera and album sources.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Passed to EasyPermissions so that its callbacks can be matched to this request.
     */
    private final int mRequestCode = 100;

    private void initPermission() {
        if (EasyPermissions.hasPermissions(this, permissions)) {              //检查相机，和相册开关是否打开了
            applyWritePermission();
        } else {
            EasyPermissions.requestPermissions(this, "需要相机，和相册权限", mRequestCode, permissions);
        }
    }

    @Override
    protected Activity getContext() {
        // The intent extra only supplies the compileid; the row is then queried again so that
        // edits saved since the caller built the extra are shown. If the extra is missing,
        // compileData stays null.
        compileData = (CompileData) getIntent().getSerializableExtra("CompileData");
        if (compileData != null) {
            compileData = new SQLCreate(this, "Compile").queryData(compileData.compileid);
        }
        return this;
    }

    @Override
    protected void loadViewLayout() {
        // Reads compileData, which only getContext assigns in this class. An empty bg_path keeps
        // the layout's default background.
        if (!TextUtils.isEmpty(compileData.bg_path)) {
            Glide.with(this).load(compileData.bg_path).into(showBg);
        }
        showName.setText(compileData.headline);
        showTime.setText(compileData.date + "    " + Utils.getDayOfWeek(compileData.date));
        // A dateDiff of "0" is taken to mean the date is today or past, so dateDiffOut supplies
        // the elapsed count under the "已过去" label. Otherwise dateDiff's remaining count is shown
        // under "还有".
        if (Utils.dateDiff(compileData.date).equals("0")) {
            showDayState.setText("已过去");
            showDay.setText(Utils.dateDiffOut(compileData.date));
        } else {
            showDayState.setText("还有");
            showDay.setText(Utils.dateDiff(compileData.date));
        }
        // bgcolor must be a colour string that Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        showDay.setTextColor(Color.parseColor(compileData.bgcolor));
    }

    @Override
    protected void setListener() {
        bgModification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPermission();
                MobclickAgent.onEvent(MyApplication.getAppContext(), "background_edit");
            }
        });
        //返回
        showBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                MobclickAgent.onEvent(MyApplication.getAppContext(), "data_back_B");
            }
        });
        //编辑信息
        modification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowActivity.this, CompileActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("CompileData", compileData);
                startActivity(intent);
                MobclickAgent.onEvent(MyApplication.getAppContext(), "data_edit");
            }
        });

        // Rendering and writing the image run on a worker thread so the loading dialog can stay
        // up. The dialog is dismissed through runOnUiThread whether the save succeeded or threw.
        showSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("保存中");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            saveShowData();
                            SmToast.toast("已保存到相册");
                        } catch (Exception e) {
                            e.printStackTrace();
                            SmToast.toast("保存失败");
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                            }
                        });
                    }
                }).start();

                MobclickAgent.onEvent(MyApplication.getAppContext(), "btn_save_click");
            }
        });

        //分享
        showShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiUtils.report(Contants.report_event_button_share_sucess);
                ShareDialgo shareDialgo = new ShareDialgo(ShowActivity.this, new ShareDialgo.OnClick() {
                    @Override
                    public void onClick(View v) {
                        // The snapshot is saved to the gallery before the button id is checked, so
                        // an id not handled below still leaves a saved image. Each share helper
                        // receives the returned gallery path.
                        final String path = saveShowData();
                        switch (v.getId()) {
                            case R.id.weixin:
                                ShareFileUtils.shareImageToWeChat(ShowActivity.this, path);
                                break;
                            case R.id.friends:
                                ShareFileUtils.shareImageToWeChatFriend(ShowActivity.this, path);
                                break;
                            case R.id.qq:
                                ShareFileUtils.shareImageToQQ(ShowActivity.this, path);
                                break;
                        }
                    }
                });
                shareDialgo.show();
            }
        });
    }

    /**
     * 把图片插入到系统图库
     */
    private static String insertImageToSystem(Context context, String imagePath) {
        // Returns "" if the file cannot be found. MediaStore.insertImage can also return null on
        // failure, which is passed through unchanged.
        String url = "";
        try {
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, System.currentTimeMillis() + "", "你对图片的描述");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Draws showSpace onto a white bitmap with a margin of space pixels on every side. For
     * example, if space works out to 40 px and showSpace is 600x800, the bitmap is 680x880 and the
     * view is drawn at (40,40). showSpace must already be laid out, since a zero width or height
     * makes createBitmap throw.
     */
    private String saveShowData() {
        int space = DPUtil.dip2px(this, 20);
        Bitmap bckImage = BitmapFactory.decodeResource(this.getResources(), R.mipmap.qrcode_download);
        Bitmap mBitmap = Bitmap.createBitmap(showSpace.getWidth() + 2 * space, showSpace.getHeight() + 2 * space, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        canvas.drawColor(Color.WHITE); // 画布背景颜色
        // Shifts the origin so that the view is drawn inside the white margin instead of at the
        // corner.
        canvas.translate(space, space);
        showSpace.draw(canvas);
        canvas.save();
        String path = BitmapUtisl.saveImageToGallery(this, mBitmap);
        // Asks the media scanner to index the saved path so that it appears in the gallery.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(path)));
        return path;
    }

    /**
     * android 自己公开的分享图片的接口
     */
    public boolean shareImg(Activity activity, String filePath, String packageName, String className) {
        // Returns false without starting anything when the activity or path is null or the file
        // does not exist; otherwise it returns true only if the chooser starts without an
        // exception.
        if (filePath == null || activity == null) {
            return false;
        }
        Intent sysShareIntent = new Intent();
        Uri imageUri;
        File imageFile = new File(filePath);
        if (!imageFile.exists()) {
            return false;
        }
        /**
         * 适配7.0 fileprovider
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(ShowActivity.this, activity.getPackageName() + ".fileprovider", imageFile);
        } else {
            imageUri = Uri.fromFile(imageFile);
        }
        if (packageName != null && className != null) {
            // The package "com.sina.weibo" is targeted by package only, and any other package by
            // its explicit component. Because setPackage runs again below whenever packageName is
            // non-null, the intent also carries the package in the component case.
            if (packageName.equals("com.sina.weibo")) {
                sysShareIntent.setPackage(packageName);
            } else {
                sysShareIntent.setComponent(new ComponentName(packageName, className));

            }
        }
        sysShareIntent.setAction(Intent.ACTION_SEND);
        sysShareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sysShareIntent.setType("image/*");
        sysShareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Grants the receiving app read access to the content URI; without it the target cannot
        // open a FileProvider URI.
        sysShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (packageName != null) {
            sysShareIntent.setPackage(packageName);
        }
        Intent chooserIntent = Intent.createChooser(sysShareIntent, "Share To");
        try {
            activity.startActivity(chooserIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", "sysShareImg Exception" + ":" + e.getMessage());
        }
        return false;
    }

    /**
     * 调用相机
     */
    private void useCamera() {
        // Keeps the output file in the field instead of a local because the result arrives later
        // in onActivityResult, which loads the photo from this path.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //将拍照结果保存至file对应的Uri中
        file = new File(
                Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/test/" + System.currentTimeMillis() + ".jpg");
        // Creates the test directory first so that the camera app has somewhere to write the
        // photo.
        file.getParentFile().mkdirs();
        //Android 7.0系统开始 使用本地真实的Uri路径不安全,使用FileProvider封装共享Uri
        Uri imageUri = FileProvider.getUriForFile(ShowActivity.this, "com.example.a14409.countdownday.provider", file);
        // Lets the camera app access the FileProvider URI passed in EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 1);
    }

    public void applyWritePermission() {
        // The dialog's choices come back through the ImageInterface callbacks onImage, onCamera
        // and onSelected, each of which dismisses it.
        imageDialog = new ImageDialog(this, R.style.image_dialog);
        imageDialog.setImageInterface(this);
        imageDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // One Glide target serves both result branches; it puts the loaded drawable straight on
        // showBg.
        final SimpleTarget target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                showBg.setImageDrawable(resource);
            }
        };
        // Album and preset results carry the chosen image path as a string extra. The path is
        // shown, stored in bg_path and written to the table so that later screens see it.
        if (requestCode == START_IMG_REQUESTCODE && resultCode == ConstantCode.IMAGE_RESULE_CODE) {
            //返回选择图片的uri地址
            String stringExtra = data.getStringExtra(ConstantCode.IMAGE_RESULE_STRING);
            Glide.with(this).load(stringExtra).into(target);
            compileData.bg_path = stringExtra;
            new SQLCreate(this, "Compile").updateCompileData(compileData);
            SmToast.toast("背景更换成功");
        }
        // The camera returns no path, so the photo is read from file, which onCreate restores if
        // the activity was recreated while the camera was open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // This URI is only logged. The image and the stored bg_path both use the file's
            // absolute path.
            Uri imageUri = FileProvider.getUriForFile(this, "com.example.a14409.countdownday.provider", file);
            Log.d("TAG", "---------" + imageUri);
            Glide.with(this).load(file.getAbsolutePath()).into(target);
            SmToast.toast("背景更换成功");
            compileData.bg_path = file.getAbsolutePath();
            new SQLCreate(this, "Compile").updateCompileData(compileData);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Finishes whenever the global flag Constents.ISRESU is true on resume, so a flag set
        // elsewhere can close this screen when the user returns to it.
        if (Constents.ISRESU) {
            finish();
        }
    }

    @Override
    public void onImage() {
        imageDialog.dismiss();
        // Uses the shared request code; only a result with ConstantCode.IMAGE_RESULE_CODE updates
        // the background.
        startActivityForResult(new Intent(ShowActivity.this, ImageSelectActivity.class), START_IMG_REQUESTCODE);
        MobclickAgent.onEvent(MyApplication.getAppContext(), "bg_album");
    }

    @Override
    public void onCamera() {
        imageDialog.dismiss();
        useCamera();
        MobclickAgent.onEvent(MyApplication.getAppContext(), "bg_camera");
    }

    @Override
    public void onSelected() {
        imageDialog.dismiss();
        startActivityForResult(new Intent(ShowActivity.this, SelectedActivity.class), START_IMG_REQUESTCODE);
        MobclickAgent.onEvent(MyApplication.getAppContext(), "bg_optional");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Checks the whole set again because this callback can fire when only some of the
        // requested permissions were granted. The dialog opens only once both are held.
        if (EasyPermissions.hasPermissions(this, permissions)) {              //检查相机，和相册开关是否打开了
            applyWritePermission();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Sends the user to the settings screen only when a permission was permanently denied; an
        // ordinary denial does nothing, and the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setThemeResId(R.style.Theme_AppCompat_Dialog)
                    .setTitle("去设置打开权限").build().show();
        }
    }
}
