/*
 * Maps named request types to fixed integer codes, grouped by feature area, with each constant
 * taking its code from the constructor and exposing it through value(). Codes are not unique:
 * several constants in different groups reuse the same number, so mapping an int back to a
 * constant is ambiguous, while comparing or switching on the constants themselves still tells them
 * apart. Declaration order also does not follow numeric order.
 */
package com.brilano.dongchidi.api;

public enum RequestCode {
    /*****************************************  HOME接口  ***********************************/
    FETCH_REGIONS(0x123), //根据经纬度获取所有城市地区
    FETCH_CHILD_REGIONS(0x124), //根据地区id获取所有该地区下的下级地区
    FETCH_CHILD_REGION_COMPANY(0x125), //根据地区id获取该地区歌站点
    SET_REGION_COMPANY(0x126), //保存注册用户选择的信息


    KITCHEN_BY_LAT_LNG(0x113), //根据经纬度获取厨房列表

    TURN_CATALOG(0x4B4), //转福彩种类
    
    TURN_LIST(0x4B0), //转福彩列表
    
    TURN_HOT(0x4B1), //热门赛事
    
    PEICAI_TODAY(0x262), //获取今日配彩

    SEARCH_TUAN_KEY(0x4B5), //搜索

    TUAN_LIST_CATALOG(0x4B6), //团购
    /*****************************************  shop接口  ***********************************/

    //热门商品
    TODAY_HOT_PRODUCT(0x1F5),
    //食物分类列表
    FOOD_CATALOG(0x1F6),
    //食物列表
    FOOD_LIST(0x1F7),
    //我的探店圈食物列表
    COOKER_FOOD_LIST(0x1F8),
    //食物详情
    FOOD_DETAIL(0x1F9),
    //查询购物车
    QUERY_FOOD_SHOPPINGCART(0x1FA),
    //->添加商品到购物车
    ADD_FOOD_SHOPPINGCART(0x1FB),
    //->修改购物车
    DELETE_FOOD_SHOPPINGCART(0x1FD),
    /**
     * Declared after DELETE_FOOD_SHOPPINGCART although its code 0x1FC is lower than that one's
     * 0x1FD, so ordinal() and value() sort these two in opposite orders.
     */
    UPDATE_FOOD_SHOPPINGCART(0x1FC),
    //清空购物车
    CLEAR_FOOD_SHOPPINGCART(0x1FE),
    //获取商品分类以及该分类下的商品
    FOOD_CATALOG_INCLUDE_FOOD(0x200),
    KITCHEN_LIVE_FOODS(0x201),
    //推荐厨房
    TEA_FOOD_RECOMMEND(0x203),

    //预览订单
    PREVIEW_FOOD_SHOPPINGCART(0x25C),
    //创建订单
    CREATE_ORDER(0x25D),
    //-> 获取订单列表
    FOOD_ORDER_LIST(0x259),
    //订单详情
    FETCH_FOOD_ORDER_DETAIL(0x25A),

    //确定支付
    SURE_TO_PAY_MONEY(0x25E),

    //已收货
    RECEIVED_ORDER(0x25F),

    //再来一笔
    ORDER_AGAIN(0x260),


    //支付
    SEND_PAY(0x105),
    //支付返回，查询状态 CHECK_PAY_STATUS
    CHECK_PAY_STATUS(0x106),

    //各省的站点列表
    COMPANY_LIST(0x119),
    //指定公司旗下的站点
    COMPANY_SITE_LIST(0x11A),
    UPDATE_BIND_COMPANY_INFO(0x11B),

    //camera获取厨房分类
    FETCH_KITCHEN(0x10F),
    //查询用户探店圈
    FETCH_COOKER_LIST(0x110),
    //获取探店圈中指定的object
    FETCH_COOKER_DETAIL(0x111),

    //用户账户信息。余额并返回余额
    FETCH_ACCOUNT_MONEY(0xCE),
    //热门达人
    HOT_DAREN(0xFD),
    //获取用户地址
    FETCH_ADDRESS_LIST(0xF1),
    //新增用户地址
    ADD_ADDRESS(0xF2),
    //更新用户地址
    UPDATE_ADDRESS(0xF3),

    //删除用户地址
    DELETE_ADDRESS(0xF4),

    //设置默认地址
    SET_DEFAULT_ADDRESS(0xF5),

    FETCH_PERSON_INFO(0xDD),

    /*****************************************  user接口  ***********************************/
    NORMAL_LOGIN(0xC9), //新版账号登录
    /**
     * 0xCA is also LOTTERY_PRIZE_NUM's code; likewise NORMAL_LOGIN (0xC9) and THIRD_LOGIN (0xCD)
     * here match LOTTERY_SALE_PERIOD and LOTTERY_PRIZE_ISSUE, and REGISTER (0xCB) matches
     * LOTTERY_MISS.
     */
    ACCOUNT_LOGOUT(0xCA), //账号登出
    FETCH_PERSON_BY_USERID(0xDE), //获取指定用户信息
    UPDATE_USER_INFO(0xDF), //更新用户信息
    NO_PWD_LOGIN(0xCC), //新版免密登录
    THIRD_LOGIN(0xCD), //新版第三方登录
    SEND_PHONE_CODE(0xD3), //发送验证码

    /*****************************************  shop接口  ***********************************/
    //首页热卖
    HOT_PRODUCTS(0x12E),
    //开通的城市列表
    FETCH_ALL_CITIES(0x69),
    //注册
    REGISTER(0xCB),
    //商品详情
    PRODUCT_DETAIL(0x130),
    //门店详情(商品列表)
    STORE_DETAIL(0x131),

    //关注达人
    SET_FOLLOW(0xE7),

    FETCH_FOLLOW(0xE8),
    //根据userId获取门店详情信息
    STORE_DETAIL_BY_USERID(0x132),
    //->添加商品到购物车
    ADD_TO_SHOPPINGCART(0x133),
    //->查询购物车
    FETCH_SHOPPINGCART(0x134),
    //->删除购物车
    DELETE_SHOPPINGCART(0x135),
    UPDATE_SHOPPINGCART(0x136),
    //获取指定店铺商品分类以及该分类抽取N个商品,1分钟缓存
    PRODUCTS_IN_STORE(0x137),
    //获取指定探店圈商品分类以及该分类抽取N个商品,1分钟缓存
    PRODUCTS_IN_LIVE_PAGE(0x138),
    //创建探店圈page时的商品分类搜索
    RELATIVE_PRODUCTS_CREATE_LIVE(0x139),
    //达人的店铺列表
    DAREN_STORE_LIST(0x13A),
    //首页N家推荐店铺
    STORE_PRODUCT_RECOMMEND(0x13B),

    /*****************************************  order接口  ***********************************/

    //确认订单
    SURE_ORDER(0x190),
    //提交订单 下单
    SUBMIT_ORDER(0x191),

    //支付回调
    ORDER_PAY_SUCCESS(0x105),
    //获取订单列表
    ORDER_LIST(0x192),
    //获取订单详情
    ORDER_DETAIL(0x193),
    //订单查询
    ORDER_OPERATION(0x194),
    //订单列表中的
    ORDER_CHILD_PAY(0x195),
    /**
     * 0x196 is shared with LOTTERY_FOOTBALL_NEW, just as SUBMIT_ORDER, ORDER_LIST and
     * ORDER_CHILD_PAY in this group share 0x191, 0x192 and 0x195 with LOTTERY_FOOTBALL,
     * LOTTERY_FOOTBALL_SP and LOTTERY_FOOTBALL_PLAY_TYPE; ORDER_PAY_SUCCESS repeats SEND_PAY's
     * 0x105.
     */
    ORDER_PRODUCT_PAY(0x196),

    /*****************************************  团购  *************************************/
    TUAN_SURE_ORDER(0x384), //确认订单
    /**
     * TUAN_BALANCE_PAY through TUAN_CANCEL_ORDER use 0x385 to 0x389, the same run BANK_LIST
     * through BANK_SET_DEFAULT use, pairing the two lists one to one in declaration order.
     */
    TUAN_BALANCE_PAY(0x385), //确认订单 余额支付
    TUAN_PRODUCT_DETAIL(0x386),//查询商品详情
    TUAN_ORDER_LIST(0x387),
    TUAN_RECEIVED_ORDER(0x388),
    TUAN_CANCEL_ORDER(0x389),


    TUAN_ORDER_MESSAGE(0x44C),//获取消息列表


    /*****************************************  余额  ***********************************/
    FETCH_BANK_LIST(0x3),
    VERIFY_TURN(0x6),
    MIN_DRAW_MONEY(0x8),
    /***************************************** 摇一摇 **********************************/
    LOTTERY_LIST(0x68),
    /**
     * Shares 0x69 with FETCH_ALL_CITIES from the shop group.
     */
    LOTTERY_TUIJIAN(0x69),
    LOTTERY_PRIZE_SHOW(0x6A),
    LOTTERY_PRIZE(0x66),
    LOTTERY_RULE(0x67),
    /***************************************** 数字彩 **********************************/
    LOTTERY_SALE_PERIOD(0xC9),
    LOTTERY_PRIZE_NUM(0xCA),
    LOTTERY_MISS(0xCB),
    LOTTERY_PRIZE_ISSUE(0xCD),

    /***************************************** 竞彩 **********************************/
    LOTTERY_FOOTBALL(0x191),
    LOTTERY_FOOTBALL_SP(0x192),
    LOTTERY_FOOTBALL_PLAY_TYPE(0x195),
    LOTTERY_FOOTBALL_NEW(0x196),
    LOTTERY_BASKETBALL(0x19A),
    LOTTERY_BASKETBALL_SP(0x19B),
    LOTTERY_BASKETBALL_PLAY_TYPE(0x19F),
    LOTTERY_BASKETBALL_NEW(0x1A0),
    /***************************************** 胜负彩 **********************************/
    LOTTERY_SHENG_FU(0x1A4),
    LOTTERY_SHENG_FU_SP(0x1A5),
    /***************************************** 方案购买 **********************************/
    LOTTERY_BUY_DETAIL(0x1F6),

    /***************************************** 玩法未中奖 **********************************/
    LOTTERY_BUY_MISS(0x1F6),

    /***************************************** 中奖预测 **********************************/
    LOTTERY_YUCE(0x1F7),

    /**
     * Same code as ORDER_AGAIN (0x260); FOOD_CATALOG's 0x1F6 is likewise reused by both
     * LOTTERY_BUY_DETAIL and LOTTERY_BUY_MISS, and FOOD_LIST's 0x1F7 by LOTTERY_YUCE.
     */
    CAL_PRIZE(0x260),
    /***************************************** 用户信息 **********************************/
    LOGIN(0x2BD),
    LOGOUT(0x2c1),
    VALIDATE_PHOBE(0xD4),
    CHECK_TOKEN_VALIDE(0x2c5),
    PERSON_INFO(0x321),
    PERSON_COMPLETE_RATE(0x322), //个人资料完善度
    /**
     * Hex literals ignore letter case, so 0xDf equals UPDATE_USER_INFO's 0xDF and the two
     * constants return the same value().
     */
    MODIFY_PERSON_INFO(0xDf),
    MESSAGE_LIST(0x32E),

    /***************************************** 银行卡 **********************************/
    BANK_LIST(0x385),
    BANK_ADD(0x386),
    BANK_MODIFY(0x387),
    BANK_DELETE(0x388),
    BANK_SET_DEFAULT(0x389),
    BANK_DRAWING(0x38a),
    BANK_DRAWING_CANCEL(0x38b),


    /***************************************** 微信 **********************************/
    SET_UNION_IMG(0x51F),
    GET_UNION_IMG(0x520),
    /**
     * The next four codes after this one match FOOD_ORDER_LIST, FETCH_FOOD_ORDER_DETAIL,
     * SURE_TO_PAY_MONEY and RECEIVED_ORDER in that order.
     */
    ALL_LOTTERY_PRIZE(0x258),
    NUM_LOTTERY_DETAIL_PRIZE(0x259),
    NUM_LOTTERY_LIST_PRIZE(0x25A),
    FOOTBALL_LIST_PRIZE(0x25E),
    BASKETBALL_LIST_PRIZE(0x25F),

    GOD_RECOMMOND(0x458),
    MY_GUESS(0x459),
    GUESS_SORT_LIST(0x45A),
    SHARE_PRIZE(0x45C),
    SHORT_URL(0x521),
    LOGIN_HAVE_THIRD(0x2C8),
    GIVE_PRESENT_MONEY(0x45D),

    FETCH_RED_POINT(0x461),
    CANCEL_RED_POINT(0x462),
    HOME_HB(0x2c9),

    H5_RELEASE_TIME(0x0A),
    SIGN_INFO(0x330),
    LOTTERY_NOTICE(0x475),
    PRIZE_OPTIMIZE(0x209),
    REN_DETAIL(0x265),
    FOOTBALL_END_LIST(0x1A6),
    WORLD_CUP(0x1A7);

    /**
     * The 0x0 initializer never survives: the single constructor body runs after it and every
     * constant passes an explicit code.
     */
    private int value = 0x0;

    RequestCode(int value){
        this.value = value;
    }

    /**
     * Returns the raw code; constants that share a number return identical ints, so only the enum
     * constant itself keeps them apart.
     */
    public int value() {
        return this.value;
    }



}
