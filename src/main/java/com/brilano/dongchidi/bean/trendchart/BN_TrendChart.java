/*
 * Describes one lottery for a trend chart list: ID, name, an icon string, an int iconResId and a
 * list of type names, all with getters and setters.
 */
package com.brilano.dongchidi.bean.trendchart;

import java.util.List;

public class BN_TrendChart {

    private int lotteryId;
    private String lotteryName;
    /**
     * lotteryIcon and iconResId are independent; neither is derived from the other here, so
     * callers choose which one to use.
     */
    private String lotteryIcon;
    private int iconResId;
    /**
     * Stored as passed, not copied, so later edits to the caller's list change this one too.
     */
    private List<String> lotteryTypeNames;

    public int getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public String getLotteryIcon() {
        return lotteryIcon;
    }

    public void setLotteryIcon(String lotteryIcon) {
        this.lotteryIcon = lotteryIcon;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public List<String> getLotteryTypeNames() {
        return lotteryTypeNames;
    }

    public void setLotteryTypeNames(List<String> lotteryTypeNames) {
        this.lotteryTypeNames = lotteryTypeNames;
    }
}
