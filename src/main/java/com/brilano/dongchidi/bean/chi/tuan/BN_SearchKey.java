/*
 * Holds one read-only name string, null until filled reflectively.
 */
package com.brilano.dongchidi.bean.chi.tuan;

public class BN_SearchKey {

    private String name;

    public String getName() {
        return name;
    }
}
