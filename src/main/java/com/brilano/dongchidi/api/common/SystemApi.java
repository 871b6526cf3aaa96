/*
 * Declares Retrofit endpoints for server time, app configuration, app version, launch pages, and
 * device registration, initialization and sync. None of the POST methods has a @Body, so Retrofit
 * sends them with an empty body despite the JSON Content-type header. The ":init" in the
 * initDevice path is sent literally, because Retrofit only substitutes placeholders written in
 * braces.
 */
package com.brilano.dongchidi.api.common;

import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.HttpResult;
import com.brilano.dongchidi.bean.chi.BN_PlatformConfigVo;
import com.brilano.dongchidi.bean.home.BN_LaunchList;
import com.brilano.dongchidi.bean.system.BN_AppConfiguration;
import com.brilano.dongchidi.bean.system.BN_AppVersion;
import com.brilano.dongchidi.bean.system.BN_Time;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * App一些系统的信息
 */
public interface SystemApi {

    /**
     * Uses the sys prefix, unlike system/version below. Both paths are resolved against the base
     * URL of the service.
     */
    @GET("sys/time")
    Observable<HttpResult<BN_Time>> getServerTime();

    @GET("sys/appConfig")
    Observable<HttpResult<BN_AppConfiguration>> getAppConfig();

    /**
     * 获取app版本
     *
     * @return
     */
    @GET("system/version")
    Observable<HttpResult<BN_AppVersion>> getAppVersion();

    /**
     * 注册设备
     *
     * @return
     */
    @Headers("Content-type: application/json")
    @POST("device")
    Observable<HttpResult<BN_BaseObj>> registerDevice();

    /**
     * 获取启动页列表
     *
     * @return
     */
    @GET("config/launch")
    Observable<HttpResult<BN_LaunchList>> getLaunchConfig();


    /**
     * 初始化，获取所有平台配置
     *
     * @return
     */
    @Headers("Content-type: application/json")
    @POST("device/:init")
    Observable<HttpResult<BN_PlatformConfigVo>> initDevice();

    /**
     * 同步设备
     *
     * @return
     */
    @Headers("Content-type: application/json")
    @POST("device/sync")
    Observable<HttpResult<BN_BaseObj>> syncDevice();
}
