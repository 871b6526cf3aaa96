/*
 * Holds one row of a per-issue plan: the prize number and issue name, the money put in and the
 * prize money, the profit and profit rate, the issue with a win, and a recommended and a starting
 * multiple. Every field is set and read as given; none is derived from another here.
 */
package com.brilano.dongchidi.bean.lottery.smartzhuihao;

public class BN_SmartZhuihao {

    private String prizeNum;//	奖号
    private String issueName;//	期号
    private int castMoney;//	本期投入
    private int perAward;//开奖奖金
    /**
     * income is stored, not computed. Nothing here ties it to perAward and castMoney, so callers
     * read back exactly what the setter stored.
     */
    private int income;//	本期盈利
    /**
     * A String, unlike the int money fields, so it cannot be used in arithmetic without parsing.
     */
    private String incomeRate;//盈利率
    private String issueNo;//中奖期号
    private int multiple;//推荐投注倍数
    /**
     * This value is separate from multiple. The field and its accessors are spelled startMutiple,
     * so code must use that exact name.
     */
    private int startMutiple;//起始投注倍数


    public int getPerAward() {
        return perAward;
    }

    public void setPerAward(int perAward) {
        this.perAward = perAward;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public String getPrizeNum() {
        return prizeNum;
    }

    public void setPrizeNum(String prizeNum) {
        this.prizeNum = prizeNum;
    }

    public String getIssueName() {
        return issueName;
    }

    public void setIssueName(String issueName) {
        this.issueName = issueName;
    }

    public String getIssueNo() {
        return issueNo;
    }

    public void setIssueNo(String issueNo) {
        this.issueNo = issueNo;
    }

    public int getStartMutiple() {
        return startMutiple;
    }

    public void setStartMutiple(int startMutiple) {
        this.startMutiple = startMutiple;
    }

    public String getIncomeRate() {
        return incomeRate;
    }

    public void setIncomeRate(String incomeRate) {
        this.incomeRate = incomeRate;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getCastMoney() {
        return castMoney;
    }

    public void setCastMoney(int castMoney) {
        this.castMoney = castMoney;
    }
}
