/*
 * Main tabbed screen: a RadioGroup swaps one fragment at a time into fl_content, and onCreate runs
 * the startup steps in a fixed order. The stored "is_open_ad" flag is read first because initAD
 * and initView both branch on it. A launch counter under "times" is bumped by initTime and then
 * read again by initCount, so initCount sees the new value. Two background loops run until
 * onDestroy: a Timer that refreshes mainFragment each second, and an AppStatus thread that polls
 * foreground state and, on return from background, opens SplashActivity through the handler.
 */
package com.example.a14409.countdownday.ui.activity;

import android.Manifest.permission;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.original.CountType;
import com.example.a14409.countdownday.entity.ui.CompileData;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.constant.ADConstant;
import com.example.a14409.countdownday.ui.fragment.MainFragment;
import com.example.a14409.countdownday.ui.fragment.MineFragment;
import com.example.a14409.countdownday.ui.fragment.SquareFragment;
import com.example.a14409.countdownday.ui.fragment.TimingFragment;
import com.example.a14409.countdownday.ui.fragment.UtilsFragment;
import com.example.a14409.countdownday.ui.fragment.WebFragment;
import com.example.a14409.countdownday.ui.service.LockService;
import com.example.a14409.countdownday.utils.AppMarketUtil;
import com.example.a14409.countdownday.utils.DateUtil;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SQLCreate;
import com.haibin.calendarview.calendar.calendar.fragment.CalendarFragment;
import com.snmi.baselibrary.utils.CommonUtils;
import com.snmi.sdk.Ad;
import com.snmi.sdk.AdView;
import com.snmi.sdk.SplashADInfo;
import com.snmi.sdk_3.Hs;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.wind.me.xskinloader.SkinInflaterFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    private RadioGroup radioGroupMain;
    private RadioButton radioButtonNews;
    private final int CALL_PHONE_REQUEST_CODE = 10;
    private long mExitTime;
    private MainFragment mainFragment = new MainFragment();
    private RadioButton radioUtil;
    private RadioButton radioMine;
    private LinearLayout llBook;
    private View maskView;
    /**
     * Boxed value from SPUtil with a false default; it is unboxed in initAD and initView, so it
     * must be read before either runs.
     */
    private Boolean isOpen;
    /**
     * Set true by AppStatus whenever the app is seen in the background, and cleared by showSplash
     * so a return to the foreground opens the splash only once.
     */
    boolean isStartSplash;
    /**
     * Written on the UI thread in onDestroy and read by the AppStatus loop on its own thread;
     * volatile makes the write visible to that loop.
     */
    private volatile boolean stop;
    private Timer timer;
    private boolean isAppFrondesk;
    private AdView mAdView;
    private SplashADInfo splashAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate and setContentView so that inflating activity_main
        // already goes through the skin factory.
        SkinInflaterFactory.setFactory(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        isOpen = (Boolean) SPUtil.get(this, "is_open_ad", false);

        PushAgent.getInstance(this).onAppStart();
        initAD();
        initTime();
        initView();
        initPermission();
        // Both callbacks are empty, so the user's choice in the privacy dialog does not change any
        // of the steps after it.
        CommonUtils.startPrivacyDialog(this, new CommonUtils.OnClick() {
            @Override
            public void onRight() {

            }

            @Override
            public void onLeftClick() {

            }
        });
        startLockService();
        initCount();
    }

    /**
     * 启动锁屏服务
     */
    private void startLockService() {
        // Uses the application context; on Android O and later ContextCompat starts it as a
        // foreground service, which the platform requires to call startForeground soon after.
        Intent intent = new Intent(MyApplication.getAppContext(), LockService.class);
        ContextCompat.startForegroundService(MyApplication.getAppContext(), intent);
    }

    /**
     * On the nth launch the read value is n, since the default is 1 and each launch stores n+1. On
     * launches 3, 6, 9 and so on, goThirdApp runs only if DateUtil.isOnOneMonth also returns true.
     */
    private void initTime() {
        int times = (int) SPUtil.get(this, "times", 1);
        if (times % 3 == 0) {//取余
            if (DateUtil.isOnOneMonth(this)) {
                AppMarketUtil.goThirdApp(this);
            }
        }
        Log.d("times", "进来" + times);
        SPUtil.put(this, "times", times + 1);
    }

    /**
     * 在线参数以及广告SDK的初始化
     */
    private void initAD() {
        // Hs is configured only when the stored flag is on, while the Ad setup below runs on every
        // launch.
        if (isOpen) {
            Hs.config(this, ADConstant.SCREEN_LOCK, ADConstant.SCREEN_LOCK);
        }
        Ad.configAD(getApplicationContext());
        Ad.initLockerAd(getApplicationContext(), "YOUR_LOCKER_APP_ID", "YOUR_LOCKER_AD_ID");
        Ad.prepareSplashAd(this, ADConstant.APPID, ADConstant.START_SCREEN);
    }


    /**
     * Field initializers run at construction, so this array and mRequestCode are both set before
     * onCreate calls initPermission.
     */
    String permissions[] = {
            permission.READ_PHONE_STATE,
            permission.READ_CALENDAR,
            permission.WRITE_CALENDAR,
            permission.WRITE_EXTERNAL_STORAGE

    };

    private void initPermission() {
        // All four permissions are requested together if any one is missing; the outcome reaches
        // onPermissionsDenied or onPermissionsGranted through onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            // 未授权，申请授权(from系统弹框)
            EasyPermissions.requestPermissions(this, "需要操作日历权限，以供应用设置提醒",
                    mRequestCode, permissions);

        }
    }

    private final int mRequestCode = 100;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls back into this activity as the
        // PermissionCallbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only mainFragment is a kept instance; every other tab builds a new fragment on each switch,
     * so their state is lost when the user leaves and returns. Each branch also records a
     * MobclickAgent event.
     */
    private RadioGroup.OnCheckedChangeListener onChangedListener = (group, checkedId) -> {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        switch (checkedId) {
            case R.id.rb_count:
                transaction.replace(R.id.fl_content, mainFragment).commit();
                MobclickAgent.onEvent(getBaseContext(), "days_click");
                break;
            case R.id.rb_calender:
                transaction.replace(R.id.fl_content, CalendarFragment.newInstance()).commit();
                MobclickAgent.onEvent(getBaseContext(), "date_click");
                break;
            case R.id.rb_news:
                transaction.replace(R.id.fl_content, new WebFragment()).commit();
                MobclickAgent.onEvent(getBaseContext(), "news_click");
                break;
            case R.id.rb_time:
                transaction.replace(R.id.fl_content, new TimingFragment()).commit();
                MobclickAgent.onEvent(getBaseContext(), "time_click");
                break;
            case R.id.rb_util:
                transaction.replace(R.id.fl_content, new UtilsFragment()).commit();
                MobclickAgent.onEvent(getBaseContext(), "mod_tools");
                break;
            case R.id.rb_square:
                transaction.replace(R.id.fl_content, new SquareFragment()).commit();
                MobclickAgent.onEvent(getBaseContext(), Constents.report_square_click);
                break;
            case R.id.rb_mine:
                transaction.replace(R.id.fl_content, new MineFragment()).commit();
                MobclickAgent.onEvent(getBaseContext(), "mod_mine");
                break;
        }

    };
    private ActivityManager activityManager;
    private String packageName;

    private void initView() {

        radioGroupMain = findViewById(R.id.rg_main);
        radioButtonNews = findViewById(R.id.rb_news);
        radioUtil = findViewById(R.id.rb_util);
        radioMine = findViewById(R.id.rb_mine);
        maskView = findViewById(R.id.mask);
        // The mask guide appears until it has been tapped once, because its click handler stores
        // show_square_tips as true.
        if ((boolean) SPUtil.get(this, "show_square_tips", false)) maskView.setVisibility(View.GONE);

        radioGroupMain.setOnCheckedChangeListener(onChangedListener);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        //默认计数项目的页面
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, mainFragment).commit();
        // Calling the listener directly repeats the replace with the same mainFragment and records
        // days_click at startup without a tap. It does not change which radio button is checked.
        onChangedListener.onCheckedChanged(radioGroupMain, R.id.rb_count);

        maskView.setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            SPUtil.put(this, "show_square_tips", true);
            MobclickAgent.onEvent(getBaseContext(), Constents.report_square_guide);
        });
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE); // 获取activity管理

        packageName = getPackageName();
        // The polling thread exists only when the flag is on, so the return-to-foreground splash
        // is tied to it. The thread is not kept and ends through the stop field.
        if (isOpen) {
            Thread thread = new Thread(new AppStatus());
            thread.start();
        }

        // Timer runs on its own thread, so each tick posts to the UI thread before touching the
        // fragment. The first tick comes after 2000 ms and later ticks every 1000 ms.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        String sp = CountType.getSp();
                        // Refresh is skipped when the stored count type contains ONLY_DAY or when
                        // mainFragment is not visible; mainFragment is set at construction, so the
                        // null check never fails here.
                        if (sp.indexOf("ONLY_DAY") == -1) {
                            if (mainFragment != null && mainFragment.isVisible()) {
                                mainFragment.refresh();
                                Log.d("adapterrrrr", "refresh");
                            } else {
                                Log.d("adapterrrrr", "unvisiable no refresh");
                            }
                        } else {
                            Log.d("adapterrrrr", "only day no refresh");
                        }
                    }
                });
            }
        }, 2000, 1000);

    }

    /**
     * 实现双击退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and never passed to super, so the activity is never finished by
        // it and is only moved to the background.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doubleClickQuitBrowser();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * mExitTime starts at 0, so the first press always shows the toast. Example: a press at t=0
     * stores 0, and a second press at 600 ms gives 600 < 1000, which moves the task back. A second
     * press at 1500 ms shows the toast again and resets the time.
     */
    public void doubleClickQuitBrowser() {
        // 1s内连点两次，将应用移到后台
        if (System.currentTimeMillis() - mExitTime < 1000) {

            Log.d("mrs", "finish");
            this.moveTaskToBack(true);

        } else {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only permanently denied permissions lead to the settings dialog; a plain denial does
        // nothing, and nothing is asked again until the next launch calls initPermission.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 从后台回到前台时启动闪屏
     */
    private long currentTimes = System.currentTimeMillis();

    /**
     * Called from the AppStatus thread. The actual start is posted to the handler, which was
     * created on the main thread during construction and so runs the start there.
     */
    public void showSplash() {
        if (!isStartSplash) {
            return;
        }
        isStartSplash = false;
        Log.d("mrs", "-----------------前台--------------" + currentTimes);
        handler.sendEmptyMessageDelayed(2, 10L);
    }

    /**
     * Only message 2 is sent from this class; case 1 just logs.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Log.d("唤醒A", "-----------------唤醒--------------");
                    break;
                case 2:
                    synchronized (this) {
                        isStartSplash = false;
                        Intent intent = new Intent(MainActivity.this, SplashActivity.class);
                        startActivity(intent);
                    }

                    break;

            }
        }
    };

    /**
     * Polls about once a second. In the background it sets isStartSplash. In the foreground the
     * splash opens only when "isScreenActivity" is false; if that value is true, the flag stays
     * set and the splash fires on a later tick after it turns false. Each step catches its own
     * exception so the loop keeps running.
     */
    private class AppStatus implements Runnable {
        @Override
        public void run() {
            stop = false;
            while (!stop) {
                try {
                    if (appOnForeground()) {
                        if ((Boolean) SPUtil.get(MainActivity.this, "isScreenActivity", false)) {
                            isAppFrondesk = false;
                        } else {
                            isAppFrondesk = false;
                            if (isStartSplash) {
                                showSplash();
                            }
                        }

                    } else {
                        isStartSplash = true;
                        Log.d("mrs", "-----------------后台--------------");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    TimeUnit.SECONDS.sleep(1);// 每秒检测一次
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean appOnForeground() {

        // A null list returns false, so the caller treats it as the background and arms the
        // splash.
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();

        if (processInfos == null) {

            return false;
        }
        // A match needs both the process name equal to the package name and IMPORTANCE_FOREGROUND;
        // other processes of the app are not counted.
        for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }


    /**
     * Runs after initTime has stored the bumped counter, so it reads 2 only on the first launch
     * with no stored value. The default entry is therefore inserted once.
     */
    private void initCount() {
        int times = (int) SPUtil.get(this, "times", 1);
        Log.d("查询的数据", "times=" + times);
        if (times == 2) {
            insertCount();
        }
    }

    private void insertCount() {
        SQLCreate sqlCreate = new SQLCreate(MainActivity.this, "Compile");
        CompileData compileData = new CompileData();
        compileData.bgcolor = Constents.BgColor[0];
        compileData.stick = "0";
        compileData.remark = "离今年结束";
        // The int addition happens before the string join, so a current year N gives N+1 followed
        // by "-01-01", not N then "1".
        compileData.date = Calendar.getInstance().get(Calendar.YEAR) + 1 + "-01-01";
        compileData.headline = "新年";
        compileData.bg_path = "";
        compileData.createDate = new Date();
        sqlCreate.Insert(compileData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting stop ends the AppStatus loop within about one sleep interval, and cancel stops
        // further Timer ticks from posting refreshes to a destroyed activity.
        stop = true;
        timer.cancel();
        Hs.clear(this);
    }
}
