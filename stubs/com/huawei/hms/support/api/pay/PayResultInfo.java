// Stand-in for the closed Huawei HMS SDK: the outcome of a payment (0 = paid).
package com.huawei.hms.support.api.pay;

public class PayResultInfo {
    private final int returnCode;
    private final String requestId;
    private final String errMsg;

    public PayResultInfo(int returnCode, String requestId, String errMsg) {
        this.returnCode = returnCode;
        this.requestId = requestId;
        this.errMsg = errMsg;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
