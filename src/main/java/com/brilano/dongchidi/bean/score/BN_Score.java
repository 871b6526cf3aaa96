/*
 * Holds a score page: counts, date, the current issue, the issues and leagues lists and the
 * BN_Score_Detail rows, all read-only. counts is stored apart from scores and need not match its
 * size.
 */
package com.brilano.dongchidi.bean.score;

import java.util.List;

public class BN_Score {

    private int counts;
    private String date;
    private String issue;
    private List<String> issues;
    private List<String> leagues;
    private List<BN_Score_Detail> scores;

    public int getCounts() {
        return counts;
    }

    public String getDate() {
        return date;
    }

    public String getIssue() {
        return issue;
    }

    public List<String> getIssues() {
        return issues;
    }

    public List<String> getLeagues() {
        return leagues;
    }

    public List<BN_Score_Detail> getScores() {
        return scores;
    }
}
