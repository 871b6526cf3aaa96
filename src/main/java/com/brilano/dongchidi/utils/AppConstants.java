/*
 * Holds the app's shared constants: web route fragments and page paths, storage and extra key
 * names, lottery type and bet keys, numeric type, status, level and mode codes, property file
 * names and a request timeout. Every value is a static field read straight through the class, so
 * no instance is needed to use them. The lazily built singleton from getInstance is only needed
 * where an AppConfig object is wanted. The route strings at the top are not final and can be
 * reassigned at run time, while everything from REAL_NAME down is final. ROUTE_GOD_INDEX,
 * ROUTE_GOD_INDEX_ALT and ROUTE_GOD_INDEX_SECOND all hold the same text, as does each _ALT
 * constant and its plain partner. Paths ending in a slash or an open query such as ?eid= take a
 * value appended after them.
 */
package com.brilano.dongchidi.utils;

import com.common.android.library_common.util_common.AppConfig;

/**
 * 应用常量
 */

public class AppConstants extends AppConfig {
    /**
     * Private so that getInstance is the only way to get an object of this class.
     */
    private AppConstants() {
    }

    /**
     * volatile is what makes the double-checked lock in getInstance work: without it another
     * thread could see a non-null reference before the constructor's writes were visible to it.
     */
    private static volatile AppConstants instance = null;

    /**
     * 得到这个实例对象
     *
     * @return AppConstants  返回类型
     */
    public static AppConstants getInstance() {
        // First check runs without locking, so every call after the instance exists returns
        // without entering the synchronized block.
        if (instance == null) {
            synchronized (AppConstants.class) {
                // Checked again inside the lock because two threads can both pass the outer check;
                // the first to enter creates the instance and the second finds it already set.
                if (instance == null) {
                    instance = new AppConstants();
                }
            }
        }
        // Every caller gets the same object once it has been created.
        return instance;
    }


    /**************************************************** 首页原生 ****************************************************/
    public static String ROUTE_ORDER_COLOR = "#/my/ordercolor";
    // 竞猜页面
    public static String ROUTE_LOTTERY_INDEX = "#/lottery/index";
    // 我的消息
    public static String ROUTE_MESSAGES = "#/my/messages";
    // 首页车队地址
    public static String INFORMATION_PATH = "dcd/#/my/information/";

    /**************************************************** 车队原生 ****************************************************/
    // 神彩推荐
    public static String ROUTE_GOD_INDEX = "#/god/godindex";
    // 新首页地址
    public static String ROUTE_GOD_INDEX_ALT = "#/god/godindex";
    // 战绩页面地址
    public static String ROUTE_GOD_INDEX_SECOND = "#/god/godindex";
    // 我的推广页面
    public static String MY_SPREAD_PATH = "sign/#/my/myspread/index";
    // 分享好友页面、
    public static String SHARE_ACTIVITY_PATH = "sign/#/activities/share?eid=";

    /**************************************************** 购彩原生 ****************************************************/
    public static String ROUTE_MY_GOD = "#/god/mygod";
    // 购彩大厅
    public static String BALL_LISTS_PATH = "#/lottery/balllists/";
    // 神彩推荐详情
    public static String BALL_LIST_INFO_PATH = "#/lottery/balllsinfo/";
    // 竞猜列表
    public static String COMPETE_LISTS_PATH = "#/lottery/competlists/";
    // 免费跟单详情
    public static String PNORMAL_DETAILS_PATH = "#/my/pnornamldetails/";

    /**************************************************** 跟单原生 ****************************************************/
    // 我的跟单
    public static String ROUTE_FB_DETAILS = "#/my/fbdetails/";

    /**************************************************** 订单原生 ****************************************************/
    // 我的订单
    public static String ROUTE_NUMBERS = "#/my/numbers";

    /**************************************************** 红包原生 ****************************************************/
    // 我的红包详情地址
    public static String ROUTE_RED_ENVELOP = "#/my/redenvelop";

    /**************************************************** 账单原生 ****************************************************/
    // 详情
    public static String ROUTE_DETAILS = "#/my/details";

    /**************************************************** 充值原生 ****************************************************/
    // 充值介面
    public static String ROUTE_RECHARGE = "#/security/recharge";

    /**************************************************** 选号红包H5 ****************************************************/
    // 充值失败
    public static String HELP_FAIL_PAGE = "app/html/help/fail.html";
    // 选号红包页面
    public static String REGISTER_INFO_PATH = "registerinfo/";

    /**************************************************** 抽红包原生 ****************************************************/
    // 抽红包页面
    public static String ROUTE_ACTIVITY_FF = "#/activeties/ff";

    /**************************************************** 支付原生 ****************************************************/
    // 支付页面
    public static String ROUTE_PAY = "#/security/pay";
    // 竞彩支付结果页
    public static String PAY_RESULT_PATH = "#/security/payresult?paynumber=";

    /**************************************************** 新闻原生 ****************************************************/
    // 新闻页面
    public static String ROUTE_BALL_LIST_INFO = "#/lottery/balllsinfo?IssueID=";
    // 新闻列表
    public static String ROUTE_NEWS_LISTS = "#/news/lists";
    // 分享到wx到指定界面
    public static String NEWS_LISTS_PATH = "dcd/#/news/lists/";
    // 新闻视频播放
    public static String NEWS_VIDEO_PATH = "newsvideo/#/";

    /**************************************************** 大神原生 ****************************************************/
    // 大神详情
    public static String GOD_DETAILS_PATH = "#/god/goddetails/";

    /**************************************************** 其它 ****************************************************/
    // 活动详情
    public static String ACTIVITY_INDEX_PATH = "dcd#/activeties/activeindex";
    /**
     * Constants from here down are final Strings and ints with literal values, so javac copies
     * them into each class that reads them; changing a value means recompiling those classes too.
     * It is the value, not the constant's name, that gets stored or compared, so the text must
     * stay exactly as written.
     */
    public static final String REAL_NAME = "REAL_NAME";
    public static final String LOGIN_TYPE = "LOGIN_TYPE";
    public static final String GUEST_NAME = "GUEST_NAME";
    /**
     * 逗号分隔符
     **/
    public static final String COMMA_SEPARATOR = ",";
    // 搜索历史
    public static final String HISTORY_SEARCH_LIST = "HISTORY_SEARCH_LIST";
    public static final String HISTORY_NAME = "HISTORY_NAME";
    /**
     * Ends in a slash, like EVALUATE_PATH and PRODUCT_EVALUATE_PATH below, so anything appended
     * becomes the next path segment: appending 12 gives tuanDetail/12.
     */
    public static final String TUAN_DETAIL_PATH = "tuanDetail/";

    // 服务热线
    public static final String SERVICE_HOTLINE = "400-000-0000";
    /**
     * As a String it equals only the exact lowercase text true; "True" or Boolean.TRUE compared
     * with equals would not match it.
     */
    public static final String TRUE_STRING = "true";
    /**
     * An int, so it never equals the String constants such as STRING_ONE even though both read as
     * one.
     */
    public static final int FLAG_ONE = 1;
    // 菜品信息
    public static final String SHOW_FOOD_SALE = "SHOW_FOOD_SALE";
    public static final String SHOW_PRODUCT_SALE = "SHOW_PRODUCT_SALE";

    // 美食
    public static final String KITCHEN_ID = "KITCHEN_ID";
    public static final String KITCHEN_URL = "KITCHEN_URL";
    // 下架商品列表
    public static final String DISABLE_PRODUCT_LIST = "DISABLE_PRODUCT_LIST";

    //美食评价
    public static final String EVALUATE_PATH = "evaluate/";
    public static final String PRODUCT_EVALUATE_PATH = "productEvaluate/";
    // 关注
    public static final String FOLLOW = "follow";
    // 分类
    public static final String CLASSIFY = "classify";
    // 佣金
    public static final String COOPERATION = "cooperation";
    // 充值
    public static final String RECHARGE = "recharge";
    // 数据统计
    public static final String STATISTICS = "statistics";

    /**
     * Text digits, not numbers: "1".equals(1) is false, so these match only String values.
     * PARAM_1, PARAM_0 and the CODE_STR_ group below hold the same kind of text.
     */
    public static final String STRING_ONE = "1";
    public static final String STRING_TWO = "2";

    // 首页历史搜索
    public static final String HISTORY_SEARCH = "HISTORY_SEARCH";
    public static final String PAY_FILE = "PAY_FILE";
    public static final String FROM_PAGE = "FROM_PAGE";
    /**
     * These payment names are lowercase, while WX, QQ, WB and ZFB below are uppercase; String
     * comparison is case-sensitive, so the two sets never match each other.
     */
    public static final String ALIPAY = "alipay";
    public static final String WECHAT = "wechat";

    public static final String WX = "WX";
    public static final String QQ = "QQ";
    public static final String WB = "WB";
    public static final String ZFB = "ZFB";
    /**
     * Differs from LOGIN_MOBILE further down only by case (login_mobile against LOGIN_MOBILE), so
     * the two are separate keys.
     */
    public static final String LOGIN_MOBILE_FLAG = "login_mobile";
    public static final String NO_PWD_LOGIN = "no_pwd_login";

    public static final String TC_USER = "TC_USER";
    public static final String TC_USER_ID = "TC_USER_ID";


    /**
     * REG, RESET and BIND hold short lowercase words, distinct from RESET_MOBILE and BIND_MOBILE,
     * which are separate uppercase keys.
     */
    public static final String REG = "reg";
    public static final String RESET = "reset";
    public static final String BIND = "bind";

    public static final String MESSAGE_LIST_IDS = "MESSAGE_LIST_IDS";
    public static final String SYSTEM_INFO = "SYSTEM_INFO";
    public static final String COS_APP_ID = "COS_APP_ID";
    public static final String SERVICE_TEL = "SERVICE_TEL";
    public static final String GIF_CONFIG = "GIF_CONFIG";
    public static final String GIF_VERSION = "GIF_VERSION";
    public static final String GIF_CONTENT = "GIF_CONTENT";
    public static final String VERSION = "VERSION";
    /**
     * Holds lowerCamel text, unlike VERSION just above, so versionCode and VERSION are different
     * keys.
     */
    public static final String VERSION_CODE = "versionCode";

    public static final String APP_SYSTEM_MESSAGE = "APP_SYSTEM_MESSAGE";
    public static final String APP_SYSTEM_MESSAGE_READ = "APP_SYSTEM_MESSAGE_READ";

    // 双色彩
    public static final String SHUANG_SE_BALL_TYPE = "SHUANG_SE_BALL_TYPE";
    public static final String SHUANG_SE_BALL_TYPE_NORMAL = "SHUANG_SE_BALL_TYPE_NORMAL";
    // 双色彩胆拖
    public static final String SHUANG_SE_BALL_TYPE_DANTUO = "SHUANG_SE_BALL_TYPE_DANTUO";


    // 大乐透
    public static final String DALETOU_TYPE = "DALETOU_TYPE";
    public static final String DALETOU_TYPE_NORMAL = "DALETOU_TYPE_NORMAL";
    // 大乐透胆拖
    public static final String DALETOU_TYPE_DANTUO = "DALETOU_TYPE_DANTUO";
    // 福彩3D
    public static final String FUCAI_3D_TYPE = "FUCAI_3D_TYPE";
    // 排列3
    public static final String PAILIE_3_TYPE = "PAILIE_3_TYPE";
    // 11选五
    public static final String XUAN_5_OF_11_TYPE = "XUAN_5_OF_11_TYPE";
    // 足球足彩
    public static final String FOOTBALL_TYPE = "FOOTBALL_TYPE";
    // 篮球足彩
    public static final String BASKETBALL_TYPE = "BASKETBALL_TYPE";


    public static final String NEW_MSG = "NEW_MSG";

    // 用户token S_USER_TOKEN
    public static final String S_USER_TOKEN = "S_USER_TOKEN";
    // 用户palportID
    public static final String S_USER_PASSPORT_ID = "S_USER_PASSPORTID";
    // 用户手机号 mobile
    public static final String MOBILE = "mobile";
    // 是否登录了 isLogin
    public static final String IS_LOGIN = "isLogin";
    // 用户昵称 nickName
    public static final String NICK_NAME = "nickName";
    /**
     * Keys in this run use lowerCamel text such as headImageUrl and userID, while most of the
     * class uses upper snake case; since the exact text is the key, userID and userId would be
     * different entries.
     */
    public static final String HEAD_IMAGE_URL = "headImageUrl";
    public static final String ATTENTION_COUNT = "attentionCount";
    public static final String CITY_ID = "cityId";
    public static final String PRO_ID = "proId";
    public static final String PRO_NAME = "proName";
    public static final String FANS_COUNT = "fansCount";
    public static final String LIKE_COUNT = "likeCount";
    public static final String REMARK = "remark";
    public static final String USER_ID = "userID";
    public static final String ACCOUNT_TYPE = "accountType";
    // 是否有登录密码 0 无密码 1 有密码
    public static final String IS_HAVE_PWD = "IS_HAVE_PWD";
    public static final String IS_THIRD = "IS_THIRD";
    // 性别
    public static final String SEX = "sex";
    // 等级
    public static final String LEVEL = "level";
    // 余额 BALANCE
    public static final String BALANCE = "BALANCE";
    // DIST_BALANCE
    public static final String DIST_BALANCE = "DIST_BALANCE";
    // 身份证号
    public static final String ID_CARD_NUM = "ID_CARD_NUM";
    // 银行卡账户名
    public static final String ACCOUNT_NAME = "ACCOUNT_NAME";

    // 第三方
    public static final String THIRD_LOGIN = "THIRD_LOGIN";

    // 已经绑定手机号(可登陆) 0未绑定 1已绑定
    public static final String PWD_LOGIN = "PWD_LOGIN";
    // 是否有昵称
    public static final String HAV_NICK_NAME = "hav_nickName";
    // 是否有支付密码
    public static final String HAV_PAY = "HAV_PAY";
    // 加密的用户id
    public static final String ENCRYPT_USER_ID = "ENCRYPT_USER_ID";
    // 银联用户
    public static final String UNION_USER = "UNION_USER";
    // 生日
    public static final String BIRTHDAY = "BIRTHDAY";
    public static final String COMPANY_ADDRESS = "COMPANY_ADDRESS";
    // 余额显示的状态
    public static final String BALANCE_SHOW_STATUS = "BALANCE_SHOW_STATUS";
    // 亲币数量
    public static final String PAY_COIN = "PAY_COIN";
    public static final String H5_HYBIRD = "H5_HYBIRD";
    // 绑定银行卡
    public static final String BIND_BANK = "BIND_BNAK";
    // 忘记密码 给忘记密码页面传值
    public static final String FORGET_MOBILE = "FORGEOT_MOBILE";
    // 重置
    public static final String RESET_MOBILE = "RESET_MOBILE";
    // 绑定
    public static final String BIND_MOBILE = "BIND_MOBILE";
    // 登录的时候用的手机号码
    public static final String LOGIN_MOBILE = "LOGIN_MOBILE";
    // 手机号验证 日期 次数 开始
    public static final String VERIFY_MOBILE = "VERIFY_MOBILE";

    /**
     * The three share VERIFY_MOBILE as a prefix but are separate keys, each distinct from
     * VERIFY_MOBILE itself.
     */
    public static final String VERIFY_MOBILE_DATE = "VERIFY_MOBILE_DATE";
    public static final String VERIFY_MOBILE_COUNT = "VERIFY_MOBILE_COUNT";
    public static final String VERIFY_MOBILE_START = "VERIFY_MOBILE_START";

    /**
     * The values here do not follow the digits in the names: TYPE_14 is 1 and TYPE_22 is 2, so
     * code comparing against them tests for 1 and 2.
     */
    public static final int TYPE_14 = 1;
    public static final int TYPE_22 = 2;

    // 新接口
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    // 升级
    public static final int TYPE_6 = 6;
    // 版本
    public static final int TYPE_7 = 7;

    /**
     * From here the number in each name is the value, so TYPE_109 is 109 and CODE_603 is 603.
     */
    public static final int TYPE_109 = 109;
    public static final int TYPE_209 = 209;

    public static final int TYPE_301 = 301;
    public static final int TYPE_302 = 302;

    // 提现
    public static final int TYPE_401 = 401;
    public static final int TYPE_402 = 402;
    // 转账
    public static final int CODE_403 = 403;
    public static final int CODE_404 = 404;
    public static final int CODE_501 = 501;
    public static final int CODE_502 = 502;
    public static final int CODE_503 = 503;

    public static final int CODE_601 = 601;
    public static final int CODE_602 = 602;
    public static final int CODE_603 = 603;

    /**
     * Small values repeat across groups: 1 is held by FLAG_ONE, TYPE_14, STATUS_1, LEVEL_1, MODE_1
     * and OPTION_1, and 3 by TYPE_3, STATUS_3 and LEVEL_3. An int alone cannot show which group it
     * came from, and two equal ones cannot both label cases in one switch.
     */
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;
    public static final int STATUS_5 = 5;
    public static final int STATUS_6 = 6;


    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;

    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    /**
     * Declared after MODE_2, which has no effect; the three MODE_ values are 0, 1 and 2.
     */
    public static final int MODE_0 = 0;

    // 足球投注选择查询数据库模式
    public static final String FOOTBALL_BET = "FOOTBALL_BET";
    // 篮球投注选择查询数据库模式
    public static final String BASKETBALL_BET = "BASKETBALL_BET";
    // 双色票数据库模式
    public static final String SHUANG_SE_BALL_BET = "shuangse_ball_bet";
    // 大乐透
    public static final String DALETE_BET = "dalete_bet";
    /**
     * These bet keys are uppercase, while SHUANG_SE_BALL_BET and DALETE_BET above are lowercase;
     * each is matched by its exact text.
     */
    public static final String FUCAI_3D_BET = "FUCAI_3D_BET";
    public static final String PAILIE_3D_BET = "PAILIE_3D_BET";
    public static final String XUAN_5_OF_11_BET = "XUAN_5_OF_11_BET";
    public static final int OPTION_0 = 0;
    public static final int OPTION_1 = 1;
    public static final int OPTION_2 = 2;

    public static final String PARAM_1 = "1";
    public static final String PARAM_0 = "0";


    /**
     * Each prefix is a digit and an underscore, and each _ALT twin holds the same text as its
     * plain partner: PREFIX_TWO + 7 and PREFIX_TWO_ALT + 7 both give 2_7.
     */
    public static final String PREFIX_ONE_ALT = "1_";
    public static final String PREFIX_TWO = "2_";
    public static final String PREFIX_THREE = "3_";
    public static final String PREFIX_FOUR = "4_";
    public static final String PREFIX_FIVE = "5_";

    /**
     * Bare file names with the .properties extension and no directory part; each _title name pairs
     * with the file of the same stem without it.
     */
    public static final String SPF_PROPERTIES = "spf.properties";
    public static final String BF_PROPERTIES = "bf.properties";
    public static final String ZJQ_PROPERTIES = "zjq.properties";
    public static final String BQC_PROPERTIES = "bqc.properties";
    public static final String SPF_TITLE_PROPERTIES = "spf_title.properties";
    public static final String BF_TITLE_PROPERTIES = "bf_title.properties";
    public static final String ZJQ_TITLE_PROPERTIES = "zjq_title.properties";
    public static final String BQC_TITLE_PROPERTIES = "bqc_title.properties";
    /**
     * sf
     */
    public static final String BASKETBALL_SF_PROPERTIES = "basketball_sf.properties";
    /**
     * dx
     */
    public static final String BASKETBALL_DX_PROPERTIES = "basketball_dx.properties";
    /**
     * 让分主 负前...
     */
    public static final String BASKETBALL_SFC_GUEST_PROPERTIES = "basketball_sfc_guest.properties";
    /**
     * Pairs with BASKETBALL_SFC_GUEST_PROPERTIES above, differing only in major against guest.
     */
    public static final String BASKETBALL_SFC_MAJOR_PROPERTIES = "basketball_sfc_major.properties";
    public static final String PREFIX_ONE = "1_";
    public static final String PREFIX_TWO_ALT = "2_";
    public static final String PREFIX_FOUR_ALT = "4_";
    public static final String PREFIX_THREE_ALT = "3_";
    public static final String CODE_STR_1 = "1";
    public static final String CODE_STR_2 = "2";
    public static final String CODE_STR_3 = "3";
    public static final String CODE_STR_4 = "4";
    public static final String CODE_STR_8 = "8";
    // 登陆的账号
    public static final String LOGIN_ACCOUNT = "LOGIN_ACCOUNT";
    // 首页模块
    public static final String BANNER_JSON = "BANNER_JSON";
    public static final String NOTICE_JSON = "NOTICE_JSON";
    /**
     * The stored text is RECOMMOND_JSON, spelled differently from the constant's name; what is
     * compared is that text.
     */
    public static final String RECOMMEND_JSON = "RECOMMOND_JSON";
    public static final String LOTTERY_JSON = "LOTTERY_JSON";
    // 赚钱模块
    public static final String ID_38 = "38";
    /**
     * Nine consecutive ids, 38 to 46, held as text, so "38" and "038" are different values.
     */
    public static final String ID_39 = "39";
    public static final String ID_40 = "40";
    public static final String ID_41 = "41";
    public static final String ID_42 = "42";
    public static final String ID_43 = "43";
    public static final String ID_44 = "44";
    public static final String ID_45 = "45";
    public static final String ID_46 = "46";
    /**
     * The backslash is only a Java escape, so QUOTE_MARK and QUOTE_MARK_ALT each hold one
     * apostrophe character.
     */
    public static final String QUOTE_MARK = "\'";
    public static final String QUOTE_MARK_ALT = "\'";
    public static final String BEGIN = "BEGIN";
    public static final String END = "END";

    // 收藏
    public static final String MY_COLLECTION = "MY_COLLECTION";


    /**
     * If read as milliseconds, 20000 is 20 seconds.
     */
    public static final int REQUEST_TIMEOUT_MS = 20000;

}
