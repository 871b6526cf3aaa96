package com.brilano.dongchidi.pay;

/**
 * Told by PayLauncher how a payment ended. Only Alipay answers here (on the UI thread): data is
 * Alipay's result string, "_#QZSP#_", then the pay id. WeChat answers through WXPayEntryActivity.
 */
public interface PayResultListener {
    void payResult(String data, PayType type);
}
