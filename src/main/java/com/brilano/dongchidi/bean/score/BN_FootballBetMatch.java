/*
 * Holds one issue's bet check: issue number, a hit flag, the BN_Score_Detail score and the
 * BN_ScoreBet lines under it, all read-only.
 */
package com.brilano.dongchidi.bean.score;

import java.util.List;

public class BN_FootballBetMatch {

    private String issueNo;
    private boolean hit;
    private BN_Score_Detail score;
    private List<BN_ScoreBet> betMatch;

    public String getIssueNo() {
        return issueNo;
    }

    public boolean isHit() {
        return hit;
    }

    public BN_Score_Detail getScore() {
        return score;
    }

    public List<BN_ScoreBet> getBetMatch() {
        return betMatch;
    }
}
