package com.brilano.dongchidi.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.HttpResult;
import com.brilano.dongchidi.activity.my.register.BN_Register;
import com.brilano.dongchidi.bean.chi.address.BN_Address;
import com.brilano.dongchidi.bean.chi.company.BN_Company;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyRegion;
import com.brilano.dongchidi.bean.chi.company.BN_CompanySite;
import com.brilano.dongchidi.bean.chi.daren.BN_DarenBody;
import com.brilano.dongchidi.bean.chi.food.BN_AccountMoney;
import com.brilano.dongchidi.bean.chi.food.BN_CreateOrder;
import com.brilano.dongchidi.bean.chi.food.BN_Food;
import com.brilano.dongchidi.bean.chi.food.BN_FoodCatalog;
import com.brilano.dongchidi.bean.chi.food.BN_FoodOrderDetail;
import com.brilano.dongchidi.bean.chi.food.BN_PeiCai;
import com.brilano.dongchidi.bean.chi.food.BN_PreviewFoodOrder;
import com.brilano.dongchidi.bean.chi.food.BN_ShoppingcartFood;
import com.brilano.dongchidi.bean.chi.kitchen.BN_Cooker;
import com.brilano.dongchidi.bean.chi.kitchen.BN_Kitchen;
import com.brilano.dongchidi.bean.chi.my.BN_PersonInfo;
import com.brilano.dongchidi.bean.chi.order.BN_OrderBody;
import com.brilano.dongchidi.bean.chi.order.BN_TuanOrderBody;
import com.brilano.dongchidi.bean.chi.pay.BN_AlipayContent;
import com.brilano.dongchidi.bean.chi.pay.BN_WxPayContent;
import com.brilano.dongchidi.bean.chi.product.BN_ProductObj;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_ShoppingcartBody;
import com.brilano.dongchidi.bean.chi.shoppingcart.BN_Shoppingcart_SureOrder;
import com.brilano.dongchidi.bean.chi.store.BN_Store;
import com.brilano.dongchidi.bean.chi.tuan.BN_SearchKey;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.bean.chi.tuan.BN_TuanCatalog;
import com.brilano.dongchidi.bean.chi.tuan.BN_TuanMessage;
import com.brilano.dongchidi.bean.chi.tuan.BN_TuanSureOrder;
import com.brilano.dongchidi.bean.home.BN_HomeHBBody;
import com.brilano.dongchidi.bean.home.BN_VerifyTurn;
import com.brilano.dongchidi.bean.home.lottery.BN_Home_Recommond;
import com.brilano.dongchidi.bean.home.lottery.BN_Lottery;
import com.brilano.dongchidi.bean.live.BN_ShortUrl;
import com.brilano.dongchidi.bean.login.BN_Third;
import com.brilano.dongchidi.bean.lottery.BN_Football_SP;
import com.brilano.dongchidi.bean.lottery.BN_LotteryTime;
import com.brilano.dongchidi.bean.lottery.BN_Max_Min_Prize;
import com.brilano.dongchidi.bean.lottery.BN_Prize_Num;
import com.brilano.dongchidi.bean.lottery.BN_Score_Bqc_SP;
import com.brilano.dongchidi.bean.lottery.blend.BN_Game_Of_Day;
import com.brilano.dongchidi.bean.lottery.miss.BN_Misss_List;
import com.brilano.dongchidi.bean.lottery.notices.BN_New_Notices;
import com.brilano.dongchidi.bean.lottery.optimize.BN_Optimize_Games;
import com.brilano.dongchidi.bean.lottery.ren9.BN_RenXuan9;
import com.brilano.dongchidi.bean.lottery.worldcup.BN_WorldCup;
import com.brilano.dongchidi.bean.my.BN_MessageBody;
import com.brilano.dongchidi.bean.my.BN_Person_Info;
import com.brilano.dongchidi.bean.my.BN_SignInfo;
import com.brilano.dongchidi.bean.my.bank.BN_Bank;
import com.brilano.dongchidi.bean.my.bank.BN_Select_Bank;
import com.brilano.dongchidi.bean.my.city.BN_Provice;
import com.brilano.dongchidi.bean.prize.BN_BasketballPrize;
import com.brilano.dongchidi.bean.prize.BN_FootballPrize;
import com.brilano.dongchidi.bean.prize.BN_HomePrize;
import com.brilano.dongchidi.bean.prize.BN_Issue;
import com.brilano.dongchidi.bean.prize.BN_LotteryPrizeDetail;
import com.brilano.dongchidi.bean.prize.BN_NumLotteryListPrize;
import com.brilano.dongchidi.bean.prize.BN_Ren14PrizeDetail;

import java.util.List;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 访问服务
 */
public interface ApiService {
    /**
     * 获取食物类别
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 食物类别
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_FoodCatalog>>> fetchFoodCatalog(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取食物列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 食物列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_Food>>> fetchFoodList(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取食物
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 食物
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_Food>> fetchFoodDetail(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取公司列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 公司列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_Company>>> fetchCompanyList(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取阿里支付参数
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 支付参数
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_AlipayContent>> sendPay(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取微信支付参数
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 支付参数
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_WxPayContent>> sendPayAlt(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取数量
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 数量
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<Integer>> checkPayStatus(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取地点列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 地点列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_CompanySite>>> fetchCompanySiteList(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取个人信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 个人信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_PersonInfo>> fetchPersonInfo(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取厨房信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 厨房信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_Kitchen>> fetchKitchen(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取厨师列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 厨师列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_Cooker>>> fetchCookerList(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取厨师
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 厨师
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_Cooker>> fetchCookerDetail(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取地址列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 地址列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_Address>>> fetchAddressList(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取文本结果
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 文本结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> addAddress(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取文本结果
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 文本结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> updateAddress(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取文本结果
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 文本结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> deleteAddress(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取文本结果
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 文本结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> setDefaultAddress(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取个人信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 个人信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_PersonInfo>> login(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取个人信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 个人信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_PersonInfo>> setRegionCompany(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取个人信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 个人信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_PersonInfo>> noPasswordLoginAlt(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取文本结果
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 文本结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> logout(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取个人信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 个人信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_PersonInfo>> updateBindCompanyInfo(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取个人信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 个人信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_PersonInfo>> thirdLoginAlt(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取商品列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 商品列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_ProductObj>>> fetchRelativeProductsForLive(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取商品列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 商品列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_ProductObj>>> fetchProductsInLivePage(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取商店信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 商店信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_Store>> fetchStoreDetail(
            @Query("action") int action, @Query("params")String argument);


    /**
     * 上传文件
     *
     * @param  id 用户ID
     * @param  file  文件
     * @return 上传结果
     */
    @Multipart
    @POST("Handler.ashx")
    Observable<HttpResult<String>> uploadFileWithText(@Part("UserID") RequestBody id, @Part MultipartBody.Part file);

    /**
     * 上传文件
     *
     * @param  file  文件
     * @return 上传结果
     */
    @Multipart
    @POST("UnionHandler.ashx")
    Observable<HttpResult<String>> uploadFile(@Part MultipartBody.Part file);


    /**
     * 获取区域列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 区域列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_CompanyRegion>>> fetchChildRegions(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取文本结果
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 文本结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> updateShoppingcart(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 注册账号
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 注册结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<BN_Register>> thirdLogin(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 提交建议
     * @param action 请求类型
     * @param argument 参数
     * @return 提交结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> validatePhone(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 更改密码
     * @param action 请求类型
     * @param argument 参数
     * @return 更改结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> modifyPersonInfo(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获得个人信息
     * @param action 请求类型
     * @param argument 参数
     * @return 个人信息
     */
    /**
     * @return 个人资料完善度
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<Double>> getPersonCompleteRate(
            @Query("action") int action, @Query("params")String argument);

    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<BN_Person_Info>> fetchPersonDetail(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获得投注时间
     * @param action 请求类型
     * @param argument 参数
     * @return 投注时间
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_LotteryTime>> fetchLotterySalePeriod(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获得彩票号码
     * @param action 请求类型
     * @param argument 参数
     * @return 彩票号码
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_Prize_Num>>> fetchLotteryPrizeNum(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获得遗漏信息
     * @param action 请求类型
     * @param argument 参数
     * @return 遗漏信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_Misss_List>> fetchLotteryMiss(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取当日比赛信息
     * @param action 请求类型
     * @param argument 参数
     * @return 当日比赛信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_Game_Of_Day>>> fetchFootballEndList(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 任选9场
     * @param action 请求类型
     * @param argument 参数
     * @return 任选9场
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_RenXuan9>> fetchShengFuLottery(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 足球赔率
     * @param action 请求类型
     * @param argument 参数
     * @return 足球赔率
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_Football_SP>>> fetchSpLottery(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 比分及半全场赔率
     * @param action 请求类型
     * @param argument 参数
     * @return 比分及半全场赔率
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_Score_Bqc_SP>> fetchPlayType(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 最大最小奖金
     * @param action 请求类型
     * @param argument 参数
     * @return 最大最小奖金
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_Max_Min_Prize>> calculatePrize(
            @Query("action") int action, @Query("params")String argument);


    /**
     * 提交记录
     * @param action 请求类型
     * @param argument 参数
     * @return 提交结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<String>> fetchLotteryForecast(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 更新设置
     * @param action 请求类型
     * @param argument 参数
     * @return 更新结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> updateUserInfo(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取用户银行信息
     * @param action 请求类型
     * @param argument 参数
     * @return 用户银行信息
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<List<BN_Bank>>> fetchBankList(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 添加银行卡
     * @param action 请求类型
     * @param argument 参数
     * @return 添加结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<String>> addBank(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 删除银行卡
     * @param action 请求类型
     * @param argument 参数
     * @return 删除结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<String>> deleteBank(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 更新银行卡
     * @param action 请求类型
     * @param argument 参数
     * @return 更新结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<String>> modifyBank(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 设置默认银行卡
     * @param action 请求类型
     * @param argument 参数
     * @return 设置结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<String>> setDefaultBank(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 提现
     * @param action 请求类型
     * @param argument 参数
     * @return 提现结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<String>> cancelBankDrawing(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 申请提现
     * @param action 请求类型
     * @param argument 参数
     * @return 提现结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<String>> applyBankDrawing(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取银行列表
     * @param action 请求类型
     * @param argument 参数
     * @return 银行列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_Select_Bank>>> fetchBankNames(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取省市
     * @param action 请求类型
     * @param argument 参数
     * @return 省市列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_Provice>>> fetchAllCities(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 登录
     * @param action 请求类型
     * @param argument 参数
     * @return 登录结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<BN_Register>> normalLogin(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 登录
     * @param action 请求类型
     * @param argument 参数
     * @return 登录结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<BN_Register>> noPasswordLogin(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 取消订单
     * @param action 请求类型
     * @param argument 参数
     * @return 取消结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> operateOrder(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取购物车
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 购物车内容
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_ShoppingcartBody>> fetchShoppingcart(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 加入购物车
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 加入结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> addToShoppingcart(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 从购物车中删除
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 删除结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> deleteShoppingcart(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取商品列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 商品列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_ProductObj>>> fetchProductsInStore(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取商品列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 商品列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_ProductObj>>> fetchHotProducts(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取食物
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 食物列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_Food>>> fetchKitchenFoods(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取商品列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 商品列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_ProductObj>>> fetchStoreProductRecommend(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取商店
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 商店列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_Store>>> fetchDarenStoreList(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取商品
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 商品
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_ProductObj>> fetchProductDetail(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取数量
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 数量
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<Integer>> fetchFollow(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取基本信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 基本信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_BaseObj>> setFollow(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取用户信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 用户信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_PersonInfo>> fetchPersonByUserId(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取确认订单信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 确认订单信息
     */
    @FormUrlEncoded
    @POST("Handler.ashx")
    Observable<HttpResult<BN_Shoppingcart_SureOrder>> sureOrder(
            @Field("action") int action, @Field("params")String argument);

    /**
     * 提交订单信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 订单信息提交结果
     */
    @FormUrlEncoded
    @POST("Handler.ashx")
    Observable<HttpResult<String>> submitOrder(
            @Field("action") int action, @Field("params")String argument);

    /**
     * 获取确认订单信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 确认订单信息
     */
    @FormUrlEncoded
    @POST("Handler.ashx")
    Observable<HttpResult<BN_TuanSureOrder>> submitTuanOrder(
            @Field("action") int action, @Field("params")String argument);

    /**
     * 提交订单信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 订单信息提交结果
     */
    @FormUrlEncoded
    @POST("Handler.ashx")
    Observable<HttpResult<String>> payTuanBalance(
            @Field("action") int action, @Field("params")String argument);

    /**
     * 取消订单
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 订单取消结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> getUnionImg(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取订单详细信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 订单详细信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_OrderBody>> fetchOrderDetail(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取订单详细信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 订单详细信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_TuanOrderBody>> fetchTuanProductDetail(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取订单列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 订单列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_TuanOrderBody>>> fetchTuanOrderList(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取订单列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 订单列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_OrderBody>>> fetchOrderList(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 支付订单
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 支付结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> payOrder(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 确认收货
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 确认结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> receivedOrder(
            @Query("action") int action, @Query("params")String argument);


    /**
     * 获取彩种列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 彩种列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_Lottery>>> fetchLotteryList(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取首页推荐信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 首页推荐信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_Home_Recommond>> fetchLotteryRecommend(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取区域列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 区域列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_CompanyRegion>>> fetchRegions(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取世界杯赛程
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 世界杯赛程
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_WorldCup>>> fetchWorldCup(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取达人详细信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 达人详细信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_DarenBody>> fetchHotDaren(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取基本信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 基本信息
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<BN_BaseObj>> cancelRedPoint(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获得消息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 消息
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<BN_MessageBody>> fetchMessageList(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 验证是否有抽奖机会
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 验证结果
     */
    @GET("Handler.ashx")
    @Headers("Content-type: application/json")
    Observable<HttpResult<BN_VerifyTurn>> verifyTurn(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 版本验证
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 版本信息
     */
    @GET("CDBHandler.ashx")
    @Headers("Content-type: application/json")
    Observable<HttpResult<String>> fetchH5ReleaseTime(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取参数
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 参数信息
     */
    @GET("CDBHandler.ashx")
    @Headers("Content-type: application/json")
    Observable<HttpResult<String>> checkTokenValid(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取首页开奖列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 首页开奖列表
     */
    @GET("Handler.ashx")
    @Headers("Content-type: application/json")
    Observable<HttpResult<List<BN_HomePrize>>> fetchAllLotteryPrize(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取开奖详情
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 开奖详情
     */
    @GET("Handler.ashx")
    @Headers("Content-type: application/json")
    Observable<HttpResult<BN_LotteryPrizeDetail>> fetchNumLotteryDetailPrize(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取数字彩开奖列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return  数字彩开奖列表
     */
    @GET("Handler.ashx")
    @Headers("Content-type: application/json")
    Observable<HttpResult<List<BN_NumLotteryListPrize>>> fetchNumLotteryListPrize(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取竞技足球开奖列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return  竞技足球开奖列表
     */
    @GET("Handler.ashx")
    @Headers("Content-type: application/json")
    Observable<HttpResult<List<BN_FootballPrize>>> fetchFootballListPrize(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取竞技篮球开奖列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return  竞技篮球开奖列表
     */
    @GET("Handler.ashx")
    @Headers("Content-type: application/json")
    Observable<HttpResult<List<BN_BasketballPrize>>> fetchBasketballListPrize(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取期号列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return  期号列表
     */
    @GET("Handler.ashx")
    @Headers("Content-type: application/json")
    Observable<HttpResult<List<BN_Issue>>> fetchLotteryPrizeIssue(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取余额
     *
     * @param action 请求类型
     * @param argument 参数
     * @return  余额
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<Double>> fetchMinDrawMoney(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取积分
     *
     * @param action 请求类型
     * @param argument 参数
     * @return  积分
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<Integer>> sharePrize(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取短连接
     *
     * @param action 请求类型
     * @param argument 参数
     * @return  短连接
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<BN_ShortUrl>> fetchShortUrl(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取第三方登录
     *
     * @param action 请求类型
     * @param argument 参数
     * @return  第三方登录信息
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<BN_Third>> checkLoginHaveThird(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取返点信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return  返点信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<Double>> givePresentMoney(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取未读消息数量
     *
     * @param action 请求类型
     * @param argument 参数
     * @return  未读消息数量
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<Integer>> fetchRedPoint(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取昵称
     *
     * @param action 请求类型
     * @param argument 参数
     * @return  昵称
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> sendPhoneCode(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取首页红包
     *
     * @param action 请求类型
     * @param argument 参数
     * @return  首页红包
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<BN_HomeHBBody>> fetchHomeHb(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 进行领奖
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 领奖结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> orderPaySuccess(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取签到信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 签到信息
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<BN_SignInfo>> fetchSignInfo(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取最新公告信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 公告信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_New_Notices>> fetchLotteryNotice(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取优选信息列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 优选信息列表
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    Observable<HttpResult<BN_Optimize_Games>> optimizePrize(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取任选14场开奖详情
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 开奖详情
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_Ren14PrizeDetail>> fetchRenDetail(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取首页推荐信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 首页推荐信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_Home_Recommond>> fetchLotteryPrizeShow(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取混投列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 获取列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_Game_Of_Day>>> fetchNewLottery(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取公司列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 公司列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_Company>>> fetchChildRegionCompany(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取个人信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 个人信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_PersonInfo>> register(
            @Query("action") int action, @Query("params")String argument);

    /**
     * The same REGISTER request as register, answered as the account (BN_Register) the
     * registerSimple callers read.
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_Register>> registerSimple(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取搜索关键字
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 搜索关键字列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_SearchKey>>> searchTuanKey(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取团购列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 团购列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_TeamBuyVo>>> fetchTurnHot(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取团购列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 团购列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_TeamBuyVo>>> fetchTurnList(
            @Query("action") int action, @Query("params")String argument);


    /**
     * 获取团购类别
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 团购类别列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_TuanCatalog>>> fetchTurnCatalog(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取配菜信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 配菜列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_PeiCai>>> fetchPeicaiToday(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取团购消息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 团购消息列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_TuanMessage>>> fetchTuanOrderMessage(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 提交
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 提交结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> setUnionImg(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 提交订单
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 提交结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<String>> sureToPayMoney(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获得订单预览
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 订单预览
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_PreviewFoodOrder>> previewFoodShoppingcart(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获得厨房信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 厨房信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_Kitchen>> fetchKitchensByLatLng(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获得账户余额
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 账户余额
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_AccountMoney>> fetchAccountMoney(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 创建订单
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 创建结果
     */
    @FormUrlEncoded
    @POST("Handler.ashx")
    Observable<HttpResult<BN_CreateOrder>> createOrder(
            @Field("action") int action, @Field("params")String argument);

    /**
     * 获得订单列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 订单列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_FoodOrderDetail>>> fetchFoodOrderList(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获得订单预览
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 订单预览
     */
    @FormUrlEncoded
    @POST("Handler.ashx")
    Observable<HttpResult<BN_PreviewFoodOrder>> orderAgain(
            @Field("action") int action, @Field("params")String argument);

    /**
     * 获得订单细节
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 订单细节
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_FoodOrderDetail>> fetchFoodOrderDetail(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获得购物车食物
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 购物车食物列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_ShoppingcartFood>>> queryFoodShoppingcart(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 更新购物车食物
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 更新结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_ShoppingcartFood>> updateFoodShoppingcart(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取购物车食物
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 购物车食物
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_ShoppingcartFood>> addFoodShoppingcart(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取基本信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 基本信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_BaseObj>> clearFoodShoppingcart(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取基本信息
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 基本信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<BN_BaseObj>> deleteFoodShoppingcart(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取食物列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 食物列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_Food>>> fetchKitchenLiveFoods(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取团购类别
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 类别列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    Observable<HttpResult<List<BN_TuanCatalog>>> fetchTuanListCatalog(
            @Query("action") int action, @Query("params")String argument);
}
