/*
 * Read-only avatar and nick, an int total, and totalMoney held as a String, so the amount is kept
 * as received text with no numeric parsing.
 */
package com.brilano.dongchidi.bean.god;

public class BN_RedpacketRpt {

    private String avatar;
    private String nick;
    private int total;
    private String totalMoney;

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public int getTotal() {
        return total;
    }

    public String getTotalMoney() {
        return totalMoney;
    }
}
