/*
 * Wrapper for the mixed feed list; value is null until set, so callers must check before
 * iterating.
 */
package com.brilano.dongchidi.bean.find;

import java.util.List;

public class BN_FindOrderShareBody {

    private List<BN_FindOrderShare> value;

    public List<BN_FindOrderShare> getValue() {
        return value;
    }

    public void setValue(List<BN_FindOrderShare> value) {
        this.value = value;
    }
}
