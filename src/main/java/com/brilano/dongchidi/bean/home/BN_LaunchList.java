/*
 * Wraps one list of BN_Launch items, named newses, which stays null until set.
 */
package com.brilano.dongchidi.bean.home;

import java.util.List;

public class BN_LaunchList {

    private List<BN_Launch> newses;

    public List<BN_Launch> getNewses() {
        return newses;
    }

    public void setNewses(List<BN_Launch> newses) {
        this.newses = newses;
    }

}
