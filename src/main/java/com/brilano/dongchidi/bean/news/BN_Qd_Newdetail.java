/*
 * Pairs a count with a value list of BN_Qd_Value; nothing here makes count equal the list's size.
 */
package com.brilano.dongchidi.bean.news;

import java.util.List;

public class BN_Qd_Newdetail {

    private int count;
    private List<BN_Qd_Value> value;

    public int getCount() {
        return count;
    }

    public List<BN_Qd_Value> getValue() {
        return value;
    }
}
