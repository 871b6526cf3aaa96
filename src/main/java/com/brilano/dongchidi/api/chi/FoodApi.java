package com.brilano.dongchidi.api.chi;

import android.content.Context;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.LifecycleEvent;
import com.common.android.library_common.http.RetrofitHelper;
import com.brilano.dongchidi.api.BaseRequest;
import com.brilano.dongchidi.bean.chi.hm.HM_Complain;
import com.brilano.dongchidi.bean.chi.hm.HM_Evaluate;
import com.brilano.dongchidi.bean.chi.hm.HM_Evlaute_Chi;
import com.brilano.dongchidi.bean.chi.hm.HM_Food;
import com.brilano.dongchidi.bean.chi.hm.HM_Like;
import com.brilano.dongchidi.bean.chi.hm.HM_Message_Type;
import com.brilano.dongchidi.bean.live.hm.HM_CreateGte;
import com.brilano.dongchidi.bean.my.hm.HM_Feedback;
import com.brilano.dongchidi.utils.AppConstants;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Requests against AppConstants.DOMAIN_LIVE_API through ChiApi. The ChiApi method each wrapper
 * invokes decides the endpoint, not the wrapper's own name. Every call passes its subscriber,
 * progress flag and lifecycle subject straight to BaseRequest.request.
 */
public class FoodApi extends BaseRequest {
    static String baseUrl = AppConstants.DOMAIN_LIVE_API;

    /**
     * Runs before every request, so the current DOMAIN_LIVE_API is used, not the value read when
     * the class loaded.
     */
    protected static void refreshBaseUrl() {
        baseUrl = AppConstants.DOMAIN_LIVE_API;
    }

    /**
     * Sends food via submitFoodFeedback.
     */
    public static void submitFood(Context context, HM_Food food, HttpSubscriber subscriber,
                                  boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .submitFoodFeedback(food);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * Pages through getLivesByAuthor; page and pageSize go out unchanged.
     */
    public static void queryFoodsByShop(Context context, long authorId, int page, int pageSize, HttpSubscriber subscriber,
                                        boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getLivesByAuthor(authorId, page, pageSize);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * Pages through getHotLives with no author filter.
     */
    public static void queryFoodsPage(Context context, int page, int pageSize, HttpSubscriber subscriber,
                                        boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getHotLives(page, pageSize);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * searchFood and fetchFoodDetail both take a code but call different endpoints: getLiveByCode
     * here, getKitchenLiveByCode below.
     */
    public static void searchFood(Context context, String code, HttpSubscriber subscriber,
                                  boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getLiveByCode(code);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    public static void fetchFoodDetail(Context context, String code, HttpSubscriber subscriber, boolean showProgress,
                                       PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getKitchenLiveByCode(code);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * Sends gte via createLive.
     */
    public static void createGte(Context context, HM_CreateGte gte, HttpSubscriber subscriber,
                                  boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .createLive(gte);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * Takes no arguments and invokes getUserSig.
     */
    public static void getFoodCatalog(Context context, HttpSubscriber subscriber,
                                      boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getUserSig();

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    public static void submitComplain(Context context, HM_Complain complain, HttpSubscriber subscriber,
                                      boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .submitComplain(complain);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * likeFood and cancelLike send the same HM_Like body; only the ChiApi method differs.
     */
    public static void likeFood(Context context, HM_Like like, HttpSubscriber subscriber,
                                boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .submitLike(like);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    public static void cancelLike(Context context, HM_Like like, HttpSubscriber subscriber,
                                boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .cancelLike(like);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * The hasLives flag is forwarded to getBanners as its only argument.
     */
    public static void queryFoodsByFlag(Context context, boolean hasLives, HttpSubscriber subscriber,
                                        boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getBanners(hasLives);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * bannerId is passed as the argument to getOpByType.
     */
    public static void getFoodById(Context context, int bannerId, HttpSubscriber subscriber,
                                   boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getOpByType(bannerId);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * Same arguments as queryFoodsByShop but calls getKitchenLives instead of getLivesByAuthor.
     */
    public static void queryFoodsByShopPaged(Context context, long authorId, int page, int pageSize, HttpSubscriber subscriber,
                                        boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getKitchenLives(authorId, page, pageSize);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * submitEvaluate and submitChiEvaluate take different body types and call separate endpoints.
     */
    public static void submitEvaluate(Context context, HM_Evaluate evaluate, HttpSubscriber subscriber,
                                      boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .submitEvaluate(evaluate);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    public static void submitChiEvaluate(Context context, HM_Evlaute_Chi evaluate, HttpSubscriber subscriber,
                                      boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .submitChiEvaluate(evaluate);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * Invokes markNotifyTagRead with type, so the request goes to that endpoint rather than a
     * plain list fetch.
     */
    public static void queryMessages(Context context, HM_Message_Type type, HttpSubscriber subscriber,
                             boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .markNotifyTagRead(type);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * Invokes getNotifyIndex with no arguments.
     */
    public static void getMessageTypes(Context context, HttpSubscriber subscriber,
                                     boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getNotifyIndex();

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * getReviewsPage and getComments share page and pageSize but call getKitchenNotifies and
     * getShoppingNotifies respectively.
     */
    public static void getReviewsPage(Context context, int page, int pageSize, HttpSubscriber subscriber,
                                       boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getKitchenNotifies(page, pageSize);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    public static void getComments(Context context, int page, int pageSize, HttpSubscriber subscriber,
                                      boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getShoppingNotifies(page, pageSize);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    public static void submitFeedback(Context context, HM_Feedback feedback, HttpSubscriber subscriber,
                                   boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .submitFeedback(feedback);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * Arguments are forwarded in the order page, pageSize, type to getProductEvaluations.
     */
    public static void queryFoodsByCategory(Context context, int page, int pageSize, int type, HttpSubscriber subscriber,
                                          boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getProductEvaluations(page, pageSize, type);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * This and the next two methods differ only in the call: getExpiredHongbao, getUnusedHongbao,
     * getUsedHongbao.
     */
    public static void fetchCategoryList(Context context, HttpSubscriber shoppingCartSubscriber,
                                               boolean showProgressDialog, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getExpiredHongbao();


        request(context, observable, shoppingCartSubscriber, showProgressDialog, resumeSubject);
    }

    public static void fetchRecommendFoods(Context context, HttpSubscriber shoppingCartSubscriber,
                                     boolean showProgressDialog, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getUnusedHongbao();


        request(context, observable, shoppingCartSubscriber, showProgressDialog, resumeSubject);
    }

    public static void fetchHotFoods(Context context, HttpSubscriber shoppingCartSubscriber,
                                           boolean showProgressDialog, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getUsedHongbao();


        request(context, observable, shoppingCartSubscriber, showProgressDialog, resumeSubject);
    }

    /**
     * amount is forwarded as a double together with type to selectHongbao.
     */
    public static void queryFoodsNearby(Context context, double amount, int type, HttpSubscriber subscriber,
                                        boolean showDialog, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .selectHongbao(amount, type);
        request(context, observable, subscriber, showDialog, resumeSubject);
    }

    /**
     * status is the only filter sent to getKitchenMonitors.
     */
    public static void getFoodCount(Context context, int status, HttpSubscriber subscriber,
                                        boolean showDialog, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getKitchenMonitors(status);
        request(context, observable, subscriber, showDialog, resumeSubject);
    }

    /**
     * fetchSpecialFoods and fetchNewFoods take no arguments and call getTeamBuyBanners and
     * getTeamBuys.
     */
    public static void fetchSpecialFoods(Context context, HttpSubscriber subscriber,
                                    boolean showDialog, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getTeamBuyBanners();
        request(context, observable, subscriber, showDialog, resumeSubject);
    }

    public static void fetchNewFoods(Context context, HttpSubscriber subscriber,
                                         boolean showDialog, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getTeamBuys();
        request(context, observable, subscriber, showDialog, resumeSubject);
    }

    /**
     * merchantId is passed to getTeamBuyDetail.
     */
    public static void getFoodStatus(Context context, int merchantId, HttpSubscriber subscriber,
                                 boolean showDialog, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getTeamBuyDetail(merchantId);
        request(context, observable, subscriber, showDialog, resumeSubject);
    }
}
