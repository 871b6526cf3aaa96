/*
 * Holds one entry that mixes lottery fields (LotteryID, name, issue, icon, WinNumber) with match
 * fields (two teams, RValue, Rz), plus QuickFlag and ID ints. Every value is stored and returned
 * unchanged by its getter and setter. Nothing here parses the strings or links the two groups, so
 * fields an entry lacks stay null or 0.
 */
package com.brilano.dongchidi.bean.prize;

public class BN_HomePrize {
    /**
     * LotteryID and ID are separate ints; either one reads as 0 when unset.
     */
    private int LotteryID;
    private String LotteryName;//彩种名
    private String IssueName;//期号
    private String LotteryIcon;
    private String WinNumber;//开奖结果

    private String EndTime;//结束投注时间
    private String HTeam;//主队
    private String VTeam;//客队
    /**
     * Nothing here limits or interprets this int; unset it reads 0.
     */
    private int QuickFlag;
    private int ID;
    /**
     * Both values are kept as strings, so any arithmetic on them needs parsing by the caller.
     */
    private String RValue;//让球数值
    private String Rz;//胜平负让球数值


    public String getLotteryIcon() {
        return LotteryIcon;
    }

    public void setLotteryIcon(String lotteryIcon) {
        LotteryIcon = lotteryIcon;
    }

    public int getQuickFlag() {
        return QuickFlag;
    }

    public void setQuickFlag(int quickFlag) {
        QuickFlag = quickFlag;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getLotteryID() {
        return LotteryID;
    }

    public void setLotteryID(int lotteryID) {
        LotteryID = lotteryID;
    }

    public String getLotteryName() {
        return LotteryName;
    }

    public void setLotteryName(String lotteryName) {
        LotteryName = lotteryName;
    }

    public String getIssueName() {
        return IssueName;
    }

    public void setIssueName(String issueName) {
        IssueName = issueName;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getWinNumber() {
        return WinNumber;
    }

    public void setWinNumber(String winNumber) {
        WinNumber = winNumber;
    }

    public String getHTeam() {
        return HTeam;
    }

    public void setHTeam(String HTeam) {
        this.HTeam = HTeam;
    }

    public String getVTeam() {
        return VTeam;
    }

    public void setVTeam(String VTeam) {
        this.VTeam = VTeam;
    }

    public String getRz() {
        return Rz;
    }

    public void setRz(String rz) {
        Rz = rz;
    }

    public String getRValue() {
        return RValue;
    }

    public void setRValue(String RValue) {
        this.RValue = RValue;
    }
}
