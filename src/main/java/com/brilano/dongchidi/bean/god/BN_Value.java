/*
 * Holds one read-only value string, null until filled reflectively.
 */
package com.brilano.dongchidi.bean.god;

public class BN_Value {

    private String value;

    public String getValue() {
        return value;
    }
}
