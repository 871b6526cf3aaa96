/*
 * Holds one account balance as a double, read and written through a plain getter and setter.
 */
package com.brilano.dongchidi.bean.chi.food;

public class BN_AccountMoney{

    private double Balance;

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double Balance) {
        this.Balance = Balance;
    }

}
