/*
 * Holds a read-only list of boxed Float prices; unlike primitive floats, entries may be null.
 */
package com.brilano.dongchidi.bean.god;

import java.io.Serializable;
import java.util.List;

public class BN_LiaoBettingContent implements Serializable {

    private List<Float> price;

    public List<Float> getPrice() {
        return price;
    }
}
