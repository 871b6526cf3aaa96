/*
 * Groups the lists behind the follow page: four leaderboards and a live-author list, all of
 * BN_MasterDetailBody, plus one list of BN_MasterPlan recommendations. None of the fields carries
 * an annotation, so a Gson payload must use the field names as keys.
 */
package com.brilano.dongchidi.bean.god;

import java.util.List;

/**
 *
 * Class: 跟单数据
 */

public class BN_MasterRankingWrapVo {

    /**
     * 最受欢迎榜
     */
    private List<BN_MasterDetailBody> popularity;
    /**
     * 信誉之星榜
     */
    private List<BN_MasterDetailBody> star;
    /**
     * 无敌之力榜
     */
    private List<BN_MasterDetailBody> strength;
    /**
     * 偶像榜
     */
    private List<BN_MasterDetailBody> idol;
    /**
     * 跟单推荐
     */
    private List<BN_MasterPlan> followBettingScheme;
    /**
     * 主播
     */
    private List<BN_MasterDetailBody> liveAuthor;

    /**
     * followBettingScheme is the only list here that holds BN_MasterPlan; the other five hold
     * BN_MasterDetailBody.
     */
    public List<BN_MasterPlan> getFollowBettingScheme() {
        return followBettingScheme;
    }

    public void setFollowBettingScheme(List<BN_MasterPlan> followBettingScheme) {
        this.followBettingScheme = followBettingScheme;
    }

    public List<BN_MasterDetailBody> getIdol() {
        return idol;
    }

    public void setIdol(List<BN_MasterDetailBody> idol) {
        this.idol = idol;
    }

    public List<BN_MasterDetailBody> getLiveAuthor() {
        return liveAuthor;
    }

    public void setLiveAuthor(List<BN_MasterDetailBody> liveAuthor) {
        this.liveAuthor = liveAuthor;
    }

    public List<BN_MasterDetailBody> getPopularity() {
        return popularity;
    }

    public void setPopularity(List<BN_MasterDetailBody> popularity) {
        this.popularity = popularity;
    }

    public List<BN_MasterDetailBody> getStar() {
        return star;
    }

    public void setStar(List<BN_MasterDetailBody> star) {
        this.star = star;
    }

    /**
     * Each getter returns its list as stored, or null if it was never set. An empty board and a
     * missing board are therefore two different states for callers.
     */
    public List<BN_MasterDetailBody> getStrength() {
        return strength;
    }

    public void setStrength(List<BN_MasterDetailBody> strength) {
        this.strength = strength;
    }
}
