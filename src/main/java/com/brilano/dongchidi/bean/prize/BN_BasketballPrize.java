/*
 * Holds one basketball match record as plain mutable state: strings for names, times and the Rz,
 * Rf and DXF values, one int RZResult and a boolean expend flag. Each field is read and written
 * only through its own getter and setter, with nothing derived or checked. Because no constructor
 * is declared, a new object starts with null strings, 0 and false.
 */
package com.brilano.dongchidi.bean.prize;

public class BN_BasketballPrize {
    private String WKName;
    private String MNO;
    private String LeagueName;
    private String HTeam;
    private String VTeam;
    private String MatchTime;
    private String Rz;
    private String Rf;
    /**
     * The only int field; if its setter is never called it reports 0, which looks the same as an
     * explicit 0.
     */
    private int RZResult;
    private String IssueName;
    private String IssueNo;
    private String EndTime;
    private String DXF;
    /**
     * Starts false on each new object and is the only field read through an is-prefixed getter.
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
        // The parameter differs from the field only in case, so the bare assignment reaches the
        // field; renaming the parameter to match would make it assign to itself.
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
        MatchTime = matchTime;
    }


    public String getRz() {
        return Rz;
    }

    public void setRz(String rz) {
        Rz = rz;
    }

    public String getRf() {
        return Rf;
    }

    public void setRf(String rf) {
        Rf = rf;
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

    public String getDXF() {
        return DXF;
    }

    public void setDXF(String DXF) {
        this.DXF = DXF;
    }
}
