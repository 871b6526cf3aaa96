package com.brilano.dongchidi.bean.news;

public class BN_Qd_News {

    private String title;

    public String getTitle() {
        return title;
    }
}
