/*
 * Holds one row of a smart chase plan: the issue name, the multiple for that issue and its money
 * amount, through plain getters and setters that check neither range nor null.
 */
package com.brilano.dongchidi.bean.lottery;

import java.io.Serializable;

/**
 * * 期号
 * 倍数
 * 金额
 */
public class HM_SmartZhuiHao implements Serializable {

    //期号
    private String IssueName;
    //倍数
    private int Multiple;
    
    /**
     * Stored as an int, so the amount cannot hold fractions.
     */
    private int Money;


    public String getIssueName() {
        return IssueName;
    }

    public void setIssueName(String issueName) {
        IssueName = issueName;
    }

    public int getMultiple() {
        return Multiple;
    }

    public void setMultiple(int multiple) {
        Multiple = multiple;
    }

    public int getMoney() {
        return Money;
    }

    public void setMoney(int money) {
        Money = money;
    }
}
