/*
 * Pairs a bet string with a value string; value can be read back, while bet has only a setter.
 */
package com.brilano.dongchidi.bean.lottery.hm;

public class HM_SP {

    private String bet;
    private String value;

    public void setBet(String bet) {
        this.bet = bet;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
