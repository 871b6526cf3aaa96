package com.brilano.dongchidi.bean.chi.pay;

public class BN_WxPayContent {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
