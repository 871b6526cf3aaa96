package com.brilano.dongchidi.bean.find;

import java.util.List;

public class BN_Order_Share_ContentBody {
    /**
     * Null until set, and getValue returns the stored list, not a copy.
     */
    private List<BN_Order_Share_Content> value;

    public List<BN_Order_Share_Content> getValue() {
        return value;
    }

    public void setValue(List<BN_Order_Share_Content> value) {
        this.value = value;
    }
}
