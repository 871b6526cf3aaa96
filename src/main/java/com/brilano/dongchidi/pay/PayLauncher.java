package com.brilano.dongchidi.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.brilano.dongchidi.bean.pay.ET_PaySpecailLogic;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands a payment the server has prepared (SEND_PAY) to Alipay or WeChat. Alipay's answer goes to
 * the result listener as "result_#QZSP#_payId". WeChat gets "payId_#QZSP#_orderId" as its extData,
 * which WXPayEntryActivity reads back when WeChat answers.
 */
public class PayLauncher {
    public static final String SEPARATOR = "_#QZSP#_";

    private final Activity activity;
    private final PayType payType;
    private PayResultListener resultListener;

    public PayLauncher(Activity activity, PayType payType) {
        this.activity = activity;
        this.payType = payType;
    }

    public void setResultListener(PayResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * @param body    Alipay: the signed order string; WeChat: the SEND_PAY answer as JSON
     *                (appid, partnerid, prepayid, package, noncestr, timestamp, sign)
     * @param payId   the server's pay number, checked afterwards with CHECK_PAY_STATUS
     * @param orderId the order being paid
     */
    public void pay(final String body, final String payId, String orderId) {
        if (payType == PayType.ALIPAY) {
            // PayTask.pay blocks until Alipay answers, so it runs off the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String result = new PayTask(activity).pay(body, true);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (resultListener != null) {
                                resultListener.payResult(result + SEPARATOR + payId, PayType.ALIPAY);
                            }
                        }
                    });
                }
            }).start();
        } else {
            JsonObject content = new Gson().fromJson(body, JsonObject.class);
            PayReq req = new PayReq();
            req.appId = content.get("appid").getAsString();
            req.partnerId = content.get("partnerid").getAsString();
            req.prepayId = content.get("prepayid").getAsString();
            req.packageValue = content.get("package").getAsString();
            req.nonceStr = content.get("noncestr").getAsString();
            req.timeStamp = content.get("timestamp").getAsString();
            req.sign = content.get("sign").getAsString();
            req.extData = payId + SEPARATOR + orderId;
            IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
            api.registerApp(req.appId);
            // WeChat missing or refusing the request: the same answer as a failed payment.
            if (!api.sendReq(req)) {
                EventBus.getDefault().post(new ET_PaySpecailLogic(ET_PaySpecailLogic.TASKID_WEIXIN_PAY_FAIL));
            }
        }
    }
}
