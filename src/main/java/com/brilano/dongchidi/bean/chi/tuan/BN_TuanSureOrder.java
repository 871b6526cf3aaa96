/*
 * Holds an order ID with Money and Balance as doubles; the setters store values unchecked, so
 * negative amounts or Money above Balance are kept as given.
 */
package com.brilano.dongchidi.bean.chi.tuan;

public class BN_TuanSureOrder {
    private int ID;
    private double Money;
    private double Balance;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }
}
