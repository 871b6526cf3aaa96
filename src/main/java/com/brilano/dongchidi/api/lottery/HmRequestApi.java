package com.brilano.dongchidi.api.lottery;

import android.content.Context;

import com.common.android.library_common.http.LifecycleEvent;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.RetrofitHelper;
import com.brilano.dongchidi.api.BaseRequest;
import com.brilano.dongchidi.api.chi.ChiApi;
import com.brilano.dongchidi.bean.comment.HM_OrderComment;
import com.brilano.dongchidi.bean.comment.HM_PlanComment;
import com.brilano.dongchidi.bean.find.HM_ShareOrder;
import com.brilano.dongchidi.bean.god.hm.HM_BettingContent;
import com.brilano.dongchidi.bean.god.hm.HM_BettingValid;
import com.brilano.dongchidi.bean.god.hm.HM_CreateRedpacket;
import com.brilano.dongchidi.bean.god.hm.HM_Di;
import com.brilano.dongchidi.bean.god.hm.HM_GoalCreate;
import com.brilano.dongchidi.bean.god.hm.HM_Intro;
import com.brilano.dongchidi.bean.god.hm.HM_LiaoGteRequest;
import com.brilano.dongchidi.bean.god.hm.HM_LiaoReplay;
import com.brilano.dongchidi.bean.god.hm.HM_PlanBet;
import com.brilano.dongchidi.bean.live.HM_Gag;
import com.brilano.dongchidi.bean.live.hm.HM_BizCode;
import com.brilano.dongchidi.bean.live.hm.HM_CreateGte;
import com.brilano.dongchidi.bean.login.hm.HM_UID;
import com.brilano.dongchidi.bean.my.hm.HM_Feedback;
import com.brilano.dongchidi.bean.my.hm.HM_SystemSet;
import com.brilano.dongchidi.bean.my.news.hm.HM_LogId;
import com.brilano.dongchidi.bean.my.news.hm.HM_id;
import com.brilano.dongchidi.bean.score.hm.HM_ScoreFollow;
import com.brilano.dongchidi.utils.AppConstants;

import rx.subjects.PublishSubject;

import java.util.List;

/**
 * 数据请求类
 */
public class HmRequestApi extends BaseRequest {
    /**
     * These initializers run once, when the class loads, so by themselves they would keep the
     * domains set at that moment. Each method that sends a request overwrites them through
     * refreshServicePaths before reading them.
     */
    static String liveServicePath = AppConstants.DOMAIN_LIVE_API; // 直播
    static String godServicePath = AppConstants.DOMAIN_NEWS_API; // 爆料
    static String userServicePath = AppConstants.DOMAIN_MASTER_API; // 大神
    static String scoreServicePath = AppConstants.DOMAIN_SCORE_API; // 赛事比分
    static String commentServicePath = AppConstants.DOMAIN_LIAO_API; // 爆料评论

    // 每次请求前重新读取域名，域名可能在运行时被切换
    protected static void refreshServicePaths() {
        // Pair each field with the same AppConstants entry as its initializer above, so a field
        // means the same host before and after the first request.
        liveServicePath = AppConstants.DOMAIN_LIVE_API; // 直播
        godServicePath = AppConstants.DOMAIN_NEWS_API; // 爆料
        userServicePath = AppConstants.DOMAIN_MASTER_API; // 大神
        scoreServicePath = AppConstants.DOMAIN_SCORE_API; // 赛事比分
        commentServicePath = AppConstants.DOMAIN_LIAO_API; // 爆料评论
    }

    /**
     * 获取首页banner数据
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getHomeBanners(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        // Refresh has to run before createService. The next line reads godServicePath, so with the
        // two swapped the service would be built against the domain from the previous call.
        refreshServicePaths();
        // The service is built on every call from the current base URL and never kept in a field,
        // so a domain switch reaches the next request without any other reset.
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // subscriber, showDialog and callback are passed on unchanged. Every method in this class
        // that sends a request follows these same three steps: refresh, create, request.
        request(activity, api.getBanners(), subscriber, showDialog, callback);
    }

    /**
     * 获取投注banner数据
     *
     * @param activity
     * @param key
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getBetBanners(Context activity, String key, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // key goes to getBetBanners as given, with no check for null or empty here.
        request(activity, api.getBetBanners(key), subscriber, showDialog, callback);
    }

    /**
     * 首页公告
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getAnnouncements(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Sent to the news host, like the other banner and announcement reads.
        request(activity, api.getAnnouncements(), subscriber, showDialog, callback);
    }

    /**
     * 公告中心
     *
     * @param activity
     * @param index
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getNotices(Context activity, int index, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // index is forwarded as the only argument of getAllAnnouncements, with no range check.
        request(activity, api.getAllAnnouncements(index), subscriber, showDialog, callback);
    }

    /**
     * 投注公告
     *
     * @param activity
     * @param pageId
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getBetAnnouncements(Context activity, int pageId, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // pageId is forwarded unchanged, with no lower bound applied here.
        request(activity, api.getBetAnnouncements(pageId), subscriber, showDialog, callback);
    }

    /**
     * 校验大神资格
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void checkMasterValid(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        // Goes to the master host, and the call has no argument. checkMasterValidByUid below uses the
        // same endpoint, which also takes none.
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        request(activity, api.checkMasterValid(), subscriber, showDialog, callback);
    }

    /**
     * 保存系统设置
     *
     * @param activity
     * @param system
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void saveSystemSet(Context activity, HM_SystemSet system, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        // Saved to the news host. getSystemSet reads the settings back from the same host, so
        // both must move together if the host changes.
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        request(activity, api.updateSystemSet(system), subscriber, showDialog, callback);
    }

    /**
     * 即时比分列表
     *
     * @param activity
     * @param page
     * @param type
     * @param league
     * @param firstLeagueId
     * @param secondLeagueId
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getInstantScores(Context activity, int page, String type, String league, int firstLeagueId, int secondLeagueId, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, scoreServicePath);
        // The five filters go in the same order as in getEndingScores and getFollowScores.
        request(activity, api.getInstantScores(page, type, league, firstLeagueId, secondLeagueId), subscriber, showDialog, callback);
    }

    /**
     * 已结束比分列表
     *
     * @param activity
     * @param page
     * @param type
     * @param league
     * @param firstLeagueId
     * @param secondLeagueId
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getEndingScores(Context activity, int page, String type, String league, int firstLeagueId, int secondLeagueId, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, scoreServicePath);
        // It takes the same filter arguments as getInstantScores.
        request(activity, api.getEndingScores(page, type, league, firstLeagueId, secondLeagueId), subscriber, showDialog, callback);
    }

    /**
     * 关注的比分列表
     *
     * @param activity
     * @param page
     * @param type
     * @param league
     * @param firstLeagueId
     * @param secondLeagueId
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getFollowScores(Context activity, int page, String type, String league, int firstLeagueId, int secondLeagueId, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, scoreServicePath);
        // It uses the same filter order as the two methods above.
        request(activity, api.getFollowScores(page, type, league, firstLeagueId, secondLeagueId), subscriber, showDialog, callback);
    }

    /**
     * 关注比赛
     *
     * @param activity
     * @param score
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void followScore(Context activity, HM_ScoreFollow score, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, scoreServicePath);
        // followScore and unfollowScore send the same HM_ScoreFollow body and differ only in
        // endpoint.
        request(activity, api.followScore(score), subscriber, showDialog, callback);
    }

    /**
     * 取消关注比赛
     *
     * @param activity
     * @param score
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void unfollowScore(Context activity, HM_ScoreFollow score, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, scoreServicePath);
        // The body is the same type as in followScore. Only the endpoint decides whether the
        // follow is added or removed.
        request(activity, api.unfollowScore(score), subscriber, showDialog, callback);
    }

    /**
     * 资讯横版轮播
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getNewsBanners(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // News-host banner read, with no parameters.
        request(activity, api.getNewsBanners(), subscriber, showDialog, callback);
    }

    /**
     * 资讯分类
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getNewsCategories(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Version one of the category list. getNewsCategoriesV2 below reads version two, so callers
        // choose the format by which method they call.
        request(activity, api.getNewsCategories(), subscriber, showDialog, callback);
    }

    /**
     * 资讯分类(V2)
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getNewsCategoriesV2(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // The V2 category endpoint, on the same news host as version one.
        request(activity, api.getNewsCategoriesV2(), subscriber, showDialog, callback);
    }

    /**
     * 热门资讯
     *
     * @param activity
     * @param page
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getHotNews(Context activity, int page, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // page and pageSize are forwarded as given. Zero or negative values are not checked here.
        request(activity, api.getHotNews(page, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 今日热门资讯
     *
     * @param activity
     * @param index
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getNewsList(Context activity, int index, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // index and pageSize are forwarded unchanged to the today-only hot list.
        request(activity, api.getTodayHotNews(index, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 根据code查询资讯列表
     *
     * @param activity
     * @param code
     * @param index
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getNewsListByCode(Context activity, String code, int index, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // code goes to getNewsListByCode as a category code, not free search text.
        request(activity, api.getNewsListByCode(code, index, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 获取期号列表
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getQdIssues(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Returns the issue list. getQdNewsByIssue takes one of those issue strings to query news.
        request(activity, api.getQdIssues(), subscriber, showDialog, callback);
    }

    /**
     * 根据期号查询资讯
     *
     * @param activity
     * @param issue
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getQdNewsByIssue(Context activity, String issue, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // issue is passed through as a string, with no format check here.
        request(activity, api.getQdNewsByIssue(issue), subscriber, showDialog, callback);
    }

    /**
     * 收藏的资讯
     *
     * @param activity
     * @param index
     * @param page
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getCollectedNews(Context activity, int index, int page, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // The second argument, named page, is passed into the second position of getCollectedNews.
        request(activity, api.getCollectedNews(index, page), subscriber, showDialog, callback);
    }

    /**
     * 全部资讯评论
     *
     * @param activity
     * @param page
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getAllNewsComments(Context activity, int page, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Paging arguments are passed unchanged to the all-comments endpoint.
        request(activity, api.getAllNewsComments(page, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 删除评论
     *
     * @param activity
     * @param hmId
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void removeNewsComment(Context activity, HM_id hmId, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // This removes a news comment on the news host. The other HM_id deletions below
        // (deletePlanComment, deleteComment, deleteOrderShare) go to the master host.
        request(activity, api.removeNewsComment(hmId), subscriber, showDialog, callback);
    }

    /**
     * 首页弹窗活动
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getActivityPop(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Pop-up activity read from the news host, with no arguments.
        request(activity, api.getPopActivities(), subscriber, showDialog, callback);
    }

    /**
     * 已废弃，不发送任何请求
     *
     * @param activity
     * @param id
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    @Deprecated
    public static void removedLogStart(Context activity, HM_LogId id, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
    }

    /**
     * 已废弃，不发送任何请求
     *
     * @param activity
     * @param id
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    @Deprecated
    public static void removedLogStop(Context activity, HM_LogId id, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
    }

    /**
     * 根据code查询赛事分析数据
     *
     * @param activity
     * @param code
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getFootballAnalyse(Context activity, String code, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Uses the match code. getLiveFootballAnalyse queries a different endpoint with a
        // bizCode, so the two identifiers are not interchangeable.
        request(activity, api.getFootballAnalyse(code), subscriber, showDialog, callback);
    }

    /**
     * 根据bizCode查询赛事分析数据
     *
     * @param activity
     * @param bizCode
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getLiveFootballAnalyse(Context activity, String bizCode, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Takes bizCode, not code, and calls the live-analysis endpoint on the news host.
        request(activity, api.getLiveFootballAnalyse(bizCode), subscriber, showDialog, callback);
    }

    /**
     * 查询全部赛事分析数据
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getAllFootballAnalyses(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Reads all analyses, with no paging arguments.
        request(activity, api.getAllFootballAnalyses(), subscriber, showDialog, callback);
    }

    /**
     * 意见中心
     *
     * @param activity
     * @param page
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getFeedbacks(Context activity, int page, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Feedback list on the master host. New feedback is sent by submitFeedback through ChiApi
        // on the live host.
        request(activity, api.getFeedbacks(page, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 查询首页方案
     *
     * @param activity
     * @param keyWord
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getIndexBettingPlans(Context activity, String keyWord, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // keyWord is forwarded as is. An empty or null value is not filtered here.
        request(activity, api.getIndexBettingPlans(keyWord), subscriber, showDialog, callback);
    }

    /**
     * 查询推荐列表
     *
     * @param activity
     * @param index
     * @param page
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getAllBettingPlanList(Context activity, int index, int page, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // index and page are passed in that order to getAllBettingPlanList.
        request(activity, api.getAllBettingPlanList(index, page), subscriber, showDialog, callback);
    }

    /**
     * 分页查询全部方案
     *
     * @param activity
     * @param keyWord
     * @param pageIndex
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getAllBettingPlans(Context activity, String keyWord, int pageIndex, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Argument order is keyWord, pageIndex, pageSize, matching the endpoint's signature.
        request(activity, api.getAllBettingPlans(keyWord, pageIndex, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 查询方案
     *
     * @param activity
     * @param index
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getMasterRecommend(Context activity, int index, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // index is the only argument of getBettingPlans.
        request(activity, api.getBettingPlans(index), subscriber, showDialog, callback);
    }

    /**
     * 按范围查询方案
     *
     * @param activity
     * @param index
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getRangeBettingPlans(Context activity, int index, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        request(activity, api.getRangeBettingPlans(index), subscriber, showDialog, callback);
    }

    /**
     * 查询大神方案
     *
     * @param activity
     * @param id
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getMasterBettingPlans(Context activity, int id, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // id is an int here, while other master-related ids in this class are long.
        request(activity, api.getMasterBettingPlans(id), subscriber, showDialog, callback);
    }

    /**
     * 查询大神历史方案
     *
     * @param activity
     * @param keyWord
     * @param type
     * @param pageIndex
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getMasterHistoryPlans(Context activity, int keyWord, String type, int pageIndex, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // keyWord is an int in this method, not a string, and comes before type in the argument
        // order.
        request(activity, api.getMasterHistoryPlans(keyWord, type, pageIndex, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 查询认证排行
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getCertifiedRanking(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Certified ranking on the master host.
        request(activity, api.getCertifiedRanking(), subscriber, showDialog, callback);
    }

    /**
     * 查询串关作者
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getComboAuthors(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        // Combo authors come from the comment host, unlike the ranking reads around it, which use
        // the master host.
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        request(activity, api.getComboAuthors(), subscriber, showDialog, callback);
    }

    /**
     * 查询收益排行
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getProfitRanking(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Profit ranking on the master host.
        request(activity, api.getProfitRanking(), subscriber, showDialog, callback);
    }

    /**
     * 查询实力排行
     *
     * @param activity
     * @param userId
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getStrengthRanking(Context activity, int userId, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // userId is forwarded as the only argument.
        request(activity, api.getStrengthRanking(userId), subscriber, showDialog, callback);
    }

    /**
     * 分页查询实力作者
     *
     * @param activity
     * @param pageIndex
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getStrengthAuthorPage(Context activity, int pageIndex, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        // Strength-author paging runs on the comment host, while the strength ranking above uses
        // the master host.
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        request(activity, api.getStrengthAuthorPage(pageIndex, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 明星作者
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getStarAuthors(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        // Star authors come from the comment host.
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        request(activity, api.getStarAuthors(), subscriber, showDialog, callback);
    }

    /**
     * 搜索作者
     *
     * @param activity
     * @param ids
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void searchLiaoAuthors(Context activity, String ids, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        // ids is one string and is passed through without being split or checked.
        request(activity, api.searchLiaoAuthors(ids), subscriber, showDialog, callback);
    }

    /**
     * 新人排行
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getFreshRanking(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // New-member ranking on the master host.
        request(activity, api.getFreshRanking(), subscriber, showDialog, callback);
    }

    /**
     * 红单作者
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getRedAuthors(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Red-list authors on the master host.
        request(activity, api.getRedAuthors(), subscriber, showDialog, callback);
    }

    /**
     * 查询作者详情
     *
     * @param activity
     * @param id
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getMasterDetail(Context activity, int id, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        // Author detail is read from the comment host.
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        request(activity, api.getLiaoAuthorInfo(id), subscriber, showDialog, callback);
    }

    /**
     * 查询大神记录
     *
     * @param activity
     * @param index
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getMasterRecords(Context activity, int index, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // index is forwarded to getMasterRecords unchanged.
        request(activity, api.getMasterRecords(index), subscriber, showDialog, callback);
    }

    /**
     * 查询关注的方案
     *
     * @param activity
     * @param pageIndex
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getFollowedPlans(Context activity, int pageIndex, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Followed plans use pageIndex and pageSize in that order.
        request(activity, api.getFollowedPlans(pageIndex, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 根据id查询大神方案
     *
     * @param activity
     * @param index
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getMasterPlan(Context activity, int index, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // index is used as the plan id for getMasterPlanById.
        request(activity, api.getMasterPlanById(index), subscriber, showDialog, callback);
    }

    /**
     * 拉取已关注的用户列表
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getFollowedMasters(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Followed masters, with no paging arguments.
        request(activity, api.getFollowedMasters(), subscriber, showDialog, callback);
    }

    /**
     * 分页拉取已关注的大神
     *
     * @param activity
     * @param page
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getIdolAuthorPage(Context activity, int page, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        request(activity, api.getIdolAuthorPage(page, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 根据uid校验大神资格
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void checkMasterValidByUid(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // No uid is passed from here. The endpoint is called without arguments.
        request(activity, api.checkMasterValidByUid(), subscriber, showDialog, callback);
    }

    /**
     * 校验指定di
     *
     * @param activity
     * @param id
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void checkIsSelf(Context activity, int id, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // id is forwarded to validateSpecifyDi.
        request(activity, api.validateSpecifyDi(id), subscriber, showDialog, callback);
    }

    /**
     * 关注用户
     *
     * @param activity
     * @param uid
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void followMaster(Context activity, HM_UID uid, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // The HM_UID body is the same type used by unfollowMaster to unfollow.
        request(activity, api.followMaster(uid), subscriber, showDialog, callback);
    }

    /**
     * 取消关注用户
     *
     * @param activity
     * @param uid
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void unfollowMaster(Context activity, HM_UID uid, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Only the endpoint differs from followMaster.
        request(activity, api.cancelFollowMaster(uid), subscriber, showDialog, callback);
    }

    /**
     * 更新个人简介
     *
     * @param activity
     * @param intro
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void submitIntro(Context activity, HM_Intro intro, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Intro updates go to the master host.
        request(activity, api.updateIntro(intro), subscriber, showDialog, callback);
    }

    /**
     * 获取大神banner
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getMasterBanners(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Master banners are read from the news host, not the master host.
        request(activity, api.getMasterBanners(), subscriber, showDialog, callback);
    }

    /**
     * 获取推单banner
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getTuidanBanners(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Tuidan banners come from the news host.
        request(activity, api.getTuidanBanners(), subscriber, showDialog, callback);
    }

    /**
     * 跟单
     *
     * @param activity
     * @param bet
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void placeBet(Context activity, HM_PlanBet bet, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Plan bets go to the news host, while submitBetting and validateBetting use the master
        // host.
        request(activity, api.placePlanBet(bet), subscriber, showDialog, callback);
    }

    /**
     * 回报率列表
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getBetRateList(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Rate list on the master host. getBetRates, further down, calls a separate endpoint.
        request(activity, api.getBetRateList(), subscriber, showDialog, callback);
    }

    /**
     * 校验申请状态
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void validateApplyState(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        request(activity, api.validateApplyState(), subscriber, showDialog, callback);
    }

    /**
     * 查询当前各赛事比分
     *
     * @param activity
     * @param id
     * @param code
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getSpecifiedScores(Context activity, int id, List<String> code, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, scoreServicePath);
        // The code list is forwarded whole. An empty list is not short-circuited here.
        request(activity, api.getSpecifiedScores(id, code), subscriber, showDialog, callback);
    }

    /**
     * 查询方案比分
     *
     * @param activity
     * @param id
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getSchemeScore(Context activity, long id, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, scoreServicePath);
        // id is a long, forwarded to the scheme-score endpoint on the score host.
        request(activity, api.getSchemeScore(id), subscriber, showDialog, callback);
    }

    /**
     * 查询大神方案比分
     *
     * @param activity
     * @param id
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getMasterPlanScore(Context activity, long id, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, scoreServicePath);
        request(activity, api.getMasterPlanScore(id), subscriber, showDialog, callback);
    }

    /**
     * 创建红包
     *
     * @param activity
     * @param redpacket
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void createRedpacket(Context activity, HM_CreateRedpacket redpacket, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Red packet creation is on the master host.
        request(activity, api.createRedpacket(redpacket), subscriber, showDialog, callback);
    }

    /**
     * 抢红包
     *
     * @param activity
     * @param di
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void drawRedpacket(Context activity, HM_Di di, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // The HM_Di body is sent to drawRedpacket to claim a packet.
        request(activity, api.drawRedpacket(di), subscriber, showDialog, callback);
    }

    /**
     * 查询发出的未过期红包
     *
     * @param activity
     * @param userId
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getMasterRedpacket(Context activity, long userId, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // userId is a long here, while getStrengthRanking takes an int userId.
        request(activity, api.getActiveRedpackets(userId), subscriber, showDialog, callback);
    }

    /**
     * 查询某个红包的领取记录
     *
     * @param activity
     * @param id
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getRedpacketRecords(Context activity, long id, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // id selects one red packet, and the endpoint returns its claim records.
        request(activity, api.getRedpacketRecords(id), subscriber, showDialog, callback);
    }

    /**
     * 红包统计
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getRedpacketReport(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        request(activity, api.getRedpacketReport(), subscriber, showDialog, callback);
    }

    /**
     * 查询发过的红包
     *
     * @param activity
     * @param id
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getRedpacketHistory(Context activity, long id, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // The long id is forwarded to getRedpacketHistory.
        request(activity, api.getRedpacketHistory(id), subscriber, showDialog, callback);
    }

    /**
     * 查询全部未过期红包
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getAllActiveRedpackets(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // All unexpired red packets, with no user filter passed from here.
        request(activity, api.getAllActiveRedpackets(), subscriber, showDialog, callback);
    }

    /**
     * 提交资讯投诉
     *
     * @param activity
     * @param comment
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void submitNewsComplaint(Context activity, HM_OrderComment comment, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Complaints go to the news host. sendLike uses the same body type but goes to the master
        // host.
        request(activity, api.submitNewsComplaint(comment), subscriber, showDialog, callback);
    }

    /**
     * 资讯点赞
     *
     * @param activity
     * @param comment
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void sendLike(Context activity, HM_OrderComment comment, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // This likes a news item, on the master host, even though the comment body type matches
        // submitNewsComplaint.
        request(activity, api.likeNews(comment), subscriber, showDialog, callback);
    }

    /**
     * 提交方案评论
     *
     * @param activity
     * @param comment
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void submitPlanComment(Context activity, HM_PlanComment comment, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Plan comments are submitted on the master host.
        request(activity, api.submitPlanComment(comment), subscriber, showDialog, callback);
    }

    /**
     * 删除方案评论
     *
     * @param activity
     * @param hmId
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void deletePlanComment(Context activity, HM_id hmId, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // This deletes a plan comment through deletePlanComment.
        request(activity, api.deletePlanComment(hmId), subscriber, showDialog, callback);
    }

    /**
     * 查询方案评论
     *
     * @param activity
     * @param pageIndex
     * @param pageSize
     * @param sid
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getPlanComments(Context activity, int pageIndex, int pageSize, long sid, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // sid is a long and is passed third, after the paging pair.
        request(activity, api.getPlanComments(pageIndex, pageSize, sid), subscriber, showDialog, callback);
    }

    /**
     * 查询发现首页最新爆料
     *
     * @param activity
     * @param pageIndex
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getDiscoveryIndex(Context activity, int pageIndex, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Discovery index paging on the news host.
        request(activity, api.getDiscoveryIndex(pageIndex, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 全部晒单
     *
     * @param activity
     * @param pageIndex
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getAllShareOrders(Context activity, int pageIndex, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // All share orders, with paging arguments forwarded.
        request(activity, api.getAllShareOrders(pageIndex, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 精华晒单
     *
     * @param activity
     * @param pageIndex
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getJhShareOrders(Context activity, int pageIndex, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Featured share orders, using the same paging shape as the other share-order lists.
        request(activity, api.getJhShareOrders(pageIndex, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 我的晒单
     *
     * @param activity
     * @param pageIndex
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getSelfShareOrders(Context activity, int pageIndex, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // The current user's share orders. No user id is passed from here.
        request(activity, api.getSelfShareOrders(pageIndex, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 获取发现页banner
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getDiscoveryBanners(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        request(activity, api.getDiscoveryBanners(), subscriber, showDialog, callback);
    }

    /**
     * 获取直播banner
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getLiveBannersByLive(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Live banners are read from the news host through getLiveBannersByLive.
        request(activity, api.getLiveBannersByLive(), subscriber, showDialog, callback);
    }

    /**
     * 获取发现页分类banner
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getDiscoveryCategoryBanners(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Discovery category banners on the news host.
        request(activity, api.getDiscoveryCategoryBanners(), subscriber, showDialog, callback);
    }

    /**
     * 分享预测
     *
     * @param activity
     * @param order
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void shareOrder(Context activity, HM_ShareOrder order, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Sharing goes to the master host, while share-order reads use the news host.
        request(activity, api.shareOrder(order), subscriber, showDialog, callback);
    }

    /**
     * 查询大神晒单
     *
     * @param activity
     * @param type
     * @param pageIndex
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getMasterShareOrders(Context activity, int type, int pageIndex, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // type comes before the paging pair.
        request(activity, api.getMasterShareOrders(type, pageIndex, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 查询晒单详情
     *
     * @param activity
     * @param id
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getOrderShareDetail(Context activity, long id, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // The long id selects one share order.
        request(activity, api.getShareOrder(id), subscriber, showDialog, callback);
    }

    /**
     * 查询晒单评论
     *
     * @param activity
     * @param pageIndex
     * @param pageSize
     * @param sid
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getOrderShareComments(Context activity, int pageIndex, int pageSize, long sid, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Share comments are read from the master host. sid is passed third, as in
        // getPlanComments.
        request(activity, api.getSchemeShareComments(pageIndex, pageSize, sid), subscriber, showDialog, callback);
    }

    /**
     * 删除评论
     *
     * @param activity
     * @param hmId
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void deleteComment(Context activity, HM_id hmId, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // This deletes a comment on the master host with the HM_id body.
        request(activity, api.deleteComment(hmId), subscriber, showDialog, callback);
    }

    /**
     * 提交评论
     *
     * @param activity
     * @param comment
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void sendShareOrderComment(Context activity, HM_PlanComment comment, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // This calls submitComment, not submitPlanComment, although both take HM_PlanComment.
        request(activity, api.submitComment(comment), subscriber, showDialog, callback);
    }

    /**
     * 删除晒单
     *
     * @param activity
     * @param hmId
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void deleteOrderShare(Context activity, HM_id hmId, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Share orders are removed on the master host, while they are read from the news host.
        request(activity, api.removeShareOrder(hmId), subscriber, showDialog, callback);
    }

    /**
     * 获取用户中心轮播图
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getUCenterBanners(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // User-centre banners on the news host.
        request(activity, api.getUCenterBanners(), subscriber, showDialog, callback);
    }

    /**
     * 查询资讯列表
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getQdNewsList(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // The news list has no paging arguments.
        request(activity, api.getQdNewsList(), subscriber, showDialog, callback);
    }

    /**
     * -----------------------------------------直播---------------------------------------------------
     * <p>
     * 开启直播
     *
     * @param activity
     * @param gte
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void createGte(Context activity, HM_CreateGte gte, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, liveServicePath);
        // Live creation is the first call in this class on the live host.
        request(activity, api.createLiveGte(gte), subscriber, showDialog, callback);
    }

    /**
     * 直播列表
     *
     * @param activity
     * @param pageIndex
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void fetchLiveRange(Context activity, int pageIndex, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, liveServicePath);
        // Paging arguments are forwarded to the live list.
        request(activity, api.getLiveRange(pageIndex, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 查看主播
     *
     * @param activity
     * @param id
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getLiveAuthor(Context activity, long id, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, liveServicePath);
        // id is a long and identifies the anchor.
        request(activity, api.getLiveAuthor(id), subscriber, showDialog, callback);
    }

    /**
     * 查看主播的直播列表
     *
     * @param activity
     * @param id
     * @param pageIndex
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getLiveRangeByAuthor(Context activity, long id, int pageIndex, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, liveServicePath);
        // Argument order is anchor id, pageIndex, pageSize.
        request(activity, api.getLiveRangeByAuthor(id, pageIndex, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 我的主播信息
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getSelfLiveAuthor(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, liveServicePath);
        // The current user's anchor info. No id is passed.
        request(activity, api.getSelfLiveAuthor(), subscriber, showDialog, callback);
    }

    /**
     * 校验主播
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void checkAuthor(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, liveServicePath);
        // The anchor check has no arguments.
        request(activity, api.checkAuthor(), subscriber, showDialog, callback);
    }

    /**
     * 直播公告
     *
     * @param activity
     * @param keyword
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getLiveAnnouncements(Context activity, String keyword, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, liveServicePath);
        // keyword is forwarded as given to the live announcement endpoint.
        request(activity, api.getLiveAnnouncements(keyword), subscriber, showDialog, callback);
    }

    /**
     * 根据code查询公告
     *
     * @param activity
     * @param code
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getAnnouncementsByCode(Context activity, String code, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // This is in the live section but reads from the news host.
        request(activity, api.getAnnouncementsByCode(code), subscriber, showDialog, callback);
    }

    /**
     * 最新直播
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getLatestLive(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, liveServicePath);
        // The latest live read has no arguments.
        request(activity, api.getLatestLive(), subscriber, showDialog, callback);
    }

    /**
     * 主播最新直播
     *
     * @param activity
     * @param id
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getMasterLive(Context activity, long id, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, liveServicePath);
        // The long id selects the anchor whose latest live is returned.
        request(activity, api.getLatestLiveByAuthor(id), subscriber, showDialog, callback);
    }

    /**
     * 根据bizCode查询直播
     *
     * @param activity
     * @param bizCode
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getLiveByBizCode(Context activity, String bizCode, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, liveServicePath);
        // Live lookup by bizCode on the live host.
        request(activity, api.getLiveByBizCode(bizCode), subscriber, showDialog, callback);
    }

    /**
     * 禁言用户
     *
     * @param activity
     * @param gag
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void muteUser(Context activity, HM_Gag gag, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, liveServicePath);
        // muteUser and unmuteUser send the same HM_Gag body, and only the endpoint differs.
        request(activity, api.muteLiveUser(gag), subscriber, showDialog, callback);
    }

    /**
     * 取消禁言
     *
     * @param activity
     * @param gag
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void unmuteUser(Context activity, HM_Gag gag, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, liveServicePath);
        // Calls cancelLiveGag with the same body type used to mute.
        request(activity, api.cancelLiveGag(gag), subscriber, showDialog, callback);
    }

    /**
     * 直播观众
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getGagStatus(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, liveServicePath);
        // This reads the live audience and takes no arguments.
        request(activity, api.getLiveAudience(), subscriber, showDialog, callback);
    }

    /**
     * 直播banner
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getLiveBanners(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Live banners come from the news host.
        request(activity, api.getLiveBanners(), subscriber, showDialog, callback);
    }

    /**
     * 直播活动banner
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getLiveActivityBanners(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Live activity banners also come from the news host.
        request(activity, api.getLiveActivityBanners(), subscriber, showDialog, callback);
    }

    /**
     * 获取进入直播间的用户签名
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getLiveUserSig(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, liveServicePath);
        // Fetches the user signature for entering a live room, from the live host.
        request(activity, api.getLiveUserSig(), subscriber, showDialog, callback);
    }

    /**
     * 播单删除
     *
     * @param activity
     * @param live
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void deleteByBizCode(Context activity, HM_BizCode live, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, liveServicePath);
        request(activity, api.deleteByBizCode(live), subscriber, showDialog, callback);
    }

    /**
     * 料首页
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getLiaoIndex(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, liveServicePath);
        // The liao index is read from the live host, unlike the other liao calls, which use the
        // comment host.
        request(activity, api.getLiaoIndex(), subscriber, showDialog, callback);
    }

    /**
     * 热门作者
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getHotLiaoAuthors(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        // Hot authors come from the comment host.
        request(activity, api.getHotLiaoAuthors(), subscriber, showDialog, callback);
    }

    /**
     * 人气作者
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getPopularLiaoAuthors(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        // Popular authors come from the comment host.
        request(activity, api.getPopularLiaoAuthors(), subscriber, showDialog, callback);
    }

    /**
     * 查询回报率
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getBetRates(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Bet rates come from the master host.
        request(activity, api.getBetRates(), subscriber, showDialog, callback);
    }

    /**
     * 查询跟投设置
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getFollowBettingConfig(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Follow-betting config on the master host.
        request(activity, api.getFollowBettingConfig(), subscriber, showDialog, callback);
    }

    /**
     * 大神排行首页
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getMasterRankingIndex(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Master ranking index on the master host.
        request(activity, api.getMasterRankingIndex(), subscriber, showDialog, callback);
    }

    /**
     * 大神预览信息
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getMasterPreviewInfo(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Master preview info, with no id passed from here.
        request(activity, api.getMasterPreviewInfo(), subscriber, showDialog, callback);
    }

    /**
     * 比分列表
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getScoreList(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, scoreServicePath);
        // The score list has no filters, unlike the score lists above.
        request(activity, api.getScoreList(), subscriber, showDialog, callback);
    }

    /**
     * 创建目标方案
     *
     * @param activity
     * @param create
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void createGoal(Context activity, HM_GoalCreate create, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Goal creation on the master host.
        request(activity, api.createGoal(create), subscriber, showDialog, callback);
    }

    /**
     * 校验投注
     *
     * @param activity
     * @param valid
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void validateBetting(Context activity, HM_BettingValid valid, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // validateBetting and submitBetting send the same HM_BettingValid body to different
        // endpoints.
        request(activity, api.validateBetting(valid), subscriber, showDialog, callback);
    }

    /**
     * 提交投注
     *
     * @param activity
     * @param valid
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void submitBetting(Context activity, HM_BettingValid valid, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Submits the bet with the same body type that validateBetting checks.
        request(activity, api.submitBetting(valid), subscriber, showDialog, callback);
    }

    /**
     * 料分页
     *
     * @param activity
     * @param pageIndex
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void fetchLiaoPage(Context activity, int pageIndex, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        // Liao paging on the comment host.
        request(activity, api.getLiaoPage(pageIndex, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 直播信息
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void fetchLiveInfo(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, liveServicePath);
        // Live info with no arguments.
        request(activity, api.getLiveInfo(), subscriber, showDialog, callback);
    }

    /**
     * 直播分页
     *
     * @param activity
     * @param pageIndex
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void fetchLivePage(Context activity, int pageIndex, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, liveServicePath);
        // Live paging on the live host.
        request(activity, api.getLivePage(pageIndex, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 查询大神信息
     *
     * @param activity
     * @param id
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void fetchMasterInfo(Context activity, long id, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // id is a long here.
        request(activity, api.getMasterInfo(id), subscriber, showDialog, callback);
    }

    /**
     * 查询最低回报率
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getMinBettingProfitRate(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Reads the minimum profit rate, with no arguments.
        request(activity, api.getMinBettingProfitRate(), subscriber, showDialog, callback);
    }

    /**
     * 检验投注内容
     *
     * @param activity
     * @param content
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void validateLiaoBetting(Context activity, HM_BettingContent content, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        // Checks betting content on the comment host.
        request(activity, api.validateLiaoBetting(content), subscriber, showDialog, callback);
    }

    /**
     * 提交信息
     *
     * @param activity
     * @param request
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void submitLiaoRequest(Context activity, HM_LiaoGteRequest request, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        // The parameter named request does not hide the inherited request(...) method. Java looks
        // up method names apart from variable names, so this call still reaches BaseRequest's
        // method, and the parameter is only the body passed to requestLiaoBettingGte.
        request(activity, api.requestLiaoBettingGte(request), subscriber, showDialog, callback);
    }

    /**
     * 料详情
     *
     * @param activity
     * @param orderId
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getLiaoDetail(Context activity, int orderId, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        // orderId is an int, used as the liao detail key.
        request(activity, api.getLiaoDetail(orderId), subscriber, showDialog, callback);
    }

    /**
     * 历史料列表
     *
     * @param activity
     * @param times
     * @param pageIndex
     * @param pageSize
     * @param orderId
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void fetchMasterLiaoHistory(Context activity, int times, int pageIndex, int pageSize, int orderId, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        // Argument order is times, pageIndex, pageSize, orderId, and it must match
        // getLiaoHistoryRange.
        request(activity, api.getLiaoHistoryRange(times, pageIndex, pageSize, orderId), subscriber, showDialog, callback);
    }

    /**
     * 作者的非中奖方案
     *
     * @param activity
     * @param id
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getNonPrizePlansByAuthor(Context activity, int id, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        // This reads an author's non-prize plans.
        request(activity, api.getNonPrizePlansByAuthor(id), subscriber, showDialog, callback);
    }

    /**
     * 免费方案的退款说明
     *
     * @param activity
     * @param planId
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getPlanTip(Context activity, long planId, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        request(activity, api.getFreeBackTip(planId), subscriber, showDialog, callback);
    }

    /**
     * 关注的大神最新直播（分页）
     *
     * @param activity
     * @param page
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getLatestIdolLivePage(Context activity, int page, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        request(activity, api.getLatestIdolLivePage(page, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 关注的主播（含置顶）
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void fetchIdolAuthorRange(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        request(activity, api.getIdolAuthorRange(), subscriber, showDialog, callback);
    }

    /**
     * 作者的方案
     *
     * @param activity
     * @param id
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void fetchMasterLiaoInfo(Context activity, int id, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        // This reads all plans of an author on the comment host.
        request(activity, api.getBettingPlansByAuthor(id), subscriber, showDialog, callback);
    }

    /**
     * 回复料
     *
     * @param activity
     * @param replay
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void submitLiaoReplay(Context activity, HM_LiaoReplay replay, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        // Sends the reply body to replayLiao.
        request(activity, api.replayLiao(replay), subscriber, showDialog, callback);
    }

    /**
     * 免费方案分页
     *
     * @param activity
     * @param index
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getFreeBettingPage(Context activity, int index, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Free betting pages come from the master host, while getFreeBettingPlanPage uses the
        // comment host.
        request(activity, api.getFreeBettingPage(index, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 热门方案分页
     *
     * @param activity
     * @param index
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getHotBettingPage(Context activity, int index, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, userServicePath);
        // Hot betting pages come from the master host.
        request(activity, api.getHotBettingPage(index, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 主页公告栏
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getNewsFive(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Reads the news-five endpoint for the home notice bar.
        request(activity, api.getNewsFive(), subscriber, showDialog, callback);
    }

    /**
     * 情报资讯
     *
     * @param activity
     * @param index
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getQingbaoNews(Context activity, int index, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // Intelligence news paging on the news host.
        request(activity, api.getQingbaoNews(index, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 资讯分页
     *
     * @param activity
     * @param index
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getYinglibaoNews(Context activity, int index, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // This calls getYinglibaoNews with the paging pair.
        request(activity, api.getYinglibaoNews(index, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 方案分页
     *
     * @param activity
     * @param index
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getBettingPlanPage(Context activity, int index, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        // Plan paging on the comment host.
        request(activity, api.getBettingPlanPage(index, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 免费预测
     *
     * @param activity
     * @param index
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getFreeBettingPlanPage(Context activity, int index, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        // Free prediction paging on the comment host.
        request(activity, api.getFreeBettingPlanPage(index, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 关注预测
     *
     * @param activity
     * @param index
     * @param pageSize
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getIdolBettingPlanPage(Context activity, int index, int pageSize, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, commentServicePath);
        // Followed-idol prediction paging on the comment host.
        request(activity, api.getIdolBettingPlanPage(index, pageSize), subscriber, showDialog, callback);
    }

    /**
     * 获取系统设置
     *
     * @param activity
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void getSystemSet(Context activity, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        DongchidiApi api = RetrofitHelper.createService(DongchidiApi.class, godServicePath);
        // This reads the system settings saved by saveSystemSet.
        request(activity, api.getSystemSet(), subscriber, showDialog, callback);
    }

    /**
     * 提交反馈意见
     *
     * @param activity
     * @param message
     * @param subscriber
     * @param showDialog
     * @param callback
     */
    public static void submitFeedback(Context activity, HM_Feedback message, HttpSubscriber subscriber, boolean showDialog, PublishSubject<LifecycleEvent> callback) {
        refreshServicePaths();
        // This is the only method here that builds ChiApi instead of DongchidiApi, and it sends
        // feedback to the live host. The feedback list read by getFeedbacks comes from the master
        // host through DongchidiApi.
        ChiApi api = RetrofitHelper.createService(ChiApi.class, liveServicePath);
        request(activity, api.submitFeedback(message), subscriber, showDialog, callback);
    }

}
