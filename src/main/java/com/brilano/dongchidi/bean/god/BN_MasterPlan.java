/*
 * Represents one betting plan: flags, counters, identifiers and text, plus bet figures
 * (BN_Master_Followed), the author profile (BN_MasterDetailBody) and the match list. Four string
 * constants name match states, but the class never compares state with them itself. The class is
 * Serializable with no serialVersionUID, so changing its fields changes the derived version id.
 * Every nested object must also be Serializable for writing to succeed; BN_MasterDetailBody and
 * BN_Master_Followed are.
 */
package com.brilano.dongchidi.bean.god;

import java.io.Serializable;
import java.util.List;

 /**
  *
  * Class: 方案
  */
 public class BN_MasterPlan implements Serializable {

     /**
      * 是否免费
      */
     private boolean free;
     /**
      * 倍率
      */
     private int multiple;
     private int imState;
    /**
     * 推荐
     */
    private int recommendType;
    /**
     * 顺序
     */
    private int index;
    /**
     * 开盘 未比赛
     */
    public static final String BEGIN = "begin";
    /**
     * 输
     */
    public static final String LOST = "lost";
    /**
     * 赢
     */
    public static final String WON = "won";
    /**
     * 比赛完
     */
    public static final String END = "end";

     public boolean isFree() {
         return free;
     }

     public void setFree(boolean free) {
         this.free = free;
     }

     /**
      * multiple defaults to 0 when absent, and the setter does not bound it; no limit from
      * BN_FollowBettingConfig is applied here.
      */
     public int getMultiple() {
         return multiple;
     }

     public void setMultiple(int multiple) {
         this.multiple = multiple;
     }

     public int getImState() {
         return imState;
     }

     public void setImState(int imState) {
         this.imState = imState;
     }

     public int getRecommendType() {
         return recommendType;
     }

     public void setRecommendType(int recommendType) {
         this.recommendType = recommendType;
     }

     public int getIndex() {
         return index;
     }

     public void setIndex(int index) {
         this.index = index;
     }

     /**
      * getBEGIN is static and returns "begin", the same value as reading BEGIN directly. There are
      * no matching getters for LOST, WON or END.
      */
     public static String getBEGIN() {
         return   BEGIN;
     }

    /**
     * 点赞数
     */
    private int likes;
    /**
     * 是否点过赞
     */
    private boolean liked;
    /**
     * 评论数
     */
    private int comments;
    /**
     * 投注方案Id
     */
    private String followPlanId;
    /**
     * 用户盈利率
     */
    private String profitRate;
    /**
     * 跟注信息
     */
    private BN_Master_Followed bet;
    /**
     * 用户信息
     */
    private BN_MasterDetailBody di;
    /**
     * 比赛场次
     */
    private List<BN_Master_MatchInfo> matches;
    /**
     * 投注信息
     */
     private String parlay;
     /**
      * 方案状态
      */
     private String state;
     /**
      * 详情Id
      */
     private int planId;
     /**
      * 方案名称
      */
     private String  reason;

     public String getReason() {
         return reason;
     }

     public void setReason(String reason) {
         this.reason = reason;
     }

     public int getPlanId() {
         return planId;
     }

     public void setPlanId(int planId) {
         this.planId = planId;
     }

     /**
      * state is a plain string. Comparing it with BEGIN, LOST, WON or END needs equals rather than
      * ==, because a string built from JSON is a different object from the constant.
      */
     public String getState() {
         return state;
     }

     public void setState(String state) {
         this.state = state;
     }

     public int getLikes() {
         return likes;
     }

     public void setLikes(int likes) {
         this.likes = likes;
     }

     public boolean isLiked() {
         return liked;
     }

     public void setLiked(boolean liked) {
         this.liked = liked;
     }

     public int getComments() {
         return comments;
     }

     public void setComments(int comments) {
         this.comments = comments;
     }

     /**
      * followPlanId is a String while planId is an int; they are stored separately, and neither is
      * derived from the other.
      */
     public String getFollowPlanId() {
         return followPlanId;
     }

     public void setFollowPlanId(String followPlanId) {
         this.followPlanId = followPlanId;
     }

     public String getProfitRate() {
         return profitRate;
     }

     public void setProfitRate(String profitRate) {
         this.profitRate = profitRate;
     }

     public BN_Master_Followed getBet() {
         return bet;
     }

     public void setBet(BN_Master_Followed bet) {
         this.bet = bet;
     }

     /**
      * Returns the nested profile as stored, so changing its selected or followed flag also
      * changes what this plan holds.
      */
     public BN_MasterDetailBody getDi() {
         return di;
     }

     public void setDi(BN_MasterDetailBody di) {
         this.di = di;
     }

     /**
      * matches is null, not empty, when absent, so check for null before reading its size.
      */
     public List<BN_Master_MatchInfo> getMatches() {
         return matches;
     }

     public void setMatches(List<BN_Master_MatchInfo> matches) {
         this.matches = matches;
     }

     public String getParlay() {
         return parlay;
     }

     public void setParlay(String parlay) {
         this.parlay = parlay;
     }

}
