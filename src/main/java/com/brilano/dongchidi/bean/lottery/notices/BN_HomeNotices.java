/*
 * Holds one notice entry: a type and count, master and scheme IDs, nickname, face URL, lottery
 * name, win amount and link URL, each with a getter and setter. Its fields cover those of
 * BN_MasterItem and BN_WinItem plus the count of BN_Notice_Count, so one object can carry the data
 * of either item kind.
 */
package com.brilano.dongchidi.bean.lottery.notices;

public class BN_HomeNotices {

    /**
     * Any int is accepted; nothing in this class limits type to a fixed set.
     */
    private int type;
    private int count;
    private int masterID;
    private int schemeID;
    private String nickName;
    private String faceUrl;
    private String lotteryName;
    /**
     * Kept as text, so it is shown as given and must be parsed before any arithmetic.
     */
    private String winMoney;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMasterID() {
        return masterID;
    }

    public void setMasterID(int masterID) {
        this.masterID = masterID;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public String getWinMoney() {
        return winMoney;
    }

    public void setWinMoney(String winMoney) {
        this.winMoney = winMoney;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
