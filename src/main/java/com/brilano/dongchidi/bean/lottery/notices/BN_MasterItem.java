/*
 * Read-only master entry with master and scheme IDs, nickname, face URL and link URL; without
 * setters, values arrive only by reflection.
 */
package com.brilano.dongchidi.bean.lottery.notices;

public class BN_MasterItem {

    private int masterID;
    private int schemeID;
    private String nickName;
    private String faceUrl;
    private String url;

    public int getMasterID() {
        return masterID;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getUrl() {
        return url;
    }
}
