/*
 * Holds an issue header of lottery name, issue name, end time and winning number string, each set
 * and read back unchanged.
 */
package com.brilano.dongchidi.bean.prize;

public class BN_Ren14Issue {
    private String LotteryName;
    private String IssueName;
    private String EndTime;//截止时间
    /**
     * The example shown is comma-separated, but nothing here splits or validates the value.
     */
    private String WinNumber;//3,2,3,3

    public String getLotteryName() {
        return LotteryName;
    }

    public void setLotteryName(String lotteryName) {
        LotteryName = lotteryName;
    }

    public String getIssueName() {
        return IssueName;
    }

    public void setIssueName(String issueName) {
        IssueName = issueName;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getWinNumber() {
        return WinNumber;
    }

    public void setWinNumber(String winNumber) {
        WinNumber = winNumber;
    }
}
