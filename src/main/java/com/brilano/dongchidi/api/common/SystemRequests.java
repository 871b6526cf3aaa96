/*
 * Provides static helpers that each build a SystemApi service through RetrofitHelper and take the
 * Observable for one endpoint. Each helper passes that Observable to the request method inherited
 * from BaseRequest, together with the caller's context, subscriber, alternate-URL flag and
 * lifecycle subject. The class-level host fields are shared by every call. Most helpers reset them
 * from AppConstants and then create the service against chiUrl, while the config and time helpers
 * use RetrofitHelper's default host.
 */
package com.brilano.dongchidi.api.common;

import android.content.Context;

import com.common.android.library_common.http.LifecycleEvent;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.RetrofitHelper;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.HttpResult;
import com.brilano.dongchidi.api.BaseRequest;
import com.brilano.dongchidi.bean.chi.BN_PlatformConfigVo;
import com.brilano.dongchidi.bean.home.BN_LaunchList;
import com.brilano.dongchidi.bean.system.BN_AppConfiguration;
import com.brilano.dongchidi.bean.system.BN_AppVersion;
import com.brilano.dongchidi.bean.system.BN_Time;
import com.brilano.dongchidi.utils.AppConstants;

import rx.subjects.PublishSubject;

import rx.Observable;

public class SystemRequests extends BaseRequest {

    /**
     * Static, so one value is shared by all helpers. It is the host that every helper naming a
     * host passes to createService.
     */
    static String chiUrl = AppConstants.DOMAIN_LIVE_API;
    static String baseUrl = AppConstants.DOMAIN_NEWS_API;
    static String alternateUrl = AppConstants.DOMAIN_MASTER_API;

    /**
     * Restores all three hosts from AppConstants, so any reassignment made since then is dropped
     * before a helper reads chiUrl.
     */
    protected static void resetHosts() {
        chiUrl = AppConstants.DOMAIN_LIVE_API;
        baseUrl = AppConstants.DOMAIN_NEWS_API;
        alternateUrl = AppConstants.DOMAIN_MASTER_API;
    }

    /**
     * 获取app配置数据
     */
    public static void getAppConfig(final Context context, final HttpSubscriber subscriber, boolean isAlternateUrl, final PublishSubject<LifecycleEvent> observer) {
        // No host is passed here and resetHosts is not called, so this call does not depend on
        // chiUrl.
        Observable<HttpResult<BN_AppConfiguration>> o = RetrofitHelper.createService(SystemApi.class)
                .getAppConfig();
        // The Observable is only built above; the HTTP call happens once it is subscribed.
        request(context, o, subscriber, isAlternateUrl, observer);
    }

    /**
     * 获取时间
     */
    public static void getServerTime(final Context context, final HttpSubscriber subscriber, boolean isAlternateUrl, final PublishSubject<LifecycleEvent> observer) {
        Observable<HttpResult<BN_Time>> o = RetrofitHelper.createService(SystemApi.class)
                .getServerTime();
        request(context, o, subscriber, isAlternateUrl, observer);
    }

    /**
     * 获取app版本
     */
    public static void getAppVersion(final Context context, final HttpSubscriber subscriber, boolean isAlternateUrl, final PublishSubject<LifecycleEvent> observer) {
        // Resetting first makes the version request always go to DOMAIN_LIVE_API, whatever chiUrl
        // held before.
        resetHosts();
        Observable<HttpResult<BN_AppVersion>> o = RetrofitHelper.createService(SystemApi.class, chiUrl)
                .getAppVersion();
        request(context, o, subscriber, isAlternateUrl, observer);
    }


    /**
     * 注册设备
     */
    public static void registerDevice(final Context context, final HttpSubscriber subscriber, boolean isAlternateUrl, final PublishSubject<LifecycleEvent> observer) {
        resetHosts();
        // Uses the same reset-then-chiUrl order as getAppVersion, so device registration goes to
        // the live API host.
        Observable<HttpResult<BN_BaseObj>> o = RetrofitHelper.createService(SystemApi.class, chiUrl)
                .registerDevice();
        request(context, o, subscriber, isAlternateUrl, observer);
    }


    /**
     * 获取启动页列表
     */
    public static void getLaunchConfig(final Context context, final HttpSubscriber subscriber, boolean isAlternateUrl, final PublishSubject<LifecycleEvent> observer) {
        resetHosts();
        Observable<HttpResult<BN_LaunchList>> o = RetrofitHelper.createService(SystemApi.class, chiUrl)
                .getLaunchConfig();
        request(context, o, subscriber, isAlternateUrl, observer);
    }

    /**
     * 初始化设备，获取平台配置
     */
    public static void initDevice(final Context context, final HttpSubscriber subscriber, boolean isAlternateUrl, final PublishSubject<LifecycleEvent> observer) {
        resetHosts();
        // The response carries the platform configuration and is requested from device/:init on
        // the live API host.
        Observable<HttpResult<BN_PlatformConfigVo>> o = RetrofitHelper.createService(SystemApi.class, chiUrl)
                .initDevice();
        request(context, o, subscriber, isAlternateUrl, observer);
    }



    /**
     * 同步设备
     */
    public static void syncDevice(final Context context, final HttpSubscriber subscriber, boolean isAlternateUrl, final PublishSubject<LifecycleEvent> observer) {
        resetHosts();
        Observable<HttpResult<BN_BaseObj>> o = RetrofitHelper.createService(SystemApi.class, chiUrl)
                .syncDevice();
        // As in every helper here, the flag and lifecycle subject go to request unchanged; this
        // method never reads isAlternateUrl itself.
        request(context, o, subscriber, isAlternateUrl, observer);
    }
}
