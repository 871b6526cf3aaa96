/*
 * Wraps a list of BN_HomeBanner items stored under newses.
 */
package com.brilano.dongchidi.bean.home.notice;

import com.brilano.dongchidi.bean.home.banner.BN_HomeBanner;

import java.util.List;

public class BN_NoticesList {

    /**
     * 此值为 [{Title:"",LinkUrl:""},...]
     */
    private List<BN_HomeBanner> newses;


    /**
     * Returns the same list reference that setNewses stored, or null before any set.
     */
    public List<BN_HomeBanner> getNewses() {
        return newses;
    }

    public void setNewses(List<BN_HomeBanner> newses) {
        this.newses = newses;
    }
}
