/*
 * A Serializable, read-only triple of title, cover and boot strings. With no setters or
 * constructor, nothing in this class fills them.
 */
package com.brilano.dongchidi.bean.chi.op;

import java.io.Serializable;

public class BN_Op implements Serializable {

    private String title;
    private String cover;
    private String boot;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getBoot() {
        return boot;
    }
}
