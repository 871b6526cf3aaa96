/*
 * Describes a live entry: bizCode, title, cover, an int state, a startTime string and int
 * duration, playUrl and pushUrl, an imgroupId, likes and online counts, goods, official and pc
 * flags, and a BN_LiveAuthor. Every field except author is read-only, so a caller can attach or
 * replace the author after loading.
 */
package com.brilano.dongchidi.bean.live;

import java.io.Serializable;

public class BN_MasterLive implements Serializable {

    private String bizCode;
    private String title;
    private String cover;
    private int state;
    private String startTime;
    private int duration;
    private String playUrl;
    private String pushUrl;
    private String imgroupId;
    private int likes;
    private int online;
    /**
     * online and onlineTotal are separate stored counts; neither is computed from the other.
     */
    private int onlineTotal;
    /**
     * goods is a single string here, while HM_CreateGte sends goods as a list of integers.
     */
    private String goods;
    private boolean official;
    private boolean pc;
    private BN_LiveAuthor author;

    public String getBizCode() {
        return bizCode;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public int getState() {
        return state;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getDuration() {
        return duration;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getImgroupId() {
        return imgroupId;
    }

    public int getLikes() {
        return likes;
    }

    public int getOnline() {
        return online;
    }

    public int getOnlineTotal() {
        return onlineTotal;
    }

    public String getGoods() {
        return goods;
    }

    public boolean isOfficial() {
        return official;
    }

    public boolean isPc() {
        return pc;
    }

    public BN_LiveAuthor getAuthor() {
        return author;
    }

    public void setAuthor(BN_LiveAuthor author) {
        this.author = author;
    }
}
