/*
 * Wraps the four HomeService endpoints as static helpers that refresh baseUrl from
 * AppConstants.DOMAIN_SHOP_API, build a HomeService against it, and hand the Observable to
 * BaseRequest.request with the caller's subscriber, progress flag and lifecycle subject.
 */
package com.brilano.dongchidi.api.home;

import android.content.Context;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.LifecycleEvent;
import com.common.android.library_common.http.RetrofitHelper;
import com.brilano.dongchidi.api.BaseRequest;
import com.brilano.dongchidi.utils.AppConstants;

import rx.Observable;
import rx.subjects.PublishSubject;

public class HomeApi extends BaseRequest{
    /**
     * A separate static from FoodApi's field of the same name; static members are hidden, not
     * overridden, so each class reads only its own domain.
     */
    static String baseUrl = AppConstants.DOMAIN_SHOP_API;

    protected static void refreshBaseUrl() {
        baseUrl = AppConstants.DOMAIN_SHOP_API;
    }

    /**
     * Includes regionId and calls the home endpoint, whereas loadHome drops regionId and calls
     * homeNew; both send lat before lng.
     */
    public static void loadHomeByRegion(Context context, double lat, double lng, int regionId, HttpSubscriber subscriber, boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();

        Observable observable = RetrofitHelper.createService(HomeService.class, baseUrl)
                .getHome(lat, lng, regionId);
        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    public static void loadHome(Context context, double lat, double lng, HttpSubscriber subscriber, boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();

        Observable observable = RetrofitHelper.createService(HomeService.class, baseUrl)
                .getHomeNew(lat, lng);
        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * The HomeService call yields an HttpResult<Integer>, matching after unboxing the int regionId
     * that loadHomeByRegion takes.
     */
    public static void loadRegionId(Context context, String address, HttpSubscriber subscriber, boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();

        Observable observable = RetrofitHelper.createService(HomeService.class, baseUrl)
                .getRegionId(address);
        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    public static void loadShop(Context context, int shopId, HttpSubscriber subscriber, boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();

        Observable observable = RetrofitHelper.createService(HomeService.class, baseUrl)
                .getShopDetail(shopId);
        request(context, observable, subscriber, showProgress, resumeSubject);
    }
}
