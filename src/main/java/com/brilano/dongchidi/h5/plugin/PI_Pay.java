/*
 * Carries page payment requests to native payment code, choosing a path by the action string.
 * "sendUrl" fetches order info from a pay url with PayTask on a new thread and hands it to
 * PayLauncher; "weifutongPay" posts a RequestMsg launch to the UI thread; "huaweipay" maps the
 * argument to PayReq with Gson for the host page; "zhangyifuPay" and "kj" pass a url to the host
 * page. "masterfollowpay" and any unmatched action return the host's pay result as JSON, and every
 * reply sets keepCallback false.
 */
package com.brilano.dongchidi.h5.plugin;

import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.brilano.dongchidi.h5.droidpluginapi.Plugin;
import com.brilano.dongchidi.h5.droidpluginapi.PluginResult;
import com.brilano.dongchidi.h5.ui.activity.home.FG_PayWebviewPage;
import com.brilano.dongchidi.h5.ui.activity.home.FG_WebviewPage;
import com.brilano.dongchidi.pay.PayLauncher;
import com.brilano.dongchidi.pay.PayType;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PI_Pay extends Plugin {

    /**
     * Executes the request and returns PluginResult.
     *
     * @param action        The action to execute.
     * @param args          JSONArry of arguments for the plugin.
     * @param callbackId    The callback id used when calling back into JavaScript.
     * @return A PluginResult object with a status and message.
     */
    @Override
    public PluginResult execute(String action, JSONArray args, String callbackId) {
        PluginResult pluginResult;
        // Exact, case-sensitive match; a null action throws NullPointerException here.
        if (action.equals("sendUrl")) {

            // Stays "" if the argument cannot be read, and that empty url still goes to the worker
            // thread.
            String strUrl = "";
            try {
                JSONObject jsonObject = args.getJSONObject(0);
                strUrl = jsonObject.optString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Copied into a final local because strUrl is reassigned in the try block and the
            // anonymous Runnable can only capture effectively final variables.
            final String finalUrl =strUrl;
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    String orderInfo = "";
                    // Both the SDK order lookup and the PayLauncher call run on payThread, so this
                    // blocking work never holds up execute.
                    PayTask alipay = new PayTask(ctx.getActivity());
                    orderInfo = alipay.fetchOrderInfoFromH5PayUrl(finalUrl);


                    PayLauncher payLauncher = new PayLauncher(ctx.getActivity(), PayType.ALIPAY);
                    payLauncher.pay(orderInfo, "123", "");
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
            // Returned at once while payThread may still be running; the Runnable sends nothing
            // back, so this request gets no later callback.
            pluginResult = new PluginResult(PluginResult.Status.NO_RESULT, "");
            pluginResult.setKeepCallback(false);
        } else if (action.equals("weifutongPay")) {  // 威富通支付
            JSONObject jsonObject = null;
            // All three fields default to "" when parsing fails, and the pay launch still goes
            // ahead with them.
            String token_id = "";
            String trade_type = "";
            String paynumber = "";

            try {
                jsonObject = args.getJSONObject(0);
                token_id = jsonObject.optString("token_id");
                trade_type = jsonObject.optString("trade_type");
                paynumber = jsonObject.optString("paynumber");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String finalPaynumber = paynumber;
            final String finalToken_id = token_id;
            final String finalTrade_type = trade_type;
            // The host call and SDK launch run on the UI thread after execute has returned;
            // setPaynumber comes before unifiedH5Pay, so the host holds the number before the pay
            // screen starts.
            ctx.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    ((FG_WebviewPage)ctx).setPaynumber(finalPaynumber);
                    RequestMsg msg = new RequestMsg();
                    msg.setTokenId(finalToken_id);
                    msg.setTradeType(finalTrade_type);
                    PayPlugin.unifiedH5Pay(ctx.getActivity(), msg);
                }
            });

            pluginResult = new PluginResult(PluginResult.Status.NO_RESULT, "");
            pluginResult.setKeepCallback(false);
        } else if (action.equals("huaweipay")) {  //华为支付

            JSONObject jsonObject = null;

            try {
                jsonObject = args.getJSONObject(0);
                Log.i("huaweipay", jsonObject.toString());
                // Gson fills PayReq fields from JSON keys by name; unknown keys are ignored and
                // missing ones keep defaults, and a Gson JsonSyntaxException is not a
                // JSONException, so it escapes this handler.
                PayReq payReq = new Gson().fromJson(jsonObject.toString(),PayReq.class);

                ((FG_WebviewPage)ctx).huaweiPay(payReq);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            pluginResult = new PluginResult(PluginResult.Status.NO_RESULT, "");
            pluginResult.setKeepCallback(false);
        } else if (action.equals("masterfollowpay")) {
            JSONObject json = new JSONObject();
            String payResult =((FG_PayWebviewPage)ctx).fetchPayResult();
            try {
                // put with a null value removes the key, so a null result replies "{}", otherwise
                // e.g. {"payResult":"ok"}.
                json.put("payResult",payResult);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            pluginResult = new PluginResult(PluginResult.Status.OK, json.toString());
            pluginResult.setKeepCallback(false);
        } else if (action.equals("zhangyifuPay")) {
            try {
                JSONObject jsonObject = args.getJSONObject(0);
                // optString yields "" when "url" is missing, and that empty url is still passed to
                // the host.
                String goalUrl = jsonObject.optString("url");
                ((FG_PayWebviewPage)ctx).startZhangyiPay(goalUrl);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            pluginResult = new PluginResult(PluginResult.Status.NO_RESULT, "");
            pluginResult.setKeepCallback(false);
        } else if (action.equals("kj")) {
            try {
                JSONObject jsonObject = args.getJSONObject(0);
                String rechargeUrl = jsonObject.optString("rechargeUrl");
                ((FG_PayWebviewPage)ctx).kuaijieAlipay(rechargeUrl);

            } catch (JSONException e) {
                // A failed parse skips the host call, and the reply is still NO_RESULT.
                e.printStackTrace();
            }

            pluginResult = new PluginResult(PluginResult.Status.NO_RESULT, "");
            pluginResult.setKeepCallback(false);
        } else {
            // Unmatched actions land here and answer exactly like masterfollowpay, including the
            // null-result case.
            JSONObject json = new JSONObject();
            String payResult = ((FG_PayWebviewPage) ctx).fetchPayResult();
            try {
                json.put("payResult",payResult);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            pluginResult = new PluginResult(PluginResult.Status.OK, json.toString());
            pluginResult.setKeepCallback(false);
        }

        return pluginResult;
    }



}
