/*
 * Holds one match row: the issue number, league, home and away teams, odds text, match time, and a
 * list of integers in spfList. Apart from spfList, every field is a plain value with a getter and
 * setter.
 */
package com.brilano.dongchidi.bean.lottery.ren9;

import java.util.ArrayList;
import java.util.List;

public class BN_Ren9Game {

    private int IssueNo;//场次号
    private String MatchName;//联赛名称
    private String HTeam;//	 主队名称
    private String VTeam;//	 客队名称
    /**
     * Odds is kept as one String, so any per-outcome values inside it must be parsed by the
     * reader.
     */
    private String Odds;//	 赔率
    private String MatchTime;//	 比赛时间


    /**
     * spfList starts as an empty list rather than null, so callers can add to getSpfList() at
     * once. The getter returns this same list, so such changes alter this object. setSpfList can
     * still replace it, including with null.
     */
    private List<Integer> spfList = new ArrayList<>();

    public List<Integer> getSpfList() {
        return spfList;
    }

    public void setSpfList(List<Integer> spfList) {
        this.spfList = spfList;
    }

    public int getIssueNo() {
        return IssueNo;
    }

    public void setIssueNo(int issueNo) {
        IssueNo = issueNo;
    }

    public String getMatchName() {
        return MatchName;
    }

    public void setMatchName(String matchName) {
        MatchName = matchName;
    }

    public String getHTeam() {
        return HTeam;
    }

    public void setHTeam(String hTeam) {
        HTeam = hTeam;
    }

    public String getVTeam() {
        return VTeam;
    }

    public void setVTeam(String vTeam) {
        VTeam = vTeam;
    }

    public String getOdds() {
        return Odds;
    }

    public void setOdds(String odds) {
        Odds = odds;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(String matchTime) {
        MatchTime = matchTime;
    }
}
