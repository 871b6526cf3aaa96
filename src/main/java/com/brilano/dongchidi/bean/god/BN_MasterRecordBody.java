/*
 * Holds an expert's track record: hit and profit rates as strings, win and loss counts and streaks
 * as ints, and money totals as doubles. The field suffixes 7d and 3m match the comments' seven
 * days and three months. The class is Serializable with no serialVersionUID, so adding a field
 * changes the derived version id.
 */
package com.brilano.dongchidi.bean.god;

import java.io.Serializable;

/**
 * Class: 专家战绩
 */
public class BN_MasterRecordBody implements Serializable{

    private String hitRate10t;
    private int followedCounts;
    /**
     * 近7日命中率
     */
    private String hitRate7d;
    /**
     * 盈利率
     */
    private String profitRate10t;
    /**
     * 连红比赛数
     */
    private int wonCombo;

    /**
     * 总共跟单投注的金额
     */
    private double totalFollowedBetAmount;
    /**
     * 正在连中
     */
    private String hitState;
    /**
     * 总共跟单投注中奖的金额
     */
    private double totalFollowedBetWonAmount;
    /**
     * 近3个月盈利金额
     */
    private double wonAmount3m;
    /**
     * 最后更新时间
     */
    private String latestUpdate;
    /**
     * 近一周订单数量
     */
    private int orderCounts7d;
    /**
     * 近一周连输场次
     */
    private int lost7d;
    /**
     * 连输比赛数
     */
    private int lostCombo;
    /**
     * 近７日的盈利率
     */
    private String profitRate7d;
    /**
     * 近一周盈利
     */
    private int won7d;
    private double winAmount10t;
    /**
     * 状态
     */
    private String state;
    private String hitState5t;

    public String getHitState5t() {
        return hitState5t;
    }

    public void setHitState5t(String hitState5t) {
        this.hitState5t = hitState5t;
    }

    public int getFollowedCounts() {
        return followedCounts;
    }
    public void setFollowedCounts(int followedCounts) {
        this.followedCounts = followedCounts;
    }
    /**
     * hitRate10t and hitState5t carry no description here and follow the string convention used by
     * the other rate and state fields.
     */
    public String getHitRate10t() {
        return hitRate10t;
    }

    public void setHitRate10t(String hitRate10t) {
        this.hitRate10t = hitRate10t;
    }

    public String getHitRate7d() {
        return hitRate7d;
    }

    public void setHitRate7d(String hitRate7d) {
        this.hitRate7d = hitRate7d;
    }

    public String getHitState() {
        return hitState;
    }

    public void setHitState(String hitState) {
        this.hitState = hitState;
    }

    /**
     * latestUpdate is kept as a string, and this class records no format for parsing it.
     */
    public String getLatestUpdate() {
        return latestUpdate;
    }

    public void setLatestUpdate(String latestUpdate) {
        this.latestUpdate = latestUpdate;
    }

    public int getLost7d() {
        return lost7d;
    }

    public void setLost7d(int lost7d) {
        this.lost7d = lost7d;
    }

    /**
     * lostCombo and wonCombo are independent ints, and setting one does not reset the other.
     */
    public int getLostCombo() {
        return lostCombo;
    }

    public void setLostCombo(int lostCombo) {
        this.lostCombo = lostCombo;
    }

    /**
     * won7d and lost7d count results over the same week as orderCounts7d. Nothing here checks that
     * won7d plus lost7d stays within orderCounts7d.
     */
    public int getOrderCounts7d() {
        return orderCounts7d;
    }

    public void setOrderCounts7d(int orderCounts7d) {
        this.orderCounts7d = orderCounts7d;
    }

    public String getProfitRate10t() {
        return profitRate10t;
    }

    public void setProfitRate10t(String profitRate10t) {
        this.profitRate10t = profitRate10t;
    }

    public String getProfitRate7d() {
        return profitRate7d;
    }

    public void setProfitRate7d(String profitRate7d) {
        this.profitRate7d = profitRate7d;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Both totals are doubles. A return ratio such as won over total, for example 150.0 / 100.0 =
     * 1.5, needs a zero check on the total first. Dividing by 0.0 gives NaN or Infinity instead of
     * throwing.
     */
    public double getTotalFollowedBetAmount() {
        return totalFollowedBetAmount;
    }

    public void setTotalFollowedBetAmount(double totalFollowedBetAmount) {
        this.totalFollowedBetAmount = totalFollowedBetAmount;
    }

    public double getTotalFollowedBetWonAmount() {
        return totalFollowedBetWonAmount;
    }

    public void setTotalFollowedBetWonAmount(double totalFollowedBetWonAmount) {
        this.totalFollowedBetWonAmount = totalFollowedBetWonAmount;
    }

    public double getWinAmount10t() {
        return winAmount10t;
    }

    public void setWinAmount10t(double winAmount10t) {
        this.winAmount10t = winAmount10t;
    }

    public int getWon7d() {
        return won7d;
    }

    public void setWon7d(int won7d) {
        this.won7d = won7d;
    }

    public double getWonAmount3m() {
        return wonAmount3m;
    }

    public void setWonAmount3m(double wonAmount3m) {
        this.wonAmount3m = wonAmount3m;
    }

    public int getWonCombo() {
        return wonCombo;
    }

    public void setWonCombo(int wonCombo) {
        this.wonCombo = wonCombo;
    }
}
