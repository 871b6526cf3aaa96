/*
 * Holds one read-only tip string, null until filled reflectively.
 */
package com.brilano.dongchidi.bean.god;

public class BN_Tip {

    private String tip;

    public String getTip() {
        return tip;
    }
}
