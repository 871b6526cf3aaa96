/*
 * Carries an ID, a Name, a WinNumber string, a WinSum int and a WinType string; Serializable, as
 * BN_WinSerial holds a list of them.
 */
package com.brilano.dongchidi.bean.lottery;

import java.io.Serializable;

/**
 * 中奖号码对象
 */
public class BN_Prize_Num implements Serializable {
    private int ID;
    private String Name;
    /**
     * Kept as one unparsed string; its layout is not checked here.
     */
    private String WinNumber;
    private int WinSum;

    /**
     * Stored as a string, unlike WinSum, which is an int that reads zero until set.
     */
    private String WinType;

    public int getWinSum() {
        return WinSum;
    }

    public void setWinSum(int winSum) {
        WinSum = winSum;
    }

    public String getWinType() {
        return WinType;
    }

    public void setWinType(String winType) {
        WinType = winType;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getWinNumber() {
        return WinNumber;
    }

    public void setWinNumber(String winNumber) {
        WinNumber = winNumber;
    }
}
