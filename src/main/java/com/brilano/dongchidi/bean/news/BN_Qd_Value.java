/*
 * Holds one match row: issue and match numbers, week, league, start, both teams' names and logos,
 * a state code, result and score, advice fields, hit and bought flags, and related BN_Qd_News
 * items. Every field is read-only, so values come only by reflection and otherwise stay null, 0 or
 * false.
 */
package com.brilano.dongchidi.bean.news;

import java.util.List;

public class BN_Qd_Value {

    private String issueNo;
    private String week;
    private String no;
    private String league;
    private String begin;
    private String homeName;
    private String homeLogo;
    private String visitingName;
    /**
     * Named visitorLogo, while the name field is visitingName and BN_Score_Detail uses
     * visitingLogo; renaming it changes the getter too.
     */
    private String visitorLogo;
    /**
     * A bare int; no set of allowed values is defined in this class.
     */
    private int state;
    private String result;
    private String resultScore;
    private String advice;
    private String adviceResult;
    /**
     * Kept as text, so it must be parsed before any numeric comparison.
     */
    private String adviceRate;
    private boolean adviceHit;
    private boolean hasBuy;
    private List<BN_Qd_News> newses;

    public String getIssueNo() {
        return issueNo;
    }

    public String getWeek() {
        return week;
    }

    public String getNo() {
        return no;
    }

    public String getLeague() {
        return league;
    }

    public String getBegin() {
        return begin;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getVisitingName() {
        return visitingName;
    }

    public String getVisitorLogo() {
        return visitorLogo;
    }

    public int getState() {
        return state;
    }

    public String getResult() {
        return result;
    }

    public String getResultScore() {
        return resultScore;
    }

    public String getAdvice() {
        return advice;
    }

    public String getAdviceResult() {
        return adviceResult;
    }

    public String getAdviceRate() {
        return adviceRate;
    }

    public boolean isAdviceHit() {
        return adviceHit;
    }

    public boolean isHasBuy() {
        return hasBuy;
    }

    public List<BN_Qd_News> getNewses() {
        return newses;
    }
}
