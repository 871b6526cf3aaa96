package com.brilano.dongchidi.pay;

/**
 * The channels PayLauncher can hand a payment to.
 */
public enum PayType {
    ALIPAY, WEIXIN
}
