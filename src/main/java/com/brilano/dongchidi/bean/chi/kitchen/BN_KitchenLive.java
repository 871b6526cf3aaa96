/*
 * A Serializable, read-only description of a live stream: a biz code, title, cover, play URL,
 * group id, an int state and recommendFoods.
 */
package com.brilano.dongchidi.bean.chi.kitchen;

import java.io.Serializable;

public class BN_KitchenLive implements Serializable {

    private String bizCode;
    private String title;
    private String cover;
    private String playUrl;
    private String imgroupId;
    /**
     * state is a bare int, and the class attaches no meaning to its values.
     */
    private int state;
    /**
     * recommendFoods is a single string, not a list, so any splitting is left to callers.
     */
    private String recommendFoods;

    public String getBizCode() {
        return bizCode;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getImgroupId() {
        return imgroupId;
    }

    public int getState() {
        return state;
    }

    public String getRecommendFoods() {
        return recommendFoods;
    }
}
