/*
 * Settings screen that shows stored preferences in its rows and lets the user change reminder
 * time, sort order, countdown style and font size through option pickers. It can also replace the
 * app background with an image from the gallery, the favourites list or the camera. Every row tap
 * arrives in click(), which dispatches on the view id. MoreActivity_ViewBinding assigns
 * styleSelected and countStyle and routes the row clicks here. loadViewLayout must run before
 * processLogic and the pickers, because it looks up the TextViews they write to.
 */
package com.example.a14409.countdownday.ui.activity.more;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.Utils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.entity.original.CountType;
import com.example.a14409.countdownday.entity.original.RemindTimeE;
import com.example.a14409.countdownday.entity.original.SearchOrderE;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.activity.DesktopConfigActivity;
import com.example.a14409.countdownday.ui.activity.HelpActivity;
import com.example.a14409.countdownday.ui.activity.ImageSelectActivity;
import com.example.a14409.countdownday.ui.activity.SelectedActivity;
import com.example.a14409.countdownday.ui.view.ImageDialog;
import com.example.a14409.countdownday.utils.ConstantCode;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SaveShare;
import com.example.a14409.countdownday.utils.SmToast;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.google.common.base.Converter;
import com.google.common.collect.Lists;
import com.google.common.eventbus.Subscribe;
import com.snmi.baselibrary.utils.CommonUtils;
import com.snmi.baselibrary.view.CommonPrivacyPolicyDialog;
import com.snmi.lib.ui.FeedBackActivity;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.wind.me.xskinloader.SkinManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends BaseActivity implements ImageDialog.ImageInterface {

    /**
     * Value TextViews of the setting rows; the first three are found in loadViewLayout as child 1
     * of their row, while styleSelected and countStyle are assigned by MoreActivity_ViewBinding.
     */
    TextView more_order;
    TextView more_remind_time;
    TextView more_fontsize;
    TextView styleSelected;
    RelativeLayout countStyle;

    @Override
    protected void bindViews() {
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_more;
    }

    @Override
    protected Activity getContext() {
        return MoreActivity.this;
    }

    @Override
    protected void loadViewLayout() {
        // Each row layout must hold its value TextView at child index 1; any other kind of view
        // there makes the cast throw ClassCastException.
        more_remind_time = (TextView) ((ViewGroup) findViewById(R.id.more_remind_time)).getChildAt(1);
        more_order = (TextView) ((ViewGroup) findViewById(R.id.more_order)).getChildAt(1);
        more_fontsize = (TextView) ((ViewGroup) findViewById(R.id.more_fontsize)).getChildAt(1);
        // The stored count type string is matched by substring: any value containing ONLY_DAY
        // shows that label, and every other value, including an empty one, shows the ALL_MINS
        // label. styleSelected must already be bound when this runs.
        if (CountType.getSp().indexOf("ONLY_DAY")!=-1) {
            styleSelected.setText(CountType.ONLY_DAY.getShow());

        } else {
            styleSelected.setText(CountType.ALL_MINS.getShow());

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before calling onEvent(null) paints the background once at creation and
        // again whenever something is posted on LocalEvent.theme; onDestroy unregisters so the bus
        // stops calling a finished activity.
        LocalEvent.theme.register(this);
        onEvent(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalEvent.theme.unregister(this);
    }

    /**
     * Guava EventBus subscriber whose posted string is ignored; any theme event simply reapplies
     * the background to the more_space view.
     */
    @Subscribe
    public void onEvent(String ignore) {
        ViewUtils.setBg(findViewById(R.id.more_space));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        more_order.setText(SearchOrderE.instanceSp().getShow());
        more_remind_time.setText(RemindTimeE.instanceSp().getShow());
        // The font size falls back to the middle entry of the font picker when nothing has been
        // stored yet.
        more_fontsize.setText((String) SPUtil.get(this, "LocalEvent.font","中"));
    }





    @Override
    protected void setListener() {
        // The switch is child 1 of the more_remind_state row and starts from the remind_state
        // preference, which defaults to false. Each toggle is saved at once and sent to the
        // days_remind analytics event with the new value as text.
        SwitchCompat more_remind_state = (SwitchCompat) ((ViewGroup) findViewById(R.id.more_remind_state)).getChildAt(1);
        more_remind_state.setChecked((boolean) SPUtil.get(this, "remind_state", false));
        more_remind_state.setOnCheckedChangeListener((buttonView,b)-> {
            SPUtil.put(this, "remind_state", b);
            MobclickAgent.onEvent(MyApplication.getAppContext(), "days_remind", MapUtils.newHashMap(new Pair<>("remind_state", String.valueOf(b))));
        });
    }
    /**
     * Single click handler for every row wired in MoreActivity_ViewBinding. It compares the view
     * id branch by branch, and each branch closes the screen, opens another screen, shows a picker
     * or starts the background flow.
     */
    public void click(View view){
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.more_desktop) {

            MobclickAgent.onEvent(MyApplication.getAppContext(), "widget_add_assist");
            startActivity(new Intent(this, HelpActivity.class));

        } else if (view.getId() == R.id.more_remind_state) {

        } else if (view.getId() == R.id.more_remind_time) {
            showRemindTimeSelect();

        } else if (view.getId() == R.id.more_order) {

            MobclickAgent.onEvent(MyApplication.getAppContext(), "data_rank");
            showOrderTypeSelect();

        } else if (view.getId() == R.id.more_theme) {
            initPermission();

        } else if (view.getId() == R.id.more_fontsize) {
            showFontSizeSelect();

        } else if (view.getId() == R.id.more_agreement_user) {
            CommonPrivacyPolicyDialog.ReqLink(() -> CommonUtils.startPrivacyActivity(this, "用户协议"));
        } else if (view.getId() == R.id.more_agreement_server) {
            CommonPrivacyPolicyDialog.ReqLink(() -> CommonUtils.startPrivacyActivity(this, "隐私政策"));
        } else if (view.getId() == R.id.more_server) {

            // The chat link is launched only when the QQ package is installed and the intent
            // resolves; the catch also covers a target that disappears between that check and the
            // launch.
            if (CommonUtils.isQQClientAvailable(this, "com.tencent.mobileqq")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
                if (CommonUtils.isValidIntent(this, intent)) {
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Toast.makeText(this, "检查到您手机没有安装QQ客户端，请安装后使用该功能", Toast.LENGTH_SHORT).show();
            }


        } else if (view.getId() == R.id.more_check_update) {
            Beta.checkAppUpgrade(true, false);

        } else if (view.getId() == R.id.more_desktop_config) {
            startActivity(new Intent(this, DesktopConfigActivity.class));
            MobclickAgent.onEvent(Utils.getApp(), "widget_setting");

        } else if (view.getId() == R.id.more_feedback) {
            startActivity(new Intent(this, FeedBackActivity.class));

        } else if (view.getId() == R.id.count_style) {
            //倒计日
            MobclickAgent.onEvent(MyApplication.getAppContext(), "days_type_click");
            showCountStyle();
        }
    }

    /**
     * =====================================================================================
     * ==============================更改背景===================================================
     * =====================================================================================
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,};
    /**
     * Permissions found missing by the latest initPermission call; the list is cleared at its
     * start so earlier results do not carry over.
     */
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Request code shared by requestPermissions and onRequestPermissionsResult; only results
     * carrying it are handled.
     */
    private final int mRequestCode = 100;//权限请求码
    private ImageDialog imageDialog;
    /**
     * Shared request code for the gallery and favourites screens, so onActivityResult handles both
     * results alike; the camera uses the literal 1 instead.
     */
    private int START_IMG_REQUESTCODE=10;
    /**
     * Entry point of the background flow. If CAMERA and WRITE_EXTERNAL_STORAGE are both granted,
     * the source dialog opens at once. Otherwise the whole permissions array is requested, not
     * only the missing entries, and the dialog opens later from onRequestPermissionsResult.
     * Example: storage granted and camera denied gives a list of size 1, and a request for both
     * permissions.
     */
    private void initPermission() {
        mPermissionList.clear();//清空没有通过的权限
        //逐个判断你要的权限是否已经通过
        Log.i("permtest","mPermissionList  start");
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限
                Log.i("permtest","mPermissionList" + mPermissionList.toString());
            }
        }
        //申请权限
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            Log.i("permtest","mPermissionList + fial" + mPermissionList.toString());
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            Log.i("permtest","mPermissionList + success" + mPermissionList.toString());
            //说明权限都已经通过
            applyWritePermission();
        }

    }

    /**
     * Shows the image source dialog with this activity as its callback; keeping it in imageDialog
     * lets onImage, onCamera and onSelected dismiss it.
     */
    public void applyWritePermission() {
        imageDialog = new ImageDialog(this, R.style.image_dialog);
        imageDialog.setImageInterface(this);
        imageDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single PERMISSION_DENIED entry keeps the dialog closed; an empty grantResults array
        // leaves isAllGranted true.
        if (mRequestCode == requestCode) {
            boolean isAllGranted = true;
            //判断是否已经赋予权限
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                }
            }
            if (isAllGranted) {
                //如果都有权限，显示图片来源选择框
                applyWritePermission();
            }
        }
    }

    //从相册选择图片
    @Override
    public void onImage() {
        imageDialog.dismiss();
        // The chosen path comes back in onActivityResult under START_IMG_REQUESTCODE.
        startActivityForResult(new Intent(this, ImageSelectActivity.class), START_IMG_REQUESTCODE);
    }
    // 拍照
    @Override
    public void onCamera() {
        imageDialog.dismiss();
        useCamera();

    }

    // 我的收藏
    @Override
    public void onSelected() {
        imageDialog.dismiss();
        startActivityForResult(new Intent(this, SelectedActivity.class), START_IMG_REQUESTCODE);
    }

    /**
     * Destination of the latest camera capture. onActivityResult reads it for request code 1, so
     * useCamera must have set it before that result arrives.
     */
    private File file;

    /**
     * Builds a capture intent that writes into a new file in a test folder on external storage,
     * named by the current time in milliseconds. The folder is created first, the file is shared
     * through the app's FileProvider authority with read permission, and the result returns under
     * request code 1.
     */
    private void useCamera() {
        // create Intent to take a picture and return control to the calling
        // application
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //创建图片文件以保存照片（创建有路径功能）
        file = new File(Environment
                .getExternalStorageDirectory().getAbsolutePath() + "/test/"
                + System.currentTimeMillis() + ".jpg");
        // 目录不存在时在这里创建
        file.getParentFile().mkdirs();
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this provider authority.
        Uri uri = FileProvider.getUriForFile(this, "com.example.a14409.countdownday.provider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        //将拍取的照片保存到指定URI
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery and favourites return the chosen path in an extra when they finish with
        // ConstantCode.IMAGE_RESULE_CODE; the camera branch stores the path of the file prepared
        // in useCamera instead. Both save the path under the image key and post "change" on
        // LocalEvent.theme, which also repaints this screen through onEvent.
        if (requestCode == START_IMG_REQUESTCODE
                && resultCode == ConstantCode.IMAGE_RESULE_CODE) {
            String image_path = data.getStringExtra(ConstantCode.IMAGE_RESULE_STRING);
            SaveShare.saveValue(this, "image", image_path);
            SmToast.toast("背景更换成功");
            LocalEvent.theme.post("change");
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            Log.d("TAG", "---------" + FileProvider.getUriForFile(this, "com.example.a14409.countdownday.provider", file));
            SaveShare.saveValue(this, "image", file.getAbsolutePath());
            SmToast.toast("背景更换成功");
            LocalEvent.theme.post("change");

        }
        // This runs after every result, including cancelled captures and unrelated request codes.
        ViewUtils.upBg();

    }
    /**
     * =====================================================================================
     * ==============================背景结束===================================================
     * =====================================================================================
     */
    private void showRemindTimeSelect() {
        // The picker lists every RemindTimeE value in declaration order, so the picked index maps
        // straight back to a constant. The loop preselects the stored value and keeps the default
        // selection when nothing matches.
        ArrayList<RemindTimeE> list = Lists.newArrayList(RemindTimeE.values());
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            RemindTimeE.saveSp(list.get(options1));
            more_remind_time.setText(list.get(options1).getShow());
        })
                .setTitleText("选择提醒时间")
                .build();
        pickerView.setPicker(list);
        //默认选中
        RemindTimeE remindTimeE = RemindTimeE.instanceSp();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == remindTimeE) {
                pickerView.setSelectOptions(i);
                break;
            }
        }
        pickerView.show();
    }

    private void showOrderTypeSelect() {
        ArrayList<SearchOrderE> list = Lists.newArrayList(SearchOrderE.values());
        // On confirm, the chosen order is stored, the row is refreshed and the shared flag
        // Constents.ISRESU is set to true.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            SearchOrderE.saveSp(list.get(options1));
            more_order.setText(list.get(options1).getShow());
            Constents.ISRESU=true;
        })
                .setTitleText("选择时间排序方式")
                .build();
        pickerView.setPicker(list);
        SearchOrderE orderE = SearchOrderE.instanceSp();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == orderE) {
                pickerView.setSelectOptions(i);
                break;
            }
        }
        pickerView.show();
    };
    /**
     * Same picker pattern for CountType: the choice is stored, the label in styleSelected is
     * updated and Constents.ISRESU is raised.
     */
    private void showCountStyle(){
        ArrayList<CountType> list = Lists.newArrayList(CountType.values());
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            CountType.saveSp(list.get(options1));
            styleSelected.setText(list.get(options1).getShow());
            Constents.ISRESU=true;
        })
                .setTitleText("选择倒计时显示样式")
                .build();
        pickerView.setPicker(list);
        CountType type = CountType.instanceSp();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == type) {
                pickerView.setSelectOptions(i);
                break;
            }
        }
        pickerView.show();
    }

    private void showFontSizeSelect() {
        // The skin packages big.apk and small.apk live in a theme folder in the internal cache.
        // That folder is refreshed from assets before the picker opens, so the paths given to
        // loadSkin exist.
        File theme = new File(PathUtils.getInternalAppCachePath(), "theme");
        copyThemeToCache(theme);

        ArrayList<String> list = new ArrayList<>();
        list.add("大");
        list.add("中");
        list.add("小");
        OptionsPickerView pickerView = new OptionsPickerView.Builder(MoreActivity.this, (options1, options2, options3, v) -> {
            SPUtil.put(MoreActivity.this, "LocalEvent.font", list.get(options1));
            more_fontsize.setText(list.get(options1));
            // Index 0 loads the large skin, 1 restores the default skin and 2 loads the small
            // skin. The label is saved first, so processLogic shows it on the next visit.
            if (options1 == 0) {
                SkinManager.get().loadSkin(new File(theme, "big.apk").getAbsolutePath());
            } else if (options1 == 1) {
                SkinManager.get().restoreToDefaultSkin();
            } else if (options1 == 2) {
                SkinManager.get().loadSkin(new File(theme, "small.apk").getAbsolutePath());
            }
        })
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * Keeps the cached theme folder in step with the theme assets folder. If any asset name is
     * missing from the cached file names, the whole folder is deleted and then copied again.
     * Example: the cache holds only big.apk while the assets list big.apk and small.apk, so the
     * folder is removed and recopied. An exception while listing the assets is swallowed and
     * leaves the cache unchanged.
     */
    private void copyThemeToCache(File theme) {
        if (theme.exists()) {
            // Lazy view of the cached files by name; contains only uses doForward, and doBackward
            // is never called here.
            List<String> files = Lists.transform(FileUtils.listFilesInDir(theme), new Converter<File, String>() {
                @Override
                protected String doForward(File file) {
                    return file.getName();
                }

                @Override
                protected File doBackward(String s) {
                    return new File(s);
                }
            });
            try {
                String[] assets = Utils.getApp().getAssets().list("theme");
                for (String asset : assets) {
                    if (!files.contains(asset)) {
                        FileUtils.delete(theme);
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
        // Copies when the folder never existed or was just deleted above.
        if (!theme.exists()) {
            ResourceUtils.copyFileFromAssets("theme", theme.getAbsolutePath());
        }
    }


}
