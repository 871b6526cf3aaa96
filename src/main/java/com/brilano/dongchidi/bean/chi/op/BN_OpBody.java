/*
 * Wraps one list of BN_Op under value, stored and returned as given.
 */
package com.brilano.dongchidi.bean.chi.op;

import java.util.List;

public class BN_OpBody {
    private List<BN_Op> value;

    public List<BN_Op> getValue() {
        return value;
    }

    public void setValue(List<BN_Op> value) {
        this.value = value;
    }
}
