/*
 * Describes one match within a plan: the no field, home and visitor strings, score and deadline
 * strings, a betting flag, a list of BN_ExpertPlanMatchBet entries, a betRemark and an int
 * winState. Every field is read-only. The bet entries are Serializable as well, so the whole match
 * can be serialized when the list implementation allows it.
 */
package com.brilano.dongchidi.bean.expert;

import java.io.Serializable;
import java.util.List;

public class BN_ExpertPlanMatch implements Serializable {

    private String no;
    private String home;
    private String visitor;
    private String score;
    private String deadline;
    private boolean betting;
    private List<BN_ExpertPlanMatchBet> bet;
    private String betRemark;
    private int winState;

    public String getNo() {
        return no;
    }

    public String getHome() {
        return home;
    }

    public String getVisitor() {
        return visitor;
    }

    public String getScore() {
        return score;
    }

    public String getDeadline() {
        return deadline;
    }

    public boolean isBetting() {
        return betting;
    }

    public List<BN_ExpertPlanMatchBet> getBet() {
        return bet;
    }

    public String getBetRemark() {
        return betRemark;
    }

    public int getWinState() {
        return winState;
    }
}
