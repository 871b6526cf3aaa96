/*
 * Wraps the list of BN_Game_Detail groups. Item stays null until setItem is called.
 */
package com.brilano.dongchidi.bean.lottery.optimize;

import java.util.List;

public class BN_Optimize_Games {

    private List<BN_Game_Detail> Item;

    public List<BN_Game_Detail> getItem() {
        return Item;
    }

    public void setItem(List<BN_Game_Detail> item) {
        Item = item;
    }
}
