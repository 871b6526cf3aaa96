/*
 * Describes one match with the no field, homeName and visitingName, score, bet and result strings,
 * and a status. status is the only settable field, so a match can be relabelled without touching
 * the rest. Serializable, with String fields only.
 */
package com.brilano.dongchidi.bean.god;

import java.io.Serializable;

public class BN_Master_MatchInfo implements Serializable {

    private String no;
    private String homeName;
    private String visitingName;
    private String score;
    private String bet;
    private String result;
    private String status;

    public String getNo() {
        return no;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getVisitingName() {
        return visitingName;
    }

    public String getScore() {
        return score;
    }

    public String getBet() {
        return bet;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
