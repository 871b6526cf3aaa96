/*
 * One entry in a mixed feed, holding a type code and either a news banner or a shared order;
 * nothing here ties the type to which object is filled, so readers must null-check both.
 */
package com.brilano.dongchidi.bean.find;

import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;

public class BN_FindOrderShare {
    /**
     * Stored as given, with no check against news or scheme.
     */
    private int type;
    private BN_HomeBanner news;
    private BN_Order_Share_Content scheme;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BN_HomeBanner getNews() {
        return news;
    }

    public void setNews(BN_HomeBanner news) {
        this.news = news;
    }

    public BN_Order_Share_Content getScheme() {
        return scheme;
    }

    public void setScheme(BN_Order_Share_Content scheme) {
        this.scheme = scheme;
    }
}
