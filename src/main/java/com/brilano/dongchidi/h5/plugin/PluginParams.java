/*
 * Shared constants for the H5 plugin bridge: page types, the jump codes PI_SkipApp compares
 * against, and string codes sent from Android to H5 pages. The class holds only constants and no
 * state.
 */
package com.brilano.dongchidi.h5.plugin;

import android.os.Environment;

import java.io.File;

public final class PluginParams {
    /**
     * The same name that PI_SkipApp.onActivityResult uses as a literal to look up the
     * PI_Android2JS plugin.
     */
    public final static String PLUGIN_COMMON_NAME = "PluginCommon";

    /**
     * Computed once when the class loads, from the external storage root. For a root of /sdcard it
     * is /sdcard/data/com.brilano.dongchidi/js/, ending with a separator so file names can be
     * appended directly.
     */
    public final static String LOCAL_BASE_URL = Environment.getExternalStorageDirectory()
            + File.separator + "data" + File.separator + "com.brilano.dongchidi"
            + File.separator + "js" + File.separator;

    public final static int PAGE_JUMP_ORGINAL_ANDROID = 1; //跳转至APP原生界面的常量
    /**
     * skipApp compares its pageType argument with this value to take the web branch. Any other
     * value, including PAGE_JUMP_ORGINAL_ANDROID, goes on to the native jump codes.
     */
    public final static int PAGE_JUMP_H5 = 2; //跳转至h5的常量

    public static final int  PAGE_STATIC_COUPON_HELP = -19;//优惠券帮助页面
    public static final int  PAGE_SPECIAL_SHARE = -18;//活动分享
    public static final int  PAGE_HEALTH_INFO = -17;//健康科普页面
    public static final int  PAGE_SPECIAL_COLLECTION = -16;//慢病全部显示
    public static final int  PAGE_SLOW_DISEASE = -15; //慢病重点显示
    public static final int  PAGE_HEALTH_CHECK_LIST = -21; //健康体验清单

    public static final int  PAGE_STATIC = 2999;//用于后端静态页面用的原生跳转

    //跳转至H5时的常量
    public static final int H5_ACCOUNT_DETAIL = 2003; //我的--账户明细
    public static final int H5_BUY_LIST = 2004;//我的--采买记录列表
    public static final int H5_RECHARGE = 2005;//我的--充值界面
    /**
     * In skipApp's web branch this code selects the payment flow; the other 2xxx codes open an
     * ordinary hybrid page.
     */
    public static final int H5_PAY_PAGE = 2006;//支付界面
    public static final int H5_BROKEN_PAGE = 2007;//打开本地H5页面（非我们自己服务器的）
    public static final int H5_BUY_LIST_DETAIL = 2008;//采买订单详情
    public static final int H5_RECHARGE_SUCCESS = 2009;//充值成功
    public static final int H5_BUY_READ_LIST = 2010;//知情同意书


    //跳转至第3方条件下的常量
    public static final int THIRD_MISS_PAGE = 2200;//跳转至彩店广场 miss 小游戏

    public final static int PAGE_OUTER_LINLK = 2023;//外链跳转hybird界面参数


    //用于跳转至原生界面的常量
    public final static int PHONE_BIND = 6001; // 绑定手机号
    /**
     * skipApp has branches for 6001 through 6008 and for GOD_PAGE. The codes from INFO_PAGE onward
     * have no branch there, so skipApp returns without navigating for them.
     */
    public final static int REGISTER_PAGE = 6002; //跳转至APP原生的注册界面
    public final static int SEARCH_PAGE = 6003; //跳转至APP原生的搜索界面
    public final static int STORE_HOME_PAGE = 6004; //跳转至APP原生的企业主页界面
    public final static int PRODUCT_DETAIL_PAGE = 6005; //跳转至APP原生的产品详情界面
    public final static int PERSON_INFO_PAGE = 6006; //跳转至APP原生的用户个人主页面
    public final static int TUAN_PRODUCT_PAGE = 6007; //跳转至APP原生的团购产品详情界面
    public final static int TUAN_SURE_BUY_PAGE = 6008; //跳转至APP原生的确认团购订单
    public final static int GOD_PAGE = 6017; //回到首页
    public final static int INFO_PAGE = 6018; //资讯
    public final static int PRIZE_PAGE = 6019; //开奖公告详情
    public final static int PRIZE_LIST_PAGE = 6020; //开奖公告列表
    public final static int TREND_CHART_PAGE = 6021; //走势图
    public final static int ACTIVITY_PAGE = 6022; //活动中心
    public final static int WebPageTypeElevenPickBet_Old = 6024; //11选5投注单式输入，由非webView进入
    public final static int ORDER_SCORE_PAGE = 6025; //积分订单列表
    public final static int REN_XUAN_9 = 6026; //ios9场任选
    public final static int REN_XUAN_14 = 6027; //ios 14场任选
    public final static int XUAN_5_OF_11_COMMON = 6028;//十一选五进入旧版机选通用跳转地址
    public final static int KUAI3_COMMON =6029;//11选5、快3、3D进入js中快捷投注按钮跳转地址
    public final static int PIC_TRANFER = 6030;//图片放大

    /**
     * String codes passed to PI_Android2JS.invokeJsFromAndroid. PI_SkipApp sends 3001 after an
     * activity result with request code 200 and RESULT_OK.
     */
    public final static String INVOKE_FROM_ANDROID_ORDER_FILTER = "3001";//android向H5发起订单筛选的调用常量
    public final static String INVOKE_FROM_ANDROID_ADD_SLOW_DISEASE = "3002";//android向H5发起添加慢病的调用常量
    public final static String INVOKE_FROM_ANDROID_PRODUCT_SHARE = "3003";//android向H5发起产品分享的调用常量

    public static final int PAY_PARAMS = 1001;//传参

}
