/*
 * Bridges H5 "startSkipApp" calls to app navigation. execute parses the first JSON element of the
 * call into a title, a url, page and jump codes and a params object. skipApp then routes to a web
 * page, a payment page or a native fragment screen hosted in AC_ContainFGBase. It compares each
 * code against PluginParams constants and returns after the first match; a code with no branch
 * leaves the screen unchanged. The shared dialog field links the incomplete-profile dialog to its
 * button listeners, and onActivityResult notifies the H5 side through the PluginCommon plugin.
 */
package com.brilano.dongchidi.h5.plugin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.common.android.library_common.util_common.DialogHelper;
import com.common.android.library_common.util_common.PrefStore;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.common.android.library_common.util_ui.AC_WebViewContainBase;
import com.common.android.library_custom_dialog.CustomDialog;
import com.google.gson.Gson;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.AC_Main;
import com.brilano.dongchidi.activity.chi.company.FG_SelectCompany;
import com.brilano.dongchidi.activity.chi.home.product.FG_ProductDetail;
import com.brilano.dongchidi.activity.chi.home.product.FG_TuanProductDetail;
import com.brilano.dongchidi.activity.chi.home.store.FG_Store;
import com.brilano.dongchidi.activity.chi.my.FG_HisPersonInfo;
import com.brilano.dongchidi.activity.chi.my.FG_PersonInfo;
import com.brilano.dongchidi.activity.chi.order.FG_TuanSureOrder;
import com.brilano.dongchidi.activity.my.personinfo.FG_Bind_Mobile;
import com.brilano.dongchidi.activity.my.personinfo.FG_CompanyInfo;
import com.brilano.dongchidi.bean.chi.company.BN_CompanyAddress;
import com.brilano.dongchidi.bean.chi.tuan.BN_TeamBuyVo;
import com.brilano.dongchidi.h5.droidpluginapi.Plugin;
import com.brilano.dongchidi.h5.droidpluginapi.PluginResult;
import com.brilano.dongchidi.h5.ui.activity.home.FG_ThirdPayWebviewPage;
import com.brilano.dongchidi.h5.ui.activity.home.FG_WebviewPage;
import com.brilano.dongchidi.h5.utils.H5_PageForward;
import com.brilano.dongchidi.utils.AppConstants;
import com.brilano.dongchidi.utils.LotteryUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增功能主要是跳转到APP内部原生界面所用
 */
public class PI_SkipApp extends Plugin {
    public final static String COMMON_SUCCESS = "commonSuccess";
    private String callbackId;
    /**
     * Assigned inside the UI-thread runnable before show(). The button listeners read it when
     * clicked, so they dismiss the dialog built most recently.
     */
    CustomDialog dialog;
    @Override
    public PluginResult execute(String action, JSONArray data, String callbackId) {
        this.callbackId = callbackId;
        // These defaults remain when the first array element is not a JSON object: an empty title
        // and url, both codes 0 and null params.
        String title = "";
        String url = "";
        int jumpType = 0;
        int pageType = 0;
        JSONObject params = null;
        try {
            JSONObject temp = data.getJSONObject(0);
            title = temp.optString("title");
            pageType = temp.optInt("pageType");
            url = temp.optString("url");
            jumpType = temp.optInt("jumpType");
            params = temp.optJSONObject("params");
            temp.optBoolean("progressbar");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(action.equals("startSkipApp")){//需要跳转h5时，传入的url有时是相对路径，要拼接上host地址
            // Example: "/order/list.html" becomes AppConstants.H5_DOMAIN_API + "/order/list.html".
            // A url containing "http:" or "https:" anywhere is kept as is, and an empty url
            // becomes the domain alone.
            url =  (!url.contains("http:") && !url.contains("https:")) ? AppConstants.H5_DOMAIN_API + url : url;
            skipApp(title, url, pageType, jumpType, params, true);
        }
        // Every action, including unknown ones, yields NO_RESULT with keepCallback true, so the JS
        // callback stays registered.
        PluginResult rel = new PluginResult(PluginResult.Status.NO_RESULT);
        rel.setKeepCallback(true);
        return rel;
    }


    /**
     * 实现页面调跳转的处理逻辑
     */
    public void skipApp(String title, String url, int jumpType, int pageType, JSONObject params, boolean accordantProess) {
        // Each branch builds and starts its own Intent. accordantProess is only forwarded to
        // H5_PageForward.h5ForwardToH5Page.
        Intent intent = null;
        Bundle parms = new Bundle();
        //pageType==2  表示使用H5页面完成跳转，没有跳至APP原生界面
        if(pageType == PluginParams.PAGE_JUMP_H5){
            // Payment flow. Null params or a missing html key leaves html empty, so the plain url
            // opens through h5ForwardToThirdH5Page. If only payCode is missing, payCode stays
            // empty and a non-empty html goes to the ACTION_VIEW branch.
            if(jumpType == PluginParams.H5_PAY_PAGE){
                // 第三方支付
                String html = "";
                String payCode="";
                try {
                    html = params.getString("html");
                    payCode = params.getString("payCode");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("skipapp",html+", "+url);
                if (TextUtils.isEmpty(html)) {
                    H5_PageForward.h5ForwardToThirdH5Page(ctx.getActivity(), url, title, jumpType, true);
                } else {
                    // For ZYF_WX, html is rendered as page data inside FG_ThirdPayWebviewPage with
                    // loadUrlType false. Any other payCode treats html as a URI and opens it with
                    // an ACTION_VIEW intent.
                    if("ZYF_WX".equals(payCode)){
                        parms = FG_ThirdPayWebviewPage.createWithTitleBundle(title, url,true, jumpType, "");
                        parms.putBoolean("loadUrlType", false);
                        parms.putString("h5PayData", html);
                        intent = AC_WebViewContainBase.createIntent(ctx.getActivity(), FG_ThirdPayWebviewPage.class.getName(), title, parms, AC_WebViewContainBase.class);
                        ctx.getActivity().startActivity(intent);
                    }else{
                        ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(html)));
                    }
                }
            }else{
                // Every other jump code under the web page type opens a hybrid web page tagged
                // "H5_HYBIRD".
                H5_PageForward.h5ForwardToH5Page(ctx.getActivity(), url, title, jumpType, accordantProess, "H5_HYBIRD");
            }
            return;
        }


        if(jumpType == PluginParams.PHONE_BIND){ //跳转至绑定手机界面
            intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Bind_Mobile.class.getName(), "");
            ctx.startActivity(intent);
            return;
        }
        if(jumpType == PluginParams.REGISTER_PAGE){//跳转至注册界面
            intent =  AC_ContainFGBase.createIntent(ctx.getActivity(), FG_SelectCompany.class.getName(),
                    ctx.getActivity().getResources().getString(R.string.register),
                    FG_SelectCompany.createArguments(true));
            ctx.startActivity(intent);
            return;
        }
        // Matches, but returns without starting any screen.
        if(jumpType == PluginParams.SEARCH_PAGE){//跳转至搜索页面

            return;
        }
        if(jumpType == PluginParams.STORE_HOME_PAGE){//跳转至企业主页
            // optInt gives 0 when storeID is absent, so the store page then opens with ID 0.
            int storeID = params.optInt("storeID");
            intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Store.class.getName(), "",
                    FG_Store.newArguments(storeID));
            ctx.startActivity(intent);
            return;
        }
        if(jumpType == PluginParams.PRODUCT_DETAIL_PAGE){//跳至产品详情页
            int proID = params.optInt("proID");
            intent  = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_ProductDetail.class.getName(), "",  FG_ProductDetail.createBundle3(proID));
            ctx.startActivity(intent);
            return;
        }
        if(jumpType == PluginParams.PERSON_INFO_PAGE){//跳至用户个人主页
            int userID = params.optInt("userID");
            // The stored userID defaults to 0. Example: stored 42 and requested 42 opens the
            // own-profile FG_PersonInfo, while requested 7 opens FG_HisPersonInfo. With no stored
            // user and no userID in params, both values are 0, so the own-profile page opens.
            String myUserID = new PrefStore(ctx.getActivity(), "USER_INFO").getInt("userID", 0)+"";
            if(Integer.parseInt(myUserID) != userID){
                intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_HisPersonInfo.class.getName(), "", FG_HisPersonInfo.buildArguments(userID+""));
            }else{
                intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_PersonInfo.class.getName(), "", FG_PersonInfo.newArguments(userID+""));
            }
            ctx.startActivity(intent);
            return;

        }
        if(jumpType == PluginParams.TUAN_PRODUCT_PAGE){//跳至团购详情
            int proID = params.optInt("proID");
            intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_TuanProductDetail.class.getName(), "", FG_TuanProductDetail.createBundle4(proID));
            ctx.startActivity(intent);
            return;
        }
        if(jumpType == PluginParams.TUAN_SURE_BUY_PAGE){//确认团购订单
            // The checks run in order: login first, then a complete saved company address. Either
            // failure stops before the order screen.
            PrefStore ps = new PrefStore(ctx.getActivity(), "USER_INFO");
            if(!ps.getBoolean("isLogin", false)){
                LotteryUtil.goLogin(ctx.getActivity());
                return;
            }
            BN_CompanyAddress companyAddress = null;
            // COMPANY_ADDRESS holds the address as Gson JSON; an empty string means no address has
            // been saved.
            String companyInfo = ps.getString("COMPANY_ADDRESS", "");
            if (!TextUtils.isEmpty(companyInfo)) {
                Gson gson = new Gson();
                companyAddress = gson.fromJson(companyInfo, BN_CompanyAddress.class);
            }
            // The address counts as complete only when mobile, real name and sex are non-empty and
            // DCID is nonzero.
            if (companyAddress == null || TextUtils.isEmpty(companyAddress.getMobile()) || TextUtils.isEmpty(companyAddress.getReaName())
                    || TextUtils.isEmpty(companyAddress.getSex()) || companyAddress.getDCID() == 0) {
                try {
                    // runOnUiThread makes dialog creation and display happen on the main thread
                    // whatever thread calls skipApp. Exceptions are logged and the method still
                    // returns.
                    ctx.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String dialogMessage = ctx.getActivity().getResources().getString(R.string.update_user_info_hint);
                            dialog = DialogHelper.getInstance(ctx.getActivity()).showStyledDialog(null,
                                    null, dialogMessage,
                                    ctx.getActivity().getResources().getString(R.string.cancel),
                                    ctx.getActivity().getResources().getString(R.string.update_user_info_hint_2),
                                    null,new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Confirm opens FG_CompanyInfo so the missing fields
                                            // can be filled, then dismisses the dialog.
                                            Intent intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_CompanyInfo.class.getName(),"");
                                            ctx.startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    });
                            dialog.show();
                        }
                    });
                } catch (Exception e){
                    e.printStackTrace();
                }
                return;
            }
            // Missing keys give 0 for the count and ID, empty name and spec strings, and NaN for
            // teamBuyPrice, which is optDouble's default.
            int num = params.optInt("buyCount");
            int teamBuyID= params.optInt("teamBuyID");
            String productName = params.optString("productName");
            double teamBuyPrice = params.optDouble("teamBuyPrice");
            String productSpec = params.optString("productSpec");

            // buyCount is used twice: as the vo's team-buy quantity and as the separate count
            // argument to createArguments.
            BN_TeamBuyVo obj = new BN_TeamBuyVo();
            obj.setTeamBuyQty(num);
            obj.setTeamBuyPrice(teamBuyPrice);
            obj.setProductSpec(productSpec);
            obj.setProductName(productName);
            obj.setTeamBuyID(teamBuyID);

            intent = AC_ContainFGBase.createIntent(ctx.getActivity(), FG_TuanSureOrder.class.getName(), "",
                    FG_TuanSureOrder.createArguments(obj, num));
            ctx.startActivity(intent);
            return;
        }
        if(jumpType == PluginParams.GOD_PAGE){
            intent = new Intent(ctx.getActivity(), AC_Main.class);
            // CLEAR_TOP with SINGLE_TOP reuses an AC_Main already in the task. It finishes the
            // activities above it and delivers the intent to that instance instead of creating a
            // new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ctx.startActivity(intent);
            return;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 200 with RESULT_OK reacts. The cast assumes ctx is an FG_WebviewPage
        // whose "PluginCommon" plugin is a PI_Android2JS.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            PI_Android2JS pc = (PI_Android2JS)
                    ((FG_WebviewPage)ctx).pluginManager.getPlugin("PluginCommon");
            // Sends "3001", the order-filter code, to the H5 page.
            pc.invokeJsFromAndroid(PluginParams.INVOKE_FROM_ANDROID_ORDER_FILTER);
        }
    }
}
