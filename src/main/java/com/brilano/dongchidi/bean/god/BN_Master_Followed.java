/*
 * Holds the money figures around one followed bet: times as strings, amounts and fees as doubles,
 * a count and an integer bet limit. Some fields belong together, such as diBetAmount with
 * diBetTime and selfBetAmount with selfBetWonAmount, yet each setter writes only its own field.
 * Being Serializable lets it be written as part of a serialized BN_MasterPlan.
 */
package com.brilano.dongchidi.bean.god;

import java.io.Serializable;

public class BN_Master_Followed implements Serializable {
    /**
     * 加入时间
     */
    private String betTime;
    /**
     * 比赛截至时间
     */
    private String deadline;
    /**
     * 用户跟注金额
     */
    private double diBetAmount;
    /**
     * 随着diBetAmount一起返回
     */
    private String diBetTime;
    /**
     * 小编　跟注金额
     */
    private double selfBetAmount;
    /**
     * 小编跟注当前收益
     */
    private double selfBetWonAmount;
    /**
     * 跟单总金额
     */
    private double totalFee;
    /**
     * 小编跟单总笔数
     */
    private int followedCounts;

    private double fee;//费用
    /**
     * 总共跟单投注的金额
     */
    private double totalFollowedBetAmount;
    /**
     * 跟单金额
     */
    private int limitBetAmount;
    /** 总共跟单投注中奖的金额 */
    private double totalFollowedBetWonAmount;

    /**
     * Setting diBetAmount does not touch diBetTime, so code that builds this object by hand sets
     * the pair together.
     */
    public String getDiBetTime() {
        return diBetTime;
    }

    public void setDiBetTime(String diBetTime) {
        this.diBetTime = diBetTime;
    }

    public String getBetTime() {
        return betTime;
    }

    public void setBetTime(String betTime) {
        this.betTime = betTime;
    }

    /**
     * betTime and deadline are unparsed strings, so ordering them in time needs parsing with a
     * known format first.
     */
    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public double getDiBetAmount() {
        return diBetAmount;
    }

    public void setDiBetAmount(double diBetAmount) {
        this.diBetAmount = diBetAmount;
    }

    /**
     * fee and totalFee are stored separately, and totalFee is not summed from fee here.
     */
    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public int getFollowedCounts() {
        return followedCounts;
    }

    public void setFollowedCounts(int followedCounts) {
        this.followedCounts = followedCounts;
    }

    /**
     * limitBetAmount is an int while the other amounts are doubles. Comparing a diBetAmount of
     * 50.5 with a limit of 50 widens the limit to 50.0, so 50.5 counts as above it.
     */
    public int getLimitBetAmount() {
        return limitBetAmount;
    }

    public void setLimitBetAmount(int limitBetAmount) {
        this.limitBetAmount = limitBetAmount;
    }

    public double getSelfBetAmount() {
        return selfBetAmount;
    }

    public void setSelfBetAmount(double selfBetAmount) {
        this.selfBetAmount = selfBetAmount;
    }

    public double getSelfBetWonAmount() {
        return selfBetWonAmount;
    }

    public void setSelfBetWonAmount(double selfBetWonAmount) {
        this.selfBetWonAmount = selfBetWonAmount;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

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
}
