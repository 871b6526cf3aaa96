/*
 * Wraps a list of BN_KitchenLive entries under values. The setter keeps the given reference, and
 * the list stays null until it is set.
 */
package com.brilano.dongchidi.bean.chi.kitchen;

import java.util.List;

public class BN_KitchenLiveBody {

    private List<BN_KitchenLive> values;

    public List<BN_KitchenLive> getValues() {
        return values;
    }

    public void setValues(List<BN_KitchenLive> values) {
        this.values = values;
    }
}
