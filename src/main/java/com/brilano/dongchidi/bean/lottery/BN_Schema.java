/*
 * Holds five settings with non-zero defaults, so a freshly built instance already has ten for
 * zhuijiaCount, 30 for winRate, true for winRateFlag and one each for beiCount and winMoney.
 */
package com.brilano.dongchidi.bean.lottery;

import java.io.Serializable;

/**
 * 智能追号信息
 */

public class BN_Schema implements Serializable {

    private int zhuijiaCount = 10; // 追加期数
    /**
     * winRateFlag sits beside this value but the class does not tie them, so a setter on one never
     * changes the other.
     */
    private int winRate = 30;
    private boolean winRateFlag = true;
    private int beiCount = 1;
    private int winMoney = 1;


    public int getZhuijiaCount() {
        return zhuijiaCount;
    }

    public void setZhuijiaCount(int zhuijiaCount) {
        this.zhuijiaCount = zhuijiaCount;
    }

    public int getWinRate() {
        return winRate;
    }

    public void setWinRate(int winRate) {
        this.winRate = winRate;
    }

    public boolean isWinRateFlag() {
        return winRateFlag;
    }

    public void setWinRateFlag(boolean winRateFlag) {
        this.winRateFlag = winRateFlag;
    }

    public int getBeiCount() {
        return beiCount;
    }

    public void setBeiCount(int beiCount) {
        this.beiCount = beiCount;
    }

    public int getWinMoney() {
        return winMoney;
    }

    public void setWinMoney(int winMoney) {
        this.winMoney = winMoney;
    }
}
