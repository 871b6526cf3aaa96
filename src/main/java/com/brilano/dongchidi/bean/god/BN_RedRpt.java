/*
 * Read-only totals: an int total, a double totalMoney and an int active.
 */
package com.brilano.dongchidi.bean.god;

public class BN_RedRpt {

    private int total;
    private double totalMoney;
    private int active;

    public int getTotal() {
        return total;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public int getActive() {
        return active;
    }
}
