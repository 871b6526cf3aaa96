/*
 * Four read-only strings, rq, bet, sp and result, with no parsing, so numeric-looking values stay
 * text.
 */
package com.brilano.dongchidi.bean.expert;

import java.io.Serializable;

public class BN_ExpertPlanMatchBet implements Serializable {

    private String rq;
    private String bet;
    private String sp;
    private String result;

    public String getRq() {
        return rq;
    }

    public String getBet() {
        return bet;
    }

    public String getSp() {
        return sp;
    }

    public String getResult() {
        return result;
    }
}
