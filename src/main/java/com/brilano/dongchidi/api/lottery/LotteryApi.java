/*
 * Declares the HTTP endpoints the app calls on its backend: live rooms and their hosts, expert
 * authors and their betting plans, red packets, shared orders and comments, news and banners,
 * match scores, announcements, system settings and feedback. Each GET passes its arguments as
 * query parameters, and each POST sends a single HM_ object as a JSON body. Each reply is parsed
 * into an HttpResult around a BN_ type. The interface holds no state and needs no order of calls,
 * so each method can be called on its own. Which calls belong together, such as a validation
 * before a bet, is decided by the callers.
 */
package com.brilano.dongchidi.api.lottery;

import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.HttpResult;
import com.brilano.dongchidi.bean.comment.BN_PlanCommentBody;
import com.brilano.dongchidi.bean.comment.HM_OrderComment;
import com.brilano.dongchidi.bean.comment.HM_PlanComment;
import com.brilano.dongchidi.bean.find.BN_FindOrderShareBody;
import com.brilano.dongchidi.bean.find.BN_Order_Share_Content;
import com.brilano.dongchidi.bean.find.BN_Order_Share_ContentBody;
import com.brilano.dongchidi.bean.find.HM_ShareOrder;
import com.brilano.dongchidi.bean.god.BN_BetRateBody;
import com.brilano.dongchidi.bean.god.BN_DrawRedpacket;
import com.brilano.dongchidi.bean.god.BN_FollowBettingConfig;
import com.brilano.dongchidi.bean.god.BN_FollowResult;
import com.brilano.dongchidi.bean.god.BN_LiaoBettingContent;
import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterFollowedBody;
import com.brilano.dongchidi.bean.god.BN_MasterPlan;
import com.brilano.dongchidi.bean.god.BN_MasterPreviewInfo;
import com.brilano.dongchidi.bean.god.BN_MasterRankBody;
import com.brilano.dongchidi.bean.god.BN_MasterRankingWrapVo;
import com.brilano.dongchidi.bean.god.BN_MasterRecordBody;
import com.brilano.dongchidi.bean.god.BN_Master_Recommend_Body;
import com.brilano.dongchidi.bean.god.BN_PlanBet;
import com.brilano.dongchidi.bean.god.BN_PlanBetProfitRateVaild;
import com.brilano.dongchidi.bean.god.BN_Redpacket;
import com.brilano.dongchidi.bean.god.BN_RedpacketRecordBody;
import com.brilano.dongchidi.bean.god.BN_RedpacketRptList;
import com.brilano.dongchidi.bean.god.BN_Tip;
import com.brilano.dongchidi.bean.god.BN_Value;
import com.brilano.dongchidi.bean.god.hm.HM_BettingContent;
import com.brilano.dongchidi.bean.god.hm.HM_BettingValid;
import com.brilano.dongchidi.bean.god.hm.HM_CreateRedpacket;
import com.brilano.dongchidi.bean.god.hm.HM_Di;
import com.brilano.dongchidi.bean.god.hm.HM_GoalCreate;
import com.brilano.dongchidi.bean.god.hm.HM_Intro;
import com.brilano.dongchidi.bean.god.hm.HM_LiaoGteRequest;
import com.brilano.dongchidi.bean.god.hm.HM_LiaoReplay;
import com.brilano.dongchidi.bean.god.hm.HM_PlanBet;
import com.brilano.dongchidi.bean.god.liao.BN_LiaoDetail;
import com.brilano.dongchidi.bean.god.liao.BN_LiaoId;
import com.brilano.dongchidi.bean.god.liao.BN_PlanWithAuthorBody;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBannerBody;
import com.brilano.dongchidi.bean.home.notice.BN_NoticesList;
import com.brilano.dongchidi.bean.live.BN_Gag;
import com.brilano.dongchidi.bean.live.BN_LiveAuthor;
import com.brilano.dongchidi.bean.live.BN_LiveList;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.bean.live.BN_UserSign;
import com.brilano.dongchidi.bean.live.HM_Gag;
import com.brilano.dongchidi.bean.live.hm.HM_BizCode;
import com.brilano.dongchidi.bean.live.hm.HM_CreateGte;
import com.brilano.dongchidi.bean.login.hm.HM_UID;
import com.brilano.dongchidi.bean.my.BN_SystemSet;
import com.brilano.dongchidi.bean.my.hm.HM_Feedback;
import com.brilano.dongchidi.bean.my.hm.HM_SystemSet;
import com.brilano.dongchidi.bean.my.news.BN_CommentBody;
import com.brilano.dongchidi.bean.my.news.hm.HM_LogId;
import com.brilano.dongchidi.bean.my.news.hm.HM_id;
import com.brilano.dongchidi.bean.news.BN_New_Catalog_List;
import com.brilano.dongchidi.bean.news.BN_Qd_Issue_Body;
import com.brilano.dongchidi.bean.news.BN_Qd_List_Warp;
import com.brilano.dongchidi.bean.news.BN_Qd_Newdetail;
import com.brilano.dongchidi.bean.score.BN_FootballAnalyse;
import com.brilano.dongchidi.bean.score.BN_FootballAnalyseBody;
import com.brilano.dongchidi.bean.score.BN_FootballlSchemeScore;
import com.brilano.dongchidi.bean.score.BN_OrderScore;
import com.brilano.dongchidi.bean.score.BN_Score;
import com.brilano.dongchidi.bean.score.BN_Url;
import com.brilano.dongchidi.bean.score.hm.HM_ScoreFollow;
import com.brilano.dongchidi.bean.system.BN_FeedbackResultBody;

import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoint declarations for Retrofit. Every method returns an HttpResult wrapped in an rx Observable, and every
 * path without a leading slash resolves against the base URL of the Retrofit instance that creates
 * this interface. Primitive int and long query parameters are always sent, so a page of 0 goes out
 * as page=0. String query values that are null are left out of the URL.
 */
public interface LotteryApi {

    /**
     * 禁言直播间观看者
     */
    @Headers("Content-type: application/json")
    @POST("live/gag")
    Observable<HttpResult<BN_BaseObj>> muteLiveUser(@Body HM_Gag hm_gag);

    /**
     * 解除直播间里的禁言
     */
    @Headers("Content-type: application/json")
    @POST("live/gagcancel")
    Observable<HttpResult<BN_BaseObj>> cancelLiveGag(@Body HM_Gag hm_gag);

    /**
     * 获取直播间观众
     */
    @GET("live/getAudience")
    Observable<HttpResult<BN_Gag>> getLiveAudience();

    /**
     * 根据bizCode获取直播间信息
     */
    @GET("live/getLiveByCode")
    Observable<HttpResult<BN_MasterLive>> getLiveByCode(@Query("bizCode") String biz_code);

    /**
     * 根据bizCode删除
     */
    @Headers("Content-type: application/json")
    @POST("delete")
    Observable<HttpResult<BN_BaseObj>> deleteByBizCode(@Body HM_BizCode hm_bizcode);

    /**
     * 获取最新直播
     */
    @GET("live/getLatestLive")
    Observable<HttpResult<BN_MasterLive>> getLatestLive();


    /**
     * 获取直播用户签名
     */
    @GET("live/getUserSig")
    Observable<HttpResult<BN_UserSign>> getLiveUserSig();

    /**
     * Takes no parameters and returns the same BN_LiveList type as the paged live lists, so the
     * same list handling can read either reply.
     */
    @GET("liao/index")
    Observable<HttpResult<BN_LiveList>> getLiaoIndex();

    /**
     * bizcode获取直播间信息
     */
    @GET("live/getLiveByCode")
    Observable<HttpResult<BN_MasterLive>> getLiveByBizCode(@Query("bizCode") String bizcode);

    /**
     * 获取主播详情
     */
    @GET("liao/author/infoByID")
    Observable<HttpResult<BN_MasterDetailBody>> getLiaoAuthorInfo(@Query("uid") int uid);

    /**
     * 创建直播
     */
    @Headers("Content-type: application/json")
    @POST("live/gte")
    Observable<HttpResult<BN_MasterLive>> createLiveGte(@Body HM_CreateGte hm_createGte);

    /**
     * 获取主播的当前直播
     */
    @GET("live/getLatestLiveByAuthor")
    Observable<HttpResult<BN_MasterLive>> getLatestLiveByAuthor(@Query("uid") long uid);

    /**
     * 获取自己的主播信息
     */
    @GET("live/getAuthorBySelf")
    Observable<HttpResult<BN_LiveAuthor>> getSelfLiveAuthor();

    /**
     * 获取主播信息
     */
    @GET("live/getAuthor")
    Observable<HttpResult<BN_LiveAuthor>> getLiveAuthor(@Query("uid") long uid);

    /**
     * The first of three live banner lists. Each takes no parameters, and all three parse into the
     * same BN_HomeBannerBody as every other banner list here.
     */
    @GET("banner/4live")
    Observable<HttpResult<BN_HomeBannerBody>> getLiveBanners();

    /**
     * Differs from the banner list above only by its path. The reply type is the same.
     */
    @GET("banner/4liveActivity")
    Observable<HttpResult<BN_HomeBannerBody>> getLiveActivityBanners();

    /**
     * Uses a "byLive" path but takes no bizCode. Nothing in the request says which live room it is
     * for.
     */
    @GET("banner/byLive")
    Observable<HttpResult<BN_HomeBannerBody>> getLiveBannersByLive();

    /**
     * The path has no "live/" prefix, so it resolves straight under the base URL. Page and
     * pageSize are primitives and are always sent, so page 0 goes out as page=0.
     */
    @GET("range")
    Observable<HttpResult<BN_LiveList>> getLiveRange(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Unlike getLiaoAuthorInfo, uid is a long here, so ids above the int range can be sent. All
     * three query values go out on every call.
     */
    @GET("rangeByAuthor")
    Observable<HttpResult<BN_LiveList>> getLiveRangeByAuthor(@Query("uid") long uid, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 分页获取热播
     */
    @GET("live/pageHot")
    Observable<HttpResult<BN_LiveList>> getLivePage(@Query("page") int page, @Query("pageSize") int psge_size);

    /**
     * Takes no parameters. The reply is parsed into the same rank body that the search, combo,
     * red, star and strength lists use.
     */
    @GET("liao/author/hot")
    Observable<HttpResult<BN_MasterRankBody>> getHotLiaoAuthors();

    /**
     * Same reply type as the hot author list above. Only the path differs.
     */
    @GET("liao/author/popularity")
    Observable<HttpResult<BN_MasterRankBody>> getPopularLiaoAuthors();

    /**
     * 搜索大神
     */
    @GET("liao/author/search")
    Observable<HttpResult<BN_MasterRankBody>> searchLiaoAuthors(@Query("key") String key);

    /**
     * 综合排行
     */
    @GET("liao/author/combo")
    Observable<HttpResult<BN_MasterRankBody>> getComboAuthors();

    /**
     * Sends no query parameters at all, so no author id is part of this request, despite the
     * "rangeByAuthor" path.
     */
    @GET("liao/rangeByAuthor")
    Observable<HttpResult<BN_LiveList>> getLiaoRangeByAuthor();

    /**
     * 按状态分页获取主播的历史方案
     */
    @GET("liao/rangeHistory")
    Observable<HttpResult<BN_PlanWithAuthorBody>> getLiaoHistoryRange(@Query("author") int author, @Query("state") int state, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Posts the request object as JSON. The reply is parsed into BN_LiaoId, not into a plain
     * BN_BaseObj.
     */
    @Headers("Content-type: application/json")
    @POST("liao/betting/gte")
    Observable<HttpResult<BN_LiaoId>> requestLiaoBettingGte(@Body HM_LiaoGteRequest hm_liaoGteRequest);

    /**
     * Parameterless rank list that shares its reply type with the other author lists.
     */
    @GET("liao/author/red")
    Observable<HttpResult<BN_MasterRankBody>> getRedAuthors();

    /**
     * Parameterless rank list with the same reply type as the one above.
     */
    @GET("liao/author/star")
    Observable<HttpResult<BN_MasterRankBody>> getStarAuthors();

    /**
     * The Java parameter is spelled psge_size, but the query key that goes out is the annotation's
     * pageSize. Example: page=2, psge_size=10 gives pageStrength?page=2&pageSize=10.
     */
    @GET("liao/author/pageStrength")
    Observable<HttpResult<BN_MasterRankBody>> getStrengthAuthorPage(@Query("page") int page, @Query("pageSize") int psge_size);

    /**
     * Sits under the "v2/" path prefix. The id is an int and is always sent.
     */
    @GET("v2/liao/detailByID")
    Observable<HttpResult<BN_LiaoDetail>> getLiaoDetail(@Query("id") int id);

    /**
     * A v2 paged list whose reply, BN_PlanWithAuthorBody, is also used by the free and idol plan
     * pages below.
     */
    @GET("v2/liao/pageBetting")
    Observable<HttpResult<BN_PlanWithAuthorBody>> getBettingPlanPage(@Query("page") int page, @Query("pageSize") int psge_size);

    /**
     * 免费方案
     */

    @GET("v2/liao/pageFreeBetting")
    Observable<HttpResult<BN_PlanWithAuthorBody>> getFreeBettingPlanPage(@Query("page") int page, @Query("pageSize") int psge_size);

    /**
     * 偶像方案
     */
    @GET("v2/liao/pageIdolBetting")
    Observable<HttpResult<BN_PlanWithAuthorBody>> getIdolBettingPlanPage(@Query("page") int page, @Query("pageSize") int psge_size);

    /**
     * A news list that is parsed into the banner body type, not into a news-specific type. Both
     * paging values are always sent.
     */
    @GET("news/qingbaozhan")
    Observable<HttpResult<BN_HomeBannerBody>> getQingbaoNews(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Same query shape and reply type as the news list above. Only the path differs.
     */
    @GET("news/yinglibaodian")
    Observable<HttpResult<BN_HomeBannerBody>> getYinglibaoNews(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 活动弹窗
     */
    @GET("activity/pop")
    Observable<HttpResult<BN_HomeBanner>> getPopActivities();

    /**
     * One of several parameterless banner lists. They are told apart only by path.
     */
    @GET("banner/4news")
    Observable<HttpResult<BN_HomeBannerBody>> getNewsBanners();

    /**
     * Parameterless banner list that parses into the shared banner body.
     */
    @GET("banner/4di")
    Observable<HttpResult<BN_HomeBannerBody>> getMasterBanners();

    /**
     * Parameterless banner list with the same reply type as the other banner lists.
     */
    @GET("banner/byTuidan")
    Observable<HttpResult<BN_HomeBannerBody>> getTuidanBanners();

    /**
     * If code is null, Retrofit leaves it out of the URL but still sends page and pageSize.
     * Example: code=null, page=1, pageSize=20 gives news/list?page=1&pageSize=20.
     */
    @GET("news/list")
    Observable<HttpResult<BN_HomeBannerBody>> getNewsListByCode(@Query("code") String code, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 根据彩种取公告
     */
    @GET("announcement/bet")
    Observable<HttpResult<BN_NoticesList>> getBetAnnouncements(@Query("lottery") int lottery);

    /**
     * Has no lottery filter, unlike announcement/bet and announcement/all, which each always send
     * an int lottery value.
     */
    @GET("announcement")
    Observable<HttpResult<BN_NoticesList>> getAnnouncements();

    //根据直播间bizCode获取公告
    @GET("announcement/byLive")
    Observable<HttpResult<BN_NoticesList>> getLiveAnnouncements(@Query("bizCode") String bizCode);

    /**
     * Takes no parameters. It parses into the notice list type, not into the banner body that the
     * other news calls use.
     */
    @GET("news/newsFive")
    Observable<HttpResult<BN_NoticesList>> getNewsFive();



    //是否有权限发布方案
    @GET("master/valid")
    Observable<HttpResult<BN_BaseObj>>checkMasterValidByUid();

    /**
     * The JSON header decides the content type of the posted body. Unlike most validation calls
     * here, the reply carries a BN_LiaoBettingContent, not a bare BN_BaseObj.
     */
    @Headers("Content-type: application/json")
    @POST("liao/betting/valid")
    Observable<HttpResult<BN_LiaoBettingContent>>validateLiaoBetting(@Body HM_BettingContent hm_bettingContent);

    //创建红包
    @Headers("Content-type: application/json")
    @POST("di/act/red/create")
    Observable<HttpResult<BN_BaseObj>>createRedpacket(@Body HM_CreateRedpacket hm_createRedpacket);

    //判断是否有红包可领
    @GET("di/act/red/active")
    Observable<HttpResult<BN_Redpacket>>getActiveRedpackets(@Query("di") long di);

    //拆一个大神红包
    @Headers("Content-type: application/json")
    @POST("di/act/red/draw")
    Observable<HttpResult<BN_DrawRedpacket>>drawRedpacket(@Body HM_Di hm_di);

    //获取红包记录
    @GET("di/act/red/record")
    Observable<HttpResult<BN_RedpacketRecordBody>>getRedpacketRecords(@Query("id") long id);

    //红包历史
    @GET("di/act/red/history")
    Observable<HttpResult<BN_RedpacketRptList>>getRedpacketHistory(@Query("di") long di);

    /**
     * Parses into the same report list as getRedpacketHistory, but takes no di value.
     */
    @GET("di/act/red/rpt")
    Observable<HttpResult<BN_RedpacketRptList>>getRedpacketReport();

    /**
     * Takes no di filter, unlike getActiveRedpackets. It returns the same BN_Redpacket type.
     */
    @GET("di/act/red/allActive")
    Observable<HttpResult<BN_Redpacket>>getAllActiveRedpackets();

    /**
     * Posts an HM_id as JSON. The same body type is used by the other remove and delete calls in
     * this interface.
     */
    @Headers("Content-type: application/json")
    @POST("discovery/share/remove")
    Observable<HttpResult<BN_BaseObj>>removeShareOrder(@Body HM_id hm_id);

    /**
     * Posts the share request as JSON. The reply is a plain BN_BaseObj, so no id of the new share
     * comes back in a typed field.
     */
    @Headers("Content-type: application/json")
    @POST("discovery/share")
    Observable<HttpResult<BN_BaseObj>>shareOrder(@Body HM_ShareOrder hm_shareOrder);

    //进球派红包
    @Headers("Content-type: application/json")
    @POST("di/act/red/goalCreate")
    Observable<HttpResult<BN_BaseObj>>createGoal(@Body HM_GoalCreate hm_goalCreate);

    /**
     * Sends the same request as getBetRates below: same GET path, no parameters, same reply type.
     */
    @GET("di/listRate")
    Observable<HttpResult<BN_BetRateBody>>getBetRateList();

    /**
     * Identical request to getBetRateList above. Either method can be called, and the result is
     * the same.
     */
    @GET("di/listRate")
    Observable<HttpResult<BN_BetRateBody>>getBetRates();

    /**
     * Sends uid as an int query value, so uid=0 still goes out as uid=0.
     */
    @GET("di/specifyDiValid")
    Observable<HttpResult<BN_BaseObj>>validateSpecifyDi(@Query("uid") int uid);

    /**
     * Takes no parameters. Only the HttpResult around BN_BaseObj reports the outcome.
     */
    @GET("di/applyStateValid")
    Observable<HttpResult<BN_BaseObj>>validateApplyState();

    //根据Code获取公告列表
    @GET("announcement/byCode")
    Observable<HttpResult<BN_NoticesList>>getAnnouncementsByCode(@Query("code") String code);

    /**
     * Parameterless list of followed experts. The reply type is shared with the idol author page
     * and range calls.
     */
    @GET("di/listFollowed")
    Observable<HttpResult<BN_MasterFollowedBody>>getFollowedMasters();

    //大神关注
    @Headers("Content-type: application/json")
    @POST("di/follow")
    Observable<HttpResult<BN_FollowResult>>followMaster(@Body HM_UID hm_uid);

    //取消关注
    @Headers("Content-type: application/json")
    @POST("di/follow/cancel")
    Observable<HttpResult<BN_BaseObj>>cancelFollowMaster(@Body HM_UID hm_uid);

    /**
     * Sends uid as an int. The same reply type is used by the other di/plan lists and by
     * master/listBetting.
     */
    @GET("di/plan/listBetting")
    Observable<HttpResult<BN_Master_Recommend_Body>>getBettingPlans(@Query("uid") int uid);

    /**
     * state is a String, so a null state is dropped from the URL and the request goes out with no
     * query string.
     */
    @GET("di/plan/listIndexBetting")
    Observable<HttpResult<BN_Master_Recommend_Body>>getIndexBettingPlans(@Query("state") String state);

    //根据大神方案Id得到大神方案
    @GET("di/plan/byID")
    Observable<HttpResult<BN_MasterPlan>>getMasterPlanById(@Query("planId") int planId);

    //关注的大神的方案
    @GET("di/plan/listFollowed")
    Observable<HttpResult<BN_Master_Recommend_Body>>getFollowedPlans(@Query("page") int page,@Query("pageSize") int pageSize);
    /**
     * planId is a long here, while getMasterPlanById sends planId as an int.
     */
    @GET("di/plan/getFreeBackTip")
    Observable<HttpResult<BN_Tip>>getFreeBackTip(@Query("planId") long planId);

    /**
     * limit is a primitive int and is always sent, so a limit of 0 goes out as limit=0 and does
     * not mean "no limit".
     */
    @GET("di/rank/strength")
    Observable<HttpResult<BN_MasterRankBody>>getStrengthRanking(@Query("limit") int limit);

    /**
     * Parameterless ranking list that shares BN_MasterRankBody with the other rank calls.
     */
    @GET("di/rank/certified")
    Observable<HttpResult<BN_MasterRankBody>>getCertifiedRanking();

    /**
     * Parameterless ranking list with the shared rank body type.
     */
    @GET("di/rank/fresh")
    Observable<HttpResult<BN_MasterRankBody>>getFreshRanking();

    /**
     * Parameterless ranking list with the shared rank body type.
     */
    @GET("di/rank/profit")
    Observable<HttpResult<BN_MasterRankBody>>getProfitRanking();

    /**
     * Returns a wrapper type, BN_MasterRankingWrapVo, not the single rank body that the other rank
     * paths return.
     */
    @GET("di/rank/index")
    Observable<HttpResult<BN_MasterRankingWrapVo>>getMasterRankingIndex();

    /**
     * Paged variant of the idol author list. Both page and pageSize are always sent.
     */
    @GET("liao/author/pageIdol")
    Observable<HttpResult<BN_MasterFollowedBody>>getIdolAuthorPage(@Query("page") int page,@Query("pageSize") int pageSize);
    /**
     * Unpaged idol author list with the same reply type as the paged call above.
     */
    @GET("liao/author/rangeIdolAuthor")
    Observable<HttpResult<BN_MasterFollowedBody>>getIdolAuthorRange();
    /**
     * Paged live list. It parses into the same BN_LiveList type as the other live lists.
     */
    @GET("liao/pageLatestIdolLive")
    Observable<HttpResult<BN_LiveList>>getLatestIdolLivePage(@Query("page") int page,@Query("pageSize") int pageSize);
    /**
     * Sends uid as an int query value.
     */
    @GET("di/record")
    Observable<HttpResult<BN_MasterRecordBody>>getMasterRecords(@Query("uid") int uid);
    /**
     * Paged news list parsed into the banner body type.
     */
    @GET("news/todayHot")
    Observable<HttpResult<BN_HomeBannerBody>>getTodayHotNews(@Query("page") int page,@Query("pageSize") int pageSize);
    /**
     * Same shape as the today-hot list. Only the path differs.
     */
    @GET("news/hot")
    Observable<HttpResult<BN_HomeBannerBody>>getHotNews(@Query("page") int page,@Query("pageSize") int pageSize);
    /**
     * Retrofit substitutes only {name} placeholders, so ":all" is sent literally as part of the
     * path segment.
     */
    @GET("news/collect/:all")
    Observable<HttpResult<BN_HomeBannerBody>>getCollectedNews(@Query("page") int page,@Query("pageSize") int pageSize);
    /**
     * Parameterless banner list for the discovery screen.
     */
    @GET("banner/byDiscovery")
    Observable<HttpResult<BN_HomeBannerBody>>getDiscoveryBanners();
    /**
     * Paged discovery index. It parses into BN_FindOrderShareBody, which is not the type the share
     * lists below use.
     */
    @GET("discovery/index")
    Observable<HttpResult<BN_FindOrderShareBody>>getDiscoveryIndex(@Query("page") int page,@Query("pageSize") int pageSize);

    //讨论列表，所有
    @GET("discovery/share/all")
    Observable<HttpResult<BN_Order_Share_ContentBody>>getAllShareOrders(@Query("page") int page,@Query("pageSize") int pageSize);

    /**
     * Same paging shape and reply type as the other discovery share lists.
     */
    @GET("discovery/share/jh")
    Observable<HttpResult<BN_Order_Share_ContentBody>>getJhShareOrders(@Query("page") int page,@Query("pageSize") int pageSize);

    //讨论列表，按大神
    @GET("discovery/share/byMaster")
    Observable<HttpResult<BN_Order_Share_ContentBody>>getMasterShareOrders(@Query("di") int di,@Query("page") int page,@Query("pageSize") int pageSize);
    //讨论列表，自己
    @GET("discovery/share/bySelf")
    Observable<HttpResult<BN_Order_Share_ContentBody>>getSelfShareOrders(@Query("page") int page,@Query("pageSize") int pageSize);
    //取某个讨论的内容
    @GET("discovery/share/get")
    Observable<HttpResult<BN_Order_Share_Content>>getShareOrder(@Query("id") long id);

    /**
     * Sends author as an int query value. It uses no paging.
     */
    @GET("liao/listNonPrizeByAuthor")
    Observable<HttpResult<BN_PlanWithAuthorBody>>getNonPrizePlansByAuthor(@Query("author") int author);

    /**
     * Same query shape and reply type as the non-prize list above.
     */
    @GET("liao/listBettingByAuthor")
    Observable<HttpResult<BN_PlanWithAuthorBody>>getBettingPlansByAuthor(@Query("author") int author);

    //点评列表
    @GET("/news/comment/:all")
    Observable<HttpResult<BN_CommentBody>>getAllNewsComments(@Query("page") int page,@Query("pageSize") int pageSize);

    /**
     * Takes no parameters. The reply is a single BN_MasterPreviewInfo object.
     */
    @GET("di/getPreviewInfo")
    Observable<HttpResult<BN_MasterPreviewInfo>>getMasterPreviewInfo();

    /**
     * Returns a BN_Value wrapper, not a list.
     */
    @GET("di/plan/bet/getMinBettingProfitRate")
    Observable<HttpResult<BN_Value>>getMinBettingProfitRate();

    /**
     * Takes no parameters and returns the follow-betting configuration object.
     */
    @GET("di/plan/bet/getConfig")
    Observable<HttpResult<BN_FollowBettingConfig>> getFollowBettingConfig();

    /**
     * Posts HM_BettingValid as JSON. The same body type is also posted to
     * di/plan/bet/schemeGenerateValid, and only the path and reply type differ.
     */
    @Headers("Content-type: application/json")
    @POST("di/plan/bet/profitRateValid")
    Observable<HttpResult<BN_PlanBetProfitRateVaild>> validateBetting(@Body HM_BettingValid bettingValid);

    /**
     * The parameter is named bettingValid, but it is an HM_PlanBet. The reply is a BN_PlanBet.
     */
    @Headers("Content-type: application/json")
    @POST("di/plan/bet")
    Observable<HttpResult<BN_PlanBet>> placePlanBet(@Body HM_PlanBet bettingValid);

    /**
     * If state is null it is left out of the query, while page and pageSize are still sent.
     */
    @GET("di/plan/allBetting")
    Observable<HttpResult<BN_Master_Recommend_Body>> getAllBettingPlans(@Query("state") String state,@Query("page") int page,@Query("pageSize") int pageSize);

    //简介更新
    @Headers("Content-type: application/json")
    @POST("di/updateIntro")
    Observable<HttpResult<BN_BaseObj>>updateIntro(@Body HM_Intro hm_intro);

    /**
     * Posts the same HM_BettingValid type as validateBetting, but to a different path. The reply
     * is only a BN_BaseObj.
     */
    @Headers("Content-type: application/json")
    @POST("di/plan/bet/schemeGenerateValid")
    Observable<HttpResult<BN_BaseObj>>submitBetting(@Body HM_BettingValid bettingValid);

    /**
     * Posts an HM_LiaoReplay as JSON and returns a plain BN_BaseObj.
     */
    @Headers("Content-type: application/json")
    @POST("liao/replay")
    Observable<HttpResult<BN_BaseObj>> replayLiao(@Body HM_LiaoReplay hm_liaoReplay);

    /**
     * ":listAll" is a literal path text. Retrofit does not treat a colon as a placeholder.
     */
    @GET("news/qd/:listAll")
    Observable<HttpResult<BN_Qd_List_Warp>> getQdNewsList();

    /**
     * 取某期内容
     */
    @GET("news/qd/:listByIssue")
    Observable<HttpResult<BN_Qd_Newdetail>> getQdNewsByIssue(@Query("issueName") String name);

    /**
     * The path ends in the literal segment ":all", the same as the other colon paths.
     */
    @GET("news/qd/issue/:all")
    Observable<HttpResult<BN_Qd_Issue_Body>> getQdIssues();

    /**
     * Returns a body of all analyses. getFootballAnalyse below takes an issueNo and returns a
     * single one.
     */
    @GET("football/analyse/all")
    Observable<HttpResult<BN_FootballAnalyseBody>> getAllFootballAnalyses();

    /**
     * 获取某期解析
     */
    @GET("football/analyse")
    Observable<HttpResult<BN_FootballAnalyse>> getFootballAnalyse(@Query("issueNo") String issueNo);

    /**
     * 获取某期解析的Url
     */
    @GET("football/analyse/live")
    Observable<HttpResult<BN_Url>> getLiveFootballAnalyse(@Query("issueNo") String issueNo);

    /**
     * Root banner path with no parameters. It uses the same reply type as the other banner lists.
     */
    @GET("banner")
    Observable<HttpResult<BN_HomeBannerBody>> getBanners();

    /**
     * 获取新闻大类
     */
    @GET("news/category")
    Observable<HttpResult<BN_New_Catalog_List>> getNewsCategories();

    /**
     * A second version of the category path that returns the same BN_New_Catalog_List type.
     */
    @GET("news/category/v2")
    Observable<HttpResult<BN_New_Catalog_List>> getNewsCategoriesV2();

    /**
     * 删除我的点评
     */
    @Headers("Content-type: application/json")
    @POST("news/comment/remove")
    Observable<HttpResult<BN_BaseObj>> removeNewsComment(@Body HM_id hm_id);


    /**
     * Parameterless banner list parsed into the shared banner body.
     */
    @GET("banner/listByUCenter")
    Observable<HttpResult<BN_HomeBannerBody>> getUCenterBanners();

    /**
     * A relative path directly under the base URL, with no prefix.
     */
    @GET("checkAuthor")
    Observable<HttpResult<BN_BaseObj>> checkAuthor();

    /**
     * Parameterless banner list with the shared banner body type.
     */
    @GET("banner/listDiscoveryCategory")
    Observable<HttpResult<BN_HomeBannerBody>> getDiscoveryCategoryBanners();

    /**
     * Takes no parameters but returns the same BN_Score type as the filtered score lists below.
     */
    @GET("byGoalActivityCreated")
    Observable<HttpResult<BN_Score>> getScoreList();

    /**
     * Query keys go out in parameter order, and a null issue or league is left out. Example:
     * lotteryId=1, issue=null, league=null, page=1, pagesize=20 gives
     * instant?lotteryId=1&page=1&pageSize=20.
     */
    @GET("instant")//即时比分
    Observable<HttpResult<BN_Score>> getInstantScores(@Query("lotteryId") int lottery_id,
                                               @Query("issue") String issue,
                                               @Query("league") String league,
                                               @Query("page") int page,
                                               @Query("pageSize") int pagesize);

    // 结束比分
    @GET("ending")
    Observable<HttpResult<BN_Score>> getEndingScores(@Query("lotteryId") int lottery_id,
                                             @Query("issue") String issue,
                                             @Query("league") String league,
                                             @Query("page") int page,
                                             @Query("pageSize") int pagesize);

    // 关注比分
    @GET("follow")
    Observable<HttpResult<BN_Score>> getFollowScores(@Query("lotteryId") int lottery_id,
                                             @Query("issue") String issue,
                                             @Query("league") String league,
                                             @Query("page") int page,
                                             @Query("pageSize") int pagesize);

    // 关注比分
    @Headers("Content-type: application/json")
    @POST("follow")
    Observable<HttpResult<BN_BaseObj>> followScore(@Body HM_ScoreFollow hm_score);

    // 取消关注比分
    @Headers("Content-type: application/json")
    @POST("unfollow")
    Observable<HttpResult<BN_BaseObj>> unfollowScore(@Body HM_ScoreFollow hm_score);

    // 指定场次比分
    @GET("specify")
    Observable<HttpResult<BN_OrderScore>> getSpecifiedScores(@Query("lotteryId") int lottery_id, @Query("issue") List<String> issues);

    /**
     * schemeId is a long and is always sent.
     */
    @GET("byScheme")
    Observable<HttpResult<BN_FootballlSchemeScore>> getSchemeScore(@Query("schemeId") long schemeId);

    /**
     * The query key keeps the mixed-case spelling diPlanID exactly as written.
     */
    @GET("byMasterPlan")
    Observable<HttpResult<BN_FootballlSchemeScore>> getMasterPlanScore(@Query("diPlanID") long diPlanID);

    //获取系统配置
    @GET("system/set")
    Observable<HttpResult<BN_SystemSet>> getSystemSet();

    //设置系统配置
    @Headers("Content-type: application/json")
    @POST("system/set")
    Observable<HttpResult<BN_BaseObj>> updateSystemSet(@Body HM_SystemSet hm_systemSet);

    /**
     * Sends lottery as an int, so lottery=0 is still sent.
     */
    @GET("announcement/all")
    Observable<HttpResult<BN_NoticesList>> getAllAnnouncements(@Query("lottery") int lottery);

    /**
     * Posts the feedback as JSON. The reply is a plain BN_BaseObj.
     */
    @Headers("Content-type: application/json")
    @POST("system/feedback")
    Observable<HttpResult<BN_BaseObj>> setFeedback(@Body HM_Feedback hm_feedback);

    /**
     * Paged list whose items come back in a BN_FeedbackResultBody.
     */
    @GET("system/feedback/all")
    Observable<HttpResult<BN_FeedbackResultBody>> getFeedbacks(@Query("page") int page, @Query("pageSize") int pagesize);

    //通知
    @Headers("Content-type: application/json")
    @POST("notify/callback/click")
    Observable<HttpResult<BN_BaseObj>> notifyClick(@Body HM_LogId hm_logId);

    /**
     * Posts the same HM_LogId type as notifyClick, but to the arrive path.
     */
    @Headers("Content-type: application/json")
    @POST("notify/callback/arrive")
    Observable<HttpResult<BN_BaseObj>> notifyArrive(@Body HM_LogId hm_logId);

    /**
     * Posts an HM_OrderComment to a path directly under the base URL, with no prefix.
     */
    @Headers("Content-type: application/json")
    @POST("like")
    Observable<HttpResult<BN_BaseObj>> likeNews(@Body HM_OrderComment hm_orderComment);

    /**
     * Posts the same HM_OrderComment type as likeNews, but to news/complain.
     */
    @Headers("Content-type: application/json")
    @POST("news/complain")
    Observable<HttpResult<BN_BaseObj>> submitNewsComplaint(@Body HM_OrderComment hm_orderComment);

    /**
     * Posts an HM_PlanComment to "comment", while submitPlanComment posts the same type to
     * "di/comment".
     */
    @Headers("Content-type: application/json")
    @POST("comment")
    Observable<HttpResult<BN_BaseObj>> submitComment(@Body HM_PlanComment hm_planComment);

    //大神讨论
    @Headers("Content-type: application/json")
    @POST("di/comment")
    Observable<HttpResult<BN_BaseObj>> submitPlanComment(@Body HM_PlanComment hm_planComment);

    //方案跟单点评查询
    @GET("comment/bySchemeShare")
    Observable<HttpResult<BN_PlanCommentBody>> getSchemeShareComments(@Query("page") int page, @Query("pageSize") int pagesize, @Query("target") long target);

    //根据大神方案查询讨论,按方案Id
    @GET("di/comment/byPlan")
    Observable<HttpResult<BN_PlanCommentBody>> getPlanComments(@Query("page") int page, @Query("pageSize") int pagesize, @Query("planId") long planId);

    //删除方案讨论根据讨论Id
    @Headers("Content-type: application/json")
    @POST("comment/delete")
    Observable<HttpResult<BN_BaseObj>> deleteComment(@Body HM_id hm_id);

    //删除大神方案讨论根据讨论Id
    @Headers("Content-type: application/json")
    @POST("di/comment/delete")
    Observable<HttpResult<BN_BaseObj>> deletePlanComment(@Body HM_id hm_id);

    /**
     * lottery is a String here, so null is left out. The reply is a single BN_HomeBanner, not a
     * banner body.
     */
    @GET("banner/byBet")
    Observable<HttpResult<BN_HomeBanner>> getBetBanners(@Query("lottery") String lottery);

    /**
     * Sends uid as an int and uses no paging.
     */
    @GET("di/plan/rangeBetting")
    Observable<HttpResult<BN_Master_Recommend_Body>> getRangeBettingPlans(@Query("uid") int uid);

    /**
     * The Java parameter id goes out under the query key uid. A null filter is dropped, but page
     * and pageSize are always sent.
     */
    @GET("di/plan/listHistory")
    Observable<HttpResult<BN_Master_Recommend_Body>> getMasterHistoryPlans(@Query("uid") int id, @Query("filter") String filter, @Query("page") int page, @Query("pageSize") int pagesize);

    /**
     * Sends the same GET as checkMasterValidByUid: same path, no parameters, same reply type.
     */
    @GET("master/valid")
    Observable<HttpResult<BN_BaseObj>> checkMasterValid();


    /**
     * Paged list parsed into the shared recommend body type.
     */
    @GET("di/plan/listAllBetting")
    Observable<HttpResult<BN_Master_Recommend_Body>> getAllBettingPlanList(@Query("page") int page, @Query("pageSize") int pagesize);

    /**
     * Same paging shape and reply type as the list above.
     */
    @GET("di/plan/pageHotBetting")
    Observable<HttpResult<BN_Master_Recommend_Body>> getHotBettingPage(@Query("page") int page, @Query("pageSize") int pagesize);

    /**
     * Same paging shape and reply type as the hot-betting page.
     */
    @GET("di/plan/pageFreeBetting")
    Observable<HttpResult<BN_Master_Recommend_Body>> getFreeBettingPage(@Query("page") int page, @Query("pageSize") int pagesize);

    /**
     * Sends uid as an int. The path sits under "master/", not "di/plan/", yet the reply type is
     * the same.
     */
    @GET("master/listBetting")
    Observable<HttpResult<BN_Master_Recommend_Body>> getMasterBettingPlans(@Query("uid") int uid);


}
