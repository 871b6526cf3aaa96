/*
 * Sets up the app process at start: social share keys in an instance initializer, then in onCreate
 * push, analytics, customer service, live video and dialog styling, with the running instance
 * exposed through a static getter. createUnicornOptions and initStatistics are helpers called from
 * onCreate. It also holds process-wide flags (started, in foreground, red packet loading) that
 * other code reads and writes; nothing in this class changes them.
 */
package com.brilano.dongchidi.application;

import android.app.ActivityManager;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.common.android.library_common.config.ApplicationHelper;
import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.DialogConfig;
import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.PrefStore;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.qiyu.QiyuImageLoader;
import com.qiyukf.unicorn.api.SavePowerConfig;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.tencent.qalsdk.QALSDKManager;
import com.tencent.qcloud.xiaozhibo.common.utils.TCLog;
import com.tencent.qcloud.xiaozhibo.login.TCUserMgr;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.umeng.socialize.PlatformConfig;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class LotteryApplication extends CommonApplication {

	/**
	 * Assigned first thing in onCreate, so getInstance returns null until the application has been
	 * created.
	 */
	private static LotteryApplication instance;
    private boolean appStarted = false;
    private boolean inForeground = false;
    private boolean redpacketLoading = false;

    {
        // Instance initializer: runs during construction, before onCreate, so the share platform
        // keys are in place before any SDK is started.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET"); //微信 appid appsecret
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET","http://sns.whalecloud.com");
    }

    /**
     * Builds the customer service options passed to Unicorn.init: notifications open
     * ServiceMessageActivity, and the title bar takes color_06 and style 1.
     */
    private YSFOptions createUnicornOptions() {
        YSFOptions options = new YSFOptions();

        // 配置转人工后的消息提醒推送
        StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();
        statusBarNotificationConfig.notificationEntrance = ServiceMessageActivity.class;
        options.statusBarNotificationConfig = statusBarNotificationConfig;

        options.savePowerConfig = new SavePowerConfig();

        UICustomization customization = new UICustomization();
        // Reads the saved head image url from the USER_INFO preferences, defaulting to an empty
        // string when none is stored.
        customization.rightAvatar = new PrefStore(this, "USER_INFO").getString("headImageUrl", "");
        customization.titleBackgroundColor = getResources().getColor(R.color.color_06);
        customization.titleBarStyle = 1;

        options.uiCustomization = customization;

        return options;
    }

    // 关闭隐藏 API 警告弹窗
    private void hideHiddenApiWarning() {
        try {
            // Only loads the class, fetches its String constructor and makes it accessible;
            // nothing is built or called with it.
            Class cls = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = cls.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept in its own try so a failure above does not skip this step; any error is only
        // printed.
        try {
            Class cls2 = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls2.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver; the returned
            // object is the one whose mHiddenApiWarningShown flag is set true below.
            Object invoke = declaredMethod.invoke(null);
            Field declaredField = cls2.getDeclaredField("mHiddenApiWarningShown");
            declaredField.setAccessible(true);
            declaredField.setBoolean(invoke, true);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Everything after hideHiddenApiWarning sits in one try block, so an exception in one SDK step
     * skips all steps after it, for example the dialog config, while the app keeps running with
     * the trace printed.
     */
    @Override
	public void onCreate() {
		super.onCreate();
		instance = this;

        hideHiddenApiWarning();

        try {
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);

            String UMENG = getResources().getString(R.string.umeng_app_key);
            // The channel read from the UMENG_CHANNEL manifest meta-data feeds both the Umeng
            // config and initStatistics.
            String umengChannel = DeviceUtils.getMetaData(this, "UMENG_CHANNEL");

            com.umeng.analytics.MobclickAgent.startWithConfigure(new com.umeng.analytics.MobclickAgent.UMAnalyticsConfig(this,UMENG,umengChannel));
            com.umeng.analytics.MobclickAgent.enableEncrypt(true);

            Unicorn.init(this, getResources().getString(R.string.unicorn_key), createUnicornOptions(), new QiyuImageLoader(this));

            StatService.setContext(this);

            // Passing true selects the debug branch of initStatistics.
            initStatistics(true, umengChannel);
            StatService.registerActivityLifecycleCallbacks(this);
            ApplicationHelper.getInstance().init(this);

            // Resets the stored server time stamp to 0 on every process start.
            new PrefStore(this, "sugarBean").put("server_time_stamp", 0l);

            AppConstants.getInstance();

            DialogConfig dialogConfig = new DialogConfig.Builder(this)
                    .backgroundColor(android.R.color.white).titleColor(R.color.color_01)
                    .alertIcon(android.R.drawable.ic_dialog_alert).infoIcon(android.R.drawable.ic_dialog_info).messageColor(R.color.color_02)
                    .buttonColor(R.color.color_01).build();
            DialogHelper dh = DialogHelper.getInstance(this);
            dh.setConfig(dialogConfig);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
	}

    private void initMiPush(){
        // Registers only when isMainProcess confirms this is the main process, so other processes
        // of the app skip registration.
        if (isMainProcess()) {
            // 注册push服务，注册成功后会回调注册结果
            MiPushClient.registerPush(this, getResources().getString(R.string.MI_PUSH_ID), getResources().getString(R.string.MI_PUSH_KEY));
        }
    }
    /**
     * Matches the entry whose pid equals this process's pid and whose name equals the package
     * name; a process started under a suffixed name fails the check and gets false.
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The channel is set in both branches; with debug false, crash reports are turned on and stats
     * are sent every 10 minutes. The live SDK, log listener and user manager setup below runs in
     * either case.
     */
    private void initStatistics(boolean debug, String chn) {
        StatConfig.setInstallChannel(chn);
        if (debug) {
            StatConfig.setDebugEnable(true); // true表示打开调试模式
        } else {
            StatConfig.setDebugEnable(false); // true表示打开调试模式
            StatConfig.setAutoExceptionCaught(true); // 上报crash堆栈，启动错误堆栈上报
            StatConfig.setStatSendStrategy(StatReportStrategy.PERIOD); // 按周期上报到服务器
            StatConfig.setSendPeriodMinutes(10); // 10分钟上报
        }
        //初始化SDK基本配置和开启SDK服务
        QALSDKManager.getInstance().init(getApplicationContext(), 1400127110);
        //设置一些日志信息
        TXLiveBase.setListener(new TCLog(getApplicationContext()));
        //初始化账号管理模块
        TCUserMgr.getInstance().initContext(getApplicationContext());
    }

	public static LotteryApplication getInstance() {
		return instance;
	}

    /**
     * These flags are only stored here; the callers that set them decide when the app counts as
     * started or in the foreground.
     */
    public boolean isInForeground() {
        return inForeground;
    }

    public void setInForeground(boolean inForeground) {
        this.inForeground = inForeground;
    }

    public boolean isAppStarted() {
        return appStarted;
    }

    public void setAppStarted(boolean appStarted) {
        this.appStarted = appStarted;
    }

    /**
     * True while a red-packet request is out, so screens do not start a second one.
     */
    public boolean isRedpacketLoading() {
        return redpacketLoading;
    }

    public void setRedpacketLoading(boolean redpacketLoading) {
        this.redpacketLoading = redpacketLoading;
    }
}
