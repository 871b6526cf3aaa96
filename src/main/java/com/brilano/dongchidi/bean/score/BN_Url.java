/*
 * Read-only pair of a url and a referer string.
 */
package com.brilano.dongchidi.bean.score;

public class BN_Url {

    private String url;
    private String referer;

    public String getUrl() {
        return url;
    }

    public String getReferer() {
        return referer;
    }
}
