/*
 * Holds one football match record as plain mutable state: strings for names, times and the HRz, Rz
 * and RQ values, one int RZResult and a boolean expend flag. Each field has its own getter and
 * setter, with nothing derived or checked. With no declared constructor, a new object starts with
 * null strings, 0 and false.
 */
package com.brilano.dongchidi.bean.prize;

public class BN_FootballPrize {
    private String WKName;
    private String MNO;
    private String LeagueName;
    private String HTeam;
    private String VTeam;
    private String MatchTime;
    private String HRz;
    private String Rz;
    private String RQ;
    /**
     * If the setter was never called, this reports 0, the same as an explicit 0.
     */
    private int RZResult;
    private String IssueName;
    private String IssueNo;
    private String EndTime;
    /**
     * Read through isExpend rather than a get-prefixed getter; starts false.
     */
    private boolean expend;

    public boolean isExpend() {
        return expend;
    }

    public void setExpend(boolean expend) {
        this.expend = expend;
    }

    public String getWKName() {
        return WKName;
    }

    public void setWKName(String WKName) {
        this.WKName = WKName;
    }

    public String getMNO() {
        return MNO;
    }

    public void setMNO(String MNO) {
        this.MNO = MNO;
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

    public String getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(String matchTime) {
        // The bare assignment reaches the field because the parameter name differs in case; giving
        // it the field's exact name would turn this into a self-assignment that leaves the field
        // null.
        MatchTime = matchTime;
    }

    public String getHRz() {
        return HRz;
    }

    public void setHRz(String HRz) {
        this.HRz = HRz;
    }

    public String getRz() {
        return Rz;
    }

    public void setRz(String rz) {
        Rz = rz;
    }

    public String getRQ() {
        return RQ;
    }

    public void setRQ(String RQ) {
        this.RQ = RQ;
    }

    public int getRZResult() {
        return RZResult;
    }

    public void setRZResult(int RZResult) {
        this.RZResult = RZResult;
    }

    public String getIssueName() {
        return IssueName;
    }

    public void setIssueName(String issueName) {
        IssueName = issueName;
    }

    public String getIssueNo() {
        return IssueNo;
    }

    public void setIssueNo(String issueNo) {
        IssueNo = issueNo;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }
}
