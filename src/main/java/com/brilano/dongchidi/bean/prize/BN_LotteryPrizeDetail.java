/*
 * Holds one issue's prize result: issue id, name, end time, winning numbers, lottery name, sale
 * and total money, plus a list of ItemBean rows. Each row holds a level, count and money string
 * and an int resId. All amounts and counts are strings, so nothing here adds or formats them.
 * setItem stores the caller's list itself, so later changes to that list show through getItem.
 */
package com.brilano.dongchidi.bean.prize;

import java.util.List;

public class BN_LotteryPrizeDetail {
    private int IssueID;
    private String IssueName;
    private String EndTime;
    private String WinNumber;
    private String LotteryName;
    private String SaleMoney;
    private String TotalMoney;
    /**
     * Null until setItem is called; getItem returns that same list object, not a copy.
     */
    private List<ItemBean> item;

    public int getIssueID() {
        return IssueID;
    }

    public void setIssueID(int IssueID) {
        this.IssueID = IssueID;
    }

    public String getIssueName() {
        return IssueName;
    }

    public void setIssueName(String IssueName) {
        this.IssueName = IssueName;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getWinNumber() {
        return WinNumber;
    }

    public void setWinNumber(String WinNumber) {
        this.WinNumber = WinNumber;
    }

    public String getLotteryName() {
        return LotteryName;
    }

    public void setLotteryName(String LotteryName) {
        this.LotteryName = LotteryName;
    }

    public String getSaleMoney() {
        return SaleMoney;
    }

    public void setSaleMoney(String SaleMoney) {
        this.SaleMoney = SaleMoney;
    }

    public String getTotalMoney() {
        return TotalMoney;
    }

    public void setTotalMoney(String TotalMoney) {
        this.TotalMoney = TotalMoney;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * Static nested type, so rows can be created without an outer instance.
     */
    public static class ItemBean {
        private String winLevel;
        private String winCount;
        private String winMoney;
        /**
         * The only int in a row; it defaults to 0 when unset.
         */
        private int resId;

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public String getWinLevel() {
            return winLevel;
        }

        public void setWinLevel(String WinLevel) {
            this.winLevel = WinLevel;
        }

        public String getWinCount() {
            return winCount;
        }

        public void setWinCount(String WinCount) {
            this.winCount = WinCount;
        }

        public String getWinMoney() {
            return winMoney;
        }

        public void setWinMoney(String WinMoney) {
            this.winMoney= WinMoney;
        }
    }
}
