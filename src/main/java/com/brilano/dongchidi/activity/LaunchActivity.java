/*
 * Splash activity that decides where the app starts. An instance brought to front finishes at
 * once. Otherwise onCreate asks for location permission, locates the device when no kitchen or
 * city code is stored, and fetches the H5 release time and platform flags. It then either opens
 * GuideActivity for a newer version code or calls verifyTurn. A verifyTurn answer, or its third
 * failure, calls startLaunch, which fetches the boot ad and shows the splash with a countdown. The
 * countdown end, the skip button or a tap on the image opens AC_Main and finishes this activity.
 */
package com.brilano.dongchidi.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.devDownload.DLFileInfo;
import com.common.android.library_common.devDownload.DownloadCache;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_Base;
import com.common.android.library_imageloader.ImageLoadCallback;
import com.common.android.library_imageloader.ImageLoader;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.api.ApiRequests;
import com.brilano.dongchidi.api.chi.FoodApi;
import com.brilano.dongchidi.api.common.SystemRequests;
import com.brilano.dongchidi.bean.chi.BN_PlatformConfigVo;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyAddress;
import com.brilano.dongchidi.bean.chi.food.HM_LAT_LNG;
import com.brilano.dongchidi.bean.chi.kitchen.BN_Kitchen;
import com.brilano.dongchidi.bean.chi.op.BN_Op;
import com.brilano.dongchidi.bean.chi.op.BN_OpBody;
import com.brilano.dongchidi.bean.eventtypes.ET_LaunchLogic;
import com.brilano.dongchidi.bean.home.BN_VerifyTurn;
import com.brilano.dongchidi.bean.home.hm.HM_VerifyTurn;
import com.brilano.dongchidi.utils.PermissionUtils;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LaunchActivity extends AC_Base implements
        EasyPermissions.PermissionCallbacks {

    public static final String PERMISSION_TIP = "为了正常使用，请允许定位权限!";
    /**
     * Coarse and fine location are requested together; hasPermissions checks the same array.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private PrefStore sugarBeanPrefs;
    private PrefStore userInfoPrefs;
    /**
     * Assigned in onCreate on the normal path only; startGuideIfFirstRun, showSplashImage and
     * handleOpBody read it afterwards.
     */
    private PrefStore versionPrefs = null;

    /**
     * Runs the delayed splash display and the main-screen start on the main thread.
     */
    private Handler uiHandler = new Handler();

    private WebView webView;
    private ImageView splashImage;
    private LinearLayout skipLayout;
    private TextView timeText;
    /**
     * Null when no countdown is running; startCountdown and cancelCountdown rely on that.
     */
    private Timer timer;

    /**
     * Seconds left on the splash; onCreate overwrites it with the stored "firsttime" value,
     * default 4.
     */
    private int countdown = 4;

    /**
     * Set once a verifyTurn answer arrives, after which a MESSAGE_START_LAUNCH does nothing.
     */
    boolean verifySuccess = false;

    /**
     * 是否跳过
     */
    private boolean skipped;

    /**
     * Compares the installed versionCode with the stored "versionCode" (default 0) and starts
     * GuideActivity when the installed one is higher; for example, code 5 against a stored 0
     * starts the guide. Returns false if the package lookup throws.
     */
    private boolean startGuideIfFirstRun() {
        boolean guideStarted = false;
        try {
            PackageManager pm = this.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(this.getPackageName(),
                    0);
            int currentVersionCode = packageInfo.versionCode;
            int preVersionCode = versionPrefs.getInt("versionCode", 0);

            if (currentVersionCode > preVersionCode) {
                Intent intent = new Intent(LaunchActivity.this, GuideActivity.class);
                startActivity(intent);

                guideStarted = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return guideStarted;
    }

    /**
     * Counts verifyTurn calls and is never reset: call 1 and call 2 retry on error, and an error
     * on call 3 starts the launch instead.
     */
    int retryCount = 0;
    /**
     * First boot ad from the latest response; showSplashImage reads it once preloaded is true.
     */
    protected BN_Op bootOp;
    /**
     * True once the boot ad response arrives; it switches showSplashImage from cached prefs to
     * bootOp.
     */
    protected boolean preloaded = false;
    /**
     * True when the guide was started; the boot ad is then stored but the splash is not shown.
     */
    protected boolean guided = false;


    /**
     * 验证开关
     */
    protected void verifyTurn() {
        // Incremented before the request so that the error handler sees how many attempts have
        // been made.
        retryCount++;
        final int versionCode = DeviceUtils.getVersionCode(this);
        final String channelId = DeviceUtils.getMetaData(this, "UMENG_CHANNEL");
        final String userType = getResources().getString(R.string.app_type);
        PrefStore prefStore = new PrefStore(this,
                "USER_INFO");
        // City name stored in USER_INFO, or empty when none is stored.
        String cityName = prefStore.getString("CITY_NAME", "");
        final HM_VerifyTurn hmVerifyTurn = new HM_VerifyTurn(1, String.valueOf(versionCode), channelId, userType, cityName);
        // Until an answer arrives, the prefs say the request failed and the switch is on; only
        // onVerifyTurnResult replaces these values.
        sugarBeanPrefs.put("VERIFY_TURN_REQUEST_SUCCESS", false);
        sugarBeanPrefs.put("VERIFY_TURN", true);

        HttpSubscriber<BN_VerifyTurn> verifyTurnHttpSubscriber = new HttpSubscriber<BN_VerifyTurn>(this) {
            @Override
            protected void _onNext(BN_VerifyTurn bnVerifyTurn) {
                onVerifyTurnResult(bnVerifyTurn);
            }

            @Override
            protected void _onError(BN_Exception exception) {
                try {
                    sugarBeanPrefs.put("VERIFY_TURN_REQUEST_SUCCESS", false);
                    // Retries after 1 s through messageHandler, which is null after onDestroy, so
                    // no retry is posted once the activity is destroyed.
                    if (retryCount < 3) {
                        if (messageHandler != null) {
                            messageHandler.sendEmptyMessageDelayed(MESSAGE_VERIFY_TURN, 1000);
                        }
                    } else {
                        // The launch then goes ahead with VERIFY_TURN still true, as written at
                        // the start of verifyTurn.
                        startLaunch();
                    }
                } catch (Exception mE) {
                    mE.printStackTrace();
                }
            }

            protected void onVerifyTurnResult(
                    BN_VerifyTurn verifyTurn) {
                // Set first so that a pending MESSAGE_START_LAUNCH will not start the launch a
                // second time.
                verifySuccess = true;
                sugarBeanPrefs.put("VERIFY_TURN_REQUEST_SUCCESS", true);
                sugarBeanPrefs.put("VERIFY_TURN", verifyTurn.isOpen());
                sugarBeanPrefs.put("VERIFY_TURN_MODULE", verifyTurn.getModule());
                sugarBeanPrefs.put("isLogin", verifyTurn.getIsLogin());
                startLaunch();

            }
        };
        ApiRequests.verifyTurn(this, hmVerifyTurn, verifyTurnHttpSubscriber, false, lifecycleSubject);
    }

    /**
     * Kitchen id parsed from the COMPANY_ADDRESS JSON in USER_INFO; 0 when nothing is stored.
     */
    protected int getKitchenId() {
        PrefStore prefStore = new PrefStore(LaunchActivity.this,
                "USER_INFO");
        String address = prefStore.getString("COMPANY_ADDRESS", "");
        int kitchenId = 0;
        if (!TextUtils.isEmpty(address)) {
            BN_CompanyAddress addressBean = new Gson().fromJson(address,
                    BN_CompanyAddress.class);
            kitchenId = addressBean.getKitchenID();
        }
        return kitchenId;
    }


    private void goToMain(boolean withDelay) {
        // 500 ms when called from showSplash, 0 from the countdown end and the skip button.
        int delayMills = withDelay ? 500 : 0;
        // Stops the timer before posting so that no further tick calls goToMain again.
        cancelCountdown();

        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // showSplashImage can run twice and post this twice; main is started only once.
                if (isFinishing()) {
                    return;
                }
                userInfoPrefs.getBoolean("isLogin", false);
                Intent intent = new Intent();
                intent.setClass(LaunchActivity.this, AC_Main.class);
                // CLEAR_TOP removes any activities above an AC_Main instance already in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                finish();
            }
        }, delayMills);
    }

    /**
     * Drops the pending retry and start messages; called when the splash image is tapped.
     */
    private void removeMessages() {
        if (messageHandler != null) {
            messageHandler.removeMessages(MESSAGE_VERIFY_TURN);
            messageHandler.removeMessages(MESSAGE_START_LAUNCH);
        }
    }

    final static int MESSAGE_VERIFY_TURN = 1;
    final static int MESSAGE_START_LAUNCH = 2;

    public AMapLocationClient locationClient = null;
    /**
     * Handles the delayed verify retry and the conditional start; onDestroy clears it and sets it
     * to null, and the senders check for null.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_VERIFY_TURN:
                    try {
                        verifyTurn();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MESSAGE_START_LAUNCH:
                    try {
                        // Does nothing if verifyTurn already succeeded, because onVerifyTurnResult
                        // has already called startLaunch.
                        if (!verifySuccess) {
                            startLaunch();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, since window features must be set
        // before content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        int intentFlag = getIntent().getFlags();
        // When an existing task is brought to front, this new instance finishes and none of the
        // setup below runs.
        if ((intentFlag & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            sugarBeanPrefs = new PrefStore(LaunchActivity.this,
                    "sugarBean");
            userInfoPrefs = new PrefStore(LaunchActivity.this, "USER_INFO");
            // Does not wait for the user's answer; the location check below runs either way.
            requestLocationPermission();
            int kitchenId = sugarBeanPrefs.getInt("KITCHEN_ID", 0);
            String cityCode = sugarBeanPrefs.getString("location_cityCode", "");

            // Locates when either value is missing; for example, kitchen id 0 with a stored city
            // code still starts location.
            if (kitchenId == 0 || TextUtils.isEmpty(cityCode)) {
                startLocation();
            }
            setContentView(R.layout.ac_launch);
            // Registered here and unregistered in onDestroy; it receives ET_LaunchLogic events on
            // the main thread.
            EventBus.getDefault().register(this);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            versionPrefs = new PrefStore(this, "VERSION");
            countdown = versionPrefs.getInt("firsttime", 4);
            webView = (WebView) this.findViewById(R.id.webView);

            splashImage = (ImageView) this.findViewById(R.id.im_first_top);
            skipLayout = (LinearLayout) this.findViewById(R.id.ll_jump_over);
            timeText = (TextView) this.findViewById(R.id.tv_time);
            // Stays hidden until showSplash decides whether skipping is offered.
            skipLayout.setVisibility(LinearLayout.GONE);

            //h5修改版本
            HttpSubscriber<String> subscriber = new HttpSubscriber<String>(this) {
                @Override
                protected void _onNext(String s) {
                    handleH5Time(s);
                }

                protected void handleH5Time(String h5time) {
                    String preTime = userInfoPrefs.getString("H5_RELEASE_TIME", "");
                    // A changed release time clears the WebView cache, history and form data; the
                    // first fetch differs from the empty default unless it is empty too.
                    if (!preTime.equals(h5time)) {
                        if (webView != null) {
                            webView.clearCache(true);
                            webView.clearHistory();
                            webView.clearFormData();
                        }
                    }
                    // Stored on every answer, so the next launch compares against this value.
                    userInfoPrefs.put("H5_RELEASE_TIME", h5time);
                }

                @Override
                protected void _onError(BN_Exception exception) {

                }
            };
            ApiRequests.fetchH5ReleaseTime(LaunchActivity.this,
                    subscriber, false, lifecycleSubject);

            HttpSubscriber<BN_PlatformConfigVo> platformSubscriber = new HttpSubscriber<BN_PlatformConfigVo>(this) {
                @Override
                protected void _onNext(BN_PlatformConfigVo bnPlatformConfigVo) {
                    handlePlatformConfig(bnPlatformConfigVo);
                }

                protected void handlePlatformConfig(BN_PlatformConfigVo configVo) {
                    sugarBeanPrefs.put("SHOW_FOOD_SALE", configVo.isFoodSaleShow());
                    sugarBeanPrefs.put("SHOW_PRODUCT_SALE", configVo.isProductSaleShow());
                }

                @Override
                protected void _onError(BN_Exception exception) {

                }
            };
            SystemRequests.initDevice(this, platformSubscriber, false, null);

            //判断是否经过引导页
            if (!startGuideIfFirstRun()) {
                // The review switch answers first; its answer, or its third failure, starts the launch.
                verifyTurn();
            } else {
                // Only the launch config is fetched; with guided set, the boot ad is cached but no
                // splash or countdown follows.
                guided = true;
                fetchLaunchConfig();
            }

        }
    }

    /**
     * 显示开机图
     */
    protected void showSplashImage() {
        try {
            String preUrl = "";
            String bootContent = "";
            // Before the boot ad response arrives, the image comes from the file downloaded for
            // the stored PreUrl; after it arrives, bootOp's cover is loaded by URL.
            if (!preloaded) {
                preUrl = versionPrefs.getString("PreUrl", "");

                // The download cache is keyed by the hex form of the URL's String.hashCode.
                String key = Integer.toHexString(preUrl.hashCode());
                String downloadFileInfo = DownloadCache.getFileInfo(this,
                        key);
                DLFileInfo info = new Gson()
                        .fromJson(downloadFileInfo, DLFileInfo.class);
                // With no cache entry the bundled launch_bg is shown and cannot be clicked.
                if (info != null) {
                    String imagePath = info.getDirectory()
                            + File.separator + info.getFileName();
                    ImageLoader.getInstance().getLoader().displayImage(this, imagePath, splashImage, new ImageLoadCallback() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            if (bitmap != null) {
                                splashImage.setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                } else {
                    splashImage.setImageResource(R.drawable.launch_bg);
                    splashImage.setClickable(false);
                }
                bootContent = versionPrefs.getString("bootContent", "");

            } else {

                // bootOp is null when no response has carried an entry, which leaves preUrl empty
                // so that showSplash goes straight to main.
                if (bootOp != null) {
                    preUrl = bootOp.getCover();
                    bootContent = new Gson().toJson(bootOp);
                }
                if (!TextUtils.isEmpty(preUrl)) {
                    ImageLoader.getInstance().getLoader().displayImage(this, preUrl, splashImage, new ImageLoadCallback() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            splashImage.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                }

            }
            // Runs even when the image load fails; only an empty URL or a 1-second countdown skips
            // the skip button.
            showSplash(preUrl, bootContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示开机
     */
    protected void showSplash(String imageUrl, final String extra) {
        timeText.setText(this.countdown + "s");
        // For example, a stored "firsttime" of 1 or an empty URL hides the skip button and opens
        // main after 500 ms.
        if (1 == countdown || TextUtils.isEmpty(imageUrl)) {
            skipLayout.setVisibility(LinearLayout.GONE);
            goToMain(true);
        } else {
            skipLayout.setVisibility(LinearLayout.VISIBLE);
            if (!TextUtils.isEmpty(imageUrl)) {
                // Tapping the image opens main with extra "m", the JSON of the whole BN_Op.
                splashImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        skipLayout.setVisibility(LinearLayout.GONE);
                        removeMessages();
                        userInfoPrefs.getBoolean("isLogin", false);
                        Intent intent = new Intent();
                        intent.putExtra("m", extra);
                        intent.setClass(LaunchActivity.this, AC_Main.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);

                        // Makes any tick already queued do nothing before the timer is cancelled.
                        skipped = true;
                        cancelCountdown();
                        finish();
                    }
                });
            }
            startCountdown();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void startCountdown() {
        // Cancels a running timer first so that two timers never decrement the same counter.
        if (timer != null) {
            cancelCountdown();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on a background thread, so the counter and views are touched
                // only on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!skipped) {
                            countdown--;

                            // Ticks come at 1000 ms and then every 1100 ms; from 4 they show 3s,
                            // 2s and 1s, and the fourth tick reaches 0 and opens main with no
                            // delay.
                            if (countdown > 0) {
                                timeText.setText(countdown + "s");
                            } else {
                                goToMain(false);
                            }
                        }
                    }
                });
            }
        }, 1000, 1100);
    }

    private void cancelCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed, so the splash cannot be dismissed with Back.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().getDecorView();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Pending messages are removed and the handler is set to null, so delayed retries stop and
        // the null checks in the senders hold.
        if (messageHandler != null) {
            messageHandler.removeMessages(MESSAGE_VERIFY_TURN);
            messageHandler.removeMessages(MESSAGE_START_LAUNCH);
            messageHandler = null;
        }

        // Stops location updates that startLocation may have begun, then frees the client.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 开始加载信息
     */
    protected void startLaunch() {
        // The splash is shown after 1 s whether or not the boot ad has arrived; a later response
        // calls showSplashImage again with fresh data.
        fetchLaunchConfig();
        uiHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        showSplashImage();
                    }

                }, 1000
        );

        // Leaves with no delay; skipped stops any countdown tick that is already queued.
        skipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMain(false);
                skipped = true;
            }
        });
    }

    protected void fetchLaunchConfig() {
        HttpSubscriber<String> subscriber = new HttpSubscriber<String>(this) {
            @Override
            protected void _onNext(String s) {
                handleH5Time(s);
            }

            protected void handleH5Time(String h5time) {
                // Unlike the fetch in onCreate, this stores the time in sugarBeanPrefs and does
                // not clear the WebView.
                sugarBeanPrefs.put("H5_RELEASE_TIME", h5time);
            }

            @Override
            protected void _onError(BN_Exception exception) {

            }
        };
        ApiRequests.fetchH5ReleaseTime(this, subscriber, false, lifecycleSubject);

        //广告开机图
        HttpSubscriber<BN_OpBody> bootSubscriber = new HttpSubscriber<BN_OpBody>(this) {
            @Override
            protected void _onNext(BN_OpBody bnOpBody) {
                handleOpBody(bnOpBody);
            }

            protected void handleOpBody(BN_OpBody bootBean) {
                List<BN_Op> bootList = bootBean.getValue();
                // Set even for an empty list, so showSplashImage then uses bootOp, which may still
                // be null.
                preloaded = true;
                if (bootList != null && bootList.size() > 0) {
                    BN_Op op = bootList.get(0);
                    bootOp = op;
                    final String str = new Gson().toJson(op);
                    // Rewritten only when the cover URL changes; the stored bootContent follows a
                    // new cover, not every response.
                    if (!versionPrefs.getString("PreUrl", "").equals(op.getCover())) {
                        versionPrefs.put("PreUrl", op.getCover());
                        versionPrefs.put("bootContent", str);
                    }
                } else {
                    // With no ad, both values are cleared, so the next launch shows the bundled
                    // image.
                    versionPrefs.put("PreUrl", "");
                    versionPrefs.put("bootContent", "");
                }
                if (!guided) {
                    showSplashImage();
                }
            }

            @Override
            protected void _onError(BN_Exception exception) {
            }
        };

        FoodApi.getOpByType(this,
                301, bootSubscriber, false, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ET_LaunchLogic event) {
        // Lets another screen close the splash by posting TASKID_FINISH_PAGE.
        if (event.taskId == ET_LaunchLogic.TASKID_FINISH_PAGE) {
            finish();
        }
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
        // Does nothing when both permissions are granted; otherwise it asks with request code 110.
        if (PermissionUtils.hasPermissions(this, PERMISSIONS)) {
        } else {
            PermissionUtils.requestPermissions(this, PERMISSION_TIP, 110, PERMISSIONS);
        }
    }

    /**
     * 获取地理位置信息
     */
    private void startLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(CommonApplication.getAppContext());
        //设置定位回调监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Only error code 0 is treated as a location; the coordinates are stored as
                    // strings with a status flag, and the kitchen lookup then stores the city code
                    // and kitchen id that onCreate checks on the next start.
                    if (aMapLocation.getErrorCode() == 0) {
                        //解析定位结果
                        String address = aMapLocation.getCity();
                        String cityCode = aMapLocation.getCityCode();

                        double lat = aMapLocation.getLatitude();
                        double lng = aMapLocation.getLongitude();

                        sugarBeanPrefs.put("location_lat", String.valueOf(lat));
                        sugarBeanPrefs.put("location_lng", String.valueOf(lng));

                        sugarBeanPrefs.put("location_status", true);

                        ApiRequests.fetchKitchensByLatLng(
                                LaunchActivity.this,
                                new HM_LAT_LNG(String.valueOf(lat), String.valueOf(lng)),
                                new HttpSubscriber<BN_Kitchen>(LaunchActivity.this) {
                                    @Override
                                    protected void _onNext(BN_Kitchen bnKitchen) {
                                        handleKitchen(bnKitchen);
                                    }


                                    protected void handleKitchen(BN_Kitchen kitchen) {
                                        sugarBeanPrefs.put("location_cityCode", kitchen.getCityID() + "");
                                        sugarBeanPrefs.put("KITCHEN_ID", kitchen.getID());

                                    }

                                    @Override
                                    protected void _onError(BN_Exception exception) {

                                    }
                                }, false, null);
                    } else {
                        // Any other code records a failed status and logs the code and its
                        // message.
                        sugarBeanPrefs.put("location_status", false);
                        if (aMapLocation.getErrorCode() == 12) {
                        }
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });

        //启动定位
        locationClient.startLocation();

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ToastUtil.showToast(CommonApplication.getAppContext(), "用户授权成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtil.showToast(CommonApplication.getAppContext(), "用户授权失败");
        // When a permission was denied for good, a dialog leading to the app settings is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
