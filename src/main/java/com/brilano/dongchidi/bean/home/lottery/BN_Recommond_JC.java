/*
 * Holds one recommended match: lottery and issue ids, issue number, MNo, WkName, end time, league
 * name, HTeam, VTeam, SP and RQState. Each is exposed through a getter and setter pair.
 */
package com.brilano.dongchidi.bean.home.lottery;

public class BN_Recommond_JC {
    private int LotteryID;
    private String IssueNo;
    private String MNo;
    private String WkName;
    /**
     * EndTime is a plain String, so no parsing or time-zone handling happens here, and it must be
     * parsed before any time comparison.
     */
    private String EndTime;
    private String LeagueName;
    private String HTeam;
    private String VTeam;
    private String SP;
    /**
     * RQState and IssueID are ints, so when never set they read 0, which cannot be told apart from
     * an explicit 0.
     */
    private int RQState;
    private int IssueID;

    public int getLotteryID() {
        return LotteryID;
    }

    public void setLotteryID(int lotteryID) {
        LotteryID = lotteryID;
    }

    public String getIssueNo() {
        return IssueNo;
    }

    public void setIssueNo(String issueNo) {
        IssueNo = issueNo;
    }

    public String getMNo() {
        return MNo;
    }

    /**
     * The parameter shares the field's name, so this. is required; without it the assignment would
     * write the parameter to itself and leave the field unchanged. The same holds for the HTeam,
     * VTeam, SP and RQState setters.
     */
    public void setMNo(String MNo) {
        this.MNo = MNo;
    }

    public String getWkName() {
        return WkName;
    }

    public void setWkName(String wkName) {
        WkName = wkName;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getLeagueName() {
        return LeagueName;
    }

    public void setLeagueName(String leagueName) {
        LeagueName = leagueName;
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

    public String getSP() {
        return SP;
    }

    public void setSP(String SP) {
        this.SP = SP;
    }

    public int getRQState() {
        return RQState;
    }

    public void setRQState(int RQState) {
        this.RQState = RQState;
    }

    public int getIssueID() {
        return IssueID;
    }

    public void setIssueID(int issueID) {
        IssueID = issueID;
    }
}
