/*
 * Read-only win entry: scheme ID, lottery name, win amount as text and link URL, with getters
 * only.
 */
package com.brilano.dongchidi.bean.lottery.notices;

public class BN_WinItem {

    private int schemeID;
    private String lotteryName;
    private String winMoney;
    private String url;

    public int getSchemeID() {
        return schemeID;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getWinMoney() {
        return winMoney;
    }

    public String getUrl() {
        return url;
    }
}
