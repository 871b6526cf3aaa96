/*
 * Describes one user profile shown in expert lists: identity, display text, rates kept as strings,
 * counters and flags. Three fields take their JSON key from Gson's @SerializedName, and the rest
 * keep their own names. The class is Serializable with no serialVersionUID, so the runtime derives
 * one from the class shape, and adding or removing a field changes it. BN_MasterPlan,
 * BN_MasterRank and the list holders in this package embed it.
 */
package com.brilano.dongchidi.bean.god;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BN_MasterDetailBody implements Serializable {

    /**
     * 用户Id
     */
    private int uid;
    /**
     * 是否是自己
     */
    @SerializedName("zj")
    private boolean self;  // self,zj
    /**
     * 信誉度
     */
    private String hitRate;
    /**
     * 盈利率
     */
    private String profitRate;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 昵称
     */
    @SerializedName("nickname")
    private String nick; // nickname,nick
    /**
     * 是否VIP推荐
     */
    private boolean free;
    /**
     * 介绍
     */
    private String intro;
    /**
     * 是否认证
     */
    private boolean certified;
    /**
     * 是否小编推荐 1表示是小编推荐
     */
    private int recommend;
    /**
     * 当前状态
     */
    private  String hitState;
    /**
     * 连中状态
     */
    private String state;
    /**
     * 是否选中
     */
    private boolean selected;
    /**
     * 连中次数
     */
    private int combo;
    /**
     * 跟单人数
     */
    private int fans;
    /**
     * 是否关注
     */
    private boolean followed;
    /**
     * 更多信息地址
     */
    @SerializedName("introURL")
    private String moreIntro;
    /**
     * 业务code
     */
    private String bizCode;
    /**
     * 使用的红包的 Id
     */
    private int activeRedId;
    /**
     * 说明
     */
    private String opDescription;

    public String getOpDescription() {
        return opDescription;
    }

    public void setOpDescription(String opDescription) {
        this.opDescription = opDescription;
    }

    /**
     * A missing key leaves activeRedId at 0, so code that reads it has to decide for itself what 0
     * means.
     */
    public int getActiveRedId() {
        return activeRedId;
    }

    public void setActiveRedId(int activeRedId) {
        this.activeRedId = activeRedId;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    /**
     * moreIntro is filled from the JSON key "introURL", not "moreIntro". The Java field can be
     * renamed freely, but the annotation value must match the key in the payload.
     */
    public String getMoreIntro() {
        return moreIntro;
    }

    public void setMoreIntro(String moreIntro) {
        this.moreIntro = moreIntro;
    }

    /**
     * selected has no annotation and defaults to false when its key is absent; setSelected changes
     * only this instance.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCombo() {
        return combo;
    }

    public void setCombo(int combo) {
        this.combo = combo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getHitState() {
        return hitState;
    }

    public void setHitState(String hitState) {
        this.hitState = hitState;
    }

    /**
     * recommend is an int flag in which 1 marks an editor pick. A test such as recommend == 1
     * treats every other value, 0 and 2 alike, as not recommended.
     */
    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public boolean isCertified() {
        return certified;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    /**
     * hitRate and profitRate are strings, so their number format comes with the data. Parse them
     * before doing any arithmetic.
     */
    public String getHitRate() {
        return hitRate;
    }

    public void setHitRate(String hitRate) {
        this.hitRate = hitRate;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    /**
     * self is read from the JSON key "zj", so a payload key named "self" is ignored and the field
     * stays false.
     */
    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
