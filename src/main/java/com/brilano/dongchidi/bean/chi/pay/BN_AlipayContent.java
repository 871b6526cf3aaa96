/*
 * Read-only msg and body strings with no setters. Nothing here parses body.
 */
package com.brilano.dongchidi.bean.chi.pay;

public class BN_AlipayContent {

    private String msg;
    private String body;

    public String getMsg() {
        return msg;
    }

    public String getBody() {
        return body;
    }
}
