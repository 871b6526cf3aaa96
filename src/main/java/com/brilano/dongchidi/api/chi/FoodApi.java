/*
 * Wraps endpoints of the ChiApi Retrofit interface as static helpers that callers fire with a
 * Context, an HttpSubscriber, a progress flag and an optional lifecycle subject. Each method
 * follows the same steps: refresh the shared baseUrl from AppConstants.DOMAIN_LIVE_API, build a
 * ChiApi service against it and invoke one interface method with the caller's arguments, then pass
 * the resulting Observable to BaseRequest.request. No method here subscribes to the Observable;
 * the caller's subscriber is handed along for HttpManager to drive, and every method returns void,
 * so results can only arrive through that subscriber.
 */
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

public class FoodApi extends BaseRequest {
    /**
     * Static and shared by every helper here; it is overwritten at the start of each call, so its
     * value from class loading only matters until the first request.
     */
    static String baseUrl = AppConstants.DOMAIN_LIVE_API;

    /**
     * Re-reads AppConstants.DOMAIN_LIVE_API so each service is built against that field's value at
     * call time rather than the one captured when FoodApi loaded; without it, requests would stay
     * on the earlier domain if that field were reassigned.
     */
    protected static void refreshBaseUrl() {
        baseUrl = AppConstants.DOMAIN_LIVE_API;
    }

    /**
     * Sends the HM_Food object through ChiApi.submitFoodFeedback as given; submitFeedback further
     * down takes an HM_Feedback instead and calls a different interface method.
     */
    public static void submitFoodFeedback(Context context, HM_Food food, HttpSubscriber subscriber,
                                  boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        // createService is called on every invocation with the freshly refreshed baseUrl; this
        // class keeps no service instance of its own.
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .submitFoodFeedback(food);

        // request substitutes a new lifecycle subject when resumeSubject is null, so callers
        // without one can pass null here and to every other helper in this class.
        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * page and pageSize go out unchanged.
     */
    public static void getLivesByAuthor(Context context, long authorId, int page, int pageSize, HttpSubscriber subscriber,
                                        boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        // authorId is a long, unlike the int ids several other helpers here take; it precedes page
        // and pageSize in the ChiApi call.
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getLivesByAuthor(authorId, page, pageSize);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * No author filter.
     */
    public static void getHotLives(Context context, int page, int pageSize, HttpSubscriber subscriber,
                                        boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        // Takes the same two paging ints as getLivesByAuthor, so the caller chooses page and page
        // size for each request.
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getHotLives(page, pageSize);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * getLiveByCode and getKitchenLiveByCode both take a code but call different endpoints.
     */
    public static void getLiveByCode(Context context, String code, HttpSubscriber subscriber,
                                  boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        // The code string goes out as given; a null or empty code is not checked here.
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getLiveByCode(code);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    public static void getKitchenLiveByCode(Context context, String code, HttpSubscriber subscriber, boolean showProgress,
                                       PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getKitchenLiveByCode(code);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * The HM_CreateGte body is handed to ChiApi.createLive, so the interface method name differs
     * from this helper's.
     */
    public static void createGte(Context context, HM_CreateGte gte, HttpSubscriber subscriber,
                                  boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .createLive(gte);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * Takes no request data; whatever ChiApi.getUserSig returns can only reach the caller through
     * the subscriber.
     */
    public static void getUserSig(Context context, HttpSubscriber subscriber,
                                      boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getUserSig();

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * The HM_Complain object is forwarded unchanged; no validation of its contents happens here.
     */
    public static void submitComplain(Context context, HM_Complain complain, HttpSubscriber subscriber,
                                      boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .submitComplain(complain);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * submitLike and cancelLike send the same HM_Like body; only the ChiApi method differs.
     */
    public static void submitLike(Context context, HM_Like like, HttpSubscriber subscriber,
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
     * haoForce is forwarded as the only argument of ChiApi.getBanners; this helper attaches no
     * meaning to it.
     */
    public static void getBanners(Context context, boolean haoForce, HttpSubscriber subscriber,
                                        boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getBanners(haoForce);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * type is forwarded as an int with no range check here, so any value, including 0 or a
     * negative number, reaches ChiApi.getOpByType.
     */
    public static void getOpByType(Context context, int type, HttpSubscriber subscriber,
                                   boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getOpByType(type);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * kitchenId is a long here while getKitchenMonitors takes an int kitchen id; page and pageSize
     * follow it unchanged.
     */
    public static void getKitchenLives(Context context, long kitchenId, int page, int pageSize, HttpSubscriber subscriber,
                                        boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getKitchenLives(kitchenId, page, pageSize);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * submitEvaluate and submitChiEvaluate take different body types, HM_Evaluate and
     * HM_Evlaute_Chi, and call separate ChiApi methods, so the argument type decides which
     * endpoint a caller reaches.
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
     * Forwards one HM_Message_Type object to ChiApi.markNotifyTagRead; no other request data is
     * added here.
     */
    public static void markNotifyTagRead(Context context, HM_Message_Type type, HttpSubscriber subscriber,
                             boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .markNotifyTagRead(type);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * No request data is sent from here beyond what ChiApi.getNotifyIndex itself defines.
     */
    public static void getNotifyIndex(Context context, HttpSubscriber subscriber,
                                     boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getNotifyIndex();

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * getKitchenNotifies and getShoppingNotifies share page and pageSize.
     */
    public static void getKitchenNotifies(Context context, int page, int pageSize, HttpSubscriber subscriber,
                                       boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getKitchenNotifies(page, pageSize);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * Same flow as getKitchenNotifies; only the ChiApi method differs.
     */
    public static void getShoppingNotifies(Context context, int page, int pageSize, HttpSubscriber subscriber,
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
     * goods is an int id passed before page and pageSize; since all three are ints, swapping them
     * at a call site would still compile and send the wrong values.
     */
    public static void getProductEvaluations(Context context, int goods, int page, int pageSize, HttpSubscriber subscriber,
                                          boolean showProgress, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getProductEvaluations(goods, page, pageSize);

        request(context, observable, subscriber, showProgress, resumeSubject);
    }

    /**
     * This and the next two methods differ only in the call.
     */
    public static void getExpiredHongbao(Context context, HttpSubscriber shoppingCartSubscriber,
                                               boolean showProgressDialog, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getExpiredHongbao();


        // showProgressDialog is passed where the other helpers pass showProgress, and the
        // subscriber goes to request exactly as elsewhere.
        request(context, observable, shoppingCartSubscriber, showProgressDialog, resumeSubject);
    }

    public static void getUnusedHongbao(Context context, HttpSubscriber shoppingCartSubscriber,
                                     boolean showProgressDialog, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getUnusedHongbao();


        request(context, observable, shoppingCartSubscriber, showProgressDialog, resumeSubject);
    }

    public static void getUsedHongbao(Context context, HttpSubscriber shoppingCartSubscriber,
                                           boolean showProgressDialog, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getUsedHongbao();


        request(context, observable, shoppingCartSubscriber, showProgressDialog, resumeSubject);
    }

    /**
     * pay travels as a double and diningTime as an int, in that order; an int pay such as 20
     * widens silently to 20.0, while a double diningTime would not compile.
     */
    public static void selectHongbao(Context context, double pay, int diningTime, HttpSubscriber subscriber,
                                        boolean showDialog, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .selectHongbao(pay, diningTime);
        request(context, observable, subscriber, showDialog, resumeSubject);
    }

    /**
     * kitchenId is an int here, unlike the long taken by getKitchenLives, so a caller holding a
     * long id has to cast it before this call.
     */
    public static void getKitchenMonitors(Context context, int kitchenId, HttpSubscriber subscriber,
                                        boolean showDialog, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getKitchenMonitors(kitchenId);
        request(context, observable, subscriber, showDialog, resumeSubject);
    }

    /**
     * getTeamBuyBanners and getTeamBuys take no arguments.
     */
    public static void getTeamBuyBanners(Context context, HttpSubscriber subscriber,
                                    boolean showDialog, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getTeamBuyBanners();
        request(context, observable, subscriber, showDialog, resumeSubject);
    }

    public static void getTeamBuys(Context context, HttpSubscriber subscriber,
                                         boolean showDialog, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getTeamBuys();
        request(context, observable, subscriber, showDialog, resumeSubject);
    }

    /**
     * teamBuyId is the only request argument; the showDialog flag plays the same role as
     * showProgress in the other helpers.
     */
    public static void getTeamBuyDetail(Context context, int teamBuyId, HttpSubscriber subscriber,
                                 boolean showDialog, PublishSubject<LifecycleEvent> resumeSubject) {
        refreshBaseUrl();
        Observable observable = RetrofitHelper.createService(ChiApi.class, baseUrl)
                .getTeamBuyDetail(teamBuyId);
        request(context, observable, subscriber, showDialog, resumeSubject);
    }
}
