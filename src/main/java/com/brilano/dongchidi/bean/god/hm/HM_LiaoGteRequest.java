/*
 * Mutable request bean built with the no-arg constructor and then filled through setters, unlike
 * the constructor-only HM_ parameter classes beside it.
 */
package com.brilano.dongchidi.bean.god.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_LiaoGteRequest extends BN_ParamsBase{
    private String bettingContent;
    private String content;    // 请求 intro失败的msg 内容
    private String issueId;    //发射期号
    /**
     * Defaults to false when setBack is never called, which the note on this line treats as the
     * purchase case.
     */
    private boolean back; // back 是否退单  false 购买   true 退单  ;单次购买必传
    /**
     * Primitive double, so an unset price reads as 0, not null, and cannot be told apart from a
     * real zero amount.
     */
    private double price; //发射金额 back 是否退单  false 需要传  多次购买需要传
    private String title;//发射主题
    /**
     * A float, as in HM_BettingContent, while price above is a double; mixing the two in
     * arithmetic widens the float to double.
     */
    private float singleMoney;
    private int playType;

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public float getSingleMoney() {
        return singleMoney;
    }

    public void setSingleMoney(float singleMoney) {
        this.singleMoney = singleMoney;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public boolean isBack() {
        return back;
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    public String getBettingContent() {
        return bettingContent;
    }

    public void setBettingContent(String bettingContent) {
        this.bettingContent = bettingContent;
    }

    /**
     * Leaves every String null, back false and the numeric fields 0 until the setters run.
     */
    public HM_LiaoGteRequest() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
