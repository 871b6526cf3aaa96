/*
 * One bet line with title, bet, result and a hit flag, read-only; BN_FootballBetMatch holds a list
 * of them.
 */
package com.brilano.dongchidi.bean.score;

public class BN_ScoreBet {

    private String title;
    private String bet;
    private String result;
    private boolean hit;

    public String getTitle() {
        return title;
    }

    public String getBet() {
        return bet;
    }

    public String getResult() {
        return result;
    }

    public boolean isHit() {
        return hit;
    }
}
