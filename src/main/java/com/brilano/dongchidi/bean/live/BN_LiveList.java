/*
 * Pairs an int totalCounts with a list of BN_MasterLive entries, in the shape the sample in its
 * doc comment shows.
 */
package com.brilano.dongchidi.bean.live;

import java.util.List;

public class BN_LiveList {
    /**
     * totalCounts : int
     * values : [{"gid":"string","gname":"string","gcover":"string","playurl":"string","watcount":"string","master":{"gcode":"string","gname":"string","gpic":"string","gdesc":"string","stars":5,"scores":0}}]
     */

    private int totalCounts;
    /**
     * Stays null until setValues is called; totalCounts is stored on its own and never derived
     * from this list's size.
     */
    private List<BN_MasterLive> values;

    public int getTotalCounts() {
        return totalCounts;
    }

    public void setTotalCounts(int totalCounts) {
        this.totalCounts = totalCounts;
    }

    public List<BN_MasterLive> getValues() {
        return values;
    }

    public void setValues(List<BN_MasterLive> values) {
        this.values = values;
    }

}
