/*
 * Data holder for an order-creation result: a scheme ID string plus the Money and Balance doubles.
 * Values are stored exactly as set, with no rounding, no validation and no link between the two
 * amounts.
 */
package com.brilano.dongchidi.bean.chi.food;

public class BN_CreateOrder {

    private String SchemeID;
    private double Money;
    private double Balance;

    public String getSchemeID() {
        return SchemeID;
    }

    public void setSchemeID(String SchemeID) {
        this.SchemeID = SchemeID;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double Balance) {
        this.Balance = Balance;
    }
}
