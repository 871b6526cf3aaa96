/*
 * Read-only comment with id, content, date as text, and ref, a BN_HomeBanner it points to.
 */
package com.brilano.dongchidi.bean.my.news;

import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;

public class BN_Comment {

    private int id;
    private String content;
    private String date;
    private BN_HomeBanner ref;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public BN_HomeBanner getRef() {
        return ref;
    }
}
