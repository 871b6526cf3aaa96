/*
 * Turns push-message and banner payloads into screen launches. openBootTarget reads a boot string
 * from a BN_Op. Web addresses go straight to the H5 forwarder, while "native" URIs are split into
 * a host and query parameters and mapped to a fragment-hosting Intent, which is then either shown
 * as a notification or started. openBannerTarget decodes a banner's JSON boot content into a
 * Jpush_inner_bean and switches on its type string, checking the "USER_INFO" login flag and saved
 * bets in the "sugarBean" preferences to choose the screen. Both methods act only on a non-null
 * Intent, so an unrecognised target opens nothing.
 */
package com.brilano.dongchidi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_common.ToastUtil;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.chi.company.FG_SelectCompany;
import com.brilano.dongchidi.activity.chi.home.food.FG_FoodDetail;
import com.brilano.dongchidi.activity.chi.home.product.FG_ProductDetail;
import com.brilano.dongchidi.activity.chi.home.store.FG_Store;
import com.brilano.dongchidi.activity.chi.live.FG_LivePlay_Chi;
import com.brilano.dongchidi.activity.chi.order.FG_OrderDetail;
import com.brilano.dongchidi.activity.chi.order.food.FG_OrderFoodDetail;
import com.brilano.dongchidi.activity.find.FG_Order_Share_List_Root;
import com.brilano.dongchidi.activity.god.FG_MasterDetail;
import com.brilano.dongchidi.activity.god.FG_MasterOrderDetail;
import com.brilano.dongchidi.activity.lottery.FG_DaLeTou;
import com.brilano.dongchidi.activity.lottery.FG_Fucai_3D;
import com.brilano.dongchidi.activity.lottery.FG_Lottery_5_of_11;
import com.brilano.dongchidi.activity.lottery.FG_Lottery_5_of_11_old;
import com.brilano.dongchidi.activity.lottery.FG_Pailie_3;
import com.brilano.dongchidi.activity.lottery.FG_Shuangse_Ball;
import com.brilano.dongchidi.activity.lottery.basketball.FG_Basketball_Lottery;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryNumberConfirmOrder;
import com.brilano.dongchidi.activity.lottery.bet.FG_LotteryNumberLetouConfirmOrder;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_5_of_11_ConfirmOrder_Contianer;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_Fucai_3D_ConfirmOrder;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_Kuai3_ConfirmOrder_Contianer;
import com.brilano.dongchidi.activity.lottery.bet.FG_Lottery_Pailie_3_ConfirmOrder;
import com.brilano.dongchidi.activity.lottery.football.FG_FootballAndGod;
import com.brilano.dongchidi.activity.lottery.kuai3.FG_Kuai3;
import com.brilano.dongchidi.activity.lottery.renxuan9.FG_RenXuan9;
import com.brilano.dongchidi.activity.lottery.renxuan9.FG_WinLoseLottery;
import com.brilano.dongchidi.activity.my.login.FG_Login_New;
import com.brilano.dongchidi.activity.my.setting.FG_Feedback_New;
import com.brilano.dongchidi.activity.prize.FG_NumLotteryDetailPrize;
import com.brilano.dongchidi.activity.tab.FG_InformationTab;
import com.brilano.dongchidi.activity.tab.FG_Trend_Chart;
import com.brilano.dongchidi.bean.chi.op.BN_Op;
import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;
import com.brilano.dongchidi.bean.live.BN_MasterLive;
import com.brilano.dongchidi.h5.ui.activity.home.FG_WebviewPage;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.utils.jpush.Jpush_inner_bean;
import com.tencent.qcloud.xiaozhibo.ui.FG_KitchenLivePlay;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlay;
import com.tencent.qcloud.xiaozhibo.ui.FG_LivePlayVod;

import java.net.URI;
import java.util.HashMap;

/**
 * Jpush 通知和 MiPush 消息都使用 同一种数据协议，使用这个 utils 就行了
 */

public class BootRouter {

    public static final String MI_PUSH_CHANNEL = "MIPUSH";

    /**
     * Uses only getBoot and getTitle from op. When hagNoti is true, the built Intent becomes the
     * tap action of a notification that shows title and content. Otherwise it is started at once.
     * A boot string that is empty, or that starts with neither an http prefix nor "native",
     * returns without doing anything.
     */
    public static void openBootTarget(Context context, BN_Op op, boolean hagNoti, String title, String content) {
        // Stays null for any host without a matching branch, and for login-gated hosts that
        // redirect through LotteryUtil.goLogin. A null value makes the final step skip both the
        // notification and the start.
        Intent intent = null;

        // context 可以是Application 的 Context，也可以是 Activity 的 thisContext

        String boot = op.getBoot();
        if (!TextUtils.isEmpty(boot)) {
            // Only the all-lowercase and all-uppercase prefixes match, so "https" links also take
            // this path, but a mixed-case "Http" falls through and is ignored.
            if (boot.startsWith("http") || boot.startsWith("HTTP")) {
                // The web page is opened directly even when hagNoti is true, so no notification is
                // built for web links.
                H5_PageForward.h5ForwardToH5Page(context, op.getBoot(), op.getTitle(), 2023, true);
                return;
            } else if (boot.startsWith("native")) {
                // Any failure from here on, such as a malformed URI or a parseInt on a missing id,
                // lands in the outer catch, so nothing is shown or started.
                URI uri = null;
                try {
                    uri = new URI(boot);
                    // getHost() is null for a name with "_" (hcd_live, scheme_food, ...); the authority holds it.
                    String host = uri.getAuthority();
                    String query = uri.getQuery();
                    // Turns the query into a key-to-value map, for example "id=12&bcode=ab" gives
                    // {id=12, bcode=ab}. A repeated key keeps its last value.
                    HashMap<String, String> params = new HashMap<String, String>();
                    if (!TextUtils.isEmpty(query)) {
                        if (query.contains("&")) {
                            // Pieces without "=" are skipped. For a piece like "a=b=c", only "b"
                            // is kept as the value of "a".
                            String[] paramArrays = query.split("&");
                            for (int i = 0; i < paramArrays.length; i++) {
                                if (paramArrays[i].contains("=")) {
                                    String[] temp = paramArrays[i].split("=");
                                    params.put(temp[0], temp[1]);
                                }
                            }
                        } else if (query.contains("=")) {
                            // A single pair with no "&" is handled here. For "id=7", the map
                            // becomes {id=7}.
                            String[] temp = query.split("=");
                            params.put(temp[0], temp[1]);
                        }
                    }
                    if ("store".equals(host)) {
                        String idStr = params.get("id");
                        // The store id must parse as an int. If it is absent or not numeric, the
                        // outer catch swallows the error.
                        intent = AC_ContainFGBase.createIntent(context, FG_Store.class.getName(), "", FG_Store.newArguments(Integer.parseInt(idStr)));
                    } else if ("hcd_live".equals(host)) {
                        // Live rooms need a logged-in user. Without one, the Intent opens the
                        // login screen instead, and that Intent still follows the notify-or-start
                        // choice below.
                        if (new PrefStore(CommonApplication.getAppContext(), "USER_INFO").getBoolean("isLogin", false)) {
                            String bizCode = params.get("bcode");
                            intent = AC_ContainFGBase.createIntent(context, FG_LivePlay_Chi.class.getName(), "", FG_LivePlay_Chi.createArguments(bizCode));
                        } else {
                            intent = AC_ContainFGBase.createIntent(context, FG_Login_New.class.getName(), "");
                        }
                    } else if ("dcd_live".equals(host)) {
                        if (new PrefStore(CommonApplication.getAppContext(), "USER_INFO").getBoolean("isLogin", false)) {
                            String bizCode = params.get("bcode");
                            intent = AC_ContainFGBase.createIntent(context, FG_KitchenLivePlay.class.getName(), "", FG_KitchenLivePlay.createBundleBizCode(bizCode));
                        } else {
                            intent = AC_ContainFGBase.createIntent(context, FG_Login_New.class.getName(), "");
                        }
                    } else if ("scheme_product".equals(host)) {
                        if (new PrefStore(CommonApplication.getAppContext(), "USER_INFO").getBoolean("isLogin", false)) {
                            String id = params.get("id");
                            // Unlike the live hosts, a logged-out user here triggers goLogin
                            // immediately, even when hagNoti asks for a notification. The intent
                            // stays null, so nothing further happens.
                            intent = AC_ContainFGBase.createIntent(context, FG_OrderDetail.class.getName(), "", FG_OrderDetail.createArguments(id));
                        } else {
                            LotteryUtil.goLogin(context);
                        }

                    } else if ("scheme_food".equals(host)) {
                        String id = params.get("id");
                        intent = AC_ContainFGBase.createIntent(context, FG_OrderFoodDetail.class.getName(), "", FG_OrderFoodDetail.createArguments(id));
                    } else if ("food".equals(host)) {
                        String id = params.get("id");
                        intent = AC_ContainFGBase.createIntent(context, FG_FoodDetail.class.getName(), "", FG_FoodDetail.newArguments(id));
                    } else if ("team-buy".equals(host)) {
                        String id = params.get("id");

                        // The page address is H5_BASE_URL plus "tuanDetail/" plus the raw id, so
                        // an id of 42 gives H5_BASE_URL + "tuanDetail/42". The caller's title is
                        // used both as the container title and as the page title.
                        String url = AppConstants.H5_BASE_URL + "tuanDetail/" + id;
                        intent = AC_WebViewContainBase.createIntent(context, FG_WebviewPage.class.getName(), title, FG_WebviewPage.createWithTitleBundle(title, url, true, 2023, ""), AC_WebViewContainBase.class);

                    } else if ("hongbao".equals(host)) {
                        // red packet links open nothing
                    } else if ("product".equals(host)) {
                        String proId = params.get("id");
                        // This parse has its own catch, so a bad id just leaves intent null
                        // instead of reaching the outer handler.
                        try {
                            intent = AC_ContainFGBase.createIntent(context, FG_ProductDetail.class.getName(), "", FG_ProductDetail.createBundle3(Integer.parseInt(proId)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // hagNoti decides delivery. With it, the Intent is handed to
                    // NotificationHelper on its default channel. Without it, the Intent is started
                    // from the given context.
                    if (hagNoti) {
                        if (intent != null) {
                            NotificationHelper.getInstance(context).showNotification(NotificationHelper.DEFAULT_CHANNEL_ID, title, content, intent);
                        }
                    } else {
                        if (intent != null)
                        context.startActivity(intent);
                    }
                 
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Reuses the push payload format: the banner's boot content is parsed as JSON into the same
     * bean that push messages use.
     */
    public static void openBannerTarget(final Activity activity, BN_HomeBanner banner) {
        // 方便 统一处理消息，这里，先构建一个 jpush 推送的消息数据
        Gson gson = new Gson();
        Log.i("bannerContent", String.valueOf(banner.getBootContent()));
        // Stays null if the JSON is malformed or the content is empty, and the early return below
        // then makes the banner tap do nothing.
        Jpush_inner_bean jpush_inner_bean = null;
        try {
            jpush_inner_bean = gson.fromJson(banner.getBootContent(), Jpush_inner_bean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (jpush_inner_bean == null) return;
        String code = jpush_inner_bean.getCode();
        String title = jpush_inner_bean.getTitle();
        String type = jpush_inner_bean.getType();
        String mid = jpush_inner_bean.getMid();
        String msid = jpush_inner_bean.getMsid();
        String lott = jpush_inner_bean.getLott();
        String abc = jpush_inner_bean.getAbc();
        // flag is a primitive int, so it reads as 0 when the JSON omits it. That default selects
        // the per-lottery branch under type "9".
        int flag = jpush_inner_bean.getFlag();
        // 6跳到排列3
        // 7跳到十一选五新
        // 8跳到十一选五旧
        // 9跳到快3
        // 10跳到快3
        // 11跳到充值中心
        // 12跳到活动中心
        // 13跳到我的反馈页面
        // 14开奖结果走势图
        // 15选择足彩公司
        // 16资讯和攻略type传articleid
        // 17分享圈
        // 18code为直播token，没有则跳到大神详情
        final Intent[] intent = {null};
        // The intent is a one-element final array so that the anonymous HttpSubscriber in the type
        // "18" branch can assign to it.
        if ("1".equals(type)) {
            String url = "";
            // lott values "1" and "2" build a football detail URL from code. Any other value
            // builds a generic order-detail URL from the same code.
            if (lott.equals(String.valueOf(2)) ||
                    lott.equals(String.valueOf(1))) {
                url = AppConstants.H5_BASE_URL + AppConstants.FB_DETAILS_URL_PREFIX + code;
            } else {
                url = AppConstants.H5_BASE_URL + AppConstants.ORDER_DETAIL_URL + code;
            }
            intent[0] = AC_WebViewContainBase.createIntent(activity, FG_WebviewPage.class.getName(), "", FG_WebviewPage.createWithTitleBundle(activity.getResources().getString(R.string.order_detail), url, true, 2023, ""), AC_WebViewContainBase.class);
        } else if ("2".equals(type)) {
            // Only flag 0 opens the prize detail. lott must parse as an int, or the
            // NumberFormatException is caught and nothing opens.
            if (flag == 0) {
                try {
                    Bundle arguments = FG_NumLotteryDetailPrize.createArguments(Integer.parseInt(lott), code);
                    intent[0] = AC_ContainFGBase.createIntent(activity, FG_NumLotteryDetailPrize.class.getName(), "", arguments);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        } else if ("4".equals(type)) {
            try {
                // Both mid and msid must be numeric. If either fails to parse, the catch leaves
                // intent null.
                intent[0] = AC_ContainFGBase.createIntent(activity, FG_MasterOrderDetail.class.getName(), "", FG_MasterOrderDetail.createArguments(Integer.parseInt(mid), Integer.parseInt(msid)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if ("5".equals(type)) {
            String url = AppConstants.H5_BASE_URL + AppConstants.REDBAGS_URL ;
            intent[0] = AC_WebViewContainBase.createIntent(activity, FG_WebviewPage.class.getName(), "", FG_WebviewPage.createWithTitleBundle(activity.getResources().getString(R.string.my_red_packet), url, true, 2023, ""), AC_WebViewContainBase.class);
        } else if ("7".equals(type)) {
            // Here code holds the full page address rather than an id, and the banner's own title
            // is used as the page title.
            intent[0] = AC_WebViewContainBase.createIntent(activity, FG_WebviewPage.class.getName(), banner.getTitle(), FG_WebviewPage.createWithTitleBundle(banner.getTitle(), code, true, 2023, ""), AC_WebViewContainBase.class);
        } else if ("8".equals(type)) {
            intent[0] = new Intent(activity, AC_Main.class);
            // CLEAR_TOP together with SINGLE_TOP removes activities above an existing AC_Main and
            // hands this Intent to that instance instead of creating a new one.
            intent[0].setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent[0].putExtra("is_back_to_home", true);
        } else if ("9".equals(type)) {
            // An empty lott returns at once. A non-numeric lott would throw from parseInt below,
            // because that call has no catch.
            if (TextUtils.isEmpty(lott)) {
                return;
            }
            int dlc = Integer.parseInt(lott);
            // With flag 0, dlc picks the lottery. Most branches look up a saved bet string under a
            // per-lottery key: if it is empty, the number-picking screen opens; otherwise, the
            // confirm-order screen opens with history arguments. A dlc with no branch leaves
            // intent null.
            if (flag == 0) {
                // The shuangse case compares the string "3", while the later cases compare the
                // parsed dlc.
                if (lott.equals("3")) {
                    if (TextUtils.isEmpty(new PrefStore(CommonApplication.getAppContext(), "sugarBean").getString("shuangse_ball_bet", ""))) {
                        Bundle bundle = FG_Shuangse_Ball.newArguments(dlc);
                        intent[0] = AC_ContainFGBase.createIntent(activity, FG_Shuangse_Ball.class.getName(), "", bundle);
                    } else {
                        Bundle bundle = FG_LotteryNumberConfirmOrder.newHistoryArguments(true, dlc);
                        intent[0] = AC_ContainFGBase.createIntent(activity, FG_LotteryNumberConfirmOrder.class.getName(), "", bundle);
                    }
                } else if (  dlc == 4) {
                    if (TextUtils.isEmpty(new PrefStore(CommonApplication.getAppContext(), "sugarBean").getString("dalete_bet", ""))) {
                        Bundle bundle = FG_DaLeTou.newArguments(dlc);
                        intent[0] = AC_ContainFGBase.createIntent(activity, FG_DaLeTou.class.getName(), "", bundle);
                    } else {
                        Bundle bundle = FG_LotteryNumberLetouConfirmOrder.newHistoryArguments(true, dlc);
                        intent[0] = AC_ContainFGBase.createIntent(activity, FG_LotteryNumberLetouConfirmOrder.class.getName(), "", bundle);
                    }
                } else if (  dlc == 12) {
//            任选9
                    Bundle bundle = FG_FootballAndGod.createBundle(abc);
                    intent[0] = AC_ContainFGBase.createIntent(activity, FG_RenXuan9.class.getName(), "", bundle);
                } else if (dlc == 11) {
//            胜负彩
                    Bundle bundle = FG_FootballAndGod.createBundle(abc);
                    intent[0] = AC_ContainFGBase.createIntent(activity, FG_WinLoseLottery.class.getName(), "", bundle);
                } else if (dlc == 1) {
                    // Football opens with no arguments, so abc and the other payload fields are
                    // not passed on.
                    intent[0] = AC_ContainFGBase.createIntent(activity, FG_FootballAndGod.class.getName(), "");
                } else if (dlc == 2) {
                    Bundle bundle = FG_Basketball_Lottery.newArguments(dlc);
                    intent[0] = AC_ContainFGBase.createIntent(activity, FG_Basketball_Lottery.class.getName(), "", bundle);

                } else if (dlc == 5) {
//            福彩3D
                    if (TextUtils.isEmpty(new PrefStore(CommonApplication.getAppContext(), "sugarBean").getString("FUCAI_3D_BET", ""))) {
                        Bundle bundle = FG_Fucai_3D.newArguments(dlc);
                        intent[0] = AC_ContainFGBase.createIntent(activity, FG_Fucai_3D.class.getName(), "", bundle);
                    } else {
                        Bundle bundle = FG_Lottery_Fucai_3D_ConfirmOrder.newHistoryArguments(true, dlc);
                        intent[0] = AC_ContainFGBase.createIntent(activity, FG_Lottery_Fucai_3D_ConfirmOrder.class.getName(), "", bundle);
                    }
                } else if (dlc == 6) {
//            排列3
                    if (TextUtils.isEmpty(new PrefStore(CommonApplication.getAppContext(), "sugarBean").getString("PAILIE_3D_BET", ""))) {
                        Bundle bundle = FG_Pailie_3.newArguments(dlc);
                        intent[0] = AC_ContainFGBase.createIntent(activity, FG_Pailie_3.class.getName(), "", bundle);
                    } else {
                        Bundle bundle = FG_Lottery_Pailie_3_ConfirmOrder.newHistoryArguments(true, dlc);
                        intent[0] = AC_ContainFGBase.createIntent(activity, FG_Lottery_Pailie_3_ConfirmOrder.class.getName(), "", bundle);
                    }
                } else if (dlc == 7) {
//            新十一选五 type=7
                    if (TextUtils.isEmpty(new PrefStore(CommonApplication.getAppContext(), "sugarBean").getString("XUAN_5_OF_11_BET" + dlc, ""))) {
                        Bundle bundle = FG_Lottery_5_of_11.newArguments(dlc);
                        intent[0] = AC_ContainFGBase.createIntent(activity, FG_Lottery_5_of_11.class.getName(), "", bundle);
                    } else {
                        Bundle bundle = FG_Lottery_5_of_11_ConfirmOrder_Contianer.newHistoryArguments(true, dlc);
                        intent[0] = AC_ContainFGBase.createIntent(activity, FG_Lottery_5_of_11_ConfirmOrder_Contianer.class.getName(), "", bundle);
                    }

                } else if (dlc == 8) {
//            旧十一选五 type=8
                    if (TextUtils.isEmpty(new PrefStore(CommonApplication.getAppContext(), "sugarBean").getString("XUAN_5_OF_11_OLD_BET", ""))) {
                        Bundle bundle = FG_Lottery_5_of_11_old.newArguments(dlc);
                        intent[0] = AC_ContainFGBase.createIntent(activity, FG_Lottery_5_of_11_old.class.getName(), "", bundle);
                    } else {
                        Bundle bundle = FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.newHistoryArguments(true, dlc);
                        intent[0] = AC_ContainFGBase.createIntent(activity, FG_Lottery_5_of_11_Old_ConfirmOrder_Contianer.class.getName(), "", bundle);
                    }
                } else if (dlc == 9) {
//            旧快3 type=9
                    if (TextUtils.isEmpty(new PrefStore(CommonApplication.getAppContext(), "sugarBean").getString("KUAI3_BET", ""))) {
                        Bundle bundle = FG_Kuai3.newArguments(dlc);
                        intent[0] = AC_ContainFGBase.createIntent(activity, FG_Kuai3.class.getName(), "", bundle);
                    } else {
                        Bundle bundle = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArguments(true, dlc);
                        intent[0] = AC_ContainFGBase.createIntent(activity, FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", bundle);
                    }

                } else if (dlc == 10) {
//            新快3 type=10
                    if (TextUtils.isEmpty(new PrefStore(CommonApplication.getAppContext(), "sugarBean").getString("KUAI3_NEW_BET", ""))) {
                        Bundle bundle = FG_Kuai3.newArguments(dlc);
                        intent[0] = AC_ContainFGBase.createIntent(activity, FG_Kuai3.class.getName(), "", bundle);
                    } else {
                        Bundle bundle = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArguments(true, dlc);
                        intent[0] = AC_ContainFGBase.createIntent(activity, FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", bundle);
                    }
                }
            } else if (flag == 1) {
//            新十一选五
                if (TextUtils.isEmpty(new PrefStore(CommonApplication.getAppContext(), "sugarBean").getString("XUAN_5_OF_11_BET" + dlc, ""))) {
                    Bundle bundle = FG_Lottery_5_of_11.newArguments(dlc);
                    intent[0] = AC_ContainFGBase.createIntent(activity, FG_Lottery_5_of_11.class.getName(), "", bundle);
                } else {
                    Bundle bundle = FG_Lottery_5_of_11_ConfirmOrder_Contianer.newHistoryArguments(true, dlc);
                    intent[0] = AC_ContainFGBase.createIntent(activity, FG_Lottery_5_of_11_ConfirmOrder_Contianer.class.getName(), "", bundle);
                }
            } else if (flag == 2) {
//            快3
                if (TextUtils.isEmpty(new PrefStore(CommonApplication.getAppContext(), "sugarBean").getString("KUAI3_BET" + dlc, ""))) {
                    Bundle bundle = FG_Kuai3.newArguments(dlc);
                    intent[0] = AC_ContainFGBase.createIntent(activity, FG_Kuai3.class.getName(), "", bundle);
                } else {
                    Bundle bundle = FG_Lottery_Kuai3_ConfirmOrder_Contianer.newHistoryArguments(true, dlc);
                    intent[0] = AC_ContainFGBase.createIntent(activity, FG_Lottery_Kuai3_ConfirmOrder_Contianer.class.getName(), "", bundle);
                }

            }

        } else if ("11".equals(type)) {
            String url = AppConstants.H5_BASE_URL + AppConstants.ROUTE_RECHARGE;
            intent[0] = AC_WebViewContainBase.createIntent(activity, FG_WebviewPage.class.getName(), "", FG_WebviewPage.createWithTitleBundle(activity.getResources().getString(R.string.recharge), url, true, 2023, ""), AC_WebViewContainBase.class);
        } else if ("12".equals(type)) {
            String url = AppConstants.H5_BASE_URL + AppConstants.ACTIVITY_INDEX_PATH;
            intent[0] = AC_WebViewContainBase.createIntent(activity, FG_WebviewPage.class.getName(), "", FG_WebviewPage.createWithTitleBundle(activity.getResources().getString(R.string.home_activity), url, true, 2023, ""), AC_WebViewContainBase.class);
        } else if ("13".equals(type)) {
            // This login check reads preferences through the activity, whereas the other checks
            // use the application context. When logged out, goLogin runs and intent stays null.
            if (new PrefStore(activity, "USER_INFO").getBoolean("isLogin", false)) {
                intent[0] = AC_ContainFGBase.createIntent(activity, FG_Feedback_New.class.getName(), "");
            } else {
                LotteryUtil.goLogin(activity);
            }
        } else if ("14".equals(type)) {
            // abc is passed through to the trend chart arguments together with a true flag.
            Bundle bundle = FG_Trend_Chart.buildArgumentsWithNid(true, abc);
            intent[0] = AC_ContainFGBase.createIntent(activity, FG_Trend_Chart.class.getName(), "", bundle);
        } else if ("15".equals(type)) {
            intent[0] = AC_ContainFGBase.createIntent(activity, FG_SelectCompany.class.getName(), "");
        } else if ("16".equals(type)) {
            intent[0] = AC_ContainFGBase.createIntent(activity, FG_InformationTab.class.getName(), "", FG_InformationTab.createArguments(true, abc));
        } else if ("17".equals(type)) {
            // The share-circle screen gets a fixed title from resources and abc as its bundle
            // argument.
            intent[0] = AC_ContainFGBase.createIntent(activity, FG_Order_Share_List_Root.class.getName(), activity.getResources().getString(R.string.share_order_circle), FG_Order_Share_List_Root.createBundle(abc));

        } else if ("18".equals(type)) {
            // With no code, the master detail screen opens for mid, which must parse as an int.
            // With a code, the live record for that code is requested.
            if (TextUtils.isEmpty(code)) {
                intent[0] = AC_ContainFGBase.createIntent(activity, FG_MasterDetail.class.getName(), "", FG_MasterDetail.buildArgs(Integer.parseInt(mid), ""));

            } else {
                // The live record is fetched asynchronously, so onLiveLoaded starts the screen
                // itself, after this method has already reached its final check.
                HmRequestApi.getLiveByBizCode(activity, code, new HttpSubscriber(activity) {
                    @Override
                    protected void _onNext(Object o) {
                        BN_MasterLive bn_masterLive = (BN_MasterLive) o;
                        onLiveLoaded(bn_masterLive);
                    }

                    @Override
                    protected void _onError(BN_Exception e) {
                        // A failed request only shows the error description as a toast, and no
                        // screen opens.
                        ToastUtil.showToast(CommonApplication.getAppContext(), e.getErrorDesc());
                        return;
                    }
                    protected void onLiveLoaded(BN_MasterLive live) {
                        // Logged-out users are sent to login whatever the live state is. When
                        // logged in, state 0 only toasts, states 1 to 3 open the live player, and
                        // state 4 opens the recorded-video player.
                        if (new PrefStore(CommonApplication.getAppContext(), "USER_INFO").getBoolean("isLogin", false)) {
                            if (live.getState() == 0) {
                                ToastUtil.showToast(CommonApplication.getAppContext(), CommonApplication.getAppContext().getResources().getString(R.string.live_not_begin));
                                return;
                            } else if (live.getState() == 1 || live.getState() == 2 || live.getState() == 3) {
                                // The author of the stream cannot join their own room. A toast
                                // replaces the launch and intent stays null.
                                if (live.getAuthor().isSelf()) {
                                    ToastUtil.showToast(CommonApplication.getAppContext(), activity.getResources().getString(R.string.cannot_enter_self_room));
                                    return;
                                }
                                intent[0] = AC_ContainFGBase.createIntent(activity, FG_LivePlay.class.getName(), "", FG_LivePlay.createBundle(live));
                            } else if (live.getState() == 4) {
                                intent[0] = AC_ContainFGBase.createIntent(activity, FG_LivePlayVod.class.getName(), "", FG_LivePlayVod.createBundle(live));
                            }

                        } else {
                            LotteryUtil.goLogin(activity);
                        }
                        // For states other than 0 to 4, intent stays null here, so nothing starts.
                        if (intent[0] != null) activity.startActivity(intent[0]);
                    }
                }, false, null);
            }
        }
        // Starts whatever the synchronous branches built. A type with no branch, or a branch that
        // declined, leaves intent null and the tap opens nothing.
        if (intent[0] != null)
            activity.startActivity(intent[0]);
    }
}
