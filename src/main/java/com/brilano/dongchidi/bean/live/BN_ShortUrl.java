/*
 * Carries a single string, ShortUrl, with one getter and one setter.
 */
package com.brilano.dongchidi.bean.live;

public class BN_ShortUrl {

    private String ShortUrl;

    public String getShortUrl() {
        return ShortUrl;
    }

    public void setShortUrl(String ShortUrl) {
        this.ShortUrl = ShortUrl;
    }
}
