/*
 * Holds one list row: ID, name, winning numbers, end time, Money, and the pool total and bet count
 * strings, plus an int QuickFlag. Each field is only stored and returned by its getter and setter;
 * the amounts stay strings and nothing here sums or formats them.
 */
package com.brilano.dongchidi.bean.prize;

public class BN_NumLotteryListPrize {
    private int ID;
    private String Name;
    private String WinNumber;
    private String EndTime;
    private String Money;
    private String TotalMoney;//奖池
    private String Amount;//总注数

    /**
     * An unset flag reads as 0, and nothing here limits its values.
     */
    private int QuickFlag;

    public int getQuickFlag() {
        return QuickFlag;
    }

    public void setQuickFlag(int quickFlag) {
        QuickFlag = quickFlag;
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

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        TotalMoney = totalMoney;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }
}
