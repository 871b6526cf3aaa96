/*
 * Holds read-only analysis data for one match: history score, a history hit count, each side's
 * recent and rank text, odds3, odds1, odds0 and a detail link. Being Serializable, it can be
 * passed whole; values arrive only by reflection or deserialization.
 */
package com.brilano.dongchidi.bean.score;

import java.io.Serializable;

public class BN_FootballAnalyse implements Serializable {

    private String historyScore;
    private int hisHitCount;
    private String hostRecent;
    private String visitRecent;
    private String hostRank;
    private String visitorRank;
    /**
     * odds3, odds1 and odds0 are strings, so comparing or ranking them needs parsing first.
     */
    private String odds3;
    private String odds1;
    private String odds0;
    private String originAnalyseDetailHref;

    public String getHistoryScore() {
        return historyScore;
    }

    public int getHisHitCount() {
        return hisHitCount;
    }

    public String getHostRecent() {
        return hostRecent;
    }

    public String getVisitRecent() {
        return visitRecent;
    }

    public String getHostRank() {
        return hostRank;
    }

    public String getVisitorRank() {
        return visitorRank;
    }

    public String getOdds3() {
        return odds3;
    }

    public String getOdds1() {
        return odds1;
    }

    public String getOdds0() {
        return odds0;
    }

    public String getOriginAnalyseDetailHref() {
        return originAnalyseDetailHref;
    }
}
