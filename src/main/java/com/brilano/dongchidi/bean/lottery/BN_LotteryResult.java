/*
 * A mutable pair of ints, count and accountMoney; because accountMoney is an int, it holds whole
 * numbers only.
 */
package com.brilano.dongchidi.bean.lottery;

public class BN_LotteryResult {

    private int count;
    private int accountMoney;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(int accountMoney) {
        this.accountMoney = accountMoney;
    }
}
