/*
 * Holds one entry as a Number string, a Money string and two ints, Multiple and PlayTypeID,
 * matching the doc comment sample.
 */
package com.brilano.dongchidi.bean.lottery;

import java.io.Serializable;

public class HM_PayNumber implements Serializable {
    /**
     * Number : 02,03,04,07,13|01
     * Money : 7.0
     * Multiple : 1
     * PlayTypeID : 0
     */

    private String Number;
    /**
     * Money and Number are both strings; the sample shows Number with commas and a bar and Money
     * as a decimal, and nothing here splits, parses or validates either, so sums need parsing
     * first.
     */
    private String Money;
    private int Multiple;
    private int PlayTypeID;

    public int getMultiple() {
        return Multiple;
    }

    public void setMultiple(int multiple) {
        Multiple = multiple;
    }

    public int getPlayTypeID() {
        return PlayTypeID;
    }

    public void setPlayTypeID(int playTypeID) {
        PlayTypeID = playTypeID;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }
}
