// Stand-in for the closed Huawei HMS SDK: Huawei pay, which always answers "not paid" here.
package com.huawei.hms.support.api.pay;

import android.content.Intent;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.PayReq;

public class HuaweiPay {

    public static final Api PAY_API = new Api("HuaweiPay.PAY");

    /** Code of a payment the user did not make. */
    private static final int NOT_PAID = 30000;

    public static final class HuaweiPayApi {
        public static PendingResult<PayResult> pay(HuaweiApiClient client, PayReq req) {
            return new PendingResult<>(new PayResult(new Status(NOT_PAID)));
        }

        public static PayResultInfo getPayResultInfoFromIntent(Intent data) {
            return new PayResultInfo(NOT_PAID, null, "not paid");
        }
    }
}
