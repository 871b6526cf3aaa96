/*
 * Describes one selection inside a BN_Game_Detail group: the match and its handicap, the play type
 * and chosen option with its odds, and the purchase codes and names as comma-joined strings. It
 * also declares five int constants, 101 through 105, for football play types. Every field has a
 * matching getter and setter and is stored without checks.
 */
package com.brilano.dongchidi.bean.lottery.optimize;

public class BN_Game_Item {

    public static final int FOOTBALL_TYPE_1 = 101;//胜平负
    public static final int FOOTBALL_TYPE_2 = 102;//让球胜平负

    public static final int FOOTBALL_TYPE_3 = 103;//总比分
    public static final int FOOTBALL_TYPE_4 = 104;//半全场胜平负
    public static final int FOOTBALL_TYPE_5 = 105;//进球数
    private String IssueNo;//	场次
    private String HTeam;//	 主队
    private String VTeam;//	 客队
    /**
     * The handicap is kept as a String, not a number, so any arithmetic on it needs parsing by the
     * caller. It is null until setRQ is called.
     */
    private String RQ;//	 让球数
    private int    PlayTypeID;//	玩法编号
    private String WkName;//	 玩法名称
    private String MNo;//	 选项编号
    /**
     * A double that defaults to 0.0 before setSP is called, so an unset value cannot be told apart
     * from a real zero.
     */
    private double SP;//	 选项赔率
    /**
     * BuyCode and BuyName are separate strings; the class does not check that they hold the same
     * number of comma-separated parts.
     */
    private String BuyCode;//	选项选号  用逗号分隔
    private String BuyName;//	投注名称  用逗号分隔

    public String getIssueNo() {
        return IssueNo;
    }

    public void setIssueNo(String issueNo) {
        IssueNo = issueNo;
    }

    public String getHTeam() {
        return HTeam;
    }

    public void setHTeam(String hTeam) {
        HTeam = hTeam;
    }

    public String getVTeam() {
        return VTeam;
    }

    public void setVTeam(String vTeam) {
        VTeam = vTeam;
    }

    public String getRQ() {
        return RQ;
    }

    public void setRQ(String rq) {
        RQ = rq;
    }

    public int getPlayTypeID() {
        return PlayTypeID;
    }

    public void setPlayTypeID(int playTypeID) {
        PlayTypeID = playTypeID;
    }

    public String getWkName() {
        return WkName;
    }

    public void setWkName(String wkName) {
        WkName = wkName;
    }

    public String getMNo() {
        return MNo;
    }

    public void setMNo(String mNo) {
        MNo = mNo;
    }

    public double getSP() {
        return SP;
    }

    public void setSP(double sp) {
        SP = sp;
    }

    public String getBuyCode() {
        return BuyCode;
    }

    public void setBuyCode(String buyCode) {
        BuyCode = buyCode;
    }

    public String getBuyName() {
        return BuyName;
    }

    public void setBuyName(String buyName) {
        BuyName = buyName;
    }
}
