/*
 * Read-only id and title pair, listed in BN_Qd_Value's newses.
 */
package com.brilano.dongchidi.bean.news;

public class BN_Qd_News {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
