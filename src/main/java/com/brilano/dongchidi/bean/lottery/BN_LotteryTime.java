/*
 * Holds one set of fields matching the keys in its doc comment sample, plus MissUrl, with plain
 * getters and setters. All timestamps stay as strings, so any parsing or time comparison happens
 * in calling code.
 */
package com.brilano.dongchidi.bean.lottery;

public class BN_LotteryTime {


    /**
     * NowTime : 2017-05-18T10:22:52.3026526+08:00
     * PreName : 第02017044期
     * PreWinNumber : 7,8,11,13,21,23 + 5
     * BaseName : 第2017045期
     * BaseNameNo : 1
     * BaseEndTime : 2017-05-20T20:30:00
     * ID : 232
     * Name : 双色球
     * BuyEndTime : 2017-05-20T19:30:00
     * OpenTime : 2017-05-20T20:30:00
     * PreBaseEndTime : 2017-05-18T20:30:00
     * LotteryName : 双色球
     * SummaryKey : 02152
     * DayCount : 1
     */

    private String NowTime;
    private String PreName;
    /**
     * Kept as one string in the format of the sample, so a caller needing the separate numbers
     * must split it itself.
     */
    private String PreWinNumber;
    private String BaseName;
    /**
     * One of three int fields with ID and DayCount; each reads as zero when never set.
     */
    private int BaseNameNo;
    /**
     * The NowTime sample carries fractional seconds and an offset, while this and the other time
     * samples have neither, so a single parse pattern would not fit all of them.
     */
    private String BaseEndTime;
    private int ID;
    private String Name;
    private String BuyEndTime;
    private String OpenTime;
    private String PreBaseEndTime;
    private String LotteryName;
    /**
     * The sample value has a leading zero, which only a string keeps, so it is not stored as a
     * number.
     */
    private String SummaryKey;
    private int DayCount;
    /**
     * Not among the keys in the doc comment sample; null unless setMissUrl is called.
     */
    private String MissUrl;

    public String getMissUrl() {
        return MissUrl;
    }

    public void setMissUrl(String missUrl) {
        MissUrl = missUrl;
    }

    public int getDayCount() {
        return DayCount;
    }

    public void setDayCount(int dayCount) {
        DayCount = dayCount;
    }

    public String getSummaryKey() {
        return SummaryKey;
    }

    public void setSummaryKey(String summaryKey) {
        SummaryKey = summaryKey;
    }

    public String getLotteryName() {
        return LotteryName;
    }

    public void setLotteryName(String lotteryName) {
        LotteryName = lotteryName;
    }

    public String getPreBaseEndTime() {
        return PreBaseEndTime;
    }

    public void setPreBaseEndTime(String preBaseEndTime) {
        PreBaseEndTime = preBaseEndTime;
    }

    public int getBaseNameNo() {
        return BaseNameNo;
    }

    public void setBaseNameNo(int baseNameNo) {
        BaseNameNo = baseNameNo;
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

    /**
     * Returned unparsed; ordering it against OpenTime or NowTime needs the caller to parse both
     * first.
     */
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

    public String getBaseName() {
        return BaseName;
    }

    public void setBaseName(String baseName) {
        BaseName = baseName;
    }

    public String getBaseEndTime() {
        return BaseEndTime;
    }

    public void setBaseEndTime(String baseEndTime) {
        BaseEndTime = baseEndTime;
    }
}
