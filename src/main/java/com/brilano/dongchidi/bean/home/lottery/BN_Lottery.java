/*
 * Carries one lottery entry: its id, sale state, quick flag, name, icon URL, title, style tag,
 * order number and two open/award flags. All of them are set and read through plain accessors with
 * no validation.
 */
package com.brilano.dongchidi.bean.home.lottery;

public class BN_Lottery {

    private int LotteryID;
    /**
     * 是否停售？
     * 0 销售中  1 下一期还未公布 2 下一期已经公布 3 其他 4 派奖中(竞彩暂不考虑此状态)
     */
    private int State;
    // 是否是快速彩种
    private int QuickFlag;
    private String LotteryName;

    private String IconUrl;

    private String Title;

    private int StyleTag;

    /**
     * OrderNo is stored as given, and nothing in this class sorts by it.
     */
    private int OrderNo;

    /**
     * 是否开奖，状态为3时才有用。
     */
    private int IsOpen;

    /**
     * 是否为竞彩    竞彩已经开奖    没有推荐号
     */
    private int IsAward;

    /**
     * Returns the raw state code from the table above; since the setter does not check range, a
     * value such as 7 comes back unchanged.
     */
    public int getState() {
        return State;
    }

    /**
     * An unset State reads 0, which the table above treats as on sale, so a missing value is
     * indistinguishable from an explicit 0.
     */
    public void setState(int state) {
        State = state;
    }

    public int getQuickFlag() {
        return QuickFlag;
    }

    public void setQuickFlag(int quickFlag) {
        QuickFlag = quickFlag;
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

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getStyleTag() {
        return StyleTag;
    }

    public void setStyleTag(int styleTag) {
        StyleTag = styleTag;
    }

    public int getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(int orderNo) {
        OrderNo = orderNo;
    }

    /**
     * Per its field comment, IsOpen matters only when State is 3; this getter returns whatever was
     * stored, so test State first.
     */
    public int getIsOpen() {
        return IsOpen;
    }

    public void setIsOpen(int isOpen) {
        IsOpen = isOpen;
    }

    public int getIsAward() {
        return IsAward;
    }

    public void setIsAward(int isAward) {
        IsAward = isAward;
    }


}
