/*
 * Holds one match row: issue number, match name, two team names, odds, result and match time, all
 * as strings with a getter and setter each. Nothing is parsed or checked, so each value reaches
 * the caller exactly as it was set, and an unset one is null.
 */
package com.brilano.dongchidi.bean.prize;

public class BN_Ren14GameInfo {
    private String IssueNo;
    private String MatchName;
    private String HTeam;
    private String VTeam;
    /**
     * Odds and Result are kept as raw strings; splitting them into separate values is up to the
     * caller.
     */
    private String Odds;
    private String Result;
    private String MatchTime;//赛事时间

    public String getIssueNo() {
        return IssueNo;
    }

    public void setIssueNo(String IssueNo) {
        this.IssueNo = IssueNo;
    }

    public String getMatchName() {
        return MatchName;
    }

    public void setMatchName(String MatchName) {
        this.MatchName = MatchName;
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

    public String getOdds() {
        return Odds;
    }

    public void setOdds(String Odds) {
        this.Odds = Odds;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(String MatchTime) {
        this.MatchTime = MatchTime;
    }
}
