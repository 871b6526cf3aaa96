// Stand-in for the closed Alipay SDK: no Alipay here, so every payment answers "cancelled" (resultStatus 6001), never paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocks like the real call would (callers run it off the main thread) and answers in Alipay's result format. */
    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={6001};memo={cancelled};result={}";
    }

    /** No URL is an Alipay H5 pay link here, so there is no order to take from it. */
    public String fetchOrderInfoFromH5PayUrl(String url) {
        return "";
    }
}
