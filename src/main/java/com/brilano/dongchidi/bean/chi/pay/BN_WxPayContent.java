package com.brilano.dongchidi.bean.chi.pay;

import com.google.gson.annotations.SerializedName;

public class BN_WxPayContent {

    private String msg;

    /**
     * WeChat's pay request as the server signed it. FG_SureToPay hands the whole answer, as JSON,
     * to PayLauncher, which reads these.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getMsg() {
        return msg;
    }
}
