/*
 * Groups HB, a BN_Notice_Count, with lists of BN_MasterItem and BN_WinItem, all read-only and null
 * until filled by reflection.
 */
package com.brilano.dongchidi.bean.lottery.notices;

import java.util.List;

public class BN_New_Notices {

    private BN_Notice_Count HB;
    private List<BN_MasterItem> masterItem;
    private List<BN_WinItem> winItem;

    public BN_Notice_Count getHB() {
        return HB;
    }

    public List<BN_MasterItem> getMasterItem() {
        return masterItem;
    }

    public List<BN_WinItem> getWinItem() {
        return winItem;
    }
}
