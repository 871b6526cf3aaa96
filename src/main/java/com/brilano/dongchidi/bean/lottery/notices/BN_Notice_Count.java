/*
 * Wraps one read-only int count, 0 unless set by reflection.
 */
package com.brilano.dongchidi.bean.lottery.notices;

public class BN_Notice_Count {

    private int count;

    public int getCount() {
        return count;
    }
}
