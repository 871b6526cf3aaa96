/*
 * Holds one winner's nickname, the issue and lottery names, and the win amount, all behind plain
 * accessors with capitalized field names.
 */
package com.brilano.dongchidi.bean.home.banner;

/**
 *
 * 大奖滚动
 */

public class BN_LotteryPrizePoll {

    private String NickName;
    private String IssueName;
    private String LotteryName;
    /**
     * Primitive double, so an unset amount reads as 0.0 rather than null; a double such as 0.1 is
     * stored only approximately, so the value needs formatting before it is shown.
     */
    private double WinMoney;

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getIssueName() {
        return IssueName;
    }

    public void setIssueName(String issueName) {
        IssueName = issueName;
    }

    public String getLotteryName() {
        return LotteryName;
    }

    public void setLotteryName(String lotteryName) {
        LotteryName = lotteryName;
    }

    public double getWinMoney() {
        return WinMoney;
    }

    public void setWinMoney(double winMoney) {
        WinMoney = winMoney;
    }
}
