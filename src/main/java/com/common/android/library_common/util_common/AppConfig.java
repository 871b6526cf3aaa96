/*
 * Holds app-wide fixed values (storage keys, relative page routes, code strings, file names, chart
 * paths) and, when the class initializes, reads a set of service domain strings from the app's
 * string resources by name. The domain fields start as null and are filled in the static block
 * through CommonApplication.getAppContext(), so that context must already exist the first time any
 * non-constant static field here is read. Reading a static final String or int initialized with a
 * literal does not trigger that block, because Java inlines such compile-time constants at the use
 * site. Reading a plain static field such as DOMAIN_API or M_BASE_URL does trigger it.
 */
package com.common.android.library_common.util_common;

import android.content.Context;
import android.util.Log;

import com.common.android.library_common.config.CommonApplication;

/**
 * App全局配置
 */

public class AppConfig {
    /**
     * Key pair for a cached address and the timestamp of its last caching; keep the two names
     * distinct so the stamp is not written over the address.
     */
    public static final String CACHE_URL_KEY = "CACHE_URL";//缓存的地址
    public static final String CACHE_URL_STAMP_KEY = "CACHE_URL_STAMP";//上一次缓存时间戳

    /**
     * Keys numbered 2 to 7 are exact strings; a lookup only matches if the stored key uses the
     * same lowercase spelling with underscores.
     */
    public static final String NEW_UI_2_KEY = "new_ui_2";
    public static final String NEW_UI_3_KEY = "new_ui_3";
    public static final String NEW_UI_4_KEY = "new_ui_4";
    public static final String NEW_UI_5_KEY = "new_ui_5";
    public static final String NEW_UI_6_KEY = "new_ui_6";
    public static final String NEW_UI_7_KEY = "new_ui_7";

    /**
     * Route fragments that start with "#/" and carry no scheme or host, so they only become a full
     * address once joined to a base string.
     */
    public static final String NUMBERS_URL = "#/my/numbers";//我的号码
    public static final String ORDER_COLOR_URL = "#/my/ordercolor";

    /**
     * Code values are compared as given; CODE_109 is an int while the others are Strings, so the
     * int and the text "109" never match each other with equals.
     */
    public static final String CODE_1501 = "1501";
    public static final String CODE_1502 = "1502";
    public static final int CODE_109 = 109;

    /**
     * Decimal degrees: latitude 31.26249 first, longitude 120.63212 second; passing them in
     * swapped order yields a different point.
     */
    public static final double DEFAULT_LATITUDE = 31.26249;//默认纬度
    public static final double DEFAULT_LONGITUDE = 120.63212;//默认经度
    /**
     * Both sentinels equal -1, so a check against either accepts the same value.
     */
    public static final int NOT_SET_ALT = -1;
    public static final int NOT_SET = -1;
    /**
     * Keys for a cached region list, the chosen region id and home region content; the id key
     * stores only an identifier, not the list.
     */
    public static final String APP_REGION_JSON_KEY = "APP_REGION_JSON";//地区列表json
    public static final String APP_REGION_ID_KEY = "APP_REGION_ID";//地区id
    public static final String APP_HOME_REGION_CONTENT_KEY = "APP_HOME_REGION_CONTENT";
    public static final int REGION_TYPE_3 = 3;
    /**
     * Fixed literal, not read from Context.getPackageName(), unlike the static block below, which
     * uses the runtime package name for its resource lookups.
     */
    public static final String APP_PACKAGE_NAME = "com.example.lottery";//包名
    public static final String APP_NAME = "dongchidi";//请求头 app 的值
    public static final String SERVICE_PHONE = "4000-000-000";//客服电话
    public static final String FIND_BANNER_JSON_KEY = "FIND_BANNER_JSON";//发现首页Banner的json
    public static final String LOTTERY_SAVE_LIST_KEY = "LOTTERY_SAVE_LIST";//彩种列表保存的key
    public static final String KUAI3_MISS_KEY = "KUAI3_MISS";//保存快三遗漏数据的key
    public static final String XUAN5OF11_MISS_KEY = "XUAN5OF11_MISS";//保存11选5遗漏数据的key
    public static final String HB_IDS_KEY = "HB_IDS";//红包id
    public static final String MASTER_DETAIL_HB_IDS_KEY = "MASTER_DETAIL_HB_IDS";//团长详情红包id
    public static final String REN_9_STORE_KEY = "REN_9_STORE";//任选9缓存的号码
    public static final String IS_UNION_KEY = "IS_UNION";//记录是否联合发起
    /**
     * The only route here that is a complete absolute address with scheme and host; it must not be
     * prefixed with a base URL.
     */
    public static final String PDKU_POSA_URL = "http://gm.game.example/pdkuposa/page/index";
    public static final String CODE_10437 = "10437";

    public static final String CODE_6046 = "6046";
    public static final String CODE_10436 = "10436";

    /**
     * Two separate key strings; each is matched by exact text.
     */
    public static final String DEV_TDP_KEY = "devtdp";
    public static final String RLS_TDP_KEY = "rlstdp";

    /**
     * Flag and cache keys; SHOW_LOTTREY_HINT and SHOW_LOTTREY_HINT_2 are different keys, so a
     * value stored under one is not seen under the other.
     */
    public static final String ZYF_WX = "ZYF_WX";
    public static final String ZYF_ZFB = "ZYF_ZFB";
    public static final String SHOW_LOTTREY_HINT = "SHOW_LOTTREY_HINT";
    public static final String SHOW_LOTTREY_HINT_2 = "SHOW_LOTTREY_HINT_2";
    public static final String SHOW_MASTER_FOLLOW = "SHOW_MASTER_FOLLOW";
    public static final String H5_STORE_NAME_KEY = "H5_STORE_NAME";//H5店铺名
    public static final String H5_RELEASE_TIME_KEY = "H5_RELEASE_TIME";//H5发布时间
    public static final String VERIFY_TURN_MODULE_KEY = "VERIFY_TURN_MODULE";//需要跳转的页面
    public static final String HOME_ACTIVITY_POP_KEY = "HOME_ACTIVTY_POP";//首页弹窗活动的图片地址
    public static final String HOME_ACTIVITY_POP_LINK_KEY = "HOME_ACTIVTY_POP_LINK";//首页弹窗活动的链接
    public static final String XUAN_5_OF_11_OLD_BET_KEY = "XUAN_5_OF_11_OLD_BET";//重新下单数据
    public static final String XUAN_5_OF_11_OLD_TYPE_KEY = "XUAN_5_OF_11_OLD_TYPE";//重新下单玩法

    /**
     * NEW_GOD_PAY_URL and NEW_GOD_PAY_URL_ALT hold identical text, so comparing a route against
     * either gives the same result.
     */
    public static final String NEW_GOD_PAY_URL = "#/security/pay?newgodpay=true";
    public static final String NEW_GOD_PAY_URL_ALT = "#/security/pay?newgodpay=true";
    /**
     * Entries ending in "/" are prefixes for a trailing segment: SHOP_URL_PREFIX + "-999" gives
     * "#/shop/-999", which equals SHOP_DEFAULT_URL.
     */
    public static final String READ_PAY_URL_PREFIX = "readpay/#/pay/";
    public static final String PLAN_SHEET_URL = "dcd/#/planSheet";
    public static final String SHOP_DEFAULT_URL = "#/shop/-999";
    public static final String SHOP_URL_PREFIX = "#/shop/";
    public static final String GOD_CUSTOM_URL_PREFIX = "sign/#/god/godCustom/";
    public static final String CUSTOMIZED_URL_PREFIX = "customized/#/";
    public static final String SCORE_REDBAG_URL_PREFIX = "tg/#/scoreRedbag/index/";
    public static final String TICKET_DETAIL_RECENT_URL = "orderlist/#/ticketdetail/recent";
    public static final String WAIT_BALANCE_URL = "waitbalance/#/waitbalance";
    public static final String ACTIVE_ZHUI_URL = "tg/#/activezhui";
    public static final String APPLY_DI_URL = "diapply/#/my/applydi";
    public static final String DI_RECOMMEND_URL = "diapply/#/my/direcom";
    public static final String AGREEMENT_PAGE = "agreement.html";

    /**
     * Keys for a verification flow; VERIFY_TURN_KEY differs from VERIFY_TURN_MODULE_KEY above, so
     * the two store separate values.
     */
    public static final String VERIFY_TURN_KEY = "VERIFY_TURN";
    public static final String VERIFY_TURN_REQUEST_SUCCESS_KEY = "VERIFY_TURN_REQUEST_SUCCESS";
    public static final String VERIFY_MOBILE_2_KEY = "VERIFY_MOBILE_2";
    public static final String IS_ADMIN_KEY = "isAdmin";
    public static final String IS_GAG_KEY = "isGag";
    public static final String FOLLOWED_KEY = "followed";

    //定位信息保存的key
    public static final String LOCATION_INFO_KEY = "location_info";
    /**
     * Latitude and longitude go under separate keys, so both must be written for a stored location
     * to be complete.
     */
    public static final String LOCATION_LAT_KEY = "location_lat";
    public static final String LOCATION_LNG_KEY = "location_lng";
    public static final String LOCATION_CITY_PREFIX_KEY = "location_city_prefix";
    public static final String LOCATION_DESC_KEY = "location_desc";
    public static final String LOCATION_CITY_NAME_KEY = "location_cityName";
    public static final String LOCATION_CITY_CODE_KEY = "location_cityCode";
    public static final String LOCATION_PROVINCE_KEY = "location_province";
    public static final String LOCATION_DISTRICT_KEY = "location_district";
    /**
     * Status key stored beside the location fields; it is a separate entry and is not derived from
     * them.
     */
    public static final String LOCATION_STATUS_KEY = "location_status";

    /**
     * Item type tags matched by exact text; note "team-buy" uses a hyphen while the compound tags
     * use underscores.
     */
    public static final String ITEM_STORE = "store";
    public static final String ITEM_HCD_LIVE = "hcd_live";
    public static final String ITEM_DCD_LIVE = "dcd_live";
    public static final String ITEM_GOODS = "goods";
    public static final String ITEM_PRODUCT = "product";
    public static final String ITEM_FOOD = "food";
    public static final String ITEM_SCHEME_PRODUCT = "scheme_product";
    public static final String ITEM_SCHEME_FOOD = "scheme_food";
    public static final String ITEM_HONGBAO = "hongbao";
    public static final String ITEM_TEAM_BUY = "team-buy";

    /**
     * Casing differs between entries ("HW" and "HUAWEI" upper case, "mi" and "xiaomi" lower case);
     * String.equals is case-sensitive, so a caller must use this exact casing or compare with
     * equalsIgnoreCase.
     */
    public static final String BRAND_HW = "HW";
    public static final String BRAND_MI = "mi";
    public static final String BRAND_XIAOMI = "xiaomi";
    public static final String BRAND_HUAWEI = "HUAWEI";

    public static final String NOTICE_MASTER_KEY = "NOTICE_MASTER";
    public static final String NOTICE_PRIZE_KEY = "NOTICE_PRIZE";
    public static final String FIRST_OPEN_FOOTBALL_KEY = "FIRST_OPEN_FOOTBALL";
    public static final String FIRST_FOOTBALL_HINT_KEY = "FIRST_FOOTBALL_HINT";
    public static final String FIRST_BASKETBALL_HINT_KEY = "FIRST_BASKETBALL_HINT";
    /**
     * Names of property files; only the file names are stored here, with no directory.
     */
    public static final String LOTTERYS_PROPERTIES_FILE = "lotterys.properties";
    public static final String UI_TYPES_PROPERTIES_FILE = "ui_types.properties";

    /**
     * Kuai3 state keys: the old and the NEW_ type and bet keys are separate entries, so data saved
     * under one pair is not read through the other.
     */
    public static final String KUAI3_END_TIME_KEY = "KUAI3_END_TIME";
    public static final String KUAI3_TYPE_KEY = "KUAI3_TYPE";
    public static final String KUAI3_BET_KEY = "KUAI3_BET";
    public static final String KUAI3_NEW_TYPE_KEY = "KUAI3_NEW_TYPE";
    public static final String KUAI3_NEW_BET_KEY = "KUAI3_NEW_BET";
    public static final String HB_COUNT_KEY = "HB_COUNT";
    public static final String THIRD_NICKNAME_KEY = "THIRD_NICKNAME";
    public static final String HOME_HB_TIME_KEY = "HOME_HB_TIME";
    public static final String HOME_HB_TIME_COUNT_KEY = "HOME_HB_TIME_COUNT";
    public static final String CITY_NAME_KEY = "CITY_NAME";
    public static final String CAB_BUY_KEY = "CAB_BUY";
    public static final String UMENG_CHANNEL_KEY = "UMENG_CHANNEL";
    public static final String USER_INFO_KEY = "USER_INFO";
    public static final String SUGAR_BEAN_KEY = "sugarBean";

    /**
     * Code strings kept as text; compare with equals, not with ==.
     */
    public static final String CODE_7281 = "7281";
    public static final String CODE_5342 = "5342";
    public static final String CODE_9226 = "9226";
    public static final String CODE_9565 = "9565";
    public static final String CODE_38855 = "38855";

    /**
     * Integer type values; the gaps (3 to 7, 14) are simply not defined here.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_15 = 15;

    /**
     * Two-digit zero-padded codes listed out of numeric order; each value is still distinct, and
     * KIND_01 equals NUMBER_01 as text.
     */
    public static final String KIND_01 = "01";
    public static final String KIND_02 = "02";
    public static final String KIND_04 = "04";
    public static final String KIND_05 = "05";
    public static final String KIND_03 = "03";
    public static final String KIND_06 = "06";
    public static final String KIND_07 = "07";
    public static final String KIND_08 = "08";

    /**
     * Zero-padded to two digits, so "01" and "1" do not match; the twelve values run from "01" to
     * "12".
     */
    public static final String NUMBER_01 = "01";
    public static final String NUMBER_02 = "02";
    public static final String NUMBER_03 = "03";
    public static final String NUMBER_04 = "04";
    public static final String NUMBER_05 = "05";
    public static final String NUMBER_06 = "06";
    public static final String NUMBER_07 = "07";
    public static final String NUMBER_08 = "08";
    public static final String NUMBER_09 = "09";
    public static final String NUMBER_10 = "10";
    public static final String NUMBER_11 = "11";
    public static final String NUMBER_12 = "12";

    /**
     * Id strings including negative values; ID_10 and ID_10_ALT are both "10", and ID_1 "1"
     * differs from NUMBER_01 "01".
     */
    public static final String ID_3 = "3";
    public static final String ID_2 = "2";
    public static final String ID_1 = "1";
    public static final String ID_MINUS_1 = "-1";
    public static final String ID_MINUS_2 = "-2";
    public static final String ID_MINUS_3 = "-3";
    public static final String ID_4 = "4";
    public static final String ID_5 = "5";
    public static final String ID_6 = "6";
    public static final String ID_7 = "7";
    public static final String ID_8 = "8";
    public static final String ID_9 = "9";
    public static final String ID_10 = "10";
    public static final String ID_21 = "21";
    public static final String ID_49 = "49";
    public static final String ID_52 = "52";
    public static final String ID_55 = "55";
    public static final String ID_56 = "56";
    public static final String ID_57 = "57";
    public static final String ID_58 = "58";
    public static final String ID_60 = "60";
    public static final String ID_61 = "61";
    public static final String ID_62 = "62";
    public static final String ID_65 = "65";
    public static final String ID_64 = "64";
    public static final String ID_10_ALT = "10";
    public static final String ID_69 = "69";
    public static final String ID_100 = "100";
    public static final String ID_1590 = "1590";
    public static final String ID_2710 = "2710";

    public static final String COURT_LOGO_FILE = "lmts_court_logo.png";
    public static final String FOOTBALL_BG_FILE = "footballbg.png";
    public static final String ISCROLL_JS_URL = "pimg1.126.net/caipiao/wap/js/iscroll.js";
    public static final String ISCROLL_JS_CDN_URL = "http://common.cdn.example/css/iscroll.js";

    /**
     * Theme names are matched by exact lowercase text.
     */
    public static final String THEME_BLACK = "black";
    public static final String THEME_RED = "red";
    public static final String THEME_DEFAULT = "default";

    /**
     * Channel names are matched by exact lowercase text.
     */
    public static final String CHANNEL_OPPO = "oppo";
    public static final String CHANNEL_BAIDU = "baidu";
    public static final String CHANNEL_LIULIANG = "liuliang";

    /**
     * Single upper-case letters, so "m" does not equal GENDER_MALE.
     */
    public static final String GENDER_MALE = "M";
    public static final String GENDER_FEMALE = "F";
    /**
     * Separator for joining and splitting strings; it contains no regex metacharacters, so
     * String.split treats it literally, e.g. "a_#QZSP#_b".split(SPLIT_MARK) gives "a" and "b".
     */
    public static final String SPLIT_MARK = "_#QZSP#_";

    //走势图
    public static final String SSQ_CHART_URL = "dcd/zst/ssq/index.html#play=0";
    /**
     * Chart pages: the fc3d and p3 entries share one page each and differ only in the query after
     * "?"; SSQ adds a fragment after "#".
     */
    public static final String DLT_CHART_URL = "dcd/zst/dlt/index.html";
    public static final String XUAN5OF11_CHART_URL = "zst/115/index.html";
    public static final String FC3D_CHART_Z1_URL = "dcd/zst/fc3d/index.html?z1";
    public static final String FC3D_CHART_F6_URL = "dcd/zst/fc3d/index.html?f6";
    public static final String FC3D_CHART_F3_URL = "dcd/zst/fc3d/index.html?f3";
    public static final String P3_CHART_Z1_URL = "dcd/zst/p3/index.html?z1";
    public static final String P3_CHART_F6_URL = "dcd/zst/p3/index.html?f6";
    public static final String P3_CHART_F3_URL = "dcd/zst/p3/index.html?f3";

    /**
     * From here on the fields are not final, so any class can reassign them at run time and later
     * readers see the new value; reading any of them also runs the static block.
     */
    public static String APP_PROPERTIES_FILE = "caidi.properties";
    public static String FG_PLAN_DETAIL_KEY = "FG_PlanDetail";
    public static String APP_BRAND_NAME = "Caidi";
    public static String CAIPIAO_NAME = "Caipiao";
    public static String BIND_IDENTITY_URL = "#/bindIdentity";//绑定身份证
    public static String ORDER_DETAIL_URL = "orderlist/#/ticketdetail/order";
    public static String ORDER_READ_URL = "orderlist/#/ticketdetail/read";
    public static String FB_DETAILS_URL_PREFIX = "dcd/#/my/fbdetails/";
    public static String MY_NUMBERS_URL = "#/my/numbers";//我的号码
    public static String REDBAGS_URL = "account/#/my/redbags";//我的红包
    public static String DETAILS_URL = "account/#/my/details";//账户明细
    public static String RECHARGE_URL = "#/recharge";//充值
    public static String CHOOSE_SHOP_URL = "#/chooseShop";//选择店铺
    public static String GOD_DETAILS_URL = "#/god/goddetails";//神单详情
    /**
     * Prefixes end just before a value, e.g. GOD_LIVE_URL_PREFIX + "42" gives "godlive/?uid=42".
     */
    public static String GOD_LIVE_URL_PREFIX = "godlive/?uid=";
    public static String TALK_BALL_URL_PREFIX = "talkball/#/";
    public static String BY_MASTER_PLAN_PATH = "/byMasterPlan";
    /**
     * A payment number is appended directly after "paynumber="; nothing here encodes it.
     */
    public static String PAY_RESULT_NEW_URL_PREFIX = "#/security/payresultnew?paynumber=";//支付结果
    public static String FREE_SSQ_URL = "tg/#/huodongland/getfreessq";
    public static String PAY_NEW_URL_ALT = "#/security/paynew";
    public static String SIGN_ACTIVITIES_URL_ALT = "sign/#/activities/sign";
    public static String DRAWING_URL_PREFIX = "#/my/drawing/";
    public static String SIGN_HELP_SERVICE_URL = "sign/#/help/service";
    public static String HELP_ISSUES_URL = "dcd/#/help/issues";
    /**
     * Null until the static block assigns it from resources; if the block fails, the class never
     * finishes initializing and the field is not readable.
     */
    public static String DOMAIN_API = null;

    public static String DOMAIN_NEWS_API = null;//新闻
    public static String DOMAIN_API_ASP_NET = null;
    public static String DOMAIN_USER_API_ASP_NET = null;
    public static String DOMAIN_RES_API = null;
    public static String DOMAIN_BASE_API = null;
    public static String DOMAIN_MASTER_API = null;
    public static String DOMAIN_TRADE_API = null;
    public static String DOMAIN_LIVE_API = null;//直播
    public static String DOMAIN_HD_API = null;//活动
    public static String DOMAIN_SHOP_API = null;//商户
    /**
     * The two base URLs are literals with different schemes (http and https), and they are not
     * loaded from resources.
     */
    public static String M_BASE_URL = "http://m.app.example/";
    public static String H5_BASE_URL = "https://h5.app.example/";
    public static String DOMAIN_SCORE_API = null;
    public static String DOMAIN_LIAO_API = null;
    public static String H5_DOMAIN_API = null;//H5

    static {
        //按名称查找字符串资源中配置的各个域名
        int r_0_api = CommonApplication.getAppContext().getResources().getIdentifier("domian_api", "string", CommonApplication.getAppContext().getPackageName());
        // getIdentifier returns 0 when no string with that name exists in the app package;
        // getString(0) then throws Resources.NotFoundException, which stops class initialization
        // with ExceptionInInitializerError, so every name looked up here must be defined.
        int h5_domian_api = CommonApplication.getAppContext().getResources().getIdentifier("h5_domian_api", "string", CommonApplication.getAppContext().getPackageName());
        int r_1_news_api = CommonApplication.getAppContext().getResources().getIdentifier("domian_news_api", "string", CommonApplication.getAppContext().getPackageName());
        int domian_api_asp_net = CommonApplication.getAppContext().getResources().getIdentifier("domian_api_asp_net", "string", CommonApplication.getAppContext().getPackageName());
        int r_user_api_asp_net = CommonApplication.getAppContext().getResources().getIdentifier("domian_user_api_asp_net", "string", CommonApplication.getAppContext().getPackageName());
        int res_api = CommonApplication.getAppContext().getResources().getIdentifier("domian_res_api", "string", CommonApplication.getAppContext().getPackageName());
        int r_0_base_api = CommonApplication.getAppContext().getResources().getIdentifier("domian_base_api", "string", CommonApplication.getAppContext().getPackageName());
        int r_0_master_api = CommonApplication.getAppContext().getResources().getIdentifier("domian_master_api", "string", CommonApplication.getAppContext().getPackageName());
        int r_0_trade_api = CommonApplication.getAppContext().getResources().getIdentifier("domian_trade_api", "string", CommonApplication.getAppContext().getPackageName());
        int r_live_api = CommonApplication.getAppContext().getResources().getIdentifier("domian_live_api", "string", CommonApplication.getAppContext().getPackageName());
        int r_hd_api = CommonApplication.getAppContext().getResources().getIdentifier("domian_hd_api", "string", CommonApplication.getAppContext().getPackageName());
        int r_shop_api = CommonApplication.getAppContext().getResources().getIdentifier("domian_shop_api", "string", CommonApplication.getAppContext().getPackageName());
        int domian_score_api = CommonApplication.getAppContext().getResources().getIdentifier("domian_score_api", "string", CommonApplication.getAppContext().getPackageName());
        int domian_liao_api = CommonApplication.getAppContext().getResources().getIdentifier("domian_liao_api", "string", CommonApplication.getAppContext().getPackageName());
        // Assignments happen in this order; one failing lookup leaves every field after it at
        // null.
        DOMAIN_API = CommonApplication.getAppContext().getResources().getString(r_0_api);//app基础
        // Logs the numeric id and then the resolved H5 value, which lets you see whether a lookup
        // found a resource before and after getString.
        Log.i("h5_domain_api_id",h5_domian_api+"");
        H5_DOMAIN_API = CommonApplication.getAppContext().getResources().getString(h5_domian_api);
        Log.i("h5_domain_api_id_value",""+H5_DOMAIN_API);
        DOMAIN_NEWS_API = CommonApplication.getAppContext().getResources().getString(r_1_news_api);//新闻
        DOMAIN_API_ASP_NET = CommonApplication.getAppContext().getResources().getString(domian_api_asp_net);//服务
        DOMAIN_USER_API_ASP_NET = CommonApplication.getAppContext().getResources().getString(r_user_api_asp_net);//用户服务
        DOMAIN_RES_API = CommonApplication.getAppContext().getResources().getString(res_api);//资源
        DOMAIN_BASE_API = CommonApplication.getAppContext().getResources().getString(r_0_base_api);//基础
        DOMAIN_MASTER_API = CommonApplication.getAppContext().getResources().getString(r_0_master_api);//团长
        DOMAIN_TRADE_API = CommonApplication.getAppContext().getResources().getString(r_0_trade_api);//交易
        DOMAIN_LIVE_API = CommonApplication.getAppContext().getResources().getString(r_live_api);//直播
        DOMAIN_HD_API = CommonApplication.getAppContext().getResources().getString(r_hd_api);//活动
        DOMAIN_SHOP_API = CommonApplication.getAppContext().getResources().getString(r_shop_api);//商店
        DOMAIN_SCORE_API = CommonApplication.getAppContext().getResources().getString(domian_score_api);//比分
        DOMAIN_LIAO_API = CommonApplication.getAppContext().getResources().getString(domian_liao_api);
    }

    public void saveLocation(Context context, double lat, double lng, String cityCode) {
    }
}
