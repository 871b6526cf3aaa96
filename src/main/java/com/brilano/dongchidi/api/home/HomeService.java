/*
 * Declares Retrofit GET endpoints whose relative paths resolve against the base URL given to
 * createService, with each argument appended as a named query parameter. For example getHome(30.5,
 * 120.1, 3) requests home?lat=30.5&lng=120.1&regionId=3; each method returns an Observable of
 * HttpResult wrapping its body type.
 */
package com.brilano.dongchidi.api.home;

import com.common.android.library_common.http.bean.HttpResult;
import com.brilano.dongchidi.bean.home.BN_HomeBody;
import com.brilano.dongchidi.bean.home.BN_ShopDetail;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeService {

    @GET("homeNew")
    Observable<HttpResult<BN_HomeBody>> getHomeNew(@Query("lat") double lat, @Query("lng") double lng);

    @GET("home")
    Observable<HttpResult<BN_HomeBody>> getHome(@Query("lat") double lat, @Query("lng") double lng, @Query("regionId") int regionId);

    @GET("shop")
    Observable<HttpResult<BN_ShopDetail>> getShopDetail(@Query("shopId") int shopId);

    @GET("regionId")
    Observable<HttpResult<Integer>> getRegionId(@Query("address") String address);
}
