/*
 * Groups the matches of one day: a top flag, day name, date, a match count and the list of
 * matches. Item has no initial value, so getItem returns null until it is set, and nothing keeps
 * MatchCount equal to the list's size.
 */
package com.brilano.dongchidi.bean.lottery.blend;

import java.util.List;

public class BN_Game_Of_Day {
    private int IsTop;//是否置顶
    private String WkName;
    private String Data;//日期
    private int MatchCount;

    private List<BN_Football_Game_Info> Item;

    public int getIsTop() {
        return IsTop;
    }

    public void setIsTop(int isTop) {
        IsTop = isTop;
    }

    public String getWkName() {
        return WkName;
    }

    public void setWkName(String wkName) {
        WkName = wkName;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public int getMatchCount() {
        return MatchCount;
    }

    public void setMatchCount(int matchCount) {
        MatchCount = matchCount;
    }

    public List<BN_Football_Game_Info> getItem() {
        return Item;
    }

    public void setItem(List<BN_Football_Game_Info> item) {
        Item = item;
    }
}
