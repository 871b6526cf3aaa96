/*
 * Declares Retrofit endpoints for these areas: live streams, kitchen live feeds and monitors,
 * banners and operation slots, hongbao lists, product evaluations, notifications, likes,
 * complaints, feedback and team buys. Retrofit generates the implementation. Each method returns
 * an RxJava Observable of HttpResult wrapping a response bean, and the HTTP call is made only when
 * that Observable is subscribed. GET methods carry their arguments as query parameters. POST
 * methods serialize one body object and mark it as JSON with a fixed Content-type header. All
 * paths are relative, so the host comes from the base URL the service is created with.
 */
package com.brilano.dongchidi.api.chi;

import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.HttpResult;
import com.brilano.dongchidi.bean.chi.BN_NotifiyBody;
import com.brilano.dongchidi.bean.chi.hm.HM_Complain;
import com.brilano.dongchidi.bean.chi.hm.HM_Evaluate;
import com.brilano.dongchidi.bean.chi.hm.HM_Evlaute_Chi;
import com.brilano.dongchidi.bean.chi.hm.HM_Food;
import com.brilano.dongchidi.bean.chi.hm.HM_Like;
import com.brilano.dongchidi.bean.chi.hm.HM_Message_Type;
import com.brilano.dongchidi.bean.chi.hongbao.BN_HongbaoArrayVo;
import com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenLive;
import com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenLiveBody;
import com.brilano.dongchidi.bean.chi.kitchen.BN_KitchenMonitorArrayVo;
import com.brilano.dongchidi.bean.chi.op.BN_BannerIndex;
import com.brilano.dongchidi.bean.chi.op.BN_OpBody;
import com.brilano.dongchidi.bean.chi.product.BN_ProductEvaluateBody;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyArrayVo;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.bean.live.BN_LiveList;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.bean.live.BN_UserSign;
import com.brilano.dongchidi.bean.live.hm.HM_CreateGte;
import com.brilano.dongchidi.bean.my.hm.HM_Feedback;

import rx.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 吃系列
 */
public interface ChiApi {

    /**
     * 分页获取热门直播
     *
     * @return
     */
    @GET("live/pageHot")
    Observable<HttpResult<BN_LiveList>> getHotLives(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 按类型获取运营位
     *
     * @return
     */
    @GET("op/byType")
    Observable<HttpResult<BN_OpBody>> getOpByType(@Query("type") int type);

    /**
     * 获取首页轮播图
     *
     * @return
     */
    @GET("op/banner/index")
    Observable<HttpResult<BN_BannerIndex>> getBanners(@Query("haoForce") boolean hao);

    /**
     * 用户获取某个用户的历史直播录像
     *
     * @param userId
     * @param page
     * @param pageSize
     * @return
     */
    @GET("live/rangeByAuthor")
    Observable<HttpResult<BN_LiveList>> getLivesByAuthor(@Query("uid") long userId, @Query("page") int page,
                                                         @Query("pageSize") int pageSize);

    /**
     * 取消点赞
     *
     * @return
     */
    @Headers("Content-type: application/json")
    @POST("like/cancel")
    Observable<HttpResult<BN_BaseObj>> cancelLike(@Body HM_Like hmLike);

    /**
     * 获取已过期红包列表
     *
     * @return
     */
    @GET("hongbao/rangeExpired")
    Observable<HttpResult<BN_HongbaoArrayVo>> getExpiredHongbao();

    /**
     * 获取已使用红包列表
     *
     * @return
     */
    @GET("hongbao/rangeUsed")
    Observable<HttpResult<BN_HongbaoArrayVo>> getUsedHongbao();

    /**
     * 获取未使用红包列表
     *
     * @return
     */
    @GET("hongbao/rangeUnused")
    Observable<HttpResult<BN_HongbaoArrayVo>> getUnusedHongbao();

    /**
     * 分页获取商品评价
     *
     * @param gte
     * @param page
     * @param pageSize
     * @return
     */
    @GET("shopping/evaluate/page")
    Observable<HttpResult<BN_ProductEvaluateBody>> getProductEvaluations(@Query("goods") int gte, @Query("page") int page,
                                                                         @Query("pageSize") int pageSize);

    /**
     * 分页获取购物消息
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("notify/pageByShopping")
    Observable<HttpResult<BN_NotifiyBody>> getShoppingNotifies(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 获取用户签名
     *
     * @return
     */
    @GET("getUserSig")
    Observable<HttpResult<BN_UserSign>> getUserSig();

    /**
     * 申请直播间编号
     *
     * @param gte
     * @return
     */
    @Headers("Content-type: application/json")
    @POST("live/gte")
    Observable<HttpResult<BN_MasterLive>> createLive(@Body HM_CreateGte gte);

    /**
     * Selects hongbao for a payment. The price is sent as its Java decimal text, so 12.5 goes out
     * as pay=12.5 and 12.0 as pay=12.0. The dining time is a plain int sent under the name
     * diningTime, with no conversion here.
     */
    @GET("hongbao/select")
    Observable<HttpResult<BN_HongbaoArrayVo>> selectHongbao(@Query("pay") double price, @Query("diningTime") int diningTimeStamp);

    /**
     * 提交商品评价
     *
     * @param evaluate
     * @return
     */
    @Headers("Content-type: application/json")
    @POST("shopping/evaluate")
    Observable<HttpResult<BN_BaseObj>> submitChiEvaluate(@Body HM_Evlaute_Chi evaluate);

    /**
     * Takes no paging arguments. It returns the same BN_NotifiyBody type as the paged shopping and
     * kitchen notification calls, so callers read all three results the same way.
     */
    @GET("notify/index")
    Observable<HttpResult<BN_NotifiyBody>> getNotifyIndex();

    /**
     * 根据bizCode获取直播信息
     *
     * @param bizCode
     * @return
     */
    @GET("live/getLiveByCode")
    Observable<HttpResult<BN_MasterLive>> getLiveByCode(@Query("bizCode") String bizCode);

    /**
     * 获取厨房监控列表
     *
     * @param redId
     * @return
     */
    @GET("live/kitchen/rangeMonitor")
    Observable<HttpResult<BN_KitchenMonitorArrayVo>> getKitchenMonitors(@Query("kitchen") int redId);

    /**
     * Paged exactly like getShoppingNotifies. The page and pageSize values are passed through as
     * query values with no checks here, so their valid ranges are whatever the server accepts.
     */
    @GET("notify/pageByKitchen")
    Observable<HttpResult<BN_NotifiyBody>> getKitchenNotifies(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取厨房直播间
     *
     * @param redId
     * @param page
     * @param pageSize
     * @return
     */
    @GET("live/kitchen/range")
    Observable<HttpResult<BN_KitchenLiveBody>> getKitchenLives(@Query("kitchen") long redId, @Query("page") int page,
                                                               @Query("pageSize") int pageSize);

    /**
     * 根据bizCode，获取厨房直播的信息
     *
     * @param bizCode
     * @return
     */
    @GET("live/kitchen/getLiveByCode")
    Observable<HttpResult<BN_KitchenLive>> getKitchenLiveByCode(@Query("bizCode") String bizCode);

    /**
     * 点赞
     *
     * @return
     */
    @Headers("Content-type: application/json")
    @POST("like")
    Observable<HttpResult<BN_BaseObj>> submitLike(@Body HM_Like hmLike);

    /**
     * Posts a general evaluation to the evaluate path. Product reviews go through
     * submitChiEvaluate to shopping/evaluate instead, with a different body type. The reply
     * carries only the base result object.
     */
    @Headers("Content-type: application/json")
    @POST("evaluate")
    Observable<HttpResult<BN_BaseObj>> submitEvaluate(@Body HM_Evaluate hmEvaluate);

    /**
     * 投诉
     *
     * @return
     */
    @Headers("Content-type: application/json")
    @POST("complain")
    Observable<HttpResult<BN_BaseObj>> submitComplain(@Body HM_Complain hmComplain);

    /**
     * 提交菜品反馈
     *
     * @param food
     * @return
     */
    @Headers("Content-type: application/json")
    @POST("feedback/food")
    Observable<HttpResult<BN_BaseObj>> submitFoodFeedback(@Body HM_Food food);

    /**
     * 标签下所有消息都设置为已读
     *
     * @return
     */
    @Headers("Content-type: application/json")
    @POST("notify/tagRead")
    Observable<HttpResult<BN_BaseObj>> markNotifyTagRead(@Body HM_Message_Type messageType);


    /**
     * 提交反馈
     *
     * @param hmFeedback
     * @return
     */
    @Headers("Content-type: application/json")
    @POST("feedback")
    Observable<HttpResult<BN_BaseObj>> submitFeedback(@Body HM_Feedback hmFeedback);

    /**
     * Returns the whole team-buy list in one response, because no page or pageSize is sent.
     */
    @GET("team-buy/range")
    Observable<HttpResult<BN_TeamBuyArrayVo>> getTeamBuys();

    /**
     * Fetches one team buy. The int id is sent as the teamBuyID query parameter.
     */
    @GET("team-buy/detail")
    Observable<HttpResult<BN_TeamBuyVo>> getTeamBuyDetail(@Query("teamBuyID") int id);

    /**
     * Team-buy banners come back as BN_OpBody, the same type getOpByType returns, not the
     * BN_BannerIndex type used for the home banners.
     */
    @GET("op/banner/teamBuy")
    Observable<HttpResult<BN_OpBody>> getTeamBuyBanners();
}
