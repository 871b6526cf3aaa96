package com.brilano.dongchidi.api;

import b.ac;
import b.x;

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

import d.c;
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
    c<HttpResult<List<BN_FoodCatalog>>> getFoodCatalogs(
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
    c<HttpResult<List<BN_Food>>> getFoods(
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
    c<HttpResult<BN_Food>> getFood(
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
    c<HttpResult<List<BN_Company>>> getCompanies(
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
    c<HttpResult<BN_AlipayContent>> getAlipayContent(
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
    c<HttpResult<BN_WxPayContent>> getWxPayContent(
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
    c<HttpResult<Integer>> getInteger(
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
    c<HttpResult<List<BN_CompanySite>>> getCompanySites(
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
    c<HttpResult<BN_PersonInfo>> getPersonInfo(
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
    c<HttpResult<BN_Kitchen>> getKitchen(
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
    c<HttpResult<List<BN_Cooker>>> getCookers(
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
    c<HttpResult<BN_Cooker>> getCooker(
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
    c<HttpResult<List<BN_Address>>> getAddresses(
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
    c<HttpResult<String>> getResultText(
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
    c<HttpResult<String>> getStatusText(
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
    c<HttpResult<String>> getMessageText(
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
    c<HttpResult<String>> getNoticeText(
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
    c<HttpResult<BN_PersonInfo>> getPersonDetail(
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
    c<HttpResult<BN_PersonInfo>> getPersonSummary(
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
    c<HttpResult<BN_PersonInfo>> getUserText(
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
    c<HttpResult<String>> getAccountInfo(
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
    c<HttpResult<BN_PersonInfo>> getMemberInfo(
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
    c<HttpResult<BN_PersonInfo>> getProducts(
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
    c<HttpResult<List<BN_ProductObj>>> getFavoriteProducts(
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
    c<HttpResult<List<BN_ProductObj>>> getStore(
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
    c<HttpResult<BN_Store>> getCompanyRegions(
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
    c<HttpResult<String>> uploadUserFile(@Part("UserID") ac id, @Part x.b file);

    /**
     * 上传文件
     *
     * @param  file  文件
     * @return 上传结果
     */
    @Multipart
    @POST("UnionHandler.ashx")
    c<HttpResult<String>> uploadFile(@Part x.b file);


    /**
     * 获取区域列表
     *
     * @param action 请求类型
     * @param argument 参数
     * @return 区域列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    c<HttpResult<List<BN_CompanyRegion>>> getRegionList(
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
    c<HttpResult<String>> getRecordText(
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
    c<HttpResult<BN_Register>> register(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 提交建议
     * @param action 请求类型
     * @param argument 参数
     * @return 提交结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    c<HttpResult<String>> submitFeedback(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 更改密码
     * @param action 请求类型
     * @param argument 参数
     * @return 更改结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    c<HttpResult<String>> changePassword(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获得个人信息
     * @param action 请求类型
     * @param argument 参数
     * @return 个人信息
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    c<HttpResult<BN_Person_Info>> getPersonDetails(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获得投注时间
     * @param action 请求类型
     * @param argument 参数
     * @return 投注时间
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    c<HttpResult<BN_LotteryTime>> getLotteryTime(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获得彩票号码
     * @param action 请求类型
     * @param argument 参数
     * @return 彩票号码
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    c<HttpResult<List<BN_Prize_Num>>> getPrizeNumbers(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获得遗漏信息
     * @param action 请求类型
     * @param argument 参数
     * @return 遗漏信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    c<HttpResult<BN_Misss_List>> getMissList(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取当日比赛信息
     * @param action 请求类型
     * @param argument 参数
     * @return 当日比赛信息
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    c<HttpResult<List<BN_Game_Of_Day>>> getGamesOfDay(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 任选9场
     * @param action 请求类型
     * @param argument 参数
     * @return 任选9场
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    c<HttpResult<BN_RenXuan9>> getRenXuan9(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 足球赔率
     * @param action 请求类型
     * @param argument 参数
     * @return 足球赔率
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    c<HttpResult<List<BN_Football_SP>>> getFootballSp(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 比分及半全场赔率
     * @param action 请求类型
     * @param argument 参数
     * @return 比分及半全场赔率
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    c<HttpResult<BN_Score_Bqc_SP>> getScoreBqcSp(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 最大最小奖金
     * @param action 请求类型
     * @param argument 参数
     * @return 最大最小奖金
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    c<HttpResult<BN_Max_Min_Prize>> getMaxMinPrize(
            @Query("action") int action, @Query("params")String argument);


    /**
     * 提交记录
     * @param action 请求类型
     * @param argument 参数
     * @return 提交结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    c<HttpResult<String>> submitCdbRecord(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 更新设置
     * @param action 请求类型
     * @param argument 参数
     * @return 更新结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    c<HttpResult<String>> updateSettings(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取用户银行信息
     * @param action 请求类型
     * @param argument 参数
     * @return 用户银行信息
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    c<HttpResult<List<BN_Bank>>> getBanks(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 添加银行卡
     * @param action 请求类型
     * @param argument 参数
     * @return 添加结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    c<HttpResult<String>> saveBank(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 删除银行卡
     * @param action 请求类型
     * @param argument 参数
     * @return 删除结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    c<HttpResult<String>> deleteBank(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 更新银行卡
     * @param action 请求类型
     * @param argument 参数
     * @return 更新结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    c<HttpResult<String>> updateBank(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 设置默认银行卡
     * @param action 请求类型
     * @param argument 参数
     * @return 设置结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    c<HttpResult<String>> setDefaultBank(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 提现
     * @param action 请求类型
     * @param argument 参数
     * @return 提现结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    c<HttpResult<String>> withdrawCash(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 申请提现
     * @param action 请求类型
     * @param argument 参数
     * @return 提现结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    c<HttpResult<String>> applyWithdraw(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取银行列表
     * @param action 请求类型
     * @param argument 参数
     * @return 银行列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    c<HttpResult<List<BN_Select_Bank>>> getSelectBanks(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 获取省市
     * @param action 请求类型
     * @param argument 参数
     * @return 省市列表
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    c<HttpResult<List<BN_Provice>>> getProvinces(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 登录
     * @param action 请求类型
     * @param argument 参数
     * @return 登录结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    c<HttpResult<BN_Register>> login(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 登录
     * @param action 请求类型
     * @param argument 参数
     * @return 登录结果
     */
    @Headers("Content-type: application/json")
    @POST("CDBHandler.ashx")
    c<HttpResult<BN_Register>> loginByCode(
            @Query("action") int action, @Query("params")String argument);

    /**
     * 取消订单
     * @param action 请求类型
     * @param argument 参数
     * @return 取消结果
     */
    @Headers("Content-type: application/json")
    @POST("Handler.ashx")
    c<HttpResult<String>> cancelOrder(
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
    c<HttpResult<BN_ShoppingcartBody>> getShoppingcart(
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
    c<HttpResult<String>> addToCart(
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
    c<HttpResult<String>> removeFromCart(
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
    c<HttpResult<List<BN_ProductObj>>> getProductsByCategory(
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
    c<HttpResult<List<BN_ProductObj>>> getHotProducts(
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
    c<HttpResult<List<BN_Food>>> getFoodsByCategory(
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
    c<HttpResult<List<BN_ProductObj>>> getRecommendedProducts(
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
    c<HttpResult<List<BN_Store>>> getStores(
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
    c<HttpResult<BN_ProductObj>> getProduct(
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
    c<HttpResult<Integer>> getCartCount(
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
    c<HttpResult<BN_BaseObj>> getBaseInfo(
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
    c<HttpResult<BN_PersonInfo>> getUserInfo(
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
    c<HttpResult<BN_Shoppingcart_SureOrder>> getConfirmOrder(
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
    c<HttpResult<String>> submitOrderForm(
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
    c<HttpResult<BN_TuanSureOrder>> getTuanConfirmOrder(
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
    c<HttpResult<String>> submitTuanOrder(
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
    c<HttpResult<String>> cancelTuanOrder(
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
    c<HttpResult<BN_OrderBody>> getOrderDetail(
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
    c<HttpResult<BN_TuanOrderBody>> getTuanOrderDetail(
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
    c<HttpResult<List<BN_TuanOrderBody>>> getTuanOrders(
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
    c<HttpResult<List<BN_OrderBody>>> getOrders(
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
    c<HttpResult<String>> payOrder(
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
    c<HttpResult<String>> confirmReceipt(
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
    c<HttpResult<List<BN_Lottery>>> getLotteries(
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
    c<HttpResult<BN_Home_Recommond>> getHomeRecommend(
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
    c<HttpResult<List<BN_CompanyRegion>>> getCompanyList(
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
    c<HttpResult<List<BN_WorldCup>>> getWorldCupMatches(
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
    c<HttpResult<BN_DarenBody>> getDarenDetail(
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
    c<HttpResult<BN_BaseObj>> getCdbBaseInfo(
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
    c<HttpResult<BN_MessageBody>> getMessages(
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
    c<HttpResult<BN_VerifyTurn>> getVerifyTurn(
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
    c<HttpResult<String>> checkVersion(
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
    c<HttpResult<String>> getAppConfig(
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
    c<HttpResult<List<BN_HomePrize>>> getHomePrizes(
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
    c<HttpResult<BN_LotteryPrizeDetail>> getLotteryPrizeDetail(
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
    c<HttpResult<List<BN_NumLotteryListPrize>>> getNumLotteryPrizes(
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
    c<HttpResult<List<BN_FootballPrize>>> getFootballPrizes(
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
    c<HttpResult<List<BN_BasketballPrize>>> getBasketballPrizes(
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
    c<HttpResult<List<BN_Issue>>> getIssues(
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
    c<HttpResult<Double>> getBalance(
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
    c<HttpResult<Integer>> getPointsCount(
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
    c<HttpResult<BN_ShortUrl>> getShortUrl(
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
    c<HttpResult<BN_Third>> getThirdPartyLogin(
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
    c<HttpResult<Double>> getRebate(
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
    c<HttpResult<Integer>> getUnreadCount(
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
    c<HttpResult<String>> getNickname(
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
    c<HttpResult<BN_HomeHBBody>> getHomeRedPacket(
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
    c<HttpResult<String>> claimReward(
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
    c<HttpResult<BN_SignInfo>> getSignInfo(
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
    c<HttpResult<BN_New_Notices>> getNewNotices(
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
    c<HttpResult<BN_Optimize_Games>> getOptimizeGames(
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
    c<HttpResult<BN_Ren14PrizeDetail>> getRenXuan14PrizeDetail(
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
    c<HttpResult<BN_Home_Recommond>> getHomeBanner(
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
    c<HttpResult<List<BN_Game_Of_Day>>> getBlendGames(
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
    c<HttpResult<List<BN_Company>>> getProfileInfo(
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
    c<HttpResult<BN_PersonInfo>> getSearchKeys(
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
    c<HttpResult<List<BN_SearchKey>>> getTeamBuys(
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
    c<HttpResult<List<BN_TeamBuyVo>>> getTeamBuyDetails(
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
    c<HttpResult<List<BN_TeamBuyVo>>> getTuanCatalogs(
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
    c<HttpResult<List<BN_TuanCatalog>>> getPeiCaiList(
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
    c<HttpResult<List<BN_PeiCai>>> getTuanMessages(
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
    c<HttpResult<List<BN_TuanMessage>>> submitComment(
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
    c<HttpResult<String>> submitReview(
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
    c<HttpResult<String>> previewFoodOrder(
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
    c<HttpResult<BN_PreviewFoodOrder>> getKitchenDetail(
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
    c<HttpResult<BN_Kitchen>> getAccountMoney(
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
    c<HttpResult<BN_AccountMoney>> createFoodOrder(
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
    c<HttpResult<BN_CreateOrder>> getFoodOrderDetails(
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
    c<HttpResult<List<BN_FoodOrderDetail>>> previewOrderForm(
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
    c<HttpResult<BN_PreviewFoodOrder>> getFoodOrderDetail(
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
    c<HttpResult<BN_FoodOrderDetail>> getFoodCart(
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
    c<HttpResult<List<BN_ShoppingcartFood>>> addFoodToCart(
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
    c<HttpResult<BN_ShoppingcartFood>> updateFoodCart(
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
    c<HttpResult<BN_ShoppingcartFood>> getSettings(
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
    c<HttpResult<BN_BaseObj>> getProfileSettings(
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
    c<HttpResult<BN_BaseObj>> getFavoriteFoods(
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
    c<HttpResult<List<BN_Food>>> getFoodList(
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
    c<HttpResult<List<BN_TuanCatalog>>> getTuanCategories(
            @Query("action") int action, @Query("params")String argument);
}
