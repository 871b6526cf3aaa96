/*
 * Wraps a list of BN_Daren under item. The getter returns that list itself, not a copy, and null
 * if it was never filled.
 */
package com.brilano.dongchidi.bean.chi.daren;

import java.util.List;

public class BN_DarenBody {

    private List<BN_Daren> item;

    public List<BN_Daren> getItem() {
        return item;
    }
}
