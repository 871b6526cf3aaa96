/*
 * Describes a draw period. It holds the period's id and names, the sales cutoff, period-end and
 * draw times, and the current time. It also holds details of the previous period: its name, id,
 * cutoff, winning number and number distribution, along with a sales total. Each field is a plain
 * value with a getter and setter, and nothing is derived or checked.
 */
package com.brilano.dongchidi.bean.lottery.ren9;

public class BN_Ren9Issue {

    /**
     * ID is a long while PreID is an int, so assigning ID to PreID requires a narrowing cast.
     */
    private long   ID;//	期号
    private String Name;//	期号名
    private String BaseName;//	期号名称简称
    private String LotteryName;//	彩种名称
    /**
     * An int that defaults to 0 until it is set, so 0 can mean either unset or a real value of
     * zero.
     */
    private int    BaseNameNo;//	第几期
    /**
     * All time fields here are Strings. Comparing BuyEndTime with NowTime, for example, requires
     * parsing both in one agreed format, and the class does no parsing.
     */
    private String BuyEndTime;//	销售结束时间
    private String BaseEndTime;//	期末结束时间(数字期号的截止时间)
    private String OpenTime;//	开奖时间
    private String NowTime;//	当前时间
    /**
     * PreName, PreID, PreBaseEndTime, PreWinNumber and WinType describe the prior period and are
     * stored independently. Nothing here links PreID to ID.
     */
    private String PreName;//	上期期号
    private int    PreID;//	上期期号ID
    private String PreBaseEndTime;//	上期期号截止时间
    private String PreWinNumber;//	上期中奖号
    /**
     * An int, so it holds only whole numbers, and it defaults to 0 before setWinSum is called.
     */
    private int    WinSum;//	总销量金额
    private String WinType;//	上期期号号码分布
    public long getID() {
		return ID;
	}

	public void setID(long iD) {
		ID = iD;
	}

	public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBaseName() {
        return BaseName;
    }

    public void setBaseName(String baseName) {
        BaseName = baseName;
    }

    public String getLotteryName() {
        return LotteryName;
    }

    public void setLotteryName(String lotteryName) {
        LotteryName = lotteryName;
    }

    public int getBaseNameNo() {
        return BaseNameNo;
    }

    public void setBaseNameNo(int baseNameNo) {
        BaseNameNo = baseNameNo;
    }

    public String getBuyEndTime() {
        return BuyEndTime;
    }

    public void setBuyEndTime(String buyEndTime) {
        BuyEndTime = buyEndTime;
    }

    public String getBaseEndTime() {
        return BaseEndTime;
    }

    public void setBaseEndTime(String baseEndTime) {
        BaseEndTime = baseEndTime;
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

    public int getPreID() {
        return PreID;
    }

    public void setPreID(int preID) {
        PreID = preID;
    }

    public String getPreBaseEndTime() {
        return PreBaseEndTime;
    }

    public void setPreBaseEndTime(String preBaseEndTime) {
        PreBaseEndTime = preBaseEndTime;
    }

    public String getPreWinNumber() {
        return PreWinNumber;
    }

    public void setPreWinNumber(String preWinNumber) {
        PreWinNumber = preWinNumber;
    }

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
}
