/*
 * Holds one prize row, win level, win money and win count, all as strings with getters and
 * setters, so sorting or summing needs parsing first.
 */
package com.brilano.dongchidi.bean.prize;

public class BN_WinDetail {

    private String winLevel;
    private String winMoney;
    private String winCount;

    public String getWinLevel() {
        return winLevel;
    }

    public void setWinLevel(String winLevel) {
        this.winLevel = winLevel;
    }

    public String getWinMoney() {
        return winMoney;
    }

    public void setWinMoney(String winMoney) {
        this.winMoney = winMoney;
    }

    public String getWinCount() {
        return winCount;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }
}
