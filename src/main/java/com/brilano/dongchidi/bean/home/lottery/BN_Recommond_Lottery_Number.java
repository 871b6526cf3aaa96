/*
 * Describes a numbered draw: its id, name and title, three times kept as strings, the previous
 * draw's name, id and winning number, and the lottery it belongs to. It also carries an IsOpen
 * flag.
 */
package com.brilano.dongchidi.bean.home.lottery;

public class BN_Recommond_Lottery_Number {
    private int ID;
    private String Name;
    private String Title;
    private String BuyEndTime;
    private String OpenTime;
    /**
     * BuyEndTime, OpenTime and NowTime are all plain strings, and this class neither parses nor
     * compares them.
     */
    private String NowTime;
    private String PreName;

    private int PreID;

    /**
     * The winning number is stored as one String, and any splitting into separate numbers happens
     * outside this class.
     */
    private String PreWinNumber;
    private int LotteryID;
    private String LotteryName;

    /**
     * 是否开奖
     * 此值只在竞彩时0有效
     */
    private int IsOpen;

    public int getPreID() {
        return PreID;
    }

    public void setPreID(int preID) {
        PreID = preID;
    }

    /**
     * Returns the int IsOpen as stored rather than a boolean, and an unset field reads 0.
     */
    public int isOpen() {
        return IsOpen;
    }

    /**
     * Writes IsOpen. This pair is named isOpen/setOpen rather than following the getX/setX form
     * used by the other fields.
     */
    public void setOpen(int open) {
        IsOpen = open;
    }

    public int getID() {
        return ID;
    }

    /**
     * this.ID is needed because the parameter is also named ID.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBuyEndTime() {
        return BuyEndTime;
    }

    public void setBuyEndTime(String buyEndTime) {
        BuyEndTime = buyEndTime;
    }

    public String getOpenTime() {
        return OpenTime;
    }

    public void setOpenTime(String openTime) {
        OpenTime = openTime;
    }

    public String getNowTime() {
        return NowTime;
    }

    public void setNowTime(String nowTime) {
        NowTime = nowTime;
    }

    public String getPreName() {
        return PreName;
    }

    public void setPreName(String preName) {
        PreName = preName;
    }

    public String getPreWinNumber() {
        return PreWinNumber;
    }

    public void setPreWinNumber(String preWinNumber) {
        PreWinNumber = preWinNumber;
    }

    public int getLotteryID() {
        return LotteryID;
    }

    public void setLotteryID(int lotteryID) {
        LotteryID = lotteryID;
    }

    public String getLotteryName() {
        return LotteryName;
    }

    public void setLotteryName(String lotteryName) {
        LotteryName = lotteryName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
