/*
 * Collects issue and lottery identifiers, a user code, amounts kept as strings, int counts and
 * flags, recommendation text and three lists into one Serializable object with a plain getter and
 * setter per field. Nothing here computes or checks one field against another, so totals and
 * counts must be kept consistent by whoever fills it. Java serialization writes the lists too, so
 * each list and every element in it must itself be serializable.
 */
package com.brilano.dongchidi.bean.lottery;

import java.io.Serializable;
import java.util.List;

public class HM_LotteryBuy implements Serializable {
    /**
     * Kept apart from ChaseDetail; setting one never resizes or checks the other, so a ChaseCount
     * of 5 with a three-entry list goes through unchanged.
     */
    private int ChaseCount; // 追号期数
    private List<HM_SmartZhuiHao> ChaseDetail;
    /**
     * The amounts ExpectWinMoney, TotalMoney and FreeMoney are strings, so arithmetic needs
     * parsing first and the text format is whatever the caller put in.
     */
    private String ExpectWinMoney;
    private String IssueName;
    private String LotteryName;
    private String UserCode;
    private String IssueID; // 彩期ID
    private String TotalMoney; // 总金额
    /**
     * Plain int with no lower bound; zero, its default, is kept as is when never set.
     */
    private int Multi; // 倍数
    private String FreeMoney; // 优惠金额
    private int LotteryID;
    private String RecommendMsg;
    private int RecommendType;
    private String RecommendContent;
    /**
     * HM_PayNumber is Serializable, so these entries serialize with the object as long as the list
     * implementation does too.
     */
    private List<HM_PayNumber> Number;
    /**
     * An int flag rather than a boolean, so any non-zero value is stored as given.
     */
    private int IsStopWin;

    /**
     * A separate list from Number; setting one does not fill the other, which stays null until its
     * own setter runs.
     */
    private List<HM_PayNumber> OptimizeNumber; // 优化号码
    private int Index;
    private String RewardRate;

    public String getFreeMoney() {
        return FreeMoney;
    }

    public void setFreeMoney(String freeMoney) {
        FreeMoney = freeMoney;
    }

    public String getRecommendContent() {
        return RecommendContent;
    }

    public void setRecommendContent(String recommendContent) {
        RecommendContent = recommendContent;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public List<HM_PayNumber> getOptimizeNumber() {
        return OptimizeNumber;
    }

    public void setOptimizeNumber(List<HM_PayNumber> optimizeNumber) {
        OptimizeNumber = optimizeNumber;
    }

    public String getRewardRate() {
        return RewardRate;
    }

    public void setRewardRate(String rewardRate) {
        RewardRate = rewardRate;
    }

    public List<HM_SmartZhuiHao> getChaseDetail() {
        return ChaseDetail;
    }

    public void setChaseDetail(List<HM_SmartZhuiHao> chaseDetail) {
        ChaseDetail = chaseDetail;
    }

    public String getExpectWinMoney() {
        return ExpectWinMoney;
    }

    public void setExpectWinMoney(String expectWinMoney) {
        ExpectWinMoney = expectWinMoney;
    }

    public String getIssueName() {
        return IssueName;
    }

    public void setIssueName(String issueName) {
        IssueName = issueName;
    }

    public String getLotteryName() {
        return LotteryName;
    }

    public void setLotteryName(String lotteryName) {
        LotteryName = lotteryName;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getIssueID() {
        return IssueID;
    }

    public void setIssueID(String issueID) {
        IssueID = issueID;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        TotalMoney = totalMoney;
    }

    public int getMulti() {
        return Multi;
    }

    public void setMulti(int multi) {
        Multi = multi;
    }

    public List<HM_PayNumber> getNumber() {
        return Number;
    }

    public void setNumber(List<HM_PayNumber> number) {
        Number = number;
    }

    public int getChaseCount() {
        return ChaseCount;
    }

    public void setChaseCount(int chaseCount) {
        ChaseCount = chaseCount;
    }

    public int getIsStopWin() {
        return IsStopWin;
    }

    public void setIsStopWin(int isStopWin) {
        IsStopWin = isStopWin;
    }

    public int getLotteryID() {
        return LotteryID;
    }

    public void setLotteryID(int lotteryID) {
        LotteryID = lotteryID;
    }


    public String getRecommendMsg() {
        return RecommendMsg;
    }

    public void setRecommendMsg(String recommendMsg) {
        RecommendMsg = recommendMsg;
    }


    public int getRecommendType() {
        return RecommendType;
    }

    public void setRecommendType(int recommendType) {
        RecommendType = recommendType;
    }
}
