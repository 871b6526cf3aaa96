/*
 * Turns each remote operation of the app into a one-call static helper. Every public method first
 * calls refreshUrls so the six base-address fields match the current AppConstants values. It then
 * asks RetrofitHelper for an ApiService bound to one of those addresses and invokes one ApiService
 * method with a RequestCode value and a JSON body that toJson builds from a params object. The
 * resulting call goes to BaseRequest.request unchanged, together with the caller's Context,
 * HttpSubscriber, dialog flag and lifecycle PublishSubject. Most operations use mainUrl, while
 * lottery, bank, activity, h5 and upload operations use their own fields; the two upload helpers
 * send multipart parts instead of a code and JSON. No public method returns a value, and no state
 * is kept beyond the static address fields.
 */
package com.brilano.dongchidi.api;

import android.content.Context;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.LifecycleEvent;
import com.common.android.library_common.http.RetrofitHelper;
import com.google.gson.Gson;
import com.brilano.dongchidi.bean.chi.company.HM_DCCID;
import com.brilano.dongchidi.bean.chi.company.HM_DCID;
import com.brilano.dongchidi.bean.chi.company.HM_LatLng;
import com.brilano.dongchidi.bean.chi.company.HM_SetCompanyAddress;
import com.brilano.dongchidi.bean.chi.food.HM_AddShoppingcart;
import com.brilano.dongchidi.bean.chi.food.HM_CreateFoodOrder;
import com.brilano.dongchidi.bean.chi.food.HM_FoodOrder;
import com.brilano.dongchidi.bean.chi.food.HM_LAT_LNG;
import com.brilano.dongchidi.bean.chi.food.HM_PreviewFoodOrder;
import com.brilano.dongchidi.bean.chi.hm.HM_AddAddress;
import com.brilano.dongchidi.bean.chi.hm.HM_AddToShoppingcart;
import com.brilano.dongchidi.bean.chi.hm.HM_CityId;
import com.brilano.dongchidi.bean.chi.hm.HM_CompanyList;
import com.brilano.dongchidi.bean.chi.hm.HM_CompanySiteList;
import com.brilano.dongchidi.bean.chi.hm.HM_CookerId;
import com.brilano.dongchidi.bean.chi.hm.HM_DeleteAddress;
import com.brilano.dongchidi.bean.chi.hm.HM_FetchCooker;
import com.brilano.dongchidi.bean.chi.hm.HM_FetchKitchen;
import com.brilano.dongchidi.bean.chi.hm.HM_FoodCatalog;
import com.brilano.dongchidi.bean.chi.hm.HM_FoodID;
import com.brilano.dongchidi.bean.chi.hm.HM_Food_Order_List;
import com.brilano.dongchidi.bean.chi.hm.HM_HotDaren;
import com.brilano.dongchidi.bean.chi.hm.HM_KitchenId;
import com.brilano.dongchidi.bean.chi.hm.HM_Order_Id;
import com.brilano.dongchidi.bean.chi.hm.HM_Order_List;
import com.brilano.dongchidi.bean.chi.hm.HM_Order_No;
import com.brilano.dongchidi.bean.chi.hm.HM_Order_Operation;
import com.brilano.dongchidi.bean.chi.hm.HM_PaySuccess;
import com.brilano.dongchidi.bean.chi.hm.HM_Product_Key;
import com.brilano.dongchidi.bean.chi.hm.HM_SetFollow;
import com.brilano.dongchidi.bean.chi.hm.HM_ShowId;
import com.brilano.dongchidi.bean.chi.hm.HM_StoreID;
import com.brilano.dongchidi.bean.chi.hm.HM_SubmitOrder;
import com.brilano.dongchidi.bean.chi.hm.HM_TOKEN;
import com.brilano.dongchidi.bean.chi.hm.HM_Token_2;
import com.brilano.dongchidi.bean.chi.hm.HM_Token_3;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanCatalog;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanList;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanOrderMessage;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanOrder_Id;
import com.brilano.dongchidi.bean.chi.hm.HM_TuanSubmitOrder;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateAddress;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateBindCompanyInfo;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateShoppingcart;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateUserBirthday;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateUserCity;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateUserDesc;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateUserFace;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateUserNickName;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateUserPhone;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateUserPwd;
import com.brilano.dongchidi.bean.chi.hm.HM_UpdateUserThird;
import com.brilano.dongchidi.bean.chi.hm.HM_UserID;
import com.brilano.dongchidi.bean.chi.pay.HM_CheckPayStatus;
import com.brilano.dongchidi.bean.chi.pay.HM_SendPay;
import com.brilano.dongchidi.bean.home.hm.HM_VerifyTurn;
import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;
import com.brilano.dongchidi.bean.httpparams.HM_ID;
import com.brilano.dongchidi.bean.httpparams.HM_IssueId;
import com.brilano.dongchidi.bean.httpparams.HM_IssueName;
import com.brilano.dongchidi.bean.httpparams.HM_IssueNo;
import com.brilano.dongchidi.bean.httpparams.HM_Login;
import com.brilano.dongchidi.bean.httpparams.HM_LotteryId;
import com.brilano.dongchidi.bean.httpparams.HM_PersonInfo;
import com.brilano.dongchidi.bean.httpparams.HM_PlayTypeID;
import com.brilano.dongchidi.bean.httpparams.HM_Register;
import com.brilano.dongchidi.bean.httpparams.HM_SendPhoneCode;
import com.brilano.dongchidi.bean.httpparams.HM_Setting_Pwd;
import com.brilano.dongchidi.bean.httpparams.HM_ValidatePhone;
import com.brilano.dongchidi.bean.login.hm.HM_EncryptUserID;
import com.brilano.dongchidi.bean.login.hm.HM_EncryptUserID_Url;
import com.brilano.dongchidi.bean.login.hm.HM_GroupNo;
import com.brilano.dongchidi.bean.login.hm.HM_Third_Login;
import com.brilano.dongchidi.bean.login.hm.HM_UserIDGuid;
import com.brilano.dongchidi.bean.lottery.hm.HM_Forecast;
import com.brilano.dongchidi.bean.lottery.hm.HM_Prize;
import com.brilano.dongchidi.bean.lottery.hm.HM_Prize_Optimize;
import com.brilano.dongchidi.bean.lottery.ren9.HM_Ren9_Prize;
import com.brilano.dongchidi.bean.my.bank.hm.HM_Bind_Bank;
import com.brilano.dongchidi.bean.my.hm.HM_Message;
import com.brilano.dongchidi.bean.my.hm.HM_ModifyPerson;
import com.brilano.dongchidi.bean.my.hm.HM_UnionImg;
import com.brilano.dongchidi.utils.AppConstants;

import rx.subjects.PublishSubject;

import java.io.File;

/**
 * 功能：通用的 api 接口
 */
public class ApiRequests {

    static String serverUrl = "http://192.168.1.191:8001";

    /**
     * Base address for lottery draw, period, sp, play-type and prize-list requests. It is
     * initialised from AppConstants when the class loads and re-read by refreshUrls before every
     * request.
     */
    static String lotteryUrl = AppConstants.DOMAIN_API_ASP_NET;
    /**
     * Base address used by the large majority of helpers, including login, address, cart, order
     * and profile requests. Like its siblings it is overwritten on each refreshUrls call, so a
     * value assigned to it directly is replaced by the next request.
     */
    static String mainUrl = AppConstants.DOMAIN_USER_API_ASP_NET;
    /**
     * Base address for the two multipart upload helpers only.
     */
    static String uploadUrl = AppConstants.DOMAIN_RES_API;
    /**
     * Base address read by fetchBankNames, verifyTurn, fetchMinDrawMoney and fetchH5ReleaseTime.
     */
    static String h5Url = AppConstants.DOMAIN_BASE_API;
    /**
     * Base address read by sharePrize, givePresentMoney, fetchRedPoint, cancelRedPoint and
     * fetchLotteryNotice.
     */
    static String activityUrl = AppConstants.DOMAIN_HD_API;
    /**
     * Base address for the bank-card and withdrawal helpers, and also for fetchLotteryForecast and
     * optimizePrize.
     */
    static String bankUrl = AppConstants.DOMAIN_TRADE_API;

    /**
     * 更新一下上面的那几个 Url 值
     */
    protected static void refreshUrls() {
        // The six assignments are independent copies from AppConstants, so their order does not
        // matter. Because every public helper calls this method first, a new value in one of those
        // AppConstants fields is used from the next request onward.
        lotteryUrl = AppConstants.DOMAIN_API_ASP_NET;
        mainUrl = AppConstants.DOMAIN_USER_API_ASP_NET;
        uploadUrl = AppConstants.DOMAIN_RES_API;
        h5Url = AppConstants.DOMAIN_BASE_API;
        activityUrl = AppConstants.DOMAIN_HD_API;
        bankUrl = AppConstants.DOMAIN_TRADE_API;
    }

    /**
     * 把请求参数转换成 json
     */
    protected static String toJson(BN_ParamsBase requestParams) {
        // A fresh Gson with default settings is built per call, so no serializer state is shared
        // between requests. With the defaults, null fields are left out of the output and field
        // names are written as declared unless annotated.
        Gson gson = new Gson();
        // Gson's toJson(Object) walks the argument's runtime class, so subclass fields such as
        // those of HM_Login are written along with any inherited from BN_ParamsBase. For example,
        // an object whose only set field is an int named id holding 7 yields {"id":7} plus any
        // non-null base fields. A null argument becomes the text null rather than an exception.
        return gson.toJson(requestParams);
    }

    /**
     * 手动设置公司地址
     */
    public static void setRegionCompanyAddress(Context context, String token, int regionId,
                                                    int siteID, String houseNum, HttpSubscriber subscriber, boolean needDialog,
                                                    PublishSubject<LifecycleEvent> callback) {
        // No local validation happens: regionId, siteID and houseNum go into the body exactly as
        // given, so range and emptiness checks belong to the caller or the server.
        refreshUrls();
        // The four arguments fill HM_SetCompanyAddress in the order token, regionId, siteID,
        // houseNum. The ApiService method is setRegionCompany while the RequestCode is
        // SET_REGION_COMPANY, on mainUrl.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .setRegionCompany(RequestCode.SET_REGION_COMPANY.value(), toJson(new HM_SetCompanyAddress(
                        token, regionId, siteID, houseNum
                ))), subscriber, needDialog, callback);
    }

    /**
     * 根据地址获取对应公司信息
     */
    public static void fetchChildRegionCompany(Context context, String token, int regionId,
                                                    HttpSubscriber subscriber, boolean needDialog,
                                                    PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends the same token and regionId pair as fetchChildRegions, but wrapped in HM_DCCID
        // instead of HM_DCID. The two differ in body class, code and service method, not in the
        // values supplied.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchChildRegionCompany(RequestCode.FETCH_CHILD_REGION_COMPANY.value(), toJson(new HM_DCCID(
                        token, regionId
                ))), subscriber, needDialog, callback);
    }

    /**
     * 根据地址获取下级地址信息
     */
    public static void fetchChildRegions(Context context,
                                              String token,
                                              int regionId,
                                              HttpSubscriber subscriber, boolean needDialog,
                                              PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Builds HM_DCID(token, regionId) for the FETCH_CHILD_REGIONS code. Nothing here remembers
        // earlier region ids, so each level's id must be passed in by the caller.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchChildRegions(RequestCode.FETCH_CHILD_REGIONS.value(),
                        toJson(new HM_DCID(token, regionId))), subscriber, needDialog, callback);
    }

    /**
     * 根据经纬度获取地址
     */
    public static void fetchRegions(Context context,
                                         double latitude,
                                         double longitude,
                                         HttpSubscriber subscriber, boolean needDialog,
                                         PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Latitude comes before longitude in the HM_LatLng constructor call, so swapping the
        // arguments at a call site sends each coordinate in the other's place without any error.
        // No token is included, unlike the region helpers above.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchRegions(RequestCode.FETCH_REGIONS.value(),
                        toJson(new HM_LatLng(latitude, longitude))), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：获取关键字
     */
    public static void searchTuanKey(Context context,
                                          HttpSubscriber subscriber, boolean needDialog,
                                          PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The body is a bare BN_ParamsBase, so only fields declared on the base class reach the
        // server; there is no keyword or paging argument to pass.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .searchTuanKey(RequestCode.SEARCH_TUAN_KEY.value(),
                        toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * 团购详情页可能喜欢的菜品
     */
    public static void fetchTeaFoodRecommend(Context context,
                                                  int id,
                                                  HttpSubscriber subscriber, boolean needDialog,
                                                  PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Shares the fetchKitchenFoods service method with fetchTodayHotProduct. Both wrap their
        // int in the one-argument HM_KitchenId, so the two differ only in RequestCode, which is
        // TEA_FOOD_RECOMMEND here.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchKitchenFoods(RequestCode.TEA_FOOD_RECOMMEND.value(),
                        toJson(new HM_KitchenId(id))), subscriber, needDialog, callback);
    }

    /**
     * 获取热门夺宝列表或者所有列表
     */
    public static void fetchTurnHot(Context context,
                                         HM_CityId bn_cityId,
                                         HttpSubscriber subscriber, boolean needDialog,
                                         PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The caller supplies a ready HM_CityId, which is serialized as is and sent under
        // TURN_HOT, so any city selection is fixed before this call.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchTurnHot(RequestCode.TURN_HOT.value(),
                        toJson(bn_cityId)), subscriber, needDialog, callback);
    }

    /**
     * 夺宝获取列表
     */
    public static void fetchTurnList(Context context,
                                          HM_TuanList bn_Tuanlist,
                                          HttpSubscriber subscriber, boolean needDialog,
                                          PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Serializes the caller's HM_TuanList for TURN_LIST; any paging or filtering values live
        // in that object, not in this class.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchTurnList(RequestCode.TURN_LIST.value(),
                        toJson(bn_Tuanlist)), subscriber, needDialog, callback);
    }

    /**
     * 夺宝总页面分类
     */
    public static void fetchTurnCatalog(Context context,
                                             HttpSubscriber subscriber, boolean needDialog,
                                             PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Takes no request arguments: a bare BN_ParamsBase goes out under TURN_CATALOG through
        // fetchTurnCatalog on the main host.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchTurnCatalog(RequestCode.TURN_CATALOG.value(),
                        toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * Takes a ready HM_LAT_LNG rather than two doubles. That is a different class from the
     * HM_LatLng that fetchRegions builds, so an object made for one helper cannot be passed to the
     * other. The body goes out under KITCHEN_BY_LAT_LNG.
     */
    public static void fetchKitchensByLatLng(Context context,
                                                  HM_LAT_LNG latlng,
                                                  HttpSubscriber subscriber, boolean needDialog,
                                                  PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchKitchensByLatLng(RequestCode.KITCHEN_BY_LAT_LNG.value(), toJson(latlng)), subscriber, needDialog, callback);
    }

    /**
     * 获取团购订单消息
     */
    public static void fetchTuanOrderMessage(Context context,
                                                  HM_TuanOrderMessage tuanOrderMessage,
                                                  HttpSubscriber subscriber, boolean needDialog,
                                                  PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_TuanOrderMessage is sent whole under TUAN_ORDER_MESSAGE; the wrapper neither reads
        // nor alters it.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchTuanOrderMessage(RequestCode.TUAN_ORDER_MESSAGE.value(),
                        toJson(tuanOrderMessage)), subscriber, needDialog, callback);
    }

    /**
     * 获取今日配菜信息
     */
    public static void fetchPeicaiToday(Context context,
                                             HttpSubscriber subscriber, boolean needDialog,
                                             PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Like the other parameterless helpers, it sends only a base-class body, here under
        // PEICAI_TODAY via fetchPeicaiToday.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchPeicaiToday(RequestCode.PEICAI_TODAY.value(), toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * The RequestCode used is TUAN_SURE_ORDER, not a submit-named constant, which matters when
     * tracing this call to the server side. The HM_TuanSubmitOrder is serialized without checks.
     */
    public static void submitTuanOrder(Context context,
                                            HM_TuanSubmitOrder submitOrder,
                                            HttpSubscriber subscriber, boolean needDialog,
                                            PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .submitTuanOrder(RequestCode.TUAN_SURE_ORDER.value(),
                        toJson(submitOrder)), subscriber, needDialog, callback);
    }


    /**
     * 接口说明：团购余额支付
     */
    public static void payTuanBalance(Context context,
                                           HM_TuanOrder_Id order_Id,
                                           HttpSubscriber subscriber, boolean needDialog,
                                           PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_TuanOrder_Id is the same body class taken by fetchTuanProductDetail,
        // confirmTuanOrderReceived and updateTuanOrderState. Here it goes under TUAN_BALANCE_PAY
        // through payTuanBalance.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .payTuanBalance(RequestCode.TUAN_BALANCE_PAY.value(),
                        toJson(order_Id)), subscriber, needDialog, callback);
    }

    /**
     * 再来一单
     */
    public static void reorderFood(Context context,
                               HM_FoodOrder foodOrder,
                               HttpSubscriber subscriber, boolean needDialog,
                               PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The wrapper is named reorderFood but calls the orderAgain service method with
        // ORDER_AGAIN. HM_FoodOrder is also the body class for the receipt, payment-confirmation
        // and detail helpers, so the code and service method, not the body type, tell these four
        // requests apart.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .orderAgain(RequestCode.ORDER_AGAIN.value(),
                        toJson(foodOrder)), subscriber, needDialog, callback);
    }

    /**
     * 美食订单确认收货
     */
    public static void confirmFoodOrderReceived(Context context,
                                                    HM_FoodOrder foodOrder,
                                                    HttpSubscriber subscriber, boolean needDialog,
                                                    PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Food orders are confirmed as received through receivedOrder with RECEIVED_ORDER.
        // Group-buy receipt goes through operateOrder with TUAN_RECEIVED_ORDER, so pick the helper
        // that matches the order kind.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .receivedOrder(RequestCode.RECEIVED_ORDER.value(),
                        toJson(foodOrder)), subscriber, needDialog, callback);
    }

    /*
     * 接口说明：确认已付款
     */
    public static void confirmFoodOrderPayment(Context context,
                                                    HM_FoodOrder foodOrder,
                                                    HttpSubscriber subscriber, boolean needDialog,
                                                    PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Named confirmFoodOrderPayment but mapped to sureToPayMoney and SURE_TO_PAY_MONEY; it
        // sends the caller's HM_FoodOrder unchanged and does no payment work itself.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .sureToPayMoney(RequestCode.SURE_TO_PAY_MONEY.value(),
                        toJson(foodOrder)), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：订单列表
     */
    public static void fetchFoodOrderList(Context context,
                                               HM_Food_Order_List foodOrderList,
                                               HttpSubscriber subscriber, boolean needDialog,
                                               PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Uses HM_Food_Order_List under FOOD_ORDER_LIST, a different class from the HM_Order_List
        // taken by fetchOrderList and fetchTuanOrderList.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchFoodOrderList(RequestCode.FOOD_ORDER_LIST.value(),
                        toJson(foodOrderList)), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：结算——美食生成订单
     */
    public static void createFoodOrder(Context context,
                                            HM_CreateFoodOrder createFoodOrder,
                                            HttpSubscriber subscriber, boolean needDialog,
                                            PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Calls the createOrder service method with CREATE_ORDER. Nothing here links it to
        // previewFoodShoppingcart, so any preview-then-create sequence is the caller's to enforce.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .createOrder(RequestCode.CREATE_ORDER.value(),
                        toJson(createFoodOrder)), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：结算——美食预览购物车
     */
    public static void previewFoodShoppingcart(Context context,
                                                    HM_PreviewFoodOrder previewFoodOrder,
                                                    HttpSubscriber subscriber, boolean needDialog,
                                                    PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends HM_PreviewFoodOrder under PREVIEW_FOOD_SHOPPINGCART; as with createFoodOrder,
        // nothing from the reply is stored here for a later call.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .previewFoodShoppingcart(RequestCode.PREVIEW_FOOD_SHOPPINGCART.value(),
                        toJson(previewFoodOrder)), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：美食获取订单详情
     */
    public static void fetchFoodOrderDetail(Context context,
                                                 HM_FoodOrder foodOrder,
                                                 HttpSubscriber subscriber, boolean needDialog,
                                                 PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Uses the same HM_FoodOrder body as reorderFood and the confirm helpers, but
        // FETCH_FOOD_ORDER_DETAIL with fetchFoodOrderDetail selects the detail request.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchFoodOrderDetail(RequestCode.FETCH_FOOD_ORDER_DETAIL.value(),
                        toJson(foodOrder)), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：美食获取购物车信息
     */
    public static void queryFoodShoppingcart(Context context,
                                                  HM_Token_3 token,
                                                  HttpSubscriber subscriber, boolean needDialog,
                                                  PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_Token_3 is shared with clearFoodShoppingcart, so the two calls carry an identical
        // body type and differ by code and service method. Calling the wrong helper with the right
        // token would send the clear request instead of the query.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .queryFoodShoppingcart(RequestCode.QUERY_FOOD_SHOPPINGCART.value(),
                        toJson(token)), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：美食清空购物车
     */
    public static void clearFoodShoppingcart(Context context,
                                                  HM_Token_3 token,
                                                  HttpSubscriber subscriber, boolean needDialog,
                                                  PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends the HM_Token_3 under CLEAR_FOOD_SHOPPINGCART; this class has no confirmation step
        // before the request goes out.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .clearFoodShoppingcart(RequestCode.CLEAR_FOOD_SHOPPINGCART.value(),
                        toJson(token)), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：美食更新购物车
     */
    public static void updateFoodShoppingcart(Context context,
                                                   HM_AddShoppingcart addShoppingcart,
                                                   HttpSubscriber subscriber, boolean needDialog,
                                                   PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The food cart's add, update and delete helpers all take HM_AddShoppingcart; here it goes
        // out as UPDATE_FOOD_SHOPPINGCART through updateFoodShoppingcart.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .updateFoodShoppingcart(RequestCode.UPDATE_FOOD_SHOPPINGCART.value(),
                        toJson(addShoppingcart)), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：美食添加购物车
     */
    public static void addFoodShoppingcart(Context context,
                                                HM_AddShoppingcart addShoppingcart,
                                                HttpSubscriber subscriber, boolean needDialog,
                                                PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Same body class as update and delete; ADD_FOOD_SHOPPINGCART with addFoodShoppingcart
        // marks it as an addition. This cart is separate from the one reached by
        // addToShoppingcart, which uses HM_AddToShoppingcart and other codes.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .addFoodShoppingcart(RequestCode.ADD_FOOD_SHOPPINGCART.value(),
                        toJson(addShoppingcart)), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：美食删除购物车
     */
    public static void deleteFoodShoppingcart(Context context,
                                                   HM_AddShoppingcart addShoppingcart,
                                                   HttpSubscriber subscriber, boolean needDialog,
                                                   PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Removal also uses the HM_AddShoppingcart class, under DELETE_FOOD_SHOPPINGCART; the
        // wrapper does not check that the item is in the cart.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .deleteFoodShoppingcart(RequestCode.DELETE_FOOD_SHOPPINGCART.value(),
                        toJson(addShoppingcart)), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：团购详情今日热门菜
     */
    public static void fetchTodayHotProduct(Context context,
                                                 int kitchenId,
                                                 HttpSubscriber subscriber, boolean needDialog,
                                                 PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The kitchenId goes into the one-argument HM_KitchenId and out under TODAY_HOT_PRODUCT,
        // on the fetchKitchenFoods service method shared with fetchTeaFoodRecommend.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchKitchenFoods(RequestCode.TODAY_HOT_PRODUCT.value(),
                        toJson(new HM_KitchenId(kitchenId))), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：获取美食商品分类
     */
    public static void fetchFoodCatalog(Context context,
                                             HttpSubscriber subscriber, boolean needDialog,
                                             PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Parameterless: a bare BN_ParamsBase goes out under FOOD_CATALOG. The same
        // fetchFoodCatalog service method is reused by the two helpers below with another code.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchFoodCatalog(RequestCode.FOOD_CATALOG.value(),
                        toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：获取美食分类及菜品列表
     */
    public static void fetchFoodCatalogWithFood(Context context,
                                                     int kitchenId,
                                                     HttpSubscriber subscriber, boolean needDialog,
                                                     PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends HM_KitchenId(kitchenId, 0) under FOOD_CATALOG_INCLUDE_FOOD.
        // fetchFoodCatalogWithFoodByKitchen uses the same code and service method and differs only
        // by passing its categoryId where this one passes the fixed 0. For example, kitchen 12
        // with category 3 goes there, kitchen 12 with 0 goes here.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchFoodCatalog(RequestCode.FOOD_CATALOG_INCLUDE_FOOD.value(),
                        toJson(new HM_KitchenId(kitchenId, 0))), subscriber, needDialog, callback);
    }

    /**
     * 团购主页的商品列表
     */
    public static void fetchTuanListCatalog(Context context,
                                                 HM_TuanCatalog tuanCatalog,
                                                 HttpSubscriber subscriber, boolean needDialog,
                                                 PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The HM_TuanCatalog built by the caller goes out under TUAN_LIST_CATALOG unchanged; the
        // wrapper adds no paging or defaults.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchTuanListCatalog(RequestCode.TUAN_LIST_CATALOG.value(),
                        toJson(tuanCatalog)), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：按分类获取菜品列表
     */
    public static void fetchFoodCatalogWithFoodByKitchen(Context context,
                                                              int kitchenId,
                                                              int categoryId,
                                                              HttpSubscriber subscriber, boolean needDialog,
                                                              PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Both ints go into the two-argument HM_KitchenId in the order kitchenId, categoryId.
        // Swapping them at the call site would put a category id in the kitchen slot without any
        // error here.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchFoodCatalog(RequestCode.FOOD_CATALOG_INCLUDE_FOOD.value(),
                        toJson(new HM_KitchenId(kitchenId, categoryId))), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：查看厨师所有菜品
     */
    public static void fetchCookerFoodList(Context context,
                                                int cookerId,
                                                HttpSubscriber subscriber, boolean needDialog,
                                                PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Reuses the fetchFoodList service method with COOKER_FOOD_LIST and an HM_CookerId built
        // from cookerId. It shares a service method with fetchFoodList below but not its body
        // class.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchFoodList(RequestCode.COOKER_FOOD_LIST.value(),
                        toJson(new HM_CookerId(cookerId))), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：美食——根据筛选条件查询菜品列表
     */
    public static void fetchFoodList(Context context,
                                          String key,
                                          int catalogNum,
                                          HttpSubscriber subscriber, boolean needDialog,
                                          PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // key and catalogNum fill HM_FoodCatalog in that order under FOOD_LIST. A null key is left
        // out of the JSON by Gson's defaults rather than sent as null.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchFoodList(RequestCode.FOOD_LIST.value(),
                        toJson(new HM_FoodCatalog(key, catalogNum))), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：美食——获取菜品详情
     */
    public static void fetchFoodDetail(Context context,
                                            String relatedID,
                                            HttpSubscriber subscriber, boolean needDialog,
                                            PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The String relatedID is wrapped in HM_FoodID as given, with no parsing; FOOD_DETAIL
        // selects the detail request.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchFoodDetail(RequestCode.FOOD_DETAIL.value(),
                        toJson(new HM_FoodID(relatedID))), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：发起支付
     */
    public static void sendPay(Context context,
                                    HM_SendPay sendPay,
                                    HttpSubscriber subscriber, boolean needDialog,
                                    PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends the caller's HM_SendPay under SEND_PAY. This class only transmits the request and
        // does not observe or record the payment outcome.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .sendPay(RequestCode.SEND_PAY.value(),
                        toJson(sendPay)), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：我的钱包获取余额
     */
    public static void fetchAccountMoney(Context context,
                                              HM_TOKEN token,
                                              HttpSubscriber subscriber, boolean needDialog,
                                              PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The HM_TOKEN goes out under FETCH_ACCOUNT_MONEY. Unlike fetchAddressList, this helper
        // takes the token already wrapped.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchAccountMoney(RequestCode.FETCH_ACCOUNT_MONEY.value(),
                        toJson(token)), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：发起支付(备用接口)
     */
    public static void sendPayAlt(Context context,
                                      HM_SendPay sendPayAlt,
                                      HttpSubscriber subscriber, boolean needDialog,
                                      PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Uses the same SEND_PAY code and HM_SendPay body type as sendPay. The only difference on
        // this side is the sendPayAlt service method, so whatever distinguishes the two requests
        // is declared in ApiService.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .sendPayAlt(RequestCode.SEND_PAY.value(),
                        toJson(sendPayAlt)), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：检测支付结果
     */
    public static void checkPayStatus(Context context,
                                           HM_CheckPayStatus checkPayStatus,
                                           HttpSubscriber subscriber, boolean needDialog,
                                           PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_CheckPayStatus goes out under CHECK_PAY_STATUS; this method has no retry or polling
        // loop, so repeated checks are up to the caller.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .checkPayStatus(RequestCode.CHECK_PAY_STATUS.value(),
                        toJson(checkPayStatus)), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：获取公司列表
     */
    public static void fetchCompanyList(Context context,
                                             String token,
                                             HttpSubscriber subscriber, boolean needDialog,
                                             PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The bare token String is wrapped into HM_CompanyList for COMPANY_LIST. A null token
        // would be dropped from the JSON by Gson's default handling.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchCompanyList(RequestCode.COMPANY_LIST.value(),
                        toJson(new HM_CompanyList(token))), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：获取公司工作点列表
     */
    public static void fetchCompanySiteList(Context context,
                                                 int CompanyID,
                                                 HttpSubscriber subscriber, boolean needDialog,
                                                 PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The single int CompanyID is all the caller provides; HM_CompanySiteList is built from it
        // for COMPANY_SITE_LIST.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchCompanySiteList(RequestCode.COMPANY_SITE_LIST.value(),
                        toJson(new HM_CompanySiteList(CompanyID))), subscriber, needDialog, callback);
    }

    /**
     * 更新绑定的公司信息
     */
    public static void updateBindCompanyInfo(Context context,
                                                  HM_UpdateBindCompanyInfo updateBindCompanyInfo,
                                                  HttpSubscriber subscriber, boolean needDialog,
                                                  PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends the ready HM_UpdateBindCompanyInfo under UPDATE_BIND_COMPANY_INFO. This is a
        // separate request from setRegionCompanyAddress, which has its own body class and code.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .updateBindCompanyInfo(RequestCode.UPDATE_BIND_COMPANY_INFO.value(),
                        toJson(updateBindCompanyInfo)), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：获取厨房点信息
     */
    public static void fetchKitchen(Context context,
                                         HM_FetchKitchen fetchKitchen,
                                         HttpSubscriber subscriber, boolean needDialog,
                                         PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_FetchKitchen is shared with fetchCookerList; FETCH_KITCHEN here selects the kitchen
        // request.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchKitchen(RequestCode.FETCH_KITCHEN.value(),
                        toJson(fetchKitchen)), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：获取厨师列表
     */
    public static void fetchCookerList(Context context,
                                            HM_FetchKitchen fetchKitchen,
                                            HttpSubscriber subscriber, boolean needDialog,
                                            PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The same HM_FetchKitchen body type serves the cook list, told apart by FETCH_COOKER_LIST
        // and the fetchCookerList service method.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchCookerList(RequestCode.FETCH_COOKER_LIST.value(),
                        toJson(fetchKitchen)), subscriber, needDialog, callback);
    }

    /**
     * 接口说明：获取厨师的详细信息
     */
    public static void fetchCookerDetail(Context context,
                                              HM_FetchCooker fetchCooker,
                                              HttpSubscriber subscriber, boolean needDialog,
                                              PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_FetchCooker is serialized whole under FETCH_COOKER_DETAIL; the wrapper adds no fields
        // of its own.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchCookerDetail(RequestCode.FETCH_COOKER_DETAIL.value(),
                        toJson(fetchCooker)), subscriber, needDialog, callback);
    }

    /**
     * 热门达人
     */
    public static void fetchHotDaren(Context context,
                                          String codeNumber,
                                          int numberNumber,
                                          HttpSubscriber subscriber, boolean needDialog,
                                          PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // codeNumber and numberNumber go into HM_HotDaren in that order under HOT_DAREN; neither
        // is checked here.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchHotDaren(RequestCode.HOT_DAREN.value(),
                        toJson(new HM_HotDaren(codeNumber, numberNumber))), subscriber, needDialog, callback);
    }

    /**
     * 获取所有地址
     */
    public static void fetchAddressList(Context context,
                                             String token,
                                             HttpSubscriber subscriber, boolean needDialog,
                                             PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Wraps the bare token in a new HM_TOKEN for FETCH_ADDRESS_LIST. fetchPersonInfo,
        // fetchAccountMoney and accountLogout instead expect the caller to build the HM_TOKEN.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchAddressList(RequestCode.FETCH_ADDRESS_LIST.value(),
                        toJson(new HM_TOKEN(token))), subscriber, needDialog, callback);
    }

    /**
     * 添加地址
     */
    public static void addAddress(Context context,
                                       HM_AddAddress addAddress,
                                       HttpSubscriber subscriber, boolean needDialog,
                                       PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_AddAddress is sent under ADD_ADDRESS; nothing in this class records the new address.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .addAddress(RequestCode.ADD_ADDRESS.value(),
                        toJson(addAddress)), subscriber, needDialog, callback);
    }

    /**
     * 更新地址
     */
    public static void updateAddress(Context context,
                                          HM_UpdateAddress addAddress,
                                          HttpSubscriber subscriber, boolean needDialog,
                                          PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The parameter is named addAddress but is an HM_UpdateAddress, a different class from the
        // one addAddress takes; UPDATE_ADDRESS selects the edit.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .updateAddress(RequestCode.UPDATE_ADDRESS.value(),
                        toJson(addAddress)), subscriber, needDialog, callback);
    }

    /**
     * 删除地址
     */
    public static void deleteAddress(Context context,
                                          HM_DeleteAddress deleteAddress,
                                          HttpSubscriber subscriber, boolean needDialog,
                                          PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_DeleteAddress goes out under DELETE_ADDRESS. setDefaultAddress below takes the same
        // class, so one object can drive either request.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .deleteAddress(RequestCode.DELETE_ADDRESS.value(),
                        toJson(deleteAddress)), subscriber, needDialog, callback);
    }

    /**
     * 设置地址为默认
     */
    public static void setDefaultAddress(Context context,
                                              HM_DeleteAddress deleteAddress,
                                              HttpSubscriber subscriber, boolean needDialog,
                                              PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Marking the default reuses HM_DeleteAddress with SET_DEFAULT_ADDRESS and
        // setDefaultAddress, so the code, not the body type, separates it from a deletion.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .setDefaultAddress(RequestCode.SET_DEFAULT_ADDRESS.value(),
                        toJson(deleteAddress)), subscriber, needDialog, callback);
    }

    /**
     * 获取个人中心信息
     */
    public static void fetchPersonInfo(Context context,
                                            HM_TOKEN token,
                                            HttpSubscriber subscriber, boolean needDialog,
                                            PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends the caller-built HM_TOKEN under FETCH_PERSON_INFO. fetchPersonDetail and
        // fetchPersonByUserId reach other codes with user-id bodies instead.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchPersonInfo(RequestCode.FETCH_PERSON_INFO.value(),
                        toJson(token)), subscriber, needDialog, callback);
    }

    /**
     * 普通登录【有密码】登录
     */
    public static void normalLogin(Context context,
                                        String phone,
                                        String pwd,
                                        HttpSubscriber subscriber,
                                        boolean needDialog,
                                        PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // phone and pwd fill HM_Login for NORMAL_LOGIN through normalLogin. The login helper
        // builds the same class with LOGIN and the login service method, so the two differ in code
        // and method, not in body shape.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .normalLogin(RequestCode.NORMAL_LOGIN.value(),
                        toJson(new HM_Login(phone, pwd))), subscriber, needDialog, callback);
    }

    /**
     * 无密码方式登录
     */
    public static void noPasswordLogin(Context context,
                                            HM_ValidatePhone validatePhone,
                                            HttpSubscriber subscriber,
                                            boolean needDialog,
                                            PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The caller passes a ready HM_ValidatePhone. validatePhone builds the same class from
        // phone, authCode and trackingNumber, and noPasswordLoginAlt sends it under the same
        // NO_PWD_LOGIN code.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .noPasswordLogin(RequestCode.NO_PWD_LOGIN.value(),
                        toJson(validatePhone)), subscriber, needDialog, callback);
    }

    /**
     * 退出登录
     */
    public static void accountLogout(Context context,
                                          HM_TOKEN token,
                                          HttpSubscriber subscriber, boolean needDialog,
                                          PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Calls the logout service method with ACCOUNT_LOGOUT and an HM_TOKEN. The logout helper
        // uses the same service method with LOGOUT and an HM_UserIDGuid, so the choice depends on
        // which identifier the caller holds.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .logout(RequestCode.ACCOUNT_LOGOUT.value(),
                        toJson(token)), subscriber, needDialog, callback);
    }

    /**
     * 通过 userId 从 个人中心获取个人信息
     */
    public static void fetchPersonByUserId(Context context,
                                                HM_UserID userID,
                                                HttpSubscriber subscriber,
                                                boolean needDialog,
                                                PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_UserID is taken prebuilt here, while fetchStoreDetailByUserId builds one from a
        // String; FETCH_PERSON_BY_USERID selects the request.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchPersonByUserId(RequestCode.FETCH_PERSON_BY_USERID.value(),
                        toJson(userID)), subscriber, needDialog, callback);
    }

    /**
     * 更新用于绑定其他登录方式的信息
     */
    public static void updateUserThird(Context context,
                                            HM_UpdateUserThird updateUserThird,
                                            HttpSubscriber subscriber,
                                            boolean needDialog,
                                            PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Eight user-update helpers, this one included, call updateUserInfo with the same
        // UPDATE_USER_INFO code. Only the body class differs (here HM_UpdateUserThird), so which
        // fields the server changes depends on what that class serializes.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .updateUserInfo(RequestCode.UPDATE_USER_INFO.value(),
                        toJson(updateUserThird)), subscriber, needDialog, callback);
    }

    /**
     * 更新昵称
     */
    public static void updateUserNickName(Context context,
                                               HM_UpdateUserNickName updateUserNickName,
                                               HttpSubscriber subscriber,
                                               boolean needDialog,
                                               PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Nickname changes travel as an HM_UpdateUserNickName through the shared updateUserInfo
        // path; there is no length or emptiness check before serialization.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .updateUserInfo(RequestCode.UPDATE_USER_INFO.value(),
                        toJson(updateUserNickName)), subscriber, needDialog, callback);
    }

    /**
     * 更新头像
     */
    public static void updateUserFace(Context context,
                                           HM_UpdateUserFace updateUserFace,
                                           HttpSubscriber subscriber,
                                           boolean needDialog,
                                           PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // This helper sends no file; it serializes only the HM_UpdateUserFace object, unlike
        // uploadFile and uploadFileWithText, which send multipart data to the upload host.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .updateUserInfo(RequestCode.UPDATE_USER_INFO.value(),
                        toJson(updateUserFace)), subscriber, needDialog, callback);
    }

    /**
     * 更新简介
     */
    public static void updateUserDesc(Context context,
                                           HM_UpdateUserDesc updateUserDesc,
                                           HttpSubscriber subscriber,
                                           boolean needDialog,
                                           PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_UpdateUserDesc travels the same updateUserInfo route under UPDATE_USER_INFO; the
        // description text is serialized as given.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .updateUserInfo(RequestCode.UPDATE_USER_INFO.value(),
                        toJson(updateUserDesc)), subscriber, needDialog, callback);
    }

    /**
     * 更新城市
     */
    public static void updateUserCity(Context context,
                                           HM_UpdateUserCity updateUserCity,
                                           HttpSubscriber subscriber,
                                           boolean needDialog,
                                           PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // City updates use HM_UpdateUserCity on the shared route. fetchAllCities is a separate
        // request, and nothing here checks the city against its list.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .updateUserInfo(RequestCode.UPDATE_USER_INFO.value(),
                        toJson(updateUserCity)), subscriber, needDialog, callback);
    }

    /**
     * 更新生日
     */
    public static void updateUserBirthday(Context context,
                                               HM_UpdateUserBirthday updateUserBirthday,
                                               HttpSubscriber subscriber,
                                               boolean needDialog,
                                               PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_UpdateUserBirthday is serialized as is; no date parsing or formatting happens in this
        // class.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .updateUserInfo(RequestCode.UPDATE_USER_INFO.value(),
                        toJson(updateUserBirthday)), subscriber, needDialog, callback);
    }

    /**
     * 更新手机号
     */
    public static void updateUserPhone(Context context,
                                            HM_UpdateUserPhone updateUserPhone,
                                            HttpSubscriber subscriber,
                                            boolean needDialog,
                                            PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends HM_UpdateUserPhone on the shared update route. This helper does not call
        // sendPhoneCode or validatePhone, so any verification step is the caller's to arrange.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .updateUserInfo(RequestCode.UPDATE_USER_INFO.value(),
                        toJson(updateUserPhone)), subscriber, needDialog, callback);
    }

    /**
     * 更新密码
     */
    public static void updateUserPwd(Context context,
                                          HM_UpdateUserPwd updateUserPwd,
                                          HttpSubscriber subscriber,
                                          boolean needDialog,
                                          PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Password changes here go through updateUserInfo with UPDATE_USER_INFO, while setPassword
        // uses modifyPersonInfo with MODIFY_PERSON_INFO. The two paths share neither code nor body
        // class.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .updateUserInfo(RequestCode.UPDATE_USER_INFO.value(),
                        toJson(updateUserPwd)), subscriber, needDialog, callback);
    }

    /**【第三方登录】
     */
    public static void thirdLogin(Context context,
                                       HM_Third_Login hmThirdLogin,
                                       HttpSubscriber subscriber,
                                       boolean needDialog,
                                       PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_Third_Login goes out under THIRD_LOGIN. thirdLoginAlt sends the same class and code
        // through its own service method.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .thirdLogin(RequestCode.THIRD_LOGIN.value(),
                        toJson(hmThirdLogin)), subscriber, needDialog, callback);
    }

    /**
     * The caller's HM_ShowId is serialized under HOT_PRODUCTS through fetchHotProducts on the main
     * host, with no changes made by the wrapper.
     */
    public static void fetchHotProducts(Context context,
                                             HM_ShowId hmShowId,
                                             HttpSubscriber subscriber,
                                             boolean needDialog,
                                             PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchHotProducts(RequestCode.HOT_PRODUCTS.value(),
                        toJson(hmShowId)), subscriber, needDialog, callback);
    }

    /**【获取店铺推荐的菜品】
     */
    public static void fetchStoreProductRecommend(Context context,
                                                       HM_StoreID hmStoreID,
                                                       HttpSubscriber subscriber,
                                                       boolean needDialog,
                                                       PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_StoreID is shared with fetchProductsInStore; STORE_PRODUCT_RECOMMEND selects the
        // recommendation request.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchStoreProductRecommend(RequestCode.STORE_PRODUCT_RECOMMEND.value(),
                        toJson(hmStoreID)), subscriber, needDialog, callback);
    }

    /**【获取店铺详情】
     */
    public static void fetchStoreDetail(Context context,
                                             int id,
                                             HttpSubscriber subscriber,
                                             boolean needDialog,
                                             PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The int id is wrapped in HM_ID, the same body class used by fetchProductDetail and
        // getPersonCompleteRate. The fetchStoreDetail service method is also used by
        // fetchStoreDetailByUserId with a different code.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchStoreDetail(RequestCode.STORE_DETAIL.value(),
                        toJson(new HM_ID(id))), subscriber, needDialog, callback);
    }

    /**【获取店铺详情】【根据 userId】
     */
    public static void fetchStoreDetailByUserId(Context context,
                                                     String userID,
                                                     HttpSubscriber subscriber,
                                                     boolean needDialog,
                                                     PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Uses the same fetchStoreDetail service method as the id-based lookup, but with
        // STORE_DETAIL_BY_USERID and an HM_UserID built from the String. Callers holding a user id
        // String rather than an int id use this one.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchStoreDetail(RequestCode.STORE_DETAIL_BY_USERID.value(),
                        toJson(new HM_UserID(userID))), subscriber, needDialog, callback);
    }

    /**【获取达人店铺列表】
     */
    public static void fetchDarenStoreList(Context context,
                                                HM_Token_2 hmToken,
                                                HttpSubscriber subscriber,
                                                boolean needDialog,
                                                PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_Token_2 is the same class that fetchShoppingcart and fetchRelativeProductsForLive
        // take; DAREN_STORE_LIST selects the list.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchDarenStoreList(RequestCode.DAREN_STORE_LIST.value(),
                        toJson(hmToken)), subscriber, needDialog, callback);
    }

    /**【添加到购物车】
     */
    public static void addToShoppingcart(Context context,
                                              HM_AddToShoppingcart hmAddToShoppingcart,
                                              HttpSubscriber subscriber,
                                              boolean needDialog,
                                              PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // This cart family uses HM_AddToShoppingcart and ADD_TO_SHOPPINGCART, separate from the
        // food cart helpers' HM_AddShoppingcart and FOOD-named codes.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .addToShoppingcart(RequestCode.ADD_TO_SHOPPINGCART.value(),
                        toJson(hmAddToShoppingcart)), subscriber, needDialog, callback);
    }

    /**【获取购物车信息】
     */
    public static void fetchShoppingcart(Context context,
                                              HM_Token_2 hmToken,
                                              HttpSubscriber subscriber,
                                              boolean needDialog,
                                              PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Reads this cart with HM_Token_2 under FETCH_SHOPPINGCART, whereas the food cart is read
        // with HM_Token_3 through queryFoodShoppingcart.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchShoppingcart(RequestCode.FETCH_SHOPPINGCART.value(),
                        toJson(hmToken)), subscriber, needDialog, callback);
    }

    /**【从购物车删除】
     */
    public static void deleteShoppingcart(Context context,
                                               HM_UpdateShoppingcart hmUpdateShoppingcart,
                                               HttpSubscriber subscriber,
                                               boolean needDialog,
                                               PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_UpdateShoppingcart also serves updateShoppingcart and confirmOrder;
        // DELETE_SHOPPINGCART with deleteShoppingcart marks this as removal.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .deleteShoppingcart(RequestCode.DELETE_SHOPPINGCART.value(),
                        toJson(hmUpdateShoppingcart)), subscriber, needDialog, callback);
    }

    /**【更新购物车】
     */
    public static void updateShoppingcart(Context context,
                                               HM_UpdateShoppingcart hmUpdateShoppingcart,
                                               HttpSubscriber subscriber,
                                               boolean needDialog,
                                               PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Same body class as deletion and order confirmation; UPDATE_SHOPPINGCART selects the
        // update.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .updateShoppingcart(RequestCode.UPDATE_SHOPPINGCART.value(),
                        toJson(hmUpdateShoppingcart)), subscriber, needDialog, callback);
    }

    /**【获取在售商品列表】
     */
    public static void fetchProductsInStore(Context context,
                                                 HM_StoreID hmStoreID,
                                                 HttpSubscriber subscriber,
                                                 boolean needDialog,
                                                 PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_StoreID again, now under PRODUCTS_IN_STORE, so one object of that class serves both
        // this call and the recommendation call.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchProductsInStore(RequestCode.PRODUCTS_IN_STORE.value(),
                        toJson(hmStoreID)), subscriber, needDialog, callback);
    }

    /**【获取商品列表】
     */
    public static void fetchProductsInLivePage(Context context,
                                                    HM_Product_Key hmProductKey,
                                                    HttpSubscriber subscriber,
                                                    boolean needDialog,
                                                    PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_Product_Key is shared with fetchKitchenLiveFoods; PRODUCTS_IN_LIVE_PAGE selects the
        // product list.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchProductsInLivePage(RequestCode.PRODUCTS_IN_LIVE_PAGE.value(),
                        toJson(hmProductKey)), subscriber, needDialog, callback);
    }

    /**【获取所有 keyword 的菜和团】
     */
    public static void fetchKitchenLiveFoods(Context context,
                                                  HM_Product_Key hmProductKey,
                                                  HttpSubscriber subscriber,
                                                  boolean needDialog,
                                                  PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Same body class as fetchProductsInLivePage, but with KITCHEN_LIVE_FOODS and the
        // fetchKitchenLiveFoods service method.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchKitchenLiveFoods(RequestCode.KITCHEN_LIVE_FOODS.value(),
                        toJson(hmProductKey)), subscriber, needDialog, callback);
    }

    /**【获取所有相关商品信息】
     */
    public static void fetchRelativeProductsForLive(Context context,
                                                         HM_Token_2 hmToken,
                                                         HttpSubscriber subscriber,
                                                         boolean needDialog,
                                                         PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends HM_Token_2 under the code RELATIVE_PRODUCTS_CREATE_LIVE; the wrapper name and the
        // code name differ, which matters when looking the code up.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchRelativeProductsForLive(RequestCode.RELATIVE_PRODUCTS_CREATE_LIVE.value(),
                        toJson(hmToken)), subscriber, needDialog, callback);
    }

    /**【确认订单】
     */
    public static void confirmOrder(Context context,
                                         HM_UpdateShoppingcart hmUpdateShoppingcart,
                                         HttpSubscriber subscriber,
                                         boolean needDialog,
                                         PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Confirmation sends the cart's HM_UpdateShoppingcart class through sureOrder with
        // SURE_ORDER. submitOrder takes HM_SubmitOrder and is a separate call; nothing here chains
        // the two.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .sureOrder(RequestCode.SURE_ORDER.value(),
                        toJson(hmUpdateShoppingcart)), subscriber, needDialog, callback);
    }

    /**【提交订单】
     */
    public static void submitOrder(Context context,
                                        HM_SubmitOrder hmSubmitOrder,
                                        HttpSubscriber subscriber,
                                        boolean needDialog,
                                        PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_SubmitOrder, distinct from the group-buy HM_TuanSubmitOrder, goes out under
        // SUBMIT_ORDER.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .submitOrder(RequestCode.SUBMIT_ORDER.value(),
                        toJson(hmSubmitOrder)), subscriber, needDialog, callback);
    }

    /**【订单支付成功】
     */
    public static void notifyOrderPaySuccess(Context context,
                                                  HM_PaySuccess hmPaySuccess,
                                                  HttpSubscriber subscriber,
                                                  boolean needDialog,
                                                  PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends HM_PaySuccess through orderPaySuccess with ORDER_PAY_SUCCESS; the wrapper itself
        // does not check that any payment took place.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .orderPaySuccess(RequestCode.ORDER_PAY_SUCCESS.value(),
                        toJson(hmPaySuccess)), subscriber, needDialog, callback);
    }

    /**【获取订单详情】
     */
    public static void fetchOrderDetail(Context context,
                                             HM_Order_Id hmOrderId,
                                             HttpSubscriber subscriber,
                                             boolean needDialog,
                                             PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_Order_Id also feeds payChildOrder; ORDER_DETAIL selects the detail request.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchOrderDetail(RequestCode.ORDER_DETAIL.value(),
                        toJson(hmOrderId)), subscriber, needDialog, callback);
    }

    /**
     * 获取团购商品详情
     */
    public static void fetchTuanProductDetail(Context context,
                                                   HM_TuanOrder_Id tuanOrderId,
                                                   HttpSubscriber subscriber,
                                                   boolean needDialog,
                                                   PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Uses HM_TuanOrder_Id with TUAN_PRODUCT_DETAIL, the same body class that the group-buy
        // payment and state helpers take.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchTuanProductDetail(RequestCode.TUAN_PRODUCT_DETAIL.value(),
                        toJson(tuanOrderId)), subscriber, needDialog, callback);
    }

    /**
     * 获取团购订单列表
     */
    public static void fetchTuanOrderList(Context context,
                                               HM_Order_List hmOrderList,
                                               HttpSubscriber subscriber,
                                               boolean needDialog,
                                               PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_Order_List is shared with fetchOrderList; TUAN_ORDER_LIST with fetchTuanOrderList
        // selects the group-buy list.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchTuanOrderList(RequestCode.TUAN_ORDER_LIST.value(),
                        toJson(hmOrderList)), subscriber, needDialog, callback);
    }


    /**【获取订单列表】
     */
    public static void fetchOrderList(Context context,
                                           HM_Order_List hmOrderList,
                                           HttpSubscriber subscriber,
                                           boolean needDialog,
                                           PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Same HM_Order_List body; ORDER_LIST with fetchOrderList selects the general order list.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchOrderList(RequestCode.ORDER_LIST.value(),
                        toJson(hmOrderList)), subscriber, needDialog, callback);
    }

    /**
     * 订单操作
     */
    public static void operateOrder(Context context,
                                         HM_Order_Operation hmOrderOperation,
                                         HttpSubscriber subscriber,
                                         boolean needDialog,
                                         PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The operateOrder service method carries ORDER_OPERATION with an HM_Order_Operation here.
        // Two group-buy helpers below reuse the same service method with their own codes and
        // HM_TuanOrder_Id bodies.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .operateOrder(RequestCode.ORDER_OPERATION.value(),
                        toJson(hmOrderOperation)), subscriber, needDialog, callback);
    }

    /**
     * 团购_确认收货
     */
    public static void confirmTuanOrderReceived(Context context,
                                                     HM_TuanOrder_Id tuanOrderId,
                                                     HttpSubscriber subscriber, boolean needDialog,
                                                     PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Goes through operateOrder, not receivedOrder, with TUAN_RECEIVED_ORDER; the
        // HM_TuanOrder_Id is sent without any check of the order's current state.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .operateOrder(RequestCode.TUAN_RECEIVED_ORDER.value(),
                        toJson(tuanOrderId)), subscriber, needDialog, callback);
    }

    /**
     * 团购_修改订单状态 (State -1 with the reason in Msg cancels, 4 confirms receipt)
     */
    public static void updateTuanOrderState(Context context,
                                                 HM_TuanOrder_Id tuanOrderId,
                                                 HttpSubscriber subscriber, boolean needDialog,
                                                 PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The code is TUAN_CANCEL_ORDER whatever the HM_TuanOrder_Id holds, so any difference
        // between actions has to be carried in the body; the wrapper neither reads nor validates
        // it.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .operateOrder(RequestCode.TUAN_CANCEL_ORDER.value(),
                        toJson(tuanOrderId)), subscriber, needDialog, callback);
    }

    /**
     * 订单支付
     */
    public static void payChildOrder(Context context,
                                          HM_Order_Id hmOrderId,
                                          HttpSubscriber subscriber, boolean needDialog,
                                          PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Uses payOrder with ORDER_CHILD_PAY and an HM_Order_Id. payProductOrder reaches the same
        // service method with an HM_Order_No under ORDER_PRODUCT_PAY.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .payOrder(RequestCode.ORDER_CHILD_PAY.value(),
                        toJson(hmOrderId)), subscriber, needDialog, callback);
    }

    /**
     * 订单支付
     */
    public static void payProductOrder(Context context,
                                            HM_Order_No hmOderNo,
                                            HttpSubscriber subscriber, boolean needDialog,
                                            PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The parameter hmOderNo is an HM_Order_No, so this helper serves callers holding that
        // class rather than an HM_Order_Id; the code is ORDER_PRODUCT_PAY.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .payOrder(RequestCode.ORDER_PRODUCT_PAY.value(),
                        toJson(hmOderNo)), subscriber, needDialog, callback);
    }

    /**
     * 发送手机验证码
     */
    public static void sendPhoneCode(Context context,
                                          String phone,
                                          int type,
                                          String trackingNumber,
                                          HttpSubscriber subscriber,
                                          boolean needDialog,
                                          PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // phone, type and trackingNumber fill HM_SendPhoneCode in that order. validatePhone also
        // takes a trackingNumber in its third slot, and this class keeps no state between calls,
        // so a caller pairing the two must carry that value itself.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .sendPhoneCode(RequestCode.SEND_PHONE_CODE.value(),
                        toJson(new HM_SendPhoneCode(phone, type, trackingNumber))), subscriber, needDialog, callback);
    }

    /**
     * 【注册】
     */
    public static void register(Context context,
                                     String phone,
                                     String pwd,
                                     String validationCode,
                                     String supportPhone,
                                     int invitationCode,
                                     String invitationType,
                                     String nickName,
                                     HttpSubscriber subscriber,
                                     boolean needDialog,
                                     PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The seven arguments fill HM_Register in signature order. Mixing up the int
        // invitationCode and the String invitationType fails to compile, but the four Strings
        // phone, pwd, validationCode and supportPhone can be swapped without any error.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .register(RequestCode.REGISTER.value(),
                        toJson(new HM_Register(
                                phone,
                                pwd,
                                validationCode,
                                supportPhone,
                                invitationCode,
                                invitationType,
                                nickName))), subscriber, needDialog, callback);
    }

    /**
     * 【产品详情】
     */
    public static void fetchProductDetail(Context context,
                                               int id,
                                               HttpSubscriber subscriber,
                                               boolean needDialog,
                                               PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The int id is wrapped in HM_ID under PRODUCT_DETAIL; the same body class goes to
        // fetchStoreDetail and getPersonCompleteRate.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchProductDetail(RequestCode.PRODUCT_DETAIL.value(), toJson(new HM_ID(id))), subscriber, needDialog, callback);
    }

    /**
     * 【关注操作】
     */
    public static void setFollow(Context context,
                                      String userId,
                                      int type,
                                      int state,
                                      HttpSubscriber subscriber,
                                      boolean needDialog,
                                      PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // userId, type and state fill the three-argument HM_SetFollow under SET_FOLLOW; no value
        // of type or state is checked here.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .setFollow(RequestCode.SET_FOLLOW.value(),
                        toJson(new HM_SetFollow(userId, type, state))), subscriber, needDialog, callback);
    }

    /**
     * 【我的关注】
     */
    public static void fetchFollow(Context context,
                                        String userId,
                                        int type,
                                        HttpSubscriber subscriber,
                                        boolean needDialog,
                                        PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Uses the two-argument HM_SetFollow constructor, so no state value is passed in;
        // FETCH_FOLLOW selects the list.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchFollow(RequestCode.FETCH_FOLLOW.value(),
                        toJson(new HM_SetFollow(userId, type))), subscriber, needDialog, callback);
    }

    /**
     * 【获取所有城市】
     */
    public static void fetchAllCities(Context context,
                                           HttpSubscriber subscriber,
                                           boolean needDialog,
                                           PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends a parameterless base-class body under FETCH_ALL_CITIES; no region or paging input
        // is accepted.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchAllCities(RequestCode.FETCH_ALL_CITIES.value(), toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * 【彩票大厅信息列表】
     */
    public static void fetchLotteryList(Context context,
                                             HttpSubscriber subscriber,
                                             boolean needDialog,
                                             PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // ApiService is bound to lotteryUrl instead of mainUrl here, and a bare BN_ParamsBase goes
        // out under LOTTERY_LIST.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchLotteryList(RequestCode.LOTTERY_LIST.value(), toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * 【彩票大厅推荐列表】
     */
    public static void fetchLotteryRecommend(Context context,
                                                  HttpSubscriber subscriber,
                                                  boolean needDialog,
                                                  PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Also on lotteryUrl with a bare base body, under LOTTERY_TUIJIAN.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchLotteryRecommend(RequestCode.LOTTERY_TUIJIAN.value(), toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * 【注册】
     */
    public static void registerSimple(Context context,
                                           String phone,
                                           String pwd,
                                           String validationCode,
                                           String nickName,
                                           HttpSubscriber subscriber,
                                           boolean needDialog,
                                           PublishSubject<LifecycleEvent> callback) {
        // Uses the same code as register (through registerSimple, read as BN_Register), with the five-argument HM_Register
        // constructor with a fixed 0 as its last value. supportPhone and invitationType are not
        // arguments here.
        refreshUrls();
        // Nothing here checks the four strings. A null one is left out of the JSON by Gson's
        // defaults, so the server sees a missing field rather than an explicit null.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .registerSimple(RequestCode.REGISTER.value(),
                        toJson(new HM_Register(
                                phone,
                                pwd,
                                validationCode,
                                nickName,
                                0))), subscriber, needDialog, callback);
    }

    /**
     * 【登录】
     */
    public static void login(Context context,
                                 String userName,
                                 String pwd,
                                 HttpSubscriber subscriber,
                                 boolean needDialog,
                                 PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // userName takes the slot that normalLogin fills with phone in the same HM_Login class;
        // the request goes under LOGIN through the login service method.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .login(RequestCode.LOGIN.value(),
                        toJson(new HM_Login(userName, pwd))), subscriber, needDialog, callback);
    }

    /**
     * 【登出】
     */
    public static void logout(Context context,
                                  String userId,
                                  HttpSubscriber subscriber,
                                  boolean needDialog,
                                  PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Wraps the userId String in HM_UserIDGuid for LOGOUT. accountLogout reaches the same
        // logout service method with an HM_TOKEN and ACCOUNT_LOGOUT.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .logout(RequestCode.LOGOUT.value(),
                        toJson(new HM_UserIDGuid(userId))), subscriber, needDialog, callback);
    }

    /**
     * 【验证手机号】
     */
    public static void validatePhone(Context context,
                                          String phone,
                                          String authCode,
                                          String trackingNumber,
                                          HttpSubscriber subscriber,
                                          boolean needDialog,
                                          PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // phone, authCode and trackingNumber fill HM_ValidatePhone in that order. noPasswordLogin
        // and noPasswordLoginAlt expect the same class, built by the caller there.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .validatePhone(RequestCode.VALIDATE_PHOBE.value(),
                        toJson(new HM_ValidatePhone(phone, authCode, trackingNumber))), subscriber, needDialog, callback);
    }

    /**
     * 【个人中心】
     */
    public static void fetchPersonDetail(Context context,
                                              String userId,
                                              HttpSubscriber subscriber,
                                              boolean needDialog,
                                              PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends HM_PersonInfo(userId) under PERSON_INFO. The person-lookup helpers take different
        // body classes (HM_TOKEN, HM_UserID, HM_PersonInfo), so choose by the identifier at hand.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchPersonDetail(RequestCode.PERSON_INFO.value(),
                        toJson(new HM_PersonInfo(userId))), subscriber, needDialog, callback);
    }

    /**
     * 个人资料完善度
     */
    public static void getPersonCompleteRate(Context context,
                                             int id,
                                             HttpSubscriber subscriber,
                                             boolean needDialog,
                                             PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The int id goes into HM_ID under PERSON_COMPLETE_RATE; the reply is not read or
        // interpreted in this class.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .getPersonCompleteRate(RequestCode.PERSON_COMPLETE_RATE.value(),
                        toJson(new HM_ID(id))), subscriber, needDialog, callback);
    }

    /**
     * 【获取彩期和开奖号码】
     */
    public static void fetchLotterySalePeriod(Context context, int playId,
                                                   HttpSubscriber subscriber,
                                                   boolean needDialog,
                                                   PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The int named playId becomes the HM_LotteryId body. The same constructor takes
        // parameters named lotteryId in fetchLotteryMiss and fetchShengFuLottery, so both names
        // fill the same constructor slot.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchLotterySalePeriod(RequestCode.LOTTERY_SALE_PERIOD.value(),
                        toJson(new HM_LotteryId(playId))), subscriber, needDialog, callback);
    }

    /**
     * 【获取开奖号码】
     */
    public static void fetchLotteryPrizeNum(Context context, int playId,
                                                 HttpSubscriber subscriber,
                                                 boolean needDialog,
                                                 PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends HM_LotteryId(playId) again, under LOTTERY_PRIZE_NUM on the lottery host.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchLotteryPrizeNum(RequestCode.LOTTERY_PRIZE_NUM.value(), toJson(new HM_LotteryId(playId))), subscriber, needDialog, callback);
    }

    /**
     * 【获取遗漏号码】
     */
    public static void fetchLotteryMiss(Context context, int lotteryId,
                                             HttpSubscriber subscriber,
                                             boolean needDialog,
                                             PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // lotteryId fills HM_LotteryId for LOTTERY_MISS on lotteryUrl.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchLotteryMiss(RequestCode.LOTTERY_MISS.value(), toJson(new HM_LotteryId(lotteryId))), subscriber, needDialog, callback);
    }

    /**
     * 【获取足彩当前赛事】
     */
    public static void fetchFootballNewLottery(Context context,
                                                    HttpSubscriber subscriber,
                                                    boolean needDialog,
                                                    PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The fetchNewLottery service method is shared with fetchBasketballNewLottery. Both send a
        // bare base body, so LOTTERY_FOOTBALL_NEW is the only difference.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchNewLottery(RequestCode.LOTTERY_FOOTBALL_NEW.value(), toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * 【获取胜负彩当前彩期】
     */
    public static void fetchShengFuLottery(Context context, int lotteryId, HttpSubscriber subscriber,
                                                boolean needDialog, PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends HM_LotteryId(lotteryId) under LOTTERY_SHENG_FU through fetchShengFuLottery on the
        // lottery host.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchShengFuLottery(RequestCode.LOTTERY_SHENG_FU.value(),
                        toJson(new HM_LotteryId(lotteryId))), subscriber, needDialog, callback);
    }

    /**
     * 【获取足彩 sp】
     */
    public static void fetchFootballSpLottery(Context context, HttpSubscriber subscriber,
                                                   boolean needDialog, PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // fetchSpLottery is shared with the basketball sp helper, and the two differ only in
        // RequestCode.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchSpLottery(RequestCode.LOTTERY_FOOTBALL_SP.value(), toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * 【获取足彩玩法】
     */
    public static void fetchFootballPlayType(Context context,
                                                  String issueNo,
                                                  HttpSubscriber subscriber,
                                                  boolean needDialog,
                                                  PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // issueNo is wrapped in HM_IssueNo and sent via fetchPlayType with
        // LOTTERY_FOOTBALL_PLAY_TYPE; the basketball counterpart differs only in code.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchPlayType(RequestCode.LOTTERY_FOOTBALL_PLAY_TYPE.value(), toJson(new HM_IssueNo(issueNo))), subscriber, needDialog, callback);
    }

    /**
     * 【获取篮彩当前赛事】
     */
    public static void fetchBasketballNewLottery(Context context,
                                                      HttpSubscriber subscriber,
                                                      boolean needDialog,
                                                      PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Basketball twin of fetchFootballNewLottery, with the same service method and body but
        // code LOTTERY_BASKETBALL_NEW.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchNewLottery(RequestCode.LOTTERY_BASKETBALL_NEW.value(), toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * 【获取篮彩 sp 无玩法】
     */
    public static void fetchBasketballSpLottery(Context context,
                                                     HttpSubscriber subscriber,
                                                     boolean needDialog,
                                                     PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Basketball twin of fetchFootballSpLottery, with code LOTTERY_BASKETBALL_SP.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchSpLottery(RequestCode.LOTTERY_BASKETBALL_SP.value(), toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * 【获取篮彩玩法】
     */
    public static void fetchBasketballPlayType(Context context,
                                                    String issueNo,
                                                    HttpSubscriber subscriber,
                                                    boolean needDialog,
                                                    PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Basketball twin of fetchFootballPlayType, with code LOTTERY_BASKETBALL_PLAY_TYPE; the
        // issueNo String is passed unparsed.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchPlayType(RequestCode.LOTTERY_BASKETBALL_PLAY_TYPE.value(), toJson(new HM_IssueNo(issueNo))), subscriber, needDialog, callback);
    }

    /**
     * 【奖金计算】
     */
    public static void calculatePrize(Context context,
                                           HM_Prize hmPrize,
                                           HttpSubscriber subscriber,
                                           boolean needDialog,
                                           PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The HM_Prize is sent to the lottery host under CAL_PRIZE, and the calculation happens
        // remotely, not in this class. optimizePrize uses bankUrl instead.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .calculatePrize(RequestCode.CAL_PRIZE.value(), toJson(hmPrize)), subscriber, needDialog, callback);
    }

    /**
     * 【上传预测】
     */
    public static void fetchLotteryForecast(Context context,
                                                 HM_Forecast hmForecast,
                                                 HttpSubscriber subscriber,
                                                 boolean needDialog,
                                                 PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Despite the lottery-style name and the LOTTERY_YUCE code, the service is bound to
        // bankUrl, not lotteryUrl; sending this call to another host means changing this line.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, bankUrl)
                .fetchLotteryForecast(RequestCode.LOTTERY_YUCE.value(), toJson(hmForecast)), subscriber, needDialog, callback);
    }

    /**
     * 【修改个人信息】
     */
    public static void modifyPersonInfo(Context context,
                                             HM_ModifyPerson hmModifyPerson,
                                             HttpSubscriber subscriber,
                                             boolean needDialog,
                                             PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_ModifyPerson goes out under MODIFY_PERSON_INFO via modifyPersonInfo; setPassword
        // sends its own body class through the same method and code.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .modifyPersonInfo(RequestCode.MODIFY_PERSON_INFO.value(), toJson(hmModifyPerson)), subscriber, needDialog, callback);
    }

    /**
     * 【设置密码】 sets the password of the session's account (UserIDGuid), or of the account of a
     * phone proved by its SMS code (Mobile, ValidCode, RandomGuid), on the MODIFY_PERSON_INFO code.
     */
    public static void setPassword(Context context,
                                        HM_Setting_Pwd hmSettingPwd,
                                        HttpSubscriber subscriber,
                                        boolean needDialog,
                                        PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Apart from the HM_Setting_Pwd body class, this request matches modifyPersonInfo in host,
        // service method and code. updateUserPwd takes the separate UPDATE_USER_INFO route.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .modifyPersonInfo(RequestCode.MODIFY_PERSON_INFO.value(), toJson(hmSettingPwd)), subscriber, needDialog, callback);
    }

    /**
     * 【上传图片】
     */
    public static void uploadFileWithText(Context context,
                                               String text,
                                               String pic_path,
                                               HttpSubscriber subscriber,
                                               boolean needDialog,
                                               PublishSubject<LifecycleEvent> callback) {
        // URLs are refreshed before the parts are built so the upload goes to the current
        // uploadUrl. Neither upload helper uses RequestCode or toJson.
        refreshUrls();
        // The text becomes its own text/plain body and is passed as a separate argument to
        // uploadFileWithText, not built into the file part.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), text);
        // Creating a File only records the path; existence and readability are not checked at this
        // point.
        File file = new File(pic_path);
        // OkHttp's file body reads the file when the request is written, so a missing or
        // unreadable path shows up as a failed request rather than failing here.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field name is fixed as file, and the filename comes from the path's last
        // segment; for example, photos/avatar.png yields avatar.png.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Goes through uploadFileWithText on the upload host, with the text body and the file part
        // in that order.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, uploadUrl)
                .uploadFileWithText(requestBody, body), subscriber, needDialog, callback);
    }

    /**
     * 上传图片
     */
    public static void uploadFile(Context context,
                                       String pic_path,
                                       HttpSubscriber subscriber,
                                       boolean needDialog,
                                       PublishSubject<LifecycleEvent> callback) {
        // Same refresh-then-build order as uploadFileWithText, but without a text part.
        refreshUrls();
        // A null pic_path makes this File constructor throw NullPointerException before any
        // request is made.
        File file = new File(pic_path);
        // The file body is typed multipart/form-data, the same type both upload helpers set on
        // their file part.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Uses the field name file and the bare filename, as uploadFileWithText does, so the
        // server sees the same part shape from both helpers.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The single part is the only argument to uploadFile; uploadUrl is the host.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, uploadUrl)
                .uploadFile(body), subscriber, needDialog, callback);
    }

    /**
     * 【获取银行卡列表】
     */
    public static void fetchBankList(Context context,
                                          String userId,
                                          HttpSubscriber subscriber,
                                          boolean needDialog,
                                          PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The bank helpers bind the service to bankUrl; here the userId String is wrapped in
        // HM_UserIDGuid for BANK_LIST.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, bankUrl)
                .fetchBankList(RequestCode.BANK_LIST.value(), toJson(new HM_UserIDGuid(userId))), subscriber, needDialog, callback);
    }

    /**
     * 【添加银行】
     */
    public static void addBank(Context context, HM_Bind_Bank hmBindBank,
                                    HttpSubscriber subscriber,
                                    boolean needDialog,
                                    PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_Bind_Bank is the body for adding, modifying, deleting, setting the default,
        // withdrawing and cancelling a withdrawal; BANK_ADD selects the addition.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, bankUrl)
                .addBank(RequestCode.BANK_ADD.value(), toJson(hmBindBank)), subscriber, needDialog, callback);
    }

    /**
     * 【修改银行】
     */
    public static void modifyBank(Context context,
                                       HM_Bind_Bank hmBindBank,
                                       HttpSubscriber subscriber,
                                       boolean needDialog,
                                       PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Same HM_Bind_Bank class, with BANK_MODIFY and modifyBank selecting the edit.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, bankUrl)
                .modifyBank(RequestCode.BANK_MODIFY.value(), toJson(hmBindBank)), subscriber, needDialog, callback);
    }

    /**
     * 【删除银行】
     */
    public static void deleteBank(Context context, HM_Bind_Bank hmBindBank,
                                       HttpSubscriber subscriber,
                                       boolean needDialog,
                                       PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Uses BANK_DELETE with the shared HM_Bind_Bank; no confirmation step happens in this
        // class.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, bankUrl)
                .deleteBank(RequestCode.BANK_DELETE.value(), toJson(hmBindBank)), subscriber, needDialog, callback);
    }

    /**
     * 【设置默认银行】
     */
    public static void setDefaultBank(Context context, HM_Bind_Bank hmBindBank,
                                           HttpSubscriber subscriber,
                                           boolean needDialog,
                                           PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Uses BANK_SET_DEFAULT with the shared body; this class keeps no record of which card is
        // the default.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, bankUrl)
                .setDefaultBank(RequestCode.BANK_SET_DEFAULT.value(), toJson(hmBindBank)), subscriber, needDialog, callback);
    }

    /**
     * 【提现接口】
     */
    public static void applyBankDrawing(Context context, HM_Bind_Bank hmBindBank,
                                             HttpSubscriber subscriber,
                                             boolean needDialog,
                                             PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Withdrawal reuses HM_Bind_Bank under BANK_DRAWING on bankUrl. fetchMinDrawMoney is not
        // consulted here, so any minimum check is up to the caller or the server.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, bankUrl)
                .applyBankDrawing(RequestCode.BANK_DRAWING.value(), toJson(hmBindBank)), subscriber, needDialog, callback);
    }

    /**
     * 【取消提现接口】
     */
    public static void cancelBankDrawing(Context context, HM_Bind_Bank hmBindBank,
                                              HttpSubscriber subscriber,
                                              boolean needDialog,
                                              PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Uses BANK_DRAWING_CANCEL with the shared HM_Bind_Bank body on bankUrl.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, bankUrl)
                .cancelBankDrawing(RequestCode.BANK_DRAWING_CANCEL.value(), toJson(hmBindBank)), subscriber, needDialog, callback);
    }

    /**
     * 【获取银行列表】
     */
    public static void fetchBankNames(Context context,
                                           HttpSubscriber subscriber,
                                           boolean needDialog,
                                           PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The bank name list comes from h5Url under FETCH_BANK_LIST, not from bankUrl, where
        // fetchBankList sends BANK_LIST.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, h5Url)
                .fetchBankNames(RequestCode.FETCH_BANK_LIST.value(), toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * 【备用】无密码登录接口
     */
    public static void noPasswordLoginAlt(Context context,
                                               HM_ValidatePhone validatePhone,
                                               HttpSubscriber subscriber,
                                               boolean needDialog,
                                               PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Same NO_PWD_LOGIN code and HM_ValidatePhone body as noPasswordLogin; only the
        // noPasswordLoginAlt service method differs.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .noPasswordLoginAlt(RequestCode.NO_PWD_LOGIN.value(),
                        toJson(validatePhone)), subscriber, needDialog, callback);
    }

    /**【备用】第三方登录接口
     */
    public static void thirdLoginAlt(Context context,
                                          HM_Third_Login hmThirdLogin,
                                          HttpSubscriber subscriber,
                                          boolean needDialog,
                                          PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Same THIRD_LOGIN code and HM_Third_Login body as thirdLogin; the thirdLoginAlt service
        // method is the difference.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .thirdLoginAlt(RequestCode.THIRD_LOGIN.value(),
                        toJson(hmThirdLogin)), subscriber, needDialog, callback);
    }

    /**
     * 【检测用户 token 是否有效】
     */
    public static void checkTokenValid(Context context, HM_UserIDGuid userIDGuid,
                                            HttpSubscriber subscriber,
                                            boolean needDialog,
                                            PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_UserIDGuid goes out under CHECK_TOKEN_VALIDE on the main host; the reply is not
        // interpreted here.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .checkTokenValid(RequestCode.CHECK_TOKEN_VALIDE.value(), toJson(userIDGuid)), subscriber, needDialog, callback);
    }


    /**
     * 获取消息列表
     */
    public static void fetchMessageList(Context context,
                                             HM_Message hmMessageList,
                                             HttpSubscriber subscriber,
                                             boolean needDialog,
                                             PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The caller's HM_Message is serialized under MESSAGE_LIST; any paging values come from
        // that object.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchMessageList(RequestCode.MESSAGE_LIST.value(),
                        toJson(hmMessageList)), subscriber, needDialog, callback);
    }

    /**
     * 【校验是否可夺宝】
     */
    public static void verifyTurn(Context context,
                                       HM_VerifyTurn hmVerifyTurn,
                                       HttpSubscriber subscriber,
                                       boolean needDialog,
                                       PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sent to h5Url under VERIFY_TURN with the caller's HM_VerifyTurn; the turn list helpers
        // use mainUrl, so this check reaches a different host.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, h5Url)
                .verifyTurn(RequestCode.VERIFY_TURN.value(),
                        toJson(hmVerifyTurn)), subscriber, needDialog, callback);
    }


    /**
     * 设置联合登录信息
     */
    public static void setUnionImg(Context context,
                                        HM_UnionImg hmUnionImg,
                                        HttpSubscriber subscriber,
                                        boolean needDialog,
                                        PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_UnionImg goes out under SET_UNION_IMG; getUnionImg reads back with an HM_UserIDGuid.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .setUnionImg(RequestCode.SET_UNION_IMG.value(),
                        toJson(hmUnionImg)), subscriber, needDialog, callback);
    }

    /**
     * 获取联合登录信息
     */
    public static void getUnionImg(Context context,
                                        HM_UserIDGuid userIDGuid,
                                        HttpSubscriber subscriber,
                                        boolean needDialog,
                                        PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends HM_UserIDGuid under GET_UNION_IMG on the main host.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .getUnionImg(RequestCode.GET_UNION_IMG.value(),
                        toJson(userIDGuid)), subscriber, needDialog, callback);
    }

    /**
     * 获取全部彩种开奖信息
     */
    public static void fetchAllLotteryPrize(Context context,
                                                 HttpSubscriber subscriber,
                                                 boolean needDialog,
                                                 PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Takes no caller data: the body is HM_Ren9_Prize built with the fixed value 1 and sent to
        // the lottery host under ALL_LOTTERY_PRIZE.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchAllLotteryPrize(RequestCode.ALL_LOTTERY_PRIZE.value(),
                        toJson(new HM_Ren9_Prize(1))), subscriber, needDialog, callback);
    }

    /**
     * 数字彩开奖详情
     */
    public static void fetchNumLotteryDetailPrize(Context context,
                                                       HM_IssueId issueID,
                                                       HttpSubscriber subscriber,
                                                       boolean needDialog,
                                                       PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends HM_IssueId under NUM_LOTTERY_DETAIL_PRIZE; fetchRenDetail takes the same class.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchNumLotteryDetailPrize(RequestCode.NUM_LOTTERY_DETAIL_PRIZE.value(),
                        toJson(issueID)), subscriber, needDialog, callback);
    }

    /**
     * 数字彩开奖列表
     */
    public static void fetchNumLotteryListPrize(Context context,
                                                     HM_LotteryId lotteryID,
                                                     HttpSubscriber subscriber,
                                                     boolean needDialog,
                                                     PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // HM_LotteryId arrives prebuilt here, unlike fetchLotteryMiss and similar helpers that
        // build it from an int.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchNumLotteryListPrize(RequestCode.NUM_LOTTERY_LIST_PRIZE.value(),
                        toJson(lotteryID)), subscriber, needDialog, callback);
    }

    /**
     * 足彩开奖列表
     */
    public static void fetchFootballListPrize(Context context,
                                                   HM_IssueName issueID,
                                                   HttpSubscriber subscriber,
                                                   boolean needDialog,
                                                   PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends HM_IssueName, whose parameter is named issueID, under FOOTBALL_LIST_PRIZE.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchFootballListPrize(RequestCode.FOOTBALL_LIST_PRIZE.value(),
                        toJson(issueID)), subscriber, needDialog, callback);
    }

    /**
     * 篮彩开奖列表
     */
    public static void fetchBasketballListPrize(Context context,
                                                     HM_IssueName issueID,
                                                     HttpSubscriber subscriber,
                                                     boolean needDialog,
                                                     PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Same HM_IssueName body as the football list, under BASKETBALL_LIST_PRIZE.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchBasketballListPrize(RequestCode.BASKETBALL_LIST_PRIZE.value(),
                        toJson(issueID)), subscriber, needDialog, callback);
    }

    /**
     * 彩种开奖期号
     */
    public static void fetchLotteryPrizeIssue(Context context,
                                                   HM_LotteryId lotteryID,
                                                   HttpSubscriber subscriber,
                                                   boolean needDialog,
                                                   PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends a prebuilt HM_LotteryId under LOTTERY_PRIZE_ISSUE, the same body class as
        // fetchNumLotteryListPrize.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchLotteryPrizeIssue(RequestCode.LOTTERY_PRIZE_ISSUE.value(),
                        toJson(lotteryID)), subscriber, needDialog, callback);
    }

    /**
     * 获取最小提现金额
     */
    public static void fetchMinDrawMoney(Context context,
                                              HttpSubscriber subscriber,
                                              boolean needDialog,
                                              PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends a bare base body to h5Url under MIN_DRAW_MONEY, while the withdrawal itself goes
        // to bankUrl through applyBankDrawing.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, h5Url)
                .fetchMinDrawMoney(RequestCode.MIN_DRAW_MONEY.value(),
                        toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * 活动累积开奖金额分享
     */
    public static void sharePrize(Context context,
                                       String userId,
                                       HttpSubscriber subscriber,
                                       boolean needDialog,
                                       PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Goes to the activityUrl host; userId is passed to HM_EncryptUserID exactly as received,
        // with no processing in this method.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, activityUrl)
                .sharePrize(RequestCode.SHARE_PRIZE.value(),
                        toJson(new HM_EncryptUserID(userId))), subscriber, needDialog, callback);
    }

    /**
     * 根据分享个人信息得到短连接的操作
     */
    public static void fetchShortUrl(Context context,
                                          String userId,
                                          String url,
                                          HttpSubscriber subscriber,
                                          boolean needDialog,
                                          PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // userId and url fill HM_EncryptUserID_Url in that order and are sent to mainUrl under
        // SHORT_URL, not to the activity host that sharePrize uses.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchShortUrl(RequestCode.SHORT_URL.value(),
                        toJson(new HM_EncryptUserID_Url(userId, url))), subscriber, needDialog, callback);
    }

    /**
     * 查询登录是否绑定第三方
     */
    public static void checkLoginHaveThird(Context context,
                                                HttpSubscriber subscriber,
                                                boolean needDialog,
                                                PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends a bare base body under LOGIN_HAVE_THIRD; no user id argument is taken.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .checkLoginHaveThird(RequestCode.LOGIN_HAVE_THIRD.value(),
                        toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * 领钱接口
     */
    public static void givePresentMoney(Context context,
                                             int userWeiId,
                                             HttpSubscriber subscriber,
                                             boolean needDialog,
                                             PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // The int userWeiId becomes an HM_GroupNo body for GIVE_PRESENT_MONEY on activityUrl.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, activityUrl)
                .givePresentMoney(RequestCode.GIVE_PRESENT_MONEY.value(),
                        toJson(new HM_GroupNo(userWeiId))), subscriber, needDialog, callback);
    }

    /**
     * 获取我的模块的小红点状态
     */
    public static void fetchRedPoint(Context context, HttpSubscriber subscriber,
                                          boolean needDialog,
                                          PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Parameterless request to activityUrl under FETCH_RED_POINT.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, activityUrl)
                .fetchRedPoint(RequestCode.FETCH_RED_POINT.value(),
                        toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }
    /**
     * 取消我的小红点的状态
     */
    public static void cancelRedPoint(Context context, HttpSubscriber subscriber,
                                           boolean needDialog,
                                           PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Mirrors fetchRedPoint, with the same host and bare body but the code CANCEL_RED_POINT.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, activityUrl)
                .cancelRedPoint(RequestCode.CANCEL_RED_POINT.value(),
                        toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * 首页的红包接口
     */
    public static void fetchHomeHb(Context context, HttpSubscriber subscriber,
                                        boolean needDialog,
                                        PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Unlike the two helpers above, this bare-body request goes to mainUrl under HOME_HB.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchHomeHb(RequestCode.HOME_HB.value(),
                        toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * 获取入口活动的时间
     */
    public static void fetchH5ReleaseTime(Context context, HttpSubscriber subscriber,
                                               boolean needDialog,
                                               PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends a bare base body to h5Url under H5_RELEASE_TIME.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, h5Url)
                .fetchH5ReleaseTime(RequestCode.H5_RELEASE_TIME.value(),
                        toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * 获取签到信息
     */
    public static void fetchSignInfo(Context context,
                                          HM_UserIDGuid userIDGuid,
                                          HttpSubscriber subscriber,
                                          boolean needDialog,
                                          PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends HM_UserIDGuid under SIGN_INFO on the main host.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, mainUrl)
                .fetchSignInfo(RequestCode.SIGN_INFO.value(),
                        toJson(userIDGuid)), subscriber, needDialog, callback);
    }

    /**
     * 获取彩票大厅轮播公告
     */
    public static void fetchLotteryNotice(Context context,
                                               HM_UserIDGuid userIDGuid,
                                               HttpSubscriber subscriber,
                                               boolean needDialog,
                                               PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends HM_UserIDGuid to activityUrl, not lotteryUrl, under LOTTERY_NOTICE.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, activityUrl)
                .fetchLotteryNotice(RequestCode.LOTTERY_NOTICE.value(),
                        toJson(userIDGuid)), subscriber, needDialog, callback);
    }

    /**
     * 优化开奖金额算法
     */
    public static void optimizePrize(Context context,
                                          HM_Prize_Optimize optimize,
                                          HttpSubscriber subscriber,
                                          boolean needDialog,
                                          PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Goes to bankUrl with HM_Prize_Optimize under PRIZE_OPTIMIZE, while calculatePrize goes
        // to lotteryUrl.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, bankUrl)
                .optimizePrize(RequestCode.PRIZE_OPTIMIZE.value(),
                        toJson(optimize)), subscriber, needDialog, callback);
    }

    /**
     * 获取任九详情
     */
    public static void fetchRenDetail(Context context,
                                           HM_IssueId issueId,
                                           HttpSubscriber subscriber,
                                           boolean needDialog,
                                           PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends HM_IssueId under REN_DETAIL on the lottery host.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchRenDetail(RequestCode.REN_DETAIL.value(),
                        toJson(issueId)), subscriber, needDialog, callback);
    }

    /**
     * 彩票大厅开奖内容
     */
    public static void fetchLotteryPrizeShow(Context context,
                                                  HttpSubscriber subscriber,
                                                  boolean needDialog,
                                                  PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends a bare base body under LOTTERY_PRIZE_SHOW on lotteryUrl.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchLotteryPrizeShow(RequestCode.LOTTERY_PRIZE_SHOW.value(),
                        toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * 获取结束的足彩列表
     */
    public static void fetchFootballEndList(Context context,
                                                 HttpSubscriber subscriber,
                                                 boolean needDialog,
                                                 PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends a bare base body under FOOTBALL_END_LIST on lotteryUrl.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchFootballEndList(RequestCode.FOOTBALL_END_LIST.value(),
                        toJson(new BN_ParamsBase())), subscriber, needDialog, callback);
    }

    /**
     * 获取世界杯介绍
     */
    public static void fetchWorldCup(Context context,
                                          HM_PlayTypeID playTypeID,
                                          HttpSubscriber subscriber,
                                          boolean needDialog,
                                          PublishSubject<LifecycleEvent> callback) {
        refreshUrls();
        // Sends HM_PlayTypeID under WORLD_CUP on lotteryUrl.
        BaseRequest.request(context, RetrofitHelper.createService(ApiService.class, lotteryUrl)
                .fetchWorldCup(RequestCode.WORLD_CUP.value(),
                        toJson(playTypeID)), subscriber, needDialog, callback);
    }
}
